package unnamed;

/** Debug holder: the position id of the slot sequence created last (AdSlot2), in the debug log. */
public class AdLog {
    public static volatile String lastPositionId;

    private AdLog() {
    }

    public static void log(String positionId) {
        lastPositionId = positionId;
        LogUtil.debugSegmented(AdSequenceLoader.LOG_TAG, positionId);
    }
}
