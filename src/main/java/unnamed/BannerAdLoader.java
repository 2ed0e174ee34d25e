/*
 * Loads, shows and settles bidding for one banner ad built on the SDK's UnifiedBannerView.
 * loadSdkAd creates the view with an anonymous listener whose callbacks pass the bid price and
 * extras back to the base class and forward load, exposure, click and close events to the shared
 * listener. After a load, onAdLoaded2 sends a win notice and reportBidResult sends a loss notice.
 * showAd attaches the view to the slot container and registers destroy with ViewRemoveWatcher. The
 * static accessors give the anonymous listener access to the instance's inherited fields and to
 * the adFailed flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Fields such as context, listener, slotState, logTag, placementId, posId and priceCents are used
 * here but not declared in this class; they come from BaseBiddingAd.
 */
public class BannerAdLoader extends BaseBiddingAd {

    /**
     * Null until loadSdkAd gets past the activity check; showAd, destroy, onAdLoaded2 and
     * reportBidResult check it for null first, while extractExtraJson does not.
     */
    private UnifiedBannerView bannerView;
    /**
     * One-shot guard for onNoAD, so its failure path runs at most once per instance; no call in
     * this class passes false to setAdFailed.
     */
    private boolean adFailed;

    public BannerAdLoader(Context context, AbstractAdLoader2 request, PositionConfigBean.PositionConfigItem item, AdListener2 listener, SlotState slotState, String prefix) {
        super(context, request, item, listener, slotState, prefix);
    }

