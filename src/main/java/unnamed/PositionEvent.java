package unnamed;

/** What HighEcpmPositionManager tells its listeners: a pool position's state, the event kind and the ad type. */
public class PositionEvent {
    public final SlotState state;
    public final int kind;
    public final int adType;

    public PositionEvent(SlotState state, int kind, int adType) {
        this.state = state;
        this.kind = kind;
        this.adType = adType;
    }
}
