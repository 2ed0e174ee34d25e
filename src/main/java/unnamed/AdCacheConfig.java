package unnamed;

import org.json.JSONObject;

/** The SDK's cached server-config module (implemented by AdServiceImpl over ConfigCache). */
public interface AdCacheConfig extends AdLoadListener2 {
    void requestAd(String adId, String source, Callback2 listener);

    String getToken();

    void registerListener(String adId, Callback2 listener);

    long getCacheTime();

    boolean isReady();

    interface Callback2 {
        void onResult(boolean success, String code, String message, JSONObject data);
    }
}
