/*
 * Static helpers for decimal arithmetic, rounding, random integers and number formatting. String
 * inputs are parsed straight into BigDecimal, while double inputs first go through
 * Double.toString, so a value such as 0.1 is taken as its printed decimal rather than its exact
 * binary expansion. Most scaled operations reject a negative scale up front and round HALF_UP. The
 * division helpers delegate to divideStrings or divideRounded with the shared default scale, and
 * multiplyRounded finishes by calling roundDouble.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class BigDecimalUtils {

    /**
     * Number of fractional digits that divideToDefaultScale and divideDoubles pass on.
     */
    private static final int DEFAULT_SCALE = 10;

    /**
     * compareTo ignores scale, so "2.0" against "2" gives false; text that is not a valid decimal
     * throws NumberFormatException.
     */
    public static boolean isGreaterThan(String a, String b) {
        return new BigDecimal(a).compareTo(new BigDecimal(b)) > 0;
    }

    /**
     * Counts of 10000 and above are shown in units of ten thousand with one decimal place,
     * followed by a decoded suffix; zero and negative counts return the decoded text alone.
     */
    public static String formatCount(long count) {
        if (count > 0) {
            if (count < 10000) {
                return String.valueOf(count);
            } else {
                double wan = count / 10000.0;
                // For 12345 the quotient 1.2345 rounds HALF_UP to 1.2, giving "1.2" plus the
                // suffix; exactly 10000 gives "1.0".
                BigDecimal bd = new BigDecimal(wan).setScale(1, RoundingMode.HALF_UP);
                return bd.doubleValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static String divideToDefaultScale(String a, String b) {
        return divideStrings(a, b, DEFAULT_SCALE);
    }

    /**
     * The remainder keeps the sign of a, so "-7" and "3" give -1; with digits 2, "10" and "3" give
     * "1.00". A zero divisor throws ArithmeticException.
     */
    public static String remainderScaled(String a, String b, int digits) {
        if (digits < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bdA = new BigDecimal(a);
        BigDecimal bdB = new BigDecimal(b);
        return bdA.remainder(bdB).setScale(digits, RoundingMode.HALF_UP).toString();
    }


    public static String roundString(String value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // setScale pads as well as rounds: "2.345" at scale 2 gives "2.35", and "2.3" at scale 3
        // gives "2.300".
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toString();
    }

    public static int randomUpTo(int max) {
        return randomInRange(0, max);
    }

    public static BigDecimal remainderRounded(BigDecimal a, BigDecimal b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a.remainder(b).setScale(scale, RoundingMode.HALF_UP);
    }
    /**
     * Going through Double.toString makes 0.1 + 0.2 come back as 0.3 rather than
     * 0.30000000000000004.
     */
    public static double addDoubles(double a, double b) {
        BigDecimal bdA = new BigDecimal(Double.toString(a));
        BigDecimal bdB = new BigDecimal(Double.toString(b));
        return bdA.add(bdB).doubleValue();
    }

    public static double multiplyDoubles(double a, double b) {
        BigDecimal bdA = new BigDecimal(Double.toString(a));
        BigDecimal bdB = new BigDecimal(Double.toString(b));
        return bdA.multiply(bdB).doubleValue();
    }

    public static String multiplyScaled(String multiplicand, String multiplier, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bdA = new BigDecimal(multiplicand);
        BigDecimal bdB = new BigDecimal(multiplier);
        return bdA.multiply(bdB).setScale(scale, RoundingMode.HALF_UP).toString();
    }

    public static BigDecimal addDecimal(String a, String b) {
        BigDecimal bdA = new BigDecimal(a);
        BigDecimal bdB = new BigDecimal(b);
        return bdA.add(bdB);
    }

    public static double subtractDoubles(double a, double b) {
        BigDecimal bdA = new BigDecimal(Double.toString(a));
        BigDecimal bdB = new BigDecimal(Double.toString(b));
        return bdA.subtract(bdB).doubleValue();
    }

    public static BigDecimal multiplyDecimal(String a, String b) {
        BigDecimal bdA = new BigDecimal(a);
        BigDecimal bdB = new BigDecimal(b);
        return bdA.multiply(bdB);
    }


    public static BigDecimal subtractDecimal(String a, String b) {
        BigDecimal bdA = new BigDecimal(a);
        BigDecimal bdB = new BigDecimal(b);
        return bdA.subtract(bdB);
    }


    /**
     * A zero denominator throws ArithmeticException; "2" over "3" at scale 2 gives "0.67".
     */
    public static String divideStrings(String numerator, String denominator, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bdNum = new BigDecimal(numerator);
        BigDecimal bdDen = new BigDecimal(denominator);
        return bdNum.divide(bdDen, scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * The exact product is narrowed to double and then rounded by roundDouble, so 2.5 times 0.5 at
     * scale 1 gives 1.25 and then 1.3.
     */
    public static double multiplyRounded(double multiplicand, double multiplier, int scale) {
        BigDecimal bdA = new BigDecimal(Double.toString(multiplicand));
        BigDecimal bdB = new BigDecimal(Double.toString(multiplier));
        return roundDouble(bdA.multiply(bdB).doubleValue(), scale);
    }

    /**
     * Only NumberFormatException is caught, so unparseable text comes back unchanged, while a null
     * input still throws NullPointerException from Double.parseDouble.
     */
    public static String formatNumber(String number) {
        try {
            DecimalFormat formatter = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return formatter.format(Double.parseDouble(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static double roundDouble(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Double.toString(1.005) is "1.005", which rounds to 1.01 at scale 2; new
        // BigDecimal(1.005) would hold the slightly smaller binary value and round to 1.00.
        BigDecimal bd = new BigDecimal(Double.toString(value));
        return bd.setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static String formatNumberValue(double value) {
        return formatDouble(value);
    }

    public static String formatDouble(double value) {
        DecimalFormat formatter = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(value);
    }

    public static String addAndFormat(String a, String b) {
        BigDecimal bdA = new BigDecimal(a);
        BigDecimal bdB = new BigDecimal(b);
        DecimalFormat formatter = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(bdA.add(bdB).doubleValue());
    }


    /**
     * A negative scale raises the checked IllegalAccessException here, as in subtractScaled, so
     * callers must catch or declare it.
     */
    public static String addScaled(String a, String b, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bdA = new BigDecimal(a);
        BigDecimal bdB = new BigDecimal(b);
        return bdA.add(bdB).setScale(scale, RoundingMode.HALF_UP).toString();
    }

    public static String subtractScaled(String a, String b, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bdA = new BigDecimal(a);
        BigDecimal bdB = new BigDecimal(b);
        return bdA.subtract(bdB).setScale(scale, RoundingMode.HALF_UP).toString();
    }

    public static double divideDoubles(double dividend, double divisor) {
        return divideRounded(dividend, divisor, DEFAULT_SCALE);
    }

    /**
     * Math.random lies in [0,1), so with min 0 and max 5 the product lies in [0,6) and the cast
     * truncates it to 0 through 5, both ends included; equal bounds return at once without
     * drawing.
     */
    public static int randomInRange(int min, int max) {
        if (max == min) {
            return max;
        }
        return (int) (min + (Math.random() * (max - min + 1)));
    }

    public static double divideRounded(double numerator, double denominator, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bdNum = new BigDecimal(Double.toString(numerator));
        BigDecimal bdDen = new BigDecimal(Double.toString(denominator));
        return bdNum.divide(bdDen, scale, RoundingMode.HALF_UP).doubleValue();
    }
}
