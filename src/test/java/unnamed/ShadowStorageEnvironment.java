package unnamed;

import android.os.Build;
import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Robolectric's Environment with the answer a device gives this app to "is it the external storage manager?":
 * no (it holds no all-files access). Robolectric's own asks a storage volume the host doesn't have and fails,
 * which stopped the Application's start (StorageConstants.refreshRoots). Set for every test in
 * robolectric.properties.
 */
@Implements(Environment.class)
public class ShadowStorageEnvironment extends ShadowEnvironment {

    @Implementation(minSdk = Build.VERSION_CODES.R)
    protected static boolean isExternalStorageManager() {
        return false;
    }
}
