package unnamed;

/** Sticky EventBus event: push was switched on or off (AppSettings.setPushEnabledAndNotify). */
public class PushStateEvent {
    public final boolean enabled;

    public PushStateEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
