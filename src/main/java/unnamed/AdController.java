/*
 * Wraps one AdSlot3 ad slot behind a single controller and relays the slot's callbacks to outside
 * listeners. The full constructor builds an internal AdErrorListener and hands it to the new
 * AdSlot3, so most events the slot reports reach the optional single listener first and then each
 * listener added through addListener. loadAd and loadAdWithPreload record which of them started
 * the request and pass the controller to AdCacheManager3. Only when the manager answers false do
 * they post beginLoad or resetForRetry to the UI thread. Most other public methods forward
 * straight to the slot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdController {

    /**
     * Owned by this controller and created last in the full constructor. The internal relay reads
     * it only when a callback fires.
     */
    private final AdSlot3 loader;
    /**
     * Extra listeners, called in insertion order. Duplicates are kept, so a listener added twice
     * is called twice per event. The copy-on-write list lets a callback add listeners while a
     * dispatch loop is running, because that loop iterates the snapshot taken when it started.
     */
    private final List<AdErrorListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * A single replaceable listener, which may be null. For each relayed event it is notified
     * before the list. The relay reads this field at every event, so a setListener swap applies
     * from the next event on.
     */
    private AdErrorListener listener;
    /** 本次加载是否由 loadAdWithPreload() 发起 */
    private boolean preloadEnabled = false;

    /**
     * Chains to the full constructor with a fresh default SlotState and no single listener.
     */
    public AdController(Context context, @NonNull StringHolder stringHolder) {
        this(context, stringHolder, new SlotState(), null);
    }

    /**
     * Same as above, but with a caller-supplied SlotState.
     */
    public AdController(Context context, @NonNull StringHolder stringHolder, SlotState slotState) {
        this(context, stringHolder, slotState, null);
    }

    /**
     * The listener is stored before the relay is built, and the slot is created last so that its
     * callbacks route back through this controller.
     */
    public AdController(Context context, @NonNull StringHolder stringHolder, SlotState slotState, AdErrorListener listener) {
        this.listener = listener;
        // For each relayed event, the single listener (if set) runs first and then each added
        // listener in order. An exception thrown by any one of them stops the listeners after it.
        AdErrorListener internalListener = new AdErrorListener() {

            @Override
            public void onAdFailed(String msg) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (AdController.this.listener != null) {
                    AdController.this.listener.onAdFailed(msg);
                }
                for (AdErrorListener adErrorListener : listeners) {
                    adErrorListener.onAdFailed(msg);
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (AdController.this.listener != null) {
                    AdController.this.listener.onAdLoaded();
                }
                for (AdErrorListener adErrorListener : listeners) {
                    adErrorListener.onAdLoaded();
                }
            }

            @Override
            public void onAdClicked() {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onAdClicked();
                }
                for (AdErrorListener adErrorListener : listeners) {
                    adErrorListener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onAdClosed();
                }
                for (AdErrorListener adErrorListener : listeners) {
                    adErrorListener.onAdClosed();
                }
            }

            @Override
            public void onAdShowed() {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onAdShowed();
                }
                for (AdErrorListener adErrorListener : listeners) {
                    adErrorListener.onAdShowed();
                }
            }

            @Override
            public void onRewardFinish() {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onRewardFinish();
                }
                for (AdErrorListener adErrorListener : listeners) {
                    adErrorListener.onRewardFinish();
                }
            }

            @Override
            public void onVideoFinish() {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onVideoFinish();
                }
                for (AdErrorListener adErrorListener : listeners) {
                    adErrorListener.onVideoFinish();
                }
            }

            // onCacheReady, onAdError and onAdExposed are accepted here but are not passed on to
            // any listener.
            @Override
            public void onCacheReady(AdCacheCallback callback) {
            }

            @Override
            public void onAdError(NamedCode e) {
            }

            @Override
            public void onAdExposed() {

            }

            @Override
            public void onStimulateSuccess() {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onStimulateSuccess();
                }
                for (AdErrorListener adErrorListener : listeners) {
                    adErrorListener.onStimulateSuccess();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onSkippedVideo();
                }
                for (AdErrorListener adErrorListener : listeners) {
                    adErrorListener.onSkippedVideo();
                }
            }

            // The error object goes unchanged to the single listener and then to every added
            // listener.
            @Override
            public void onAdShowFailed(NamedCode e) {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onAdShowFailed(e);
                }
                for (AdErrorListener adErrorListener : listeners) {
                    adErrorListener.onAdShowFailed(e);
                }
            }
        };

        loader = new AdSlot3(context, stringHolder, slotState, internalListener);
    }


    /**
     * There is no null or duplicate check, and this class offers no way to remove a listener once
     * added.
     */
    public void addListener(AdErrorListener adErrorListener) {
        listeners.add(adErrorListener);
    }


    /**
     * 询问缓存管理器，结果为 false 时开始加载
     */
    public void loadAd() {
        // Cleared before the controller is handed to the cache manager, so isPreloadEnabled()
        // reports a plain load during that call and after it.
        preloadEnabled = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The manager answers through this callback. True ends the request here. False posts
        // loader.beginLoad to the UI thread, so on this path the load never starts on the calling
        // thread.
        AdCacheManager3.getInstance().loadAd(AdController.this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                if (aBoolean) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    HandlerUtils.runOnUi(loader::beginLoad);
                }
            }
        });
    }

    /**
     * 标记为预加载并询问缓存管理器，结果为 false 时调用 resetForRetry()
     */
    public void loadAdWithPreload() {
        // Set before the handoff, so the manager and any later isPreloadEnabled() caller see a
        // preload request.
        preloadEnabled = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdCacheManager3.getInstance().loadAd(AdController.this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                if (aBoolean) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // On a false answer this path runs resetForRetry instead of beginLoad, also on
                    // the UI thread.
                    HandlerUtils.runOnUi(loader::resetForRetry);
                }
            }
        });
    }

    public void showAd() {
        // Calls beginLoad directly on the caller's thread. It skips the cache manager and leaves
        // preloadEnabled as it was.
        loader.beginLoad();
    }

    /**
     * Replaces rather than adds. Passing null silences only the single listener, and added
     * listeners still receive events.
     */
    public void setListener(AdErrorListener listener) {
        this.listener = listener;
    }

    public String getPlacementId() {
        return loader.getPositionId();
    }

    public AdLoader getAdLoader() {
        return loader.getCurrentLoader();
    }

    public AdRequestConfig getAdInfo() {
        return loader.getAdData();
    }

    public SlotState getConfig() {
        return loader.getAdPosition();
    }

    public void loadAdInActivity(Activity activity, SlotState adPlacementConfig) {
        loader.loadAd(activity, adPlacementConfig);
    }

    public void cancelLoad() {
        loader.updateLoader();
    }

    public void showAdInActivity(Activity activity) {
        // The second argument is always -1 on this path.
        loader.showAd(activity, -1);
    }

    public void pauseAd() {
        loader.showDebugToast();
    }

    public void resumeAd() {
        loader.handleAdClosed();
    }

    public void destroyAd() {
        loader.refreshInBackground();
    }

    public void releaseAd(Activity activity) {
        loader.refreshAd(activity);
    }

    /**
     * Reflects only the most recent of loadAd or loadAdWithPreload, and is false before either is
     * called.
     */
    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }
}
