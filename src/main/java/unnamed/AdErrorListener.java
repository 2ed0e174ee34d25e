package unnamed;

/** An AdListener2 that also takes the coded failures and the cache/reward notice. */
public interface AdErrorListener extends AdListener2 {
    default void onAdShowFailed(NamedCode error) {
    }

    default void onAdError(NamedCode error) {
    }

    default void onCacheReady(AdCacheCallback callback) {
    }

    // The coded requests and events CompositeAdListener and the chains (dispatcher.onError) fan out.
    default void onError(NamedCode error) {
    }

    default void prepare(NamedCode code) {
    }

    default void requestAd(NamedCode code) {
    }
}
