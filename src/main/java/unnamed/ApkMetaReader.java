/*
 * Finds the channel data written into an APK. It locates the ZIP end-of-central-directory record,
 * takes the central directory offset from it, checks the signing block footer just before that
 * offset, then walks the block's length-prefixed ID-value pairs looking for the channel id. The
 * matching value is parsed as JSON into a string map, and read() takes the "channel" entry out of
 * it. Any missing, malformed or unreadable step ends in null, never an exception.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel that a packaging step writes into the APK Signing Block (v2 scheme) under the id
 * 0x71777777: a UTF-8 JSON object with the key "channel" and any extra key-values.
 */
public final class ApkMetaReader {
    static final int CHANNEL_BLOCK_ID = 0x71777777;
    static final String CHANNEL_KEY = "channel";
    private static final int EOCD_MAGIC = 0x06054b50;
    private static final int EOCD_SIZE = 22;
    private static final long SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private ApkMetaReader() {
    }

    /**
     * Returns null when there is no block or the JSON is bad. The channel name is null when the
     * key is absent, and because it is removed first, the extras never contain it.
     */
    public static ApkChannelInfo read(File apk) {
        Map<String, String> map = readInfoMap(apk);
        if (map == null) {
            return null;
        }
        String channel = map.remove(CHANNEL_KEY);
        return new ApkChannelInfo(channel, map);
    }

    public static Map<String, String> readInfoMap(File apk) {
        String json = readBlockText(apk, CHANNEL_BLOCK_ID);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // getString turns non-string values into text, so 5 becomes "5". One bad entry
                // throws, and the whole map is then null.
                map.put(key, object.getString(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The value stored under the id in the APK Signing Block, as text; null when the file has no such block. */
    static String readBlockText(File apk, int id) {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long cdOffset = centralDirectoryOffset(file);
            // The offset is -1 when no EOCD record is found. The block needs at least 32 bytes
            // before the directory: an 8-byte leading size plus the 24-byte footer.
            if (cdOffset < 32) {
                return null;
            }
            ByteBuffer footer = read(file, cdOffset - 24, 24);
            long blockSize = footer.getLong(0);
            if (footer.getLong(8) != SIG_BLOCK_MAGIC_LO || footer.getLong(16) != SIG_BLOCK_MAGIC_HI
                    || blockSize < 24 || blockSize > cdOffset - 8) {
                return null;
            }
            // block: size (8) | pairs | size (8) | magic (16); "size" counts all but the first size field
            ByteBuffer pairs = read(file, cdOffset - blockSize, (int) (blockSize - 24));
            // Each pair needs at least an 8-byte length and a 4-byte id.
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                // The length covers the id plus the value. A length outside that range means the
                // pairs are corrupt, so nothing partial is returned.
                if (length < 4 || length > pairs.remaining()) {
                    return null;
                }
                int pairId = pairs.getInt();
                int valueLength = (int) (length - 4);
                if (pairId == id) {
                    byte[] value = new byte[valueLength];
                    pairs.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                pairs.position(pairs.position() + valueLength);
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    private static long centralDirectoryOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < EOCD_SIZE) {
            return -1;
        }
        // The ZIP comment can be up to 65535 bytes long, so the record can start anywhere in this
        // window.
        int maxComment = (int) Math.min(0xFFFF, length - EOCD_SIZE);
        ByteBuffer tail = read(file, length - EOCD_SIZE - maxComment, EOCD_SIZE + maxComment);
        // The scan tries the shortest comment first, which puts a record with no comment in the
        // last 22 bytes. A match also needs the comment-length field to equal the bytes that
        // follow the record, so the magic value appearing inside a comment is not mistaken for the
        // record.
        for (int comment = 0; comment <= maxComment; comment++) {
            int pos = maxComment - comment;
            if (tail.getInt(pos) == EOCD_MAGIC && (tail.getShort(pos + 20) & 0xFFFF) == comment) {
                // The offset is an unsigned 32-bit field.
                return tail.getInt(pos + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        // ZIP and signing block fields are little-endian.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
