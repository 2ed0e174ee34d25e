package unnamed;

/** A part of the video player's set-up (SdkConfigBuilder); one for the app. */
public final class ApiHostProvider {

    private static final ApiHostProvider INSTANCE = new ApiHostProvider();

    private ApiHostProvider() {
    }

    public static ApiHostProvider getInstance() {
        return INSTANCE;
    }
}
