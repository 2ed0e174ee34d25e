package unnamed;

/**
 * The app build's constants (a BuildConfig of the missing app module). Their texts are hidden like every other string
 * here, so they come through StringDecoder; the numbers are the build's defaults.
 */
public class ConfigKeys4 {
    public static final String sectionFilter = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionCategory = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionOwner = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionEncoding = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionSalt = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionHash = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionRevision = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionWeight = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionType = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionState = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionOffset = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionBody = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionRelease = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionPriority = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionNickname = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionIdentifier = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionChecksum = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionDigest = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionNonce = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sectionSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Platform / environment code sent with requests (1: production; SdkInfo reads 0, 2 and 3 as test environments). */
    public static final int maxLength = 1;

    /** Channel used when the APK carries none. */
    public static final int sectionLimit = 0;

    /** Sub-version reported with crashes in release builds. */
    public static final int RANDOM_MAX = 0;

    /** Milliseconds (ten minutes) in the background after which a return to the app counts as a new visit, when the settings give none. */
    public static final int IdleTimeDefaultLimit = 600_000;
}
