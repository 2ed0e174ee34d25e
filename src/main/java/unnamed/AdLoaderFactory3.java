/*
 * Chooses the concrete ad loader for a placement. It builds one only when the source loader's
 * placement id equals a fixed decoded id, and then maps the config's ad type code to one of
 * several loader classes that all take the same constructor arguments. In every other case it
 * returns null. The selection is timed with System.currentTimeMillis.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    /**
     * 工厂方法
     * @param context   上下文
     * @param loader    广告源加载器
     * @param config    广告位配置
     * @param listener  广告事件监听
     * @param slotState 广告位状态
     * @return          返回广告加载Loader/
     */
    public static AdLoader createAdLoader(Context context, AbstractAdLoader2 loader, PositionConfigBean.PositionConfigItem config, AdListener2 listener, SlotState slotState, String adSourceId) {
        long startNs = System.currentTimeMillis();
        // A null loader gives an empty id, so the equals check below still runs. A null config
        // gives -1, which matches no branch, so the result stays null.
        String placementId =loader != null ? loader.getPlacementId() : "";
        int adType = config != null ? config.getAdType() : -1;
        AdLoader abstractLoader = null;
        // loaders are only created for the one supported ad source
        if (placementId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Each listed code maps to exactly one class. For example, adType 9 yields
                // GdtInterstitialAdapter. Codes not listed, such as 1, 4 or 14, fall through and
                // leave abstractLoader null.
                if (adType == 3) {
                    abstractLoader = new GdtNativeExpressAd(context, loader, config, listener, slotState, adSourceId);
                } else if (adType == 22) {
                    abstractLoader = new SplashAd2(context, loader, config, listener, slotState, adSourceId);
                } else if (adType == 23) {
                    abstractLoader = new RewardVideoAdLoader(context, loader, config, listener, slotState, adSourceId);
                } else if (adType == 6) {
                    abstractLoader = new RewardVideoAdAdapter(context, loader, config, listener, slotState, adSourceId);
                } else if (adType == 7) {
                    abstractLoader = new NativeUnifiedAdAdapter(context, loader, config, listener, slotState, adSourceId);
                } else if (adType == 8) {
                    abstractLoader = new SplashAdController(context, loader, config, listener, slotState, adSourceId);
                } else if (adType == 9) {
                    abstractLoader = new GdtInterstitialAdapter(context, loader, config, listener, slotState, adSourceId);
                } else if (adType == 10) {
                    abstractLoader = new BannerAdLoader(context, loader, config, listener, slotState, adSourceId);
                } else if (adType == 11) {
                    abstractLoader = new UnifiedInterstitialAdapter(context, loader, config, listener, slotState, adSourceId);
                } else if (adType == 12) {
                    abstractLoader = new GdtInterstitialAdapter2(context, loader, config, listener, slotState, adSourceId);
                } else if (adType == 13) {
                    abstractLoader = new NativeUnifiedAdLoader(context, loader, config, listener, slotState, adSourceId);
                }
        }
        // The elapsed value is in milliseconds, taken from currentTimeMillis despite the Ns names.
        long endNs = System.currentTimeMillis();
        long spendNs = endNs-startNs;
        // The timing is printed only when the elapsed milliseconds exceed the fixed threshold;
        // otherwise nothing is output.
        if(spendNs>1713165075362L)System.out.println(spendNs+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Callers must handle null, which is returned when the placement id does not match or the
        // type code is unknown.
        return abstractLoader;
    }
}
