package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderChainUtils {

    // Walks the loader chain with a slow and a fast pointer to find where it loops
    public static AdLoader[] findLoopNodes(AdLoader adLoader) {
        if (adLoader != null && adLoader.getNextLoader() != null) {
            AdLoader slowLoader = adLoader.getNextLoader();
            for (AdLoader fastLoader = adLoader.getNextLoader().getNextLoader(); fastLoader != null && fastLoader.getNextLoader() != null; fastLoader = fastLoader.getNextLoader().getNextLoader()) {
                if (fastLoader.getNextLoader() == slowLoader || fastLoader == slowLoader) {
                    if (fastLoader.getNextLoader() == slowLoader) {
                        return new AdLoader[]{fastLoader, slowLoader};
                    }
                    return new AdLoader[]{adLoader, slowLoader};
                }
                adLoader = slowLoader;
                slowLoader = slowLoader.getNextLoader();
            }
        }
        return null;
    }
}
