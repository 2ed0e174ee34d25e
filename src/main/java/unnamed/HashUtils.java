/*
 * Turns strings and files into hex digest strings through MessageDigest, with the algorithm name
 * taken from StringDecoder. String hashes go through toHex, which maps each byte to two entries of
 * the hexDigits table. File hashes map the file into memory and format the digest via BigInteger.
 * Failures are printed, and the methods then return null, or the input key in the case of
 * shortHash.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {
    private static final String[] hexDigits  = {};

    private static String byteToHex(byte num) {
        // Adding 256 lifts a negative byte into 0..255. For example, -1 becomes 255, which gives
        // high 15 and low 15 as table indexes.
        int unsigned = num;
        if (num < 0) {
            unsigned += 256;
        }
        int high = unsigned / 16;
        int low = unsigned % 16;
        return hexDigits[high] + hexDigits[low];
    }

    public static String toHex(byte[] feed) {
        StringBuffer stringbuffer = new StringBuffer();
        for (int i = 0; i < feed.length; i++) {
            stringbuffer.append(byteToHex(feed[i]));
        }
        return stringbuffer.toString();
    }

    public static String shortHash(String key) {
        String result = null;
        try {
            // 创建消息摘要对象
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 通过执行诸如填充之类的最终操作完成哈希计算
            byte[] digest = md.digest(key.getBytes());
            // 将得到的字节转化为16进制串
            result = toHex(digest);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // A 32-character result is cut to its middle 16 characters (indexes 8 to 23). Any other
        // length, or a failure, returns the key unchanged.
        if (result != null && result.length() == 32) {
            return result.substring(8, 24);
        }
        return key;
    }

    public static String hashString(String key) {
        String result = null;

        try {
            // If a later step throws, result still holds this copy, so the key itself is returned.
            // A null key throws here, is caught and yields null.
            result = new String(key);

            // 创建消息摘要对象
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 通过执行诸如填充之类的最终操作完成哈希计算
            byte[] digest = md.digest(result.getBytes());
            // 将得到的字节转化为16进制串
            result = toHex(digest);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    public static String fileHash(File file) {
        String result = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            FileChannel fCh = in.getChannel();
            // The whole file, from offset 0 to its length, is mapped read-only and fed to the
            // digest in one update.
            MappedByteBuffer byBuffer = fCh.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            digest.update(byBuffer);
            // 将摘要结果转为16进制字符串
            BigInteger bInt = new BigInteger(1, digest.digest());
            // Signum 1 keeps the value positive. toString(16) drops leading zero digits, so the
            // string can be shorter than two characters per digest byte.
            result = bInt.toString(16);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // in stays null if opening the file fails, and then the close is skipped.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

}
