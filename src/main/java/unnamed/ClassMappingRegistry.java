/*
 * Registers five class pairings with ServiceLocator: registerMappings hands each pair to
 * mapClassName, which stores the second class under the canonical name of the first, so a lookup
 * by that name yields the paired class.
 */
package unnamed;

public class ClassMappingRegistry {

    /**
     * The registration key is clazz's canonical name, which Java returns as null for anonymous and
     * local classes.
     */
    private static void mapClassName(Class<?> clazz, Class<?> clazz2) {
        long currentTimeMillis = System.currentTimeMillis();
        String canonicalName = clazz.getCanonicalName();
        clazz2.getCanonicalName();
        ServiceLocator.register(canonicalName, clazz2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed time is printed only when it exceeds this fixed limit.
        if (currentTimeMillis2 > 1713165074730L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public static void registerMappings() {
        long currentTimeMillis = System.currentTimeMillis();
        mapClassName(LegacyBannerAd.class, AlipayAuthManager.class);
        mapClassName(InnerBuyService.class, InnerBuyServiceImpl.class);
        mapClassName(AdConstants5.class, SdkInitDelegate.class);
        mapClassName(LegacySplashAd.class, SdkBootstrap.class);
        mapClassName(LegacyFeedAd.class, WeChatPayAuthManager.class);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074730L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
