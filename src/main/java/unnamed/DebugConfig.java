package unnamed;

import android.content.pm.ApplicationInfo;

/** Whether this is a debug build of the app: the debuggable flag of the running Application. */
public class DebugConfig {
    public static boolean isDebug() {
        android.app.Application app = AppBootstrap.getApplication();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Test mode (test ecpm and ids) is open in debug builds only. */
    public static boolean isTestMode() {
        return isDebug();
    }

    /** The server environment chosen for this run (AppBootstrap.getAdMode: 0 test, 2 pre-release, else production). */
    public static int getMode() {
        return AppBootstrap.getAdMode();
    }
}
