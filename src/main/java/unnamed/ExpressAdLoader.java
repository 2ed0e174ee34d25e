package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The express feed loader AdLoaderFactory5 makes for the one ad platform it names (ad type 1). That platform's SDK is
 * not part of this app (it bundles the CSJ, GDT, Baidu and Kuaishou SDKs only), so, like PlatformAdLoader, the loader
 * reports that it can't fill and hands the position on to the next loader.
 */
public class ExpressAdLoader extends PlatformAdLoader {
    public ExpressAdLoader(Context context, AbstractAdLoader2 source, PositionConfigBean.PositionConfigItem item,
                           AdListener2 listener, SlotState slotState, String positionId) {
        super(context, source, item, listener, slotState, positionId);
    }
}
