/*
 * Supplies a decoded channel name and a numeric channel id, which is the decoded integer plus
 * 100000.
 */
package unnamed;

public interface ChannelInfo2 {
    interface ChannelConfig {
        String channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
        int channelId = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }
}
