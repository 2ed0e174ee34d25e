package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Runs the revenue/count tasks (AdLoadManager2): each once at start, and each for every loaded ad. */
public interface AdLoadController4 {
    void loadAds(AdLoader loader);

    void startAll();
}
