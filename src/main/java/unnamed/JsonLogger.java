/*
 * Subclass of BaseNativeAd. Its requestAd and flush only delegate to the superclass, and its
 * getPlacementId returns encryptWithBaseKey applied to a fixed decoded string. Each method times
 * its body and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class JsonLogger extends BaseNativeAd {

    /**
     * Decoded once when the class is initialized, then reused by every getPlacementId call.
     */
    private static final String logName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonLogger(Context context) {
        super(context);
    }

    @Override
    public void requestAd(JSONObject config) {
        long startTime = System.currentTimeMillis();
        super.requestAd(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); // 超过阈值
        }
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        super.flush();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); // 超过阈值
        }
    }

    @Override
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        // The id is recomputed on each call, not cached.
        String result = encryptWithBaseKey(logName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); // 超过阈值
        }
        return result;
    }
}
