/*
 * Starts WeChat Pay requests through the Tencent open SDK and turns the responses into (code,
 * message) pairs. pay registers the caller's PayCallback on PayManager before sending and leaves
 * it there after a successful send. If the installed app's API level is too low, or sendReq fails,
 * pay reports code 3 at once and clears the callback. parseResponse maps a BaseResp to 0 (ERR_OK),
 * 1 (user cancel), 2 (ERR_COMM) or 3 (anything else). postResult broadcasts a code and message as
 * a ResultEvent on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {

    public static void postResult(int code, String message) {
        ResultEvent event = new ResultEvent();
        event.code = code;
        event.message = message;
        EventBus.getDefault().post(event);
    }

    public static Pair<Integer, String> parseResponse(BaseResp resp) {
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Code 3 is the fallback. It stays when the response is not a pay response, with the
        // initial message, and for any unlisted errCode.
        int code = 3;
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    code = 0;
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    code = 1;
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    code = 2;
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    // For unlisted errors, the SDK's errStr is used when present. A decoded
                    // fallback is used when errStr is null or empty.
                    if (resp.errStr == null || "".equals(resp.errStr)) {
                        result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        result = resp.errStr;
                    }
                    break;
            }
        }
        return new Pair<>(code, result);
    }

    public static void pay(Activity activity, PayParams params, PayCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, params.appId, false);
        // The installed WeChat app's supported API level is compared with a fixed minimum. Below
        // that minimum, no request is built or sent.
        if (api.getWXAppSupportAPI() >= 570425345) {
            // The callback is registered before sendReq, so it is already in place when any
            // response arrives.
            PayManager.getInstance().setCallback(callback);
            PayReq request = new PayReq();
            request.appId = params.appId;
            request.partnerId = params.partnerId;
            request.prepayId = params.prepayId;
            request.packageValue = params.packageValue;
            request.nonceStr = params.nonceStr;
            request.timeStamp = params.timeStamp;
            request.sign = params.sign;
            if (!api.sendReq(request)) {
                // The callback is read back from PayManager rather than from the parameter, then
                // cleared. This way no callback stays registered for a request that was never
                // sent.
                PayManager.getInstance().getCallback().onResult(new Pair<Integer, String>(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                PayManager.getInstance().setCallback(null);
            }
        } else {
            // The caller gets code 3 directly, the registration is cleared, and a toast is also
            // shown in the activity.
            callback.onResult(new Pair<Integer, String>(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayManager.getInstance().setCallback(null);
            ToastUtils2.showMessage(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
