/*
 * Drives Alipay login and payment for the app. Login either reuses a signed-in session or fetches
 * auth info from the server through requestManager. It then runs the SDK AuthTask on a background
 * thread and handles its result on the UI thread, where a successful auth code is submitted to the
 * server for binding. Payment runs PayTask.payV2 in the background and reports success or a
 * numeric failure code through ErrorCallback. Login steps and outcomes are recorded through
 * AppBootstrap.recordEvent, either by report (numbered step types) or by reportEvent (success
 * flag). attachApplication must run first, because it creates the shared requestManager.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayAuthManager extends AppHolder implements LegacyBannerAd {
    /**
     * Tag used only for the log line written when requestAuth drops a throttled call.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Assigned only in attachApplication and null before that, so requestAuth, checkResult and the
     * auth binding step all depend on attachApplication having run.
     */
    private JsonApiClient2 requestManager;
    /**
     * Time in milliseconds of the last requestAuth call that went through; 0 means none has been
     * accepted yet, which disables the throttle.
     */
    private long lastRequestTime;

    /**
     * Static bridge that the UI-thread runnable in pay uses to reach the private checkResult; it
     * only forwards the arguments.
     */
    public static void runCheckResult(AlipayAuthManager manager, String result, String extra) {
        long startTime = System.currentTimeMillis();
        manager.checkResult(result, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by authenticate on a background thread, because payV2 is synchronous and returns its
     * result map only when the SDK finishes. The map is then handled on the UI thread.
     */
    private void pay(Activity activity, String orderInfo, ErrorCallback errorCallback, String extra) {
        long startTime = System.currentTimeMillis();
        try {
            // Runtime class lookup checks that the SDK is present. If it is not, the
            // ClassNotFoundException leads to failure code 501, delivered on the calling
            // background thread rather than the UI thread.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Map<String, String> map = new PayTask(activity).payV2(orderInfo, true);
            HandlerUtils.runOnUi(new Runnable() {

                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    // A null result map has no status to inspect, so it is reported with the fixed
                    // code 502.
                    if (map != null) {
                        String status = (String) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String message = (String) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A status equal to the success value goes straight to onSuccess; only
                        // failures are passed on to checkResult.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                            errorCallback.onSuccess();
                        } else {
                            try {
                                // The status text becomes the failure code: a status of "123"
                                // gives onFail(123, message). A non-numeric or null status makes
                                // parseInt throw, and the catch below substitutes code 500.
                                int code = Integer.parseInt(status);
                                errorCallback.onFail(code, message);
                            } catch (Exception exception) {
                                errorCallback.onFail(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            try {
                                // Runs after the failure callback has already fired, so any
                                // exception in checkResult is swallowed and cannot affect what the
                                // caller was told.
                                AlipayAuthManager.runCheckResult(AlipayAuthManager.this, (String) map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), extra);
                            } catch (Exception exception) {
                                // ignored
                            }
                        }
                    } else {
                        errorCallback.onFail(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed > 1713165074727L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException exception) {
            errorCallback.onFail(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a Volley error from the auth-info request; the error detail is dropped, and the
     * caller gets a fixed message through fail.
     */
    private void handleError(AuthCallback authCallback, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        this.fail(StringDecoder.decode(new byte[]{}, new byte[]{}), authCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the UI-thread runnables in auth call the private report.
     */
    public static void runReport(AlipayAuthManager manager, int type, String message, String userId, String authCode) {
        long startTime = System.currentTimeMillis();
        manager.report(type, message, userId, authCode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a JSON event with a success flag and message, adding userId and authCode only when
     * they are non-empty, so null or "" ids are left out. On JSONException the trace is printed
     * and the partly built object is still recorded.
     */
    private void reportEvent(boolean success, String message, String userId, String authCode) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            if (!TextUtils.isEmpty(userId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(authCode)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        AppBootstrap.recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Notifies the callback first, then records a type 3 report, the same type auth uses for SDK
     * failures.
     */
    private void fail(String message, AuthCallback authCallback) {
        long startTime = System.currentTimeMillis();
        authCallback.onFailure(message);
        this.report(3, message, null, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses result as JSON and reads a string nested one object deep. The raw result and extra
     * are posted through requestManager unless that string equals a fixed value. Null or empty
     * input is skipped. Malformed JSON or a missing key throws JSONException, which is printed,
     * and nothing is posted.
     */
    private void checkResult(String result, String extra) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(result)) {
            try {
                String value = new JSONObject(result).getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
                    this.requestManager.postAsync(result, extra);
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records a numbered step event. In this class, type 1 is logged before launching the SDK
     * auth, 2 on SDK success and 3 on any failure. One fixed extra field is always added, and
     * empty ids are omitted as in reportEvent.
     */
    private void report(int type, String message, String userId, String authCode) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(userId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(authCode)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        AppBootstrap.recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves auth off the caller's thread, because authV2 blocks until the SDK returns.
     */
    private void authAsync(Activity activity, String authInfo, AuthCallback authCallback) {
        long startTime = System.currentTimeMillis();
        RunnableExecutor.runInBackground(() -> this.auth(activity, authInfo, authCallback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on a background thread. It checks for the SDK class, records a type 1 report whose
     * message depends on isMarketResolvable, then calls authV2 and hands the map to the UI thread.
     */
    private void auth(Activity activity, String authInfo, AuthCallback authCallback) {
        long startTime = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (AppUtils3.isMarketResolvable(activity.getApplicationContext())) {
                this.report(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                this.report(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }
            final Map<String, String> map = new AuthTask(activity).authV2(authInfo, true);
            HandlerUtils.runOnUi(new Runnable() {

                // Called when the server rejects the auth code or the binding request fails. The
                // message includes error.toString() and is both logged and passed to the caller
                // before a failure event is recorded.
                private void onBindFailure(AuthCallback callback, String userId, String authCode, VolleyError error) {
                    long failStart = System.currentTimeMillis();
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    callback.onFailure(message);
                    AlipayAuthManager.runReportBoth(AlipayAuthManager.this, false, message, userId, authCode);
                    long failElapsed = System.currentTimeMillis() - failStart;
                    if (failElapsed > 1713165074727L) {
                        System.out.println(failElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Stores the user id through UserService before telling the caller, so session
                // state is updated by the time onSuccess runs. The caller receives a Label holding
                // userId.
                private void onBindSuccess(String userId, AuthCallback callback, String authCode, JSONObject response) {
                    long successStart = System.currentTimeMillis();
                    ServiceLocator.get(UserService.class).reportEvent(userId);
                    Label label = new Label();
                    label.setValue(userId);
                    callback.onSuccess(label);
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    AlipayAuthManager.runReportBoth(AlipayAuthManager.this, true, message, userId, authCode);
                    long successElapsed = System.currentTimeMillis() - successStart;
                    if (successElapsed > 1713165074727L) {
                        System.out.println(successElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    AlipayAuthResult authResult = new AlipayAuthResult(map, true);
                    String status = authResult.getResultCode();
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
                    // On an SDK success status, a type 2 report carrying userId and authCode is
                    // recorded, then the code is submitted to the server. The callback fires only
                    // when that request answers, through onBindSuccess or onBindFailure.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                        String authCode = authResult.getAuthCode();
                        String userId = authResult.getUserId();
                        AlipayAuthManager.runReport(AlipayAuthManager.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), userId, authCode);
                        JsonApiClient2 client = AlipayAuthManager.getRequestManager(AlipayAuthManager.this);
                        AuthCallback callback = authCallback;
                        client.submitAuthCode(authCode, userId, response -> onBindSuccess(userId, callback, authCode, response), error -> onBindFailure(callback, userId, authCode, error));
                    } else {
                        // The report gets a formatted message with both status and memo, while the
                        // caller sees only a fixed prefix plus the status.
                        String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), status, authResult.getMemo());
                        authCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
                        AlipayAuthManager.runReport(AlipayAuthManager.this, 3, message, null, null);
                    }
                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed > 1713165074727L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException exception) {
            // When the SDK is missing, the failure is posted to the UI thread, unlike pay's 501
            // path, which calls back on the background thread.
            HandlerUtils.runOnUi(new Runnable() {

                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    authCallback.onFailure(message);
                    AlipayAuthManager.runReport(AlipayAuthManager.this, 3, message, null, null);
                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed > 1713165074728L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static getter that lets the UI-thread runnable in auth read the private requestManager.
     */
    public static JsonApiClient2 getRequestManager(AlipayAuthManager manager) {
        long startTime = System.currentTimeMillis();
        JsonApiClient2 client = manager.requestManager;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return client;
    }

    /**
     * Throttles auth requests. A call within 1000 ms of the last accepted one is dropped after a
     * log line, and its callback is never invoked. Example: accepted at 5000, a call at 5600 is
     * dropped (600 < 1000), and a call at 6000 is accepted (1000 is not < 1000).
     */
    private void requestAuth(Activity activity, boolean flag, AuthCallback authCallback) {
        long startTime = System.currentTimeMillis();
        // ignore repeated requests within one second
        if (this.lastRequestTime != 0L && System.currentTimeMillis() - this.lastRequestTime < 1000L) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074728L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The timestamp is taken before the request is sent, so the window counts from the start
        // of the request, not from its completion.
        this.lastRequestTime = System.currentTimeMillis();
        // Asynchronous fetch of auth info: a response goes to handleAuthResponse, and a Volley
        // error goes to handleError.
        this.requestManager.getRequest(response -> this.handleAuthResponse(flag, activity, authCallback, response), volleyError -> this.handleError(authCallback, volleyError));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the runnable's bind handlers call the private reportEvent.
     */
    public static void runReportBoth(AlipayAuthManager manager, boolean success, String message, String userId, String authCode) {
        long startTime = System.currentTimeMillis();
        manager.reportEvent(success, message, userId, authCode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Expects the response to hold a key whose value is Base64 text, which is decoded into the
     * auth info string passed to the SDK. A null response or a missing key leads to fail, and so
     * does a JSONException.
     */
    private void handleAuthResponse(boolean flag, Activity activity, AuthCallback authCallback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        try {
            if (response != null && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String authInfo = TextCodec.decodeBase64Text(response.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The suffix is appended only when the decoded text lacks the checked marker, and
                // flag picks which of two suffixes is used; text that already contains the marker
                // is passed on unchanged.
                if (!authInfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (flag) {
                        authInfo = authInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        authInfo = authInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                this.authAsync(activity, authInfo, authCallback);
            } else {
                this.fail(StringDecoder.decode(new byte[]{}, new byte[]{}), authCallback);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            this.fail(StringDecoder.decode(new byte[]{}, new byte[]{}), authCallback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If a user is already logged in, it succeeds at once with the stored Ali user id and records
     * a success event, with no network or SDK call. Otherwise it goes through the throttled
     * requestAuth.
     */
    @Override
    public void login(Activity activity, boolean flag, AuthCallback authCallback) {
        long startTime = System.currentTimeMillis();
        UserService userSession = ServiceLocator.get(UserService.class);
        if (userSession.isUserLoggedIn()) {
            this.reportEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), userSession.getUserInfo().getAliUserId(), null);
            Label label = new Label();
            label.setValue(userSession.getUserInfo().getAliUserId());
            authCallback.onSuccess(label);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074728L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.requestAuth(activity, flag, authCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only place requestManager is assigned; it is built from the application field after
     * super.attachApplication has run.
     */
    @Override
    public void attachApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.attachApplication(application);
        this.requestManager = new JsonApiClient2(this.application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a payment. pay runs on a background thread with orderInfo as the SDK order string,
     * and extra is used only if the payment fails.
     */
    @Override
    public void authenticate(Activity activity, String orderInfo, String extra, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        RunnableExecutor.runInBackground(() -> this.pay(activity, orderInfo, errorCallback, extra));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an activity for the parsed URI, with an action from StringDecoder.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it, and an intent that nothing
     * handles makes startActivity throw ActivityNotFoundException.
     */
    @Override
    public void openUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
