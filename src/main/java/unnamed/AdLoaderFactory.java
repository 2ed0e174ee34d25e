/*
 * Chooses and builds the ad loader for one placement. createLoader first compares the placement id
 * with a fixed platform string, ignoring case, and returns null when they differ. It then reads
 * the id and ad type again, requires an exact id match, and maps the ad type to one loader class,
 * passing every argument through to that class's constructor. The outcome, a loader or none, is
 * logged under a tag built around the scenario name.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Has no fields, so one instance can serve any number of createLoader calls.
 */
public class AdLoaderFactory implements AdLoaderProvider {

    /**
     * Builds a new loader on each call, or returns null when the platform check fails or the ad
     * type has no case below. A null config item gives type -1, which no case takes.
     */
    @Override
    public AdLoader createLoader(
            Context context,
            AbstractAdLoader2 adRequest,
            PositionConfigBean.PositionConfigItem request,
            AdListener2 listener,
            SlotState slotState,
            String scenarioName) {
        long startMem = System.currentTimeMillis();

        // A null request object yields an empty platform string, so the case-insensitive
        // comparison below cannot throw.
        String platform = adRequest == null ? "" : adRequest.getPlacementId();
        String flowId = "";
        int loaderType = -1;
        // pos is used only in log messages; -1 marks a missing config item.
        int pos = request == null ? -1 : request.getAdType();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{})
                + scenarioName
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + pos);

        BiddingAdapter loader = null;
        // First gate, ignoring case: any other platform is logged as an error and rejected before
        // any loader class is constructed.
        if (!platform.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long period = System.currentTimeMillis() - startMem;
            if(period > 1713165075404L){
                System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 再次读取平台和类型，平台需要大小写完全一致
        if (adRequest != null) {
            flowId = adRequest.getPlacementId();
        }
        if (request != null) {
            loaderType = request.getAdType();
        }
        // Second gate uses exact equals, so an id that differs only in letter case passes the
        // first check but leaves loader null and ends in the warning below.
        if (flowId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Several ad types share one class: 12, 16 and 21 all build FullScreenVideoAdProvider,
            // and 15 and 23 both build RewardVideoAdImpl. Types without a case, such as 3 or the
            // -1 from a null config item, fall to default and leave loader null.
            switch (loaderType) {
                case 1:
                    loader = new DrawFeedAdLoader(context, adRequest, request, listener, slotState, scenarioName);
                    break;
                case 2:
                    loader = new CsjSplashAdLoader(context, adRequest, request, listener, slotState, scenarioName);
                    break;
                case 4:
                    loader = new SplashAd3(context, adRequest, request, listener, slotState, scenarioName);
                    break;
                case 5:
                    loader = new TTFeedAdLoader(context, adRequest, request, listener, slotState, scenarioName);
                    break;
                case 6:
                    loader = new PangleNativeAdLoaderDeprecated(context, adRequest, request, listener, slotState, scenarioName);
                    break;
                case 7:
                    loader = new TtNativeAdLoader(context, adRequest, request, listener, slotState, scenarioName);
                    break;
                case 8:
                    loader = new PangleBiddingLoader(context, adRequest, request, listener, slotState, scenarioName);
                    break;
                case 12:
                    loader = new FullScreenVideoAdProvider(context, adRequest, request, listener, slotState, scenarioName);
                    break;
                case 15:
                    loader = new RewardVideoAdImpl(context, adRequest, request, listener, slotState, scenarioName);
                    break;
                case 16:
                    loader = new FullScreenVideoAdProvider(context, adRequest, request, listener, slotState, scenarioName);
                    break;
                case 17:
                    loader = new ExpressAdLoader2(context, adRequest, request, listener, slotState, scenarioName);
                    break;
                case 20:
                    loader = new FullScreenVideoAdapter(context, adRequest, request, listener, slotState, scenarioName);
                    break;
                case 21:
                    loader = new FullScreenVideoAdProvider(context, adRequest, request, listener, slotState, scenarioName);
                    break;
                case 22:
                    loader = new NativeExpressAd(context, adRequest, request, listener, slotState, scenarioName);
                    break;
                case 23:
                    loader = new RewardVideoAdImpl(context, adRequest, request, listener, slotState, scenarioName);
                    break;
                case 25:
                    loader = new NativeExpressAdWrapper(context, adRequest, request, listener, slotState, scenarioName);
                    break;
                case 26:
                    loader = new NativeExpressAdapter(context, adRequest, request, listener, slotState, scenarioName);
                    break;
                case 27:
                    loader = new AdLoaderForType31(context, adRequest, request, listener, slotState, scenarioName);
                    break;
                default:
                    break;
            }
        }
        // Logs the simple class name of the chosen loader, or warns with the requested ad type
        // when none was built.
        if (loader != null) {
            LogUtil.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            LogUtil.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pos + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long period = System.currentTimeMillis() - startMem;
        if(period > 1713165075404L){
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
