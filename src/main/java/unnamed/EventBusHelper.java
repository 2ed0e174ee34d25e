/*
 * Wraps the EventBus default instance so callers can register and unregister subscribers and post
 * an AdEvent built from an integer type. Each call is timed, and the elapsed milliseconds are
 * printed only when they exceed a fixed constant. A subscriber must be registered through register
 * before post can reach it, and unregister removes it from the same default bus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    public static void unregister(Object subscriber) {
        long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().unregister(subscriber);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074625L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void post(int type) {
        long currentTimeMillis = System.currentTimeMillis();
        // A new AdEvent carrying only the given type is created for each post.
        EventBus.getDefault().post(new AdEvent(type));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074625L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void register(Object subscriber) {
        long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().register(subscriber);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074625L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
