/*
 * Builds, scales, crops, rounds and composites bitmaps, draws them into canvas rectangles, and
 * turns content Uris into file paths. All methods are static and share no state. drawDrawable
 * dispatches on the MODE_ constants to the tile, stretch and fit-center helpers, and the tile
 * helper falls back to stretching. decodeBitmapWithExif chains readExifRotation,
 * decodeSampledBitmap and rotateBitmap. getPathFromUri sorts a Uri by its authority and scheme
 * using the isXxx checks, then either builds the path itself or queries through getPathColumn, and
 * getPathBeforeKitKat forwards to it on KitKat and later.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/*
 * Various utils for Bitmap and Drawable
 */
public class ImageUtils {

    /**
     * Mode values understood by drawDrawable; for a BitmapDrawable any other value matches no case
     * and draws nothing.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_FIT_CENTER = 2;

    /**
     * The result takes the background's intrinsic size, and the icon sits at its own intrinsic
     * size in the top-left corner, clipped where it passes the background. Bitmap.createBitmap
     * throws for a width or height of zero or less, so a background without an intrinsic size
     * (reported as -1) fails here.
     */
    public static Drawable mergeDrawables(Context context, Drawable backgrondDrawable, Drawable iconDrawable) {
        int h = backgrondDrawable.getIntrinsicHeight();
        int w = backgrondDrawable.getIntrinsicWidth();

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        int iconH = iconDrawable.getIntrinsicHeight();
        int iconW = iconDrawable.getIntrinsicWidth();

        backgrondDrawable.setBounds(0,0, w,h);
        backgrondDrawable.draw(canvas);

        iconDrawable.setBounds(0, 0, iconW, iconH);
        iconDrawable.draw(canvas);

        // This constructor takes no Resources, so the display metrics are set as the target
        // density to make the drawable's intrinsic size scale for the screen.
        BitmapDrawable result = new BitmapDrawable(bitmap);

        result.setTargetDensity(context.getResources().getDisplayMetrics());
        return result;
    }

    public static Drawable mergeDrawablesWithOffset(Context context, Drawable backgrondDrawable, Drawable iconDrawable) {
        int h = backgrondDrawable.getIntrinsicHeight();
        int w = backgrondDrawable.getIntrinsicWidth();

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        int iconH = iconDrawable.getIntrinsicHeight();
        int iconW = iconDrawable.getIntrinsicWidth();

        backgrondDrawable.setBounds(0,0, w,h);
        backgrondDrawable.draw(canvas);

        // The save/restore pair limits the translation to the icon.
        canvas.save();
        // The icon's right edge sits 5dp inside the background's right edge and its top 5dp down,
        // converted by BitmapUtil.dpToPx; e.g. w=100, iconW=40 and 5dp giving 10px puts the icon
        // at (50,10).
        canvas.translate(w - iconW - BitmapUtil.dpToPx(5f), BitmapUtil.dpToPx(5f));
        iconDrawable.setBounds(0, 0, iconW, iconH);
        iconDrawable.draw(canvas);
        canvas.restore();
        BitmapDrawable result = new BitmapDrawable(bitmap);

        result.setTargetDensity(context.getResources().getDisplayMetrics());
        return result;
    }

    /**
     * Draws an opaque rounded rectangle as a mask, then draws the bitmap with SRC_IN so only
     * pixels inside the mask keep their alpha. A null input returns null, and the source bitmap is
     * left unchanged.
     */
    public static Bitmap roundCorners(Bitmap bitmap,float roundPixel) {
        if (bitmap == null) {
            return null;
        }

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Only the alpha of this colour matters: SRC_IN keeps the bitmap's colour and uses the
        // mask's alpha, so the grey never shows.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the output to fully transparent so the corners outside the rounded rectangle stay
        // alpha 0.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPixel, roundPixel, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Picks a centred source rectangle with the destination's aspect ratio, then draws it into a
     * dstWidth x dstHeight rounded mask. Example: a 200x100 bitmap into 100x100 gives ratio 1,
     * left=100, top=0, x=(int)(200-100)/2=50, so srcRect is (50,0,150,100).
     */
    public static Bitmap cropCenterRounded(Bitmap bitmap,float roundPixel,int dstWidth,int dstHeight) {
        if (bitmap == null) {
            return bitmap;
        }

        float ratio;
        float left, top = 0;
        int x, y;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Rect srcRect = new Rect(0, 0, w, h);

        // When the size already matches, the whole bitmap is the source and only the rounding
        // applies.
        if (w != dstWidth || h != dstHeight) {
            // The ratio ends as the larger of the height and width scale factors, so the scaled
            // bitmap covers the destination in both dimensions.
            ratio = (float) dstHeight / (float) h;
            if ((float) w * ratio < (float) dstWidth) {
                ratio = (float) dstWidth / (float) w;
            }
            left = w * ratio - dstWidth;
            top = h * ratio - dstHeight;
            if (left > 0 || top > 0) {
                // The cast applies before the halving: the source width that maps onto dstWidth is
                // subtracted from w and the remainder split evenly on each side.
                x = left > 0 ? (int) (w - dstWidth / ratio) / 2 : 0;
                y = top > 0 ? (int) (h - dstHeight / ratio) / 2 : 0;
                srcRect.set(x, y, w - x, h - y);
            }
        }

        Bitmap output = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPixel, roundPixel, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, rect, paint);

        return output;
    }

