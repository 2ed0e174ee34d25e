/*
 * Loads one interstitial ad from the Kuaishou SDK for an ad slot, reports the outcome to the
 * AdListener2 held by the base class, and later displays that ad in an Activity. loadSdkAd hands
 * requestAd to runWhenSdkReady. The load callback then stores the first returned ad in ksAd,
 * builds an interaction listener that forwards click, show, page-dismiss and skip events, attaches
 * that listener and fires onAdLoaded. showAd attaches the same listener again and plays the ad
 * with the slot's sound setting. The static one-line helpers only read or write ksAd,
 * interactionListener, listener and logTag, or call onLoadFailed, on behalf of the anonymous
 * callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Interstitial variant of the bid adapter, reporting INTERACTION as its source type. A successful
 * load must come before showAd or getExtraInfo: before it, showAd does nothing and getExtraInfo
 * throws.
 */
public class KsInterstitialAdSource extends KuaishouBidAdAdapter {

    /**
     * Ad picked from the last successful load. It stays null until onInterstitialAdLoad receives a
     * non-empty list, and showAd does nothing while it is null.
     */
    private KsInterstitialAd ksAd;

    /**
     * Listener created in the load callback and attached to ksAd twice: once right after the load
     * and again in showAd before the ad is played.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the bid adapter; no SDK call is made until loadSdkAd.
     */
    public KsInterstitialAdSource(Context context, AbstractAdLoader2 loader,
                                  PositionConfigBean.PositionConfigItem config, AdListener2 callback, SlotState slotState, String sourceHash) {
        super(context, loader, config, callback, slotState, sourceHash);
    }

