/*
 * Registers four interface-to-implementation pairs with ServiceLocator, each keyed by the
 * interface's canonical name, so lookups by that name can find the implementation class. Both each
 * registration and the whole batch are timed, printing the elapsed milliseconds with a
 * StringDecoder message when they exceed a fixed limit.
 */
package unnamed;

public class ClassRegistrar {
    /**
     * The key is the first argument's canonical name; the second argument is registered as the
     * class object itself.
     */
    private static void registerPair(Class<?> inf, Class<?> impl) {
        long l1 = System.currentTimeMillis();
        String name = inf.getCanonicalName();
        impl.getCanonicalName();
        ServiceLocator.register(name, impl);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713165075115L) {
            System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void registerAll() {
        long l1 = System.currentTimeMillis();
        registerPair(AnalyticsService.class, SdkFacadeImpl.class);
        registerPair(AdTrackerConfig.class, LocationModule.class);
        registerPair(AdCacheConfig.class, AdServiceImpl.class);
        registerPair(UserService.class, SdkFacade.class);

        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1713165075115L) {
            System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
