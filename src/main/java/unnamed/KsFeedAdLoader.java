package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Kuaishou's feed ad (AdLoaderFactory8, ad type 4): a Kuaishou native ad (KsNativeAdProvider) shown as a feed
 * card through the position's template, as InteractionAdAdapter shows it as an interstitial.
 */
public class KsFeedAdLoader extends KsNativeAdProvider {

    public KsFeedAdLoader(Context context, AbstractAdLoader2 source, PositionConfigBean.PositionConfigItem item,
                          AdListener2 listener, SlotState slotState, String positionId) {
        super(context, source, item, listener, slotState, positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
