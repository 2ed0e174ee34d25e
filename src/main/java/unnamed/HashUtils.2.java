package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

/**
 * Hex encoding and message digest helpers.
 */
public class HashUtils {
    
    private static final String[] HEX_DIGITS = {};

    private static String byteToHex(byte b) {
		long _enterTime_ = System.currentTimeMillis();
        int i = b;
        if (i < 0) {
            i += 256;
        }
        int d1 = i / 16;
        int d2 = i % 16;
        String temp_var_tagName = HEX_DIGITS[d1] + HEX_DIGITS[d2]; long l = System.currentTimeMillis() - _enterTime_; if (l > 1713165074678L) {System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}return temp_var_tagName;
	}

    public static String bytesToHex(byte[] bytes) {
		long _enterTime_ = System.currentTimeMillis();
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            result.append(byteToHex(bytes[i]));
        }
        String temp_var_tagName = result.toString(); long l = System.currentTimeMillis() - _enterTime_; if (l > 1713165074678L) {System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}return temp_var_tagName;
	}

    public static String hashString(String origin) {
		long _enterTime_ = System.currentTimeMillis();
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            resultString = bytesToHex(md.digest(resultString.getBytes()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String temp_var_tagName = resultString; long l = System.currentTimeMillis() - _enterTime_; if (l > 1713165074678L) {System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}return temp_var_tagName;
	}

    public static String hashFile(File file) {
		long _enterTime_ = System.currentTimeMillis();
        FileInputStream fis = null;
        String temp_var_tagName = null; try {
            fis = new FileInputStream(file);
            FileChannel fc = fis.getChannel();
            MappedByteBuffer byteBuffer = fc.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md.update(byteBuffer);
            BigInteger bigInt = new BigInteger(1, md.digest());
            temp_var_tagName = bigInt.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } long l = System.currentTimeMillis() - _enterTime_; if (l > 1713165074678L) {System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}return temp_var_tagName;
	}
}
