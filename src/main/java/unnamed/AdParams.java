package unnamed;

/** The web page's side of an ad it placed (FeedAdManager): the ad's events come back to it as JSON. */
public interface AdParams {
    void onCallback(String json);
}
