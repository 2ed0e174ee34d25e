package unnamed;

/** Keeps the video player's set-up; the first one given stays. */
public final class SdkInitializer {

    private static SdkConfigBuilder config;

    private SdkInitializer() {
    }

    public static synchronized void init(SdkConfigBuilder sdkConfig) {
        if (config == null) {
            config = sdkConfig;
        }
    }
}
