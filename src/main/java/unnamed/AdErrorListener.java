package unnamed;

/** An AdListener2 that also takes the coded failures and the cache/reward notice. */
public interface AdErrorListener extends AdListener2 {
    default void onAdShowFailed(NamedCode error) {
    }

    default void onAdError(NamedCode error) {
    }

    default void onCacheReady(AdCacheCallback callback) {
    }
}
