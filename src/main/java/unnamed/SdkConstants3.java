package unnamed;

public final class SdkConstants3 {
    public static final boolean DEBUG_MODE = false;

    public static final int VERSION_CODE = 3010307;
    public static final String TEXT_CONSTANT_ONE = UserIdCodec.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_CONSTANT_TWO = UserIdCodec.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_CONSTANT_THREE = UserIdCodec.decode(new byte[]{}, new byte[]{});
}
