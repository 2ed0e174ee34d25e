/*
 * Builds URL strings for app pages from constant pieces and caller arguments, and opens a few
 * pages directly. Most builders take the base returned by
 * DeviceInfoHelper.getChannel(DebugConfig.isDebug()), append one of the key fields plus any
 * arguments, percent-encode that target with URLEncoder, and put a decoded prefix in front.
 * Several builders add a tail holding the prefix and target encoded together, so the target
 * appears twice at different encoding depths. The navigation methods hand a path to
 * NavigationHelper or ARouter instead of returning it. All state is static final strings set
 * during class initialization, so the methods can be called in any order and from any thread.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ApiUrlBuilder {
    /**
     * Each key field is decoded once when the class initializes and never reassigned. Public ones
     * can also be read from outside this class; private ones only feed the builders below.
     */
    public static final String apiHostPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String sessionKeyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String requestUrlPart = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String loginPathPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String deviceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String orderKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String altKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String searchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sessionPathKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String messageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statusKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String headerKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String refKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String loggedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secureKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String labelKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String listKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String detailKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultPageKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String formatKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String metaKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String signedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String timedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String rawKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String indexedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String environmentKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String typeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String fullQueryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String namedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String amountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String codeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String signedIndexKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String regionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String versionKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String indexSignedKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String metaPathKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String keyedKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String urlKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Passes the channel base plus a decoded path to NavigationHelper without URL-encoding it,
     * unlike the string builders, and with a null second argument.
     */
    public static void openPage() {
        NavigationHelper.openPage(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Builds the whole query text first and then encodes it as a single value, so the keyword is
     * not encoded separately and its reserved characters are escaped along with everything else.
     * StringBuffer.append(double) uses Double.toString, so a latitude of 31.2 appears as "31.2"
     * and 0.0001 as "1.0E-4". The flag appears as "true" or "false".
     */
    public static String buildLocationQuery(String keyword, double latitude, double longitude, boolean flag) {
        return new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(DeviceInfoHelper.getChannel(DebugConfig.isDebug())).append(headerKey)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(keyword)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(latitude)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(longitude)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(flag).toString())).toString();
    }

    /**
     * Encodes the channel base joined to defaultPageKey. buildTokenUrl starts from the same pair
     * and adds a separator and a value.
     */
    public static String buildEncodedRootUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + defaultPageKey);
    }

    /**
     * The caller's path goes between the prefix and two decoded pieces without any encoding, so it
     * must already be valid in URL form. Only the channel base, orderKey and index are encoded.
     * For index 3 the encoded part ends in "3".
     */
    public static String buildItemUrl(String path, int index) {
        return new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(path)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .append(URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + orderKey + index)).toString();
    }

    /**
     * The one-argument URLEncoder.encode uses the platform default charset and turns spaces into
     * "+". Every builder below that uses it follows the same rule.
     */
    public static String buildSessionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildStatusUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + listKey);
    }

    /**
     * The suffix is encoded together with the channel base and amountKey, so the caller should
     * pass it unencoded to avoid escaping it twice.
     */
    public static String buildUrlWithSuffix(String suffix) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + amountKey + suffix);
    }

    public static String buildAccountUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + signedKey);
    }

    public static String buildMessageUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + refKey);
    }

    /**
     * Picks one of two decoded strings by checking whether the channel base equals a decoded
     * value. Nothing is encoded and no key field is used.
     */
    public static String pickEnvironmentUrl() {
        return DeviceInfoHelper.getChannel(DebugConfig.isDebug())
                .equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                ? StringDecoder.decode(new byte[]{},
                new byte[]{})
                : StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Chooses the encoded part from DeviceInfoHelper.isLegacyChannel() instead of from the channel
     * base. Both branches share the same prefix.
     */
    public static String buildConditionalUrl() {
        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        if (DeviceInfoHelper.isLegacyChannel()) {
            return prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildListUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + rawKey);
    }

    /**
     * The arguments are swapped in the output: second is placed before first, each after its own
     * decoded separator, and all of it is encoded as one value.
     */
    public static String buildPairUrl(String first, String second) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + metaPathKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + second + StringDecoder.decode(new byte[]{}, new byte[]{}) + first);
    }

    /**
     * Returns the unencoded channel base plus sessionPathKey. buildDefaultUrl encodes this result,
     * so changes here also change that URL.
     */
    public static String getSessionPrefix() {
        return DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + sessionPathKey;
    }

    /**
     * Uses the two-argument URLEncoder.encode with a decoded charset name. If that charset is
     * unsupported, the exception is printed and encoded becomes null. String concatenation then
     * appends the text "null" to the prefix instead of throwing.
     */
    public static String buildEncodedSessionUrl() {
        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String encoded;
        try {
            encoded = URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + messageKey,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encoded = null;
        }
        return prefix + encoded;
    }

    /**
     * The value is appended after a decoded separator and encoded with the rest. An empty value
     * still leaves the separator in place.
     */
    public static String buildTokenUrl(String value) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug())
                + defaultPageKey + StringDecoder.decode(new byte[]{},
                new byte[]{}) + value);
    }

    public static String buildHeaderUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + metaKey);
    }

    public static String buildProfileUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + labelKey);
    }

    /**
     * Same shape as buildTokenUrl, but it starts from rawKey, the same key buildListUrl uses
     * without a value.
     */
    public static String buildDetailUrl(String value) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug())
                + rawKey + StringDecoder.decode(new byte[]{},
                new byte[]{}) + value);
    }

    /**
     * Relies on getSessionPrefix for the unencoded target, so both methods agree on the base and
     * key.
     */
    public static String buildDefaultUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(getSessionPrefix());
    }

    public static String buildConfigUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + deviceKey);
    }

    /**
     * Same layout as buildLocationQuery but with int arguments. StringBuffer.append(int) writes
     * plain decimal, so first 10 and second -2 appear as "10" and "-2" before the whole string is
     * encoded.
     */
    public static String buildFullQueryUrl(String keyword, int first, int second, boolean flag) {
        return new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(DeviceInfoHelper.getChannel(DebugConfig.isDebug())).append(headerKey)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(keyword)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(first)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(second)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(flag).toString())).toString();
    }

    /**
     * String concatenation writes the double with Double.toString, so 100 appears as "100.0" and
     * 12.5 as "12.5", before encoding.
     */
    public static String buildAmountUrl(double amount) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + loggedKey + amount);
    }

    /**
     * Builds an ARouter route to a decoded path, sets three boolean extras to true, false and true
     * in that order, and passes the given url as a string extra. The url is passed as given, not
     * encoded, and navigation() starts the route at once.
     */
    public static void navigateWithString(String url) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{},
                new byte[]{}), url).navigation();
    }

    /**
     * The only builder with no prefix and no encoding. It returns the raw channel base, defaultKey
     * and suffix, so callers must encode it themselves if needed.
     */
    public static String buildRawUrl(String suffix) {
        return DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + defaultKey + suffix;
    }

    public static String buildNamedUrl(String name) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + namedKey + name);
    }

    /**
     * The boolean is written as 1 or 0, not "true" or "false", so index 5 with flag true ends with
     * "5", a separator and "1" before encoding.
     */
    public static String buildIndexedUrl(int index, boolean flag) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug())
                + indexedKey + StringDecoder.decode(new byte[]{},
                new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + (flag ? 1 : 0));
    }

    /**
     * Returns one of two decoded strings based on isLegacyChannel. No channel base or encoding is
     * involved.
     */
    public static String pickHostByMode() {
        if (DeviceInfoHelper.isLegacyChannel()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String buildUserUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + userInfoKey);
    }

    public static String buildLinkUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + keyedKey);
    }

    /**
     * Passes null, which TextUtils.isEmpty treats as empty, so this takes the branch of
     * buildFormattedUrl with no extra part.
     */
    public static String buildDefaultPageUrl() {
        return buildFormattedUrl(null);
    }

    /**
     * Encodes the same channel base and userInfoKey as buildUserUrl; the two differ only in their
     * decoded prefixes.
     */
    public static String buildAltUserUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + userInfoKey);
    }

    // Prefix, the encoded target, then a second part carrying the encoded prefix and target together
    public static String buildSignedUrl() {
        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String target = DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + versionKey;
        // The tail encodes prefix and target as one string, so reserved characters in the prefix
        // are escaped there but left as-is at the start of the result.
        String tail = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(prefix + target);
        return prefix + URLEncoder.encode(target) + tail;
    }

    /**
     * Works like openPage but with a different decoded path; the second argument is again null.
     */
    public static void openHome() {
        NavigationHelper.openPage(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
    }

    public static String buildUrlFromKey() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + typeKey);
    }

    /**
     * Logs the full URL at error level before returning it. The encoding is done twice, once for
     * the log and once for the return value, and both give the same string.
     */
    public static String buildLoggedUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String target = DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + requestUrlPart;
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + prefix + URLEncoder.encode(target));
        return prefix + URLEncoder.encode(target);
    }

    /**
     * Null and empty extra both take the first branch, which encodes only the channel base and
     * timeKey. Otherwise a decoded separator and the extra are added before encoding. The result
     * fills the decoded format pattern, and the tail encodes that formatted text again. An extra
     * of "a b" therefore shows as "a+b" in the first part and "a%2Bb" in the tail.
     */
    public static String buildFormattedUrl(String extra) {
        String encoded = TextUtils.isEmpty(extra) ? URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + timeKey)
                : URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + timeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
        String formatted = String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}), encoded);
        String tail = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(formatted);
        return formatted + tail;
    }

    /**
     * Adds ConfigKeys4.sectionFilter after statusKey before encoding, so the URL changes with that
     * external value as well as with the channel.
     */
    public static String buildRefUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + statusKey + ConfigKeys4.sectionFilter);
    }

    public static String buildKeyedUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + formatKey);
    }

    /**
     * The int is appended as plain decimal, for example 20 becomes "20", directly after
     * fullQueryKey with no separator.
     */
    public static String buildCountUrl(int count) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + fullQueryKey + count);
    }

    public static String buildMetaUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + secureKey);
    }

    public static String buildStatusKeyUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + environmentKey);
    }

    public static String buildCodeUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + regionKey);
    }

    public static String buildLabelUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + detailKey);
    }

    /**
     * Fills a decoded format pattern with five arguments in order: channel base, urlKey, first,
     * second and time. Uri.encode, unlike URLEncoder, writes spaces as "%20" rather than "+". The
     * pattern must take these five arguments in that order.
     */
    public static String buildTimedUri(String first, String second, long time) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + Uri.encode(String.format(StringDecoder.decode(new byte[]{},
                new byte[]{}), DeviceInfoHelper.getChannel(DebugConfig.isDebug()), urlKey, first, second,
                Long.valueOf(time)));
    }

    /**
     * Uses the same prefix, encoded target and encoded-tail steps as buildSignedUrl, with
     * searchKey, a decoded separator and the index as the target.
     */
    public static String buildSignedIndexUrl(int index) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String target = DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + searchKey + StringDecoder.decode(new byte[]{},
                new byte[]{}) + index;
        String tail = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(prefix + target);
        return prefix + URLEncoder.encode(target) + tail;
    }

    /**
     * Has the same steps as buildSignedIndexUrl; any difference in output can come only from the
     * decoded pieces.
     */
    public static String buildIndexSignedUrl(int index) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String target = DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + searchKey + StringDecoder.decode(new byte[]{},
                new byte[]{}) + index;
        String tail = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(prefix + target);
        return prefix + URLEncoder.encode(target) + tail;
    }

    public static String buildTypeUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + timedKey);
    }

    /**
     * The version is appended as plain decimal after configKey and a decoded separator, then
     * encoded together with the channel base.
     */
    public static String buildVersionUrl(int version) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + configKey + StringDecoder.decode(new byte[]{},
                new byte[]{}) + version);
    }

    /**
     * Works like openPage and openHome with its own decoded path; the path is passed to
     * NavigationHelper without encoding.
     */
    public static void openLogin() {
        NavigationHelper.openPage(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
    }

    public static String buildRegionUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + altKey);
    }

    public static String buildChannelUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + signedIndexKey);
    }

    /**
     * Follows the same prefix, target and tail steps as buildSignedUrl, with indexSignedKey as the
     * key.
     */
    public static String buildSecureUrl() {
        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String target = DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + indexSignedKey;
        String tail = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(prefix + target);
        return prefix + URLEncoder.encode(target) + tail;
    }

    public static String buildSearchUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugConfig.isDebug()) + tokenKey);
    }

    /**
     * Does not use the channel base. It encodes ConfigKeys4.sectionFilter between two decoded
     * pieces, so the result depends only on that value and the constants.
     */
    public static String buildOpenUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigKeys4.sectionFilter
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Routes to a decoded ARouter path with two int extras, first then second, and navigates at
     * once.
     */
    public static void navigateWithInts(int first, int second) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), first)
                .withInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), second).navigation();
    }

    /**
     * Checks for signedIndexKey in its raw form. buildChannelUrl puts that key only inside an
     * encoded part, so a match there depends on encoding leaving the key unchanged. A null url
     * throws NullPointerException.
     */
    public static boolean containsMarker(String url) {
        return url.contains(signedIndexKey);
    }
}
