package unnamed;

/**
 * The chains' debug test mode (AdLoaderImpl, ChainedAdLoader, BiddingAdLoader2): off, as nothing in the
 * app sets a mode. A mode labels the chain's logs; the fixed-price and bidding modes also set the price a
 * loaded ad must beat to be kept.
 */
public final class AdConfig4 {
    public static final int MODE_OFF = 0;
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    public static final int MODE_TERTIARY = 3;
    public static final int MODE_ALTERNATE = 4;
    public static final int MODE_FIXED_PRICE = 5;
    public static final int MODE_BIDDING = 6;

    private static volatile int mode = MODE_OFF;
    private static volatile Double price;

    private AdConfig4() {
    }

    public static boolean isEnabled() {
        return mode != MODE_OFF;
    }

    public static boolean isPrimaryMode() {
        return mode == MODE_PRIMARY;
    }

    public static boolean isSecondaryMode() {
        return mode == MODE_SECONDARY;
    }

    public static boolean isTertiaryMode() {
        return mode == MODE_TERTIARY;
    }

    public static boolean isAlternateMode() {
        return mode == MODE_ALTERNATE;
    }

    public static boolean isFixedPrice() {
        return mode == MODE_FIXED_PRICE;
    }

    public static boolean isBiddingMode() {
        return mode == MODE_BIDDING;
    }

    /** The price a loaded ad must beat in the fixed-price mode (null in other modes). */
    public static Double getFixedPrice() {
        return isFixedPrice() ? price : null;
    }

    /** The bid a loaded ad must reach in the bidding mode (null in other modes). */
    public static Double getBidPrice() {
        return isBiddingMode() ? price : null;
    }
}
