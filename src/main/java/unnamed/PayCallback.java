/*
 * Finishes a pay type 2 payment that PurchaseCallback started through authenticate. Each outcome
 * is logged with AdStatLogger and passed to the caller's callback held by the PurchaseCallback. It
 * is then reported through InnerBuyManager.reportPayResult with the order id the server returned.
 */
package unnamed;

import android.util.Pair;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class PayCallback implements ErrorCallback {

    /**
     * Source of the caller's callbacks, the manager and the pay type used in the report.
     */
    public final PurchaseCallback purchaseCallback;
    public final String orderId;

    public PayCallback(PurchaseCallback purchaseCallback, String str) {
        this.purchaseCallback = purchaseCallback;
        this.orderId = str;
    }

    @Override
    public void onFail(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatLogger.logCodeEvent(i, str);
        // A failure becomes an ApiError carrying the code and message from the payment step.
        this.purchaseCallback.errorCallback.onError(new ApiError(i, str));
        InnerBuyManager.reportPayResult(this.purchaseCallback.manager, this.orderId, this.purchaseCallback.payType, i, str);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074737L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onSuccess() {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatLogger.logEvent(this.orderId);
        FunctionInnerBuy.PayResult payResult = new FunctionInnerBuy.PayResult();
        payResult.setOrderId(this.orderId);
        this.purchaseCallback.successCallback.onResult(payResult);
        // Success is reported as code 200 with an empty message.
        InnerBuyManager.reportPayResult(this.purchaseCallback.manager, this.orderId, this.purchaseCallback.payType, 200, "");
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** A WeChat pay result as WxPayHelper.parseResponse gives it: code 0 is paid, any other code failed. */
    public void onResult(Pair<Integer, String> result) {
        if (result.first == 0) {
            onSuccess();
        } else {
            onFail(result.first, result.second);
        }
    }
}
