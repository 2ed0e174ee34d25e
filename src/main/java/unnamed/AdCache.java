/*
 * Declares a store of AdLoader objects keyed by slot id, with lookup, insert, remove, clear and
 * replace operations plus per-slot enabled and priority queries; implementations also take on the
 * AdStrategy contract.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdCache extends AdStrategy {

    /**
     * Interface constant, so it is static and final and is built by StringDecoder once, when the
     * interface is initialized.
     */
    String KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    AdLoader getLoaderByKey(String slotId);

    AdLoader getLoader(String slotId, @Nullable AdLoader adLoader, boolean isDoAfterRemove);

    AdLoader removeLoader(String slotId);

    void putLoader(String slotId, AdLoader adLoader);

    void clearLoader(String slotId);

    void replaceLoader(String oldSlotId, AdLoader adLoader);

    AdLoader[] getLoaders(String slotId, @Nullable AdLoader adLoader, boolean isDoAfterRemove);

    boolean isEnabled(String slotId, boolean adLoader);

    int getPriority(String slotId, boolean adLoader);

}
