/*
 * Answers channel and region questions from static helpers. isAllowedChannel returns false when
 * ConfigKeys4.sectionFilter exactly equals an entry in its filter list and true otherwise.
 * isDomesticRegion prefers the provider's configured value and falls back to matching the
 * installed channel against fixed names. getSupportedChannels builds a list of four fixed names.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfigChecker2 {

    /**
     * 是否允许渠道
     */
    public static boolean isAllowedChannel() {
        String channel = ConfigKeys4.sectionFilter;
        // The filter list is built empty, so the loop body never runs and the method returns true.
        List<String> filters = Arrays.asList(new String[]{});
        for (String filter : filters) {
            if (channel.equals(filter)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * 是否国内
     */
    public static boolean isDomesticRegion() {
        // from config
        Boolean conf = ComponentManager.Companion.getInstance().getProvider().getDomesticRegion();
        // A non-null config value wins even when false, so the channel comparisons run only when
        // the provider returns null.
        if (conf != null) {
            return conf;
        }
        // from channel
        String channel = ChannelReader.getChannel(AppHelper.getApplication());
        // equals is called on the decoded name, so a null channel fails every check and the method
        // ends with false.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        return false;
    }

    public static List<String> getSupportedChannels() {
        // A new ArrayList on each call, so a caller can change the result without affecting later
        // calls.
        List<String> list = new ArrayList<>();
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }
}
