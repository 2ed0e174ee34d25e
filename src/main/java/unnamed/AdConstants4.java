/*
 * Holds four string key constants, each produced at class initialization by StringDecoder.decode
 * from two byte arrays.
 */
package unnamed;

public interface AdConstants4 {
    String tokenKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    String userKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    String sessionKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    String idKey = StringDecoder.decode(new byte[] {}, new byte[] {});
}
