/*
 * Declares the purchase operations an implementation must provide: keeping the current user id,
 * listing products, querying and verifying orders, and paying. Each operation answers through a
 * ResultCallback on success, and every one except queryPurchaseInfo also takes a FailureCallback
 * that receives an ApiError. The nested classes are the values these calls pass: PayParams goes
 * in, and PayResult, PurchaseInfo and OrderStatus come back. putStore is the only method with a
 * body and only forwards to verifyOrder, so implementers need not override it.
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.ApiError;
import unnamed.ResultCallback;
import unnamed.ResultCallback5;

/** The SDK's in-app purchase function (InnerBuyManager): products, orders, paying and order status. */
public interface FunctionInnerBuy {

    void setUserId(String userId);

    String getUserId();

    /**
     * Unlike the other queries, this one takes no failure callback.
     */
    void queryPurchaseInfo(ResultCallback<PurchaseInfo> callback);

    void queryProducts(String appVersion, ResultCallback<JSONArray> callback, FailureCallback errorCallback);

    void queryAllProducts(ResultCallback<JSONArray> callback, FailureCallback errorCallback);

    void verifyOrder(String orderId, ResultCallback<String> callback, FailureCallback errorCallback);

    void queryOrders(ResultCallback<JSONArray> callback, FailureCallback errorCallback);

    /**
     * Only this variant takes the activity and the pay type; payOnTopActivity and payWithApp get
     * neither, so their implementations must pick these themselves.
     */
    void pay(Activity activity, int payType, PayParams payParams, ResultCallback<PayResult> callback, FailureCallback errorCallback);

    void payOnTopActivity(PayParams payParams, ResultCallback<PayResult> callback, FailureCallback errorCallback);

    void payWithApp(PayParams payParams, ResultCallback<PayResult> callback, FailureCallback errorCallback);

    void queryOrderStatus(String orderId, ResultCallback<OrderStatus> callback, FailureCallback errorCallback);

    /** Verifies an order (verifyOrder) for a caller that takes the answer as a ResultCallback5 (ConfigCache). */
    default void putStore(String orderId, ResultCallback5<String> callback, FailureCallback errorCallback) {
        // The method reference turns the ResultCallback5 into a ResultCallback, so the verified
        // result reaches callback.onSuccess and errors go to errorCallback unchanged.
        verifyOrder(orderId, callback::onSuccess, errorCallback);
    }

    /** Told why a purchase call failed. */
    interface FailureCallback {
        void onError(ApiError error);
    }

    /** The pending order: its id and when it expires. */
    class PurchaseInfo {
        private String orderId;
        private long expireTime;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }
    }

    /** The order a payment was made for. */
    class PayResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** What to buy. */
    class PayParams {
        private String productId;
        private String productName;
        private String extra;

        /**
         * PayParams has no setters, so these three values are fixed once built; nulls are stored
         * without any check.
         */
        public PayParams(String productId, String productName, String extra) {
            this.productId = productId;
            this.productName = productName;
            this.extra = extra;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getExtra() {
            return extra;
        }
    }

    /** An order's state as the purchase server reports it (fastjson). */
    class OrderStatus {
        private String orderId;
        /**
         * Raw server integer; no code here gives meaning to its values.
         */
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
