/*
 * Finds, creates and deletes rows in the shared Images and Downloads MediaStore collections
 * through the application's ContentResolver. Each lookup queries a collection, takes the first
 * row's id and appends it to the collection URI. The get-or-insert methods insert a new row only
 * when that lookup yields nothing, and deleteDownload reuses findDownload.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * Restricted to API 29 and later because MediaStore.Downloads exists only from that level.
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreHelper {
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;

    /**
     * Returns an existing image URI when the query yields a row, else the URI from a fresh insert,
     * which can be null if the insert fails.
     */
    public static Uri getOrInsertImage(String displayName, String mimeType, String relativePath) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Cursor cursor = resolver.query(imagesUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        Uri resultUri = null;
        // Only the first row is used, with column 0 read as the id; id 42 gives the collection URI
        // followed by /42.
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            resultUri = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + resultUri;
        }
        // The cursor is closed before either return; a null cursor is treated as no match.
        if (cursor != null) cursor.close();
        if (resultUri != null) return resultUri;

        // Insert path: the caller's name, MIME type and relative path plus one fixed decoded value
        // form the new row.
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        return resolver.insert(imagesUri, values);
    }

    /**
     * Same lookup-then-insert flow as getOrInsertImage, but against Downloads, with the caller's
     * title stored in place of the fixed value.
     */
    public static Uri getOrInsertDownload(String displayName, String mimeType, String relativePath, String title) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Cursor cursor = resolver.query(downloadsUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        Uri resultUri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            resultUri = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + resultUri;
        }
        if (cursor != null) cursor.close();
        if (resultUri != null) return resultUri;

        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);

        return resolver.insert(downloadsUri, values);
    }

    /**
     * Does nothing when findDownload returns null; otherwise deletes exactly the row URI found,
     * with no extra selection.
     */
    public static void deleteDownload(String displayName) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Uri uri = findDownload(displayName);
        if (uri != null) {
            resolver.delete(uri, null, null);
        }
    }

    /**
     * Lookup only: returns the first image URI the query yields, or null when there is no cursor
     * or no row.
     */
    public static Uri findImage(String displayName) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Cursor cursor = resolver.query(imagesUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        Uri resultUri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            resultUri = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + resultUri;
        }
        if (cursor != null) cursor.close();
        return resultUri;
    }

    /**
     * Download counterpart of findImage, also used by deleteDownload.
     */
    public static Uri findDownload(String displayName) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Cursor cursor = resolver.query(downloadsUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        Uri resultUri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            resultUri = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + resultUri;
        }
        if (cursor != null) cursor.close();
        return resultUri;
    }
}
