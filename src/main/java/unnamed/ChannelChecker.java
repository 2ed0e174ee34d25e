package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道判断类
 */
public class ChannelChecker {
    public static final String defaultChannel = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String secondaryChannel = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String tertiaryChannel = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final List<String> knownChannels = new ArrayList<>();

    static {
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isDefaultChannelMatch(Context paramContext) {
        String str = ChannelReader.getChannel(paramContext);
        return str.equals(defaultChannel);
    }


    public static boolean checkEnvironment(Context context) {
        boolean isVipUser = AppSettings.getInstance().isVipUser();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder log = new StringBuilder();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isBrandMatched())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isVipUser)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isEmulatorChannel(context))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isManufacturerMatch());

        return isBrandMatched() &&
                isVipUser &&
                isEmulatorChannel(context) &&
                isManufacturerMatch();
    }


    public static String getBrandTag() {
        String str = ConfigKeys4.sectionFilter;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean isComponentEnabled() {
        return ComponentManager.Companion.getInstance().getProvider().isEnabled();
    }


    public static String getChannelLabel(Context context) {
        String str = ConfigKeys4.sectionFilter;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str))
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean isSuspiciousChannel(Context paramContext) {
        String str = ChannelReader.getChannel(paramContext);
        if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || str.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || str.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || str.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || str.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || str.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || str.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String str1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
            return true;
        }
        return false;
    }

    public static boolean isBrandMatched() {
        String str = ConfigKeys4.sectionFilter;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            return true;
        }
        return false;
    }

    public static boolean isSecondaryChannel(Context paramContext) {
        String str = ChannelReader.getChannel(paramContext);
        return tertiaryChannel.equals(str);
    }


    public static List<String> getChannelList() {
        List<String> list = new ArrayList<>();
        list.add(getChannelLabel(AppBootstrap.getApplication()));
        list.add(defaultChannel);
        return list;
    }

    public static boolean isVariantMatch(Context paramContext) {
        String str = ChannelReader.getChannel(paramContext);
        if (!str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String str1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        return true;
    }

    public static boolean isBlockedEnvironment(Context paramContext) {
        return (knownChannels.contains(ChannelReader.getChannel(paramContext)) || isVariantMatch(paramContext) || isEmulatorChannel(paramContext) || isSuspiciousChannel(paramContext) || isKnownOemChannel(paramContext) || isSpecialChannel(paramContext));
    }

    public static boolean isEmulatorChannel(Context paramContext) {
        String str = ChannelReader.getChannel(paramContext);
        if (!str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
            return false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String str1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        return true;
    }

    public static boolean isSpecialChannel(Context paramContext) {
        String str = ChannelReader.getChannel(paramContext);
        if (!str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
            return false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String str1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        return true;
    }

    public static boolean isKnownOemChannel(Context paramContext) {
        String str = ChannelReader.getChannel(paramContext);
        if (!str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
            return false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String str1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        return true;
    }

    public static boolean isManufacturerMatch() {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        return str.equals(Build.MANUFACTURER);
    }

    public static boolean isDefaultChannel(Context paramContext) {
        String str = ChannelReader.getChannel(paramContext);
        if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String str1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
            return true;
        }
        return false;
    }

    public static boolean isNamedChannel(Context paramContext) {
        String str = ChannelReader.getChannel(paramContext);
        return secondaryChannel.equals(str);
    }
}
