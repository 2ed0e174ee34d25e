/*
 * Static entry points that forward ad preloading, ad requests, event reports and user-data updates
 * to the single AdCoordinator instance, passing every argument through unchanged. Each method
 * times the call around the coordinator and prints the elapsed milliseconds only when they exceed
 * a fixed constant; requestAd returns the coordinator's value as is.
 */
package unnamed;

import java.util.List;

public class AdFacade {
    public static void preloadAds(int adCategory, int geo, int param, List<String> keys) {
        long timer;
        timer = System.currentTimeMillis();
        // Configuration reaches the coordinator in one call, and keys is passed as given, so this
        // facade does nothing about a null or empty list.
        AdCoordinator.getInstance().applyConfig(adCategory, geo, param, keys);

        timer = System.currentTimeMillis() - timer;
        if (timer > 1713165074952L) {
            System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int requestAd(String key, String environment, String location, boolean update, boolean fallback) {
        long timer;
        timer = System.currentTimeMillis();
        // The int comes straight from findPriority, with no default or mapping added here, so
        // callers see exactly what the coordinator returns.
        int result = AdCoordinator.getInstance().findPriority(key, environment, location, update, fallback);

        timer = System.currentTimeMillis() - timer;
        if (timer > 1713165074952L) {
            System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void reportEvent(String key, String environment, String location, int event, String nullable) {
        long timer;
        timer = System.currentTimeMillis();
        // nullable is forwarded even when null, since no argument is checked in this method.
        AdCoordinator.getInstance().applyToAll(key, environment, location, event, nullable);

        timer = System.currentTimeMillis() - timer;
        if (timer > 1713165074952L) {
            System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void updateUserData(String key, String result, String description) {
        long timer;
        timer = System.currentTimeMillis();
        AdCoordinator.getInstance().applyFilter(key, result, description);

        timer = System.currentTimeMillis() - timer;
        if (timer > 1713165074952L) {
            System.out.println(timer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