    /**
     * Needs an Activity because the banner view is built with one; without it the load fails at
     * once through onLoadFailed, and a toast is shown only when the app config enables toasts.
     */
    @Override
    public void loadSdkAd() {
        long startTime = System.currentTimeMillis();
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(logTag, message);
            onLoadFailed(message);
            if (AppBootstrap.getConfig().isToastEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag + " " + message, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075353L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The SDK calls these methods after loadAD; each one reaches the outer instance through
        // the static accessors below instead of reading fields directly.
        UnifiedBannerADListener bannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                // The price and its level are recorded before onAdLoaded is sent, so the bid is
                // already in place when the listener is notified.
                onBidPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                // The extras come from the SDK view's own getExtraInfo, not from this class's
                // getExtraInfo override.
                handleExtras(bannerView.getExtraInfo());
                // The listener may be null; the check and the call read the same field through two
                // different accessors.
                if (null != getLoadCallbackRef(BannerAdLoader.this)) {
                    getLoadCallback(BannerAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075352L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                LogUtil.info(getLogTag(BannerAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // Only the first no-ad report is acted on: buildAndLoad runs with an empty id, 0
                // and 3, then onLoadFailed runs twice, first with null and then with the error
                // text, and only after that is the flag set.
                if (!isAdFailed(BannerAdLoader.this)) {
                    buildAndLoad("", 0, 3);
                    resetAdState(BannerAdLoader.this);
                    // For error code 5004 with message m, the text passed on is 5004, then a
                    // decoded separator, then m.
                    notifyFailure(BannerAdLoader.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    // The flag is set after both notifications, so a re-entrant onNoAD during them
                    // would still pass the guard.
                    setAdFailed(BannerAdLoader.this, true);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075352L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                if (null != getExposureCallbackRef(BannerAdLoader.this)) {
                    getExposureCallback(BannerAdLoader.this).onAdExposed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075352L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                if (null != getCloseCallbackRef(BannerAdLoader.this)) {
                    getCloseCallback(BannerAdLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075352L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                if (null != getClickCallbackRef(BannerAdLoader.this)) {
                    getClickCallback(BannerAdLoader.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075352L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app produces no call to the listener.
            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075352L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" alike, so either one selects the three-argument
        // constructor; otherwise the five-argument form passes null as its fourth argument and
        // posId last.
        if (TextUtils.isEmpty(posId)) {
            bannerView = new UnifiedBannerView(activity, placementId, bannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, placementId, bannerADListener, null, posId);
        }
        // A refresh interval of 0 turns off the SDK's automatic rotation of the banner.
        bannerView.setRefresh(0);
        // Returns before any result is known; the outcome arrives later through the listener
        // above.
        bannerView.loadAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the SDK a win notice with the inherited priceCents; does nothing if no banner view was
     * ever created.
     */
    @Override
    public void onAdLoaded2() {
        long startTime = System.currentTimeMillis();
        if (bannerView != null) {
            bannerView.sendWinNotification(priceCents);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any failure inside extractExtraJson, such as a missing field, a null link or a wrong type,
     * reaches the caller as a Throwable.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extraJson = extractExtraJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    /**
     * Base cleanup runs first, then the log line, then the SDK view is destroyed if it exists; the
     * field keeps its reference afterwards.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The activity argument is not used; the view goes into the container held by slotState, and
     * nothing happens when either the state or the container is null.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (bannerView != null) {
            SlotState slotState = this.slotState;
            // Adding only when the view has no parent stops repeated showAd calls from adding it
            // twice, which Android's addView would reject with an IllegalStateException.
            if (slotState != null && slotState.getContainer() != null && bannerView.getParent() == null) {
                this.slotState.getContainer().addView(bannerView);
                // Runs in the same branch as addView, so one watcher is registered for each time
                // the view is attached.
                ViewRemoveWatcher.watchViewRemoval(this.slotState.getContainer(), bannerView, this::destroy);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports ready, whether or not a banner has loaded.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // Walks the banner view's internal SDK objects by reflection to reach a JSON object.
    public JSONObject extractExtraJson() throws Throwable {
        // Each step reads one named field, and the class passed with it is the one that declares
        // that field, so some steps use the runtime type's superclass or its superclass's
        // superclass. A null at any step throws NullPointerException on the next getClass call,
        // and a final value that is not a JSONObject throws ClassCastException; both reach the
        // caller.
        long startTime = System.currentTimeMillis();
        // Requires bannerView; if this is called before loadSdkAd has created it, the first
        // getClass call throws NullPointerException.
        Object managerObj = ReflectionUtils.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object loaderObj = ReflectionUtils.getFieldValue(managerObj, managerObj.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object unActObj = ReflectionUtils.getFieldValue(loaderObj, loaderObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfoObj = ReflectionUtils.getFieldValue(unActObj, unActObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object responseObj = ReflectionUtils.getFieldValue(adInfoObj, adInfoObj.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        responseObj = ReflectionUtils.getFieldValue(responseObj, responseObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        responseObj = ReflectionUtils.getFieldValue(responseObj, responseObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        responseObj = ReflectionUtils.getFieldValue(responseObj, responseObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        responseObj = ReflectionUtils.getFieldValue(responseObj, responseObj.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extraJson = (JSONObject) ReflectionUtils.getFieldValue(responseObj, responseObj.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    /**
     * Sends a loss notice with the winning price, 1 as the second argument and the winner's id,
     * and skips it when no banner view exists. The log line joins the source placement id, this
     * loader's placementId, the winner and the price.
     */
    @Override
    public void reportBidResult(String winnerADNID, int price) {
        long startTime = System.currentTimeMillis();
        if (bannerView != null) {
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerADNID + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            bannerView.sendLossNotification(price, 1, winnerADNID);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static accessors from here down take the instance as an argument, so the anonymous
     * listener in loadSdkAd can read and write this loader's state through them.
     */
    public static boolean isAdFailed(BannerAdLoader bannerAd) {
        long startTime = System.currentTimeMillis();
        boolean failed = bannerAd.adFailed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return failed;
    }

    /**
     * Returns the value it stored, so a caller can use the call inline.
     */
    public static boolean setAdFailed(BannerAdLoader bannerAd, boolean isFailed) {
        long startTime = System.currentTimeMillis();
        bannerAd.adFailed = isFailed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isFailed;
    }

    public static void notifyFailure(BannerAdLoader bannerAd, String message) {
        long startTime = System.currentTimeMillis();
        bannerAd.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls onLoadFailed with null; in onNoAD this runs just before notifyFailure passes on the
     * real error text.
     */
    public static void resetAdState(BannerAdLoader bannerAd) {
        long startTime = System.currentTimeMillis();
        bannerAd.onLoadFailed(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field as it is, which is null before loadSdkAd has created the view.
     */
    public static UnifiedBannerView getBannerView(BannerAdLoader bannerAd) {
        long startTime = System.currentTimeMillis();
        UnifiedBannerView view = bannerAd.bannerView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Each callback accessor below, Ref or not, returns the same inherited listener field; the Ref
     * forms serve the null checks and the plain forms make the calls.
     */
    public static AdListener2 getCloseCallback(BannerAdLoader bannerAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = bannerAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getExposureCallback(BannerAdLoader bannerAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = bannerAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited logTag that onNoAD uses for its log line.
     */
    public static String getLogTag(BannerAdLoader bannerAd) {
        long startTime = System.currentTimeMillis();
        String tag = bannerAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getLoadCallback(BannerAdLoader bannerAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = bannerAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickCallback(BannerAdLoader bannerAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = bannerAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getLoadCallbackRef(BannerAdLoader bannerAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = bannerAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getExposureCallbackRef(BannerAdLoader bannerAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = bannerAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getCloseCallbackRef(BannerAdLoader bannerAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = bannerAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickCallbackRef(BannerAdLoader bannerAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = bannerAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

}
