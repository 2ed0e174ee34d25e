/*
 * Loads and shows a full-screen video ad through the com.bytedance open ad SDK as one bidding
 * source. loadSdkAd builds the request with buildAdSlot8. On success, the SDK callback stores the
 * ad and an interaction listener in the two public fields, and showAd later reuses both. SDK
 * events are relayed to the shared listener, and timing is recorded through SingletonGuard on show
 * and on video completion. getPosId builds the same kind of slot to ask the SDK for a bidding
 * token, so load and token requests share placement and bid settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Both fields stay null until onFullScreenVideoAdLoad runs, so showAd does nothing before a
 * successful load.
 */
public class FullScreenVideoAdProvider extends BiddingAdapter { public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoInteractionListener; public TTFullScreenVideoAd fullScreenVideoAd;
    public FullScreenVideoAdProvider(Context application, AbstractAdLoader2 adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, SlotState slotState, String tag) {
        super(application, adLoader, positionConfigItem, adListener, slotState, tag);
    }

    @Override
    public void loadSdkAd() {
        AdSlot adSlot = buildAdSlot8();
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.error(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The failure reason passed on is the numeric code followed by the message, so
                // code 20001 gives a reason starting with "20001".
                onLoadFailed(String.valueOf(code) + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtil.info(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);

                // Order matters here: the ad, its extras and its listeners are all wired before
                // onAdLoaded fires at the end, so a caller that shows right away on that event
                // finds everything set.
                fullScreenVideoAd = ttFullScreenVideoAd;
                applyExtras(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener());

                // Kept in a field rather than only set on the ad, so showAd can attach the same
                // listener again just before showing.
                fullScreenVideoInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                        // A null slotState logs timing under an empty tag instead of throwing.
                        SingletonGuard.getInstance(context).logTiming(slotState != null ? slotState.getTag() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // Every close is reported as a success before the close itself,
                            // whether the video finished or was skipped.
                            listener.onStimulateSuccess();
                            listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onVideoFinish();
                        }
                        // Reports timing through the same SingletonGuard instance that onAdShow
                        // logged to.
                        SingletonGuard.getInstance(context).reportTiming();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onSkippedVideo();
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenVideoInteractionListener);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            // This overload, which receives the ad, is left empty; only the no-argument overload
            // logs.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtil.info(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    public final AdSlot buildAdSlot8() {
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(placementId).setExpressViewAcceptedSize(500.0F, 500.0F).setSupportDeepLink(true).setOrientation(1);
        // TextUtils.isEmpty also covers null, so a slot with no bid response is built without
        // withBid.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyPrimeRit(builder);
        return builder.build();
    }

    // Reads the media extras through the SDK ad's internal fields
    @Override
    public Object getExtraInfo() throws Throwable {
        // Walks two fields deep from the ad object, then calls a method on the inner object and
        // casts the result to JSONObject. Any reflection or cast failure propagates through throws
        // Throwable.
        JSONObject mediaExtras = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return mediaExtras;
    }

    @Override
    public void showAd(Activity activity) {
        // A missing ad or activity makes the call a silent no-op, and no failure is reported to
        // the listener.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenVideoInteractionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public String getPosId() {
        // Builds a fresh slot with the current bidAdm and passes it to the SDK's getBiddingToken.
        // This method yields the token that call returns.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 8);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public boolean isReady() {
        // Reports ready unconditionally, so readiness does not depend on whether loading has
        // finished. showAd's null check is the only guard.
        return true;
    }

}
