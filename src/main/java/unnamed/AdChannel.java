package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A channel that admits a limited number of loaders at a time. */
public interface AdChannel {
    void setLimit(int limit);

    /** Admits the loader if the channel has room; false when it is full. */
    boolean add(AdLoader loader);

    /** Whether the channel has room for one more loader. */
    boolean canLoad(AdLoader loader);

    void remove(AdLoader loader, boolean destroy);

    int count();

    String getChannelName();
}
