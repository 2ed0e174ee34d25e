package unnamed;

/** Hands an ad's state (a JSON text) back to the web page that asked for the ad (JsonAdBridge). */
public interface AdParams {
    void callback(String state);
}
