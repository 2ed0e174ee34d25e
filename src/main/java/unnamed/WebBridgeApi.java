/*
 * Exposes static entry points for a JavaScript bridge. Most of them read their inputs from a
 * JSONObject and then act on app services: routing, login, downloads, toasts, loading dialogs,
 * stored values, vibration and network state. Each one either returns a value or reports back
 * through a dsbridge CompletionHandler. Every JSON key and system-service name comes from
 * StringDecoder.decode rather than a literal. The two download methods build an AdRequestInfo and
 * a configured AppUpdateController and enqueue both on DownloadManager2, while getNetworkType
 * builds on isMobileConnected and getActiveNetworkInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class WebBridgeApi {

    /**
     * 检查JSON参数中给出的应用包名
     * @param jsonData JSON参数，包含要检查的应用包名
     * @return 检查通过返回true，否则返回false
     */
    public static boolean isAppInstalled(JSONObject jsonData) {
        // A null argument returns false before any lookup is attempted.
        if (jsonData == null) return false;

        // optString yields an empty string when the key is absent, so a missing key falls through
        // to the isEmpty check and returns false.
        String packageName = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // The check itself is delegated to AppUtils3 using the application context, not a
        // caller-supplied one.
        return AppUtils3.isPackageInstalled(AppHelper.getApplication(), packageName);
    }

    /**
     * 获取屏幕密度（dp值）
     * @param activity 当前Activity
     * @return 返回屏幕密度的dp值
     */
    public static double getScreenDensity(Activity activity) {
        // The result is the screen width from DisplayUtils converted by DensityUtils.pxToDp, so it
        // is a width in dp rather than a density factor.
        return DensityUtils.pxToDp(DisplayUtils.getScreenWidth(activity));
    }

    /**
     * 打开指定路由
     * @param jsonData JSON参数，包含路由地址和是否需要回调
     * @param callback 导航回调
     */
    public static void openRoute(JSONObject jsonData, NavCallback callback) {
        if (jsonData == null) return;

        String url = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optBoolean defaults to false, so when the flag is missing the route is opened without
        // notifying the callback.
        boolean needsCallback = jsonData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Any exception from building or navigating is only printed, so the caller learns nothing
        // about a failed route.
        try {
            Postcard postcard = ARouter.getInstance().build(Uri.parse(url));
            if (needsCallback) {
                // A null context is passed to ARouter here, and the supplied NavCallback receives
                // the navigation events.
                postcard.navigation(null, callback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求登录回调
     * @param context 上下文
     * @param completion 完成回调
     */
    public static void requestLoginCallback(Context context, CompletionHandler completion) {
        // The completion fires only when the login provider invokes the lambda, and it always
        // carries an empty JSON object ("{}") with no user data.
        ComponentManager.Companion.getInstance().getLoginProvider()
                .login(context, () -> completion.complete(new JSONObject().toString()));
    }

    /**
     * 检查以太网是否连接
     * @return 如果以太网已连接或正在连接返回true
     */
    public static boolean isMobileConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) return false;
        // Only the ethernet NetworkInfo is inspected; Wi-Fi and cellular state do not affect this
        // result.
        NetworkInfo ethernetNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (ethernetNetworkInfo == null) return false;
        NetworkInfo.State state = ethernetNetworkInfo.getState();
        if (state == null) return false;
        // A CONNECTING state counts as connected, so this can return true before traffic can
        // actually flow.
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
    }

    /**
     * 检查指定应用是否可以打开
     * @param context 上下文
     * @param jsonData JSON参数，包含要检查的应用包名
     * @param completion 检查完成的回调
     */
    public static void checkInstalledApp(Context context, JSONObject jsonData, CompletionHandler completion) {
        // The package name is handed to AppJumper.openUrl as read, including the empty string when
        // the key is missing.
        String packageName = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject resultJson = new JSONObject();

        try {
            if (AppJumper.openUrl(context, packageName)) {
                resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // complete runs even if put threw, in which case the bridge receives an empty object
        // instead of a boolean field.
        completion.complete(resultJson.toString());
    }

    /**
     * 下载文件
     * @param jsonData JSON参数，包含下载地址和文件名
     * @param completion 下载完成的回调
     */
    public static void downloadFile(JSONObject jsonData, CompletionHandler completion) {
        // The URL defaults to empty, the file name defaults to the URL itself, and the directory
        // falls back to a decoded default name.
        String url = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String fileName = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        String dirName = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // When the URL is empty nothing is enqueued and the completion is never called, so the
        // JavaScript side gets no reply at all.
        if (!TextUtils.isEmpty(url)) {
            AdRequestInfo appInfo = new AdRequestInfo();
            // Auto-install is off, so this path only stores the file in the AdCacheFiles directory
            // chosen below.
            appInfo.setAutoInstall(false);
            appInfo.setUrl(url);
            appInfo.setFileName(fileName);
            AppUpdateController appUpdateController = AppUpdateController.create();
            appUpdateController.setOption(new AdCacheFiles(dirName));
            appUpdateController.setInterceptor(new FileExistenceCheck());
            // The listener writes a numeric status for each event: 0 on start, 1 with progress, 2
            // on success and -1 on error. Start and progress go through setProgressData, which
            // keeps the bridge call open, while success and error end it through complete.
            appUpdateController.setCallback(new ProgressListenerWrapper(new DownloadCallback() {
                @Override
                public void onProgress(long currentBytes, long totalBytes) {
                    JSONObject resultJson = new JSONObject();
                    // For example, 512 of 1024 bytes gives 0.5, so 50.0 is passed to
                    // String.format. A ratio above 1 is replaced by a fixed decoded string.
                    double progress = currentBytes / (double) totalBytes;
                    String progressText = progress > 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), progress * 100) + StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentBytes);
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalBytes);
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), progressText);
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Progress is sent as intermediate data, so the bridge call stays open until
                    // onSuccess or onError calls complete.
                    completion.setProgressData(resultJson.toString());
                }

                @Override
                public void onSuccess(File file) {
                    JSONObject resultJson = new JSONObject();
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completion.complete(resultJson.toString());
                }
                @Override
                public void onStart() {
                    JSONObject resultJson = new JSONObject();
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completion.setProgressData(resultJson.toString());
                }
                @Override
                public void onError(Throwable throwable) {
                    JSONObject resultJson = new JSONObject();
                    try {
                        resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completion.complete(resultJson.toString());
                }
            }));
            // The request and its controller are queued together, and the controller's option,
            // interceptor and callback decide where the file goes and who hears about it.
            DownloadManager2.getInstance().enqueue(appInfo, appUpdateController);
        }
    }

    /**
     * 显示Toast提示
     * @param jsonData JSON参数，包含要显示的文本内容
     */
    public static void showToast(JSONObject jsonData) {
        // Null input or empty text shows nothing.
        if (jsonData == null) return;

        String text = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(text)) return;

        // The toast is posted through HandlerUtils instead of being shown inline, so it is built
        // on the handler's thread rather than the bridge's calling thread.
        HandlerUtils.post(() -> {
            ToastUtils2.makeToast(AppHelper.getApplication(), text, 0).show();
        });
    }

    /**
     * 关闭正在显示的加载对话框
     * @param loadingDialog 要关闭的加载框
     */
    public static void dismissLoading(LoadingV2Dialog loadingDialog) {
        // The dialog is passed in by the caller, and a null one is ignored, so calling this when
        // nothing is showing is harmless.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 获取当前活动网络的网络信息
     * @return 当前网络信息，无信息返回null
     */
    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The result is null both when the service is unavailable and when there is no active
        // network.
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    /**
     * 安装应用更新
     * @param jsonData JSON参数，包含安装参数
     */
    public static void installUpdate(JSONObject jsonData) {
        // Auto-install defaults to false. Unlike downloadFile, an empty URL is still enqueued
        // here.
        boolean isAutoInstall = jsonData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String url = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Without a name, the current time in milliseconds becomes the file name, so two unnamed
        // requests get different names unless they fall in the same millisecond.
        String fileName = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));

        AdRequestInfo appInfo = new AdRequestInfo();
        appInfo.setAutoInstall(isAutoInstall);
        appInfo.setUrl(url);
        appInfo.setFileName(fileName);
        AppUpdateController appUpdateController = AppUpdateController.create();
        appUpdateController.setOption(new DownloadStartListener());
        // UpdateNotificationProvider is attached as the callback only for manual installs;
        // auto-install runs with no callback set.
        if (!isAutoInstall) {
            appUpdateController.setCallback(new UpdateNotificationProvider());
        }
        // The install notification creator and the existence interceptor are set in both modes.
        appUpdateController.setNotificationCreator(new NotificationInstallCreator());
        appUpdateController.setInterceptor(new FileExistenceCheck());
        DownloadManager2.getInstance().enqueue(appInfo, appUpdateController);
    }

    /**
     * 获取用户信息JSON字符串
     * @return 用户信息的JSON字符串表示
     */
    public static String getUserInfoJson() {
        // fastjson serialises whatever the account provider returns; a null user info becomes the
        // string "null".
        return JSON.toJSONString(ComponentManager.Companion.getInstance().getAccountProvider().getUserInfo());
    }

    /**
     * 从JsonStore读取JSON参数指定的值
     * @param jsonData JSON参数
     * @return 读取到的值
     */
    public static String getPreference(JSONObject jsonData) {
        // Reading is delegated entirely to JsonStore, which interprets the parameter object
        // itself.
        return JsonStore.getJsonValue(jsonData);
    }

    /**
     * 加入时间戳后编码数据
     * @param jsonData 要编码的JSON数据
     * @return Base64编码的结果，出错时返回原始JSON字符串
     */
    public static String encodeWithTimestamp(JSONObject jsonData) {
        try {
            // The timestamp is written into the caller's own JSONObject, so the caller's object is
            // changed, and the fallback return includes the timestamp too.
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] originalBytes = jsonData.toString().getBytes();
            byte[] encodedBytes = ByteCodec.encode(originalBytes, 3);
            // NO_WRAP keeps the Base64 output on one line, and since Base64 output is ASCII,
            // decoding it as UTF-8 is lossless.
            return new String(Base64.encode(encodedBytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so the unencoded JSON text is returned in place of the
        // encoded form.
        return jsonData.toString();
    }

    /**
     * 控制设备振动
     * @param jsonData JSON参数，包含振动时长
     */
    public static void vibrate(JSONObject jsonData) {
        // The duration defaults to 500 ms when the key is absent.
        int duration = jsonData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        Vibrator vibrator = (Vibrator) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Devices without vibration hardware are skipped silently.
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(duration);
        }
    }

    /**
     * 删除JsonStore中JSON参数指定的值
     * @param jsonData JSON参数
     */
    public static void setPreference(JSONObject jsonData) {
        // Despite the method name, this removes the value through JsonStore.removeJsonValue.
        JsonStore.removeJsonValue(jsonData);
    }

    /**
     * 过滤出本地已存在且有效的文件
     * @param jsonData JSON参数，包含要检查的文件列表
     * @param completion 检查完成的回调
     */
    public static void filterExistingFiles(JSONObject jsonData, CompletionHandler completion) {
        // optJSONArray returns null when the key is missing or not an array; in that case no task
        // runs and the completion is never called.
        JSONArray inputArray = jsonData.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (inputArray != null) {
            int length = inputArray.length();
            TaskExecutor executor = TaskExecutor.getInstance();
            // The scan runs on TaskExecutor, so the completion is called from that executor's
            // thread rather than the caller's.
            executor.execute(() -> {
                try {
                    JSONArray outputArray = new JSONArray();

                    for (int i = 0; i < length; ++i) {
                        // A non-object element makes getJSONObject throw, which aborts the whole
                        // scan at the catch below with no reply sent.
                        JSONObject jsonObject = inputArray.getJSONObject(i);
                        String url = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        // The same defaults as downloadFile apply, so entries written by it are
                        // resolved to the same cache file name and directory.
                        String fileName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                        String dirName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        File dir = AdCacheFiles.cacheDirectory(dirName);

                        File[] files = dir.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                String fileNameToCheck = AdCacheFiles.prefixedCacheName(fileName);
                                // The first non-directory file with the prefixed name ends the
                                // search, whether or not it then passes validation.
                                if (file.getName().equals(fileNameToCheck) && !file.isDirectory()) {
                                    // A match counts only if AppUtils2 accepts it as a valid APK,
                                    // so partial or corrupt files are dropped from the result.
                                    boolean isValid = AppUtils2.isApkValid(AppHelper.getApplication(), file.getAbsolutePath());
                                    // The original input entry is added, so the output is an
                                    // ordered subset of the input.
                                    if (isValid) outputArray.put(jsonObject);
                                    break;
                                }
                            }
                        }
                    }

                    JSONObject resultJson = new JSONObject();
                    resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), outputArray);
                    completion.complete(resultJson.toString());
                } catch (Exception e) {
                    // Errors are only printed, and the completion is not called on this path.
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 显示加载图
     * @param ctx 上下文
     * @param loadingDialog 现有的加载框
     * @param jsonData JSON参数，包含图片URL和是否可取消
     * @return 加载框实例
     */
    public static LoadingV2Dialog showLoading(Context ctx, LoadingV2Dialog loadingDialog, JSONObject jsonData) {
        // An existing dialog is reused. Otherwise an Activity is resolved from the context first,
        // with ActivityTracker2's current activity as the fallback.
        if (loadingDialog == null) {
            Activity activity = ActivityUtils.getActivityByContext(ctx);
            if (activity == null) {
                activity = ActivityTracker2.getCurrentActivity();
            }
            if (activity != null) {
                loadingDialog = new LoadingV2Dialog(activity);
            }
        }

        // With no dialog and no resolvable Activity, nothing is shown and null is returned.
        if (loadingDialog != null) {
            // With null JSON, the dialog is shown with whatever image and cancelable settings it
            // already has.
            if (jsonData != null) {
                String imgUrl = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // The dialog defaults to not cancelable, so the user cannot dismiss it unless the
                // parameter allows it.
                boolean isCancelable = jsonData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                loadingDialog.setImageUrl(imgUrl);
                loadingDialog.setCancelable(isCancelable);
            }
            loadingDialog.show();
        }
        // The caller must keep this instance and pass it to dismissLoading and to later
        // showLoading calls; otherwise each call creates a new dialog.
        return loadingDialog;
    }

    /**
     * 将JSON参数交给JsonStore.putJsonValue处理
     * @param jsonData JSON参数
     * @return 处理结果
     */
    public static boolean hasPreference(JSONObject jsonData) {
        // Despite the method name, this forwards to JsonStore.putJsonValue and returns its result.
        return JsonStore.putJsonValue(jsonData);
    }

    /**
     * 获取当前网络类型
     * @return JSON格式的网络类型
     */
    public static String getNetworkType() {
        // This decoded default remains when the device is connected but no active, available
        // network is reported.
        String networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (NetworkUtils.isConnected()) {
            // Ethernet is checked first, so a device with ethernet up reports that label even when
            // Wi-Fi is also active.
            if (isMobileConnected()) {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                NetworkInfo networkInfo = getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // Cellular subtypes are grouped by generation into four labels: the
                        // UMTS/EVDO/HSPA family, LTE with IWLAN, NR, and GPRS/EDGE/CDMA/GSM.
                        switch (networkInfo.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_NR:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_GSM:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            default:
                                // Unlisted subtypes fall back to comparing the subtype name,
                                // case-insensitively, against three decoded names; anything else
                                // gets a separate label.
                                String typeName = networkInfo.getSubtypeName();
                                if (typeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) || typeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) || typeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else {
                                    networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                break;
                        }
                    } else {
                        // Active networks that are neither Wi-Fi nor mobile get their own label.
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } else {
            // When there is no connection at all, the reported type is an empty string.
            networkType = "";
        }

        JSONObject resultJson = new JSONObject();
        try {
            // The type is wrapped in a one-field JSON object, so callers always receive a JSON
            // string, never a bare value.
            resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultJson.toString();
    }
}
