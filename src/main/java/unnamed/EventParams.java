package unnamed;

/** The event a load controller sends to its observers (AbstractAdLoadChain.update): which event, a price, the sender. */
public class EventParams {
    public final String productId;
    public double amount;
    public AdLoadController extra;

    public EventParams(String productId) {
        this.productId = productId;
    }
}
