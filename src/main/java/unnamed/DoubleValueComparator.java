package unnamed;

import java.util.Comparator;

public class DoubleValueComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return this.compareValues((PrioritizedAdLoader) o1, (PrioritizedAdLoader) o2);
    }

    public int compareValues(PrioritizedAdLoader l1, PrioritizedAdLoader l2) {
        return Double.compare(l2.loader.getEcpm(), l1.loader.getEcpm());
    }
}
