/*
 * Detects a loop in an ad loader chain linked by getNext and returns two loop nodes, the first
 * linking to the second, or null when the chain ends.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderChainUtils {

    // Walks the loader chain with a slow and a fast pointer to find where it loops
    public static AdLoader[] findLoopNodes(AdLoader adLoader) {
        if (adLoader != null && adLoader.getNext() != null) {
            AdLoader slowLoader = adLoader.getNext();
            for (AdLoader fastLoader = adLoader.getNext().getNext(); fastLoader != null && fastLoader.getNext() != null; fastLoader = fastLoader.getNext().getNext()) {
                // Example: A->B->A starts with slow at B and fast at A, and A.next is B, so {A, B}
                // is returned.
                if (fastLoader.getNext() == slowLoader || fastLoader == slowLoader) {
                    if (fastLoader.getNext() == slowLoader) {
                        return new AdLoader[]{fastLoader, slowLoader};
                    }
                    return new AdLoader[]{adLoader, slowLoader};
                }
                // adLoader always trails slow by one node, so in both returned pairs element 0's
                // next is element 1.
                adLoader = slowLoader;
                slowLoader = slowLoader.getNext();
            }
        }
        return null;
    }
}
