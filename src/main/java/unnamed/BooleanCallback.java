package unnamed;

/** An app-supplied check of the session state (AdConfig2's receiver); it answers through Listener. */
public interface BooleanCallback {
    void check(AdSlotInfo state, Listener listener);

    interface Listener {
        void onResult(boolean result);
    }
}
