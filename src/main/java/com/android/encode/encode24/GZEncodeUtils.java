/*
 * Turns text into a compact ASCII string and back: aEn3 compresses the UTF-8 bytes with gzip and
 * then encodes them as Base64 with no line breaks, and aDe3 undoes both steps in reverse order.
 */
package com.android.encode.encode24;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** The result-status protocol's body encoding: aEn3 = gzip then Base64 (no wrap); aDe3 undoes it. */
public class GZEncodeUtils {

    public static String aEn3(String text) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Closing the gzip stream writes the final block and the trailer, so out is read only
            // after this try-with-resources has closed it.
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including null text, comes out as an unchecked IllegalStateException
            // with the cause kept.
            throw new IllegalStateException(e);
        }
    }

    public static String aDe3(String text) {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4 KB at a time until read returns -1, so a result of any length is collected.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, bytes that are not gzip, and a cut-off stream all surface as
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
