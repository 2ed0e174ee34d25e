/*
 * Wraps an ad loader so that loaders can be sorted by eCPM, highest first, through the raw
 * Comparable interface. compareTo hands off to compareLoader, and toString builds a text summary
 * from the loader's source name, position id, priority, source type and status. Each method reads
 * System.currentTimeMillis at its start and end, and prints the elapsed time with decoded text
 * only when that time passes a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPriority implements Comparable {
    /**
     * Every comparison and the text summary read from this loader, which is fixed once the wrapper
     * is built.
     */
    public final AdLoader loader;

    public AdPriority(AdLoader adLoader) {
        this.loader = adLoader;
    }

    @Override
    public int compareTo(Object o) {
        long costStart = System.currentTimeMillis();
        // The class implements raw Comparable, so a non-AdPriority argument fails here with a
        // ClassCastException instead of at compile time.
        int value = compareLoader((AdPriority) o);
        long costElapsed = System.currentTimeMillis() - costStart;
        if (costElapsed > 1713165075008L) {
            System.out.println(
                costElapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
        return value;
    }

    public int compareLoader(AdPriority otherAdPriority) {
        long costStart = System.currentTimeMillis();
        AdLoader thisAdLoader = this.loader;
        AdLoader otherAdLoader = otherAdPriority.loader;

        // When both wrappers hold the same loader instance, this returns 0 without reading either
        // eCPM.
        if (thisAdLoader == otherAdLoader) {
            long costElapsed = System.currentTimeMillis() - costStart;
            if (costElapsed > 1713165075008L) {
                System.out.println(
                    costElapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    )
                );
            }
            return 0;
        }

        double thisEcpm = thisAdLoader.getEcpm();
        double otherEcpm = otherAdLoader.getEcpm();

        int result;
        // The order is reversed so that an ascending sort puts the higher-paying loader first; for
        // example, eCPM 2.5 against 1.0 gives -1. If either value is NaN, both tests are false and
        // the result is 0.
        if (thisEcpm > otherEcpm) {
            result = -1;
        } else if (thisEcpm < otherEcpm) {
            result = 1;
        } else {
            result = 0;
        }

        long costElapsed = System.currentTimeMillis() - costStart;
        if (costElapsed > 1713165075008L) {
            System.out.println(
                costElapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
        return result;
    }

    @Override
    public String toString() {
        long costStart = System.currentTimeMillis();
        // getSource() is dereferenced, so a loader whose source is null makes toString throw.
        String text = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ) + loader.getSourceName()
                + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ) + loader.getPositionId()
                + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ) + loader.getPriority()
                + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ) + loader.getSource().getSourceType()
                + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ) + loader.getStatus()
                + "}";
        long costElapsed = System.currentTimeMillis() - costStart;
        if (costElapsed > 1713165075008L) {
            System.out.println(
                costElapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
        return text;
    }
}
