/*
 * Groups string constants that are each produced by StringDecoder.decode when the interface is
 * initialized, not written as literals. Because the values come from a method call they are not
 * compile-time constants, so the first read of any of them initializes its enclosing interface and
 * runs every decode in it once. The two nested interfaces are initialized separately from the
 * outer one.
 */
package unnamed;

public interface AppStrings {
    /**
     * Interface fields are implicitly public static final, so each decode result is computed once
     * and shared by all readers.
     */
    String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    interface AdKeys {
        String KEY_ROOT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    /**
     * The first access to any key here decodes all of them; an exception thrown by decode surfaces
     * as an initialization error on that first access.
     */
    interface ToastKeys {
        String keyOnResult = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyPlacementTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyPlacementId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyPriority = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyPlacementName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyDoLoad = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyLoadAd = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyMarkUnloaded = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyMarkLoaded = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyOnActivityResume = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyIsLoaded = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyIsAdShowing = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyCanHandle = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyLogState = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyOnLoadFailed = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyLandingUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyButtonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyPackageName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyDeepLink = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyWidth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyHeight = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyDescription = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyCategory = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyAdSize = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTrackingUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyClickUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyImpressionUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
