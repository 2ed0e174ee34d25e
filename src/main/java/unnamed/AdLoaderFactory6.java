/*
 * Builds an ad loader for a single placement id. It first logs the placement id and ad type under
 * a tag made from the scene id. It then returns null for any request whose id does not match one
 * fixed id. Every other request goes to AdLoaderFactory8.createAdLoader, and the result is logged
 * by class name, or with a warning when it is null. Callers must handle a null result from either
 * path.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory6 implements AdLoaderProvider {

    @Override
    public AdLoader createLoader(Context context,
                                   AbstractAdLoader2 adRequest,
                                   PositionConfigBean.PositionConfigItem config,
                                   AdListener2 listener,
                                   SlotState adSlotState,
                                   String adSceneId) {
        long start = System.currentTimeMillis();
        // A null request or config does not throw here. They fall back to "" and -1, and adType is
        // used only in log text.
        String adId = adRequest != null ? adRequest.getPlacementId() : "";
        int adType = config != null ? config.getAdType() : -1;
        String tag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + adSceneId + StringDecoder.decode(new byte[]{},
                new byte[]{});
        LogUtil.info(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + adId + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adType);
        // The comparison ignores case, so only that single id, in any letter case, reaches the
        // delegate. Every other id returns null after an error log.
        if (!adId.equalsIgnoreCase(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            LogUtil.error(
                    tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165075315L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The delegate may also return null. That null is passed straight back after the warning
        // below.
        AdLoader loader = AdLoaderFactory8.createAdLoader(context, adRequest, config, listener, adSlotState, adSceneId);
        if (loader != null) {
            LogUtil.info(tag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            LogUtil.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075315L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
