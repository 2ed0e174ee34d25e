package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The express (template) ad loader AdLoaderFactory5 makes for its platform's ad type 1. No SDK of that
 * platform is part of this app, so, as PlatformAdLoader does for a platform without a loader, it reports no
 * fill and hands the turn to the next loader of the chain.
 */
public class ExpressAdLoader extends PlatformAdLoader {

    public ExpressAdLoader(Context context, AbstractAdLoader2 source, PositionConfigBean.PositionConfigItem item,
                           AdListener2 listener, SlotState slotState, String positionId) {
        super(context, source, item, listener, slotState, positionId);
    }
}
