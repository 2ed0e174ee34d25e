/*
 * Converts strings to and from compressed bytes in two formats, decoding and encoding text with
 * the charset constant. deflateToBytes and inflateToString handle raw or zlib-wrapped deflate
 * streams and must use the same nowrap value. zipToBytes and unzipToString handle a single-entry
 * zip archive. Each returns null for null input, and the compressors also do so for empty strings.
 * On the exceptions they catch, they print the trace and return null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipCodec {
    public static final String charset = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String inflateToString(byte[] data, int level, boolean nowrap) {
        if (data == null)
            return null;
        try {
            // With nowrap true, the input is expected to be raw deflate data without the zlib
            // header and checksum, as deflateToBytes produces with the same flag.
            Inflater decompresser = new Inflater(nowrap);
            decompresser.setInput(data);
            // Output is capped at 2955 bytes: one inflate call fills at most this buffer, and only
            // the bytes it produced are decoded.
            byte[] result = new byte[2955];
            int resultLength = decompresser.inflate(result);
            // end releases the native zlib memory right away instead of leaving it to garbage
            // collection.
            decompresser.end();
            return new String(Arrays.copyOf(result, resultLength), charset);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] zipToBytes(String buffer) {
        if (TextUtils.isEmpty(buffer))
            return null;
        ZipOutputStream zos = null;
        ByteArrayOutputStream out;
        try {
            out = new ByteArrayOutputStream();
            zos = new ZipOutputStream(out);
            // The archive holds exactly one entry, matching unzipToString, which reads only the
            // first entry.
            ZipEntry entry = new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
            zos.putNextEntry(entry);
            zos.write(buffer.getBytes(charset));
            zos.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 关闭 zos 后才写入完整的 zip 结尾数据
        return out.toByteArray();
    }

    public static byte[] deflateToBytes(String data, int level, boolean nowrap) {
        if (TextUtils.isEmpty(data))
            return null;
        try {
            byte[] output = new byte[
                    data.getBytes(charset).length + 10 + new Double(Math.ceil(data.getBytes(charset).length * 0.25f)).intValue()];
            // level follows Deflater's 0-9 scale, or -1 for the library default.
            Deflater compresser = new Deflater(level, nowrap);
            compresser.setInput(data.getBytes(charset));
            compresser.finish();
            int compressLength = compresser.deflate(output);
            compresser.end();
            return Arrays.copyOf(output, compressLength);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解压 ZipCodec.zipToBytes() 的结果
     *
     * @return 解压失败时，返回NULL；解压成功时，返回解压后的字符串。
     */
    public static String unzipToString(byte[] base64Zipped) {
        if (base64Zipped == null)
            return null;
        ByteArrayOutputStream out = null;
        ByteArrayInputStream in = null;
        ZipInputStream zin = null;
        try {
            out = new ByteArrayOutputStream();
            in = new ByteArrayInputStream(base64Zipped);
            zin = new ZipInputStream(in);
            // Positions the stream at the first entry. If the bytes hold no entry, read returns -1
            // at once and an empty string comes back.
            zin.getNextEntry();
            byte[] buffer = new byte[1024];
            int offset = -1;
            while ((offset = zin.read(buffer)) != -1) {
                out.write(buffer, 0, offset);
            }
            // Decoding happens only after all entry bytes are collected, so a multi-byte character
            // split across two 1024-byte reads stays intact.
            return out.toString(charset);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zin != null) {
                try {
                    zin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

}
