/*
 * Caches display metrics in static fields and offers size conversions and bitmap helpers built on
 * them. initDisplayMetrics reads density, screen size and touch slop. It derives horizontal and
 * vertical scale factors against a 480x800 baseline, then calls loadRealDisplaySize to read the
 * full display size and orientation. Until that runs, the conversions use the defaults of density
 * 1 and scale 1. Design widths and heights are stored separately by setScaledDesign and
 * setDesignHeights and stay -1 until set. The masking entry points turn drawables into bitmaps and
 * delegate to maskBitmap, which crops, scales and clips the source to the mask's alpha.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class BitmapUtil {

    /**
     * Class looked up by name on the first successful loadRealDisplaySize call and reused by later
     * calls.
     */
    private static Class displayClass;
    /**
     * Set only when initDisplayMetrics gets a context with resources, so initIfNeeded retries
     * after a call with a null context.
     */
    private static boolean initialized = false;
    private static Method sizeMethod;
    private static Method metricsMethod;

    /**
     * Screen width divided by 800 in landscape or 480 in portrait; stays 1.0 until
     * initDisplayMetrics runs.
     */
    private static float horizontalScale = 1.0f;
    public static float density = 1.0f;
    public static float scaledDensity;
    public static int screenWidth;
    public static int screenHeight;
    public static int screenDensityDpi;
    /**
     * Default of 15 px, replaced by the scaled touch slop when ViewConfiguration can be read.
     */
    public static int touchSlop = 15;
    public static int maxImageSize;
    /**
     * Screen height divided by 480 in landscape or 800 in portrait, paired with horizontalScale.
     */
    private static float verticalScale = 1.0f;
    public static final int ORIENTATION_LANDSCAPE = 1;
    public static final int ORIENTATION_PORTRAIT = 2;
    public static int orientation;
    /**
     * Full display size from the reflective call, or the metrics size when that call fails.
     */
    private static int displayWidth;
    private static int displayHeight;
    /**
     * How much larger the full display is than the metrics size, for example 2400 real minus 2200
     * reported gives a height delta of 200.
     */
    private static int widthDelta;
    private static int heightDelta;
    /**
     * All four design sizes read -1 until the setters store real values.
     */
    private static int scaledDesignWidth = -1;
    private static int scaledDesignHeight = -1;
    private static int designWidth = -1;
    private static int designHeight = -1;
    public static int statusBarHeight;

    /**
     * Leaves the size untouched when the scale is 0 (unset) or exactly 1; otherwise it multiplies
     * and truncates, so 100 at a scale of 2.25 gives 225.
     */
    public static int scaleHorizontal(int size) {
        return (horizontalScale == 0.0f || ((double) horizontalScale) == 1.0d) ? size : (int) (((float) size) * horizontalScale);
    }

    public static int scaleVertical(int size) {
        return (verticalScale == 0.0f || ((double) verticalScale) == 1.0d) ? size : (int) (((float) size) * verticalScale);
    }

    /**
     * Cubic ease-out, 1 - (1 - f)^3: a fraction of 0.5 gives 0.875, so easing 0 to 100 returns
     * 87.5 halfway through.
     */
    public static float easeOutCubic(float start, float end, float fraction) {
        float remaining = 1.0f - fraction;
        return (end - start) * (1.0f - ((remaining * remaining) * remaining)) + start;
    }

    /**
     * Rescales a value from one reference size to another with truncation, for example 50 from 480
     * to 1080 gives 112.5, stored as 112.
     */
    public static int scaleProportion(float value, float base, float target) {
        return (int) (value * (target / base));
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which
     * becomes 28.
     */
    public static int dpToPx(float dp) {
        return (int) ((density * dp) + 0.5f);
    }

    /**
     * Rounds the same way in reverse: 28 px at density 2.75 is about 10.18, which becomes 10.
     */
    public static int pxToDp(float px) {
        return (int) ((px / density) + 0.5f);
    }

    /**
     * Truncates instead of rounding, so 10 dp at density 2.75 gives 27 where dpToPx gives 28.
     */
    public static int dpToPxTruncated(float dp) {
        return (int) (density * dp);
    }

    public static int pxToDpTruncated(float px) {
        return (int) (px / density);
    }

    public static float dpToPxFloat(float dp) {
        return density * dp;
    }

    // Reads the real display size through reflection, falling back to the metrics size.
    private static void loadRealDisplaySize(Context context) {
        // With a null context the display fields keep their old values, but orientation is still
        // recomputed from them.
        if (context != null) {
            Display defaultDisplay = (context.getSystemService(WindowManager.class)).getDefaultDisplay();
            try {
                if (displayClass == null) {
                    displayClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                Point point = new Point();
                // Fills the Point with the display size via the reflected method; both the class
                // and the method name come from StringDecoder.
                displayClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{Point.class}).invoke(defaultDisplay, new Object[]{point});
                displayWidth = point.x;
                displayHeight = point.y;
                // Depends on screenWidth and screenHeight already set by initDisplayMetrics, which
                // is why that method calls this last.
                widthDelta = displayWidth - screenWidth;
                heightDelta = displayHeight - screenHeight;
            } catch (Exception e) {
                displayWidth = screenWidth;
                displayHeight = screenHeight;
                heightDelta = 0;
            }
        }
        orientation = getOrientation();
    }

    /**
     * Reads the metrics first because the scale factors and loadRealDisplaySize's deltas need
     * them; a 1920x1080 landscape screen gives scales of 2.4 and 2.25.
     */
    public static void initDisplayMetrics(Context context) {
        if (context != null && context.getResources() != null) {
            initialized = true;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            density = displayMetrics.density;
            scaledDensity = displayMetrics.scaledDensity;
            int widthPixels = displayMetrics.widthPixels;
            screenWidth = widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            screenHeight = heightPixels;
            screenDensityDpi = displayMetrics.densityDpi;
            // Width equal to height counts as portrait, so the 480x800 baseline applies.
            boolean landscape = widthPixels > heightPixels;
            int baseHeight = landscape ? 480 : 800;
            horizontalScale = widthPixels / (landscape ? 800f : 480f);
            verticalScale = heightPixels / (float) baseHeight;
            try {
                ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
                if (viewConfiguration != null) {
                    touchSlop = viewConfiguration.getScaledTouchSlop();
                }
            } catch (Error e) {
            }
            loadRealDisplaySize(context);
        }
    }

    /**
     * Makes repeated calls cheap; only the first call with a usable context reads the metrics.
     */
    public static void initIfNeeded(Context context) {
        if (initialized) return;
        initDisplayMetrics(context);
    }

    /**
     * isNarrowScreen compares the two widths stored here.
     */
    public static void setScaledDesign(int scaledWidth, int fullWidth) {
        scaledDesignWidth = scaledWidth;
        designWidth = fullWidth;
    }

    public static void setDesignHeights(int scaledHeight, int fullHeight) {
        designHeight = fullHeight;
        scaledDesignHeight = scaledHeight;
    }

    /**
     * Takes a fraction of the scaled design width, for example 720 at 0.25 gives 180.
     */
    public static int scaleByScaledWidth(float fraction) {
        return (int) (((float) scaledDesignWidth) * fraction);
    }

    public static int scaleByDesignWidth(float fraction) {
        return (int) (((float) designWidth) * fraction);
    }

    public static void applyThinOutline(TextView textView) {
        applyOutline(textView, 1);
    }

    public static void applySmallOutline(TextView textView) {
        applyOutline(textView, 2);
    }

    public static void applyMediumOutline(TextView textView) {
        applyOutline(textView, 3);
    }

    public static void applyHeavyOutline(TextView textView) {
        applyOutline(textView, 4);
    }

    /**
     * Negative widths are clamped to 0. FILL_AND_STROKE makes the stroke thicken the glyphs on the
     * TextView's own paint.
     */
    public static void applyOutline(TextView textView, int strokeWidth) {
        if (strokeWidth < 0) {
            strokeWidth = 0;
        }
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth((float) strokeWidth);
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn at its intrinsic
     * size into a new bitmap, using RGB_565 when it reports itself opaque (-1) and ARGB_8888
     * otherwise. The method returns null on a null drawable or an OutOfMemoryError.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Cuts a square of the shorter side's length and clips it to a circle. A 200x100 input uses
     * columns 50 to 150 and returns 100x100. A taller input keeps its top square, because the
     * source rectangle always starts at row 0.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float radius;
        float right;
        float left;
        float bottom;
        if (width <= height) {
            radius = width / 2;
            right = width;
            left = 0.0f;
            bottom = right;
        } else {
            radius = height / 2;
            left = (width - height) / 2;
            bottom = height;
            right = width - left;
            width = height;
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        Rect srcRect = new Rect((int) left, 0, (int) right, (int) bottom);
        Rect destRect = new Rect(0, 0, (int) bottom, (int) bottom);
        new RectF(destRect);
        paint.setAntiAlias(true);
        // Clears the new bitmap to transparent so everything outside the circle stays see-through.
        canvas.drawARGB(0, 0, 0, 0);
        // Only the circle's coverage matters here, because SRC_IN below replaces its colour with
        // the source bitmap's pixels.
        paint.setColor(-12434878);
        canvas.drawCircle(radius, radius, radius, paint);
        // SRC_IN keeps the bitmap's pixels only where the circle was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, destRect, paint);
        return createBitmap;
    }

    /**
     * Encodes as JPEG at quality 100, so transparency is lost, then as Base64 with DEFAULT flags,
     * which insert line breaks. Reading the bytes after close works because closing a
     * ByteArrayOutputStream has no effect. A null bitmap or an IOException yields null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String encoded = null;
        if (bitmap != null) {
            ByteArrayOutputStream stream = null;
            try {
                stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();
                encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                if (stream != null) {
                    try {
                        stream.flush();
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e2) {
                e2.printStackTrace();
                if (stream != null) {
                    try {
                        stream.flush();
                        stream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                if (stream != null) {
                    try {
                        stream.flush();
                        stream.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
                throw th;
            }
        }
        return encoded;
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed text, and decodeByteArray returns
     * null when the bytes are not an image.
     */
    public static Bitmap decodeBase64Bitmap(String base64) {
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    /**
     * A null drawable leaves the source null, so maskBitmap returns the mask shape with nothing
     * drawn inside. Any exception makes the whole call return null.
     */
    public static BitmapDrawable maskDrawables(Context context, Drawable drawable, Drawable mask) {
        Bitmap source = null;

        try {
            if (drawable != null) {
                if (drawable instanceof BitmapDrawable) {
                    source = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    source = drawableToBitmap(drawable);
                }
            }

            Bitmap maskImage = null;

            if (mask != null) {
                if (mask instanceof BitmapDrawable) {
                    maskImage = ((BitmapDrawable) mask).getBitmap();
                } else {
                    maskImage = drawableToBitmap(mask);
                }
            }
            return maskBitmap(context, source, maskImage);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same as maskDrawables but takes the source as a bitmap; only the mask needs converting.
     */
    public static BitmapDrawable maskBitmapDrawable(Context context, Bitmap source, Drawable mask) {
        try {
            Bitmap maskImage = null;

            if (mask != null) {
                if (mask instanceof BitmapDrawable) {
                    maskImage = ((BitmapDrawable) mask).getBitmap();
                } else {
                    maskImage = drawableToBitmap(mask);
                }
            }

            return maskBitmap(context, source, maskImage);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The result has the mask's size. The source is center-cropped to a square, scaled to the mask
     * height (wide sources) or width (other sources), and drawn horizontally centered and
     * bottom-aligned. Then only the area where the mask has alpha is kept. For a 300x400 source
     * and 200x300 mask: cropTop 50, square 300, scale about 0.667, a 200x200 image at (0, 100).
     */
    public static BitmapDrawable maskBitmap(Context context, Bitmap source, Bitmap maskImage) {
        if (maskImage == null) {
            return null;
        }

        try {
            int maskWidth = maskImage.getWidth();
            int maskHeight = maskImage.getHeight();
            Bitmap resultBitmap = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);

            if (source != null) {
                int originalWidth = source.getWidth();
                int originalHeight = source.getHeight();

                // Returning here avoids dividing by a zero dimension when computing the scale.
                if (originalWidth == 0 || originalHeight == 0) {
                    return null;
                }

                Matrix matrix = new Matrix();
                float scale;
                int cropLeft = 0;
                int cropTop = 0;

                if (originalWidth > originalHeight) {
                    cropLeft = (originalWidth - originalHeight) / 2;
                    scale = (float) maskHeight / (float) originalHeight;
                } else {
                    cropTop = (originalHeight - originalWidth) / 2;
                    scale = (float) maskWidth / (float) originalWidth;
                }

                matrix.postScale(scale, scale);

                // Crops and scales in one step; the final true enables filtering for smoother
                // scaling.
                Bitmap croppedBitmap = Bitmap.createBitmap(
                        source, 
                        cropLeft, 
                        cropTop, 
                        originalWidth - cropLeft * 2, 
                        originalHeight - cropTop * 2, 
                        matrix, 
                        true
                );

                // Center horizontally and align to the bottom of the canvas
                int offsetX = Math.max(0, (maskWidth - croppedBitmap.getWidth()) / 2);
                // Offsets clamp at 0, so an image larger than the mask is pinned to the top-left
                // instead of centered.
                int offsetY = Math.max(0, (maskHeight - croppedBitmap.getHeight()));

                if (!croppedBitmap.isRecycled()) {
                    canvas.drawBitmap(croppedBitmap, offsetX, offsetY, null);
                }
            }

            Paint maskPaint = new Paint();
            // DST_IN multiplies what is already on the canvas by the mask's alpha, cutting the
            // image to the mask's shape.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            if (!maskImage.isRecycled()) {
                canvas.drawBitmap(maskImage, 0.0f, 0.0f, maskPaint);
            }

            // A null context throws here, and the catch turns that into a null result.
            return new BitmapDrawable(context.getResources(), resultBitmap);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getDesignWidth() {
        return designWidth;
    }

    public static int getDesignHeight() {
        return designHeight;
    }

    public static int getScaledDesignWidth() {
        return scaledDesignWidth;
    }

    public static int getScaledDesignHeight() {
        return scaledDesignHeight;
    }

    /**
     * Equal width and height counts as portrait.
     */
    public static int getOrientation() {
        return displayWidth > displayHeight ? ORIENTATION_LANDSCAPE : ORIENTATION_PORTRAIT;
    }

    public static int getDisplayWidth() {
        return displayWidth;
    }

    public static int getDisplayHeight() {
        return displayHeight;
    }

    public static int getWidthDelta() {
        return widthDelta;
    }

    public static int getHeightDelta() {
        return heightDelta;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Both widths start at -1, so this is false until setScaledDesign stores a smaller scaled
     * width.
     */
    public static boolean isNarrowScreen() {
        return scaledDesignWidth < designWidth;
    }
    
}
