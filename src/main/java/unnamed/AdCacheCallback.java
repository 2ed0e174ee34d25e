package unnamed;

/** The notice an AdErrorListener gets in onCacheReady (a reward video grants its reward with it). */
public class AdCacheCallback {
}
