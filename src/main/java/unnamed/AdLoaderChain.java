package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderChain {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fallbackLogTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Hands a fallback loader to the given loader if it is already loaded.
     * @param loader the loader that receives the fallback
     * @param fallback the fallback loader
     * @param fallbackOverride replaces the fallback loader when not null
     */
    public static void loadWithFallback(AdLoader loader, AdLoader fallback, AdLoader fallbackOverride) {
        long time = System.currentTimeMillis();
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader == null) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time2 = System.currentTimeMillis() - time;
            if (time2 > 1713165074988L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (fallbackOverride != null) {
            fallback = fallbackOverride;
        }
        if (loader.isLoadSuccess()) {
            loader.loadBackup(fallback);
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getPlacementName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getPlacementName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1713165074988L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands a backup loader to the given loader if it is already loaded.
     * @param aloader the loader that receives the backup
     * @param bloader the backup loader; the loader itself when null
     */
    public static void loadWithBackup(AdLoader aloader, AdLoader bloader) {
        long start = System.currentTimeMillis();
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (aloader == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1713165074988L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (bloader == null) {
            bloader = aloader;
        }
        if (aloader.isLoadSuccess()) {
            aloader.loadBackup(bloader);
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end2 = System.currentTimeMillis() - start;
        if (end2 > 1713165074988L) {
            System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
