/*
 * Holds the process-wide Application set by init and serves its application context. init must run
 * before getContext, which throws IllegalStateException while nothing is stored. init also
 * refreshes the storage roots from the same Application.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {

    private static Application application;

    public static void init(Application app) {
        long startTime = System.currentTimeMillis();
        // Stored before the storage refresh. A later init call replaces it.
        application = app;
        StorageConstants.StoragePaths.refreshRoots(app);

        // 打印初始化时间消耗
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713165074611L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext() {
        long startTime = System.currentTimeMillis();

        // The exception is built first and thrown only after the timing check, so the elapsed time
        // is still reported on this path.
        if (application == null) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1713165074613L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }

        // Returns the application context rather than the stored Application object itself.
        Context context = application.getApplicationContext();

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713165074613L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return context;
    }
}
