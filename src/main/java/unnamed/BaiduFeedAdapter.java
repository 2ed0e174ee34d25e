/*
 * Adapts the Baidu native feed SDK to the shared loader base. The constructor binds a
 * BaiduNativeManager to the placement, and loadAd requests a feed sized to the slot's container.
 * The load callback keeps the first returned response and wraps it in a display object held in
 * adBase. showAd later points that object at the activity and listener, then calls doShow. The
 * stored response is shared state: showAd's show callback and reportBiddingFail both report
 * bidding results on it, so each acts only after a successful load has set it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdapter extends BaseAdLoader {
    /**
     * One manager per adapter, created in the constructor with the base class's placement id and
     * reused by every loadAd call.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list, and then holds only the first response of
     * that list.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdapter(Context context, AbstractAdLoader2 loader,
                            PositionConfigBean.PositionConfigItem adPosition, AdListener2 listener,
                            SlotState slotState, String tag) {
        super(context, loader, adPosition, listener, slotState, tag);
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    @Override
    public void loadAd() {
        // The width is applied only when positive. A container that is missing or not yet laid out
        // gives 0, so the request keeps whatever buildRequestParameters set. For example, a
        // container 720 px wide leads to setWidth(720).
        RequestParameters.Builder builder = buildRequestParameters();
        ViewGroup container = null;
        SlotState slotState = this.slotState;
        if (slotState != null) {
            container = slotState.getContainer();
        }
        int widthValue = 0;
        if (container != null) {
            widthValue = container.getWidth();
        }
        if (widthValue > 0) {
            builder.setWidth(widthValue);
        }
        // The config value is passed to the manager as the app sid before each load.
        String idOfTimeout = AppBootstrap.getConfig().getReportUrl();
        nativeManager.setAppSid(idOfTimeout);
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a load failure and returns before any
                // response or adBase is stored.
                if (list == null || list.size() == 0) {
                    reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dispatchLoadFail();
                    return;
                }
                // Any later elements of the list are ignored.
                setNativeResponse(list.get(0));
                // The ECPM level is converted by parseRatio and stored through setEcpm only when
                // isTypeFive() holds. This happens before the listener hears onAdLoaded, so the
                // value is already set then.
                if (isTypeFive()) {
                    double rawCpm = parseRatio(getNativeResponse().getECPMLevel());
                    reportEcpm(rawCpm);
                }
                // Style type 37 is handled as a video ad whose material is preloaded
                if (getNativeResponse().getStyleType() == 37) {
                    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The cast on the next line relies on a style 37 response being an
                    // XAdNativeResponse. This wrapper takes a context, which showAd later replaces
                    // with the activity.
                    adBase = new BaiduNativeAd(getContext(), getNativeResponse(), getBiddingListener());
                    ((XAdNativeResponse) getNativeResponse()).preloadVideoMaterial();
                } else {
                    LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adBase = new BaiduNativeAd3(getNativeResponse(), getBiddingListener());
                }
                // getListener and getListenerRef return the same field, so this check guards the
                // call on the next line.
                if (getListener() != null) {
                    getListenerRef().onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                // The error text joins the numeric reason and the SDK message, and that text is
                // passed to onLoadFailed.
                String error = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                reportError(error);
                dispatchNativeFail();
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                String format = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + format);
                reportError(format);
                dispatchNoAd();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }


    @Override
    public void showAd(Activity activity) {
        // When nothing was loaded, no listener is attached, but doShow still runs.
        if (adBase != null) {
            if (adBase instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adBase).setContext(activity);
            }
            // The anonymous subclass first runs the normal show handling through super, then adds
            // bidding-success reporting.
            adBase.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (isTypeFive() && getNativeResponse() != null) {
                        LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse().getECPMLevel());
                        // Reports a win at the response's own ECPM level.
                        getNativeResponse().biddingSuccess(getNativeResponse().getECPMLevel());
                    }
                }
            });
        }
        doShow();
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        // The base bookkeeping runs first. The SDK is told of the loss only when a response was
        // loaded, using the ratio text and a map built from the other loader.
        super.reportBiddingFail(adLoader);
        if (nativeResponse != null) {
            String ratio = getRatioText();
            HashMap priority = buildPriorityMap(adLoader);
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority.toString());
            nativeResponse.biddingFail(ratio, priority);
        }
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }

    // Reads the wrapped SDK object from the response through reflection
    @Override
    public Object createAdObject() throws Throwable {
        // Throws if nativeResponse is null or the named field cannot be read, and the throws
        // clause passes that to the caller.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    private NativeResponse getNativeResponse() {
        return nativeResponse;
    }

    private void setNativeResponse(NativeResponse nativeResponse) {
        this.nativeResponse = nativeResponse;
    }

    /**
     * Each of the three dispatch helpers ends a failure path with onLoadFailed(null), after the
     * call that carried the message.
     */
    private void dispatchNoAd() {
        onLoadFailed(null);
    }

    private void dispatchNativeFail() {
        onLoadFailed(null);
    }

    private void dispatchLoadFail() {
        onLoadFailed(null);
    }

    private AdListener2 getListenerRef() {
        return listener;
    }

    private void reportError(String msg) {
        onLoadFailed(msg);
    }

    private void reportEcpm(double price) {
        setEcpm(price);
    }

    private void reportLoadFailure(String msg) {
        onLoadFailed(msg);
    }

    private Context getContext() {
        return context;
    }

    private AdListener2 getBiddingListener() {
        return listener;
    }

    public AdListener2 getListener() {
        return listener;
    }

    /**
     * Returns placementId, the same value the constructor gave the manager.
     */
    private String getAppId() {
        return placementId;
    }
}
