/*
 * Orders PrioritizedAdLoader items by their loader's eCPM, highest first.
 */
package unnamed;

import java.util.Comparator;

public class DoubleValueComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return this.compareValues((PrioritizedAdLoader) o1, (PrioritizedAdLoader) o2);
    }

    public int compareValues(PrioritizedAdLoader first, PrioritizedAdLoader second) {
        // The arguments are swapped so that larger eCPM sorts earlier: first 5.0 and second 2.0
        // gives a negative result.
        return Double.compare(second.loader.getEcpm(), first.loader.getEcpm());
    }
}
