package unnamed;

/** Told whether a login step succeeded, with its message. */
public interface LoginCallback2 {
    void onResult(boolean success, String message);
}
