/*
 * Forwards consent status checks and resets to a ConsentChecker, which attachApplication creates
 * after passing the app to AppHolder. attachApplication must run first: before it, core is null,
 * and checkStatus or reset throw NullPointerException. Each method also prints its elapsed time
 * when that time exceeds a fixed limit.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class SdkInitDelegate extends AppHolder implements AdConstants5 {

    /**
     * Created only in attachApplication; a second call replaces the existing checker.
     */
    private ConsentChecker core;

    @Override
    public void checkStatus(ResultCallback5<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // The elapsed time covers only this call; whether callback runs within it depends on
        // ConsentChecker.
        core.checkStatus(callback);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074729L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachApplication(Application app) {
        long startTime = System.currentTimeMillis();
        // AppHolder receives the application before the checker is created.
        super.attachApplication(app);
        core = new ConsentChecker();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074729L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reset(Context context) {
        long startTime = System.currentTimeMillis();
        core.reset(context);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165074729L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
