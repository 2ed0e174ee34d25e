/*
 * Builds and caches the single AdConfig2 used by the ad SDK. Callers get the shared object from
 * getInstance() and pass an AdRequest3 to initSdk. The first call assembles the config through a
 * long AdConfig2.Builder chain that mixes request values (class name, cache flag, video URL, log
 * switches) with ConfigKeys4 constants, environment and channel checks, and application resources,
 * then stores the result in sdkInstance. buildLogConfigs turns the request's log switches into the
 * tag list for that builder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;

public class AdSdkInitializer {
    /**
     * Null until the first successful initSdk call; after that it holds the built config and is
     * never replaced.
     */
    private AdConfig2 sdkInstance;
    /**
     * Initialized from the holder, so both static INSTANCE fields refer to the same object. The
     * private constructor keeps other code from creating more instances.
     */
    private static final AdSdkInitializer INSTANCE = SingletonHolder.getInstance();

    public static class SingletonHolder {
        private static final AdSdkInitializer INSTANCE = new AdSdkInitializer();

        private SingletonHolder() {
        }

        public static AdSdkInitializer getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Maps each of thirteen boolean switches to one LogConfigE tag and collects the tags in switch
     * order.
     */
    private LogConfigE[] buildLogConfigs(LogSwitches logSwitches) {
        // With no switches object at all, the result is the two-tag default instead of an empty
        // list.
        if (logSwitches == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        ArrayList arrayList = new ArrayList();
        if (logSwitches.getFirstSwitch()) {
            arrayList.add(LogConfigE.USER_TAG);
        }
        if (logSwitches.getSecondSwitch()) {
            arrayList.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (logSwitches.getThirdSwitch()) {
            arrayList.add(LogConfigE.AD_STATIST_LOG);
        }
        if (logSwitches.getFourthSwitch()) {
            arrayList.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (logSwitches.getFifthSwitch()) {
            arrayList.add(LogConfigE.AD_LOAD);
        }
        if (logSwitches.getSixthSwitch()) {
            arrayList.add(LogConfigE.HIGH_ECPM);
        }
        if (logSwitches.getSeventhSwitch()) {
            arrayList.add(LogConfigE.NET_REQUEST);
        }
        if (logSwitches.getEighthSwitch()) {
            arrayList.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (logSwitches.getNinthSwitch()) {
            arrayList.add(LogConfigE.WIND_CONTROL);
        }
        if (logSwitches.getTenthSwitch()) {
            arrayList.add(LogConfigE.BEHAVIOR);
        }
        if (logSwitches.getEleventhSwitch()) {
            arrayList.add(LogConfigE.AD_SOURCE);
        }
        if (logSwitches.getTwelfthSwitch()) {
            arrayList.add(LogConfigE.PUSH);
        }
        if (logSwitches.getThirteenthSwitch()) {
            arrayList.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        // When a switches object is given but every switch is off, the result is an empty array,
        // not the default pair. For example, with only the first and fifth switches on, the result
        // is [USER_TAG, AD_LOAD].
        return (LogConfigE[]) arrayList.toArray(new LogConfigE[0]);
    }

    public static AdSdkInitializer getInstance() {
        return INSTANCE;
    }

    public AdConfig2 initSdk(@NonNull AdRequest3 adRequest3) {
        // Only the first call builds the config. Every later call returns the cached config and
        // ignores its argument, so values in a later AdRequest3 have no effect.
        if (this.sdkInstance == null) {
            // environment mode: 0, 2 or 1
            AdConfig2.Builder builderCacheKeys = AdConfig2.builder().setAdClassName(adRequest3.adClassName).setReportEnabled(ServerEnvironment.isTest() ? 0 : ServerEnvironment.isPreRelease() ? 2 : 1).setCacheKeys(ConfigKeys4.sectionBody);
            String str = ConfigKeys4.sectionType;
            AdConfig2.Builder builderSetSourceName = builderCacheKeys.setSourceName(str);
            String str2 = ConfigKeys4.sectionState;
            // The ad type name is passed as a lambda, so ComponentManager's data provider is
            // queried only when that lambda is invoked, not here. The app label is read from the
            // app_name string resource of the application.
            AdConfig2.Builder builderSetCacheEnabled = builderSetSourceName.setButtonText(str2).setWidth(str2).setSplashEnabled(StringDecoder.decode(new byte[]{}, new byte[]{})).setDebugText(ConfigKeys4.sectionFilter).setImageUrl(ChannelReader.getChannel(AppHelper.getApplication())).setAppName(ConfigKeys4.sectionRelease).setAppId(ConfigKeys4.sectionPriority).setEnabled(ConfigKeys4.maxLength).setAppLabel(AppHelper.getApplication().getResources().getString(R.string.app_name)).setAdTypeName(() -> ComponentManager.Companion.getInstance().getDataProvider().getAdTypeName()).setInitialized(ConfigKeys4.sectionName).setAdUnitId(ConfigKeys4.sectionKeyword).setOwnerName(ConfigKeys4.sectionNickname).setCustomTag(ConfigKeys4.sectionIdentifier).setSplashDelay(ConfigKeys4.sectionChecksum).setActivityClass(ConfigKeys4.sectionDigest).setTitle(ConfigKeys4.sectionNonce).setAppKey(ConfigKeys4.sectionSuffix).setDispatcher(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}))).setUnitCode(ConfigKeys4.sectionSalt).setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{})).setCacheEnabled(adRequest3.cacheEnabled);
            // Priority is 1 in the domestic region and 0 elsewhere. Auto close is fixed to true
            // and the host activity to SplashActivity. The tag list comes from buildLogConfigs,
            // which falls back to AD_LOAD and AD_SOURCE when the request has no log switches.
            AdConfig2.Builder builderSetTagList = builderSetCacheEnabled.setUnitName(DebugConfig.getMode()).setAutoClose(true).setHostActivity(SplashActivity.class).setListenerClass(ConfigChecker2.isAllowedChannel()).setPriority(ConfigChecker2.isDomesticRegion() ? 1 : 0).setFallbackUrl(0).setDebugEnabled(ConfigChecker2.getSupportedChannels()).setHeight(new EmptyCallback()).setVideoUrl(adRequest3.videoUrl).setChannelLabel(ChannelChecker.getChannelLabel(AppHelper.getApplication())).setPoolConfig(ChannelChecker.getBrandTag()).setTagList(buildLogConfigs(adRequest3.logSwitches));
            // optional setting; failures are ignored
            try {
                builderSetTagList.meteorAppId(ConfigKeys4.sectionOffset);
            } catch (Throwable unused) {
            }
            // The field is assigned only after build() returns. If any step of the chain throws
            // outside the try block, sdkInstance stays null and the next call repeats the whole
            // chain.
            this.sdkInstance = builderSetTagList.build();
        }
        return this.sdkInstance;
    }

    private AdSdkInitializer() {
    }
}
