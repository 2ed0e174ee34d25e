/*
 * Finishes a pay type 1 payment started through LegacyFeedAd.startPay, with the same steps as
 * PayCallback. It logs the outcome, tells the caller through the PurchaseCallback's callbacks,
 * then reports through InnerBuyManager.reportPayResult. A failure is reported once and nothing is
 * attempted again.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class RetryCallback implements ErrorCallback {
    public final PurchaseCallback purchaseCallback;
    public final String orderId;

    public RetryCallback(PurchaseCallback purchaseCallback, String str) {
        this.purchaseCallback = purchaseCallback;
        this.orderId = str;
    }

    @Override
    public void onFail(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatLogger.logCodeEvent(i, str);
        // The failure reaches the caller as an ApiError with the code and message from the payment
        // step.
        purchaseCallback.errorCallback.onError(new ApiError(i, str));
        InnerBuyManager.reportPayResult(this.purchaseCallback.manager, orderId, this.purchaseCallback.payType, i, str);
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess() {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatLogger.logEvent(orderId);
        FunctionInnerBuy.PayResult payResult = new FunctionInnerBuy.PayResult();
        payResult.setOrderId(orderId);
        purchaseCallback.successCallback.onResult(payResult);
        InnerBuyManager.reportPayResult(this.purchaseCallback.manager, orderId, purchaseCallback.payType, 200, "");
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713165074736L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
