package unnamed;

/** The web page's side of an ad it placed (FeedAdManager, JsonAdBridge): the ad's events come back to it as JSON. */
public interface AdParams {
    void callback(String json);
}
