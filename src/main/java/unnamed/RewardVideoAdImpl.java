/*
 * Loads and shows a rewarded video through the TTAdNative and TTRewardVideoAd API and turns its
 * callbacks into AdListener2 events. loadSdkAd must run first: its load callback stores the ad,
 * attaches a download listener, builds the interaction listener and only then reports onAdLoaded.
 * showAd reattaches that listener, registers slotKey and extraKeys with ProxyAdActivityManager and
 * starts playback, and the show and video-error callbacks release that registration. Both reward
 * branches share rewardShown, so onRewardFinish fires at most once per instance. SingletonGuard
 * timing is logged when the ad shows and reported when the video completes or fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RewardVideoAdImpl extends BiddingAdapter {

  /**
   * Set only by the load callback, so it stays null until a load succeeds; showAd and getExtraInfo
   * read it.
   */
  public TTRewardVideoAd rewardVideoAd;
  /**
   * Built in the load callback and attached there; showAd attaches it again before each show.
   */
  public TTRewardVideoAd.RewardAdInteractionListener rewardListener;
  /**
   * Guards onRewardFinish so it is delivered once even if the reward callback arrives more than
   * once; nothing in this class resets it.
   */
  public final AtomicBoolean rewardShown = new AtomicBoolean(false);
  /**
   * Key under which this instance registers with ProxyAdActivityManager on show and is released on
   * show or video error.
   */
  public String slotKey;
  /**
   * Rules passed with slotKey to setActivityRules when the ad is shown.
   */
  public ArrayList<String> extraKeys;

  public RewardVideoAdImpl(final Context context,
                           final AbstractAdLoader2 adLoader,
                           final PositionConfigBean.PositionConfigItem slot,
                           final AdListener2 callback,
                           final SlotState slotState, final String appId) {
    super(context, adLoader, slot, callback, slotState, appId);

    // Appending hashCode makes the key differ between instances of the same position type, so one
    // instance's release does not clear another's registration.
    this.slotKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.getAdPositionType() + this.hashCode();

    this.extraKeys = new ArrayList<>();
    this.extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

  }

  /**
   * With a null listener nothing is reported; an AdErrorListener gets the code and message as a
   * NamedCode, any other listener gets only the message through onAdFailed.
   */
  public static void notifyRewardFailed(final RewardVideoAdImpl adImpl, final int code, final String message) {
    AdListener2 callback = adImpl.listener;
    if (callback != null) {
      if (callback instanceof AdErrorListener) {
        ((AdErrorListener) callback).onAdError(new NamedCode(code, message));
      } else {
        callback.onAdFailed(message);
      }
    }
  }

  @Override
  public void loadSdkAd() {

    // Each load asks for a fresh TTAdNative and a slot from buildAdSlot.
    TTAdNative adNative = this.createAdNative2();

    // Load advertising.
    adNative.loadRewardVideoAd(this.buildAdSlot(), new TTAdNative.RewardVideoAdListener() {

      @Override
      public void onError(final int code, final String msg) {
        LogUtil.error(RewardVideoAdImpl.this.placementId,
                RewardVideoAdImpl.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        RewardVideoAdImpl.this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdImpl.this.getAdType() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        // The failure text joins the SDK code and message, so a code of 40001 with message m
        // reaches onLoadFailed as 40001 followed by the separator and m.
        RewardVideoAdImpl.this.onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
      }

      // Cache.
      @Override
      public void onRewardVideoCached() {
      }

      @Override
      public void onRewardVideoCached(final TTRewardVideoAd cachedAd) {
      }

      // Loading completes.
      @Override
      public void onRewardVideoAdLoad(final TTRewardVideoAd ttRewardVideoAd) {
        LogUtil.info(RewardVideoAdImpl.this.placementId,
                RewardVideoAdImpl.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        RewardVideoAdImpl.this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdImpl.this.getAdType());

        // Keep the loaded ad and apply its extra info.
        RewardVideoAdImpl.this.rewardVideoAd = ttRewardVideoAd;
        // Extras are applied before the listener is told the load finished, so they are already in
        // place when onAdLoaded runs.
        RewardVideoAdImpl.this.applyExtras(ttRewardVideoAd.getMediaExtraInfo());

        // Setting up the ad download monitoring.
        RewardVideoAdImpl.this.rewardVideoAd.setDownloadListener(new AppDownloadListener());

        // Interaction listener.
        RewardVideoAdImpl.this.rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {

          // Ad shown.
          @Override
          public void onAdShow() {
            LogUtil.info(RewardVideoAdImpl.this.placementId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdImpl.this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            RewardVideoAdImpl.this.getAdType());
            // The boolean returned by releasing this instance's registration is recorded in the
            // statistics through setSelected.
            boolean avoid = ProxyAdActivityManager.getInstance().releaseActivity(RewardVideoAdImpl.this.slotKey);
            RewardVideoAdImpl.this.statistics.setSelected(avoid);

            ProxyAdActivityManager manager = ProxyAdActivityManager.getInstance();
            String tag = RewardVideoAdImpl.this.statistics.getLegacyName();
            // The duplicate-entry check for the legacy name is recorded in the statistics through
            // setFavorite.
            boolean reduplicate = manager.isDuplicateEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            RewardVideoAdImpl.this.statistics.setFavorite(reduplicate);

            if (RewardVideoAdImpl.this.listener != null) {
              RewardVideoAdImpl.this.listener.onAdShowed();
            }

            SingletonGuard configLoader = SingletonGuard.getInstance(RewardVideoAdImpl.this.context);
            // A null slotState is logged under an empty tag rather than skipped.
            String slotTag = RewardVideoAdImpl.this.slotState != null ? RewardVideoAdImpl.this.slotState.getTag() : "";
            configLoader.logTiming(slotTag);
          }

          // Click.
          @Override
          public void onAdVideoBarClick() {
            LogUtil.info(RewardVideoAdImpl.this.placementId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (RewardVideoAdImpl.this.listener != null) {
              // The touch result is stored only when a listener exists, so with no listener the
              // click is logged and nothing else changes.
              boolean differentButtons = ProxyAdActivityManager.getInstance().getSameTouch();
              RewardVideoAdImpl.this.statistics.setEnabled(differentButtons);

              RewardVideoAdImpl.this.listener.onAdClicked();
            }
          }

          // Close advertising.
          @Override
          public void onAdClose() {
            LogUtil.info(RewardVideoAdImpl.this.placementId,
                    RewardVideoAdImpl.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (RewardVideoAdImpl.this.listener != null) {
              // Closing is reported as onStimulateSuccess first and then onAdClosed, and the touch
              // result is recorded between them.
              RewardVideoAdImpl.this.listener.onStimulateSuccess();
              boolean differentButtons = ProxyAdActivityManager.getInstance().getSameTouch();
              RewardVideoAdImpl.this.statistics.setEnabled(differentButtons);

              RewardVideoAdImpl.this.listener.onAdClosed();
            }
          }

          // Returned after the viewing reward.
          @Override
          public void onRewardArrived(final boolean reached, final int rewardType, final Bundle bundle) {
            // Code, message, channel, count and amount are read from the bundle before the branch;
            // a missing key gives Bundle's default of 0, 0f or null.
            int code = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String message = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String channel = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int count = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            float money = bundle.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.info(RewardVideoAdImpl.this.placementId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + reached + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}) + count +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + money);

            // An unreached reward goes to onAdError with the bundle's code and message instead of
            // to onRewardFinish.
            if (!reached) {
              LogUtil.warn(RewardVideoAdImpl.this.placementId,
                      StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
              if (RewardVideoAdImpl.this.listener != null) {
                ((AdErrorListener) RewardVideoAdImpl.this.listener).onAdError(new NamedCode(code, message));
              }
            } else if (rewardType == 0) {
              LogUtil.debugSegmented(RewardVideoAdImpl.this.placementId,
                      StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
              if (RewardVideoAdImpl.this.listener != null &&
                      RewardVideoAdImpl.this.rewardShown.compareAndSet(false, true)) {
                RewardVideoAdImpl.this.listener.onRewardFinish();
              }
            } else {
              if (RewardVideoAdImpl.this.listener != null &&
                      RewardVideoAdImpl.this.rewardShown.compareAndSet(false, true)) {
                RewardVideoAdImpl.this.listener.onRewardFinish();
              }
            }
          }

          // Returns when the play has ended.
          @Override
          public void onVideoComplete() {
            LogUtil.info(RewardVideoAdImpl.this.placementId,
                    RewardVideoAdImpl.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (RewardVideoAdImpl.this.listener != null) {
              RewardVideoAdImpl.this.listener.onVideoFinish();
            }
            SingletonGuard writerE = SingletonGuard.getInstance(RewardVideoAdImpl.this.context);
            // Completion reports the timing started by logTiming in onAdShow.
            writerE.reportTiming();
          }

          // Playback errors are returned.
          @Override
          public void onVideoError() {
            // The registration made in showAd is released here as well, because a failed video may
            // never reach onAdShow.
            ProxyAdActivityManager.getInstance().releaseActivity(RewardVideoAdImpl.this.slotKey);
            LogUtil.info(RewardVideoAdImpl.this.placementId,
                    RewardVideoAdImpl.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            RewardVideoAdImpl.this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdImpl.this.getAdType());
            SingletonGuard writerE = SingletonGuard.getInstance(RewardVideoAdImpl.this.context);
            writerE.reportTiming();

            // The ad counts as expired only when it exists and the current time is past its
            // expiration timestamp; if the ad is null, expired is false and the suffix is left
            // off.
            boolean expired = RewardVideoAdImpl.this.rewardVideoAd != null &&
                    System.currentTimeMillis() > RewardVideoAdImpl.this.rewardVideoAd.getExpirationTimestamp();
            RewardVideoAdImpl.this.onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + (expired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
            // After onLoadFailed the listener also gets a failure with code -500 through
            // notifyRewardFailed.
            RewardVideoAdImpl.notifyRewardFailed(RewardVideoAdImpl.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          // Skip.
          @Override
          public void onSkippedVideo() {
            if (RewardVideoAdImpl.this.listener != null) {
              RewardVideoAdImpl.this.listener.onSkippedVideo();
            }
          }

          // Validation of rewards (deprecated).
          @Override
          @Deprecated
          public void onRewardVerify(final boolean rewardVerify, final int rewardAmount, final String rewardName, final int errorCode, final String errorMsg) {
            // Only logged; this callback does not affect rewardShown or the listener.
            LogUtil.debugSegmented(RewardVideoAdImpl.this.placementId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);

          }
        };

        // The listener is attached before onAdLoaded, so a caller that shows immediately from that
        // callback already has handlers in place.
        RewardVideoAdImpl.this.rewardVideoAd.setRewardAdInteractionListener(RewardVideoAdImpl.this.rewardListener);

        // Notify the load success.
        if (RewardVideoAdImpl.this.listener != null) {
          RewardVideoAdImpl.this.listener.onAdLoaded();
        }
      }
    });
  }

  @Override
  public void showAd(final Activity activity) {
    // With no loaded ad or a null activity the call does nothing and reports nothing.
    if (this.rewardVideoAd != null && activity != null) {
      this.rewardVideoAd.setRewardAdInteractionListener(this.rewardListener);
      // Rules are registered before playback starts so they exist when onAdShow releases them.
      ProxyAdActivityManager.getInstance().setActivityRules(this.slotKey, this.extraKeys);
      this.rewardVideoAd.showRewardVideoAd(activity);
    }
  }

  @Override
  public Object getExtraInfo() throws Throwable {
    // Walks two fields and then one method by reflection; a missing field or method, or a null
    // rewardVideoAd, surfaces as the declared Throwable.
    Object innerAd = ReflectUtils.reflect(this.rewardVideoAd)
            .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    Object innerHolder = ReflectUtils.reflect(innerAd)
            .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    JSONObject extraInfo = ReflectUtils.reflect(innerHolder)
            .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    return extraInfo;
  }

  @Override
  public String getPosId() {
    // The token is built from the same buildAdSlot used for loading, with the flag and count
    // passed to getBiddingToken.
    String biddingToken = TTAdSdk.getAdManager()
            .getBiddingToken(this.buildAdSlot(), true, 7);
    return biddingToken;
  }

  @Override
  public boolean isReady() {
    // Returns true whether or not an ad has loaded, so callers must still rely on showAd ignoring
    // the call when rewardVideoAd is null.
    return true;
  }

}
