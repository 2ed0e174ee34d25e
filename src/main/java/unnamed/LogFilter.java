/*
 * Keeps one filter instance whose enabled set starts as a copy of a fixed group of default log
 * tags, and decides whether a tag string matches any of them. The static block fills the defaults
 * once, the constructor copies them, and setExcludedTags rebuilds the enabled set from the
 * defaults before removing exclusions. Several methods time themselves and print the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogFilter {

    /**
     * Filled only in the static block; each reset of enabledTags starts again from this set.
     */
    private static final Set<LogConfigE> defaultTags = new HashSet<>();


    static {
        defaultTags.add(LogConfigE.USER_TAG);
        defaultTags.add(LogConfigE.AD_LOAD);
        defaultTags.add(LogConfigE.AUTO_AD_LOAD);
        defaultTags.add(LogConfigE.HIGH_ECPM);
        defaultTags.add(LogConfigE.AD_SOURCE);
        defaultTags.add(LogConfigE.AD_STATIST_LOG);
        defaultTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);

        defaultTags.add(LogConfigE.NET_REQUEST);
        defaultTags.add(LogConfigE.INNER_SENSORS_DATA);
        defaultTags.add(LogConfigE.WIND_CONTROL);
        defaultTags.add(LogConfigE.BEHAVIOR);
        defaultTags.add(LogConfigE.PUSH);

        defaultTags.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultTags.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultTags.add(LogConfigE.AD_CACHE_POOL);
    }


    /**
     * Per-instance working set that containsEnabledTag scans and setExcludedTags rebuilds.
     */
    private final Set<LogConfigE> enabledTags = new HashSet<>();

    private LogFilter() {
        enabledTags.addAll(defaultTags);
    }

    /**
     * The instance is created when this nested class is first initialized, on the first
     * getInstance call, and the JVM runs that initialization once.
     */
    public static class LogFilterHolder {
        private final static LogFilter INSTANCE = new LogFilter();

        public static LogFilter getInstance() {
            long token = System.currentTimeMillis();

            LogFilter r = INSTANCE;

            long duration = System.currentTimeMillis() - token;
            if (duration > 1713165074638L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return r;
        }

        private LogFilterHolder() {
        }
    }

    public static LogFilter getInstance() {
        long token = System.currentTimeMillis();

        LogFilter r = LogFilterHolder.getInstance();

        long duration = System.currentTimeMillis() - token;
        if (duration > 1713165074638L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return r;
    }

    /**
     * Matches by substring: returns true as soon as tag contains the value of any enabled entry,
     * and false for null or no match. HashSet iteration order decides only which entry matches
     * first, not the result.
     */
    public boolean containsEnabledTag(String tag) {
        long token = System.currentTimeMillis();
        boolean r;

        if (tag == null) {
            long duration = System.currentTimeMillis() - token;
            if (duration > 1713165074638L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        for (LogConfigE logConfigE : enabledTags) {
            if (tag.contains(logConfigE.getValue())) {
                long duration = System.currentTimeMillis() - token;
                if (duration > 1713165074638L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        r = false;

        long duration = System.currentTimeMillis() - token;
        if (duration > 1713165074638L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Exclusions do not accumulate across calls, since each call starts again from the full
     * defaults; passing null or an empty array re-enables every default tag.
     */
    public void setExcludedTags(LogConfigE[] excludedTags) {
        long token = System.currentTimeMillis();
        enabledTags.clear();
        enabledTags.addAll(defaultTags);
        if (excludedTags != null) {

            for (LogConfigE e : excludedTags) {
                enabledTags.remove(e);
            }
        }

        long duration = System.currentTimeMillis() - token;
        if (duration > 1713165074638L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
