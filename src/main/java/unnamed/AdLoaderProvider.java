package unnamed;

import android.content.Context;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Creates the loader of one ad network for a configured item (switching on the item's ad type). */
public interface AdLoaderProvider {
    AdLoader createLoader(Context context, AbstractAdLoader2 source, PositionConfigBean.PositionConfigItem item,
                          AdListener2 listener, SlotState slotState, String positionId);
}
