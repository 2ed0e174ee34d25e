package unnamed;

/**
 * A reversible byte scrambling: encode(data, key) writes the key as the first byte and XORs each
 * following byte with (key + index); decode reads the key back and undoes it.
 */
public class ByteCodec {

    public static byte[] encode(byte[] data, int key) {
        byte[] out = new byte[data.length + 1];
        out[0] = (byte) key;
        for (int i = 0; i < data.length; i++) {
            out[i + 1] = (byte) (data[i] ^ (key + i));
        }
        return out;
    }

    public static byte[] decode(byte[] data) {
        if (data.length == 0) return data;
        int key = data[0];
        byte[] out = new byte[data.length - 1];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (data[i + 1] ^ (key + i));
        }
        return out;
    }
}
