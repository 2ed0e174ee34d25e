package unnamed;

/** Told the session audit result once SessionManager has it. */
public interface ResultCallback4 {
    void onResult(AdSlotInfo result);
}
