package unnamed;

/** A notification channel: its id and the name the user sees. */
public class ChannelInfo {

    public String channelId;
    public String channelName;

    public ChannelInfo(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
