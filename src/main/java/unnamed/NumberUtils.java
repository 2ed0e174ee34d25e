/*
 * Static number helpers that format doubles with a pattern from StringDecoder.decode, scale byte
 * counts in steps of 1024, round to one decimal, find an array maximum and test whether a string
 * holds only digits. Each method reads System.currentTimeMillis before and after its work. On each
 * normal return, it prints the elapsed milliseconds followed by a decoded suffix when that
 * difference exceeds a fixed constant. The methods keep no state between calls, so they can be
 * called in any order.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberUtils
{
    public static String formatDouble(double value)
    {
        long startTime = System.currentTimeMillis();
        // String.format uses the default locale, so the decimal separator and grouping in the
        // result depend on the JVM's locale settings.
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;

        // Print the elapsed time if it exceeds the threshold
        if (elapsed > 1713165075066L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Divides by 1024 up to four times and returns the first value at which the next division
     * would fall below 1, rounded half-up to divide decimals and followed by a decoded unit
     * suffix. For example, 1536 with divide 2 gives kb 1.5 and mb about 0.0015, so the kb branch
     * returns "1.50" plus its suffix.
     */
    public static String formatByteSize(double size, int divide)
    {
        long startTime = System.currentTimeMillis();
        double kb = size / 1024L;
        if (kb < 1L)
        {
            // Sizes under 1024 skip BigDecimal and ignore divide, so 512 becomes "512.0" through
            // plain double-to-string concatenation.
            String result = size + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;

            if (elapsed > 1713165075066L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        double mb = kb / 1024L;
        if (mb < 1L)
        {
            // Going through Double.toString makes rounding act on the short decimal text of kb
            // rather than its binary expansion.
            String result = new BigDecimal(Double.toString(kb))
                    .setScale(divide, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;

            if (elapsed > 1713165075066L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        double gb = mb / 1024L;
        if (gb < 1L)
        {
            String result = new BigDecimal(Double.toString(mb))
                    .setScale(divide, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;

            if (elapsed > 1713165075066L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        double tb = gb / 1024L;
        if (tb < 1L)
        {
            String result = new BigDecimal(Double.toString(gb))
                    .setScale(divide, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;

            if (elapsed > 1713165075066L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        // Nothing scales past this unit, so a tb value of 2048 stays "2048" followed by divide
        // zeros. Unlike the branches above, this BigDecimal is built from the double itself, so
        // half-up rounding sees its exact binary value.
        String result = new BigDecimal(tb)
                .setScale(divide, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;

        if (elapsed > 1713165075066L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static double roundToOneDecimal(double value)
    {
        long startTime = System.currentTimeMillis();
        // new BigDecimal(double) keeps the exact binary value, so 0.25 rounds to 0.3, but 0.15 is
        // stored just below 0.15 and rounds to 0.1.
        double result = new BigDecimal(value)
                .setScale(1, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;

        // Print the elapsed time if it exceeds the threshold
        if (elapsed > 1713165075066L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static int findMax(int[] arr)
    {
        long startTime = System.currentTimeMillis();
        // Seeding with arr[0] makes an empty array throw ArrayIndexOutOfBoundsException and a null
        // array throw NullPointerException, before the timer result is ever printed.
        int max = arr[0];
        for (int num : arr)
        {
            if (num > max)
            {
                max = num;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;

        if (elapsed > 1713165075066L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return max;
    }

    public static String formatDoubleText(double value)
    {
        long startTime = System.currentTimeMillis();
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;

        if (elapsed > 1713165075066L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static boolean isDigitsOnly(String str)
    {
        long startTime = System.currentTimeMillis();

        // Null is rejected here, but an empty string never enters the loop below and so returns
        // true.
        if (str == null)
        {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713165075066L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        for (int i = 0; i < str.length(); i++)
        {
            // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9, so
            // strings of other scripts' digits also pass.
            if (!Character.isDigit(str.charAt(i)))
            {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713165075066L)
                {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075066L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    public static String formatDoubleString(double value)
    {
        long startTime = System.currentTimeMillis();
        // Same shape as formatDouble. The output depends only on the decoded pattern and the
        // default locale.
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;

        if (elapsed > 1713165075066L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
