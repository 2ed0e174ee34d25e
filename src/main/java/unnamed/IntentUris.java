/*
 * Static helpers for handing a file to another app through an Intent. On API 24 (N) and above they
 * use a FileProvider content URI plus a read grant and an optional write grant. Below that they
 * use a plain file URI and add no grant flags.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class IntentUris {
    private IntentUris() {
    }

    /**
     * The authority is the package name followed by a decoded suffix. It has to match a
     * FileProvider declared by the app, or getUriForFile throws IllegalArgumentException.
     */
    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
    }

    public static Uri getUri(Context context, File file) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getFileUri(context, file) : Uri.fromFile(file);
    }

    /**
     * Joins the directory and the name with the platform separator, then creates any missing
     * parent directories and an empty file. The File is returned even if creation failed, because
     * exceptions are only printed.
     */
    public static File createFile(String parentDirectory, String fileName) {
        File file = new File(parentDirectory + File.separator + fileName);
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Grant flags are added only on N and above, matching the content URI that getUri yields
     * there; the data and type are set on every version.
     */
    public static void setIntentData(Intent intent, String str, Uri uri, boolean readWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (readWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.setDataAndType(uri, str);
    }

    public static void addUriFlags(Intent intent, boolean readWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (readWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    /**
     * URI choice and flags are decided in one branch here, so a pre-N intent gets a file URI and
     * no grant flags.
     */
    public static void setFileIntentData(Context context, Intent intent, String str, File file, boolean readWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(getFileUri(context, file), str);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (readWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                return;
            }
            return;
        }
        intent.setDataAndType(Uri.fromFile(file), str);
    }
}
