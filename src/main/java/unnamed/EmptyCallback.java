package unnamed;

/** The ad-size callback AdSdkInitializer hands the config when the app gives none: it asks for nothing. */
public class EmptyCallback implements AppBootstrap.Callback2 {
}
