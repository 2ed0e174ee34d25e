/*
 * Declares the control surface of a staged chain loader: giving it candidates, starting and
 * retrying loads, cancelling or failing a loader, comparing two loaders, and marking or asking
 * whether the chain is exhausted.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;

/** The staged loader of a chain (AdChainLoader): candidates started level by level. */
public interface AdChainCallback {
    void setItems(List<AdCandidate> items);

    boolean selectAndLoad(AdLoader loader);

    void markExhausted();

    void setLogInfo(String tag, String hash, String name);

    void cancelLoader(AdLoader loader, boolean notify);

    void destroy();

    void onLoadError(AdLoader loader, int errorCode);

    boolean isBetterThan(AdLoader loader, AdLoader other);

    String describeState(AdLoader loader);

    boolean isExhausted();

    void retry();

    void requestLoad(AdLoader loader, boolean isRetry);

    void setSceneId(String sceneId);

    void clearAll();
}
