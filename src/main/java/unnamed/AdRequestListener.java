package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Filters a position's configured items before AdPositionLoader builds loaders for them
 * (AdPositionFilter: true = leave the item out).
 */
public interface AdRequestListener {
    boolean shouldBlock(PositionConfigBean.PositionConfigItem item);
}
