/*
 * Static helpers that turn numbers into display strings and run small numeric checks. The three
 * String.format helpers and the unit suffixes in formatFileSize take their patterns from
 * StringDecoder. formatFileSize divides by 1024 up to four times and formats the largest step
 * whose quotient is still at least 1. roundToOneDecimal and maxOf work on raw values, and
 * isNumeric tests the characters one by one.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberFormatUtils {
    public static String formatDouble(double a) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), a);
    }

    /**
     * 按 1024 进位格式化大小
     */
    public static String formatFileSize(double fileSize, int scale) {
        String fileSizeString;
        // Example with 1536 and scale 2: div1 is 1.5 and div2 is below 1, so 1.5 is rounded to
        // "1.50" and the second suffix is appended. Below 1024 the raw double is used without
        // rounding, so 512 gives "512.0" plus the first suffix.
        double div1 = fileSize / 1024;
        if (div1 < 1) {
            fileSizeString = fileSize + StringDecoder.decode(new byte[]{}, new byte[]{});
            return fileSizeString;
        }
        double div2 = div1 / 1024;
        if (div2 < 1) {
            // Double.toString gives the short decimal form first, so HALF_UP rounds the printed
            // digits rather than the full binary expansion.
            BigDecimal scaled = new BigDecimal(Double.toString(div1));
            fileSizeString = scaled.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            return fileSizeString;
        }
        double div3 = div2 / 1024;
        if (div3 < 1) {
            BigDecimal scaled = new BigDecimal(Double.toString(div2));
            fileSizeString = scaled.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            return fileSizeString;
        }
        double div4 = div3 / 1024;
        if (div4 < 1) {
            BigDecimal scaled = new BigDecimal(Double.toString(div3));
            fileSizeString = scaled.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            return fileSizeString;
        }
        BigDecimal scaled = new BigDecimal(div4);
        fileSizeString = scaled.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        return fileSizeString;
    }

    public static double roundToOneDecimal(double value) {
        // new BigDecimal(double) keeps the exact binary value, so 0.25 rounds to 0.3 but 1.45,
        // which is stored slightly below, rounds to 1.4. NaN or infinity throws
        // NumberFormatException.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP); // 1 dec
        return bd.doubleValue();
    }

    public static int maxOf(int[] data) {
        // Needs a non-empty array: an empty one throws ArrayIndexOutOfBoundsException and null
        // throws NullPointerException.
        int result = data[0];
        for (int el : data) {
            if (el > result) {
                result = el;
            }
        }
        return result;
    }

    public static String formatDecimal(double value) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static boolean isNumeric(String text) {
        if (text == null) {
            return false;
        }
        // An empty string skips the loop and returns true. Signs, decimal points and spaces fail,
        // while Character.isDigit also accepts non-ASCII digits.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String formatFixed(double value) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }
}
