/*
 * A fluent holder for the video player's set-up. Each setter returns the same instance for
 * chaining. build() returns that same instance rather than a copy, so calling a setter after
 * SdkInitializer.init still changes the object it keeps.
 */
package unnamed;

/** The video player's set-up (debug flag, API host, log provider), given to SdkInitializer. */
public final class SdkConfigBuilder {

    private boolean debug;
    private ApiHostProvider apiHost;
    private LogProvider logProvider;

    private SdkConfigBuilder() {
    }

    public static SdkConfigBuilder newBuilder() {
        return new SdkConfigBuilder();
    }

    public SdkConfigBuilder setDebugConfig(boolean debug) {
        this.debug = debug;
        return this;
    }

    public SdkConfigBuilder setApiHost(ApiHostProvider apiHost) {
        this.apiHost = apiHost;
        return this;
    }

    public SdkConfigBuilder setLogProvider(LogProvider logProvider) {
        this.logProvider = logProvider;
        return this;
    }

    public SdkConfigBuilder build() {
        return this;
    }
}
