package unnamed;

/** Which stored session state a lock notice clears (SessionGuard's saved lock state). */
public enum ClearMode {
    STATE_MARK, STATE_EXTRA
}
