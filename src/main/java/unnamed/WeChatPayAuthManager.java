/*
 * Drives WX open SDK payment and login. Pay results go to a single pending ErrorCallback, and
 * login results go to listeners through ResultDispatcher. startPay stores its callback before
 * sending the request; onResp2 later consumes and clears it, and routes every other response by
 * its `from` code. login either answers at once from the locally logged-in user or sends an auth
 * request to the SDK. dispatchResult makes sure listeners never receive a null result.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信支付与授权管理。
 */
public class WeChatPayAuthManager extends AppHolder implements LegacyFeedAd {

    /**
     * Set by startPay and cleared after one result or a failed send; a second startPay before the
     * response replaces the first callback.
     */
    private ErrorCallback pendingPayCallback;
    /**
     * login adds its listener here when from is not 1; the dispatcher shares both lists by
     * reference, so later additions are visible to it.
     */
    private final List<AdEventListener> primaryListeners = new ArrayList<AdEventListener>();
    private final List<AdEventListener> secondaryListeners = new ArrayList<>();
    /**
     * addCallback installs its argument here as the delegate, and the same object is passed to the
     * dispatcher.
     */
    private DelegatingAdListener callbackRegistry = new DelegatingAdListener();
    private final ResultDispatcher dispatcher = new ResultDispatcher(primaryListeners, secondaryListeners, callbackRegistry);

