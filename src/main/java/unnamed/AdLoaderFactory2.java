/*
 * Builds one ad loader for a slot. It picks the loader class from the position's ad type, but only
 * when the ad source's placement id equals a decoded key. Null inputs do not throw here: a null
 * source gives an empty key and a null config gives type -1. Each branch passes the same six
 * arguments to its loader's constructor. An unmatched key or type yields null, so callers must
 * handle a missing loader. The elapsed time of the selection is printed only when it exceeds a
 * fixed limit.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * AdLoaderFactory2 - 广告加载工厂
 */
public class AdLoaderFactory2 {
    /**
     * Returns a new loader for the matched ad type, or null when the source key does not match or
     * the type has no case.
     */
    public static AdLoader createLoader(
        Context context,
        AbstractAdLoader2 adSource,
        PositionConfigBean.PositionConfigItem positionConfigItem,
        AdListener2 adListener,
        SlotState slotState, String positionId) {
        long t0 = System.currentTimeMillis();
        // A null source becomes an empty string, so the equals call below is always made on a
        // non-null value.
        String adKey = adSource != null ? adSource.getPlacementId() : "";
        // -1 has no case in the switch, so a missing position config falls through to default and
        // the method returns null.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        // Stays null unless both the key check and one of the type cases succeed.
        AdLoader result = null;
        // 只有匹配的广告源才按广告类型创建对应的加载器
        if (adKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Type codes 2 to 15 each map to one loader class. For example, 6 builds
            // RewardVideoAdapter and 12 builds FullScreenVideoAdapter4, while 1 or 16 reach
            // default.
            switch (adType) {
                case 2:
                    result = new BaiduSplashAdapter(
                        context,
                        adSource,
                        positionConfigItem,
                        adListener,
                        slotState,
                        positionId
                    );
                    break;
                case 3:
                    result = new BaiduFeedAd(
                        context,
                        adSource,
                        positionConfigItem,
                        adListener,
                        slotState,
                        positionId
                    );
                    break;
                case 4:
                    result = new BaiduFeedAdLoader(
                        context,
                        adSource,
                        positionConfigItem,
                        adListener,
                        slotState,
                        positionId
                    );
                    break;
                case 5:
                    result = new BaiduFeedAdLoader2(
                        context,
                        adSource,
                        positionConfigItem,
                        adListener,
                        slotState,
                        positionId
                    );
                    break;
                case 6:
                    result = new RewardVideoAdapter(
                        context,
                        adSource,
                        positionConfigItem,
                        adListener,
                        slotState,
                        positionId
                    );
                    break;
                case 7:
                    result = new BaiduBannerLoader(
                        context,
                        adSource,
                        positionConfigItem,
                        adListener,
                        slotState,
                        positionId
                    );
                    break;
                case 8:
                    result = new BaiduNativeFeedAd(
                        context,
                        adSource,
                        positionConfigItem,
                        adListener,
                        slotState,
                        positionId
                    );
                    break;
                case 9:
                    result = new BaiduExpressAd(
                        context,
                        adSource,
                        positionConfigItem,
                        adListener,
                        slotState,
                        positionId
                    );
                    break;
                case 10:
                    result = new BaiduInterstitialAd(
                        context,
                        adSource,
                        positionConfigItem,
                        adListener,
                        slotState,
                        positionId
                    );
                    break;
                case 11:
                    result = new BaiduFeedAdapter(
                        context,
                        adSource,
                        positionConfigItem,
                        adListener,
                        slotState,
                        positionId
                    );
                    break;
                case 12:
                    result = new FullScreenVideoAdapter4(
                        context,
                        adSource,
                        positionConfigItem,
                        adListener,
                        slotState,
                        positionId
                    );
                    break;
                case 13:
                    result = new BaiduFeedAdSource(
                        context,
                        adSource,
                        positionConfigItem,
                        adListener,
                        slotState,
                        positionId
                    );
                    break;
                case 14:
                    result = new RewardVideoAdapter2(
                        context,
                        adSource,
                        positionConfigItem,
                        adListener,
                        slotState,
                        positionId
                    );
                    break;
                case 15:
                    result = new SplashAdProvider(
                        context,
                        adSource,
                        positionConfigItem,
                        adListener,
                        slotState,
                        positionId
                    );
                    break;
                // Unknown types create nothing, leaving result null.
                default:
                    break;
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075486L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // May be null, as described above.
        return result;
    }
}
