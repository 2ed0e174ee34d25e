/*
 * Loads one feed ad through the ad SDK for a bidding slot, wraps it as a native item and reports
 * the result through the base adapter's callbacks. buildAdSlot is shared by getPosId, which asks
 * the SDK for a bidding token, and loadSdkAd, which requests the ad. The load callback fills
 * feedAd and adBase before applyExtras and onAdLoaded run, so listeners see a ready ad. destroy
 * releases feedAd after the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TTFeedAdLoader extends BiddingAdapter {

    /**
     * Set only by a successful load; getExtraInfo and destroy read it.
     */
    public TTFeedAd feedAd;

    public TTFeedAdLoader(Context context, AbstractAdLoader2 adRequest3, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adCallback, SlotState adContainer, String str) {
        super(context, adRequest3, positionConfigItem, adCallback, adContainer, str);
        // Makes buildAdSlot call supportRenderControl on every slot this loader builds.
        this.renderControl = true;
    }

    public final AdSlot buildAdSlot() {
        // Requests a single ad with deep links allowed; the same slot settings drive both the
        // bidding token and the load.
        AdSlot.Builder adCount = new AdSlot.Builder().setCodeId(this.placementId).setSupportDeepLink(true).setAdCount(1);
        adCount.setImageAcceptedSize(640, 320).setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(1);
        applyPrimeRit(adCount);
        if (this.renderControl) {
            adCount.supportRenderControl();
        }
        // A bid response is attached only when bidAdm is non-empty; otherwise the slot is a plain
        // request.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            adCount.withBid(this.bidAdm);
        }
        return adCount.build();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (this.feedAd != null) {
            this.feedAd.destroy();
            // Cleared after destroy so a later destroy skips it and getExtraInfo doesn't touch a
            // released ad.
            this.feedAd = null;
        }
    }

    // Reads the media extra JSON through the SDK's internal fields via reflection
    @Override
    public Object getExtraInfo() throws Throwable {
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.feedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public String getPosId() {
        // The slot is rebuilt on each call, so the token follows the current placementId, bidAdm
        // and render settings.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 5);
    }

    @Override
    public void onActivityResume(Activity activity) {
        resumeAd();
    }

    @Override
    public void loadSdkAd() {
        createAdNative2().loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String str) {
                LogUtil.info(TTFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + TTFeedAdLoader.this.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + TTFeedAdLoader.this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // The failure reason joins the SDK error code and message.
                TTFeedAdLoader.this.onLoadFailed(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                LogUtil.info(TTFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + TTFeedAdLoader.this.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + TTFeedAdLoader.this.placementId);
                // A null or empty list counts as a failure with no reason.
                if (list == null || list.isEmpty()) {
                    TTFeedAdLoader.this.onLoadFailed((String) null);
                    return;
                }
                // Only the first ad is kept; feedAd must be set before TtNativeAdItem and
                // applyExtras use it.
                TTFeedAdLoader.this.feedAd = list.get(0);
                TTFeedAdLoader.this.adBase = new TtNativeAdItem(TTFeedAdLoader.this.feedAd, TTFeedAdLoader.this.listener, TTFeedAdLoader.this);
                TTFeedAdLoader.this.applyExtras(list.get(0).getMediaExtraInfo());
                // The listener is told last, after adBase and the extras are in place.
                if (TTFeedAdLoader.this.listener != null) {
                    TTFeedAdLoader.this.listener.onAdLoaded();
                }
            }
        });
    }
}
