/*
 * Maps an ad source and a position config to a concrete AdLoader. The loader's placement id picks
 * the platform branch, and the config's ad type picks the loader class. Every chosen class
 * receives the same six arguments unchanged. Missing inputs fall back to an empty platform or to
 * ad type -1, which match no branch, so the method returns null rather than throwing. The
 * selection is timed, and the time is printed only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory8 {

    // 按平台与广告类型创建对应的加载器，无匹配时返回 null
    public static AdLoader createAdLoader(Context context,
            AbstractAdLoader2 abstractAdLoader,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener2 adListener3,
            SlotState slotState,
            String localKey) {

        long costStart = System.currentTimeMillis();
        // A null loader yields "", whose hashCode is 0 rather than 1202078029, so the outer switch
        // takes the default branch and null is returned.
        String platform = abstractAdLoader != null ? abstractAdLoader.getPlacementId() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        AdLoader first = null;
        // This follows the string-switch pattern: the hash narrows the candidate cheaply, and the
        // equals check below rejects any other string that happens to share the same hash.
        switch (platform.hashCode()) {
            case 1202078029:
                if (platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Several ad types share a class: 3 and 4 both build KsNativeAdProvider, and 2
                    // and 10 both build FullScreenVideoAdapter3. Types 6 and 8, -1 and anything
                    // above 11 hit default and leave first null.
                    switch (adType) {
                        case 1:
                            first = new RewardVideoAdController(context, abstractAdLoader, positionConfigItem, adListener3, slotState, localKey);
                            break;
                        case 2:
                            first = new FullScreenVideoAdapter3(context, abstractAdLoader, positionConfigItem, adListener3, slotState, localKey);
                            break;
                        case 3:
                            first = new KsNativeAdProvider(context, abstractAdLoader, positionConfigItem, adListener3, slotState, localKey);
                            break;
                        case 4:
                            first = new KsNativeAdProvider(context, abstractAdLoader, positionConfigItem, adListener3, slotState, localKey);
                            break;
                        case 5:
                            first = new DrawAdPresenter(context, abstractAdLoader, positionConfigItem, adListener3, slotState, localKey);
                            break;
                        case 7:
                            first = new KsSplashAdPresenter(context, abstractAdLoader, positionConfigItem, adListener3, slotState, localKey);
                            break;
                        case 9:
                            first = new KsInterstitialAdSource(context, abstractAdLoader, positionConfigItem, adListener3, slotState, localKey);
                            break;
                        case 10:
                            first = new FullScreenVideoAdapter3(context, abstractAdLoader, positionConfigItem, adListener3, slotState, localKey);
                            break;
                        case 11:
                            first = new InteractionAdAdapter(context, abstractAdLoader, positionConfigItem, adListener3, slotState, localKey);
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
        // The constructor of the chosen loader runs inside the timed span, so its cost is included
        // in the elapsed milliseconds.
        long cost = System.currentTimeMillis() - costStart;
        if (cost > 1713165075324L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return first;
    }
}
