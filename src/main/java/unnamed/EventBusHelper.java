package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    public static void unregister(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().unregister(obj);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074625L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void post(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().post(new AdEvent(i));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074625L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void register(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().register(obj);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074625L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
