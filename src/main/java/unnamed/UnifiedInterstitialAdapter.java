/*
 * Adapts a full-screen interstitial SDK ad to the app's bidding ad base class. loadSdkAd builds
 * the SDK ad around an anonymous listener and starts the load. That listener turns SDK callbacks
 * into price reports, a load flag and calls on the app's AdListener2. The interstitialAD field is
 * shared by all methods: onAdLoaded2 and reportBidResult send win or loss notices through it,
 * showAd displays it, and destroy releases it. getExtraInfo reaches the ad's raw JSON by
 * reflection, so it needs a load to have created interstitialAD first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Most methods guard on interstitialAD being non-null, so calls made before a load are silent
 * no-ops rather than crashes; extractAdJson is the exception.
 */
public class UnifiedInterstitialAdapter extends BaseBiddingAd {

    /**
     * Stays null until loadSdkAd gets past its activity check. Each later load replaces it with a
     * new SDK instance, and the old one is not destroyed here.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Adds no setup of its own; context, loader, config, listener, slot state and slot id are all
     * handed to BaseBiddingAd unchanged.
     */
    public UnifiedInterstitialAdapter(Context context, AbstractAdLoader2 adLoader, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener,
                                      SlotState slotState, String slotId) {

        super(context, adLoader, configItem, listener, slotState, slotId);

    }

