/*
 * Wraps one ad component, obtained from the shared component manager's ad service, and puts an
 * AdListenerWrapper between that component and the caller's listener. The wrapper forwards every
 * callback, but it also cancels the load timeout and drops a load or failure result that arrives
 * after the timeout has fired. After an ad is shown, it displays any tip or dialog queued by a
 * show method. The handler, the timedOut flag and the pending tip and dialog are state shared by
 * the outer methods and the wrapper. When the debug flag is on and a stored setting matches, the
 * load and show methods skip the real ad and replay listener callbacks after a short delay.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdManager {
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds this manager; the timeout posted to it is the only work these methods remove.
     */
    private Handler handler = new Handler();


    private final AdComponent adProvider;
    private AdListenerWrapper listenerWrapper;
    /**
     * Set only after a timeout has reported a failure; the next real onAdLoaded or onAdFailed
     * clears it and is swallowed instead of forwarded.
     */
    private boolean timedOut = false;

    public class AdListenerWrapper extends AdTimingListener {
        private final AdComponent adProvider;
        private final AdTimingListener delegate;

        public AdListenerWrapper(AdComponent adProvider, AdTimingListener delegate) {
            this.adProvider = adProvider;
            this.delegate = delegate;
        }


        @Override
        public void onAdClicked() {
            super.onAdClicked();
            delegate.onAdClicked();
        }

        @Override
        public void onRewardFinish() {
            super.onRewardFinish();
            delegate.onRewardFinish();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            delegate.onAdClosed();
        }

        @Override
        public void onAdShowFailed(NamedCode errorInfo) {
            super.onAdShowFailed(errorInfo);
            delegate.onAdShowFailed(errorInfo);
        }

        @Override
        public void onSkippedVideo() {
            super.onSkippedVideo();
            delegate.onSkippedVideo();
        }

        @Override
        public void onStimulateSuccess() {
            super.onStimulateSuccess();
            delegate.onStimulateSuccess();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Cancels the pending timeout first; for example, with a 5000 ms timeout and a load at
            // 3000 ms, timedOut is still false here, so the delegate hears the load.
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut = false;
                return;
            }

            delegate.onAdLoaded();
        }

        @Override
        public void onVideoFinish() {
            super.onVideoFinish();
            delegate.onVideoFinish();
        }

        @Override
        public void onAdExposed() {
            super.onAdExposed();
            delegate.onAdExposed();
        }

        @Override
        public void onAdShowed() {
            super.onAdShowed();

            if (adProvider.getRequest() != null) {
                adProvider.getRequest().getContext();
            }

            // A queued tip wins over a queued dialog, and only one of them is shown per showing.
            // Each is cleared even when no top activity exists, so it is never shown later.
            if (!TextUtils.isEmpty(pendingTip)) {
                Activity act = ActivityUtils.getTopActivity();
                if (act != null) {
                    AdTipView item = new AdTipView(act);
                    item.setup(getRequest().getContext(), pendingTip, null);
                    item.show(getRequest().getContext());
                }
                pendingTip = null;
            } else if (pendingDialog != null) {
                Activity act = ActivityUtils.getTopActivity();
                if (act != null) {
                    new Dialog2(act).show(pendingDialog);
                }
                pendingDialog = null;
            }

            delegate.onAdShowed();
        }

        @Override
        public void onVideoStart() {
            super.onVideoStart();
            delegate.onVideoStart();
        }

        @Override
        public void onAdFailed(String msg) {
            super.onAdFailed(msg);
            // The timeout path also comes through here: onTimeout calls this while timedOut is
            // still false, so the synthetic failure reaches the delegate. After that, timedOut
            // becomes true, and a real result arriving at, say, 7000 ms is dropped.
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut = false;
                return;
            }

            delegate.onAdFailed(msg);
        }
    }

    /**
     * Attaches no listener, so listenerWrapper stays null and the timeout and debug replays have
     * no one to notify until setAdListener is called.
     */
    public AdManager(AdRequest adRequest) {
        this.adProvider = ComponentManager.Companion.getInstance().getAdService().createAd(adRequest);
    }

    public AdManager(AdRequest adRequest, AdTimingListener adEventListener) {
        this.adProvider = ComponentManager.Companion.getInstance().getAdService().createAd(adRequest);
        adProvider.setListener(this.listenerWrapper = new AdListenerWrapper(adProvider, adEventListener));
    }

    public AdManager(Context ctx, String adId, AdTimingListener adEventListener) {
        AdRequest req = new AdRequest();
        req.setContext(ctx);
        req.setPlacementId(adId);

        this.adProvider = ComponentManager.Companion.getInstance().getAdService().createAd(req);
        adProvider.setListener(this.listenerWrapper = new AdListenerWrapper(adProvider, adEventListener));
    }

    public AdManager(Context ctx, String adId, ViewGroup viewGroup, AdTimingListener adEventListener) {
        AdRequest req = new AdRequest();
        req.setContext(ctx);
        req.setPlacementId(adId);
        req.setContainer(viewGroup);

        this.adProvider = ComponentManager.Companion.getInstance().getAdService().createAd(req);
        adProvider.setListener(this.listenerWrapper = new AdListenerWrapper(adProvider, adEventListener));
    }

    /**
     * Builds a separate ad component just to start a load, with no listener attached. When delayMs
     * is zero or negative, it loads at once on the calling thread instead of posting to the main
     * thread.
     */
    public static void preloadDelayed(AdRequest request, int delayMs) {
        if (delayMs > 0) {
            HandlerUtils.postMainDelayed(() ->
                            ComponentManager.Companion.getInstance().getAdService().createAd(request)
                                    .load(),
                    delayMs);
        } else {
            ComponentManager.Companion.getInstance().getAdService().createAd(request).load();
        }
    }

    public boolean isReady() {
        return adProvider.isReady();
    }


    public void loadWithDefaultTimeout() {
        loadWithTimeout(5000);
    }

    /**
     * Replaces the wrapper used by the timeout and debug replays, and attaches it through the
     * request's setListener, not through adProvider.setListener as the constructors do.
     */
    public void setAdListener(AdTimingListener listener2) {
        listenerWrapper = new AdListenerWrapper(adProvider, listener2);

        adProvider.getRequest().setListener(listenerWrapper);
    }

    public AdResult2 getAdResult() {
        return adProvider.getAdInfo();
    }

    /**
     * 展示广告
     */

    public void show() {
        adProvider.show();
    }

    /**
     * Starts a load, and nothing else, only when the app settings allow ads; otherwise it returns
     * without touching the component.
     */
    public void showIfActive() {
        if (!AppSettings.getInstance().shouldShowAd()) {
            return;
        }
        adProvider.load();
    }


    private String pendingTip;

    // 展示广告，展示成功后展示提示条
    public void showWithTip(Activity activity, String tip) {
        // Clears a pending load timeout so that it cannot report a failure while the ad is being
        // shown.
        handler.removeCallbacksAndMessages(null);


        if (DebugConfig.isDebug()
                && MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            // This replay is posted through HandlerUtils, not through the handler field, so later
            // removeCallbacksAndMessages calls on the field do not cancel it.
            HandlerUtils.postMainDelayed(() -> {
                dispatchLoaded();
            }, 1L);
        } else {
            // A duration of -1 and the tip text are queued as a dialog config, which onAdShowed
            // displays once the ad reports it was shown.
            Dialog2.Config variant = new Dialog2.Config();
            variant.duration = -1L;
            variant.message = tip;
            pendingDialog = variant;

            adProvider.show(activity);
        }
    }

    private Dialog2.Config pendingDialog = null;

    public void showWithoutTip(Activity activity) {
        showWithStoredTip(activity, null);
    }

    public void showWithStoredTip(Activity activity, String tip) {
        handler.removeCallbacksAndMessages(null);

        if (DebugConfig.isDebug()
                && MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            HandlerUtils.postMainDelayed(() -> {
                notifyLoadedAndShown();
            }, 1L);
        } else {
            // A null tip, as passed by showWithoutTip, leaves nothing queued, so onAdShowed falls
            // through to any pending dialog.
            pendingTip = tip;

            adProvider.show(activity);
        }
    }


    /**
     * Reports a show immediately followed by a close, so callers see a complete viewing without an
     * ad; it does nothing when no listener was attached.
     */
    private void notifyLoadedAndShown() {
        if (listenerWrapper != null) {
            listenerWrapper.onAdShowed();
            listenerWrapper.onAdClosed();
        }
    }

    /**
     * 暂停广告
     */
    public void pauseAd() {
        adProvider.pause();
    }

    /**
     * 恢复广告
     */
    public void resumeAd() {
        adProvider.resume();
    }

    public AdRequest getRequest() {
        return adProvider.getRequest();
    }

    /**
     * 销毁广告
     */

    public void destroyAd() {
        adProvider.destroy();
    }

    /**
     * Routes the failure through the wrapper before setting timedOut, so the wrapper still
     * forwards it; the flag then swallows the late real result.
     */
    private void onTimeout() {
        if (listenerWrapper != null) {
            listenerWrapper.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timedOut = true;
    }

    /**
     * Resets timedOut and arms a fresh timeout on every real load, so only the most recent call's
     * deadline is live.
     */
    public void loadWithTimeout(long timeOutMiss) {
        handler.removeCallbacksAndMessages(null);

        if (DebugConfig.isDebug()
                && MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            // The debug branch reports a load after 2000 ms regardless of timeOutMiss, and it arms
            // no timeout.
            HandlerUtils.postMainDelayed(() -> {
                dispatchShow();
            }, 2000L);
        } else {
            adProvider.load();
            timedOut = false;

            handler.postDelayed(() -> onTimeout(), timeOutMiss);
        }
    }


    /**
     * Despite its name, it raises onAdLoaded, which also cancels any timeout and respects the
     * timedOut flag.
     */
    private void dispatchShow() {
        if (listenerWrapper != null) {
            listenerWrapper.onAdLoaded();
        }
    }

    private void dispatchLoaded() {
        if (listenerWrapper != null) {
            listenerWrapper.onAdShowed();
            listenerWrapper.onAdClosed();
        }
    }
}
