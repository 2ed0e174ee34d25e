/*
 * Keeps one persisted on/off switch in a preferences store opened through the application.
 * isEnabled reads it and setEnabled writes it, both using the same key.
 */
package unnamed;

public class AdSwitchManager {
    /**
     * The store is opened when the instance is created, so the application returned by
     * AppBootstrap must already exist at that point.
     */
    private final SpStorage prefs =
            new SpStorage(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public boolean isEnabled() {
        long epochMilli = System.currentTimeMillis();
        // The default is true, so the switch reads as enabled until setEnabled(false) has been
        // stored.
        boolean getBoolean = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - epochMilli;
        if (elapsed > 1713165075154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return getBoolean;
    }

    public void setEnabled(boolean enabled) {
        long epochMilli = System.currentTimeMillis();
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long elapsed = System.currentTimeMillis() - epochMilli;
        if (elapsed > 1713165075154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
