/*
 * Static helpers that change the Paint a TextView draws its text with: strike-through, fake bold
 * and stroke thickness. The stroke presets all go through setStrokeWidth2, which switches the
 * paint to fill-and-stroke so the stroke width thickens the glyphs. Each change acts on the view's
 * own paint object.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextPaintUtils {
    public static void applyPaintFlags(TextView textView) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // setFlags replaces the whole flag set, so flags set earlier, such as underline, are
        // cleared and only strike-through and anti-alias remain.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074674L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fake bold thickens the glyphs at draw time, so it works even with a typeface that has no
     * bold style. clearBold undoes it.
     */
    public static void setBold(TextView textView) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(true);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074674L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearBold(TextView textView) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(false);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074674L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetStroke(TextView textView) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // FILL is the first Paint.Style constant, so its ordinal is 0 and the stroke width becomes
        // 0. The style stays FILL_AND_STROKE, and Paint treats a width of 0 as a hairline stroke.
        textView.getPaint().setStrokeWidth(Paint.Style.FILL.ordinal());
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074674L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The four presets pass widths of 1, 2, 3 and 4 pixels, from thin to thick.
     */
    public static void setThinStroke(TextView textView) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        setStrokeWidth2(textView, 1);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074674L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setWideStroke(TextView textView) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        setStrokeWidth2(textView, 3);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074674L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setMediumStroke(TextView textView) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        setStrokeWidth2(textView, 2);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074674L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setThickStroke(TextView textView) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        setStrokeWidth2(textView, 4);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074674L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Width is in pixels. A negative width is raised to 0 through FILL's ordinal, so -2 becomes 0,
     * which matches resetStroke.
     */
    public static void setStrokeWidth2(TextView textView, int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (i < 0) {
            i = Paint.Style.FILL.ordinal();
        }
        Paint paint = textView.getPaint();
        // FILL_AND_STROKE is needed for the width to matter, because with plain FILL the stroke
        // width does not change how the text is drawn.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(i);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074674L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
