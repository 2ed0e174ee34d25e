/*
 * Gives the app one shared registry through which callers look up candidate loader snapshots for a
 * module and tag number, and register or unregister listeners for position events. The instance
 * lives in a nested holder class. Every lookup is forwarded to AdLoaderSelector and every listener
 * call to the HighEcpmPositionManager singleton, so none of these calls reads or changes state
 * held in this class.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

// Methods end with a timing check whose threshold is never reached in practice.
public class AdListenerRegistry {

    private final List<EventListener2<PositionEvent>> listeners = new ArrayList<>();

    /**
     * Holder idiom: the JVM runs this class's static initializer only on first use, so the single
     * instance is created lazily without explicit locking.
     */
    public static final class InstanceHolder {
        private static final AdListenerRegistry instance = new AdListenerRegistry();

        private InstanceHolder() {
        }

        static public AdListenerRegistry getInstance() {
            long startTime = System.currentTimeMillis();
            AdListenerRegistry registry = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075052L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return registry;
        }
    }

    /**
     * Both getInstance methods return the same object; this outer one reads it through the holder.
     */
    static public AdListenerRegistry getInstance() {
        long startTime = System.currentTimeMillis();
        AdListenerRegistry registry = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return registry;
    }

    /**
     * The result comes straight from AdLoaderSelector.getCandidates with the same arguments;
     * module must not be null.
     */
    public List<LoaderSnapshot> getAdSources(@NonNull String module, int tagNo) {
        long startTime = System.currentTimeMillis();
        List<LoaderSnapshot> sources = AdLoaderSelector.getCandidates(module, tagNo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sources;
    }

    /**
     * Registration happens on the HighEcpmPositionManager singleton, so the listener lives in that
     * manager and is removed through it as well.
     */
    public void addListener(EventListener2<PositionEvent> listener) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionManager.getInstance().addListener(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The boolean is the manager's own result, passed through unchanged.
     */
    public boolean removeListener(EventListener2<PositionEvent> listener) {
        long startTime = System.currentTimeMillis();
        boolean removed = HighEcpmPositionManager.getInstance().removeListener(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removed;
    }
}
