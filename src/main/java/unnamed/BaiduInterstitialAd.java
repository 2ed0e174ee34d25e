/*
 * Adapts the Baidu express interstitial ad to the shared loader framework so it can be loaded,
 * shown and entered into bidding. loadAd creates the SDK ad, attaches a listener that turns SDK
 * callbacks into framework listener calls or failure handling, then sets request parameters and
 * starts the request. The listener hears that the ad loaded only from the video download success
 * callback, which also sets eCPM for type-five slots. showAd, reportBiddingFail and createAdObject
 * all use expressAd, so they depend on loadAd having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduInterstitialAd extends BaseAdLoader {

    /**
     * Replaced with a new SDK ad on every loadAd call and null until the first one.
     */
    private ExpressInterstitialAd expressAd;

    public BaiduInterstitialAd(Context context, AbstractAdLoader2 adRequest, PositionConfigBean.PositionConfigItem info, AdListener2 listener, SlotState slotState, String posId) {
        super(context, adRequest, info, listener,slotState, posId);
    }

    @Override
    public void loadAd() {
        expressAd = new ExpressInterstitialAd(context, placementId);

        // The app id passed to the SDK is the report URL value from the bootstrap config.
        expressAd.setAppSid(AppBootstrap.getConfig().getReportUrl());
        expressAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onADLoaded() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposed() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // listener may be null, so each forwarding callback checks it before calling.
                if (listener != null) {
                    listener.onAdExposed();
                }
            }

            @Override
            public void onADExposureFailed() {
                // Exposure failure goes through notifyError, not onLoadFailed, so the ad is not
                // destroyed here.
                notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClick() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(int err, String msg) {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failed and no-ad callbacks both pass the SDK code and message on, then
                // destroy this loader.
                onLoadFailed(err, msg);
                destroy();
            }

            @Override
            public void onLpClosed() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdCacheFailed() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdCacheSuccess() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Deprecated
            @Override
            public void onVideoDownloadSuccess() {
                // eCPM is set before onAdLoaded is called, so the price is already in place when
                // the listener runs.
                if (isTypeFive()) {
                    setEcpm(parseRatio(expressAd.getECPMLevel()));
                }
                if (listener != null) {
                    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    listener.onAdLoaded();
                }
            }

            @Deprecated
            @Override
            public void onVideoDownloadFailed() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAd(int err, String msg) {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                onLoadFailed(err, msg);
                destroy();
            }
        });
        // Parameters are applied before load() so the request that load starts carries them.
        expressAd.setRequestParameters(buildRequestParameters().build());
        expressAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        // Covers both a missing ad, when loadAd never ran, and an SDK ad that is not ready yet;
        // either case reports an error instead of showing.
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFail(AdLoader loader) {
        // The base reporting always runs, even when there is no SDK ad to notify.
        super.reportBiddingFail(loader);
        if (expressAd == null) {
            return;
        }
        final String ratio = getRatioText();
        HashMap ext = buildPriorityMap(loader);

        LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + ext.toString());
        // Hands the SDK the ratio text and the priority map built from the loader passed in.
        expressAd.biddingFail(ratio, ext);
    }

    @Override
    public boolean isReady() {
        // Uses only the base class readiness, not the SDK isReady check that showAd relies on.
        return super.isReady();
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Reads the SDK's wrapped ad object through two reflected fields
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // Any reflection failure, including a null expressAd, propagates to the caller as a
        // Throwable.
        return adObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports this loader as an INTERACTION ad source.
        return AdSourceType.INTERACTION;
    }
}