    /**
     * Copies UserInfo into a ConfigEntry2: sex goes to section index, avatar URL to footer,
     * nickname to prefix, access token to name, union id to code and open id to path. Count is 0
     * and enabled is true.
     */
    private void sendUserInfo(int from, UserInfo userInfo) {
        long now = System.currentTimeMillis();

        ConfigEntry2 configEntry = new ConfigEntry2();
        configEntry.setCount(0);
        ConfigEntry2.Section section = new ConfigEntry2.Section();
        section.setIndex(userInfo.getSex());
        section.setFooter(userInfo.getHeadImgUrl());
        section.setPrefix(userInfo.getWeixinName());
        configEntry.setSection(section);
        configEntry.setName(userInfo.getAccessToken());
        configEntry.setCode(userInfo.getWeixinUnionId());
        configEntry.setPath(userInfo.getWeixinOpenId());
        configEntry.setEnabled(true);
        LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatchResult(from, configEntry);

        now = System.currentTimeMillis() - now;
        if (now > 1713165074730L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int toTempFromCode(int from) {
        long now = System.currentTimeMillis();

        // Collapses any code into two values: 1 stays 1, and every other value (for example 0 or
        // 5) becomes 2.
        int tempFrom = from == 1 ? 1 : 2;

        now = System.currentTimeMillis() - now;
        if (now > 1713165074730L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tempFrom;
    }

    @Override
    public void startPay(Context context, String orderJSON, ErrorCallback callback) {
        long now = System.currentTimeMillis();

        // Parses the order JSON with fastjson into the bean that supplies each PayReq field below.
        AppWXPayBean wxPayBean = JSON.parseObject(orderJSON, AppWXPayBean.class);

        // 微信支付
        if (!AppUtils3.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            callback.onFail(2, StringDecoder.decode(new byte[]{}, new byte[]{}));

            now = System.currentTimeMillis() - now;
            if (now > 1713165074730L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // The API handle uses the order's own appid, with signature checking off.
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxPayBean.appid, false);
        // A client reporting a support level below this fixed minimum fails with code 2, the same
        // code as a missing app.
        if (api.getWXAppSupportAPI() >= 570425345) {
            // Stored before sendReq because the SDK delivers the result later, through onResp2.
            pendingPayCallback = callback;

            PayReq payReq = new PayReq();
            payReq.appId = wxPayBean.appid;
            payReq.partnerId = wxPayBean.partnerId;
            payReq.prepayId = wxPayBean.prepayId;
            payReq.packageValue = wxPayBean.replacePackage;
            payReq.nonceStr = wxPayBean.nonceStr;
            payReq.timeStamp = wxPayBean.timestamp;
            payReq.sign = wxPayBean.sign;
            // If the request cannot be sent, the caller gets code 3 and the callback is cleared so
            // no later response reaches it.
            if (!api.sendReq(payReq)) {
                pendingPayCallback.onFail(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingPayCallback = null;
            }
        } else {
            callback.onFail(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        now = System.currentTimeMillis() - now;
        if (now > 1713165074730L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onResp2(int from, BaseResp resp) {
        // A pay response is handled here only while a callback is pending; without one, it falls
        // through to the dispatcher like any other response.
        long now = System.currentTimeMillis();

        // 类型 5 为支付结果
        if (resp.getType() == 5 && pendingPayCallback != null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Maps SDK error codes onto 0 success, 1 user cancel, 2 communication error and 3
            // anything else.
            int code = 3;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    code = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    code = 1;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    code = 2;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    code = 3;
                    // Other errors use the SDK's errStr when it is non-empty and a fixed message
                    // otherwise.
                    if (resp.errStr == null || "".equals(resp.errStr))
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    else
                        msg = resp.errStr;
            }
            if (code == 0) {
                pendingPayCallback.onSuccess();
            } else {
                pendingPayCallback.onFail(code, msg);
            }
            // Cleared so each payment request completes its callback at most once.
            pendingPayCallback = null;

            now = System.currentTimeMillis() - now;
            if (now > 1713165074730L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // Non-payment responses go to whichever listener the dispatcher picks for this from code.
        dispatcher.getListener(from).onResp(resp);

        now = System.currentTimeMillis() - now;
        if (now > 1713165074730L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void addCallback(AdEventListener callback) {
        // Hands the callback to callbackRegistry as its delegate rather than adding it to either
        // listener list.
        long now = System.currentTimeMillis();

        this.callbackRegistry.setDelegate(callback);

        now = System.currentTimeMillis() - now;
        if (now > 1713165074730L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void login(Context context, int from, AdEventListener listener2) {
        // from == 1 selects secondaryListeners and any other value primaryListeners; the listener
        // is registered before the logged-in check, so it is in the list even on the shortcut
        // path.
        long now = System.currentTimeMillis();

        if (from == 1) {
            secondaryListeners.add(listener2);
        } else {
            primaryListeners.add(listener2);
        }

        // A logged-in user with cached UserInfo is answered at once, with no SDK round trip.
        UserService account = ServiceLocator.get(UserService.class);
        if (account.isUserLoggedIn()) {
            UserInfo userInfo = account.getUserInfo();
            if (userInfo != null) {
                sendUserInfo(from, userInfo);

                now = System.currentTimeMillis() - now;
                if (now > 1713165074730L) {
                    System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
        }
// 微信登录
        if (!AppUtils3.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // When the app is missing, count -1 with a title marks the failure, matching the null
            // fallback in dispatchResult.
            ConfigEntry2 configEntry = new ConfigEntry2();
            configEntry.setCount(-1);
            configEntry.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.warn(null, configEntry.getTitle());
            dispatchResult(from, configEntry);

            now = System.currentTimeMillis() - now;
            if (now > 1713165074730L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // Unlike startPay, the app id comes from the config's reportAdShow() and signature
        // checking is on; sendReq's return value is not checked.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, AppBootstrap.getConfig().reportAdShow(), true);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        wxApi.sendReq(req);

        // The origin code is recorded on the static field after the auth request has been sent.
        WXEntryActivity.tempFrom = from;

        now = System.currentTimeMillis() - now;
        if (now > 1713165074730L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void dispatchResult(int from, ConfigEntry2 result) {
        long now = System.currentTimeMillis();

        // A null result is replaced with a failure entry (count -1 and a fixed title), so the
        // listener always receives an object.
        if (result == null) {
            final ConfigEntry2 data = new ConfigEntry2();
            data.setCount(-1);
            data.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = data;
        }

        dispatcher.getListener(from).onResult(result);

        now = System.currentTimeMillis() - now;
        if (now > 1713165074730L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
