/*
 * Coordinates loading of a primary ad and an optional backup ad into one container, reports a
 * single outcome to a FallbackListener, and shows whichever loaded ad is chosen. load() builds an
 * internal AdListener that both ads' callbacks feed, then starts each ad. startLoad() posts a tick
 * just before the computed delay and a load timeout at the configured delay, both on a main-thread
 * handler. Shared atomic flags record which ad loaded or failed, and the lock keeps the loaded
 * report and the timeout expiry from both being delivered. show() picks the ad to display and
 * schedules its expiry on a second handler, while destroy() clears both handlers and releases both
 * ads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdLoadController3 {

    public final String string = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds the two settings read from the JSON keys named in the JSONField annotations.
     */
    public static class AdConfig {

        @JSONField(name = "timeout")
        public int timeoutSeconds;

        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * String.split treats the decoded separator as a regular expression; an unset userGroup
         * yields null rather than an empty array.
         */
        public String[] splitUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Ad listener interface
     */
    public interface AdListener {
        void onAdLoaded();

        void onAdFailed(String errorMessage);

        void onAdClicked();

        void onAdRefreshed(boolean isLiveAd);

        void onAdVisibilityChanged(boolean isLiveAd);

        void onAdHidden();

        void onAdShown();

        void onPrimaryVisibility(boolean visible);
    }

    /**
     * Stays -1 until the first call to getTimeoutSeconds, so the remote value is read once per
     * instance.
     */
    private int cachedTimeout = -1;

    /**
     * Whole seconds recorded by the tick or the timeout; it starts at -1, which keeps the backup's
     * loaded check false until one of them runs.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);

    /**
     * Integer division drops the remainder, so 3500 ms gives 3 and anything under 1000 ms gives 0.
     */
    public int getTimeoutSeconds() {
        if (cachedTimeout == -1) {
            cachedTimeout = RemoteConfig.getInstance().getDelayMillis() / 1000;
        }
        return cachedTimeout;
    }

    /**
     * Set once the loaded outcome has gone to the fallback listener; onTimeout checks it so expiry
     * is not reported as well.
     */
    private final AtomicBoolean timedOut = new AtomicBoolean(false);

    /**
     * Listener for fallback events
     */
    public interface FallbackListener {
        void onAdLoaded();

        void onAdExpired();

        void onFallbackRequested();

        void onVisibilityChanged(boolean isLiveAd);

        void onAdShown();

        void onAdDismissed();

    }

    /**
     * Every call site checks this listener for null when it fires, so it may be set before or
     * after load.
     */
    public void setFallbackListener(FallbackListener listener) {
        this.fallbackListener = listener;
    }

    private FallbackListener fallbackListener;
    /**
     * Carries only the tick and load timeout from startLoad, so cancelTimeout can clear it without
     * touching the show expiry.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    private AdComponent primaryAd;
    private AdComponent backupAd;
    private AdListener adListener;
    /**
     * Carries the expiry posted by show; destroy and several primary ad callbacks clear it.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);
    private final AtomicBoolean hasBackup = new AtomicBoolean(false);
    /**
     * Set by the primary ad's failure callback, while primaryFailed is set by the backup's; the
     * internal onAdFailed reads them by these names.
     */
    private final AtomicBoolean backupFailed = new AtomicBoolean(false);
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    /**
     * Set when the load timeout fires first; after that, the internal onAdLoaded ignores any late
     * load.
     */
    private final AtomicBoolean secondaryReady = new AtomicBoolean(false);
    private final Object lock = new Object();
    /**
     * True when load received a non-empty second ad unit; it decides whether a failure must wait
     * for both ads.
     */
    private final AtomicBoolean hasSecondary = new AtomicBoolean(false);

    /**
     * Runs 10 ms before the computed delay and records s in seconds, so 3000 becomes 3. A backup
     * that loads later then passes its 3000 >= 3000 check, and a backup already loaded is reported
     * now.
     */
    private void onElapsedTick(int s) {

        String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{});

        this.elapsedSeconds.set(s / 1000);

        if (this.hasBackup.get()) {
            this.adListener.onAdLoaded();
        }
    }

    /**
     * Runs at the full remote delay. Under the lock, if nothing has been reported yet, it marks
     * secondaryReady so later loads are dropped, then tells the listener the wait expired.
     */
    private void onTimeout(int timeout) {

        this.elapsedSeconds.set(timeout / 1000);

        String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});

        synchronized (this.lock) {
            if (!this.timedOut.get()) {
                this.secondaryReady.set(true);

                String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});

                if (this.fallbackListener != null) {
                    this.fallbackListener.onAdExpired();
                }
            }
        }
    }

    private AdComponent activeAd;

    /**
     * Posted by show after the chosen ad is displayed; it expires whichever ad show last selected.
     */
    private void onBackupTimeout(int timeout) {
        String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout + StringDecoder.decode(new byte[]{}, new byte[]{});

        if (this.activeAd != null) {
            this.activeAd.expire();
        }
    }

    /**
     * Load the primary ad
     */
    private void loadPrimaryAd(Context activity, String adUnit, ViewGroup adContainer, @NonNull AdListener callback) {

        AdRequest admobRequest = new AdRequest();
        admobRequest.setContext(activity);
        admobRequest.setPlacementId(adUnit);
        admobRequest.setContainer(adContainer);
        admobRequest.setPreload(true);
        admobRequest.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A primary load is reported at once with no elapsed-time check. Show failure, load
        // failure, video finish, skip and close each cancel the pending show expiry before
        // forwarding.
        this.primaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(admobRequest, new AdTimingListener() {
            @Override
            public void onAdLoaded() {
                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});

                primaryLoaded.set(true);
                callback.onAdLoaded();
            }

            @Override
            public void onAdShowFailed(NamedCode adapterErrorInfo) {
                super.onAdShowFailed(adapterErrorInfo);

                // The show failed, so the expiry posted by show is dropped and the failure is
                // forwarded as the ad being hidden.
                delayHandler.removeCallbacksAndMessages(null);

                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                String string2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterErrorInfo.getName() + StringDecoder.decode(new byte[]{}, new byte[]{});

                callback.onAdHidden();
            }

            @Override
            public void onAdFailed(String errorMessage) {
                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                String string2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;

                delayHandler.removeCallbacksAndMessages(null);

                // The internal onAdFailed treats this flag as the primary's failure; with no
                // second unit it alone triggers the fallback.
                backupFailed.set(true);
                callback.onAdFailed(errorMessage);
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});

                callback.onAdShown();
            }

            @Override
            public void onVideoFinish() {
                delayHandler.removeCallbacksAndMessages(null);
                callback.onAdRefreshed(isLiveAd());
            }

            @Override
            public void onSkippedVideo() {
                delayHandler.removeCallbacksAndMessages(null);
                callback.onAdVisibilityChanged(isLiveAd());
            }

            @Override
            public void onAdClosed() {
                delayHandler.removeCallbacksAndMessages(null);
                callback.onPrimaryVisibility(isLiveAd());
            }

            // Asks the ad provider whether the loaded ad's platform is a live source; this is
            // false when the ad or its info is missing.
            private boolean isLiveAd() {
                return primaryAd != null && primaryAd.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isLiveAdSource(primaryAd.getAdInfo().getPlatform());
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }
        });

        String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnit + StringDecoder.decode(new byte[]{}, new byte[]{});

        // The load starts only after primaryAd is assigned, so isLiveAd can see the ad even if
        // callbacks arrive during load().
        startAd(primaryAd);
    }

    /**
     * Load the backup ad
     */
    private void loadBackupAd(Context activity, String adUnit, ViewGroup ViewGroup, AdListener callback) {

        AdRequest admobRequest = new AdRequest();
        admobRequest.setContext(activity);
        admobRequest.setPlacementId(adUnit);
        admobRequest.setContainer(ViewGroup);
        admobRequest.setPreload(true);
        admobRequest.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.backupAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(admobRequest, new AdTimingListener() {
            @Override
            public void onAdLoaded() {
                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});

                // Set even when the load is not reported yet, so onElapsedTick and show can find
                // the backup later.
                hasBackup.set(true);

                // Only report once the elapsed wait has reached the configured delay
                if (elapsedSeconds.get() * 1000 >= computeDelay()) {
                    // Before the tick, elapsedSeconds is -1, so -1000 stays below any positive
                    // delay and the tick reports the load instead. After a 3000 ms tick, the check
                    // is 3000 >= 3000.
                    callback.onAdLoaded();
                }

            }

            @Override
            public void onAdFailed(String reason) {

                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                String string2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;

                // The internal onAdFailed needs this flag and backupFailed both set before it asks
                // for the fallback.
                primaryFailed.set(true);

                callback.onAdFailed(reason);
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});

                callback.onAdShown();
            }

            // Unlike the primary callbacks, these backup callbacks forward without clearing the
            // show expiry.
            @Override
            public void onVideoFinish() {
                callback.onAdRefreshed(isLiveAd());
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                callback.onPrimaryVisibility(isLiveAd());
            }

            @Override
            public void onSkippedVideo() {
                callback.onAdVisibilityChanged(isLiveAd());
            }

            private boolean isLiveAd() {
                return backupAd != null && backupAd.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isLiveAdSource(backupAd.getAdInfo().getPlatform());
            }
        });

        String string3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnit;
        // As with the primary, the ad is started only after backupAd is assigned.
        startAd(backupAd);
    }

    private void startAd(AdComponent ad) {
        ad.load();
    }

    /**
     * Returns the smaller of the delay rounded down to whole seconds and the raw delay. For
     * example, 3500 gives min(3000, 3500) = 3000, and 800 gives 0, so startLoad posts no tick.
     */
    private int computeDelay() {
        int ms = getTimeoutSeconds() * 1000;
        int delay = RemoteConfig.getInstance().getDelayMillis();
        return ms >= delay ? delay : ms;
    }

    public void startLoad() {

        // Clears any tick or timeout left by an earlier call so repeated starts do not stack.
        cancelTimeout();

        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        int delay = RemoteConfig.getInstance().getDelayMillis();

        int timeout = computeDelay();
        if (timeout > 0) {

            // The tick fires 10 ms early, for example at 2990 ms for 3000. A delay under 10 ms
            // gives a negative value, which Handler runs as soon as possible.
            int timeoutTrigger = timeout - 10;
            this.timeoutHandler.postDelayed(() -> {
                onElapsedTick(timeout);
            }, timeoutTrigger);
        }

        // Schedule the overall load timeout
        this.timeoutHandler.postDelayed(() -> {
            // Uses the raw delay, for example 3500 ms, so it comes after the tick; it is posted
            // even when the delay is 0.
            onTimeout(delay);

        }, delay);
    }

    /**
     * Destroy ads to free resources; the pending load timeout and post-show expiry go with them
     */
    public void destroy() {
        // Removes the pending tick and timeout, then the show expiry, before the ads are released.
        cancelTimeout();
        this.delayHandler.removeCallbacksAndMessages(null);

        if (this.primaryAd != null) {
            this.primaryAd.destroy();
            this.primaryAd = null;
        }

        if (this.backupAd != null) {
            this.backupAd.destroy();
            this.backupAd = null;
        }
    }

    /**
     * Load ad - auto check conditions and load primary & backup ads
     */
    public void load(@NonNull Context context, @NonNull String adUnitId, @Nullable String adUnitId2, @NonNull ViewGroup adContainer) {

        // A fresh internal listener is built on each load, and both ads' callbacks forward to it.
        this.adListener = new AdListener() {

            public boolean clicked = false;

            private void notifyVisibility(boolean isLiveAd) {

                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});

                if (fallbackListener != null) {
                    fallbackListener.onVisibilityChanged(isLiveAd);
                }
            }

            @Override
            public void onAdLoaded() {

                // Shares the lock with onTimeout, so only one of loaded or expired reaches the
                // fallback listener.
                synchronized (lock) {
                    if (!secondaryReady.get()) {
                        // Dropping the tick and timeout here stops onTimeout from running after a
                        // load has been accepted.
                        cancelTimeout();

                        if ((fallbackListener != null && !timedOut.get())) {
                            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String string2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                            fallbackListener.onAdLoaded();

                            // Set after reporting so a second load, such as the backup reported by
                            // the tick after the primary, is not reported twice.
                            timedOut.set(true);
                        }
                    }
                }
            }

            @Override
            public void onAdFailed(String error) {

                // With a backup, the fallback is requested only after both flags are set.
                // Otherwise, if either ad has loaded, that load is reported; this path does not
                // check timedOut or secondaryReady.
                if (hasSecondary.get()) {

                    if (backupFailed.get() && primaryFailed.get()) {
                        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String string2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                        cancelTimeout();
                        if (fallbackListener != null) {
                            fallbackListener.onFallbackRequested();
                        }
                    } else {
                        if (primaryLoaded.get() || hasBackup.get()) {

                            cancelTimeout();
                            if (fallbackListener != null) {
                                fallbackListener.onAdLoaded();
                            }
                        }
                    }
                } else {

                    // Without a backup, the primary's failure sets backupFailed, so one failure is
                    // enough to request the fallback.
                    if (backupFailed.get()) {
                        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String string2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                        cancelTimeout();
                        if (fallbackListener != null) {
                            fallbackListener.onFallbackRequested();
                        }
                    }
                }
            }

            @Override
            public void onAdClicked() {
                this.clicked = true;
            }

            @Override
            public void onAdShown() {
                if (fallbackListener != null) {
                    fallbackListener.onAdShown();
                }
            }

            @Override
            public void onAdVisibilityChanged(boolean isLiveAd) {
                this.notifyVisibility(isLiveAd);
            }

            @Override
            public void onPrimaryVisibility(boolean isLiveAd) {
                this.notifyVisibility(isLiveAd);
            }

            @Override
            public void onAdHidden() {
                String string3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                String string4 = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (fallbackListener != null) {
                    fallbackListener.onAdDismissed();
                }
            }

            @Override
            public void onAdRefreshed(boolean isLiveAd) {
                this.notifyVisibility(isLiveAd);
            }
        };

        // A second ad unit enables the backup ad
        if (!TextUtils.isEmpty(adUnitId2)) {
            this.hasSecondary.set(true);
        }

        // The primary starts before the backup, and both use the same container and listener.
        this.loadPrimaryAd(context, adUnitId, adContainer, this.adListener);

        if (this.hasSecondary.get()) {
            this.loadBackupAd(context, adUnitId2, adContainer, this.adListener);
        }
    }

    /**
     * Removes everything on timeoutHandler, which means both the tick and the load timeout.
     */
    public void cancelTimeout() {
        this.timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Show ad - when both ads are loaded, the one with the higher eCPM is shown.
     */
    public void show(Activity activity) {

        // The choice is reset on each call, so a previous selection never carries over.
        this.activeAd = null;
        if (primaryLoaded.get()) {
            this.activeAd = primaryAd;
        }

        if (this.hasBackup.get()) {

            if (this.activeAd == null) {

                this.activeAd = this.backupAd;
                String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.computeDelay() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {

                // Both ads loaded - pick the higher eCPM
                double admobSpend = this.activeAd.getAdInfo().getEcpm();
                // The backup replaces the primary only with a strictly higher eCPM; for example,
                // 1.2 against 1.5 picks the backup, and a tie keeps the primary.
                double appsflyerSpend = this.backupAd.getAdInfo().getEcpm();

                String string4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + admobSpend + StringDecoder.decode(new byte[]{}, new byte[]{}) + appsflyerSpend;

                if (appsflyerSpend > admobSpend) {
                    this.activeAd = this.backupAd;
                    String string5 = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }

        if (this.activeAd != null) {

            this.activeAd.show(activity);

            String adUnit = this.activeAd.getRequest() != null ? this.activeAd.getRequest().getPlacementId() : "";
            String string6 = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnit;
            // A value of -1 means no expiry is scheduled for the shown ad.
            int validInterval = RemoteConfig.getInstance().getCachedInterval();
            if (validInterval != -1) {
                // Expire the shown ad after validInterval seconds
                this.delayHandler.removeCallbacksAndMessages(null);
                // Any earlier expiry is cleared first, so only the latest shown ad expires. The
                // 1000L multiplier keeps the milliseconds in long, so 60 becomes 60000.
                this.delayHandler.postDelayed(() -> {
                    onBackupTimeout(validInterval);

                }, validInterval * 1000L);
            } else {

                String string7 = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // Nothing has loaded, so no ad is shown and any earlier expiry is dropped.
            this.delayHandler.removeCallbacksAndMessages(null);

            String string8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * This is null before show runs or when show found no loaded ad.
     */
    public AdComponent getActiveAd() {
        return activeAd;
    }

}
