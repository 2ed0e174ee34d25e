/*
 * Holds one group of ad position settings: group-wide enabled and preload flags, plus a list of
 * entries. Each entry pairs tags and a position type with a PositionConfigBean, and can be turned
 * into a PositionConfigHolder snapshot.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdConfigGroup {
    public boolean enabled;
    public boolean preloadEnabled;
    public List<AdConfigItem> items;

    public static class AdConfigItem {
        public List<String> tags;
        public int adPositionType;
        public PositionConfigBean positionConfig;

        /**
         * Writes adPositionType onto this item's own positionConfig, not only onto the snapshot,
         * so the item's bean changes too; positionConfig must be non-null or the call on the next
         * line after setPositionConfig throws a NullPointerException.
         */
        public PositionConfigHolder toSnapshot(boolean presetCacheEnabled) {
            long start = System.currentTimeMillis();
            PositionConfigHolder snapshot = new PositionConfigHolder();
            snapshot.setPositionConfig(positionConfig);
            positionConfig.setAdPositionType( adPositionType);
            snapshot.presetCacheEnabled = presetCacheEnabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165074838L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return snapshot;
        }

        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            // Joins the bean, the position type and the tag list with string concatenation, so a
            // null positionConfig or tags prints as "null" instead of failing.
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + tags + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165074838L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return str;
        }
    }
}
