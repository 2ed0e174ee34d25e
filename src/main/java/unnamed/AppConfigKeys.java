package unnamed;

/** The app build's tag (a BuildConfig field of the missing app module; hidden like the other strings). */
public class AppConfigKeys {
    public static final String BUILD_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
