package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import sdkserver.SdkServer;

/**
 * WeChat and Alipay sign-in through the SDK's login modules (as ServiceLocator hands them out); the user login's
 * waiting callbacks (UserSessionManager); the account config's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.fentenex.ybcz.YbczApplication.class) // the app's start, as the manifest names it
public class AccountTest {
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
    public void weChatLoginWithoutWeChatInstalledAnswersAFailedEntry() {
        AtomicReference<ConfigEntry2> result = new AtomicReference<>();

        ServiceLocator.get(LegacyFeedAd.class).login(Robolectric.buildActivity(Activity.class).setup().get(), 2,
                new AdEventListener() {
                    @Override public void onResult(ConfigEntry2 entry) { result.set(entry); }
                    @Override public void onUserInfo(UserInfo userInfo) { }
                    @Override public void onResp(BaseResp resp) { }
                });

        assertNotNull(result.get());
        assertEquals(-1, result.get().getCount());
    }

    @Test
    public void alipaySignInAsksTheServerForTheAuthInfoAndAnswersTheCallback() {
        AtomicReference<Object> answer = new AtomicReference<>();

        ServiceLocator.get(LegacyBannerAd.class).login(Robolectric.buildActivity(Activity.class).setup().get(), true,
                new AuthCallback() {
                    @Override public void onSuccess(Label label) { answer.set(label); }
                    @Override public void onFailure(String message) { answer.set(message); }
                });

        assertTrue(SessionTest.runUntil(() -> answer.get() != null));
        assertTrue(server.getReceived().get(0).path.startsWith("/alipay/authInfo"));
        // the auth info and the Alipay result status are read under hidden names, so the sign-in ends as a failure
        // here, with its failure message (a hidden string: "")
        assertEquals("", answer.get());
    }

    @Test
    public void anAlipayAnswerWithoutItsParameterEntryStillGivesItsStatus() {
        // the status is read under a hidden name ("" here); the answer has no entry of parameters to split
        assertEquals("6001", new ConfigParams2(Collections.singletonMap("", "6001"), true).getAppId());
    }

    @Test
    public void weChatSignInAnswerOpensTheAppsEntryScreenAndReachesTheLoginListener() {
        AtomicReference<BaseResp> answer = new AtomicReference<>();
        ServiceLocator.get(LegacyFeedAd.class).addCallback(new AdEventListener() {
            @Override public void onResult(ConfigEntry2 entry) { }
            @Override public void onUserInfo(UserInfo userInfo) { }
            @Override public void onResp(BaseResp resp) { answer.set(resp); }
        });
        com.talratra.guang.pack.activity.WXEntryActivity.tempFrom = 2; // as the login request stores it
        // WeChat opens the app's sign-in entry with its answer; its signed intent can't be made here, so the
        // answer is handed to the screen as the WeChat API would after reading that intent
        Activity entry = Robolectric.buildActivity(com.fentenex.ybcz.wxapi.WXEntryActivity.class).get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;

        ((IWXAPIEventHandler) entry).onResp(resp);

        assertSame(resp, answer.get());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aCallbackWaitingForTheLoginHearsItsFailureOnlyOnce() {
        UserSessionManager users = new UserSessionManager(RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<>();
        users.addLoginCallback(new LoginCallback3() {
            @Override public void onLoginSuccess(UserInfo userInfo) { heard.add("success"); }
            @Override public void onLoginFailure(String message) { heard.add("failure"); }
        });

        // the user login's answer can't be read here (hidden charset names), so it fails; nothing is cached yet
        users.loginOrQueue(null, null);
        assertTrue(SessionTest.runUntil(() -> !heard.isEmpty()));

        // a later login falls back to the cached user (store and key are hidden names: "" here)
        MmkvStore.openStore("").encode("", "{}");
        users.loginOrQueue(null, null);
        assertTrue(SessionTest.runUntil(() -> users.getUserInfo() != null));
        assertEquals(List.of("failure"), heard);
    }

    /**
     * An account-config answer without its config (AdConfigManager) fails the listeners waiting for it and ends the
     * request, so the next request asks again. (The account service's answers can't be decoded here, NetworkTest: the
     * waiting listener and the request under way are set as requestConfig leaves them.)
     */
    @Test
    @SuppressWarnings("unchecked")
    public void anAccountConfigAnswerWithoutItsConfigFailsTheWaitingListenerAndEndsTheRequest() throws Exception {
        AdConfigManager.reset();
        AdConfigManager manager = AdConfigManager.getInstance();
        List<String> heard = new ArrayList<>();
        ((List<ConfigResultListener>) field(manager, "callbacks")).add(new ConfigResultListener() {
            @Override public void onSuccess(AdConfigBean config) { heard.add("success"); }
            @Override public void onFailure(String reason) { heard.add("failure"); }
        });
        AtomicBoolean requesting = (AtomicBoolean) field(manager, "requesting");
        requesting.set(true);
        Method onConfigLoaded = AdConfigManager.class.getDeclaredMethod("onConfigLoaded", JSONObject.class);
        onConfigLoaded.setAccessible(true);

        onConfigLoaded.invoke(manager, new JSONObject());

        assertEquals(List.of("failure"), heard);
        assertFalse(requesting.get());
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
