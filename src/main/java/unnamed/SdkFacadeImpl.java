/*
 * Answers every AnalyticsService query on demand, without caching. Identity and mode values are
 * read from AppBootstrap's AdConfig2, consent and collection flags from AppSettings and
 * PrivacyManager, and device values from platform and helper classes. Getters that read the config
 * check it for null first: without a config they answer null, and isDisabled answers true. Events
 * are passed to AppBootstrap.recordEvent, and raw JSON goes to EventReporter5 under its default
 * tag. The signature, extra param and override id are always null, and the whitelist is always
 * empty.
 */
package unnamed;

import android.os.Build;

import com.talratra.guang.base.net.ServerHost;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The SDK's identity, mode and statistics settings (AnalyticsService), answered from the SDK configuration the
 * app started AppBootstrap with and from the app's stored settings. ClassRegistrar maps AnalyticsService to it.
 */
public class SdkFacadeImpl extends AppHolder implements AnalyticsService {
    /**
     * This mode value is answered whenever a server host is set. Otherwise getMode returns
     * AppBootstrap.getAdMode, where 0 is test and 2 is pre-release.
     */
    private static final int MODE_DIY = 3;

    /**
     * The config is fetched on each call instead of being stored, so a config set after this
     * object was created is still seen.
     */
    private static AdConfig2 config() {
        return AppBootstrap.getConfig();
    }

    @Override
    public int getMode() {
        // the custom environment is chosen when a server host is set (the stand-in server sets one)
        return ServerHost.isSet() ? MODE_DIY : AppBootstrap.getAdMode();
    }

    @Override
    public int getStatus() {
        return AppBootstrap.getStore().getStatus();
    }

    @Override
    public boolean isDebug() {
        return AppBootstrap.isDebug();
    }

    @Override
    public boolean isTestMode() {
        // Without a config, the test flag falls back to DebugConfig rather than defaulting to
        // false.
        return config() != null ? config().isTestMode() : DebugConfig.isTestMode();
    }

    /** Whether the privacy consent is still pending (StatsReporter2 holds its events until PrivacyManager.setAgreed). */
    @Override
    public boolean isEnabled() {
        return PrivacyManager.getInstance().isAgreed();
    }

    @Override
    public boolean isDisabled() {
        // A missing config counts as disabled, the same as a config whose isEnabled is false.
        return config() == null || !config().isEnabled();
    }

    @Override
    public boolean isUploadBlocked() {
        // Upload blocking and ID-collection blocking (isIdCollectionDisabled) both derive from the
        // same ads-accepted setting, so they always change together.
        return !AppSettings.getInstance().isAdsAccepted();
    }

    @Override
    public boolean isImeiCollectionDisabled() {
        // IMEI collection follows the separate locked setting, not the ads-accepted one.
        return AppSettings.getInstance().isLocked();
    }

    @Override
    public boolean isIdCollectionDisabled() {
        return !AppSettings.getInstance().isAdsAccepted();
    }

    @Override
    public String getAppId() {
        return config() != null ? config().getAppId() : null;
    }

    @Override
    public String getSecret() {
        return config() != null ? config().getAppSecret() : null;
    }

    @Override
    public String getVersion() {
        return AppBootstrap.getAppVersion();
    }

    @Override
    public int getSDKVersionCode() {
        return SdkConstants3.VERSION_CODE;
    }

    @Override
    public String getSdkName() {
        return config() != null ? config().getSourceName() : null;
    }

    @Override
    public String getOsName() {
        // Builds "Android " followed by the platform release string.
        return "Android " + Build.VERSION.RELEASE;
    }

    @Override
    public String getChannel() {
        return AppBootstrap.getChannel();
    }

    @Override
    public String getPlatform() {
        // The numeric platform code is returned as a decimal string, so code 1 becomes "1".
        return String.valueOf(DeviceInfoHelper.getPlatformCode());
    }

    @Override
    public String getRegion() {
        // Locale.getCountry answers an empty string when the default locale has no country.
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getSignature() {
        return null;
    }

    @Override
    public String getUserAgent() {
        // Answers the OAID from DeviceInfo.
        return DeviceInfo.getOaid();
    }

    @Override
    public String getExtraParam() {
        return null;
    }

    @Override
    public long getTimestamp() {
        // Uses the synced clock from TimeUtil rather than the device clock, so timestamps follow
        // the synced time.
        return TimeUtil.getSyncedTime();
    }

    @Override
    public String getSessionKey() {
        return config() != null ? config().getSessionId() : null;
    }

    @Override
    public String getAccountId() {
        return AppSettings.getInstance().getCachedAccount();
    }

    @Override
    public String getToken() {
        return AppSettings.getInstance().getCachedToken();
    }

    @Override
    public String getDeviceId() {
        // The Application comes from AppHolder, which this class extends.
        return SdkInfo.getDeviceId(getApplication());
    }

    @Override
    public String getDeviceIdKey() {
        return getApplication().getPackageName();
    }

    @Override
    public String getCustomDeviceId() {
        return AppBootstrap.getStore().getUserId();
    }

    @Override
    public String getOverrideId() {
        return null;
    }

    @Override
    public List<String> getWhitelist() {
        // Collections.emptyList is immutable, so callers cannot add entries to it.
        return Collections.emptyList();
    }

    @Override
    public Class<? extends AdServiceProvider> getProviderClass() {
        return config() != null ? config().getProviderClass() : null;
    }

    @Override
    public void logEvent(String eventName, JSONObject params) {
        AppBootstrap.recordEvent(eventName, params);
    }

    @Override
    public void report(JSONObject data) {
        EventReporter5.sendJson(EventReporter5.defaultTag, data);
    }
}
