/*
 * Decides how the app treats the current install by comparing two values against fixed strings
 * produced by StringDecoder: the distribution channel read through ChannelReader.getChannel, and
 * the ConfigKeys4.sectionFilter value. Single-channel predicates test equality with one constant,
 * while group predicates test the channel against eight decoded values each. isBlockedEnvironment
 * ORs six channel checks, and checkEnvironment ANDs a brand match, the VIP flag from AppSettings,
 * one channel group and the device manufacturer. The only shared state is static constants and
 * knownChannels, filled once at class initialization and afterwards only read, so the methods can
 * be called in any order.
 */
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
    /**
     * Decoded once when the class initializes; getChannelList and isDefaultChannelMatch read it as
     * the reference channel.
     */
    public static final String defaultChannel = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Compared only by isNamedChannel, despite the ordinal in its name.
     */
    public static final String secondaryChannel = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Compared only by isSecondaryChannel, so the constant names and the method names do not line
     * up one to one.
     */
    public static final String tertiaryChannel = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Membership set for isBlockedEnvironment; written only by the static block below, and
     * contains uses String.equals, so matches are exact and case-sensitive.
     */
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

    /**
     * Exact equality with defaultChannel; calling equals on the channel means a null result from
     * ChannelReader.getChannel would throw rather than return false.
     */
    public static boolean isDefaultChannelMatch(Context context) {
        String channel = ChannelReader.getChannel(context);
        return channel.equals(defaultChannel);
    }


    /**
     * Reads the VIP flag once up front, but each of the other three predicates is evaluated while
     * the text is built and again in the return expression, so each of them runs twice.
     */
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

        // Short-circuits left to right: if the brand check fails, none of the later predicates are
        // re-evaluated here.
        return isBrandMatched() &&
                isVipUser &&
                isEmulatorChannel(context) &&
                isManufacturerMatch();
    }


    /**
     * Maps sectionFilter to a tag by first match: seven candidates are tried in order, each with
     * its own result, and any other value, null included, falls through to the final default.
     */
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

    /**
     * Delegates to the provider held by the ComponentManager singleton, reached through its Kotlin
     * Companion object.
     */
    public static boolean isComponentEnabled() {
        return ComponentManager.Companion.getInstance().getProvider().isEnabled();
    }


    /**
     * Same first-match scheme as getBrandTag over sectionFilter with its own result table; the
     * result depends only on sectionFilter, not on the context.
     */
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

    /**
     * True when the channel equals any of eight decoded values; unlike the negated groups below,
     * this one is written as a positive OR chain, but the outcome has the same form.
     */
    public static boolean isSuspiciousChannel(Context context) {
        String channel = ChannelReader.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String str1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * True when sectionFilter equals any of four decoded values; a null sectionFilter compares
     * unequal to all of them and yields false.
     */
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

    /**
     * The constant is the receiver of equals here, so a null channel simply gives false.
     */
    public static boolean isSecondaryChannel(Context context) {
        String channel = ChannelReader.getChannel(context);
        return tertiaryChannel.equals(channel);
    }


    /**
     * Fresh two-element list on every call: index 0 is the label derived from sectionFilter, using
     * the application from AppBootstrap, and index 1 is defaultChannel.
     */
    public static List<String> getChannelList() {
        List<String> list = new ArrayList<>();
        list.add(getChannelLabel(AppBootstrap.getApplication()));
        list.add(defaultChannel);
        return list;
    }

    /**
     * The channel is rejected only when it differs from all eight values; matching any single one
     * of them reaches the true branch.
     */
    public static boolean isVariantMatch(Context context) {
        String channel = ChannelReader.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String str1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        return true;
    }

    /**
     * ORs six channel checks in a fixed order and stops at the first true one; each check reads
     * the channel again through ChannelReader.getChannel.
     */
    public static boolean isBlockedEnvironment(Context context) {
        return (knownChannels.contains(ChannelReader.getChannel(context)) || isVariantMatch(context) || isEmulatorChannel(context) || isSuspiciousChannel(context) || isKnownOemChannel(context) || isSpecialChannel(context));
    }

    /**
     * Same eight-way membership test as isVariantMatch, over its own group of values;
     * checkEnvironment requires this one to be true.
     */
    public static boolean isEmulatorChannel(Context context) {
        String channel = ChannelReader.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
            return false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String str1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        return true;
    }

    /**
     * Eight-way membership test over yet another group; it is the last check isBlockedEnvironment
     * tries.
     */
    public static boolean isSpecialChannel(Context context) {
        String channel = ChannelReader.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
            return false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String str1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        return true;
    }

    /**
     * Eight-way membership test; within isBlockedEnvironment it runs only after the list, variant,
     * emulator and suspicious checks have all failed.
     */
    public static boolean isKnownOemChannel(Context context) {
        String channel = ChannelReader.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
            return false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String str1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        return true;
    }

    /**
     * Compares against Build.MANUFACTURER with equals, so case and spacing must match exactly as
     * the device reports them.
     */
    public static boolean isManufacturerMatch() {
        String manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        return manufacturer.equals(Build.MANUFACTURER);
    }

    /**
     * Matches a single decoded value that is independent of the defaultChannel constant, so this
     * method and isDefaultChannelMatch can disagree.
     */
    public static boolean isDefaultChannel(Context context) {
        String channel = ChannelReader.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String str1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * The constant is the receiver of equals, so a null channel yields false instead of throwing.
     */
    public static boolean isNamedChannel(Context context) {
        String channel = ChannelReader.getChannel(context);
        return secondaryChannel.equals(channel);
    }
}
