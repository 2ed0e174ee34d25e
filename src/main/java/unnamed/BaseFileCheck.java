package unnamed;

import java.io.File;

/** A check run on a downloaded file (the app-update APK) before it is used; checkFile() throws when it fails. */
public abstract class BaseFileCheck {
    protected File file;

    public abstract boolean shouldRetry() throws Exception;

    public abstract void checkFile() throws Exception;

    /** Runs the check on the file: true when it passes. */
    public final boolean check(File downloaded) {
        this.file = downloaded;
        try {
            checkFile();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
