/*
 * Holds one position config and a preset-cache flag. Each read copies the current flag onto the
 * held bean before returning it, so a flag change only takes effect at the next getPositionConfig
 * call.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {
    private PositionConfigBean positionConfig;
    public boolean presetCacheEnabled;

    @Nullable
    public PositionConfigBean getPositionConfig() {
        long begin = System.currentTimeMillis();
        // With no config set, nothing is written and null is returned.
        if (positionConfig != null) {
            // This writes to the same bean that earlier callers got back, so they see the new flag
            // too.
            positionConfig.setUsePresetCache(presetCacheEnabled);
        }
        PositionConfigBean retVal = positionConfig;
        long end = System.currentTimeMillis();
        if (end - begin > 1713165074838L) {
            System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }


    public void setPositionConfig(PositionConfigBean config) {
        long begin = System.currentTimeMillis();
        this.positionConfig = config;
        long end = System.currentTimeMillis();
        if (end - begin > 1713165074838L) {
            System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
