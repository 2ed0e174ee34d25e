/*
 * Implements the ad cache interface by handing every call to the ConfigCache singleton. requestAd
 * and registerListener pass the id and listener to fetch and refresh, while getToken, getCacheTime
 * and isReady return the cached string, the remaining time and whether a cache exists. Every
 * method wraps its call in a wall-clock timing check. That check prints the elapsed milliseconds
 * with a decoded suffix only when the elapsed time exceeds a fixed threshold. The class declares
 * no fields of its own.
 */
package unnamed;

public class AdServiceImpl extends AppHolder implements AdCacheConfig {

    @Override
    public void requestAd(String adId, String source, Callback2 listener) {
        long begin = System.currentTimeMillis();
        // Any result reaches the caller through listener, since this method returns nothing
        // itself.
        ConfigCache.getInstance().fetch(adId, source, listener);
        long end = System.currentTimeMillis();
        if (end - begin > 1713165075116L) {
            System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getToken() {
        long begin = System.currentTimeMillis();
        String retVal = ConfigCache.getInstance().getCachedString();
        long end = System.currentTimeMillis();
        if (end - begin > 1713165075116L) {
            System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    @Override
    public void registerListener(String adId, Callback2 listener) {
        long begin = System.currentTimeMillis();
        // Unlike requestAd, no source is passed on, so refresh sees only the id and listener.
        ConfigCache.getInstance().refresh(adId, listener);
        long end = System.currentTimeMillis();
        if (end - begin > 1713165075116L) {
            System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public long getCacheTime() {
        long begin = System.currentTimeMillis();
        // The value is returned unchanged, in whatever unit ConfigCache uses.
        long retVal = ConfigCache.getInstance().getRemainingTime();
        long end = System.currentTimeMillis();
        if (end - begin > 1713165075116L) {
            System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    @Override
    public boolean isReady() {
        long begin = System.currentTimeMillis();
        boolean retVal = ConfigCache.getInstance().hasCache();
        long end = System.currentTimeMillis();
        if (end - begin > 1713165075116L) {
            System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }
}
