/*
 * Implements AppInfoSource by returning fixed values: strings produced by StringDecoder.decode,
 * integers read from static fields of ChannelInfo2.ChannelConfig and AppConstants9, a manifest
 * meta-data lookup for the channel name, and literal constants. The only state is the Application
 * handed to the constructor, which getApplication returns unchanged. The getters share nothing
 * else and can be called in any order. Each decoding getter runs decode again on every call
 * instead of caching. Most placeholder getters return "", but getTermsUrl, getAnalyticsKey,
 * getBrightnessOverride and getLastKnownLocation return null, so callers cannot treat every result
 * as non-null.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppInfoProvider implements AppInfoSource {

    /**
     * Assigned only in the constructor and never reassigned inside this class.
     */
    private Application application;

    /**
     * Stores the reference without a null check, so getApplication returns exactly what was passed
     * here, null included.
     */
    public AppInfoProvider(Application application) {
        this.application = application;
    }

    @Override
    public String getAppId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getLogLevel() {
        // The log level is the channelId field of ChannelInfo2.ChannelConfig, so editing that
        // field also changes this result.
        return ChannelInfo2.ChannelConfig.channelId;
    }

    @Override
    public String getChannelName() {
        // The key is decoded first and then looked up as an application-level manifest meta-data
        // entry, so the channel name depends on the built manifest.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getEnvironment() {
        // The environment value is AppConstants9.maxRevenueLimit, so that field drives both
        // meanings.
        return AppConstants9.maxRevenueLimit;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public String getServerUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getApiKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDeviceId() {
        // TextUtils.isEmpty is true for both null and "", and either case falls back to
        // getDefaultDeviceId. Otherwise decode runs a second time to produce the returned value.
        if (TextUtils.isEmpty(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return getDefaultDeviceId();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUserAgent() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPushToken() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getLanguage() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDefaultDeviceId() {
        // Also called from getDeviceId as its fallback, so a change here affects both getters.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getRegion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getRetryCount() {
        // The retry count is AppConstants9.windowHours.
        return AppConstants9.windowHours;
    }

    @Override
    public String getSignKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getVersionName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBuildType() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPackageName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getFlavor() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getReferrer() {
        return "";
    }

    @Override
    public String getAdId() {
        return "";
    }

    @Override
    public String getSplashTitle() {
        return "";
    }

    @Override
    public String getSplashImageUrl() {
        return "";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "";
    }

    @Override
    public String getTermsUrl() {
        // Returns null rather than the "" used by its neighbouring getters.
        return null;
    }

    @Override
    public String getSupportEmail() {
        return "";
    }

    @Override
    public String getCustomerServiceUrl() {
        return "";
    }

    @Override
    public String getForumUrl() {
        return "";
    }

    @Override
    public String getHelpCenterUrl() {
        return "";
    }

    @Override
    public String getAnalyticsKey() {
        // Returns null rather than "", unlike most placeholder getters.
        return null;
    }

    @Override
    public String getCrashReportUrl() {
        return "";
    }

    @Override
    public String getUpdateUrl() {
        return "";
    }

    @Override
    public String getFeedbackUrl() {
        return "";
    }

    @Override
    public String getShareText() {
        return "";
    }

    @Override
    public String getShareImageUrl() {
        return "";
    }

    @Override
    public String getWelcomeMessage() {
        return "";
    }

    @Override
    public String getDefaultTheme() {
        return "";
    }

    @Override
    public String getIconResName() {
        return "";
    }

    @Override
    public String getNotificationChannelId() {
        return "";
    }

    @Override
    public String getNotificationTitle() {
        return "";
    }

    @Override
    public String getLaunchActivityName() {
        return "";
    }

    @Override
    public String getSubscriptionSku() {
        return "";
    }

    @Override
    public String getBillingKey() {
        return "";
    }

    @Override
    public String getOfferCode() {
        return "";
    }

    @Override
    public long getCacheExpiryMillis() {
        // 600000 ms is 600 s, which is 10 minutes.
        return 600000L;
    }

    @Override
    public int getMaxCacheSize() {
        return 100;
    }

    @Override
    public String getLocale() {
        return "";
    }

    @Override
    public Float getBrightnessOverride() {
        // A boxed null is returned, so a caller that unboxes it to float without a check gets a
        // NullPointerException.
        return null;
    }

    @Override
    public String getAbTestGroup() {
        return "";
    }

    @Override
    public String getExperimentId() {
        return "";
    }

    @Override
    public String getCountryCode() {
        return "";
    }

    @Override
    public String getCarrierName() {
        return "";
    }

    @Override
    public String getNetworkType() {
        return "";
    }

    @Override
    public String getScreenDensity() {
        return "";
    }

    @Override
    public String getCpuArch() {
        return "";
    }

    @Override
    public String getKernelVersion() {
        return "";
    }

    @Override
    public String getBootloaderVersion() {
        return "";
    }

    @Override
    public String getHardwareModel() {
        return "";
    }

    @Override
    public String getManufacturer() {
        return "";
    }

    @Override
    public String getBrand() {
        return "";
    }

    @Override
    public String getDisplayName() {
        return "";
    }

    @Override
    public String getSerialNumberHash() {
        return "";
    }

    @Override
    public String getTimezoneId() {
        return "";
    }

    @Override
    public String getLastKnownLocation() {
        // Returns null, unlike the "" returned by the nearby device getters.
        return null;
    }

    @Override
    public String getDeviceModel() {
        return "";
    }

    @Override
    public String getSessionToken() {
        return "";
    }
}
