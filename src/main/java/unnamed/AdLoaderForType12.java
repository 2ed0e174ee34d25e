package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The CSJ loader AdLoaderFactory makes for an ad kind the CSJ SDK of this app does not serve (no class of that
 * kind is in the app). As PlatformAdLoader does for a platform without a loader, it reports no fill and hands
 * the turn to the next loader of the chain.
 */
public class AdLoaderForType12 extends PlatformAdLoader {

    public AdLoaderForType12(Context context, AbstractAdLoader2 source, PositionConfigBean.PositionConfigItem item,
            AdListener2 listener, SlotState slotState, String positionId) {
        super(context, source, item, listener, slotState, positionId);
    }
}
