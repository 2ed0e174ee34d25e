/*
 * Bridges JSON requests to an ad provider obtained from ComponentManager. loadAd creates and
 * caches one AdComponent per placement id read from the JSON, attaches a listener that reports
 * each ad event through AdParams.callback as a JSON string with a numeric state code, and starts
 * loading. showAdIfReady and showAdThen later find the cached component by id and show it on the
 * UI thread. The first shows only after onAdLoaded has marked the id loaded; the second first
 * stores a Runnable that runs when the ad closes or fails with the configured error code. The
 * static flag and timestamp are shared by every instance: onAdClose sets the flag, while
 * onAdComplete and most errors clear it.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告桥接器
 * 根据JSON参数加载、展示、关闭和隐藏广告，并通过回调上报广告状态
 */
public class JsonAdBridge {

    private static final String sText = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 全局标记：广告关闭时置为true，出错或完成时置为false
    private static boolean sEnabled = false;

    /**
     * 全局变量，记录标记被重置时的时间
     */
    private static long lastShowTime = 0;

    /**
     * Context for every AdRequest and for hideAd and attachWithAction; dispatchShow uses it only
     * when no top activity is found.
     */
    private Activity activity;

    // 定义一个成员变量，用于存储广告容器
    private HashMap<String, AdComponent> adHolders = new HashMap<>();

    // 定义一个成员变量，用于存储广告加载状态
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();

    // 定义一个成员变量，用于存储待执行的动作
    private HashMap<String, Runnable> pendingActions = new HashMap<>();

    // 销毁后不再展示广告
    private boolean isDestroyed;

    public JsonAdBridge(Activity context) {
        this.activity = context;
    }

