package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The CSJ bidding loader AdLoaderFactory makes for an ad kind this app's CSJ SDK does not serve (no class of
 * that kind is in the app): it has no bid token, and its load fails at once (the chain goes on to the
 * next loader).
 */
public class AdLoaderForType23 extends BiddingAdapter {

    public AdLoaderForType23(Context context, AbstractAdLoader2 source, PositionConfigBean.PositionConfigItem item,
            AdListener2 listener, SlotState slotState, String positionId) {
        super(context, source, item, listener, slotState, positionId);
    }

    @Override
    public String getPosId() {
        return "";
    }

    @Override
    public void loadSdkAd() {
        onLoadFailed("no " + getClass().getSimpleName() + " in this app");
    }

    @Override
    public void handleOtherWin() {
    }

    @Override
    public void handleSelfWin() {
    }
}
