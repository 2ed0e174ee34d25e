package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talratra.guang.base.net.ServerHost;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import sdkserver.SdkServer;

/** In-app purchase (InnerBuyManager through the SDK's purchase module) on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.fentenex.ybcz.YbczApplication.class) // the app's start, as the manifest names it
public class PurchaseTest {
    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        server = SdkServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void orderPaidByWeChatStaysUnpaidUntilTheServerSaysOtherwise() {
        InnerBuyService buy = AppBootstrap.getFunctionBuy();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Object> answer = new AtomicReference<>();
        buy.setUserId("u-buyer");

        buy.pay(activity, 1, new FunctionInnerBuy.PayParams("vip_month", "VIP month", "x"), answer::set, answer::set);

        // WeChat is not installed here (its package name is a hidden string): the hand-on to it fails with code 2
        assertTrue(SessionTest.runUntil(() -> answer.get() != null));
        assertEquals(2, ((ApiError) answer.get()).getErrorCode2());
        // the app's own purchase check: no expiry, so not paid
        AtomicReference<FunctionInnerBuy.PurchaseInfo> purchase = new AtomicReference<>();
        buy.queryPurchaseInfo(purchase::set);
        assertTrue(SessionTest.runUntil(() -> purchase.get() != null));
        assertEquals(0L, purchase.get().getExpireTime());

        // the order's id reaches the app under a hidden key: the test takes it from the order the request made
        SdkServer.Order order = server.getOrders().get(0);
        AtomicReference<FunctionInnerBuy.OrderStatus> status = new AtomicReference<>();
        buy.queryOrderStatus(order.orderId, status::set, e -> { throw new AssertionError(e.getErrorMessage()); });
        assertTrue(SessionTest.runUntil(() -> status.get() != null));
        assertEquals(SdkServer.ORDER_UNPAID, status.get().getStatus());

        server.setPaid(order.orderId);
        status.set(null);
        buy.queryOrderStatus(order.orderId, status::set, e -> { throw new AssertionError(e.getErrorMessage()); });
        assertTrue(SessionTest.runUntil(() -> status.get() != null));
        assertEquals(SdkServer.ORDER_PAID, status.get().getStatus());
    }

    @Test
    public void payTypeOtherThanWeChatOrAlipayIsRefusedWithoutAnOrder() {
        AtomicReference<ApiError> error = new AtomicReference<>();

        AppBootstrap.getFunctionBuy().pay(Robolectric.buildActivity(Activity.class).setup().get(), 3,
                new FunctionInnerBuy.PayParams("vip_month", "VIP month", "x"), result -> { }, error::set);

        assertEquals(-1, error.get().getErrorCode2());
        assertTrue(server.getReceived().isEmpty());
    }
}
