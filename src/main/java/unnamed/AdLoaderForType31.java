package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Another CSJ ad kind AdLoaderFactory names that this app's CSJ SDK does not serve: loads as {@link AdLoaderForType12}. */
public class AdLoaderForType31 extends AdLoaderForType12 {

    public AdLoaderForType31(Context context, AbstractAdLoader2 source, PositionConfigBean.PositionConfigItem item,
            AdListener2 listener, SlotState slotState, String positionId) {
        super(context, source, item, listener, slotState, positionId);
    }
}
