package unnamed;

/** The build target's flags, probed by reflection (SplashActivity); this build declares none. */
public class TargetConfig {
    public static class Target {
    }
}
