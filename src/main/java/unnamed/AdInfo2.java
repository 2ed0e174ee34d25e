/*
 * Plain data holder for one ad, where isEnabled lets a nullable override take precedence over the
 * enabled flag, which defaults to true.
 */
package unnamed;

import java.util.List;

public class AdInfo2 {
    public int adType;

    public int adStyle;

    public AccountFlags adSource;

    public List<String> imageUrls;

    public String title;

    public long timestamp;

    public int version = 1;

    public String sourceUrl;

    public boolean enabled = true;

    public boolean expired;

    public boolean clickable;

    /**
     * Null means no override; once set, isEnabled returns this value whatever enabled holds.
     */
    public Boolean overrideEnabled;

    public boolean isEnabled() {
        if (overrideEnabled != null) {
            return overrideEnabled;
        }
        return enabled;
    }

    public interface StatusCodes {

        int CODE_OK = 200;

        int CODE_SERVER_ERROR = 500;

        int STATE_FAILED = -2;

        int STATE_UNKNOWN = -1;
    }


}