    @Override
    public void loadSdkAd() {
        long start = System.currentTimeMillis();
        // The SDK constructor needs an Activity, so without one the load fails at once through
        // onLoadFailed and no SDK object is built; interstitialAD keeps whatever value it had.
        if (getActivity() == null){
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(logTag, msg);
            onLoadFailed(msg);
            // The toast is only a debugging aid, shown when the app config enables it;
            // onLoadFailed has already been called either way.
            if (AppBootstrap.getConfig().isToastEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long used = System.currentTimeMillis() - start;
            if (used > 1713165075355L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Built before the SDK object because the constructor takes it. Its callbacks refer to the
        // field interstitialAD, which is assigned by the time the SDK calls back.
        final UnifiedInterstitialADListener gdtADListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                long start = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The ECPM price and level are reported before loadSucceeded is set and before the
                // listener hears of the load. This means the bidding logic already holds a price
                // when onAdLoaded runs.
                onBidPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                // Passes on the SDK's extra info map for the base class to handle; what it keeps
                // is decided there.
                handleExtras(interstitialAD.getExtraInfo());
                loadSucceeded = true;

                // listener is optional throughout; each forward to it is skipped when it is null.
                if (listener != null){
                    listener.onAdLoaded();
                }
                // The media listener is only attached once an ad has been received. Video events
                // therefore start reaching it only after a successful load, and its only forward
                // to the app is video completion.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // A finished video is the only media event passed on to the app; the
                            // other media callbacks below only log.
                            listener.onVideoFinish();
                        }
                        long used = System.currentTimeMillis() - start;
                        if (used > 1713165075354L) {
                            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long start = System.currentTimeMillis();
                        // adError may be null here; in that case only the fixed prefix is logged
                        // and no message or code is appended.
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (
                                    (adError==null)? "" : StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                                )
                        );
                        long used = System.currentTimeMillis() - start;
                        if (used > 1713165075354L) {
                            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long start = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long used = System.currentTimeMillis() - start;
                        if (used > 1713165075354L) {
                            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long start = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long used = System.currentTimeMillis() - start;
                        if (used > 1713165075354L) {
                            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long start = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long used = System.currentTimeMillis() - start;
                        if (used > 1713165075354L) {
                            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long start = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long used = System.currentTimeMillis() - start;
                        if (used > 1713165075354L) {
                            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long start = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long used = System.currentTimeMillis() - start;
                        if (used > 1713165075354L) {
                            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long loadTime) {
                        long start = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadTime);
                        long used = System.currentTimeMillis() - start;
                        if (used > 1713165075354L) {
                            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long start = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long used = System.currentTimeMillis() - start;
                        if (used > 1713165075354L) {
                            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long used = System.currentTimeMillis() - start;
                if (used > 1713165075354L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long start = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long used = System.currentTimeMillis() - start;
                if (used > 1713165075354L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();

                // buildAndLoad runs before the failure is logged and reported, so any follow-up
                // load it starts is already under way when onLoadFailed is called.
                buildAndLoad("", 0, 3);

                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // The failure text is the SDK error code, a separator and the SDK message.
                onLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());

                long used = System.currentTimeMillis() - start;
                if (used > 1713165075354L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long start = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long used = System.currentTimeMillis() - start;
                if (used > 1713165075354L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long start = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An exposure is forwarded as onAdExposed; the SDK's earlier onADOpened only logs.
                if (listener != null) {
                    listener.onAdExposed();
                }
                long used = System.currentTimeMillis() - start;
                if (used > 1713165075354L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long start = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onStimulateSuccess is sent before onAdClosed on every close, without checking
                // whether a video finished. A listener therefore sees the reward signal first.
                if (listener != null) {
                    listener.onStimulateSuccess();
                    listener.onAdClosed();
                }
                long used = System.currentTimeMillis() - start;
                if (used > 1713165075354L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
                long used = System.currentTimeMillis() - start;
                if (used > 1713165075354L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app, render success and render failure are received but produce no log
            // or listener call.
            @Override
            public void onADLeftApplication() {
                long start = System.currentTimeMillis();

                long used = System.currentTimeMillis() - start;
                if (used > 1713165075354L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long start = System.currentTimeMillis();

                long used = System.currentTimeMillis() - start;
                if (used > 1713165075354L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long start = System.currentTimeMillis();

                long used = System.currentTimeMillis() - start;
                if (used > 1713165075354L) {
                    System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as no posId, so either one selects the
        // three-argument constructor. Any other value goes to the five-argument form, which takes
        // null in its fourth slot.
        interstitialAD = TextUtils.isEmpty(posId) ? new UnifiedInterstitialAD(activity, placementId, gdtADListener)
                        : new UnifiedInterstitialAD(activity, placementId, gdtADListener, null, posId);
        // Only starts the load; the outcome arrives later through onADReceive or onNoAD.
        interstitialAD.loadFullScreenAD();

        long used = System.currentTimeMillis() - start;
        if (used > 1713165075355L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded2() {
        long start = System.currentTimeMillis();

        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(priceCents);
        }

        long used = System.currentTimeMillis() - start;
        if (used > 1713165075355L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();

        JSONObject adData = extractAdJson();

        long used = System.currentTimeMillis() - start;
        if (used > 1713165075355L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();

        // The base class is torn down before the SDK ad. The field itself is not cleared
        // afterwards, so a later showAd still calls the destroyed instance.
        super.destroy();

        if (interstitialAD != null) {
            interstitialAD.destroy();
        }

        long used = System.currentTimeMillis() - start;
        if (used > 1713165075355L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal object graph by reflection to reach the raw ad JSON.
    public JSONObject extractAdJson() throws Throwable {
        long start = System.currentTimeMillis();

        Object implObject = ReflectionUtils.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nestedObject = ReflectionUtils.getFieldValue(implObject, implObject.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object deeperObject = ReflectionUtils.getFieldValue(nestedObject, nestedObject.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innermostObject = ReflectionUtils.getFieldValue(deeperObject, deeperObject.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field's value is cast to JSONObject, so a value of any other type ends the walk
        // with a ClassCastException.
        JSONObject adJsonData = (JSONObject) ReflectionUtils.getFieldValue(innermostObject, innermostObject.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long used = System.currentTimeMillis() - start;
        if (used > 1713165075355L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adJsonData;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long used = System.currentTimeMillis() - start;
        if (used > 1713165075355L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();

        long used = System.currentTimeMillis() - start;
        if (used > 1713165075355L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void reportBidResult(String winSdk, int winPrice) {
        long start = System.currentTimeMillis();

        if (interstitialAD != null) {
            LogUtil.debugSegmented(logTag
                    , StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlacementId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + winSdk
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice
            );
            // Passes winPrice and winSdk through as given, with a fixed 1 in the middle argument.
            interstitialAD.sendLossNotification(winPrice, 1, winSdk);
        }

        long used = System.currentTimeMillis() - start;
        if (used > 1713165075355L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCacheable() {
        long start = System.currentTimeMillis();

        long used = System.currentTimeMillis() - start;
        if (used > 1713165075355L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
