/*
 * matches always returns false for any context or package; it only times two consecutive clock
 * reads.
 */
package unnamed;

import android.content.Context;

public class PerformanceProbe extends ChainedHandler {

    @Override
    public boolean matches(Context context, String packageName) {
        long ms1 = System.currentTimeMillis();
        long ms2 = System.currentTimeMillis();
        long l = ms2 - ms1;
        if (l > 1713165075055L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
