/*
 * Holds one BottomAdPoolConfigItem fixed at construction and hands it back unchanged through
 * getItem.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class ItemWrapper {
    /**
     * Declared final, so the wrapper refers to the same item for its whole life; a null passed to
     * the constructor is stored and returned as is.
     */
    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public ItemWrapper(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem result = this.item;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
