/*
 * Declares the identity, mode and statistics settings the SDK reads, together with two ways of
 * sending statistics. Callers get the values through getters only, apart from the logging calls,
 * so an implementation decides where each value comes from and whether it can change between
 * calls.
 */
package unnamed;

import android.app.Application;

import org.json.JSONObject;

import java.util.List;

/** The SDK's identity, mode and statistics settings (implemented by SdkFacadeImpl, handed out by ServiceLocator). */
public interface AnalyticsService {
    Application getApplication();

    /** The server environment, as SdkInfo reads it (its MODE_*). */
    int getMode();

    int getStatus();

    boolean isDebug();

    boolean isTestMode();

    boolean isEnabled();

    boolean isDisabled();

    boolean isUploadBlocked();

    boolean isImeiCollectionDisabled();

    boolean isIdCollectionDisabled();

    String getAppId();

    String getSecret();

    String getVersion();

    int getSDKVersionCode();

    String getSdkName();

    String getOsName();

    String getChannel();

    String getPlatform();

    String getRegion();

    String getSignature();

    String getUserAgent();

    String getExtraParam();

    long getTimestamp();

    String getSessionKey();

    String getAccountId();

    String getToken();

    String getDeviceId();

    String getDeviceIdKey();

    String getCustomDeviceId();

    String getOverrideId();

    List<String> getWhitelist();

    Class<? extends AdServiceProvider> getProviderClass();

    /**
     * Two reporting entry points: a named event with its parameters, or a bare JSON payload that
     * has no event name.
     */
    void logEvent(String eventName, JSONObject params);

    void report(JSONObject data);
}
