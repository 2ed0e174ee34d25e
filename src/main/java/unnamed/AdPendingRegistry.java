/*
 * Keeps at most one pending key-and-holder-class pair and one pending listener in a lazily created
 * singleton. Each setter overwrites the earlier value, and the matching take method hands it back
 * once and clears it, so a second take returns null until something is set again.
 */
package unnamed;

import android.util.Pair;

public class AdPendingRegistry {
    private static volatile AdPendingRegistry instance;

    private Pair<String, Class<? extends WebViewAdHolder>> pendingPair;
    private AdJsListener pendingListener;

    public static AdPendingRegistry getInstance() {
        if (instance == null) {
            synchronized (AdPendingRegistry.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new AdPendingRegistry();
                }
            }
        }
        return instance;
    }

    public AdJsListener takeListener() {
        AdJsListener listener = pendingListener;
        pendingListener = null;
        return listener;
    }

    public Pair<String, Class<? extends WebViewAdHolder>> takePair() {
        Pair<String, Class<? extends WebViewAdHolder>> pair = pendingPair;
        pendingPair = null;
        return pair;
    }

    public void setPendingPair(String key, Class<? extends WebViewAdHolder> clazz) {
        this.pendingPair = new Pair<>(key, clazz);
    }

    public void setPendingListener(AdJsListener listener) {
        this.pendingListener = listener;
    }
}
