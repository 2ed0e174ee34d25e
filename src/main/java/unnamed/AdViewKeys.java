/*
 * Holds eight string keys for ad view settings. Each is a public static final constant that
 * StringDecoder.decode produces from two byte arrays when the interface first initializes.
 */
package unnamed;

public interface AdViewKeys {

    String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String viewKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String layoutKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String buttonKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String styleKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String logoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String closeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
