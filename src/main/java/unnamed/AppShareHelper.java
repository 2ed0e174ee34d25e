/*
 * Static helpers that build a text payload from the SDK secret key and, depending on the method,
 * the session key, version, account ID, token or an encrypted device ID. Each wraps that payload
 * between decoded prefix and suffix strings and passes it with the caller's context to
 * DeepLinkHandler.openDeepLink. Methods that need session data read it from the AnalyticsService
 * returned by ServiceLocator on each call, so nothing is kept between calls. Every method times
 * itself from entry and prints the elapsed milliseconds with a decoded label only when they exceed
 * a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.talratra.guang.convert.Convert;

/**
 * 应用分享工具类
 * 拼接应用信息并交给链接处理器打开
 */
public class AppShareHelper {

    /**
     * 分享应用详细信息，如果账号ID不为空则改用账号ID
     * @param context 上下文
     */
    public static void shareAppInfoWithFallback(Context context) {
        // 耗时检查，超过阈值时打印
        long currentTimeMillis = System.currentTimeMillis();
        // 获取应用信息
        AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
        // Session key and version are joined as-is by string concatenation, so a null from the
        // service would appear in the payload as the text "null".
        String sessionKey = analyticsService.getSessionKey();
        String version = analyticsService.getVersion();
        // This holds the account ID, not a token. When it is non-empty it replaces the whole
        // assembled payload below.
        String token = analyticsService.getAccountId();

        // Payload order is the secret key, a decoded separator, the session key, another decoded
        // separator, then the version.
        String data = SdkInfo.getSecretKey() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + sessionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + version;

        // 账号ID为空时使用拼接的信息
        String shareData = TextUtils.isEmpty(token) ? data : token;
        // Both branches go through the same decoded prefix and suffix, so the link has the same
        // outer shape whichever value was chosen.
        DeepLinkHandler.openDeepLink(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + shareData + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Elapsed time runs from method entry, so it includes the service lookup and the deep link
        // call.
        long l = System.currentTimeMillis() - currentTimeMillis;
        // Below this threshold the method returns without printing anything.
        if (l > 1713165074735L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分享应用详细信息
     * @param context 上下文
     */
    public static void shareAppInfo(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // 获取应用信息
        AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
        String sessionKey = analyticsService.getSessionKey();
        String version = analyticsService.getVersion();

        // Same payload as shareAppInfoWithFallback, but the assembled string is always used with
        // no account-ID substitution.
        String data = SdkInfo.getSecretKey() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + sessionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + version;
        DeepLinkHandler.openDeepLink(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + data + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165074735L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分享应用信息摘要
     * @param context 上下文
     */
    public static void shareAppInfoCompact(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // 获取应用信息
        AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
        String sessionKey = analyticsService.getSessionKey();
        String version = analyticsService.getVersion();

        // Built the same way as in shareAppInfo, from the secret key, session key and version.
        String data = SdkInfo.getSecretKey() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + sessionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + version;
        DeepLinkHandler.openDeepLink(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + data + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165074735L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分享应用基本信息
     * @param context 上下文
     */
    public static void shareBasicAppInfo(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the secret key and one decoded trailing string are used. No AnalyticsService lookup
        // happens, so this path does not touch session data.
        String data = SdkInfo.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        DeepLinkHandler.openDeepLink(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + data + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165074735L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分享应用详细信息
     * @param context 上下文
     */
    public static void shareAppInfoWithSuffix(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // 获取应用信息
        AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
        String sessionKey = analyticsService.getSessionKey();
        String version = analyticsService.getVersion();

        // Assembly matches shareAppInfo; only the line wrapping of the suffix call differs.
        String data = SdkInfo.getSecretKey() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + sessionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + version;
        DeepLinkHandler.openDeepLink(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + data + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165074735L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分享应用链接
     * @param context 上下文
     */
    public static void shareAppLink(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The secret key goes directly between the decoded prefix and suffix, with no intermediate
        // payload variable.
        DeepLinkHandler.openDeepLink(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + SdkInfo.getSecretKey() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        // This threshold is one lower than the one used by the other methods in this class.
        if (l > 1713165074734L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分享包含设备ID的应用信息
     * @param context 上下文
     */
    public static void shareAppInfoWithDeviceId(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // 获取分析服务
        AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);

        // 获取会话密钥
        String sessionKey = analyticsService.getSessionKey();

        // 加密设备ID
        String encryptDeviceId;
        // The device ID is fetched twice, once for this check and again for encryption. A null or
        // empty ID skips encryption and leaves the last field blank.
        if (!TextUtils.isEmpty(analyticsService.getDeviceId())) {
            try {
                // Any Exception from Convert.encrypt is caught and wrapped in a RuntimeException,
                // so callers need not declare it.
                encryptDeviceId = Convert.encrypt(analyticsService.getDeviceId());
            } catch (Exception e) {
                RuntimeException wrapped = new RuntimeException(e);
                // The timing check also runs on the failure path before rethrowing, so a slow
                // failed encryption is still reported.
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1713165074735L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // No deep link is opened when encryption fails; the wrapped exception propagates
                // to the caller.
                throw wrapped;
            }
        } else {
            // An empty string keeps the second separator in the link while leaving the device ID
            // slot empty.
            encryptDeviceId = "";
        }

        // Unlike the other share methods, the third field here is the encrypted device ID instead
        // of the version.
        String link = SdkInfo.getSecretKey() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + sessionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptDeviceId;
        DeepLinkHandler.openDeepLink(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + link
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165074735L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打开应用详情设置页面
     */
    public static void openAppDetailsSettings() {
        long currentTimeMillis = System.currentTimeMillis();
        // launchAppDetailsSettings takes no Context argument, so this method needs none from the
        // caller.
        AppUtils.launchAppDetailsSettings();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165074735L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分享应用信息，如果Token不为空则改用Token
     * @param context 上下文
     */
    public static void shareAppInfoWithDeviceFallback(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // 获取分析服务
        AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);

        // 获取会话信息和Token
        String sessionKey = analyticsService.getSessionKey();
        String version = analyticsService.getVersion();
        // This reads getToken rather than getAccountId. A non-empty token replaces the assembled
        // payload entirely.
        String token = analyticsService.getToken();

        String sharedData = SdkInfo.getSecretKey() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + sessionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + version;
        // For example, with an empty token, data is secret key + separator + session key +
        // separator + version; with a non-empty token, data is just the token.
        String data = TextUtils.isEmpty(token) ? sharedData : token;
        DeepLinkHandler.openDeepLink(context,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + data + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165074735L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