    /**
     * Reports a failed load with a message. onError passes the code and message joined together,
     * then calls releaseSource, so the error path reaches onLoadFailed first with text and then
     * with null.
     */
    public static void notifyFailure(KsInterstitialAdSource source, String message) {
        long startTime = System.currentTimeMillis();
        source.onLoadFailed(message);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads ksAd for the callbacks; the load callback uses it to read back the ad it has just
     * stored.
     */
    public static KsInterstitialAd getKsAd(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd ad = source.ksAd;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ad;
    }

    /**
     * Returns the listener stored by setInteractionListener, which the load callback hands to
     * setAdInteractionListener right after creating it.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener listener = source.interactionListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * This and every other getTagOn helper return the same logTag field. The name only marks which
     * callback logs with it, so changing logTag changes every log line of this source.
     */
    public static String getTagOnClosed(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Tag for the video-end log, which is all onVideoPlayEnd does.
     */
    public static String getTagOnVideoEnd(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Tag for the video-start log; onVideoPlayStart does nothing else.
     */
    public static String getTagOnVideoStart(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Each callback helper, plain or Ref, returns the same listener field. The callbacks test one
     * for null and call through the other, and because both read one field, the test covers the
     * call.
     */
    public static AdListener2 getClickCallback(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Tag for the video-error log, which records the two int values the SDK passes and forwards
     * nothing.
     */
    public static String getTagOnVideoError(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Reached from onAdShow once its null test passes, to deliver onAdShowed.
     */
    public static AdListener2 getShowCallback(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Tag used by onError when the SDK reports a failed request.
     */
    public static String getTagOnError(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Null test for the skip forward in onSkippedAd.
     */
    public static AdListener2 getSkipCallbackRef(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Stores the listener and returns it; the load callback ignores the returned value.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(KsInterstitialAdSource source,
            KsInterstitialAd.AdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        source.interactionListener = listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Tag for the log line of onSkippedAd.
     */
    public static String getTagOnSkip(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Tag for the log of onInterstitialAdLoad, which prints the whole list, even a null one,
     * before the emptiness test runs.
     */
    public static String getTagOnLoad(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Null test before onAdLoaded is fired at the end of a successful load.
     */
    public static AdListener2 getLoadCallbackRef(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Stores the ad and returns it. It is called only with the first element of a non-empty list,
     * so an empty load never changes ksAd.
     */
    public static KsInterstitialAd setKsAd(KsInterstitialAdSource source, KsInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        source.ksAd = ad;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ad;
    }

    /**
     * Tag for the log of onAdClicked.
     */
    public static String getTagOnClick(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Null test for the show forward in onAdShow.
     */
    public static AdListener2 getShowCallbackRef(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Tag for onRequestResult, which logs the ad count the SDK reports and does nothing more.
     */
    public static String getTagOnRequestResult(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Null test for the click forward in onAdClicked.
     */
    public static AdListener2 getClickCallbackRef(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Delivers onSkippedVideo from onSkippedAd.
     */
    public static AdListener2 getSkipCallback(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Delivers onAdClosed from onPageDismiss. The SDK's own onAdClosed is only logged, so the
     * listener treats the page dismissal as the close.
     */
    public static AdListener2 getCloseCallback(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Tag for the log of onAdShow.
     */
    public static String getTagOnShow(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Tag for the log of onPageDismiss.
     */
    public static String getTagOnPageDismiss(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        String tag = source.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    /**
     * Null test for the close forward in onPageDismiss.
     */
    public static AdListener2 getCloseCallbackRef(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Same call as notifyFailure. It is used when the list comes back empty, with a fixed message
     * in place of an SDK code.
     */
    public static void notifyLoadFailure(KsInterstitialAdSource source, String message) {
        long startTime = System.currentTimeMillis();
        source.onLoadFailed(message);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls onLoadFailed with a null message. onError calls it after notifyFailure, so a single
     * SDK error reaches onLoadFailed twice.
     */
    public static void releaseSource(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        source.onLoadFailed(null);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delivers onAdLoaded once the ad and its listener are in place.
     */
    public static AdListener2 getLoadCallback(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = source.listener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Null-message counterpart, called after notifyLoadFailure when the SDK returns no ads.
     */
    public static void releaseSourceOnFail(KsInterstitialAdSource source) {
        long startTime = System.currentTimeMillis();
        source.onLoadFailed(null);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Wraps the request in runWhenSdkReady instead of making it here, so the SDK call happens only
     * when the base class runs the task. This method returns without any load result.
     */
    @Override
    public void loadSdkAd() {
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(this::requestAd);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends one interstitial request using the scene built by the base class. Every outcome
     * arrives in the anonymous listener below, which can fire after this method has returned.
     */
    private void requestAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager()
                .loadInterstitialAd(buildSceneBuilder().build(),
                        new KsLoadManager.InterstitialAdListener() {
                            // Logs the code and message, then fails the load twice, as described
                            // for releaseSource. ksAd is left as it was.
                            @Override
                            public void onError(int code, String msg) {
                                long startTime = System.currentTimeMillis();
                                LogUtil.error(getTagOnError(KsInterstitialAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{})+ code + StringDecoder.decode(new byte[]{}, new byte[]{})+ msg);
                                notifyFailure(KsInterstitialAdSource.this, code + StringDecoder.decode(new byte[]{}, new byte[]{})+ msg);
                                releaseSource(KsInterstitialAdSource.this);
                                long endTime = System.currentTimeMillis();
                                long elapsed = endTime - startTime;
                                if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                                long startTime = System.currentTimeMillis();
                                LogUtil.info(getTagOnLoad(KsInterstitialAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                                // A null list and an empty list both count as a failed load;
                                // without this test, list.get(0) would throw on either.
                                if (list == null || list.size() == 0) {
                                    notifyLoadFailure(KsInterstitialAdSource.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    releaseSourceOnFail(KsInterstitialAdSource.this);
                                    long endTime = System.currentTimeMillis();
                                    long elapsed = endTime - startTime;
                                    if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    return;
                                }

                                // Keeps only the first ad. With three ads returned, index 0
                                // becomes ksAd and the other two are dropped.
                                unnamed.KsInterstitialAdSource.setKsAd(KsInterstitialAdSource.this, list.get(0));
                                // Must come after setKsAd, because the ad is read back through
                                // getKsAd; its media extra info is then passed to applyBidExtras.
                                applyBidExtras(unnamed.KsInterstitialAdSource.getKsAd(KsInterstitialAdSource.this).getMediaExtraInfo());

                                // The listener is stored before it is attached, because the
                                // attaching step reads it back through getInteractionListener.
                                setInteractionListener(KsInterstitialAdSource.this, new KsInterstitialAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked() {
                                        long startTime = System.currentTimeMillis();
                                        LogUtil.info(getTagOnClick(KsInterstitialAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        // Forwards the click only when a listener is registered;
                                        // otherwise the click is just logged.
                                        if (getClickCallbackRef(KsInterstitialAdSource.this) != null) {
                                            getClickCallback(KsInterstitialAdSource.this).onAdClicked();
                                        }

                                        long endTime = System.currentTimeMillis();
                                        long elapsed = endTime - startTime;
                                        if (elapsed > 1713165075323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }

                                    // Only logged; the close reaches the listener through
                                    // onPageDismiss instead.
                                    @Override
                                    public void onAdClosed() {
                                        long startTime = System.currentTimeMillis();
                                        LogUtil.info(getTagOnClosed(KsInterstitialAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        long endTime = System.currentTimeMillis();
                                        long elapsed = endTime - startTime;
                                        if (elapsed > 1713165075323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }

                                    @Override
                                    public void onAdShow() {
                                        long startTime = System.currentTimeMillis();
                                        LogUtil.info(getTagOnShow(KsInterstitialAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        // Forwards the SDK's show event as onAdShowed when a
                                        // listener is registered.
                                        if (getShowCallbackRef(KsInterstitialAdSource.this) != null) {
                                            getShowCallback(KsInterstitialAdSource.this).onAdShowed();
                                        }

                                        long endTime = System.currentTimeMillis();
                                        long elapsed = endTime - startTime;
                                        if (elapsed > 1713165075323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }

                                    @Override
                                    public void onPageDismiss() {
                                        long startTime = System.currentTimeMillis();
                                        LogUtil.info(getTagOnPageDismiss(KsInterstitialAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        // Forwards the page dismissal as onAdClosed, the one close
                                        // signal the listener gets.
                                        if (getCloseCallbackRef(KsInterstitialAdSource.this) != null) {
                                            getCloseCallback(KsInterstitialAdSource.this).onAdClosed();
                                        }

                                        long endTime = System.currentTimeMillis();
                                        long elapsed = endTime - startTime;
                                        if (elapsed > 1713165075323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }

                                    @Override
                                    public void onSkippedAd() {
                                        long startTime = System.currentTimeMillis();
                                        LogUtil.info(getTagOnSkip(KsInterstitialAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        // Forwards the skip as onSkippedVideo when a listener is
                                        // registered.
                                        if (getSkipCallbackRef(KsInterstitialAdSource.this) != null) {
                                            getSkipCallback(KsInterstitialAdSource.this).onSkippedVideo();
                                        }

                                        long endTime = System.currentTimeMillis();
                                        long elapsed = endTime - startTime;
                                        if (elapsed > 1713165075323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }

                                    // Only logged; the end of playback is not forwarded.
                                    @Override
                                    public void onVideoPlayEnd() {
                                        long startTime = System.currentTimeMillis();
                                        LogUtil.info(getTagOnVideoEnd(KsInterstitialAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        long endTime = System.currentTimeMillis();
                                        long elapsed = endTime - startTime;
                                        if (elapsed > 1713165075323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }

                                    // Logs both error values and forwards nothing, so a playback
                                    // error does not count as a load or show failure here.
                                    @Override
                                    public void onVideoPlayError(int code, int extra) {
                                        long startTime = System.currentTimeMillis();
                                        LogUtil.info(getTagOnVideoError(KsInterstitialAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{})+ code + StringDecoder.decode(new byte[]{}, new byte[]{})+ extra);
                                        long endTime = System.currentTimeMillis();
                                        long elapsed = endTime - startTime;
                                        if (elapsed > 1713165075323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }

                                    // Only logged; the start of playback is not forwarded, and
                                    // show reporting comes from onAdShow.
                                    @Override
                                    public void onVideoPlayStart() {
                                        long startTime = System.currentTimeMillis();
                                        LogUtil.info(getTagOnVideoStart(KsInterstitialAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        long endTime = System.currentTimeMillis();
                                        long elapsed = endTime - startTime;
                                        if (elapsed > 1713165075323L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });

                                // Attaches the listener as soon as the ad is stored; showAd
                                // attaches the same instance again before playing.
                                unnamed.KsInterstitialAdSource.getKsAd(KsInterstitialAdSource.this).setAdInteractionListener(unnamed.KsInterstitialAdSource.getInteractionListener(KsInterstitialAdSource.this));
                                // onAdLoaded comes last, so a caller that reacts to it by calling
                                // showAd finds ksAd and interactionListener already set.
                                if (getLoadCallbackRef(KsInterstitialAdSource.this) != null) {
                                    getLoadCallback(KsInterstitialAdSource.this).onAdLoaded();
                                }

                                long endTime = System.currentTimeMillis();
                                long elapsed = endTime - startTime;
                                if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            // Logs the number of ads the SDK says the request produced; the ads
                            // themselves arrive in onInterstitialAdLoad.
                            @Override
                            public void onRequestResult(int adNumber) {
                                long startTime = System.currentTimeMillis();
                                LogUtil.info(getTagOnRequestResult(KsInterstitialAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{})+ adNumber);
                                long endTime = System.currentTimeMillis();
                                long elapsed = endTime - startTime;
                                if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the first AdInfo from the ad's template, or null when there is no template or its
     * list is empty. It needs a successful load first, because ksAd is used without a null test;
     * any reflection or cast error propagates through throws Throwable.
     */
    @Override
    public @Nullable Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The ad template is only reachable through a private field of the SDK object
        Field field = ksAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without this, reading a private field with get throws IllegalAccessException.
        field.setAccessible(true);
        // The cast throws ClassCastException if the field holds another type; a null value passes
        // through as null.
        AdTemplate adTemplateObj = (AdTemplate) field.get(this.ksAd);
        // Takes index 0 only when the template exists and its list has at least one entry. A
        // template with an empty list gives null, the same as no template.
        AdInfo adInfo = adTemplateObj != null && adTemplateObj.adInfoList.size() > 0 ? adTemplateObj.adInfoList.get(0) : null;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adInfo;
    }

    /**
     * Needs both a loaded ad and an Activity. If either is missing, the call returns without
     * showing anything or notifying the listener.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (ksAd != null && activity != null) {
            // Starts from the SDK's default play settings; only sound may be changed below.
            KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder().build();
            // Attaches the listener again so the ad that is about to play reports to
            // interactionListener.
            ksAd.setAdInteractionListener(interactionListener);
            // A muted value of 0 keeps the SDK's sound default. A value of 1 gives !(true), so
            // sound is off. Any other nonzero value, for example 2, gives !(false), so sound is
            // on.
            if (positionConfigItem.getMuted() != 0) {
                ksVideoPlayConfig.setVideoSoundEnable(!(positionConfigItem.getMuted() == 1));
            }
            // Plays the ad; from here on, events arrive through the interaction listener.
            ksAd.showInterstitialAd(activity, ksVideoPlayConfig);

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true without checking any SDK state.
     */
    @Override
    public boolean isSdkReady() {
        long startTime = System.currentTimeMillis();
        boolean result = true;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Reports this source as INTERACTION, a fixed value that does not depend on the loaded ad.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075324L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return type;
    }
}
