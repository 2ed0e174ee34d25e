package unnamed;

/** An on/off switch kept in the settings store (SwitchSettings). */
public interface SwitchInterface {
    boolean isEnabled();

    boolean setEnabled(boolean enabled);
}
