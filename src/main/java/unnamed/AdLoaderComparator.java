/*
 * Orders ad loaders by their eCPM value: compareLoaders reads each loader's eCPM, substitutes -1
 * for a null loader, and hands both numbers to compare2, inherited from DoubleComparator. The raw
 * compare method casts its two objects to AdLoader and forwards to compareLoaders, so this
 * comparator can be passed where an untyped Comparator is expected.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends DoubleComparator implements Comparator {
    public int compareLoaders(AdLoader adLoader, AdLoader adLoader1) {
        long let = System.currentTimeMillis();
        // A null loader contributes -1 instead of an eCPM, so no null dereference happens and
        // nulls are still ranked by compare2.
        double leT1 = adLoader != null ? adLoader.getEcpm() : -1;
        double leT2 = adLoader1 != null ? adLoader1.getEcpm() : -1;
        // The same reference on both sides, including both null, gives 0 without consulting
        // compare2.
        if (adLoader == adLoader1) {
            long tim = System.currentTimeMillis() - let;
            if (tim > 1713165074817L) {
                System.out.println(tim + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = compare2(leT1, leT2);
        long tim = System.currentTimeMillis() - let;
        if (tim > 1713165074817L) {
            System.out.println(tim + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int compare(Object o, Object t1) {
        long let = System.currentTimeMillis();
        // Arguments that are not AdLoader instances make this cast throw ClassCastException.
        int i = compareLoaders((AdLoader) o, (AdLoader) t1);
        long tim = System.currentTimeMillis() - let;
        if (tim > 1713165074817L) {
            System.out.println(tim + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
