package unnamed;

/** The web page's side of an ad it placed (FeedAdManager): the ad's events come back to it as JSON. */
public interface AdParams {
    void onCallback(String json);

    /** The same, under the name JsonAdBridge calls. */
    default void callback(String json) {
        onCallback(json);
    }
}
