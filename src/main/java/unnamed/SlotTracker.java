package unnamed;

/**
 * What a slot keeps per request token (AdSlot3.getOrCreateTracker): whether the request was already
 * retried after a server error, and the record its request statistics are read from.
 */
public class SlotTracker {
    private boolean retried;
    private final BookRecord source = new BookRecord();

    /** The request was retried once already. */
    public boolean isEnabled() {
        return retried;
    }

    /** Marks the request as retried. */
    public void setVisible(boolean retried) {
        this.retried = retried;
    }

    public BookRecord getSource() {
        return source;
    }
}
