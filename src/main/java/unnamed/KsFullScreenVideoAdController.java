package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Kuaishou's full-screen video (AdLoaderFactory8, ad type 2): FullScreenVideoAdapter3's load and show, served
 * as a full-screen video (type 10 serves the same ad as a reward video).
 */
public class KsFullScreenVideoAdController extends FullScreenVideoAdapter3 {

    public KsFullScreenVideoAdController(Context context, AbstractAdLoader2 source, PositionConfigBean.PositionConfigItem item,
                                         AdListener2 listener, SlotState slotState, String positionId) {
        super(context, source, item, listener, slotState, positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
}
