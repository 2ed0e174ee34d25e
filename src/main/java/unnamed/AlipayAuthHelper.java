/*
 * Runs an Alipay account authorization in three stages. First it asks AccountApiClient for a
 * config response and pulls a Base64 string out of the response's data object. It decodes that
 * string through ByteCodec into the auth-info string, then hands it to the Alipay SDK's AuthTask
 * on a background thread. Finally it wraps the SDK's result map in ConfigParams2 on the UI thread
 * and sorts it into one listener callback: success with an AlipayAuthBean, cancel, or error with a
 * message. The listener may be null; the notify helpers then drop the call.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {
    /**
     * These status and code constants are decoded once, at class load, and compared with the SDK
     * result below. successStatus together with expectedResultCode marks a completed
     * authorization.
     */
    private static final String dataKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String successStatus = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String cancelledStatus = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String failedStatus = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String resultCodeKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String expectedResultCode = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String rejectedResultCode = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String signKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Returns as soon as the config request is issued; the outcome arrives later through
     * alipayAuthListener, and the activity is kept for the AuthTask that runs afterwards.
     */
    public static void authorize(final Activity activity, final AlipayAuthListener alipayAuthListener) {
        try {
            {
                AccountApiClient.getInstance().fetchConfig(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A response without the data object is reported as an error and stops
                        // before any SDK call is made.
                        JSONObject dataJO = response.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (dataJO == null) {
                            notifyError(alipayAuthListener, StringDecoder.decode(new byte[] {}, new byte[] {}));
                            return;
                        }
                        String codeStr = dataJO.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        // The value read here is discarded; only codeStr drives the flow.
                        dataJO.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (TextUtils.isEmpty(codeStr)) {
                            notifyError(alipayAuthListener, StringDecoder.decode(new byte[] {}, new byte[] {}));
                            return;
                        }
                        // codeStr is Base64 text. Its decoded bytes go through ByteCodec.decode,
                        // and the output is read as UTF-8 to form the auth-info string given to
                        // authV2.
                        byte[] signDecode = ByteCodec.decode(Base64.decode(codeStr, Base64.DEFAULT));
                        String signStr = new String(signDecode, StandardCharsets.UTF_8);
                        // authV2 blocks until the user finishes or leaves the Alipay flow, so it
                        // runs off the main thread. Its result is posted back so that listener
                        // callbacks run on the UI thread.
                        RunnableExecutor.runInBackground(() -> {
                            AuthTask authTask = new AuthTask(activity);
                            // The second argument asks the SDK to show its loading indicator while
                            // it works.
                            Map<String, String> result = authTask.authV2(signStr, true);
                            HandlerUtils.runOnUi(() -> {
                                ConfigParams2 authResult = new ConfigParams2(result, true);
                                String resultStatus = authResult.getAppId();
                                // Success needs both the status and the result code to match. Even
                                // then, a missing value for either AlipayAuthBean argument turns
                                // it into an error.
                                if (TextUtils.equals(resultStatus, successStatus)
                                        && TextUtils.equals(authResult.getTimestamp(), expectedResultCode)) {
                                    if (!TextUtils.isEmpty(authResult.getAdSlotId()) && !TextUtils.isEmpty(authResult.getSign())) {
                                        AlipayAuthBean bean = new AlipayAuthBean(authResult.getAdSlotId(), authResult.getSign());
                                        notifySuccess(alipayAuthListener, bean);
                                        return;
                                    }
                                    StringDecoder.decode(new byte[] {}, new byte[] {});
                                    notifyError(alipayAuthListener, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                    return;
                                } else if (TextUtils.equals(resultStatus, cancelledStatus)) {
                                    notifyCancel(alipayAuthListener);
                                    return;
                                } else if (TextUtils.equals(resultStatus, failedStatus)) {
                                    notifyError(alipayAuthListener, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                    return;
                                } else if (TextUtils.equals(authResult.getTimestamp(), rejectedResultCode)) {
                                    notifyError(alipayAuthListener, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                    return;
                                } else {
                                    // Any other combination of status and result code becomes a
                                    // generic error.
                                    notifyError(alipayAuthListener, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                    return;
                                }
                            });
                        });
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or server failures of the config request reach the listener with
                        // Volley's message text.
                        notifyError(alipayAuthListener, error.getMessage());
                    }
                });
            }
        } catch (Exception e) {
            {
                // Only exceptions thrown synchronously while issuing the request land here;
                // anything thrown later inside the callbacks is not caught by this block.
                e.printStackTrace();
                notifyError(alipayAuthListener, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * The three notify helpers share one rule: a null listener makes the outcome silently
     * disappear.
     */
    private static void notifySuccess(AlipayAuthListener alipayAuthListener, AlipayAuthBean bean) {
        if (alipayAuthListener != null) {
            alipayAuthListener.onSuccess(bean);
        }
    }

    private static void notifyError(AlipayAuthListener alipayAuthListener, String message) {
        if (alipayAuthListener != null) {
            alipayAuthListener.onError(message);
        }
    }

    private static void notifyCancel(AlipayAuthListener alipayAuthListener) {
        if (alipayAuthListener != null) {
            alipayAuthListener.onCancel();
        }
    }
}
