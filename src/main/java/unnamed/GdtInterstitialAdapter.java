/*
 * Wraps the ad SDK's UnifiedInterstitialAD in the BaseBiddingAd lifecycle. loadSdkAd builds the
 * SDK ad against the current Activity and starts the load, and its anonymous listener passes SDK
 * events on to the shared listener field. When an ad arrives, the listener records the bid price
 * and extra info and sets loadSucceeded. After bidding, onAdLoaded2 reports a win at priceCents
 * and reportBidResult reports a loss with the winning price. The same mute setting from
 * positionConfigItem is applied before loading and again right before showing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAdapter extends BaseBiddingAd {

    /**
     * Assigned only in loadSdkAd and stays null when no Activity was available, which is why most
     * later methods check it before touching the SDK.
     */
    private UnifiedInterstitialAD unifiedAd;

    public GdtInterstitialAdapter(Context context, AbstractAdLoader2 abstractAdLoader2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, SlotState slotState, String str) {
        super(context, abstractAdLoader2, positionConfigItem, adListener2, slotState, str);
    }

    /**
     * Maps the config's muted value to a VideoOption. A value of 0 leaves the SDK default in
     * place, 1 mutes both autoplay and the detail page, and any other value, for example 2,
     * unmutes both. Nothing happens while unifiedAd is null.
     */
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.unifiedAd != null) {
            int videoMode = positionConfigItem.getMuted();
            if (videoMode != 0) {
                boolean muted = true;
                if (videoMode != 1) {
                    muted = false;
                }
                // One flag drives both autoplay and the detail page, so the two can never differ.
                VideoOption option = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                this.unifiedAd.setVideoOption(option);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The SDK ad is constructed with an Activity, so without one the load fails at once through
     * onLoadFailed and no SDK object is created. A toast carrying logTag and the message appears
     * only when the app config enables toasts.
     */
    @Override
    public void loadSdkAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(this.logTag, message);
            onLoadFailed(message);
            if (AppBootstrap.getConfig().isToastEnabled()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.logTag + " " + message, 0).show();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075360L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The callbacks read unifiedAd through the enclosing instance. They therefore rely on the
        // field being assigned below before loadAD is called, since onADReceive dereferences it
        // without a check.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {

            // Clicks, closes and exposures are forwarded only when a listener is attached; with a
            // null listener they are logged and dropped.
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(GdtInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAdapter.this.listener != null) {
                    GdtInterstitialAdapter.this.listener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075360L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAdapter.this.listener != null) {
                    GdtInterstitialAdapter.this.listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075360L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(GdtInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAdapter.this.listener != null) {
                    GdtInterstitialAdapter.this.listener.onAdExposed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075360L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the application, opening, render success or failure and video caching are
            // accepted but not passed to the listener.
            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075360L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075360L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Order matters here. The bid price, extra info and loadSucceeded are all set before
            // listener.onAdLoaded, so a listener that reads them inside that callback sees the
            // values from this load.
            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(GdtInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK's eCPM and eCPM level are handed together to onBidPrice, which is where
                // the price used by later win and loss reports comes from.
                GdtInterstitialAdapter.this.onBidPrice(GdtInterstitialAdapter.this.unifiedAd.getECPM(), GdtInterstitialAdapter.this.unifiedAd.getECPMLevel());
                GdtInterstitialAdapter.this.handleExtras(GdtInterstitialAdapter.this.unifiedAd.getExtraInfo());
                GdtInterstitialAdapter.this.loadSucceeded = true;
                if (GdtInterstitialAdapter.this.listener != null) {
                    GdtInterstitialAdapter.this.listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075360L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On a no-fill, buildAndLoad is called with an empty string, 0 and 3 before the
            // failure is reported. onLoadFailed then receives the SDK error code and message
            // joined by a fixed separator; adError is dereferenced without a null check.
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(GdtInterstitialAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                GdtInterstitialAdapter.this.buildAndLoad("", 0, 3);
                GdtInterstitialAdapter.this.onLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075360L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075360L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075360L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075360L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" alike, and either one selects the three-argument
        // constructor. Otherwise posId is passed last, with null in the fourth slot.
        if (TextUtils.isEmpty(this.posId)) {
            this.unifiedAd = new UnifiedInterstitialAD(activity, this.placementId, adListener);
        } else {
            this.unifiedAd = new UnifiedInterstitialAD(activity, this.placementId, adListener, null, this.posId);
        }
        // The mute option is set before loadAD so it is already in place when the SDK fetches the
        // creative.
        applyVideoOption();
        this.unifiedAd.loadAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the SDK it won the auction at priceCents. Nothing is sent when no ad was created.
     */
    @Override
    public void onAdLoaded2() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD liteAd = this.unifiedAd;
        if (liteAd != null) {
            liteAd.sendWinNotification(this.priceCents);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the JSON reached by extractJsonInfo; any reflection failure along that chain
     * propagates to the caller as a Throwable.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = extractJsonInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075361L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * The base class is torn down first, then the SDK ad, which is destroyed only if a load
     * created it.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.unifiedAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reapplies the mute option from positionConfigItem before showing on the given Activity, so
     * the value read at show time wins over the one read at load time. Nothing is shown when no ad
     * was loaded.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.unifiedAd != null) {
            applyVideoOption();
            this.unifiedAd.show(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks a chain of the SDK's private fields by reflection to reach its JSON data.
    public JSONObject extractJsonInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // This method needs a prior load, because unifiedAd is dereferenced here without the null
        // check the other methods use.
        UnifiedInterstitialAD unifiedAd = this.unifiedAd;
        // The first field is looked up two superclasses above the ad's runtime class;
        // getFieldValue is always given the class to search explicitly, so the level chosen must
        // be the one that declares the field.
        Object value1 = ReflectionUtils.getFieldValue(unifiedAd, unifiedAd.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each middle step reads a named field from the previous value's own runtime class. A null
        // at any step throws NullPointerException when getClass is called at the next step.
        Object value2 = ReflectionUtils.getFieldValue(value1, value1.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object value3 = ReflectionUtils.getFieldValue(value2, value2.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object value4 = ReflectionUtils.getFieldValue(value3, value3.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object value5 = ReflectionUtils.getFieldValue(value4, value4.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object value6 = ReflectionUtils.getFieldValue(value5, value5.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last two lookups search one superclass up from the runtime class. The final value is
        // cast to JSONObject, so a field of any other type throws ClassCastException.
        Object value7 = ReflectionUtils.getFieldValue(value6, value6.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = (JSONObject) ReflectionUtils.getFieldValue(value7, value7.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075361L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Always returns true, whether or not loadSucceeded is set or unifiedAd exists.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reports a lost auction to the SDK, giving the winning price, a fixed reason value of 1 and
     * the winning network's id adnId. Before that it logs the source placement id, this adapter's
     * placementId, adnId and price in segments. Nothing is logged or sent when no ad was created.
     */
    @Override
    public void reportBidResult(String adnId, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.unifiedAd != null) {
            LogUtil.debugSegmented(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlacementId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            this.unifiedAd.sendLossNotification(price, 1, adnId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
