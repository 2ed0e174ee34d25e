/*
 * Lazily creates one AdServiceProvider for the whole process, using double-checked locking on a
 * volatile field. The registered AnalyticsService picks the class: when reporting is not disabled
 * and it names a provider class, that class is created through its no-argument constructor.
 * Otherwise, or if creation throws, TimedEventReporter is used.
 */
package unnamed;

public class SingletonProvider {
    /**
     * volatile lets a thread that skips the lock still see a fully built instance.
     */
    private static volatile AdServiceProvider instance;

    public static AdServiceProvider getInstance() {
        AdServiceProvider adServiceProvider;
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdServiceProvider.class) {
                try {
                    // The second check stops two threads that both passed the first check from
                    // each creating an instance.
                    if (instance == null) {
                        createInstance();
                    }
                } catch (Throwable e) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1713165075473L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The throwable is rethrown and instance stays null, so the next call tries
                    // again.
                    throw e;
                }
            }
        }
        adServiceProvider = instance;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075473L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adServiceProvider;

    }


    private static void createInstance() {
        long start = System.currentTimeMillis();
        AnalyticsService dataReporter = ServiceLocator.get(AnalyticsService.class);
        if (!dataReporter.isDisabled() && dataReporter.getProviderClass() != null) {
            Class<? extends AdServiceProvider> declaredClass = dataReporter.getProviderClass();
            try {
                // Class.newInstance needs an accessible no-argument constructor. Any exception it
                // throws falls through to the default provider.
                instance = declaredClass.newInstance();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1713165075473L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } catch (Exception e) {
                // fall back to the default provider
            }
        }
        instance = new TimedEventReporter();
        long cost2 = System.currentTimeMillis() - start;
        if (cost2 > 1713165075473L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }
}
