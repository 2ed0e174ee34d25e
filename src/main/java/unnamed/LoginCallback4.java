package unnamed;

/** Answer of SessionGuard.checkAndRun: whether the app is locked, and later whether to continue. */
public interface LoginCallback4 {
    void onResult(boolean result);

    void onCancel();

    default void onContinue() {
    }
}
