/*
 * Loads one native unified ad through the com.qq.e SDK for a bidding slot and wraps it for
 * display. loadSdkAd registers a listener that keeps the first returned ad, reports its eCPM to
 * the bidding base, builds a NativeUnifiedAdWrapper with optional mute settings, then notifies the
 * listener; an empty result or SDK error goes to onLoadFailed. The stored ad data is then shared
 * by the win and loss notices, resume, destroy and reflective JSON extraction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeUnifiedAdLoader extends BaseBiddingAd {
    /**
     * Assigned only in onADLoaded from a non-empty result; the win, loss, resume and destroy paths
     * skip their SDK calls while it is null.
     */
    private NativeUnifiedADData nativeAdData;

    public NativeUnifiedAdLoader(Context context, AbstractAdLoader2 abstractAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, SlotState slotState, String posTag) {
        super(context, abstractAdLoader, positionConfigItem, adListener, slotState, posTag);
    }

    @Override
    public void loadSdkAd() {
        final NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            /**
             * 广告加载成功回调
             */
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (list != null && !list.isEmpty()) {
                    // Only the first item is used, matching the single ad requested by
                    // loadData(1).
                    nativeAdData = list.get(0);
                    // Price is handed to the bidding base before the wrapper is built and before
                    // listener.onAdLoaded runs.
                    onBidPrice(nativeAdData.getECPM(), nativeAdData.getECPMLevel());
                    handleExtras(nativeAdData.getExtraInfo());

                    VideoOption videoOption = null;
                    // A muted value of 0 leaves videoOption null; 1 gives volumeOn false, so
                    // autoplay and detail page both start muted; any other value keeps sound on.
                    if (positionConfigItem.getMuted() != 0) {
                        //设置视频广告静音
                        boolean volumeOn = positionConfigItem.getMuted() != 1;
                        videoOption = new VideoOption.Builder().setAutoPlayMuted(!volumeOn).setDetailPageMuted(!volumeOn).build();
                    }
                    //构造展示类
                    adBase = new NativeUnifiedAdWrapper(nativeAdData, videoOption, placementId, getSourceName(), posId, listener);
                    // Set before the listener callback so code reacting to onAdLoaded sees a
                    // successful load.
                    loadSucceeded = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    //返回空 走无广告流程
                    onLoadFailed(null);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                buildAndLoad("", 0, 3);
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // The failure reason joins the SDK error code and message into one string.
                onLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };
        // The four-argument constructor carrying posId is chosen only when posId is non-empty.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(posId) ? new NativeUnifiedAD(context, placementId, nativeADUnifiedListener) : new NativeUnifiedAD(context, placementId, nativeADUnifiedListener, posId);
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public void onAdLoaded2() {
        if (nativeAdData != null) {
            // Reports the win to the SDK using priceCents held by the base class.
            nativeAdData.sendWinNotification(priceCents);
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        JSONObject jsonObject = extractAdJson();
        return jsonObject;
    }

    /**
     * 提取广告信息json
     *
     * @return 广告信息json
     */
    public JSONObject extractAdJson() throws Throwable {
        // Walks three reflected fields in turn, the last read from the superclass of the ad info
        // object, to reach a JSONObject; any reflection failure propagates as the declared
        // Throwable.
        Object adImpl = ReflectionUtils.getFieldValue(nativeAdData, nativeAdData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfo = ReflectionUtils.getFieldValue(adImpl, adImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) ReflectionUtils.getFieldValue(adInfo, adInfo.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jsonObject;
    }

    @Override
    public void showAd(Activity activity) {
        if (adBase != null) {
            // The anonymous override only delegates to super, so showing behaves as the plain
            // composite listener.
            adBase.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }

        // doShow is reached even when adBase is null and no listener was attached.
        doShow();
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad data is released.
        super.destroy();

        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public void reportBidResult(String winner, int winnerPrice) {
        if (nativeAdData != null) {
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            // Sends the loss notice with the winning price, reason code 1 and winner name, only
            // after an ad was loaded.
            nativeAdData.sendLossNotification(winnerPrice, 1, winner);
        }
    }

    @Override
    public void resumeAd() {
        super.resumeAd();

        if (nativeAdData != null) {
            nativeAdData.resume();
        }
    }
}
