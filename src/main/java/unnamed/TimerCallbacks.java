package unnamed;

/** A timer run by the app's foreground state (UsageTimer2). */
public interface TimerCallbacks {
    void start();

    void stop();

    void resume();

    void pause();
}
