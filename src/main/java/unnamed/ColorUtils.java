/*
 * Static helpers that set or scale the alpha of a packed ARGB color and blend two colors channel
 * by channel.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils {

    public static int withAlpha(@ColorInt int color, float factor) {
        // The color's own alpha is ignored: factor 0.5 gives alpha (int) (255 * 0.5) = 127, with
        // RGB kept.
        return withAlphaScaled(color, factor, true);
    }

    public static int blendColors(@ColorInt int color1, @ColorInt int color2, float ratio) {
        // Each channel is c1 + (int) ((c2 - c1) * ratio): red 255 to 0 at ratio 0.5 gives 255 +
        // (int) (-127.5) = 128, because the cast truncates toward zero.
        float clampedRatio = StringUtils.clampFloat(ratio, 0.0F, 1.0F);
        int alpha1 = Color.alpha(color1);
        int a = (int) ((Color.alpha(color2) - alpha1) * clampedRatio) + alpha1;
        int red1 = Color.red(color1);
        int r = (int) ((Color.red(color2) - red1) * clampedRatio) + red1;
        int green1 = Color.green(color1);
        int g = (int) ((Color.green(color2) - green1) * clampedRatio) + green1;
        int blue1 = Color.blue(color1);
        return Color.argb(a, r, g, (int) ((Color.blue(color2) - blue1) * clampedRatio) + blue1);
    }

    public static int withAlphaScaled(@ColorInt int color, float alphaScale,
                                      boolean alphaAbsolute) {
        int alpha = alphaAbsolute ? 0xFF : (color >> 24) & 0xFF;
        alpha = (int) (alpha * alphaScale);
        // Only the low eight bits of alpha survive the shift, so a scaled alpha above 255 wraps
        // around.
        return color & 0xFFFFFF | (alpha << 24);
    }

    public static String colorToHex(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(color));
    }

}
