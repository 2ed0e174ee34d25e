/*
 * Fetches a device advertising ID through an external SDK and hands one result to a Callback2.
 * loadOaid starts a 3000 ms timeout on the main looper and configures the SDK. After 200 ms on a
 * background thread, it resets both cached IDs to the placeholder and requests one ID, or two when
 * the manufacturer check matches. Each SDK listener stores its ID and calls deliverResult, which
 * waits until every requested ID has arrived, cancels the timeout and prefers the HMS ID when it
 * is usable. If the timeout fires first, the callback gets an error and is dropped.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OpenIdLoader {
    /**
     * 错误
     */
    public static final int ERROR_CODE = -1;
    /**
     * 超时
     */
    public static final int TIMEOUT_DELAY_MS = 500;
    public static final int START_DELAY_MS = 200;
    /**
     * 最大超时时间
     */
    private static final long TIMEOUT_MS = 3000;
    /**
     * 默认填充值
     */
    private static final String placeholderOaid = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds the pending timeout. It is nulled once a result is delivered, so a second
     * deliverResult skips the cancel step.
     */
    private Handler timeoutHandler;

    private Runnable timeoutRunnable;
    /**
     * 是否采用 HMS
     */
    private boolean useHms = false;
    /**
     * SHSDK 缓存 aid
     */
    private String oaid = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * HMS 缓存 aid
     */
    private String hmsOaid = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Callback2 callback;

    public OpenIdLoader(Callback2 callback) {
        this.callback = callback;
    }

    private void deliverResult() {
        // 首先检查是否已有有效的OAID结果
        if (placeholderOaid.equals(oaid)) {
            // Nothing is delivered until the SDK listener has answered, even if the HMS answer
            // came first.
            return;
        }
        // 如果已经判断通过HMS获取OAID，但还未获取到结果，则先不进行返回
        if (useHms && placeholderOaid.equals(hmsOaid)) {
            // Past this point, selection works like this: with useHms false, hmsOaid stays the
            // placeholder, so oaid is chosen. With useHms true, an hmsOaid of "abc" wins over oaid
            // "xyz", but an empty hmsOaid fails isInvalid and "xyz" is used.
            return;
        }
        // 确定要使用的OAID（优先使用HMS的，如果HMS的无效则使用SHSDK的）
        String finalOaid = placeholderOaid.equals(hmsOaid) ||
                isInvalid(hmsOaid) ? oaid : hmsOaid;
        // 取消超时回调
        if (timeoutHandler != null) {
            // Removing the queued runnable stops onTimeout from also reporting an error after a
            // result has gone out.
            timeoutHandler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
            timeoutHandler = null;
        }
        // 验证OAID是否有效
        if (isInvalid(finalOaid)) {
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalOaid);
            if (callback != null) {
                // If the chosen ID is invalid, the loader reports ERROR_CODE (-1) instead of the
                // ID.
                callback.onError(ERROR_CODE);
            }
        } else {
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalOaid);
            if (callback != null) {
                callback.onSuccess(finalOaid);
            }
        }
    }

    /**
     * 处理超时逻辑，如果超时时间内未获取到OAID，则返回错误信息给回调
     */
    private void onTimeout() {
        if (callback == null) return;
        // The callback is nulled afterwards, so a late deliverResult reaches neither onSuccess nor
        // onError.
        callback.onError(TIMEOUT_DELAY_MS);
        LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        callback = null;
    }

    /**
     * 判断OAID是否无效
     *
     * @param oaid 要验证的OAID字符串
     * @return 如果OAID为空或等于若干无效值则返回true，否则返回false
     */
    private boolean isInvalid(String oaid) {
        // A null or empty ID, or one equal to any of three fixed rejected strings, counts as
        // invalid.
        return TextUtils.isEmpty(oaid) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(oaid) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(oaid) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(oaid);
    }

    /**
     * 加载 OAID
     *
     * @param context 上下文
     * @param appId   应用 ID
     */
    public void loadOaid(final Context context, String appId) {
        // 启动超时计时器
        timeoutHandler = new Handler(Looper.getMainLooper());
        // The timer is posted before SDK init, so the 3000 ms covers init plus the 200 ms start
        // delay.
        timeoutHandler.postDelayed(timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                onTimeout();
            }
        }, TIMEOUT_MS);
        // 初始化 SDK 并加载 OAID
        Main.init(context, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 延时 200ms 后执行
        HandlerUtils.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting right before the requests makes deliverResult wait for fresh answers
                // rather than use values kept from an earlier loadOaid call.
                oaid = placeholderOaid; // 重置为填充值
                hmsOaid = placeholderOaid; // 重置为填充值
                // useHms is set before either request, so deliverResult knows whether to wait for
                // a second answer.
                if (DeviceInfo.isManufacturerMatches()) {
                    // 通过 HMS 获取 OAID，结果异步回调
                    useHms = true;
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            // 标记获取到HMS情况下id值
                            // 收到回调后判断是否整个任务都已完成，如都已完成则将结果回调出去
                            setHmsOaid(OpenIdLoader.this, id);
                            // The two listeners may answer in either order. Each calls
                            // deliverResult, which returns early until the other has answered too.
                            completeLoad(OpenIdLoader.this);
                        }
                    });
                } else {
                    useHms = false;
                }
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        // 标记获取到SHSDK情况下id值
                        // 收到回调后判断是否整个任务都已完成，如都已完成则将结果回调出去
                        setOaid(OpenIdLoader.this, id);
                        completeLoad(OpenIdLoader.this);
                    }
                });
            }
        }, START_DELAY_MS);
    }

    /**
     * These static setters let the anonymous listeners write the fields through the outer
     * instance. Each returns the value it assigned.
     */
    public static String setOaid(OpenIdLoader loader, String id) {
        return loader.oaid = id;
    }

    public static String setHmsOaid(OpenIdLoader loader, String id) {
        return loader.hmsOaid = id;
    }

    public static boolean setUseHms(OpenIdLoader loader, boolean use) {
        return loader.useHms = use;
    }

    public static void completeLoad(OpenIdLoader loader) {
        loader.deliverResult();
    }

    /**
     * OAID 回调
     */
    public interface Callback2 {
        /**
         * OAID 加载成功
         */
        void onSuccess(@NonNull String oaid);

        /**
         * OAID 加载失败
         */
        void onError(int code);
    }
}
