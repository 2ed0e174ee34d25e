/*
 * Reward-video adapter whose only change is to report REWARD_VIDEO as its ad source type.
 * Construction and all other behaviour come from RewardVideoAdAdapter.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAdLoader extends RewardVideoAdAdapter {

    public RewardVideoAdLoader(Context context, AbstractAdLoader2 baseAdLoader, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 adListener, SlotState slotState, String positionPageTag) {
        // Forwards all six arguments unchanged and in the same order.
        super(context, baseAdLoader, positionConfig, adListener, slotState,positionPageTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075355L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return type;
    }
}
