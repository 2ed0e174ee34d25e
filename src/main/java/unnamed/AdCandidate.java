package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

/** One configured item of a position on its way to a loader: its rank level and, once created, the loader. */
public class AdCandidate {
    public PositionConfigBean.PositionConfigItem item;
    public AdLoader loader;
    public ConfigMatcher.MatchResult match;
    public Library.Region region;
    public int rank;
    public int priority;
    public final AtomicBoolean started = new AtomicBoolean(false);
}
