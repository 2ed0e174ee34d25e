package unnamed;

/** The on/off state InitGate reports to its listeners. */
public class ToggleState {
    public volatile boolean enabled;

    public synchronized void enable() {
        enabled = true;
    }

    public synchronized void disable() {
        enabled = false;
    }

    public synchronized void sync() {
    }
}
