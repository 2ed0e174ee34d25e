package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Encoding utility class
 * Provides text encryption/decryption, followed by base64 encoding/decoding functionality
 */
public class TextCodec {
    /**
     * Decodes a base64 encoded encrypted string.
     *
     * @param base64Text the base64 encoded text to decode
     * @return the decrypted original text, or null if the charset is not supported
     */
    public static String decodeBase64Text(String base64Text) {
        /* Performance monitoring start */
        long perfStart = System.currentTimeMillis();
        String originalText;
        try {
            byte[] encryptedBytes = Base64.decode(base64Text, Base64.DEFAULT);

            byte[] decryptedBytes = decryptBytes(encryptedBytes);

            originalText = new String(decryptedBytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            /* Performance monitoring output */
            long perfDuration = System.currentTimeMillis() - perfStart;
            if (perfDuration > 1713165074732L) {
                System.out.println(perfDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        /* Performance monitoring output */
        long perfDuration = System.currentTimeMillis() - perfStart;
        if (perfDuration > 1713165074732L) {
            System.out.println(perfDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return originalText;
    }

    /**
     * Encrypts the input bytes using byte transformation.
     *
     * @param inputBytes the plain bytes to encrypt
     * @return the encrypted byte array
     */
    public static byte[] encryptBytes(byte[] inputBytes) {
        /* Performance monitoring start */
        long perfStart = System.currentTimeMillis();
        byte[] result = ByteCodec.encode(inputBytes, 1);
        /* Performance monitoring output */
        long perfDuration = System.currentTimeMillis() - perfStart;
        if (perfDuration > 1713165074732L) {
            System.out.println(perfDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Encodes plain text into encrypted and base64 encoded string.
     * First encrypts the text, then converts to base64.
     *
     * @param plainText the original text to encode
     * @return the base64 encoded encrypted text, or null if the charset is not supported
     */
    public static String encodeText(String plainText) {
        /* Performance monitoring start */
        long perfStart = System.currentTimeMillis();
        String base64Encoded;
        try {
            byte[] textBytes = plainText.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));

            byte[] encryptedBytes = encryptBytes(textBytes);

            base64Encoded = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            /* Performance monitoring output */
            long perfDuration = System.currentTimeMillis() - perfStart;
            if (perfDuration > 1713165074732L) {
                System.out.println(perfDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        /* Performance monitoring output */
        long perfDuration = System.currentTimeMillis() - perfStart;
        if (perfDuration > 1713165074732L) {
            System.out.println(perfDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return base64Encoded;
    }

    public static void main(String[] args) {
        /* Performance monitoring start */
        long perfStart = System.currentTimeMillis();
        String encodedText = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(decodeBase64Text(encodedText));
        /* Performance monitoring output */
        long perfDuration = System.currentTimeMillis() - perfStart;
        if (perfDuration > 1713165074732L) {
            System.out.println(perfDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decrypts the input bytes.
     *
     * @param encryptedBytes the encrypted byte array
     * @return the decrypted byte array
     */
    public static byte[] decryptBytes(byte[] encryptedBytes) {
        /* Performance monitoring start */
        long perfStart = System.currentTimeMillis();
        byte[] result = ByteCodec.decode(encryptedBytes);
        /* Performance monitoring output */
        long perfDuration = System.currentTimeMillis() - perfStart;
        if (perfDuration > 1713165074732L) {
            System.out.println(perfDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
