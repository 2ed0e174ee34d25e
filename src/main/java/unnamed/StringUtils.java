/*
 * Static helpers for closing streams, null-safe string and object checks, digit counting,
 * fixed-locale number formatting, number abbreviation and range clamping. The methods share no
 * state, and abbreviateNumber builds on digitCount.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class StringUtils {

    public static void closeQuietly(Closeable closeable) {
        // A null argument is ignored, and an IOException from close is printed and swallowed. This
        // lets it be called in a finally block on a stream that may never have been opened.
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断字符串是否为 null 或长度为 0
     *
     * @param str 待校验字符串
     * @return {@code true}: null 或长度为 0
     */
    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Returns the number of digits in a number.
     *
     * @param value The number to count digits of
     * @return The number of digits, or 0 if the number is not positive
     */
    public static int digitCount(int value) {
        // The int cast truncates log10(value) + 1. For 999, log10 is about 2.9996, so the result
        // truncates to 3; for 1000, log10 is exactly 3, giving 4. Zero and negatives take the
        // other branch and return 0.
        return value > 0 ? (int) (Math.log10(value) + 1) : 0;
    }

    public static int digitCountLong(long value) {
        return value > 0 ? (int) (Math.log10(value) + 1) : 0;
    }

    public static String formatDouble(double value) {
        // Locale.CHINESE fixes the number formatting regardless of the device locale. The pattern
        // comes from StringDecoder.decode, as in formatFloat.
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static boolean objectsEqual(Object a, Object b) {
        // This gives the same result as Objects.equals: two nulls are equal, and a single null is
        // not.
        return (a == b) || (a != null && a.equals(b));
    }

    public static String formatFloat(float value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static String abbreviateNumber(int number, int threshold) {
        // Zero and negatives have digitCount 0, so they are never abbreviated. For 12345 with
        // threshold 3, the digit count 5 exceeds 3, so the first decoded piece is appended three
        // times, then the second. For 123 with threshold 3, the method returns "123".
        if (digitCount(number) > threshold) {
            StringBuilder ellipsized = new StringBuilder();
            for (int i = 1; i <= threshold; i++) {
                ellipsized.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ellipsized.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ellipsized.toString();
        }
        return String.valueOf(number);
    }

    public static int clamp(int value, int minValue, int maxValue) {
        // The minimum is tested before the maximum. If minValue exceeds maxValue, clamp(5, 10, 3)
        // returns 10 while clamp(12, 10, 3) returns 3.
        if (value < minValue) {
            return minValue;
        }
        if (value > maxValue) {
            return maxValue;
        }
        return value;
    }

    public static float clampFloat(float value, float minValue, float maxValue) {
        // NaN fails both comparisons and is returned unchanged.
        if (value < minValue) {
            return minValue;
        }
        if (value > maxValue) {
            return maxValue;
        }
        return value;
    }
}
