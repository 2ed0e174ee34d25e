/*
 * Static file helpers that swallow their errors: a failure prints a stack trace and comes back as
 * null, false, or whatever text was read before the error. The readers join lines with no
 * separator, so line breaks are dropped from the returned string. The writers first call
 * ensureFile so the parent directory and the file exist, then open a stream and close it in a
 * finally block through closeQuietly. deleteDirectory and deleteRecursively call each other to
 * clear a directory tree.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils3 {
    public FileUtils3() {
    }

    /**
     * Returns false when the path is missing or is not a directory. It returns true only if at
     * least one subdirectory was met, so a directory holding only files gives false even after
     * those files are deleted.
     */
    public static boolean deleteDirectory(String filePath) {
        boolean flag = false;
        File dirFile = new File(filePath);
        if(!dirFile.exists()) {
            return flag;
        } else if(!dirFile.isDirectory()) {
            return flag;
        } else {
            String[] tempList = dirFile.list();

            for(int i = 0; i < tempList.length; ++i) {
                File temp;
                // Avoids a doubled separator: "/a/" plus "b" and "/a" plus separator plus "b" both
                // give "/a/b".
                if(filePath.endsWith(File.separator)) {
                    temp = new File(filePath + tempList[i]);
                } else {
                    temp = new File(filePath + File.separator + tempList[i]);
                }

                if(temp.isFile()) {
                    temp.delete();
                }

                if(temp.isDirectory()) {
                    // The subdirectory is emptied here and then removed by deleteRecursively,
                    // which runs deleteDirectory on it again before deleting the now empty
                    // directory.
                    deleteDirectory(filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempList[i]);
                    deleteRecursively(filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempList[i]);
                    flag = true;
                }
            }

            return flag;
        }
    }

    /**
     * Returns null for an empty path or on any exception. If the path has no parent, getParentFile
     * gives null, and the resulting exception is caught, so the method returns null. An existing
     * file is returned unchanged.
     */
    public static File ensureFile(String path) {
        if(TextUtils.isEmpty(path)) {
            return null;
        } else {
            try {
                File file = new File(path);
                File dirFile = file.getParentFile();
                if(!dirFile.exists()) {
                    dirFile.mkdirs();
                }

                if(!file.exists()) {
                    file.createNewFile();
                }

                return file;
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
    }

    public static void deleteRecursively(String filePath) {
        try {
            // File.delete fails on a non-empty directory, so its contents are removed first.
            deleteDirectory(filePath);
            (new File(filePath)).delete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Returns null for an empty path or a missing file. The text is decoded with the platform
     * default charset. Lines are joined without terminators, so a file holding "a\nb" reads as
     * "ab".
     */
    public static String readFileToString(String filePath) {
        if(TextUtils.isEmpty(filePath)) {
            return null;
        } else {
            File file = new File(filePath);
            if(!file.exists()) {
                return null;
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                BufferedReader bufferedReader = null;

                InputStreamReader streamReader = null;
                try {
                    streamReader = new InputStreamReader(new FileInputStream(file));
                    bufferedReader = new BufferedReader(streamReader);

                    String line;
                    while((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    closeQuietly(streamReader);
                    closeQuietly(bufferedReader);
                }

                return stringBuilder.toString();
            }
        }
    }

    private static void closeQuietly(Closeable closable) {
        if(closable != null) {
            try {
                closable.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * The array needs at least two bytes. The header check runs outside the try, so a null or
     * shorter array throws instead of returning.
     */
    public static String gunzipToString(byte[] bytes) {
        // 0x1f8b is the GZIP magic header
        boolean zipped = ((bytes[0] << 8) | (bytes[1] & 255)) == 8075;
        InputStream in = null;

        StringBuilder stringBuilder = (new StringBuilder());
        try {
            ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
            // Data without the header is read as plain text, using the same charset and line
            // joining.
            if(zipped) {
                in = new GZIPInputStream(byteStream);
            } else {
                in = byteStream;
            }

            // The charset name comes from the decoded string, and the reader uses a 1000-character
            // buffer.
            BufferedReader bf = new BufferedReader(new InputStreamReader(in, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            for (String line = bf.readLine(); line != null; line = bf.readLine()) {
                stringBuilder.append(line);
            }
            in.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(in);
        }

        // On an error this returns the lines read before it, possibly an empty string.
        return stringBuilder.toString();
    }

    /**
     * Returns null for a null context or an empty name. A missing asset gives an empty string,
     * because the exception is caught after the builder exists.
     */
    public static String readAssetToString(Context context, String fileName) {
        if(context != null && !TextUtils.isEmpty(fileName)) {
            StringBuilder stringBuilder = new StringBuilder();
            InputStreamReader streamReader = null;
            BufferedReader bufferedReader = null;

            try {
                streamReader = new InputStreamReader(context.getResources().getAssets().open(fileName));

                bufferedReader = new BufferedReader(streamReader);
                String line;
                while((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                closeQuietly(streamReader);
                closeQuietly(bufferedReader);
            }

            return stringBuilder.toString();
        } else {
            return null;
        }
    }

    /**
     * Empty text returns false without touching the disk, so this cannot create an empty file.
     * With append set, text goes to the end of the file; otherwise the file is overwritten.
     */
    public static boolean writeText(String path, String text, boolean append) {
        if(!TextUtils.isEmpty(path) && !TextUtils.isEmpty(text)) {
            boolean result = false;
            FileWriter fw = null;

            try {
                ensureFile(path);
                fw = new FileWriter(path, append);
                fw.write(text);
                result = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                closeQuietly(fw);
            }

            return result;
        } else {
            return false;
        }
    }

    /**
     * Only a null array is rejected, so an empty array with append false truncates the file to
     * zero length. If ensureFile returns null, opening the stream throws, the exception is caught,
     * and the result is false.
     */
    public static boolean writeBytes(byte[] bytes, String path, boolean append) {
        if(bytes != null && !TextUtils.isEmpty(path)) {
            boolean result = false;
            FileOutputStream fos = null;

            try {
                File file = ensureFile(path);
                fos = new FileOutputStream(file, append);
                fos.write(bytes);
                fos.flush();
                result = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                closeQuietly(fos);
            }

            return result;
        } else {
            return false;
        }
    }

    /**
     * The bitmap is compressed at quality 100 and always overwrites the file. The result is
     * compress's own return value, so false can mean either an exception or a failed encode.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if(bitmap != null && !bitmap.isRecycled() && !TextUtils.isEmpty(path) && format != null) {
            boolean result = false;
            FileOutputStream outputStream = null;

            try {
                ensureFile(path);
                outputStream = new FileOutputStream(path);
                result = bitmap.compress(format, 100, outputStream);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                closeQuietly(outputStream);
            }

            return result;
        } else {
            return false;
        }
    }
}
