package unnamed;

/** What HighEcpmPositionManager tells its listeners: a pool position's state, the event kind and the ad type. */
public class PositionEvent {
    public final PositionState state;
    public final int kind;
    public final int adType;

    public PositionEvent(PositionState state, int kind, int adType) {
        this.state = state;
        this.kind = kind;
        this.adType = adType;
    }
}
