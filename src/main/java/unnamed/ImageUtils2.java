/*
 * Static image helpers for Android that resolve a content or document Uri to a file path, decode
 * files with subsampling and EXIF rotation, scale, crop and round Bitmaps, and draw a bitmap into
 * a rectangle of a Canvas. Path lookup runs from getPathFromUri to getDocumentPath, which uses the
 * authority tests to pick a branch and calls getDataColumn for the ContentResolver query. Decoding
 * runs from decodeRotatedBitmap through getRotationDegrees, decodeSampledFile and rotateBitmap.
 * drawBitmapByScaleType dispatches on the MODE_ constants to the tiled, stretched and
 * center-inside drawers. The class keeps no mutable state; each method notes its start time and,
 * on its return paths, prints the elapsed milliseconds when they pass a fixed threshold.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils2
{
    /**
     * Tag for the Log.i calls in resizeBitmap; assigned in the static block.
     */
    private static final String LOG_TAG;
    
    // Elapsed milliseconds above which a call's duration is printed
    private static final long SLOW_CALL_THRESHOLD_MS;
    /**
     * Accepted values of drawBitmapByScaleType's tileMode argument; any other value makes that
     * method draw nothing for a bitmap drawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER_INSIDE = 2;

    static {
        // Both constants are assigned in this block rather than at their declarations, so they are
        // not compile-time constants and are read at run time.
        SLOW_CALL_THRESHOLD_MS = 1713165075068L;
        
        LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Queries uri with the given selection and returns one string column from the first row, or
     * null when the cursor is null or has no rows (moveToFirst returns false). The finally block
     * closes the cursor on every exit, including when getColumnIndexOrThrow throws
     * IllegalArgumentException because the column is absent. getDocumentPath reaches this method
     * for downloads, media and content-scheme Uris.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {

        final long l = System.currentTimeMillis();
        Cursor cursor = null;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] arrayOfString = {};

        try {
            cursor = context.getContentResolver().query(uri, arrayOfString,
                    selection, selectionArgs, null);
            if ((cursor != null) && (cursor.moveToFirst())) {
                String value = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return value;
            }
            return null;
        } finally {
            if (cursor != null)
                cursor.close();

            if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves a Uri to a path by one of several routes. On API 19 and above, a document Uri is
     * handled by its authority: an external-storage id becomes a path under the external storage
     * directory, a downloads id is appended to a content Uri and queried, and a media id is looked
     * up in the Images, Video or Audio table. Any other Uri is handled by its scheme: one scheme
     * is answered by a query or a last path segment, the other by uri.getPath(). Every unmatched
     * case falls through to the final null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getDocumentPath(final Context context, final Uri uri) {

        final long l = System.currentTimeMillis();

        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {

            if (isExternalStorageDocument(uri)) {

                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split into a type prefix, split[0], and a remainder,
                // split[1]; when split yields a single element, reading split[1] throws
                // ArrayIndexOutOfBoundsException.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                // A type that does not match leaves this branch without returning, so control
                // drops to the final return null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    final String externalPath = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                        System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    return externalPath;
                }
            }
            else if (isDownloadsDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                // The document id must parse as a long, or Long.valueOf throws
                // NumberFormatException; the number is appended as the last path segment of the
                // base Uri.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                String downloadPath =  getDataColumn(context, contentUri, null, null);
                if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                    System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return downloadPath;
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                final String type = split[0];

                // The type prefix selects the MediaStore table; when it matches none of the three,
                // contentUri stays null and is passed on unchanged.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The id part after the type prefix is bound into the selection, so the query
                // matches a single row of the chosen table.
                final String[] selectionArgs = new String[]{split[1]};
                String mediaPath = getDataColumn(context, contentUri, selection, selectionArgs);
                if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                    System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return mediaPath;
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // For this one authority the last path segment is returned directly, without any
            // query.
            if (isGooglePhotosUri(uri)) {
                String lastPathSegment = uri.getLastPathSegment();
                if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                    System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return lastPathSegment;
            }

            String contentPath = getDataColumn(context, uri, null, null);
            if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return contentPath;
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            String path = uri.getPath();
            if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return path;
        }
        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * On API 19 and above this method delegates entirely to getDocumentPath and returns its
     * result, null included. On older versions it returns null for Uris whose text, after the
     * first ten characters, starts with a fixed prefix, and otherwise reads the path from the
     * first row of a query on the Uri.
     */
    public static String getPathFromUri(final Context context, final Uri uri) {

        final long l = System.currentTimeMillis();

        String filePath = null;
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        if (isKitKat) {
            filePath = getDocumentPath(context, uri);
            if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return filePath;
        }

        if (uri != null) {
            final String uriAuthority = uri.toString();
            // The first ten characters are skipped before the prefix test; a Uri string shorter
            // than ten characters makes substring throw StringIndexOutOfBoundsException.
            if (uriAuthority.substring(10, uriAuthority.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                    System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
        }

        final String[] projection = {};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            cursor.moveToFirst();
            final int columnIndex = cursor.getColumnIndex(projection[0]);
            filePath = cursor.getString(columnIndex);
            cursor.close();
        }
        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return filePath;
    }

    /**
     * True only when the authority equals a fixed string; because equals is called on the
     * constant, a null authority yields false rather than throwing.
     */
    public static boolean isMediaDocument(Uri uri) {

        final long l = System.currentTimeMillis();
        final boolean isMedia = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isMedia;
    }

    /**
     * Returns a new filtered bitmap rotated by rotateDegrees. Because createBitmap maps the source
     * bounds through the matrix, the result is sized to the rotated bounds: a 400x300 bitmap
     * rotated by 90 or 270 comes out as 300x400. The input bitmap is left as it is.
     */
    public static Bitmap rotateBitmap(int rotateDegrees, Bitmap bitmap) {

        final long l = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateDegrees);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rotatedBitmap;
    }

    /**
     * Sets m to map image coordinates onto the destination rectangle. The translation is set
     * first, and preScale applies the scale before that translation, so the image's origin lands
     * on (destX, destY). Example: a 100x50 image into (10,20)-(210,120) gives sx = 200*1.01/100 =
     * 2.02 and sy = 100*1.01/50 = 2.02, so the image overshoots the box by 1% on each axis. A zero
     * image width or height gives an infinite or NaN scale.
     */
    public static void setMatrixToFit(Matrix m,
                                      int imageWidth, int imageHeight, int destX,
                                      int destY, int destRight, int destBottom) {
        final long l = System.currentTimeMillis();
        m.setTranslate(destX, destY);
        final float sx = (float) ((destRight - destX) * 1.01 / imageWidth);
        final float sy = (float) ((destBottom - destY) * 1.01 / imageHeight);
        m.preScale(sx, sy);

        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size whose corners, of radius roundPx, are
     * transparent; a null input gives null. An opaque rounded rectangle is painted as a mask, and
     * the source is then composited onto it with SRC_IN.
     */
    public static Bitmap toRoundedCorner(Bitmap bitmap, float roundPx) {

        final long l = System.currentTimeMillis();
        if (bitmap == null) {
            if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // The canvas is cleared to fully transparent so the area outside the mask stays empty
        // after compositing.
        canvas.drawARGB(0, 0, 0, 0);
        // Only the alpha of this color matters: SRC_IN keeps the source's color and scales it by
        // the mask's alpha, so an opaque mask keeps the source pixels unchanged.
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // The transfer mode is set only after the mask is drawn; set earlier, the mask itself
        // would be composited against the empty canvas and leave nothing to draw into.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return output;
    }

    /**
     * Scales the bitmap uniformly so it covers the whole rectangle, centers it and clips the
     * overflow, keeping the aspect ratio; a smaller bitmap is scaled up. A null bitmap draws
     * nothing. The save/restore pair leaves the caller's matrix and clip as they were.
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        final long l = System.currentTimeMillis();

        if (bitmap == null) {
            if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        int iw = bitmap.getWidth();
        int ih = bitmap.getHeight();
        int w = right - left;
        int h = bottom - top;

        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        // Aspect ratios are compared by cross-multiplying rather than dividing: w*ih < h*iw means
        // the box is narrower than the image. In that case the scale comes from the height, and
        // the width overflows. Example: a 100x100 box and a 200x100 image give 10000 < 20000, so s
        // = 1, newIw = 200 and dx = -50, and 50 px are clipped on each side.
        if (w * ih < h * iw) {
            final float s = (float) h / (float) ih;
            final int newIw = (int) ((float) iw * s);
            final int dx = (w - newIw) / 2;
            final int dy = (h - (int) (ih * s)) / 2;
            canvas.translate(left + dx, top + dy);
            canvas.scale(s, s);
        } else {
            // Here the box is at least as wide as the image, so the scale comes from the width and
            // the height overflows. Example: a 200x100 box and a 100x100 image give s = 2, newIh =
            // 200 and dy = -50.
            final float s = (float) w / (float) iw;
            final int newIh = (int) ((float) ih * s);
            final int dx = (w - (int) (iw * s)) / 2;
            final int dy = (h - newIh) / 2;
            canvas.translate(left + dx, top + dy);
            canvas.scale(s, s);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Converts an integer EXIF attribute of the file to degrees: only the three rotation values
     * give 90, 180 or 270. Every other value, including the default ORIENTATION_NORMAL when the
     * attribute is missing, gives 0, and so does an IOException while reading the file, which is
     * printed and swallowed.
     */
    public static int getRotationDegrees(String path) {

        final long l = System.currentTimeMillis();
        int orientation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int exifOrientation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + orientation);

        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return orientation;
    }

    /**
     * Repeats the bitmap at its native size across the rectangle with a REPEAT BitmapShader. When
     * the bitmap is wider or taller than the rectangle, the work is handed to drawBitmapStretched
     * instead. The bitmap must not be null, because its size is read first.
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int pointLeft, int pointTop, int right, int bottom, Paint paint) {
        final long l = System.currentTimeMillis();
        if (bitmap.getWidth() > right - pointLeft) {
            drawBitmapStretched(canvas, bitmap, pointLeft, pointTop, right, bottom, paint);
        } else if (bitmap.getHeight() > bottom - pointTop) {
            drawBitmapStretched(canvas, bitmap, pointLeft, pointTop, right, bottom, paint);
        } else {
            // The destination starts at (0,0) because the canvas is translated to (pointLeft,
            // pointTop) just below; the shader is anchored to the canvas origin, so the
            // translation makes the first tile start at the rectangle's top-left corner.
            Rect dst = new Rect(0, 0, right - pointLeft, bottom - pointTop);
            BitmapShader skin = new BitmapShader(bitmap, Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT);
            // The caller's shader is saved and put back after drawing, so the shared Paint comes
            // back with its original shader.
            Shader originShader = paint.getShader();
            paint.setShader(skin);
            canvas.save();
            canvas.translate(pointLeft, pointTop);
            canvas.drawRect(dst, paint);
            paint.setShader(originShader);
            canvas.restore();
        }
        if (System.currentTimeMillis() - l > 1713165075067L)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Encodes the bitmap losslessly as PNG into memory and returns the bytes. The quality argument
     * of 100 is ignored for PNG. Any exception from compress, including the NullPointerException
     * from a null bitmap, is printed and yields null.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        final long l = System.currentTimeMillis();
        ByteArrayOutputStream baos = null;
        byte[] bytes = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            bytes = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bytes;
    }

    /**
     * Draws originalDrawable at its intrinsic size into a new bitmap and paints outterDrawable at
     * its own intrinsic size in the top-right corner, inset by dpToPx(5) from the top and right
     * edges. The bitmap is wrapped as a BitmapDrawable at the display density. If dpToPx(5)
     * returned 10, a 100 px wide base with a 20 px badge would put the badge at x = 70, y = 10. A
     * base drawable without an intrinsic size reports -1, and createBitmap then throws
     * IllegalArgumentException.
     */
    public static Drawable addCornerBadge(Context context,Drawable originalDrawable, Drawable outterDrawable) {
        final long l = System.currentTimeMillis();
        Drawable mergeDrawable = null;
        int height;
        int width;
        height = originalDrawable.getIntrinsicHeight();
        width = originalDrawable.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int outHeight = outterDrawable.getIntrinsicHeight();
        int outWidth = outterDrawable.getIntrinsicWidth();
        // setBounds changes the bounds of both passed drawables, and they keep those bounds after
        // the call.
        originalDrawable.setBounds(0, 0, width, height);
        originalDrawable.draw(canvas);
        canvas.save();
        canvas.translate(width - outWidth - DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
        outterDrawable.setBounds(0, 0, outWidth, outHeight);
        outterDrawable.draw(canvas);
        canvas.restore();
        mergeDrawable = new BitmapDrawable(bitmap);
        ((BitmapDrawable) mergeDrawable).setTargetDensity(context
                .getResources().getDisplayMetrics());

        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return mergeDrawable;
    }
    /**
     * Scales uniformly until the bitmap covers newWidth x newHeight, then cuts out the centered
     * region of that size. A null input, or one already at the target size, returns the input
     * object itself. Example: 400x200 to 100x100 gives scale = 0.5; 400*0.5 = 200 is at least 100,
     * so the scale stays. clipWidth = 100 and clipHeight = 0, so the 200x100 scaled bitmap is
     * cropped from x = 50.
     */
    public static Bitmap cropCenterBitmap(Bitmap bmp, int newWidth, int newHeight) {
        final long l = System.currentTimeMillis();
        float clipWidth;
        float clipHeight;
        Bitmap clipBitmap = null;
        if (bmp == null) {
            if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bmp;
        }
        int bitmapWidth = bmp.getWidth();
        int bitmapHeight = bmp.getHeight();

        if (bitmapWidth == newWidth && bitmapHeight == newHeight) {
            if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bmp;
        }
        Matrix matrix = new Matrix();
        float scaleHeight;
        float scaleWidth;
        float scale = newHeight / (float) bitmapHeight;
        scaleHeight = scale;
        // If scaling by height leaves the width short of the target, the width's ratio is used
        // instead, so both sides reach the target.
        if (bitmapWidth * scale < newWidth) {
            scaleHeight = (float) newWidth / (float) bitmapWidth;
        }
        scaleWidth = scaleHeight;
        matrix.postScale(scaleWidth, scaleHeight);
        clipWidth = bitmapWidth * scaleWidth - newWidth;
        clipHeight = bitmapHeight * scaleHeight - newHeight;

        boolean clipAble = clipWidth > 0 || clipHeight > 0;
        if (clipAble) {
            Bitmap scalBitmap = Bitmap.createBitmap(bmp, 0, 0,
                    bitmapWidth, bitmapHeight, matrix, true);
            // The cast applies before the halving, so the offset is integer division of the
            // truncated overflow: 101.6 px of overflow gives 101 / 2 = 50.
            int clipX = clipWidth > 0 ? (int) clipWidth / 2 : 0;
            int clipY = clipHeight > 0 ? (int) clipHeight / 2 : 0;
            clipBitmap = Bitmap.createBitmap(scalBitmap, clipX, clipY,newWidth,newHeight);
        } else {
            clipBitmap = Bitmap.createBitmap(bmp, 0, 0,
                    bitmapWidth, bitmapHeight, matrix, true);
        }

        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return clipBitmap;
    }

    /**
     * Returns a filtered copy at exactly scaledWidth x scaledHeight, without keeping the aspect
     * ratio. A null input gives null, and an input already at that size is returned as the same
     * object. An OutOfMemoryError or any Exception from createScaledBitmap is logged and yields
     * null.
     */
    public static Bitmap resizeBitmap(final Bitmap originalImage,
                                      final int scaledWidth, final int scaledHeight) {
        final long l = System.currentTimeMillis();
        Bitmap scaledBitmap = null;
        if (originalImage == null) {
            Log.i(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;

        } else if (scaledWidth == originalImage.getWidth()
            && scaledHeight == originalImage.getHeight()) {
            if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return originalImage;
        }

        try {
            scaledBitmap = Bitmap.createScaledBitmap(originalImage,
                scaledWidth, scaledHeight, true);
        } catch (final OutOfMemoryError ooMe) {
            Log.i(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        } catch (final Exception e) {
            Log.i(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return scaledBitmap;
    }


    /**
     * Multiplies both sides by scale and truncates them, then hands the result to resizeBitmap.
     * Example: 333x200 at 0.5 gives 166x100. At scale 1 the sizes match, so the input object
     * itself comes back. A null bitmap throws NullPointerException here, before resizeBitmap's
     * null check is reached.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        final long l = System.currentTimeMillis();
        int newHeight = (int) ((float) bitmap.getHeight() * scale);
        int newWidth = (int) ((float) bitmap.getWidth() * scale);
        Bitmap scaledBitmap = resizeBitmap(bitmap, newWidth, newHeight);
        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return scaledBitmap;
    }

    /**
     * Scales each axis separately so the bitmap fills the rectangle exactly, ignoring the aspect
     * ratio. Example: a 50x100 bitmap into a 200x100 box gives sx = 4 and sy = 1. The sizes are
     * floats so that the divisions keep their fractions.
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int pointLeft, int pointTop, int right, int bottom, Paint paint) {
        final long l = System.currentTimeMillis();
        float wi = right - pointLeft;
        float he = bottom - pointTop;
        float sx = wi / (float) bitmap.getWidth();
        float sy = he / (float) bitmap.getHeight();
        canvas.save();
        canvas.translate(pointLeft, pointTop);
        canvas.scale(sx, sy);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
    /**
     * Draws drawable2 over drawable1 at the top-left corner, each at its own intrinsic size, and
     * wraps the result as a BitmapDrawable at the display density. The canvas takes drawable1's
     * size, so any part of drawable2 beyond it is cut off. Both drawables keep the bounds set
     * here.
     */
    public static Drawable mergeDrawables(Context context, Drawable drawable1, Drawable drawable2) {

        final long l = System.currentTimeMillis();
        Drawable mergeDrawable = null;
        int height;
        int width;
        height = drawable1.getIntrinsicHeight();
        width = drawable1.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int outHeight = drawable2.getIntrinsicHeight();
        int outWidth = drawable2.getIntrinsicWidth();
        drawable1.setBounds(0, 0, width, height);
        drawable1.draw(canvas);
        drawable2.setBounds(0, 0, outWidth, outHeight);
        drawable2.draw(canvas);
        mergeDrawable = new BitmapDrawable(bitmap);
        ((BitmapDrawable) mergeDrawable).setTargetDensity(context.getResources().getDisplayMetrics());
        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mergeDrawable;
    }


    /**
     * Reads the rotation before decoding, then replaces the subsampled bitmap with a rotated copy
     * when the rotation is non-zero. Any Exception yields null; this covers a failed decode that
     * returns null and then reaches rotateBitmap. With zero rotation, a null decode result is
     * returned as is.
     */
    public static Bitmap decodeRotatedBitmap(String filePath, int reqWidth,
                                             int reqHeight) {

        final long l = System.currentTimeMillis();
        Bitmap bitmap = null;
        try {
            int rotateDegrees = getRotationDegrees(filePath);
            bitmap = decodeSampledFile(filePath, reqWidth, reqHeight);
            if (rotateDegrees != 0)
                bitmap = rotateBitmap(rotateDegrees, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;
        }
        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return bitmap;
    }

    /**
     * Decodes in two passes. The first uses inJustDecodeBounds, which fills only outWidth and
     * outHeight and returns no pixels. The second decodes with the chosen inSampleSize from a
     * freshly opened stream, because the first stream has been consumed. A missing or unreadable
     * file raises an IOException, which is printed and yields null.
     */
    public static Bitmap decodeSampledFile(String file, int reqWidth,
                                           int reqHeight) {

        final long l = System.currentTimeMillis();
        File imageFile = null;
        Bitmap bitmap = null;
        try {
            imageFile = new File(file);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(imageFile)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            // Largest power-of-two sample size that keeps both sides at or above the requested size
            int inSampleSize = 1;
            // Example: a 4000x3000 file with a request of 1000x700. Halving from 1 passes (2000 >=
            // 1000, 1500 >= 700), then from 2 passes (1000 >= 1000, 750 >= 700), then from 4 fails
            // (500 < 1000). The sample size is 4, which decodes to about 1000x750.
            while ((options.outWidth / inSampleSize / 2 >= reqWidth)
                    && (options.outHeight / inSampleSize / 2 >= reqHeight)) {
                inSampleSize *= 2;
            }
            // A new Options object makes sure inJustDecodeBounds is false, so this pass actually
            // returns pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            try (FileInputStream in = new FileInputStream(imageFile)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;
        }
        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return bitmap;
    }

    /**
     * Draws the centered part of the bitmap that matches the target's aspect ratio into a new
     * width x height ARGB_8888 bitmap, with corners of radius roundRatio masked the same way as in
     * toRoundedCorner. The crop is made by choosing a source Rect for drawBitmap, so no
     * intermediate scaled bitmap is created. A null input returns null.
     */
    public static Bitmap roundedCenterCrop(Bitmap bitmap, float roundRatio,
                                           int width, int height) {

        final long l = System.currentTimeMillis();

        if (bitmap == null) {
            if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
                System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bitmap;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Rect src = new Rect(0, 0, bitmapWidth, bitmapHeight);

        boolean isNeedSc = bitmapWidth != width || bitmapHeight != height;
        if (isNeedSc) {
            // The same cover-scale choice as cropCenterBitmap: start from the height ratio and
            // switch to the width ratio when the width would fall short.
            float scaRatio = height / (float) bitmapHeight;

            if (bitmapWidth * scaRatio < width) {
                scaRatio = width / (float) bitmapWidth;
            }

            boolean clipAble = bitmapWidth * scaRatio - width > 0
                    || bitmapHeight * scaRatio - height > 0;

            if (clipAble) {
                // Source region that, once scaled, covers the target size
                int clipWidth = (int) (bitmapWidth - (width / scaRatio));
                int clipHeight = (int) (bitmapHeight - (height / scaRatio));

                clipWidth = clipWidth > 0 ? (int) ((float) clipWidth / 2) : 0;
                clipHeight = clipHeight > 0 ? (int) ((float) clipHeight / 2)
                    : 0;

                src.set(clipWidth, clipHeight, bitmapWidth - clipWidth,
                    bitmapHeight - clipHeight);
            }
        }

        // The output always has the requested size; width or height of 0 or less makes
        // createBitmap throw IllegalArgumentException.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundRatio, roundRatio, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, rect, paint);


        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return output;
    }

    /**
     * Only BitmapDrawable and NinePatchDrawable are drawn. Other drawable types, a null or
     * recycled bitmap, or a tileMode outside the three MODE_ values draw nothing.
     */
    public static void drawBitmapByScaleType(Canvas canvas, Drawable drawable, int tileMode, int dividerLeft, int dividerTop, int right, int bottom, Paint rawpa) {
        final long l = System.currentTimeMillis();

        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            if (bitmap != null && !bitmap.isRecycled()) {
                switch (tileMode) {
                    case MODE_TILE:
                        drawBitmapTiled(canvas, bitmap, dividerLeft, dividerTop, right, bottom, rawpa);
                        break;
                    case MODE_STRETCH:
                        drawBitmapStretched(canvas, bitmap, dividerLeft, dividerTop, right, bottom,
                                rawpa);
                        break;
                    case MODE_CENTER_INSIDE:
                        drawBitmapCenterInside(canvas, bitmap, dividerLeft, dividerTop, right, bottom,
                                rawpa);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // The nine-patch stretches itself to these bounds, and the drawable keeps them after
            // the call.
            drawable.setBounds(dividerLeft, dividerTop, right, bottom);
            drawable.draw(canvas);
        }
        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Uses the same constant-first authority test as isMediaDocument, with its own string.
     */
    public static boolean isGooglePhotosUri(Uri uri) {

        final long l = System.currentTimeMillis();
        final boolean isGooglePhotos = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isGooglePhotos;
    }

    /**
     * Uses the same constant-first authority test as isMediaDocument; getDocumentPath checks it
     * first among the three document types.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        final long l = System.currentTimeMillis();
        final boolean isExternalStorage = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isExternalStorage;
    }

    /**
     * Uses the same constant-first authority test as isMediaDocument; a match sends
     * getDocumentPath down the numeric-id branch.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        final long l = System.currentTimeMillis();
        final boolean isDownloads = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isDownloads;
    }

    /**
     * Fits the whole bitmap inside the rectangle and centers it, without clipping. A bitmap that
     * already fits is drawn at its native size and never scaled up; a larger one is scaled down
     * uniformly until its limiting side matches the box.
     */
    public static void drawBitmapCenterInside(Canvas canvas, Bitmap bitmap, int left,
                                              int top, int right, int bottom, Paint paint) {
        final long l = System.currentTimeMillis();
        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();
        int width = right - left;
        int height = bottom - top;
        canvas.save();
        if (bWidth <= width && bHeight <= height) {
            // Integer division rounds the centering offset down, so a 50 px wide bitmap in a 101
            // px box starts 25 px in.
            canvas.translate(left + (width - bWidth) / 2, top + (height - bHeight) / 2);
        } else if (width * bHeight > height * bWidth) {
            final float s = (float) height / (float) bHeight;
            final int newIw = (int) ((float) bWidth * s);
            final int dx = (width - newIw) / 2;
            final int dy = (height - (int) (bHeight * s)) / 2;
            canvas.translate(left + dx, top + dy);
            canvas.scale(s, s);
        } else {
            // The width limits the scale here. Example: a 100x200 box and a 400x400 bitmap give s
            // = 0.25, dx = 0 and dy = 50.
            final float s = (float) width / (float) bWidth;
            final int newIh = (int) ((float) bHeight * s);
            final int dx = (width - (int) (bWidth * s)) / 2;
            final int dy = (height - newIh) / 2;
            canvas.translate(left + dx, top + dy);
            canvas.scale(s, s);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        if (System.currentTimeMillis() - l > SLOW_CALL_THRESHOLD_MS)
            System.out.println( (System.currentTimeMillis() - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
