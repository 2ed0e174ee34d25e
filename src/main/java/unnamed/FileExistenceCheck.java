/*
 * Rejects the inherited file with FileNotFoundException when AppUtils2.isApkValid fails for its
 * absolute path.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileExistenceCheck extends BaseFileCheck {
    @Override
    public boolean shouldRetry() throws Exception {
        // Returning false marks a failed check as final, so it is not retried.
        return false;
    }

    @Override
    public void checkFile() throws Exception {
        if (!AppUtils2.isApkValid(AppBootstrap.getApplication(), file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
