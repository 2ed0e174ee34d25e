/*
 * Formats dates and millisecond times as text and compares dates against a fixed date parsed from
 * a constant string. Every public method ends up in getFormatter, which keeps one ThreadLocal per
 * pattern-and-locale key in a shared map, so each thread reuses its own SimpleDateFormat. The
 * format helpers chain: formatDateDefault calls formatDateWithPattern, which calls
 * formatDateWithLocale with the default locale. Errors are swallowed: a pattern that cannot be
 * built gives "", and a parse failure gives false. Each method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 日期格式化工具类。
 */
public class DateFormatUtil {

    // ==================== 常量 ====================

    public static final String placeholderText = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used whenever a caller passes a null or empty pattern, and also as the pattern for parsing
     * the fixed date in isBeforeFixedDate and isAfterFixedDate.
     */
    public static final String defaultPattern = StringDecoder.decode(new byte[]{}, new byte[]{});

    // ==================== 字段 ====================

    private static Map<String, ThreadLocal<SimpleDateFormat>> formatterCache = new HashMap<String, ThreadLocal<SimpleDateFormat>>();

    // ==================== 公开方法 ====================

    /**
     * 使用自定义模式和指定语言环境格式化日期。
     *
     * @param date 需要格式化的日期。
     * @param pattern 日期格式化模式，为空则使用默认模式。
     * @param locale 语言环境。
     * @return 格式化后的日期字符串。
     */
    public static String formatDateWithLocale(Date date, String pattern, Locale locale) {
        // Gets a per-thread formatter for the pattern and locale pair, then formats the date with
        // it; any failure to build or use the formatter yields "" instead of an exception.
        long now = System.currentTimeMillis();

        // TextUtils.isEmpty is true for both null and "", so either one falls back to
        // defaultPattern.
        String p = TextUtils.isEmpty(pattern) ? defaultPattern : pattern;
        String strDate = "";
        SimpleDateFormat simpleDateFormat = getFormatter(p, locale);
        // getFormatter returns null when the pattern cannot be turned into a SimpleDateFormat, so
        // "" is returned here.
        if (simpleDateFormat == null) {
            now = System.currentTimeMillis() - now;
            if (now > 1713165075155L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        }
        // An IllegalArgumentException from format is swallowed, and strDate keeps its initial "".
        try {
            strDate = simpleDateFormat.format(date);
        } catch (IllegalArgumentException e) {
        }

        now = System.currentTimeMillis() - now;
        if (now > 1713165075155L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return strDate;

    }

    /**
     * 使用指定模式格式化日期。
     *
     * @param date 需要格式化的日期。
     * @param pattern 日期格式化模式。
     * @return 格式化后的日期字符串。
     */
    public static String formatDateWithPattern(Date date, String pattern) {

        long now = System.currentTimeMillis();
        // Only fixes the locale to the device default; empty-pattern fallback and error handling
        // happen in formatDateWithLocale.
        String strDate = formatDateWithLocale(date, pattern, Locale.getDefault());

        now = System.currentTimeMillis() - now;
        if (now > 1713165075155L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return strDate;
    }

    /**
     * 固定日期早于给定时间戳时返回 true，解析失败时返回 false。
     */
    public static boolean isBeforeFixedDate(long timestamp) {
        // Parses the constant date string with the defaultPattern formatter and compares it to
        // timestamp in milliseconds.
        boolean isBefore = false;
        long time = System.currentTimeMillis();

        try {
            SimpleDateFormat simpleDateFormat = getFormatter(defaultPattern, Locale.getDefault());
            Date fixedDate = simpleDateFormat.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (fixedDate == null) {
                time = System.currentTimeMillis() - time;
                if (time > 1713165075155L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else {
                // The comparison is strict: with a fixed date of 1000 ms, a timestamp of 1000
                // gives false and 1001 gives true.
                if (fixedDate.getTime() < timestamp) {
                    isBefore = true;
                }
            }
        } catch (ParseException e) {
            time = System.currentTimeMillis() - time;
            if (time > 1713165075155L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        time = System.currentTimeMillis() - time;
        if (time > 1713165075155L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isBefore;
    }

    /**
     * 使用默认语言环境格式化指定日期。
     *
     * @param date 需要格式化的日期。
     * @return 格式化后的日期字符串。
     */
    public static String formatDateDefault(Date date) {

        long now = System.currentTimeMillis();
        // Runs the full chain formatDateWithPattern → formatDateWithLocale using defaultPattern
        // and Locale.getDefault().
        String strDate = formatDateWithPattern(date, defaultPattern);

        now = System.currentTimeMillis() - now;
        if (now > 1713165075155L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return strDate;

    }

    /**
     * 使用指定模式格式化毫秒数。
     *
     * @param timeMillis 需要格式化的毫秒数。
     * @param pattern 日期格式化模式。
     * @return 格式化后的日期字符串。
     */
    public static String formatMillis(long timeMillis, String pattern) {
        // Same flow as formatDateWithLocale, but it takes raw epoch milliseconds and always uses
        // the default locale.
        long now = System.currentTimeMillis();

        String p = TextUtils.isEmpty(pattern) ? defaultPattern : pattern;
        String re = "";
        SimpleDateFormat simpleDateFormat = getFormatter(p, Locale.getDefault());
        if (simpleDateFormat == null) {
            now = System.currentTimeMillis() - now;
            if (now > 1713165075155L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        }
        try {
            // The long is boxed to a Long, and DateFormat.format(Object) accepts any Number as
            // epoch milliseconds.
            re = simpleDateFormat.format(timeMillis);
        } catch (IllegalArgumentException e) {
        }

        now = System.currentTimeMillis() - now;
        if (now > 1713165075155L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return re;
    }

    /**
     * 使用指定语言环境获取所需的SimpleDateFormat实例。
     *
     * @param pattern 格式化模式。
     * @param locale 语言环境。
     * @return 所需的SimpleDateFormat实例。
     */
    private static synchronized SimpleDateFormat getFormatter(final String pattern, final Locale locale) {
        // Synchronized on the class because formatterCache is a plain HashMap. Only the lookup and
        // creation are locked; format and parse run later, outside the lock, on the calling
        // thread's own instance, since SimpleDateFormat is not thread-safe.
        long now = System.currentTimeMillis();

        // The key is the plain string concatenation of pattern and locale, for example "yyyy" +
        // Locale.US gives "yyyyen_US". A null locale gives a key ending in "null", even though
        // createFormat then uses the default locale.
        ThreadLocal<SimpleDateFormat> format = formatterCache.get(pattern + locale);

        if (format == null) {
            format = new ThreadLocal<SimpleDateFormat>() {
                // Catches any exception from the constructor and returns null rather than
                // propagating it.
                public SimpleDateFormat createFormat() {
                    long now = System.currentTimeMillis();

                    SimpleDateFormat sdf = null;
                    try {
                        // throws IlegalArgumentException if the pattern is invalid
                        sdf = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                    }

                    now = System.currentTimeMillis() - now;
                    if (now > 1713165075154L) {
                        System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return sdf;
                }

                @Override
                public SimpleDateFormat initialValue() {
                    long now = System.currentTimeMillis();

                    SimpleDateFormat simpleDateFormat = createFormat();

                    now = System.currentTimeMillis() - now;
                    if (now > 1713165075154L) {
                        System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return simpleDateFormat;
                }
            };
            // This get runs initialValue on the current thread; a formatter that fails to build is
            // therefore detected before anything is cached.
            if (format.get() != null) {
                // only use cache in case of successful instantiation, otherwise always try to re-create
                formatterCache.put(pattern + locale, format);
            }
        }

        // For a ThreadLocal created just above, this returns the value already initialised on this
        // thread; for a cached one, another thread's first call here builds that thread's
        // instance.
        SimpleDateFormat simpleDateFormat = format.get();
        now = System.currentTimeMillis() - now;
        if (now > 1713165075155L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simpleDateFormat;
    }

    /**
     * 给定日期晚于固定日期时返回 true，解析失败时返回 false。
     */
    public static boolean isAfterFixedDate(Date date) {
        // Parses the same constant date with the defaultPattern formatter and returns true only
        // when date is strictly later.
        boolean isAfter = false;
        long time = System.currentTimeMillis();

        try {
            SimpleDateFormat simpleDateFormat = getFormatter(defaultPattern, Locale.getDefault());
            Date fixedDate = simpleDateFormat.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            isAfter = date.after(fixedDate);
        } catch (ParseException e) {
            time = System.currentTimeMillis() - time;
            if (time > 1713165075155L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        time = System.currentTimeMillis() - time;
        if (time > 1713165075155L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isAfter;
    }
    /**
     * 使用默认模式和指定语言环境格式化日期。
     *
     * @param date 需要格式化的日期。
     * @param locale 语言环境。
     * @return 格式化后的日期字符串。
     */
    public static String formatDateInLocale(Date date, Locale locale) {
        long now = System.currentTimeMillis();
        // Uses defaultPattern with the caller's locale; formatDateWithLocale handles failures by
        // returning "".
        String strDateTime = formatDateWithLocale(date, defaultPattern, locale);

        now = System.currentTimeMillis() - now;
        if (now > 1713165075155L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return strDateTime;
    }

}
