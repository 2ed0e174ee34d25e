/*
 * Wraps an SDK splash ad as a bidding ad source. loadSdkAd builds a SplashAD with a callback
 * listener and only fetches it. The listener turns SDK callbacks into base-class hooks and calls
 * on the shared AdListener2. showAd later renders the fetched ad into the slot's container, and
 * the bid outcome goes back to the SDK as a win notice (onAdLoaded2) or a loss notice
 * (reportBidResult). splashAd is created only in loadSdkAd, so showAd needs loadSdkAd to have run
 * first, while the notice methods do nothing until then.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdController extends BaseBiddingAd {
    private SplashAD splashAd;
    /**
     * Cleared when the SDK reports no ad; nothing in this class sets it to true.
     */
    private boolean fetching;
    /**
     * Set through setAdLoaded once the SDK reports a load, and read in onNoAD to choose which
     * failure path to take.
     */
    private boolean adLoaded;
    /**
     * Nothing in this class resets it, so each controller instance sends at most one tick
     * notification.
     */
    private boolean tickHandled;

    public SplashAdController(Context context, AbstractAdLoader2 abstractAdLoader2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, SlotState slotState, String tag) {
        super(context, abstractAdLoader2, positionConfigItem, adListener2, slotState, tag);
    }

    @Override
    public void loadSdkAd() {
        // Each callback that notifies first null-checks the listener field through a Ref getter,
        // then calls it through the matching getter, which returns the same field.
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADClicked() {
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerRef() != null) {
                    getClickListener().onAdClicked();
                }
            }

            @Override
            public void onADDismissed() {
                LogUtil.info(getDismissTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerRef() != null) {
                    getCloseListener().onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                LogUtil.info(getExposureTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // The price is reported from the SDK's eCPM and eCPM level before the ad is marked
                // loaded and before the load listener fires, so the bid value is already set when
                // the listener runs.
                onBidPrice(getSplashAd().getECPM(), getSplashAd().getECPMLevel());
                setAdLoaded(true);
                // Passes the SDK object's own getExtraInfo result, not this class's reflective
                // getExtraInfo.
                handleExtras(getSplashAd().getExtraInfo());
                if (getLoadListenerRef() != null) {
                    getLoadListener().onAdLoaded();
                }
            }

            @Override
            public void onADPresent() {
                LogUtil.info(getPresentTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPresentListenerRef() != null) {
                    getPresentListener().onAdShowed();
                }
            }

            // With ticks at 1500, 1000, 800 and 300 ms, 800 is the first value at or under 900, so
            // it triggers; the flag then blocks 300.
            @Override
            public void onADTick(long millisUntilFinished) {
                // Notify the listener once when the countdown is about to end
                if (millisUntilFinished <= 900L && getTickListenerRef() != null && !isTickHandled()) {
                    LogUtil.info(getTickTag(), StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                    getTickListener().onAdTick();
                    setTickHandled(true);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                int code;
                String message;

                // A null error falls back to code 500 and an empty message.
                if (adError != null) {
                    code = adError.getErrorCode();
                    message = adError.getErrorMsg();
                } else {
                    code = 500;
                    message = "";
                }

                LogUtil.error(getFailTag(), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                setFetching(false);

                // When adLoaded is true, the code is passed to onLoadFailed(int, String), and
                // reportFailure routes the message to onShowFailed. Otherwise the code calls
                // buildAndLoad, then onLoadFailed(String) with the message through
                // handleLoadError, then onLoadFailed(null) through scheduleRetry.
                if (isAdLoaded()) {
                    onLoadFailed(code, message);
                    reportFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                } else {
                    buildAndLoad("", 0, 3);
                    handleLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    scheduleRetry();
                }
            }
        };

        // A null or empty posId selects the constructor without it; both branches pass the same
        // listener and the value 5000.
        boolean noPosId = TextUtils.isEmpty(posId);
        if (noPosId) {
            this.splashAd = new SplashAD(getActivity(), placementId, listener, 5000);
        } else {
            this.splashAd = new SplashAD(getActivity(), placementId, listener, 5000, posId);
        }
        // The ad is fetched without being displayed; display happens only in showAdIfReady.
        this.splashAd.fetchAdOnly();
    }

    /**
     * Sends the base-class priceCents as a win notice; does nothing if loadSdkAd never created
     * splashAd.
     */
    @Override
    public void onAdLoaded2() {
        if (this.splashAd != null) {
            this.splashAd.sendWinNotification(priceCents);
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        return extractExtraInfo();
    }

    @Override
    public void showAd(Activity activity) {
        showAdIfReady(activity);
    }

    /**
     * Ready means slotState and its container exist, the container is attached to a window, and
     * the activity is non-null and not finishing. Otherwise the method reports a load failure with
     * code -500 and also a show failure. splashAd is used without a null check.
     */
    private void showAdIfReady(Activity activity) {
        boolean hasSlot = this.slotState != null && this.slotState.getContainer() != null;
        boolean activityValid = activity != null && !activity.isFinishing();
        boolean ready = hasSlot && this.slotState.getContainer().isAttachedToWindow() && activityValid;
        LogUtil.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ready);

        if (ready) {
            this.splashAd.showAd(this.slotState.getContainer());
        } else {
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyFailure(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBidResult(String reason, int priceCents) {
        if (this.splashAd != null) {
            LogUtil.debugSegmented(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCents);
            this.splashAd.sendLossNotification(priceCents, 1, reason);
        }
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public boolean supportsWinNotice() {
        return true;
    }

    // Reads the extra info JSON through a chain of private fields of the SDK ad object
    public JSONObject extractExtraInfo() throws Throwable {
        // Walks five objects through named fields. The walk starts at the class two levels above
        // splashAd's class and reads the last field from the superclass of the fifth object's
        // class. A null at any step throws on getClass(), and a final value that is not a
        // JSONObject throws ClassCastException.
        Object firstField = ReflectionUtils.getFieldValue(this.splashAd, this.splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object secondField = ReflectionUtils.getFieldValue(firstField, firstField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object thirdField = ReflectionUtils.getFieldValue(secondField, secondField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourthField = ReflectionUtils.getFieldValue(thirdField, thirdField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fifthField = ReflectionUtils.getFieldValue(fourthField, fourthField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object extraInfo = ReflectionUtils.getFieldValue(fifthField, fifthField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) extraInfo;
    }

    private boolean isTickHandled() {
        return tickHandled;
    }

    private void setTickHandled(boolean tickHandled) {
        this.tickHandled = tickHandled;
    }

    private String getFailTag() {
        return logTag;
    }

    private String getPresentTag() {
        return logTag;
    }

    /**
     * All the listener getters in this class return the same listener field, and all the tag
     * getters return logTag.
     */
    private AdListener2 getClickListenerRef() {
        return listener;
    }

    private boolean isAdLoaded() {
        return adLoaded;
    }

    private AdListener2 getPresentListenerRef() {
        return listener;
    }

    private AdListener2 getPresentListener() {
        return listener;
    }

    /**
     * Routes to the two-argument onLoadFailed.
     */
    private void notifyFailure(int code, String message) {
        onLoadFailed(code, message);
    }

    private String getTickTag() {
        return logTag;
    }

    private String getExposureTag() {
        return logTag;
    }

    /**
     * Despite the name, the message goes to onShowFailed.
     */
    private void reportFailure(String msg) {
        onShowFailed(msg);
    }

    /**
     * Calls the one-argument onLoadFailed with null; handleLoadError uses the same overload with a
     * message.
     */
    private void scheduleRetry() {
        onLoadFailed(null);
    }

    private void setFetching(boolean value) {
        fetching = value;
    }

    private String getDismissTag() {
        return logTag;
    }

    /**
     * Keeps the local flag and the base class's loadSucceeded in step.
     */
    private void setAdLoaded(boolean value) {
        adLoaded = value;
        loadSucceeded = value;
    }

    private AdListener2 getTickListenerRef() {
        return listener;
    }

    private AdListener2 getCloseListenerRef() {
        return listener;
    }

    private SplashAD getSplashAd() {
        return splashAd;
    }

    private AdListener2 getLoadListenerRef() {
        return listener;
    }

    private AdListener2 getClickListener() {
        return listener;
    }

    private AdListener2 getCloseListener() {
        return listener;
    }

    private void handleLoadError(String msg) {
        onLoadFailed(msg);
    }

    private AdListener2 getTickListener() {
        return listener;
    }

    private AdListener2 getLoadListener() {
        return listener;
    }
}
