/*
 * Decides whether to build an ad loader for one request. It reads the placement id and ad type,
 * and accepts only a placement id that matches, ignoring case, the single string returned by
 * StringDecoder.decode. Any accepted request is handed unchanged to AdLoaderFactory3. On every
 * exit the method measures its own elapsed time and prints it only when it exceeds a fixed limit.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator2 implements AdLoaderProvider {

    /**
     * Returns null both when the placement check fails and when the factory yields no loader, so
     * callers cannot tell the two cases apart from the result; only the log level differs, error
     * versus warn.
     */
    @Override
    public AdLoader createLoader(Context context,
                                 AbstractAdLoader2 adRequest,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdListener2 listener, SlotState slotStateContainer,
                                 final String logMark) {

        long allStart = System.currentTimeMillis();

        // A null request gives an empty placement id and a null config item gives ad type -1. That
        // type is only logged here, never checked.
        String placementId = adRequest != null ? adRequest.getPlacementId() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + logMark + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // Any other placement id stops here, before the factory is ever called.
        if (!placementId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long allEnd = System.currentTimeMillis();

            long allCost = allEnd - allStart;
            if (allCost > 1713165075350L) {
                System.out.println(allCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Context, listener, slot state and log mark pass through untouched, so the factory alone
        // chooses which loader class to build.
        AdLoader loader = AdLoaderFactory3.createAdLoader(context, adRequest, positionConfigItem, listener, slotStateContainer, logMark);

        if (loader != null) {
            LogUtil.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long allEnd = System.currentTimeMillis();
        long allCost = allEnd - allStart;
        if (allCost > 1713165075350L) {
            System.out.println(allCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
