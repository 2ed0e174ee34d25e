package unnamed;

import java.util.Map;

/** The channel written into the APK's signing block, with its extra key-values. */
public class ApkChannelInfo {
    private final String channelName;
    private final Map<String, String> extraInfo;

    public ApkChannelInfo(String channelName, Map<String, String> extraInfo) {
        this.channelName = channelName;
        this.extraInfo = extraInfo;
    }

    public String getChannelName() {
        return channelName;
    }
}
