/*
 * Forwards every InnerBuyService call unchanged to one InnerBuyManager, which is built from the
 * Application passed to attachApplication. attachApplication must therefore run first: until it
 * does, the manager field is null and every other method would throw a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import org.json.JSONArray;

/** The in-app purchase module ServiceLocator hands out: InnerBuyManager for the attached Application. */
public class InnerBuyServiceImpl extends AppHolder implements InnerBuyService {
    /**
     * Null until attachApplication runs, and replaced by a new manager each time it is called
     * again.
     */
    private InnerBuyManager manager;

    @Override
    public void attachApplication(Application application) {
        // AppHolder gets the application first, then the manager is built from that same instance.
        super.attachApplication(application);
        manager = new InnerBuyManager(application);
    }

    @Override
    public void setUserId(String userId) {
        manager.setUserId(userId);
    }

    @Override
    public String getUserId() {
        return manager.getUserId();
    }

    @Override
    public void queryPurchaseInfo(ResultCallback<PurchaseInfo> callback) {
        manager.queryPurchaseInfo(callback);
    }

    @Override
    public void queryProducts(String appVersion, ResultCallback<JSONArray> callback, FailureCallback errorCallback) {
        // Both callbacks are passed through as given; InnerBuyManager decides which one fires and
        // on which thread.
        manager.queryProducts(appVersion, callback, errorCallback);
    }

    @Override
    public void queryAllProducts(ResultCallback<JSONArray> callback, FailureCallback errorCallback) {
        manager.queryAllProducts(callback, errorCallback);
    }

    @Override
    public void verifyOrder(String orderId, ResultCallback<String> callback, FailureCallback errorCallback) {
        manager.verifyOrder(orderId, callback, errorCallback);
    }

    @Override
    public void queryOrders(ResultCallback<JSONArray> callback, FailureCallback errorCallback) {
        manager.queryOrders(callback, errorCallback);
    }

    @Override
    public void pay(Activity activity, int payType, PayParams payParams, ResultCallback<PayResult> callback, FailureCallback errorCallback) {
        // payType is passed along without any check here; the manager interprets it.
        manager.pay(activity, payType, payParams, callback, errorCallback);
    }

    @Override
    public void payOnTopActivity(PayParams payParams, ResultCallback<PayResult> callback, FailureCallback errorCallback) {
        // Works like pay, but with no Activity or pay type argument; both are left to
        // InnerBuyManager.
        manager.payOnTopActivity(payParams, callback, errorCallback);
    }

    @Override
    public void payWithApp(PayParams payParams, ResultCallback<PayResult> callback, FailureCallback errorCallback) {
        manager.payWithApp(payParams, callback, errorCallback);
    }

    @Override
    public void queryOrderStatus(String orderId, ResultCallback<OrderStatus> callback, FailureCallback errorCallback) {
        manager.queryOrderStatus(orderId, callback, errorCallback);
    }
}
