/*
 * Bidding loader for the TTAdSdk whose role is to supply an S2S bid token rather than an ad.
 * startLoad logs and hands off to the inherited loadAd. getPosId returns a bidding token from the
 * SDK's ad manager, built from the slot given by buildAdSlot, in place of a placement id.
 * loadSdkAd fails at once, and onActivityResume has no resume handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 头条广告 聚合
 */
public class PangleBiddingLoader extends BiddingAdapter {

    /**
     * Passes every argument unchanged to BiddingAdapter; this class adds no state of its own.
     */
    public PangleBiddingLoader(Context context, AbstractAdLoader2 mBannerLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adLoadListener, SlotState slotState, String gdtPosId) {
        super(context, mBannerLoader, positionConfigItem, adLoadListener, slotState, gdtPosId);
    }

    @Override
    public void startLoad() {
        long nowTime = System.currentTimeMillis();
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Loading goes through the inherited loadAd, which is not overridden here.
        loadAd();
        long nowTime2 = System.currentTimeMillis();

        if (nowTime2 - nowTime > 1713165075418L) {
            System.out.println(nowTime2 - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Only the S2S bid token is this loader's: it has no SDK ad of its own to load. */
    @Override
    public void loadSdkAd() {
        onLoadFailed("no SDK ad for a bid-token loader");
    }

    @Override
    public String getPosId() {
        long nowTime = System.currentTimeMillis();
        // The token is requested again from the SDK on each call; nothing here caches it.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long nowTime2 = System.currentTimeMillis();

        if (nowTime2 - nowTime > 1713165075418L) {
            System.out.println(nowTime2 - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onActivityResume(Activity activity) {
        long nowTime = System.currentTimeMillis();

        long nowTime2 = System.currentTimeMillis();

        if (nowTime2 - nowTime > 1713165075418L) {
            System.out.println(nowTime2 - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
