/*
 * Ad provider variant that passes every constructor argument to KsNativeAdProvider and reports its
 * source type as INTERACTION. Both overrides time their own body with the wall clock and print the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAdAdapter extends KsNativeAdProvider {

    public InteractionAdAdapter(Context activity, AbstractAdLoader2 iAdLoader, PositionConfigBean.PositionConfigItem config, AdListener2 iAdListener2, SlotState iSlotBean, String adPositionKey) {
        super(activity, iAdLoader, config, iAdListener2, iSlotBean, adPositionKey);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the superclass call falls between the two clock reads.
        long stt = System.currentTimeMillis();
        super.onActivityDestroyed(activity);
        long lit = System.currentTimeMillis() - stt;
        if (lit > 1713165075319L) System.out.println(lit + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdSourceType getAdSourceType() {
        long stt = System.currentTimeMillis();
        // The returned value is constant; the timing around it does not change the result.
        AdSourceType lil = AdSourceType.INTERACTION;
        long lit = System.currentTimeMillis() - stt;
        if (lit > 1713165075319L) System.out.println(lit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return lil;
    }
}
