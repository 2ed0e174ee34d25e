/*
 * Holds the settings of one ad request as plain mutable fields: ad and scene identifiers, an eCPM
 * value, slot name, title, app name, a debug flag, a three-state cacheable flag, an ad type code
 * and an ad source. Every shown getter and setter reads or writes exactly one field between two
 * System.currentTimeMillis() calls. If the difference between those two readings exceeds the fixed
 * threshold, it prints that difference followed by a string from StringDecoder.decode; otherwise
 * it does nothing more. Nothing is validated, so each getter returns whatever the last matching
 * setter stored, or the field's default.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdRequestConfig{
    private String adId;
    private String sceneId;
    /**
     * Stays 0.0 until setEcpm is called, because double fields start at zero.
     */
    private double ecpm;
    private String slotName;
    private String title;
    /**
     * Starts as true, so a fresh instance reports debug enabled until setDebugEnabled(false) is
     * called.
     */
    private boolean debugEnabled = true;
    private String appName;
    /**
     * A Boolean object rather than a primitive, so it has three states: null until setCacheable is
     * called, then TRUE or FALSE. Callers that unbox getCacheable() directly get a
     * NullPointerException while it is still null.
     */
    private Boolean cacheable;
    /**
     * Reads as 0 when never set, since int fields start at zero.
     */
    private int adType;
    private int retryCount = 0;
    /**
     * Null until setAdSource is called.
     */
    private AdSourceType adSource;

    /**
     * Stores the reference as given, including null; the elapsed-time check after the assignment
     * only prints and never changes the stored value.
     */
    public void setAdId(String adId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adId = adId;
        long currentTimeMillis2 = System.currentTimeMillis();
        // Example: if both clock reads return the same millisecond the difference is 0, the test
        // is false and nothing is printed; only a difference above the constant reaches the print.
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdSource(AdSourceType adSourceType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adSource = adSourceType;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The field is copied into a local before the second clock read, so the value returned is the
     * one read at the start of the call, whether or not the print branch runs.
     */
    public int getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.adType;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setAdType(int adType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adType = adType;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAppName(String appName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.appName = appName;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.adId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The value is kept exactly as passed, with no rounding or range check, so negative or NaN
     * values are stored as well.
     */
    public void setEcpm(double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ecpm = ecpm;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSlotName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.slotName;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setSceneId(String sceneId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sceneId = sceneId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSceneId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.sceneId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public double getEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = this.ecpm;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.title;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns true on a fresh instance because of the field's initial value.
     */
    public boolean isDebugEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.debugEnabled;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        long currentTimeMillis = System.currentTimeMillis();
        this.debugEnabled = debugEnabled;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing null puts the flag back into its unset state.
     */
    public void setCacheable(Boolean cacheable) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cacheable = cacheable;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.appName;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setSlotName(String slotName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.slotName = slotName;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = title;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null unless setCacheable has been called with a non-null value.
     */
    public Boolean getCacheable() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean bool = this.cacheable;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Returns null until setAdSource has been called.
     */
    public AdSourceType getAdSource() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = this.adSource;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1713165074841L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Result codes: FAILED is -1, SUCCESS is 1 and DEFAULT is 0, so an int field that starts at
     * zero already reads as DEFAULT. Interface fields are implicitly public static final.
     */
    public interface Status {
        int FAILED = -1;
        int SUCCESS = 1;
        int DEFAULT = 0;
    }

}
