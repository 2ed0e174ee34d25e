package unnamed;

public final class AdConstants7 {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = false;
}
