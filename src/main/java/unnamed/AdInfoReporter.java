/*
 * Keeps a process-wide table of the latest ad details, where each setter stores its value under
 * its own fixed key in one shared map. A later call for the same key overwrites the earlier value,
 * so the table holds only the most recent value of each field. Passing null clears that field
 * instead of storing it.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** What the loaders learn about the ad being shown (title, brand, app, bid details, limits), kept for the reports. */
public final class AdInfoReporter {
    /**
     * ConcurrentHashMap lets loaders on different threads write without locking; it also rejects
     * null values, which is why put removes the key instead of storing null.
     */
    private static final Map<String, String> INFO = new ConcurrentHashMap<>();

    /**
     * Private, so the class is used only through its static setters.
     */
    private AdInfoReporter() {
    }

    /**
     * Every setter goes through here: setAdTitle(null) removes "adTitle" instead of making the map
     * throw NullPointerException.
     */
    private static void put(String key, String value) {
        if (value == null) {
            INFO.remove(key);
        } else {
            INFO.put(key, value);
        }
    }

    public static void setAdTitle(String adTitle) {
        put("adTitle", adTitle);
    }

    public static void setAdDesc(String adDesc) {
        put("adDesc", adDesc);
    }

    public static void setAdDescription(String adDescription) {
        put("adDescription", adDescription);
    }

    public static void setAdIcon(String adIcon) {
        put("adIcon", adIcon);
    }

    public static void setAdImage(String adImage) {
        put("adImage", adImage);
    }

    public static void setAdBrand(String adBrand) {
        put("adBrand", adBrand);
    }

    public static void setAdClassName(String adClassName) {
        put("adClassName", adClassName);
    }

    public static void setAppName(String appName) {
        put("appName", appName);
    }

    public static void setAppPackageName(String appPackageName) {
        put("appPackageName", appPackageName);
    }

    public static void setCorporationName(String corporationName) {
        put("corporationName", corporationName);
    }

    public static void setBidValue(String bidValue) {
        put("bidValue", bidValue);
    }

    public static void setBidDetail(String bidDetail) {
        put("bidDetail", bidDetail);
    }

    public static void setBidLabel(String bidLabel) {
        put("bidLabel", bidLabel);
    }

    public static void setBidExtra(String bidExtra) {
        put("bidExtra", bidExtra);
    }

    public static void setBidNote(String bidNote) {
        put("bidNote", bidNote);
    }

    public static void setCustomExt(String customExt) {
        put("customExt", customExt);
    }

    public static void setDayLimit(String dayLimit) {
        put("dayLimit", dayLimit);
    }

    public static void setTotalLimit(String totalLimit) {
        put("totalLimit", totalLimit);
    }

    public static void reportExtra(String extra) {
        put("extra", extra);
    }
}
