package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The bidding node of a position whose strategy is picked automatically (AdPositionLoader): the sibling of
 * AdLoadingStrategy, as AdSlotImpl is CascadeAdLoader's. Its loaders only bid; the chain's head shows the winner.
 */
public class InterstitialAdLoader extends AbstractAdLoader {

    public InterstitialAdLoader(NavItem navItem, PositionConfigBean positionConfig) {
        super(navItem, positionConfig);
        this.tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + navItem.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isLoadable() {
        return true;
    }

    @Override
    public boolean tryFill(AdLoader adLoader) {
        return false;
    }

    @Override
    public boolean canLoad() {
        return false;
    }

    @Override
    public void showAd(Activity activity, int type) {
    }
}
