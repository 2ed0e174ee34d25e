package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** The app update's file places: the app's own download folder (the cache folder where there is none). */
public class DownloadStartListener extends FileCacheStrategy {

    private static File directory() {
        Context context = AppHelper.getApplication();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getCacheDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir;
    }

    @Override
    public File getTempFile(AdRequestInfo requestInfo) {
        return new File(directory(), requestInfo.getCacheKey() + ".tmp");
    }

    @Override
    public File getCacheFile(AdRequestInfo requestInfo) {
        return new File(directory(), requestInfo.getCacheKey());
    }
}