    /**
     * 显示广告
     */
    private void dispatchShow(int adType, JSONObject jsonObject, AdComponent holder) {
        // The check runs inside the task posted to the UI thread, so a destroy() that happens
        // after posting but before the task runs still stops the show.
        if (isDestroyed) {
            return;
        }
        // The ad is shown over whichever screen is in front, not necessarily the one this bridge
        // was built with.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            topActivity = activity;
        }
        // Type 1 goes through the provider's showAd, which also receives the raw JSON; any other
        // value calls holder.show directly, including 0, which optInt returns when the key is
        // missing.
        if (adType == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().showAd(topActivity, jsonObject, holder);
        } else {
            holder.show(topActivity);
        }
    }

    /**
     * 保存待执行的动作并展示广告
     */
    private void attachWithAction(String adId, Runnable action, AdComponent holder) {
        if (isDestroyed) {
            return;
        }
        // The action is stored before showing so that onAdClose, or onError with the configured
        // code, can find it. A second call for the same id replaces the earlier action without
        // running it.
        pendingActions.put(adId, action);
        holder.show(activity);
    }

    /**
     * 展示广告，并保存待执行的动作
     */
    public void showAdThen(JSONObject jsonObject, Runnable action) {
        if (jsonObject == null) {
            return;
        }
        if (adHolders == null) {
            return;
        }
        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent holder = adHolders.get(adId);

        // With no cached holder, because loadAd was never called for this id, nothing is shown and
        // the action is dropped without ever running. Unlike showAdIfReady, loadedFlags is not
        // checked here.
        if (holder != null) {
            HandlerUtils.runOnUiThread(() -> attachWithAction(adId, action, holder), false);
        }
    }

    public void destroy() {
        // Only blocks later shows; holders stay cached, loads and listener callbacks go on, and
        // closeAd and hideAd still work.
        isDestroyed = true;
    }

    /**
     * 广告已加载时展示广告
     */
    public void showAdIfReady(JSONObject jsonObject) throws JSONException {
        if (adHolders == null) {
            return;
        }

        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        int adType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdComponent holder = adHolders.get(adId);
        // Boolean.TRUE.equals treats both a missing entry and false as not ready, so an id never
        // passed to loadAd, or one still loading, shows nothing.
        if (holder != null && Boolean.TRUE.equals(loadedFlags.get(adId))) {
            HandlerUtils.runOnUiThread(() -> {
                dispatchShow(adType, jsonObject, holder);
            }, false);
        }
    }

    /**
     * 加载广告
     */
    public AdComponent loadAd(JSONObject jsonObject, AdParams adParams) throws JSONException {

        // Returns null for a null request, and likewise when the holder map is absent.
        if (jsonObject == null) {
            return null;
        }

        if (adHolders == null) {
            return null;
        }

        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Created on each call, but only the listener built on an id's first load captures it, so
        // every later event for that id changes and resends this same object; values put by one
        // event, such as an error message, stay in later payloads unless overwritten.
        JSONObject adStateInfo = new JSONObject();
        adStateInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);

        // 定义一个布尔变量，表示广告是否已经加载
        boolean loaded = false;

        // 获取广告容器
        AdComponent holder = adHolders.get(adId);
        // Resets the id to not loaded before each load, so even a cached holder cannot be shown by
        // showAdIfReady until onAdLoaded fires again.
        loadedFlags.put(adId, loaded);
        // The request and listener are built only the first time an id is seen; later calls reuse
        // the cached holder, whose listener still reports to the adParams of that first call.
        if (holder == null) {
            // 如果广告容器不存在，则创建一个广告容器
            AdRequest adRequest = new AdRequest();
            adRequest.setContext(activity);
            adRequest.setPlacementId(adId);

            // State codes sent through the callback: 1 loaded, 2 message, 3 requested, 4 closed, 5
            // error, 6 complete, 7 clicked, 8 skipped, 9 exposed, 10 rewarded.
            AdEventListener2 adEventListener2 = new AdEventListener2() {
                @Override
                public void onError(ConfigEntry error) {
                    super.onError(error);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // An error carrying the configured code is handled like a close: the pending
                    // action runs and is removed, and neither an error state nor the flag is
                    // changed. Any other code reports state 5 with the message and clears the
                    // flag, leaving a pending action stored.
                    if (error.getCode() == ComponentManager.Companion.getInstance().getAdConfig().getErrorCode()) {
                        // 该错误码下执行并移除待执行的动作
                        Runnable action = pendingActions.get(adId);
                        if (action != null) {
                            action.run();
                            // The entry is removed only after run returns, so an action that
                            // throws stays stored.
                            pendingActions.remove(adId);
                        }
                    } else {
                        try {
                            adStateInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            adStateInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                            adParams.callback(adStateInfo.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sEnabled = false;
                    }
                }

                @Override
                public void onAdLoaded() {
                    // Marked loaded before the callback, so a showAdIfReady triggered by that
                    // callback already sees the ad as ready.
                    loadedFlags.put(adId, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        adStateInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        adParams.callback(adStateInfo.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdRequest() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        adStateInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        adParams.callback(adStateInfo.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdExpose() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        adStateInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        adParams.callback(adStateInfo.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClose() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The pending action runs before state 4 is reported, so the callback receiver
                    // hears of the close after the action has run.
                    Runnable action = pendingActions.get(adId);
                    if (action != null) {
                        action.run();
                        pendingActions.remove(adId);
                    }
                    try {
                        adStateInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        adParams.callback(adStateInfo.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Set on every close; the next onAdComplete clears it and records the time.
                    sEnabled = true;

                    // Close, impression and position are reported to SensorsMustangAD only when
                    // ConfigKeys4.sectionFilter starts with the decoded prefix.
                    if (ConfigKeys4.sectionFilter.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion adSdk = SensorsMustangAD.Companion;
                        adSdk.getInstance().reportImpression(adHolders.get(adId));
                        adSdk.getInstance().reportClose(adHolders.get(adId));
                        adSdk.getInstance().reportPosition(adHolders.get(adId), adId);
                    }
                }

                @Override
                public void onAdClick() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        adStateInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        adParams.callback(adStateInfo.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdSkip() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        adStateInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        adParams.callback(adStateInfo.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdComplete() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        adStateInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        adParams.callback(adStateInfo.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a completion that follows a close with the flag still set records a
                    // time, so repeated completions do not move lastShowTime.
                    if (isEnabled()) {
                        setEnabled(false);
                        setLastShowTime(System.currentTimeMillis());
                    }
                }

                @Override
                public void onAdReward() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        adStateInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        adParams.callback(adStateInfo.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdMessage(String message) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                    try {
                        adStateInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        adParams.callback(adStateInfo.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            // Defaults to -1 when the key is missing; only the value 1 selects a container sized
            // from screen ratios.
            int flag = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            if (flag == 1) {
                // 如果宽高比不为-1，则使用宽高比
                double widthRatio = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                double heightRatio = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);

                // Both ratios must be present; if either is missing, creation falls through to the
                // default path below with no container. Example: widthRatio 0.5 on a
                // 1080-pixel-wide screen gives right 540, and heightRatio 0.25 on a
                // 1920-pixel-high screen gives bottom 480.
                if ((widthRatio != -1 && heightRatio != -1)) {
                    // 使用宽高比创建广告容器
                    FrameLayout frameLayout = new FrameLayout(activity);
                    // Bounds are set directly on the unattached FrameLayout to give it a size; a
                    // later layout pass by a parent may replace them.
                    frameLayout.setLeft(0);
                    frameLayout.setRight((int) (ScreenUtils.getScreenWidth() * widthRatio));
                    frameLayout.setTop(0);
                    frameLayout.setBottom((int) (ScreenUtils.getScreenHeight() * heightRatio));
                    adRequest.setContainer(frameLayout);

                    AdComponent adHolder = ComponentManager.Companion.getInstance().getAdProvider().createAd(adRequest, adEventListener2);
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
                    adHolders.put(adId, adHolder);
                    // This path returns the new holder directly and skips the holder.load() call
                    // at the end of the method.
                    return adHolder;
                }
            }

            holder = ComponentManager.Companion.getInstance().getAdProvider().createAd(adRequest, adEventListener2);
            // 存储广告容器
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
            adHolders.put(adId, holder);
        }

        // 加载广告
        holder.load();
        return holder;
    }

    /**
     * 关闭广告
     */
    public boolean closeAd(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty id, or an id with no cached holder, returns false.
        if (!TextUtils.isEmpty(adId)) {
            // 通过广告id，从广告容器中，获取广告
            AdComponent adHolder = adHolders.get(adId);
            if (adHolder != null) {
                // The entry stays in adHolders and loadedFlags, so a later loadAd for this id
                // reuses this same component.
                adHolder.destroy();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏广告
     */
    public boolean hideAd(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            // 通过广告id，从广告容器中，获取广告
            AdComponent adHolder = adHolders.get(adId);
            if (adHolder != null) {
                // Hides against the bound activity, even though dispatchShow may have shown the ad
                // on a different top activity.
                adHolder.hide(activity);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * 获取全局标记
     */
    public static boolean isEnabled() {
        return sEnabled;
    }

    /**
     * 设置全局标记
     */
    public static boolean setEnabled(boolean enabled) {
        // Returns the value just stored, so callers can set and test in one expression.
        sEnabled = enabled;
        return sEnabled;
    }

    /**
     * 获取记录的时间
     */
    public static long getLastShowTime() {
        return lastShowTime;
    }

    /**
     * 设置记录的时间
     */
    public static long setLastShowTime(long time) {
        lastShowTime = time;
        return lastShowTime;
    }

    /**
     * These accessors return the live maps rather than copies, so changes made by callers alter
     * this bridge's state directly.
     */
    public static HashMap getPendingActions(JsonAdBridge jsonAdBridge) {
        return jsonAdBridge.pendingActions;
    }

    public static HashMap getLoadedFlags(JsonAdBridge jsonAdBridge) {
        return jsonAdBridge.loadedFlags;
    }

    public static HashMap getAdHolders(JsonAdBridge jsonAdBridge) {
        return jsonAdBridge.adHolders;
    }

}
