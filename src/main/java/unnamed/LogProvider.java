package unnamed;

/** A part of the video player's set-up (SdkConfigBuilder); one for the app. */
public final class LogProvider {

    private static final LogProvider INSTANCE = new LogProvider();

    private LogProvider() {
    }

    public static LogProvider getInstance() {
        return INSTANCE;
    }
}