    /**
     * Scales with the cover factor, then crops the overflow evenly from both sides. Example:
     * 400x200 to 100x100 gives scale 0.5, a 200x100 intermediate and x=50, y=0. If the size
     * already matches, the same object is returned, not a copy.
     */
    public static Bitmap scaleCenterCrop(Bitmap source, int newWidth, int newHeight) {
        if (source == null) {
            return source;
        }

        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        if (sourceWidth == newWidth && sourceHeight == newHeight) {
            return source;
        }

        Matrix m = new Matrix();

        // Starts from the height ratio and switches to the width ratio when that scaled width
        // would fall short, so both scaled sides reach at least the target.
        float scale = (float) newHeight / sourceHeight;
        if ((float) sourceWidth * scale < newWidth) {
            scale = (float) newWidth / sourceWidth;
        }
        m.postScale(scale, scale);

        float left = sourceWidth * scale - newWidth;
        float top = sourceHeight * scale - newHeight;

        Bitmap scaledBitmap = null;
        // A positive overflow on either axis needs a scaled copy and then a crop; otherwise the
        // scaled bitmap already has the target size.
        if (left > 0 || top > 0) {
            scaledBitmap = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, m, true);
            int x = left > 0 ? (int) left / 2 : 0;
            int y = top > 0 ? (int) top / 2 : 0;
            return Bitmap.createBitmap(scaledBitmap, x, y, newWidth, newHeight);
        } else {
            return Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, m, true);
        }
    }

    /**
     * Decodes twice: first only the bounds, then the pixels with a power-of-two inSampleSize. The
     * size only doubles while both halved dimensions stay at or above the request. Example:
     * 4000x3000 with a 1000x1000 request stops at 2 (1500 ≥ 1000 but 750 < 1000), giving
     * 2000x1500. A missing file returns null.
     */
    public static Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight) {
        BitmapFactory.Options options;

        try {
            File file = new File(pathName);

            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);

            int inSampleSize = 1;

            while (options.outWidth / inSampleSize / 2 >= reqWidth && options.outHeight / inSampleSize / 2 >= reqHeight) {
                inSampleSize *= 2;
            }

            // A fresh Options object is needed so inJustDecodeBounds is false and the second pass
            // decodes pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            return BitmapFactory.decodeStream(new FileInputStream(file), null, options);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets the matrix to scale first and then translate to (dstLeft,dstTop), because preScale
     * applies before the translation. The factor 1.01 makes the bitmap overrun the rectangle by 1%
     * on the right and bottom. Example: 100x50 into (10,20,210,120) scales by 2.02, so corner
     * (100,50) maps to (212,121).
     */
    public static void setScaleMatrix(Matrix matrix, int bitmapWidth, int bitmapHeight, int dstLeft, int dstTop, int dstRight, int dstBottom) {
        float bw = bitmapWidth;
        float bh = bitmapHeight;
        float dw = (dstRight - dstLeft);
        float dh = (dstBottom - dstTop);
        matrix.setTranslate(dstLeft, dstTop);
        matrix.preScale((float)(dw * 1.01 / bw), (float)(dh * 1.01 / bh));
    }

    /**
     * Compares aspect ratios by cross-multiplying integers, then scales by the dimension that
     * makes the bitmap cover the rectangle, centring it with negative offsets. Example: a 200x100
     * bitmap in 100x100 gives 10000 < 20000, scale 1 and dx=-50. A null source draws nothing.
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap source, int l, int t, int r, int b, Paint paint) {
        if (source == null) {
            return;
        }

        int w = source.getWidth();
        int h = source.getHeight();
        int width = r - l;
        int height = b - t;

        canvas.save();
        // The clip is required because the centred, scaled bitmap reaches outside the target
        // rectangle on one axis.
        canvas.clipRect(l, t, r, b);

        float scale;
        if (width * h < height * w) {
            scale = height / (float) h;
            int dx = (width - (int) (w * scale)) / 2;
            int dy = (height - (int) (h * scale)) / 2;
            canvas.translate(l + dx, t + dy);
            canvas.scale(scale, scale);
        } else {
            scale = width / (float) w;
            int dx = (width - (int) (w * scale)) / 2;
            int dy = (height - (int) (h * scale)) / 2;
            canvas.translate(l + dx, t + dy);
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(source, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Scales x and y separately so the bitmap fills the rectangle exactly, without keeping its
     * aspect ratio.
     */
    public static void drawBitmapStretch(Canvas canvas, Bitmap source, int l, int t, int r, int b, Paint paint) {
        float scaleX = (float) (r - l) / source.getWidth();
        float scaleY = (float) (b - t) / source.getHeight();
        canvas.save();
        canvas.translate(l, t);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(source, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Never enlarges the bitmap: one that fits both dimensions is only centred. Otherwise it
     * scales by the limiting dimension. Example: 400x200 into 300x100 gives 60000 > 40000, scale
     * 0.5, a 200x100 image and dx=50, dy=0.
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap source, int l, int t, int r, int b, Paint paint) {
        int w = source.getWidth();
        int h = source.getHeight();
        int width = r - l;
        int height = b - t;
        canvas.save();
        if (w <= width && h <= height) { // source is smaller
            int dx = (width - w) / 2;
            int dy = (height - h) / 2;
            canvas.translate(l + dx, t + dy);
        } else if (width * h > height * w){ // scale height
            float scale = height / (float) h;
            int dx = (width - (int)(w * scale)) / 2;
            int dy = (height - (int)(h * scale)) / 2;
            canvas.translate(l + dx, t + dy);
            canvas.scale(scale, scale);
        } else {
            float scale = width / (float) w;
            int dx = (width - (int)(w * scale)) / 2;
            int dy = (height - (int)(h * scale)) / 2;
            canvas.translate(l + dx, t + dy);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(source, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Tiling happens only when the bitmap fits inside the rectangle in both dimensions; a larger
     * bitmap is stretched instead.
     */
    public static void drawBitmapTile(Canvas canvas, Bitmap source, int l, int t, int r, int b, Paint paint) {
        if (source.getWidth() > r - l || source.getHeight() > b - t) {
             // can't tile it, so stretch it as a backup plan
            drawBitmapStretch(canvas, source, l, t, r, b, paint);
        } else {
            Rect rect = new Rect(0, 0, r - l, b - t);
            BitmapShader bitmapShader = new BitmapShader(source, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // Keeps the caller's shader so it can be put back on the shared paint after drawing.
            Shader shader = paint.getShader();
            paint.setShader(bitmapShader);
            canvas.save();
            // The repeating shader tiles from the canvas origin, so translating to (l,t) starts
            // the first whole tile at the rectangle's corner.
            canvas.translate(l, t);
            canvas.drawRect(rect, paint);
            paint.setShader(shader);
            canvas.restore();
        }
    }

    /**
     * A NinePatchDrawable always fills the bounds and ignores mode and paint. A BitmapDrawable is
     * drawn by mode, but is skipped when its bitmap is null or recycled, since drawing a recycled
     * bitmap throws. Any other drawable type draws nothing.
     */
    public static void drawDrawable(Canvas canvas, Drawable drawable, int mode, int l, int t, int r, int bottom, Paint paint) {
        if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(l, t, r, bottom);
            drawable.draw(canvas);
            return;
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            switch (mode) {
                case MODE_TILE:
                    drawBitmapTile(canvas, bitmap, l, t, r, bottom, paint);
                    break;
                case MODE_STRETCH:
                    drawBitmapStretch(canvas, bitmap, l, t, r, bottom, paint);
                    break;
                case MODE_FIT_CENTER:
                    drawBitmapFitCenter(canvas, bitmap, l, t, r, bottom, paint);
                    break;
            }
        }
    }

    /**
     * Get a file path from a Uri. This will get the the path for Storage Access
     * Framework Documents, as well as the path column for the MediaStore and
     * other file-based ContentProviders.
     *
     * @param context The context.
     * @param uri The Uri to query.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(Context context, Uri uri) {

        // Document Uris are recognised only on KitKat and later, and each branch is chosen by the
        // Uri's authority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {

            if (isExternalStorageDocument(uri)) {

                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split into a type before the separator and a remainder in
                // split[1]; an id with no separator leaves split with one element, so split[1]
                // throws.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // For the matching type, the remainder is appended to the external storage
                    // root; any other type falls through to the final null.
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }
            } else if (isNumericIdDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The document id must parse as a long, or Long.valueOf throws
                // NumberFormatException.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                return getPathColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                // Maps the type prefix to the MediaStore images, video or audio table, and the
                // remainder of the id becomes the selection argument.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                return getPathColumn(context, contentUri, selection, selectionArgs);
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            if (isLastSegmentPathUri(uri)) {
                return uri.getLastPathSegment();
            }
            return getPathColumn(context, uri, null, null);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        // Unrecognised Uris, and document branches whose type does not match, give null.
        return null;
    }

    /**
     * Get a file path from a Uri. This will get the the path for build version<4.4
     *
     * @param context The context.
     * @param uri The Uri to query.
     */
    public static String getPathBeforeKitKat(Context context, Uri uri) {
        // On KitKat and later this method only forwards to getPathFromUri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getPathFromUri(context, uri);
        }
        String filePath = null;
        String[] filePathColumn = {};
        if (null != uri) {
            String uriStr = uri.toString();
            // Drops the first ten characters of the Uri string; a string shorter than ten throws
            // StringIndexOutOfBoundsException.
            String path = uriStr.substring(10, uriStr.length());
            // Uris whose remainder starts with this prefix return null without querying the
            // provider.
            if (path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return null;
            }
        }

        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            filePath = cursor.getString(columnIndex);
            cursor.close();
        }
        return filePath;
    }

    /**
     * The sample size comes from the unrotated dimensions, so for a 90 or 270 degree rotation the
     * requested width and height apply to the stored image's axes. Any exception, including a null
     * decode reaching rotateBitmap, gives null.
     */
    public static Bitmap decodeBitmapWithExif(String pathName, int reqWidth, int reqHeight) {
        try {
            int exifOrientation = readExifRotation(pathName);
            Bitmap bitmap = decodeSampledBitmap(pathName, reqWidth, reqHeight);
            if (exifOrientation == 0) {
                return bitmap;
            }
            return rotateBitmap(exifOrientation, bitmap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees. Mirrored or transposed orientations fall
     * to the default case and give 0, as does an IOException. The result is logged at error level
     * on every call.
     */
    public static int readExifRotation(String pathName) {
        int rotationAmount = 0;
        try {
            ExifInterface exifReader = new ExifInterface(pathName);
            int reportedOrientationInteger = exifReader.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (reportedOrientationInteger) {
                case ExifInterface.ORIENTATION_NORMAL:
                    rotationAmount = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationAmount = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationAmount = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationAmount = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotationAmount);
        return rotationAmount;
    }

    /**
     * Rotates about the origin; Bitmap.createBitmap applies the matrix and sizes the result to the
     * rotated bounds, so 90 or 270 swaps width and height. With 0 degrees it may return the source
     * object itself.
     */
    public static Bitmap rotateBitmap(int rotationAmount, Bitmap sourceBitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationAmount);
        return Bitmap.createBitmap(sourceBitmap, 0, 0,
                sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
    }

    /**
     * Get the value of the path column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context The context.
     * @param uri The Uri to query.
     * @param selection (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the path column, which is typically a file path.
     */
    public static String getPathColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        // Reads only the first row, and returns null when the cursor is null or empty.
        Cursor cursor = null;
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent;
                // the finally block still closes the cursor.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority belongs to external storage documents.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        // Authority checks compare case-sensitively with equals; a Uri with a null authority never
        // matches.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority belongs to documents addressed by a numeric id.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority belongs to media documents.
     */
    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority carries the path in its last segment.
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

}
