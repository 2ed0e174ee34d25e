/*
 * Turns an error object or a tip text into a short toast. showIfException and showException reduce
 * their input to an optional exception and pass it to showToast. showToast picks a message from
 * the Volley error subclass, falls back to the tip and then to a default decoded string, and hands
 * the result to showToastMessage. showToastMessage shows the toast directly on the main thread and
 * otherwise posts it through HandlerUtils.runOnUi. The boolean returned tells the caller whether a
 * VolleyError was seen.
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
import com.syvetor.basis.net.CommonServerError;

public class ErrorToastUtil {

    /**
     * 检测到异常时显示提醒内容 <br>
     * 如果有异常显示异常 <br>
     * 如果没有异常显示通用错误
     */
    public static boolean showIfException(Context context, Object errorData) {
        Exception exception = null;
        // Any other kind of error data, such as a plain string, leaves exception null, so the
        // default text is shown and false is returned.
        if (errorData != null && errorData instanceof Exception) {
            exception = (Exception) errorData;
        }

        return showToast(context, exception, null);
    }

    /**
     * 显示toast<br>
     * 如果有异常显示异常 <br>
     * 如果没有异常显示提示内容，提示内容为空时显示通用错误
     *
     * @param exception 检测到的网络异常
     * @param tips      提示内容
     * @return true 有网络异常
     */
    public static boolean showToast(Context context, Exception exception, String tips) {
        // Without a context no toast can be built, so this returns false even when exception is a
        // VolleyError.
        if (context == null) {
            return false;
        }

        String errorStr = tips;
        boolean bException = false;
        // 网络异常检测
        if (exception != null && exception instanceof VolleyError) {
            // For any VolleyError the tips argument is discarded and replaced by the message
            // chosen below.
            bException = true;
            // Only this branch uses the exception's own message; a CommonServerError with a null
            // or blank message still falls through to the default text further down.
            if (exception instanceof CommonServerError) {
                errorStr = exception.getMessage();
            } else if (exception instanceof TimeoutError) {
                errorStr = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            } else if (exception instanceof ServerError) {
                errorStr = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            } else if (exception instanceof ParseError) {
                errorStr = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            } else if (exception instanceof NetworkError) {
                errorStr = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            } else if (exception instanceof AuthFailureError) {
                errorStr = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            } else {
                errorStr = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            }
        }
        // Covers a null or whitespace-only tip and a null or blank CommonServerError message
        // alike.
        if (errorStr == null || TextUtils.isEmpty(errorStr.trim())) {
            errorStr = StringDecoder.decode(new byte[]{},
                new byte[]{});
        }

        showToastMessage(context, errorStr);

        return bException;
    }

    private static void showToastMessage(Context context, String errorStr) {
        // Toasts are built on the main thread; from any other thread the same call is posted
        // through HandlerUtils.runOnUi.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, errorStr, Toast.LENGTH_SHORT).show();
        } else {
            HandlerUtils.runOnUi(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastUtils2.makeToast(context, errorStr, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Same as showToast with no tip: null or a non-Volley exception shows the default text and
     * returns false.
     */
    public static boolean showException(Context context, Exception exception) {
        return showToast(context, exception, null);
    }


}
