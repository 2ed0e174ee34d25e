/*
 * Turns the result of a position-config load into one main-thread call on an AbstractAdListener. A
 * config with at least one item yields the first item's ad ID through onAdIdReady. A missing or
 * empty config, and a load error, both go through reportFailure, which reports an ad ID given
 * earlier to setAdId instead of the error. setLogTag and setAdId should run before the load
 * callbacks fire: the tag is read when logging, and the ID when the posted task runs.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位置处理器，用于处理广告位置获取、加载状态和错误回调
 */
public final class AdPositionHandler implements LoadCallback2 {

    private final String logPrefix;
    private final AbstractAdListener listener;
    private String adId;
    private String logTag;

    public AdPositionHandler(String logPrefix, AbstractAdListener listener) {
        this.logPrefix = logPrefix;
        this.listener = listener;
    }

    /**
     * These static accessors let the anonymous Runnable in reportFailure read the listener and
     * adId fields through the outer instance.
     */
    public static AbstractAdListener getListener(AdPositionHandler handler) {
        return handler.listener;
    }

    public static String getAdId(AdPositionHandler handler) {
        return handler.adId;
    }

    @Override
    public final void onConfigLoaded(PositionConfigBean config) {
        // 检查广告位置配置是否有效
        if (config == null || config.getAdConfig() == null || config.getAdConfig().isEmpty()) {
            // A null config, a null list and an empty list all take this branch and report code
            // -1, so get(0) below never sees an empty list.
            LogUtil.error(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        LogUtil.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 解析配置
        PositionConfigBean.PositionConfigItem item = config.getAdConfig().get(0);
        // Only the first item is used. This local, not the adId field, is what the posted task
        // captures.
        String adId = item.getAdId();

        // 回调广告位 ID 已就绪事件
        if (listener != null) {
            HandlerUtils.runOnUi(new Runnable() {
                @Override
                public void run() {
                    listener.onAdIdReady(adId);
                }
            });
        }
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    @Override
    public final void onError(int code, String message) {
        LogUtil.error(logTag, logPrefix + message);
        // The error event is sent with event code 3 and two empty fields before the listener is
        // told.
        StatsReporter2.getInstance(AppBootstrap.getApplication()).reportCodeEvent(
                3, logPrefix, "", "", message);
        // 通知监听器
        reportFailure(code, message);
    }

    /**
     * 在主线程通知监听器：已设置广告位 ID 时回调该 ID，否则回调错误
     */
    private void reportFailure(int code, String message) {
        if (listener == null) {
            return;
        }

        HandlerUtils.runOnUi(new Runnable() {
            @Override
            public void run() {
                // This is checked when the task runs on the UI thread, not when it is posted, so
                // an ad ID set in between still turns a failure into onAdIdReady. An empty string
                // counts as unset.
                if (TextUtils.isEmpty(getAdId(AdPositionHandler.this))) {
                    getListener(AdPositionHandler.this).onError(code, message);
                } else {
                    getListener(AdPositionHandler.this).onAdIdReady(getAdId(AdPositionHandler.this));
                }
            }
        });
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public abstract static class AbstractAdListener implements LoadCallback2 {

        /**
         * 广告准备完成事件
         *
         * @param positionId 广告位置ID
         */
        public abstract void onAdIdReady(String positionId);

        /**
         * 错误事件
         */
        @Override
        public void onError(int code, String message) {
        }

        /**
         * 广告配置加载完成
         *
         * @param config 广告位置配置
         */
        @Deprecated
        @Override
        public final void onConfigLoaded(PositionConfigBean config) {
        }
    }
}
