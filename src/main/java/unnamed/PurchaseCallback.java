/*
 * Receives the server's answer to InnerBuyManager.pay and starts the actual payment. It saves the
 * returned expire time and decrypts the payment payload. By pay type it hands the payload either
 * to the LegacyFeedAd service with a RetryCallback or to the LegacyBannerAd service with a
 * PayCallback. Its public final fields carry the manager, the caller's callbacks, the pay type and
 * the activity on to those finishing callbacks.
 */
package unnamed;

import com.android.volley.Response;
import com.talratra.guang.base.services.function.FunctionInnerBuy.FailureCallback;
import com.talratra.guang.convert.Convert;
import android.app.Activity;

import org.json.JSONObject;

public class PurchaseCallback implements Response.Listener {

    public final InnerBuyManager manager;
    public final FailureCallback errorCallback;
    public final int payType;
    public final ResultCallback successCallback;
    /**
     * Read only for pay type 2; type 1 starts with the application taken from the manager.
     */
    public final Activity activity;

    public PurchaseCallback(InnerBuyManager manager, FailureCallback errorCallback, int payType, ResultCallback resultCallback, Activity activity) {
        this.manager = manager;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = resultCallback;
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        handleResponse((JSONObject) jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleResponse(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        if (jSONObject != null) {
            // The first string is the order id given to the finishing callbacks; the second is the
            // encrypted payload.
            String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String optString2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long optLong = jSONObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The expire time is persisted before the payment starts, so it stays stored even if
            // decrypting or starting fails.
            InnerBuyManager.saveExpireTime(this.manager, optLong);
            try {
                String decrypt = Convert.decrypt(optString2);
                int i = this.payType;
                // pay only builds this with type 1 or 2; any other value would leave every
                // callback uncalled.
                if (i == 1) {
                    ServiceLocator.get(LegacyFeedAd.class).startPay(InnerBuyManager.getApplication(this.manager), decrypt, new RetryCallback(this, optString));
                } else if (i == 2) {
                    ServiceLocator.get(LegacyBannerAd.class).authenticate(this.activity, decrypt, optString, new PayCallback(this, optString));
                }
            } catch (Exception e) {
                // Exceptions from decrypting or starting the payment are logged with code -1 and
                // reported to the caller as error -1.
                AdStatLogger.logCodeEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long elapsed = currentTimeMillis2 - currentTimeMillis;
            if (elapsed > 1713165074737L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // A null response fails with -1 and saves nothing.
        this.errorCallback.onError(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        long currentTimeMillis3 = System.currentTimeMillis();
        long elapsed = currentTimeMillis3 - currentTimeMillis;
        if (elapsed > 1713165074737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
