/*
 * Adapts the SDK's unified native ad to the bidding base class. loadSdkAd builds a NativeUnifiedAD
 * and requests one ad. Its listener keeps the first result, reports its eCPM through onBidPrice,
 * wraps it in a NativeUnifiedAdWrapper held as adBase, marks the load as succeeded and notifies
 * the listener. Later calls all work on that stored NativeUnifiedADData: showing through doShow,
 * win and loss notices, resume, destroy, and copying app details into NativeAdStyle29 views.
 * Several of these check the stored data for null first, so they do nothing until a load has
 * succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class NativeUnifiedAdAdapter extends BaseBiddingAd {

    /**
     * Set only by a successful onADLoaded and null after an empty or failed load; the null checks
     * in the methods below rely on that.
     */
    private NativeUnifiedADData nativeAdData;

    public NativeUnifiedAdAdapter(Context context, AbstractAdLoader2 biddingAdLoader2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, SlotState slotState, String str) {
        super(context, biddingAdLoader2, positionConfigItem, adListener, slotState, str);
    }

    /**
     * Static accessors like this one let the anonymous listener in loadSdkAd read and write the
     * adapter's fields; getRequestId and getSlotId both return placementId.
     */
    public static String getRequestId(NativeUnifiedAdAdapter adapter) {
        return adapter.placementId;
    }

    public static void handleError(NativeUnifiedAdAdapter adapter, String message) {
        adapter.onLoadFailed(message);
    }

    public static String getSlotId(NativeUnifiedAdAdapter adapter) {
        return adapter.placementId;
    }

    public static AdListener2 getLoadCallback(NativeUnifiedAdAdapter adapter) {
        return adapter.listener;
    }

    public static String getLogTag(NativeUnifiedAdAdapter adapter) {
        return adapter.logTag;
    }

    public static AdBase setCallbackHolder(NativeUnifiedAdAdapter adapter, AdBase callbackHolder) {
        adapter.adBase = callbackHolder;
        return callbackHolder;
    }

    public static AdListener2 getCallback(NativeUnifiedAdAdapter adapter) {
        return adapter.listener;
    }

    public static boolean setAdLoaded(NativeUnifiedAdAdapter adapter, boolean adLoaded) {
        adapter.loadSucceeded = adLoaded;
        return adLoaded;
    }

    public static AdListener2 getAdCallback(NativeUnifiedAdAdapter adapter) {
        return adapter.listener;
    }

    public static NativeUnifiedADData setNativeAdData(NativeUnifiedAdAdapter adapter, NativeUnifiedADData nativeAdData) {
        adapter.nativeAdData = nativeAdData;
        return nativeAdData;
    }

    public static void onAdFailed(NativeUnifiedAdAdapter adapter) {
        adapter.onLoadFailed(null);
    }

    public static void onEmptyResult(NativeUnifiedAdAdapter adapter) {
        adapter.onLoadFailed(null);
    }

    public static NativeUnifiedADData getNativeAdData(NativeUnifiedAdAdapter adapter) {
        return adapter.nativeAdData;
    }

    @Override
    public void loadSdkAd() {
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list counts as a failed load and reaches onLoadFailed with a
                // null message.
                if (list == null || list.isEmpty()) {
                    NativeUnifiedAdAdapter.onEmptyResult(NativeUnifiedAdAdapter.this);
                    return;
                }
                // Only the first ad is kept; loadData(1) asks for a single ad anyway.
                NativeUnifiedAdAdapter.setNativeAdData(NativeUnifiedAdAdapter.this, list.get(0));
                // Reports the ad's eCPM and eCPM level to the base class, then passes the ad's
                // extra info to handleExtras.
                NativeUnifiedAdAdapter.this.onBidPrice(NativeUnifiedAdAdapter.getNativeAdData(NativeUnifiedAdAdapter.this).getECPM(), NativeUnifiedAdAdapter.getNativeAdData(NativeUnifiedAdAdapter.this).getECPMLevel());
                NativeUnifiedAdAdapter.this.handleExtras(NativeUnifiedAdAdapter.getNativeAdData(NativeUnifiedAdAdapter.this).getExtraInfo());
                NativeUnifiedAdAdapter.setCallbackHolder(NativeUnifiedAdAdapter.this, new NativeUnifiedAdWrapper(NativeUnifiedAdAdapter.getNativeAdData(NativeUnifiedAdAdapter.this), NativeUnifiedAdAdapter.getRequestId(NativeUnifiedAdAdapter.this), NativeUnifiedAdAdapter.this.getSource().getPlacementId(), NativeUnifiedAdAdapter.getSlotId(NativeUnifiedAdAdapter.this), NativeUnifiedAdAdapter.getLoadCallback(NativeUnifiedAdAdapter.this)));
                // The loaded flag is set before the listener is called, so it is already true when
                // onAdLoaded runs.
                NativeUnifiedAdAdapter.setAdLoaded(NativeUnifiedAdAdapter.this, true);
                if (NativeUnifiedAdAdapter.getAdCallback(NativeUnifiedAdAdapter.this) != null) {
                    NativeUnifiedAdAdapter.getCallback(NativeUnifiedAdAdapter.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                NativeUnifiedAdAdapter.this.buildAndLoad("", 0, 3);
                LogUtil.error(NativeUnifiedAdAdapter.getLogTag(NativeUnifiedAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                NativeUnifiedAdAdapter.onAdFailed(NativeUnifiedAdAdapter.this);
                // Builds a message from the error code and error message, joined by a decoded
                // separator, and hands it to onLoadFailed.
                StringBuilder sb = new StringBuilder();
                sb.append(adError.getErrorCode());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(adError.getErrorMsg());
                NativeUnifiedAdAdapter.handleError(NativeUnifiedAdAdapter.this, sb.toString());
            }
        };
        NativeUnifiedAD nativeUnifiedAD;
        // Without a posId the three-argument constructor is used; otherwise posId is passed as a
        // fourth argument.
        if (TextUtils.isEmpty(this.posId)) {
            nativeUnifiedAD = new NativeUnifiedAD(this.context, this.placementId, listener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(this.context, this.placementId, listener, this.posId);
        }
        // The result arrives later in the listener above, not as a return value.
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public void showAd(Activity activity) {
        AdBase adBase = this.adBase;
        if (adBase != null) {
            // Before showing, the wrapper's listener is replaced with a composite around
            // this.listener, so show events from adBase reach the adapter's listener; the override
            // only defers to super.
            adBase.setAdListener(new CompositeAdListener(this.listener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        doShow();
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Needs a loaded ad, because getRawAdJson dereferences nativeAdData without a null check
        // and throws if called before a load.
        return getRawAdJson();
    }

    @Override
    public void onAdLoaded2() {
        IBidding iBidding = this.nativeAdData;
        if (iBidding != null) {
            // Tells the SDK that this ad won at priceCents; skipped when no ad was loaded.
            iBidding.sendWinNotification(this.priceCents);
        }
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public AdStyle wrapCallback(AdStyle adStyle) {
        // Only NativeAdStyle29 views receive app details, but every style is still passed on to
        // the base wrapCallback.
        if (adStyle instanceof NativeAdStyle29) {
            applyAppInfo((NativeAdStyle29) adStyle);
        }
        return super.wrapCallback(adStyle);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK's ad data is released if an ad was loaded.
        super.destroy();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAdData;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
    }

    @Override
    public boolean isSkipEnabled() {
        return true;
    }

    public void applyAppInfo(NativeAdStyle29 adStyle) {
        // Copies the version, author, privacy agreement and permissions link only when the ad
        // carries app info; otherwise the style is left untouched.
        if (this.nativeAdData != null && this.nativeAdData.getAppMiitInfo() != null) {
            adStyle.setVersionName(this.nativeAdData.getAppMiitInfo().getVersionName());
            adStyle.setAuthorName(this.nativeAdData.getAppMiitInfo().getAuthorName());
            adStyle.setPrivacyAgreement(this.nativeAdData.getAppMiitInfo().getPrivacyAgreement());
            adStyle.setPermissionsUrl(this.nativeAdData.getAppMiitInfo().getPermissionsUrl());
        }
    }

    @Override
    public void reportBidResult(String str, int i) {
        if (this.nativeAdData != null) {
            LogUtil.debugSegmented(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            // After logging both placement ids and both arguments, forwards i and str to the SDK's
            // loss notification, with a fixed 1 as the middle argument.
            this.nativeAdData.sendLossNotification(i, 1, str);
        }
    }

    @Override
    public void resumeAd() {
        super.resumeAd();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAdData;
        if (nativeUnifiedADData != null) {
            // Resumes the SDK ad after the base resume, and only when an ad has been loaded.
            nativeUnifiedADData.resume();
        }
    }

    // Reads the raw ad JSON out of the SDK's ad data object by walking two nested fields via reflection.
    public JSONObject getRawAdJson() throws Throwable {
        NativeUnifiedADData nativeUnifiedADData = this.nativeAdData;
        // Each step reads a named field from the object the previous step returned. The final read
        // looks the field up on the superclass of innerData's class. A null at either of the first
        // two steps throws a NullPointerException from getClass().
        Object inner = ReflectionUtils.getFieldValue(nativeUnifiedADData, nativeUnifiedADData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerData = ReflectionUtils.getFieldValue(inner, inner.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectionUtils.getFieldValue(innerData, innerData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
