/*
 * Turns an error into a short Toast message and reports whether it was a Volley network error.
 * showError and showException both funnel into showErrorToast with no caller text. A specific
 * Volley error subclass selects a string resource, YGServerError supplies its own message, and an
 * empty or missing result falls back to the generic network error string. The Toast is shown
 * directly on the main thread and otherwise posted to the UI thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

/**
 * 公共错误提示
 */
public class ErrorToastHelper {

    /**
     * 遇到错误，弹出消息
     *
     * @param context   上下文
     * @param errorInfo 错误信息，为Exception时按异常类型提示
     * @return 是否为网络请求错误
     */
    public static boolean showError(Context context, Object errorInfo) {
        long cur = System.currentTimeMillis();
        // A non-Exception argument becomes null; for example showError(ctx, "text") falls back to
        // the generic network message and returns false.
        boolean res = showErrorToast(context, errorInfo != null && errorInfo instanceof Exception ? (Exception) errorInfo : null, null);
        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165074642L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 显示错误提示
     *
     * @param context   上下文
     * @param error     错误
     * @param errorTips 错误提示
     * @return 是否为网络请求错误
     */
    public static boolean showErrorToast(final Context context, Exception error, String errorTips) {
        long cur = System.currentTimeMillis();
        // Without a context no string resource or Toast is possible, so this returns false without
        // showing anything.
        if (context == null) {
            long elt = System.currentTimeMillis() - cur;
            if (elt > 1713165074642L) {
                System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean isReadError = false;
        // Only VolleyError replaces errorTips; any other exception keeps the caller's text, or
        // null, and later gets the generic message.
        if (error != null) {
            if (error instanceof VolleyError) {
                isReadError = true;
                VolleyError verror = (VolleyError) error;
                // YGServerError is tested first and uses its own message; if that message is
                // blank, the check below still swaps in the generic string.
                if (verror instanceof YGServerError) {
                    errorTips = ((YGServerError) verror).getMessage();
                } else if (verror instanceof TimeoutError) {
                    errorTips = context.getString(R.string.yg_sdk_network_error_timeout_tips);
                } else if (verror instanceof ServerError) {
                    errorTips = context.getString(R.string.yg_sdk_network_error_server_error_tips);
                } else if (verror instanceof ParseError) {
                    errorTips = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
                } else if (verror instanceof NetworkError) {
                    errorTips = context.getString(R.string.yg_sdk_net_work_error);
                } else if (verror instanceof AuthFailureError) {
                    errorTips = context.getString(R.string.yg_sdk_net_work_error);
                } else {
                    errorTips = context.getString(R.string.yg_sdk_net_work_error);
                }
            }
        }
        // Treats whitespace-only text as empty; for example "  " becomes the generic network error
        // message.
        if (errorTips == null || TextUtils.isEmpty(errorTips.trim())) {
            errorTips = context.getString(R.string.yg_sdk_net_work_error);
        }


        // 不在主线程时，切到主线程显示Toast
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, errorTips, Toast.LENGTH_SHORT).show();
        } else {
            // The anonymous Runnable can only capture a final variable, and errorTips was
            // reassigned above, so it is copied into this one.
            final String finalErrorTips = errorTips;
            HandlerUtils.runOnUi(new Runnable() {
                @Override
                public void run() {
                    long subCur = System.currentTimeMillis();
                    // Repeats the null check inside the posted task, which runs later on the UI
                    // thread.
                    if (context != null) {
                        ToastUtils2.makeToast(context, finalErrorTips, Toast.LENGTH_SHORT).show();
                    }
                    long subElt = System.currentTimeMillis() - subCur;
                    if (subElt > 1713165074642L) {
                        System.out.println(subElt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165074642L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True only when the error was a VolleyError; when the Toast is posted, the result comes
        // back before it appears.
        return isReadError;

    }

    public static boolean showException(Context context, Exception error) {
        long cur = System.currentTimeMillis();
        // Same as showErrorToast with no caller text, so the message comes from the error type or
        // the generic fallback.
        boolean res = showErrorToast(context, error, null);
        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165074642L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

}
