package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The CSJ loader AdLoaderFactory makes for type 27. That number names no kind in any other network's factory
 * or type table, and the class name gives none, so which CSJ kind it is stays unknown: it has no bid token,
 * and its load fails at once (the chain goes on to the next loader).
 */
public class AdLoaderForType31 extends BiddingAdapter {

    public AdLoaderForType31(Context context, AbstractAdLoader2 source, PositionConfigBean.PositionConfigItem item,
            AdListener2 listener, SlotState slotState, String positionId) {
        super(context, source, item, listener, slotState, positionId);
    }

    @Override
    public String getPosId() {
        return "";
    }

    @Override
    public void loadSdkAd() {
        onLoadFailed("no CSJ kind known for type 27");
    }

    @Override
    public void handleOtherWin() {
    }

    @Override
    public void handleSelfWin() {
    }
}
