/*
 * Keeps one lazily created shared instance, built with double-checked locking on a volatile field,
 * plus timing helpers that print elapsed milliseconds only above a fixed threshold. The context
 * reaches the constructor only on the first call and is not stored.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class SingletonGuard {
    /**
     * volatile lets threads that skip the lock see a fully constructed instance.
     */
    private static volatile SingletonGuard instance;

    private SingletonGuard(Context context) {

    }

    public static SingletonGuard getInstance(final Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SingletonGuard.class) {
                // Rechecks inside the lock so that two threads that both saw null create only one
                // instance.
                if (instance == null) {
                    instance = new SingletonGuard(context);
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1713165074837L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return instance;
    }

    public void logTiming(String tag) {
        long startTime = System.currentTimeMillis();
        // The cost spans two back-to-back clock reads with no work between them.
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1713165074837L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void reportTiming() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1713165074837L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
