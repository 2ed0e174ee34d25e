/*
 * Static helpers for display text. They join two strings with span styling (strikethrough on the
 * second, absolute sizes, or two foreground colours split at an index), round amounts to two
 * decimals, shorten large counts with decoded format patterns, and hard-wrap text to a pixel
 * width. setWrappedText passes its input through cleanText first, which applies decoded regex
 * replacements and trims the result. The methods share no state.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class TextFormatter {
    public static CharSequence concatStrikethrough(CharSequence text1, CharSequence text2) {
        CharSequence res = "" + text1 + text2;
        // Spans are added only when the joined text has at least two characters; the strikethrough
        // covers text2, from text1.length() to the end. Joining with "" turns a null argument into
        // the text null.
        if(res.length() > 1) {
            SpannableString sstr = new SpannableString(res);
            sstr.setSpan(new StrikethroughSpan(), text1.length(), res.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return sstr;
        } else {
            return res;
        }
    }

    public static String abbreviateCount(String count) {
        try {
            // A value that does not parse as an int, including one past Integer.MAX_VALUE, has its
            // stack trace printed and returns "". From 10000 the value is divided by 10000.0, and
            // from 1000000 by 1000000.0, before formatting: 25000 formats 2.5 and 3200000 formats
            // 3.2. Below 10000 the input string is returned unchanged.
            int number = Integer.parseInt(count);
            if(number >= 1000000)
                return String.format(StringDecoder.decode(new byte[] {  },
                        new byte[]  {  }), number / 1000000.0);
            else if(number >= 10000)
                return String.format(StringDecoder.decode(new byte[] {  },
                        new byte[]  {  }), number / 10000.0);
            return count;
        } catch(Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatNumber(double number) {
        String num = String.valueOf(number);
        // String.valueOf on a double gives text such as 5.0 or 5.25. When it ends in the decoded
        // suffix, the value is cast to int, which truncates, and printed without a fraction.
        if(num.endsWith(StringDecoder.decode(new byte[] {  },
                new byte[]  {  })))
            return String.valueOf((int) number);
        return num;
    }

    public static void setWrappedText(TextView textView, String text, int pixels) {
        String cleaned = cleanText(text);
        Paint textPaint = textView.getPaint();
        // A width of 0 means the view is measured instead: the raw text is set, measured with
        // UNSPECIFIED specs, and the measured width minus horizontal padding becomes the limit. If
        // the limit is still 0 or less, the raw, uncleaned text is left in place.
        if(pixels == 0) {
            textView.setText(text);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(widthSpec, widthSpec);
            pixels = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }

        if(pixels <= 0) {
            textView.setText(text);
            return;
        }

        // Carriage returns are removed first. A line that fits is kept whole. Otherwise characters
        // are appended while their summed widths stay within pixels; on overflow a newline is
        // added and i steps back, so the same character starts the next line with offset 0.
        String[] lines = cleaned.replaceAll("\r",
                "").split("\n");
        StringBuilder res = new StringBuilder();
        for(String line : lines) {
            if (textPaint.measureText(line) <= pixels) {
                res.append(line);
            } else {
                float offset = 0;
                for (int i = 0; i != line.length(); i++) {
                    char c = line.charAt(i);
                    offset += textPaint.measureText(String.valueOf(c));
                    if (offset <= pixels) {
                        res.append(c);
                    } else {
                        res.append("\n");
                        i--;
                        offset = 0;
                    }
                }
            }
            res.append("\n");
        }

        // Each line got a trailing newline above; the last one is removed unless the cleaned text
        // itself ended in a newline. Because split drops trailing empty strings, "a\n" still
        // becomes "a\n".
        if(!cleaned.endsWith("\n"))
            res.deleteCharAt(res.length() - 1);
        textView.setText(res.toString());
    }

    public static CharSequence formatAmount(double amount) {
        // !(amount > 0) also catches NaN, so negatives, zero and NaN become 0 before rounding. For
        // example 3.14159 rounds to 3.14.
        if(!(amount > 0))
            amount = 0;
        BigDecimal bd = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP);

        return formatNumber(bd.doubleValue());
    }

    public static SpannableStringBuilder concatWithSizes(CharSequence text1, int size1, CharSequence text2, int size2) {
        // size1 applies to text1 and size2 to the rest; with this constructor both sizes are in
        // pixels.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(SpannableString.valueOf(text1)).append(SpannableString.valueOf(text2));
        if(ssb.length() > 1) {
            AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(size1);
            AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(size2);

            ssb.setSpan(ass1, 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(ass2, text1.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    public static void setWrappedTextAuto(TextView textView, String text) {
        setWrappedText(textView, text, 0);
    }

    public static boolean matchesPattern(String text) {
        // The decoded pattern is compiled on every call, and matches() needs the whole text to
        // match.
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[] {  },
                new byte[]  {  }));
        return pattern.matcher(text).matches();
    }

    public static CharSequence formatTwoDecimals(double amount) {
        // Same as formatAmount but without clamping, so negatives stay negative, and NaN or
        // infinity make the BigDecimal constructor throw NumberFormatException.
        BigDecimal bd = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP);

        return formatNumber(bd.doubleValue());
    }

    /**
     * n1 splits the text: color1 covers [0, n1) and color2 covers [n1, end). n1 must lie within
     * 0..length, or setSpan throws.
     */
    public static SpannableStringBuilder concatWithColors(CharSequence text, int n1, int color1, int color2) {
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(text);
        if(text.length() > 1) {
            ForegroundColorSpan ass1 = new ForegroundColorSpan(color1);
            ForegroundColorSpan ass2 = new ForegroundColorSpan(color2);

            ssb.setSpan(ass1, 0, n1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(ass2, n1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    public static String cleanText(String text) {
        // Four decoded regex replacements run in turn, each on the result of the one before. Then
        // every match of a fifth decoded pattern is removed and the result trimmed. A null text
        // throws at the first replaceAll.
        text = text.replaceAll(StringDecoder.decode(new byte[] {  },
                new byte[]  {  }),
                StringDecoder.decode(new byte[] {  },
                        new byte[]  {  }));
        text = text.replaceAll(StringDecoder.decode(new byte[] {  },
                new byte[]  {  }),
                StringDecoder.decode(new byte[] {  },
                        new byte[]  {  }));
        text = text.replaceAll(StringDecoder.decode(new byte[] {  },
                new byte[]  {  }),
                StringDecoder.decode(new byte[] {  },
                        new byte[]  {  }));
        text = text.replaceAll(StringDecoder.decode(new byte[] {  },
                new byte[]  {  }),
                StringDecoder.decode(new byte[] {  },
                        new byte[]  {  }));
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[] {  },
                new byte[]  {  }));
        return pattern.matcher(text).replaceAll("").trim();
    }

    public static SpannableStringBuilder withAbsoluteSize(CharSequence text, int pixels) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(SpannableString.valueOf(text));
        // Empty or one-character text gets no span.
        if(ssb.length() > 1) {
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(pixels);
            ssb.setSpan(ass, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Same as abbreviateCount but without the million tier, so 2500000 is formatted as 250.0.
     */
    public static String abbreviateThousands(String count) {
        try {
            int number = Integer.parseInt(count);
            if (number >= 10000) {
                return String.format(StringDecoder.decode(new byte[] {  },
                        new byte[]  {  }), number / 10000.0);
            } else {
                return count;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
