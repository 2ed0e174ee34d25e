package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/** Builds a position's candidates (AdLoadManager3): its configured items as loaders, ranked by eCPM, for a chain (AdSequenceLoader). */
public interface AdLoadStrategy {
    /** Builds, sorts, filters and ranks the candidates, then hands them to the event on the main thread. */
    void loadAds(AdEvent2<List<AdCandidate>> event);

    List<AdCandidate> buildItems();

    List<AdCandidate> sortItems(List<AdCandidate> items, Comparator<AdCandidate> comparator);

    List<AdCandidate> processItems(List<AdCandidate> items);

    List<AdCandidate> assignRanks(List<AdCandidate> items);

    void setPositionConfig(PositionConfigBean positionConfig);

    void setLogNames(String name, String tag);
}
