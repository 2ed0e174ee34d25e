/*
 * Picks the ad loader for one placement: an ExpressAdLoader is built only when the request's
 * placement id equals a decoded constant and the item's ad type is 1. Every other case, including
 * a null request or a null item, returns null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {

    public static AdLoader createLoader(
            final Context context,
            final AbstractAdLoader2 request,
            final PositionConfigBean.PositionConfigItem item,
            final AdListener2 listener,
            final SlotState slotState,
            final String prefix
    ) {
        long startTime = System.currentTimeMillis();
        // A null request maps to an empty id so the equals call below cannot throw; a null item
        // maps to -1, which can never match type 1.
        String platform = request != null ? request.getPlacementId() : "";
        int adType = item != null ? item.getAdType() : -1;

        ExpressAdLoader loader = platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && adType == 1
                ? new ExpressAdLoader(context, request, item, listener, slotState, prefix)
                : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075046L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
