/*
 * Static helpers for an Android app that read, write, copy, size and delete files, and reach into
 * shared storage, the MediaStore, app assets and raw resources. The external-storage text path is
 * layered: writeExternalText and appendTextToExternal go through writeStorageText into
 * writeExternalFile, and readExternalFileText rebuilds the same absolute path, so the two sides
 * meet on the same file. getMediaUri either finds a MediaStore Files row for a path or inserts
 * one, and readMediaFileText and writeMediaText then stream through that content URI. Most methods
 * catch their own exceptions and report failure as false, null or an empty string rather than
 * throwing; unzipFile and copyStream are the exceptions that propagate I/O errors.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class FileUtils2 {

    /**
     * Joins the storage root, a fixed folder name and the caller's relative path in
     * writeExternalFile and readExternalFileText; both must use it identically or writes and reads
     * would land on different files.
     */
    public final static String pathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String defaultText = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Builds the absolute path as storage root, separator, a fixed folder from StringDecoder,
     * separator, then the caller's path, so callers pass only a relative path. Parent folders are
     * created first because FileWriter cannot create missing directories. In append mode fillChar
     * is written after the text, so appending "abc" with fillChar "\n" adds "abc\n"; in overwrite
     * mode fillChar is ignored. Returns false only when opening or writing throws an IOException;
     * the writer is closed in finally on both paths.
     */
    private static boolean writeExternalFile(Context context, String path, String text, boolean isAppend, String fillChar) {
        long startTime = System.currentTimeMillis();
        String absolutePath = Environment.getExternalStorageDirectory().getPath()
                + pathSeparator
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + pathSeparator
                + path;

        FileWriter fileWriter = null;

        try
        {
            File file = new File(absolutePath);
            File parentPath = file.getParentFile();
            if(parentPath != null) {
                if(!parentPath.exists()) {
                    parentPath.mkdirs();
                }
            }
            // The second FileWriter argument picks append (true) or truncate-and-replace (false)
            // on the existing file.
            fileWriter = new FileWriter(file, isAppend);
            String resultString = text;
            if(isAppend) {
                resultString += fillChar;
            }

            fileWriter.write(resultString);

            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                    + absolutePath
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + resultString);

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        finally {
            if(fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return true;
    }

    /**
     * Returns everything before the last '/', so "/a/b/c" gives "/a/b" and "/a" gives ""; a path
     * with no '/' also gives "". Only '/' is searched, not File.separator, and a null path throws.
     */
    public static String getParentPath(String absolutePath) {
        long startTime = System.currentTimeMillis();
        String result = "";

        int endIndex = absolutePath.lastIndexOf('/');
        if(endIndex != -1) {
            result = absolutePath.substring(0, endIndex);
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Decodes the whole stream as text in the named encoding by pumping it through copyChars into
     * a StringWriter. Any failure, including an unknown encoding name, yields null rather than a
     * partial string. Closing the reader in finally also closes the caller's stream, so the caller
     * must not reuse it afterwards.
     */
    public static String readStream(InputStream inputStream, String encoding) {

        long startTime = System.currentTimeMillis();
        InputStreamReader inputStreamReader = null;
        String content = null;
        try {
            StringWriter writer = new StringWriter();
            inputStreamReader = new InputStreamReader(inputStream, encoding);
            copyChars(inputStreamReader, writer);
            content = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return content;
    }

    /**
     * Creates an empty file at path and returns true only when createNewFile reports it made a new
     * file. An existing file is kept and false returned unless isForce is set, in which case it is
     * deleted first. A path ending in the separator is rejected as a directory name. Missing
     * parent folders are created, and failure to create them returns false before any file is
     * attempted.
     */
    public static boolean createFile(String path, boolean isForce) {
        long startTime = System.currentTimeMillis();
        File file = new File(path);

        if(file.exists()) {
            if(!isForce) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + path
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - startTime;
                if (time > 1713165074669L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                // Deleting here is what lets createNewFile succeed below; createNewFile returns
                // false for a file that already exists.
                file.delete();
            }
        }

        if(path.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + path
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The parent must exist before createNewFile, which does not create directories and would
        // throw an IOException otherwise.
        if(!file.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if(!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - startTime;
                if (time > 1713165074669L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        try {
            if(file.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + path
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - startTime;
                if (time > 1713165074669L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + path
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + path
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when createNewFile returned false without throwing, for example when
        // another process created the file between the checks.
        return  false;
    }

    /**
     * Deletes the direct children of a directory and then the directory itself. Children go
     * through deleteFile, and File.delete refuses non-empty directories, so a subdirectory that
     * still holds entries survives and the final delete of the parent then fails and returns
     * false. Use deleteRecursive for nested trees. A plain file path skips the loop and is simply
     * deleted. Null, empty or missing paths return false.
     */
    public static boolean deleteDirectoryOneLevel(String directory) {
        long startTime = System.currentTimeMillis();
        if (directory == null || "".equals(directory)) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        File file = new File(directory);

        if (!file.exists()) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File filepath : files) {
                deleteFile(filepath.getAbsolutePath());
            }
        }

        boolean result = file.delete();

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Combines two bytes big-endian into an int. & binds tighter than |, so this is (buffer[0] <<
     * 8) | (buffer[1] & 0xff): for bytes 0x1F, 0x8B it gives 0x1F00 | 0x8B = 8075. The first byte
     * is sign-extended, so a first byte of 0xFF with 0x00 gives -256, not 65280. The buffer must
     * hold at least two bytes.
     */
    public static int readShort(byte[] buffer) {
        long startTime = System.currentTimeMillis();
        int a = buffer[0] << 8 | buffer[1] & 0xff;

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    /**
     * Resolves the path to a MediaStore URI and reads it line by line, re-adding '\n' after every
     * line, so the result always ends with a newline when any line exists. Returns "" when no URI
     * is available or reading fails. Because getMediaUri inserts a row when none matches, reading
     * an unknown path can register a new, empty media entry.
     */
    private static String readMediaFileText(Context context,  final String path) {

        long startTime = System.currentTimeMillis();
        Uri uri = getMediaUri(context, path);

        if (uri == null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // The display-name lookup runs a second content query, so it is done only when logging is
        // on.
        if (LogUtil.isEnabled()) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getDisplayName(context, uri)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + uri.toString());
        }

        InputStream inputStream  = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            inputStream = resolver.openInputStream(uri);
            // The reader uses the platform default charset, unlike readExternalFileText which
            // decodes explicitly as UTF-8.
            BufferedReader br =
                    new BufferedReader(new InputStreamReader(inputStream));
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = br.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }

            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Writes text to filePath, appending or replacing by isAppend. Parent folders are created and
     * the file is created if absent, so the path can point into a new directory. IOExceptions are
     * printed and swallowed, so the caller gets no signal that the write failed.
     */
    public static void writeTextFile(String filePath, String text, boolean isAppend) {
        long startTime = System.currentTimeMillis();
        FileWriter writer;
        try {
            File file = new File(filePath);
            File parentPath = file.getParentFile();
            if(parentPath != null) {
                parentPath.mkdirs();
            }
            if(!file.exists()){
                file.createNewFile();
            }
            writer = new FileWriter(filePath, isAppend);
            writer.write(text);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scales a byte count to the largest unit it reaches, dividing by 1024 per step: 1536 bytes
     * lands in the 1024 branch as 1.5, and 5 242 880 bytes lands in the 1024 * 1024 branch as 5.0.
     * The GB threshold 1024 * 1024 * 1024 equals 1 073 741 824, which still fits in an int before
     * comparison with the long size.
     */
    public static String formatFileSize(long size) {
        long startTime = System.currentTimeMillis();
        String fileSizeString;
        if (size >= 1024 * 1024 * 1024) {
            fileSizeString = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (float) size / (1024 * 1024 * 1024));
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileSizeString;
        }
        if (size >= 1024 * 1024) {
            float value = (float) size / (1024 * 1024);
            // Values above 100 get a different format pattern than smaller ones, so 150.0 and 5.0
            // in the same unit are printed with different patterns.
            fileSizeString = String.format(value > 100 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}),
                    value);
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileSizeString;
        }
        if (size >= 1024) {
            float value = (float) size / 1024;
            fileSizeString = String.format(value > 100 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}),
                    value);
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileSizeString;
        }
        // Below 1024 the raw long is formatted directly with no division.
        fileSizeString = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileSizeString;
    }

    /**
     * Returns a File for path that exists afterwards whenever creation succeeds. With isAppend
     * false, an existing file is deleted so the result is fresh and empty; if the file does not
     * exist, a sibling named path plus a fixed StringDecoder suffix is deleted instead. With
     * isAppend true, existing content is kept. Missing parent folders are created, and creation
     * errors are printed, so the returned File may still not exist.
     */
    public static File recreateFile(String path, boolean isAppend) {
        long startTime = System.currentTimeMillis();
        File file = new File(path);

        if(!isAppend) {
            if (file.exists()) {
                file.delete();
            } else {
                // This sibling is checked only when the main file is absent; when the main file
                // exists, the suffixed file is left alone.
                File suffixedFile = new File(path + StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (suffixedFile.exists()) {
                    suffixedFile.delete();
                }
            }
        }

        if(!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if(parentFile != null) {
                    if( ! parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                }

                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Compresses the whole array into one GZIP stream held in memory. The GZIPOutputStream must be
     * closed before toByteArray is read, because closing finishes the deflater and writes the
     * trailer; reading the buffer earlier would give an incomplete stream. Errors are printed and
     * whatever bytes were written are still returned.
     */
    public static byte[] gzipCompress(byte[] data) {
        long startTime = System.currentTimeMillis();
        GZIPOutputStream gzip = null;
        ByteArrayOutputStream out = null;
        try{
            out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);
            gzip.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        byte[] bytes = null;
        if (out != null) {
            bytes = out.toByteArray();
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bytes;
    }

    /**
     * Opens the file and hands it to readTextStream, which detects a byte-order mark to choose the
     * charset. A missing file gives "" rather than null, and the stream is closed here as well as
     * by readTextStream.
     */
    public static String readFileToString(String path) {
        long startTime = System.currentTimeMillis();
        FileInputStream fileInputStream = null;
        String textString = null;

        try {
            fileInputStream = new FileInputStream(path);
            textString = readTextStream(fileInputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            textString = "";
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textString;
    }

  /**
   * Lists the absolute paths of regular files directly inside folderPath; subdirectories are
   * neither listed nor descended into. A missing path or a non-directory gives null, while an
   * empty folder gives an empty list, so callers must tell the two apart.
   */
  public static ArrayList<String> listFilePaths(String folderPath) {
        long startTime = System.currentTimeMillis();
        ArrayList<String> fileList = new ArrayList<String>();
        try {
            File folder = new File(folderPath);
            if ( !folder.exists() || !folder.isDirectory() ) {
                long time = System.currentTimeMillis() - startTime;
                if (time > 1713165074670L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            File[] files = folder.listFiles();
            for (int i=0; i <files.length; i++)
                if (files[i].isFile())
                    fileList.add(files[i].getAbsolutePath());

        } catch (Exception e) {
            e.printStackTrace();
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileList;
  }

  /**
   * Removes the text from the last '.' onward: "a.tar.gz" gives "a.tar", ".profile" gives "", and
   * a name with no dot is returned unchanged. Null gives null and "" gives "". The dot is searched
   * in the whole string, so a dot in a folder name of a full path is treated as the extension
   * start.
   */
  public static String stripExtension(String fileName) {
        long startTime = System.currentTimeMillis();
        if (fileName == null)  {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (fileName.length() <= 0) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileName;
        }

        int pos = fileName.lastIndexOf('.');

        if(pos <=  -1 || pos >= fileName.length()) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileName;
        }

        String subStr = fileName.substring(0, pos);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subStr;
  }

    /**
     * Decodes a text stream after sniffing its first bytes for a byte-order mark: EF BB BF, FF FE,
     * FE FF and FF FF each select their own charset name from StringDecoder, and any other start
     * uses a default one. The text is rebuilt line by line with "\n" after each line, so CRLF
     * endings become LF and non-empty input always ends with "\n". IOExceptions leave whatever was
     * read so far; closing the reader closes the caller's stream too.
     */
    public static String readTextStream(InputStream inputStream) {

        long startTime = System.currentTimeMillis();
        BufferedReader bufferedReader = null;
        String content = "";
        try {
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            // mark(4) lets reset() rewind after the 3-byte peek so the reader still sees the whole
            // stream, including the mark bytes; the limit must be at least the 3 bytes read.
            bis.mark(4);
            byte[] first3Bytes = new byte[3];
            // If the stream has fewer than 3 bytes, the unread slots stay 0, none of the mark
            // patterns match, and the default charset branch is taken.
            bis.read(first3Bytes);
            bis.reset();

            if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB
                    && first3Bytes[2] == (byte) 0xBF) {
                bufferedReader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (first3Bytes[0] == (byte) 0xFF
                    && first3Bytes[1] == (byte) 0xFE) {
                bufferedReader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (first3Bytes[0] == (byte) 0xFE
                    && first3Bytes[1] == (byte) 0xFF) {
                bufferedReader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (first3Bytes[0] == (byte) 0xFF
                    && first3Bytes[1] == (byte) 0xFF) {
                bufferedReader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                bufferedReader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            String temp = null;
            while((temp = bufferedReader.readLine()) != null){
                // String concatenation in a loop copies the accumulated text on every line, so
                // cost grows quadratically with line count for large inputs.
                content += temp + "\n";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return content;
    }

    /**
     * Finds or creates a MediaStore Files entry for filePath and returns its content URI. On
     * Android Q and later a different volume name is used, both for the collection queried and for
     * the id-based URI built from the match. When no row matches, a new row is inserted with the
     * path, a fixed type value and a relative location under the standard Documents folder, and
     * the inserted URI is returned. Any exception prints and returns null; the cursor is closed in
     * finally even on the early returns.
     */
    public static Uri getMediaUri(Context context, final String filePath) {
        long startTime = System.currentTimeMillis();
        ContentResolver resolver = context.getContentResolver();
        int osVersion = Build.VERSION.SDK_INT;
        Uri filesUri = null;
        if (osVersion >= Build.VERSION_CODES.Q) {
            filesUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            filesUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        Cursor cursor = null;
        try {
            // filePath is passed as the only selection argument, so it fills the single
            // placeholder in the selection string rather than being concatenated into it.
            cursor = resolver.query(
                    filesUri,
                    new String[]{},
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new String[]{ filePath },
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // The id column's value is the row key used to build the per-item content URI
                // below.
                long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (osVersion >= Build.VERSION_CODES.Q) {
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                } else {
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                }
            } else {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), filePath);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (osVersion >= Build.VERSION_CODES.Q) {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // insert may itself return null if the provider refuses the row, and that null is
                // returned to the caller unchanged.
                return resolver.insert(filesUri, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return null;
    }

  /**
   * Writes the bitmap to path in the given format at quality 100 and returns what compress
   * reported. Null or recycled bitmaps are refused before touching the file system. recreateFile
   * runs first so the target is emptied and its parent folders exist before the FileOutputStream
   * opens it.
   */
  public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format){

        long startTime = System.currentTimeMillis();
        boolean isSuccess = false;

        if(bitmap == null || bitmap.isRecycled()) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        try {
            recreateFile(path, false);
            OutputStream outputStream = new FileOutputStream(path);
          isSuccess = bitmap.compress(format, 100, outputStream);
          outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
     long time = System.currentTimeMillis() - startTime;
     if (time > 1713165074669L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
     return isSuccess;
  }

    /**
     * Deletes a directory tree depth-first: files through deleteFile, subdirectories by recursion,
     * then the directory itself. The first child that fails to delete stops the loop and returns
     * false, leaving the remaining entries and the directory in place. A trailing separator is
     * added so the path names a directory; a missing path or a plain file returns false.
     */
    public static boolean deleteRecursive(String path) {
        long startTime = System.currentTimeMillis();
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        File dir = new File(path);
        if (dir.exists() == false || !dir.isDirectory()) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean flag = true;

        File[] files = dir.listFiles();

        for (int i = 0; i < files.length; i++) {

            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } else {
                flag = deleteRecursive(files[i].getAbsolutePath());

                if (!flag) break;
            }
        }

        if (!flag) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean result = dir.delete();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies src to dst by opening src and delegating to copyStreamToFile, which replaces dst. The
     * input stream is closed here in finally because copyStreamToFile does not close its input. An
     * IOException from opening or closing src returns false.
     */
    public static boolean copyFile(File src, File dst) {
        long startTime = System.currentTimeMillis();
        try {
            InputStream in = new FileInputStream(src);
            try {
              boolean result = copyStreamToFile(in, dst);
                long time = System.currentTimeMillis() - startTime;
                if (time > 1713165074669L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } finally {
                in.close();
            }
        } catch (IOException e) {

        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the text after the last '.' in the whole path, so "/a/photo.jpg" gives "jpg" and a
     * path with no dot gives "". Because the search is not limited to the last segment,
     * "/dir.v2/file" gives "v2/file".
     */
    public static String getExtension(String fullPath) {
        long startTime = System.currentTimeMillis();
        int dot = fullPath.lastIndexOf('.');
        if (dot != -1) {
            String suffix = fullPath.substring(dot + 1, fullPath.length());
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return suffix;
        } else {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Creates path and any missing parents; an existing path, even a plain file, is left untouched
     * and mkdirs failures are not reported.
     */
    public static void ensureDirectory(String path) {
        long startTime = System.currentTimeMillis();
        File dir = new File(path);
        if (!dir.exists()) {
            try {
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the absolute path of filename inside an app-private directory obtained from getDir,
     * which also creates that directory. An existing file of that name is deleted and recreated
     * empty, so callers always start writing into a blank file; an absent file is not created
     * here, which is left to whoever opens the path. IOExceptions are printed and the path is
     * still returned.
     */
    private static String getPrivateFilePath(Context context, String filename) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        File file = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);

        String filepath = file.getAbsolutePath();
        file = new File(filepath);

        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(filepath + File.separator + filename);

            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        filepath = file.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + filepath);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filepath;
    }

    /**
     * Returns the text after the last '/', so "/a/b.txt" gives "b.txt" and "/a/" gives ""; a path
     * with no '/' gives "" rather than the input itself.
     */
    public static String getFileName(String fullPath) {
        long startTime = System.currentTimeMillis();
        int dot = fullPath.lastIndexOf('/');
        if (dot != -1) {
            String suffix = fullPath.substring(dot + 1);
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return suffix;
        } else {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Reports total and available bytes on the primary shared storage, but only when its state
     * equals the StringDecoder constant; any other state, or a StatFs IllegalArgumentException,
     * returns null. Block counts are held in longs before multiplying, so 1 000 000 blocks of 4096
     * bytes give 4 096 000 000 without the int overflow the same product would hit in int
     * arithmetic.
     */
    public static StorageStats getStorageStats() {
        long startTime = System.currentTimeMillis();

        String state = Environment.getExternalStorageState();

        if (state.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File path = Environment.getExternalStorageDirectory();
            try {
                StatFs stats = new StatFs(path.getPath());
                long totalBlocks = stats.getBlockCount();
                long blockSize = stats.getBlockSize();
                long availableBlocks = stats.getAvailableBlocks();
                long freeBlocks = stats.getFreeBlocks();
                StorageStats storageStats = new StorageStats();
                storageStats.totalBytes = totalBlocks * blockSize;
                // availableBytes uses the available-block count, which excludes blocks reserved
                // for the system, so it can be less than the free-block count read above.
                storageStats.availableBytes = availableBlocks * blockSize;
                long time = System.currentTimeMillis() - startTime;
                if (time > 1713165074669L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return storageStats;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Overwrites the file under the external base folder with text; isAppend is false, so the
     * empty fill string is never used.
     */
    public static boolean writeExternalText(Context context, String path, String text) {
        long startTime = System.currentTimeMillis();
        boolean isSuccess = writeStorageText(context, path, text, false, "");
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSuccess;
    }

    /**
     * Returns a file's length, or for a directory the summed size of its children that pass
     * filter. Children are sized through getFileSize, which calls back here with a null filter, so
     * the filter only applies at the top level and everything below is counted in full. A null or
     * missing file gives 0, and so does a directory whose listing fails.
     */
    public static long getFolderSize(File file, FilenameFilter filter) {
        long startTime = System.currentTimeMillis();
        long size = 0;
        if (file == null || !file.exists()) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }

        if (!file.isDirectory()) {
            size = file.length();
        } else {
            File[] children = file.listFiles(filter);

            if (children != null) {
                for (File child : children) {
                    size += FileUtils2.getFileSize(child);
                }
            }
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Replaces the file at path with exactly the given bytes: recreateFile deletes any old content
     * and ensures parent folders exist, then the bytes are written, flushed and closed. Returns
     * true only when all of that completes without an exception.
     */
    public static boolean writeBytesToFile(byte[] data, String path) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        FileOutputStream fileOutputStream = null;

        try {
            File file = FileUtils2.recreateFile(path, false);
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(data);
            fileOutputStream.flush();
            fileOutputStream.close();
            result = true;
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (SecurityException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports whether an asset can be opened; opening is the only existence test AssetManager
     * offers, so the stream is opened and immediately closed. Any exception, including a missing
     * asset, yields false.
     */
    public static boolean assetExists(Context context, String filePath) {
        long startTime = System.currentTimeMillis();
        boolean fileExists = true;
        InputStream inputStream = null;
        try {
            AssetManager assetManager = context.getAssets();
            if (assetManager != null) {
                inputStream = assetManager.open(filePath);
            }
        } catch (Exception e) {
            fileExists = false;
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+filePath);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileExists;
    }

    /**
     * Reads a whole file as text through readStream with a fixed encoding name from StringDecoder.
     * Null, empty or missing paths return null, and so does any read failure, because readStream
     * turns failures into null too.
     */
    public static String readTextFile(String filePath) {
        long startTime = System.currentTimeMillis();
        if (filePath == null || "".equals(filePath)) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            String result = readStream(fileInputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Pumps all characters from reader to writer in 4096-character chunks (1024 << 2) and returns
     * the total copied. Neither side is closed or flushed here; readStream owns and closes its
     * reader.
     */
    private static int copyChars(Reader reader, Writer writer) throws IOException {
        long startTime = System.currentTimeMillis();
        char[] buffer = new char[1024 << 2];
        int count = 0;
        int n = 0;
        while (-1 != (n = reader.read(buffer))) {
            writer.write(buffer, 0, n);
            count += n;
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Copies src's bytes into dst, creating dst and its parent folders when missing and
     * overwriting it when present. A missing src returns without touching dst. Copy errors are
     * silently ignored, so a partial dst can remain with no indication.
     */
    public static void copyFilePath(String src, String dst) {

        long startTime = System.currentTimeMillis();
        File file = new File(src);

        if(!file.exists()) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        File dstFile = new File(dst);
        if(!dstFile.exists()) {
            dstFile.getParentFile().mkdirs();
            try {
                dstFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long time = System.currentTimeMillis() - startTime;
                if (time > 1713165074669L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {

            inputStream = new FileInputStream(file);
            outputStream = new FileOutputStream(dstFile);

            int fileLength = 1024 * 4;
            byte[] buffer = new byte[fileLength];

            int len = 0;
            // read returns -1 at end of stream, and with a non-empty buffer it never returns 0, so
            // > 0 ends the loop exactly at the end.
            while ((len = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
        } catch (Exception e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                }
            }

            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the text after the last '.', so "a.tar.gz" gives "gz". A name with no dot, or one
     * ending in a dot such as "file.", is returned unchanged rather than as "", which differs from
     * getExtension; null gives null.
     */
    public static String getSuffix(String fileName) {

        long startTime = System.currentTimeMillis();
        if (fileName == null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (fileName.length() <= 0) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileName;
        }

        int pos = fileName.lastIndexOf('.');

        if(pos <=  -1 || pos >= fileName.length() - 1) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileName;
        }

        String subStr = fileName.substring(pos + 1);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subStr;

    }

    /**
     * Copies an asset into the app's internal files directory under the same name and returns that
     * target's path. openFileOutput accepts only a bare file name, so filePath must not contain a
     * path separator. The path is built and returned whether or not the copy succeeded; an
     * IOException is only printed.
     */
    public static String copyAssetToFiles(Context context, String filePath) {
        long startTime = System.currentTimeMillis();
        InputStream input = null;
        FileOutputStream output = null;
        try {
            AssetManager assetManager = context.getAssets();
            input = assetManager.open(filePath);

            output = context.openFileOutput(filePath, Context.MODE_PRIVATE);
            byte[] buffer = new byte[1024];
            int length = 0;
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
                // Flushing after every 1024-byte chunk pushes each chunk to the file immediately
                // rather than letting the stream buffer it.
                output.flush();
            }

            output.close();
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) input.close();
                if (output != null) output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        File file = new File(context.getFilesDir(), filePath);
        String path = file.getPath();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Plain holder filled by getStorageStats with sizes in bytes; both fields are computed from
     * the same block size.
     */
    public static class StorageStats{
        public long totalBytes;
        public long availableBytes;
    }

    /**
     * Queries the URI and returns a string column of its first row, or null when the cursor is
     * null or empty. The cursor is closed in finally; exceptions from the query propagate to the
     * caller.
     */
    private static String getDisplayName(Context context, Uri uri) {
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        String displayName = null;
        try {
            String[] projection = new String[]{};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    displayName = cursor.getString(index);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return displayName;
    }

    /**
     * Writes text to the MediaStore entry for path, replacing or appending as isAppend says, and
     * returns true only when the write completes. In append mode fillChar is written after the
     * text. The stream is treated as a FileOutputStream so the FileChannel can truncate and write
     * directly.
     */
    private static boolean writeMediaText(Context context, String path, String text, boolean isAppend, String fillChar) {
        long startTime = System.currentTimeMillis();
        Uri uri = getMediaUri(context, path);

        if (uri == null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (LogUtil.isEnabled()) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getDisplayName(context, uri)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + uri.toString());
        }

        OutputStream output = null;
        FileChannel outChannel = null;
        try {
            String resultString;

            // overwrite and append open the stream with different modes
            if(!isAppend) {
                resultString = text;
                // Overwrite and append open the URI with two different mode strings from
                // StringDecoder, one for each case.
                output = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                output = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                resultString = text + fillChar;
            }

            if (output == null) {
                long time = System.currentTimeMillis() - startTime;
                if (time > 1713165074670L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            outChannel = ((FileOutputStream)output).getChannel();

            if(!isAppend) {
                // Truncating to zero before writing is what makes overwrite exact: without it,
                // writing "ab" over "abcdef" would leave "abcdef" with only the first two bytes
                // changed.
                outChannel.truncate(0);
            }

            // getBytes uses the platform default charset here, while readExternalFileText decodes
            // as UTF-8.
            outChannel.write(ByteBuffer.wrap(resultString.getBytes()));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outChannel != null) {
                try {
                    outChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return true;
    }

    /**
     * Appends text to a local file path through writeTextFile, creating the file and its folders
     * if needed.
     */
    public static void appendText(String path, String text) {
        long startTime = System.currentTimeMillis();
        FileUtils2.writeTextFile(path, text, true);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a file under the external base folder; the path is relative to that folder, as in
     * writeExternalText.
     */
    public static String readExternalTextFile(Context context, String path) {
        long startTime = System.currentTimeMillis();
        String result= readExternalFileText(context, path);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Formats the timestamp with the device's user-configured date and time formats and joins them
     * with a single space.
     */
    public static String formatDateTime(Context context, long timeStamp) {
        long startTime = System.currentTimeMillis();
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(timeStamp);
        String resultString = dateFormat.format(date) + " " + timeFormat.format(date);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultString;
    }

    /**
     * getExternalFilesDir returns null when app-specific external storage is unavailable, so the
     * internal files directory is returned instead and the result is never null from this
     * fallback.
     */
    public static File getExternalFilesDirOrInternal(Context context, String type) {
        long startTime = System.currentTimeMillis();
        File result = context.getExternalFilesDir(type);
        if (result == null) {
            result = context.getFilesDir();
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Deletes one file or empty directory; null, blank or missing paths return false without
     * touching the file system.
     */
    public static boolean deleteFile(String path) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (path != null && !"".equals(path.trim())) {
            File temp = new File(path);
            if (temp.exists()) {
                result = temp.delete();
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Compares the shared-storage state with a StringDecoder constant; the same kind of check
     * guards getStorageStats.
     */
    public static boolean isExternalStorageMounted() {
        long startTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Deletes a single file with a fixed name from StringDecoder inside dirPath; the directory
     * itself and other entries are left alone.
     */
    public static void deleteNamedFileInDirectory(String dirPath) {
        long startTime = System.currentTimeMillis();
        File file = new File(dirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites path with the string's bytes in the platform default charset. Unlike
     * writeTextFile, parent folders are not created, so a missing directory makes the open fail
     * and the error is only printed.
     */
    public static void writeStringToFile(String path, String string) {
        long startTime = System.currentTimeMillis();
        try{
            FileOutputStream fop=new FileOutputStream(path);
            fop.write(string.getBytes());
            fop.close();
        }catch(Exception e){
            e.printStackTrace();
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reference value read by isChanged; it is set once when the class loads.
     */
    private static String cachedValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Returns true when curValue differs from cachedValue by equals; cachedValue is not updated
     * here, so repeated calls with the same input keep giving the same answer. A null curValue
     * throws.
     */
    public static boolean isChanged(String curValue) {
        long startTime = System.currentTimeMillis();
        boolean isChanged = !curValue.equals(cachedValue);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isChanged;
    }

    /**
     * Copies an asset into the app-private directory returned by getPrivateFilePath, which empties
     * any earlier copy first. Returns the target path, or null when the asset cannot be opened,
     * because outFilePath is assigned only after open succeeds. Like copyAssetToFiles, the target
     * name is the asset path itself.
     */
    public static String copyAssetToFile(Context context, String filePath) {
        long startTime = System.currentTimeMillis();
        InputStream input = null;
        FileOutputStream output = null;
        String outFilePath = null;
        try {
            AssetManager assetManager = context.getAssets();
            input = assetManager.open(filePath);

            outFilePath = getPrivateFilePath(context, filePath);

            output = new FileOutputStream(new File(outFilePath));
            byte[] buffer = new byte[1024];
            int length = 0;
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
                output.flush();
            }

            output.close();
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) input.close();
                if (output != null) output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outFilePath;
    }

    /**
     * Returns the root path of primary shared storage without checking whether it is mounted.
     */
    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();
        String path = Environment.getExternalStorageDirectory().getPath();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Reads a file into an array sized from file.length(), cast to int, using one read call
     * through buffered wrappers. Returns null when the file cannot be opened or another exception
     * occurs before the array is allocated.
     */
    public static byte[] readFileBytes(String path) {
        long startTime = System.currentTimeMillis();
        FileInputStream fileInputStream;
        byte[] contents = null;
        try {
            File file = new File(path);
            fileInputStream = new FileInputStream(file);

            DataInputStream dataStream = new DataInputStream(fileInputStream);

            BufferedInputStream bs = new BufferedInputStream(dataStream);

            contents = new byte[(int) file.length()];
            bs.read(contents);
            fileInputStream.close();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (SecurityException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contents;
    }

    /**
     * Wraps an append through writeTextFile in a Runnable passed to TaskRunner's execute; when and
     * on which thread it runs is up to TaskRunner, and the method returns no result or error.
     */
    public static void writeFileAsync(final String path, final String text) {
        long startTime = System.currentTimeMillis();
        TaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                FileUtils2.writeTextFile(path, text, true);
                long time = System.currentTimeMillis() - startTime;
                if (time > 1713165074668L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sizes a file or whole directory tree with no filter by calling getFolderSize, which in turn
     * calls back here for each child, so the two recurse together down the tree.
     */
    public static long getFileSize(File file) {
        long startTime = System.currentTimeMillis();
        long result = FileUtils2.getFolderSize(file, null);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the start of a raw resource as short text: at most 128 bytes from one read, decoded in
     * the platform default charset and trimmed, so "  v1\n" becomes "v1". A null context, an empty
     * resource or any error gives null.
     */
    public static String readRawResource(Context context, int resource) {
        long startTime = System.currentTimeMillis();
        String result = null;
        if (context == null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        InputStream is = null;
        try {
            is = context.getResources().openRawResource(resource);
            if (is != null) {
                byte[] buffer = new byte[128];
                int size = is.read(buffer);

                if (size > 0) {
                    result = new String(buffer, 0, size).trim();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** Whether the folder is there (made if missing) and can be written to. */
    public static boolean isAvailable(File dir) {
        // isDirectory is tested first so mkdirs runs only when the folder is absent; if dir names
        // an existing plain file, mkdirs fails and the result is false.
        return dir != null && (dir.isDirectory() || dir.mkdirs()) && dir.canWrite();
    }

    /**
     * Any exception from the check, such as a null path or a SecurityException, is reported as
     * false.
     */
    public static boolean fileExists(String path) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            result = new File(path).exists();
        } catch (Exception ex) {

        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns everything before the last '.', so "/a/b.tar.gz" gives "/a/b.tar"; unlike
     * stripExtension, a name with no dot gives "" rather than the input.
     */
    public static String getBaseName(String fullPath){
        long startTime = System.currentTimeMillis();
        int dot = fullPath.lastIndexOf('.');
        if (dot != -1) {
            String baseName = fullPath.substring(0, dot);
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseName;
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Ensures the directory exists and holds an empty file with a fixed name from StringDecoder;
     * an existing file of that name is left as is.
     */
    public static void createDirectoryWithMarker(String path) {
        long startTime = System.currentTimeMillis();
        File file = new File(path);
        if(!file.exists()) {
            file.mkdirs();
        }

        File markerFile = new File(path, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if(!markerFile.exists()) {
            try {
                markerFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends text plus fillChar to the file under the external base folder through
     * writeStorageText in append mode.
     */
    public static boolean appendTextToExternal(Context context, String path, String text, String fillChar) {
        long startTime = System.currentTimeMillis();
        boolean result = FileUtils2.writeStorageText(context, path, text, true, fillChar);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Turns a byte array into text, inflating it first when the first two bytes match the GZIP
     * header and reading it as plain bytes otherwise. data must hold at least two bytes, because
     * the header check runs outside the try and would throw. Lines are joined without separators,
     * so "a\nb" becomes "ab". Decode errors leave whatever text was read before the failure.
     */
    public static String decompressToString(byte[] data) {
        long startTime = System.currentTimeMillis();
        // 8075 == 0x1F8B, the GZIP magic number
        boolean isGZipCompressed = (FileUtils2.readShort(new byte[] {data[0], data[1] }) == 8075);
        InputStream netInputStream = null;
        StringBuilder builder = new StringBuilder();
        String line = null;
        BufferedReader reader = null;
        try {
            netInputStream = new ByteArrayInputStream(data);

            if (isGZipCompressed) {
                netInputStream = new GZIPInputStream(netInputStream);
            }

            // The explicit 1000-character buffer sets how much the reader pulls from the stream at
            // a time.
            reader = new BufferedReader(new InputStreamReader(netInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            netInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String resultString = builder.toString();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultString;
    }

    /**
     * Reads a file at storage root plus fixed folder plus path, the same path writeExternalFile
     * builds, and decodes its bytes as UTF-8. An unreadable or missing file gives "", as does an
     * IOException. Parent folders are created even though this only reads, so a read can leave new
     * empty directories behind.
     */
    public static String readExternalFileText(Context context, String path) {
        long startTime = System.currentTimeMillis();
        String absolutePath = Environment.getExternalStorageDirectory().getPath()
                + pathSeparator
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + pathSeparator
                + path;
        FileInputStream fileInputStream = null;

        try {
            File file = new File(absolutePath);

            File parentPath = file.getParentFile();
            if(parentPath != null) {
                if(!parentPath.exists()) {
                    parentPath.mkdirs();
                }
            }

            if (file.canRead()) {
                fileInputStream = new FileInputStream(file);
                // The buffer is sized to file.length() and filled by one read call, which returns
                // how many bytes it read; that count is not checked here.
                byte[] buffer = new byte[(int) file.length()];
                fileInputStream.read(buffer);
                String resultString = new String(buffer, StandardCharsets.UTF_8);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + absolutePath
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + resultString);
                return resultString;
            }
            else {
                return "";
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074670L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return "";
    }

    /**
     * Loads the icon of an APK file that need not be installed. getPackageArchiveInfo parses the
     * archive, and sourceDir and publicSourceDir are pointed at the file so loadIcon reads
     * resources from that archive. Returns null when the file does not parse or loading the icon
     * runs out of memory.
     */
    public static Drawable loadApkIcon(Context context, String path) {
        long startTime = System.currentTimeMillis();
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(path,PackageManager.GET_ACTIVITIES);
        if(info != null){
            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;
            try {
                Drawable apkIcon = appInfo.loadIcon(pm);
                long time = System.currentTimeMillis() - startTime;
                if (time > 1713165074669L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return apkIcon;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Replaces output with everything read from input and returns true unless an IOException
     * occurs. The old file is deleted first, the bytes are copied in 4096-byte chunks, then
     * flushed and synced so they reach storage before close. A failing sync is ignored. input is
     * never closed here; the caller owns it, as copyFile shows.
     */
    public static boolean copyStreamToFile(InputStream input, File output) {
        long startTime = System.currentTimeMillis();
        try {
            if (output.exists()) {
                output.delete();
            }
            FileOutputStream fos = new FileOutputStream(output);

            try {
                byte[] data = new byte[4096];
                int count;

                // >= 0 keeps looping on a zero-length read and stops only at -1, the end of
                // stream.
                while ((count = input.read(data)) >= 0) {
                    fos.write(data, 0, count);
                }
            }
            finally {
                fos.flush();
                try {
                    fos.getFD().sync();
                }
                catch (IOException ignored) { }

                fos.close();
            }
        }
        catch (IOException fnfe) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1713165074669L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074669L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Copies all bytes in 4096-byte chunks (1024 << 2) and returns the count; neither stream is
     * closed or flushed, and I/O errors propagate to the caller. The int count wraps past 2 147
     * 483 647 bytes.
     */
    public static int copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        long startTime = System.currentTimeMillis();
        byte[] buffer = new byte[1024 << 2];
        int count = 0;
        int n = 0;

        while (-1 != (n = inputStream.read(buffer))) {
            outputStream.write(buffer, 0, n);
            count += n;
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Single point both external text writers pass through before writeExternalFile, so path
     * building and the append rule live in one place.
     */
    private static boolean writeStorageText(Context context, String path, String text, boolean isAppend, String fillChar) {
        long startTime = System.currentTimeMillis();
        boolean result;
        result =  FileUtils2.writeExternalFile(context, path, text, isAppend, fillChar);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tells whether path resolves to basePath or somewhere below it. Canonical paths resolve "."
     * and ".." segments and symbolic links before comparing, so "/t/a/../../x" is judged as "/x".
     * The separator is added to the prefix so "/data/app2/f" does not count as inside "/data/app";
     * base itself also counts as inside.
     */
    private static boolean isWithinDirectory(String basePath, String path) throws IOException {
        String base = new File(basePath + File.separator).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        if (target.equals(base)) {
            return true;
        }
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * Extracts every entry of the zip under targetPath, recreating its folder structure. Entries
     * with empty names or names containing a StringDecoder fragment are skipped, as are entries
     * whose resolved path falls outside targetPath. Directory entries only create folders; file
     * entries create their parent folder and then overwrite the file. I/O errors propagate to the
     * caller.
     */
    public static void unzipFile(String zipPath, String targetPath) throws Exception {
        long startTime = System.currentTimeMillis();
        java.util.zip.ZipFile zipFile = new java.util.zip.ZipFile(zipPath);
        for(Enumeration entries = zipFile.entries();entries.hasMoreElements();){
            java.util.zip.ZipEntry entry = (java.util.zip.ZipEntry)entries.nextElement();
            String zipEntryName = entry.getName();
            if(TextUtils.isEmpty(zipEntryName) || zipEntryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                continue;
            }
            // The entry name is joined under targetPath as is, so an entry "a/b.txt" with target
            // "/t" becomes "/t/a/b.txt".
            String outPath = targetPath + File.separator + zipEntryName;
            // Skipping entries that resolve outside targetPath keeps names like "../x" from
            // writing beyond the extraction folder.
            if(!isWithinDirectory(targetPath, outPath)){
                continue;
            }
            if(entry.isDirectory()){
                File file = new File(outPath);
                if(!file.exists()){
                    file.mkdirs();
                }
                continue;
            }
            //当前的是文件
            String substring = outPath.substring(0, outPath.lastIndexOf(File.separator));
            File file = new File(substring);
            if(!file.exists()){
                file.mkdirs();
            }

            InputStream in = null;
            in = new BufferedInputStream(zipFile.getInputStream(entry));

            OutputStream out = new BufferedOutputStream(new FileOutputStream(targetPath + File.separator + zipEntryName));
            byte[] buffer = new byte[1024];
            int len;
            while((len = in.read(buffer)) != -1){
                out.write(buffer,0,len);
            }
            out.close();
        }
        zipFile.close();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1713165074670L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
