package unnamed;

/** The server environment the SDK talks to (AppBootstrap.getAdMode: 0 test, 2 pre-release, else production). */
public class ServerEnvironment {
    public static boolean isTest() {
        return AppBootstrap.getAdMode() == 0;
    }

    public static boolean isPreRelease() {
        return AppBootstrap.getAdMode() == 2;
    }
}
