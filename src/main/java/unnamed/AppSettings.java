/*
 * Keeps app-wide settings and flags behind one lazily created instance, spread over four stores: a
 * cached SharedPrefsHelper file, an MMKV store named by storeName, MediaStoreSettings for the
 * environment type, and an in-memory HashMap that lives only as long as the process. Every key
 * comes from StringDecoder.decode, either once in a field or at each call, so a getter and a
 * setter share data only when they decode to the same key. Some answers are built from others:
 * shouldShowAd combines isLocked and isFeatureEnabled, isFeatureEnabled and
 * setPushEnabledAndNotify both branch on isVipUser, and the launch counter is read and bumped
 * through static methods that need no instance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppSettings {

    /**
     * Name of the MMKV store used by every MMKV read and write here; static so the static
     * launch-count methods can reach it without an instance.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key into memoryCache for the version code, so the value is gone after a process restart.
     */
    private static final String versionCodeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by getLaunchCount and incrementLaunchCount so the counter is read and written under
     * one key.
     */
    private static final String launchCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Instance keys into memoryCache: sessionKey backs setCachedFlag and isAdEnabled, and
     * loginFlagKey is the key isCachedFlagSet reads.
     */
    private final String loginFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String sessionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile AppSettings sInstance;
    /**
     * Values here are never written to disk, so after a restart the in-memory readers fall back to
     * their defaults (true, false or -1).
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();

    // Parity of the last character's code of the device id
    public static boolean isLastDigitEven(Context context) {
        String deviceId = DeviceInfoHelper.getDeviceIdOrFallback(context);
        // An empty id returns false before charAt, which would otherwise throw on index -1.
        if (TextUtils.isEmpty(deviceId)) return false;
        // Example: an id ending in '7' gives char code 55, which is odd, so the result is false;
        // ending in '8' gives 56 and true.
        Integer lastChar = Integer.valueOf(deviceId.charAt(deviceId.length() - 1));
        return lastChar % 2 == 0;
    }

    public static AppSettings getInstance() {
        // The unlocked check skips locking once the instance exists; the second check inside the
        // lock stops two threads that both saw null from building two instances.
        if (sInstance == null) {
            synchronized (AppSettings.class) {
                if (sInstance == null) {
                    sInstance = new AppSettings();
                }
            }
        }
        return sInstance;
    }

    public void setAgreementAccepted(boolean accepted) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), accepted);
        prefs.commit2();
    }

    public void setUserToken(String token) {
        SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication()).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
    }

    public boolean isAdEnabled() {
        // Reads the value stored by setCachedFlag; before that call in this process the answer is
        // true.
        if (memoryCache.containsKey(sessionKey)) {
            return (boolean) memoryCache.get(sessionKey);
        }
        return true;
    }

    public long getFirstOpenTime() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        // 0L when no first-open time has been stored.
        return prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    public void setDeviceKey(String deviceKey) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceKey);
        // This write ends with apply, where most setters in this class call commit2.
        prefs.apply();
    }

    public void setNickname(String nickname) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), nickname);
        prefs.commit2();
    }

    public String getCachedAccount() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        // Returns an empty string, not null, when nothing is stored.
        return prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public void setLastSyncTime(long time) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        prefs.commit2();
    }

    public boolean hasStoredAccount() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        String stored = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // The result depends only on comparing the stored string, or the empty default, against
        // one decoded constant: a match gives false, anything else gives true.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(stored)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public boolean isVipUser() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        // Defaults to false; isFeatureEnabled and setPushEnabledAndNotify both branch on this
        // result.
        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isLocked() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        // Checks presence only, so a key holding any value, even false, counts as locked.
        return prefs.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean shouldShowAd() {
        // Example: locked, with a non-VIP user and no override, gives true; locked with an
        // override of true gives false; not locked always gives false.
        return getInstance().isLocked() && !getInstance().isFeatureEnabled();
    }

    public String getCachedToken() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        return prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    // A stored value of 0 falls back to the default type
    public int getEnvironmentType() {
        // Integer.parseInt throws NumberFormatException if the stored or default string is not a
        // whole number, and nothing here catches it.
        int type = Integer.parseInt(MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Example: after saveEnvironmentType(3) this returns 3; after saveEnvironmentType(0) it
        // returns ConfigKeys4.maxLength.
        return type == 0 ? ConfigKeys4.maxLength : type;
    }

    public boolean isFeatureEnabled() {
        // A non-null override from the component config provider decides the answer outright,
        // ahead of any VIP status or stored value.
        Boolean override = ComponentManager.Companion.getInstance().getConfigProvider().getFeatureOverride();
        if (override != null) {
            return override;
        }
        // Without an override, VIP users get their stored flag, which is true if never set, and
        // everyone else gets false.
        if (isVipUser()) {
            SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
            boolean enabled = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled;
            return enabled;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    public void setNotificationEnabled(boolean enabled) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        prefs.commit2();
    }

    public void setVibrateEnabled(boolean enabled) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        prefs.commit2();
    }

    public void setRetryCount(int retryCount) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), retryCount);
        prefs.commit2();
    }

    public boolean isCrashReportingEnabled() {
        // Returns false when the key is absent from the MMKV store.
        MMKV mmkv = MmkvManager.getInstance().getStore(storeName);
        return mmkv.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setCrashReportingEnabled(boolean v) {
        MMKV mmkv = MmkvManager.getInstance().getStore(storeName);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
    }

    public int getCachedVersionCode() {
        if (memoryCache.containsKey(versionCodeKey)) {
            Object value = memoryCache.get(versionCodeKey);
            if (value != null) {
                // The cast unboxes an Integer; a value of any other type throws
                // ClassCastException, which is caught and reported as -1, the same as a missing or
                // null entry.
                try {
                    return (int) value;
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    @Nullable
    public String getCachedSessionId() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        // The default here is null rather than an empty string, which is why the method is marked
        // @Nullable.
        return prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public boolean isFeatureDisabled() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        // Defaults to true when unset, unlike most boolean getters in this class.
        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public String getDeviceName() {
        MMKV mmkv = MmkvManager.getInstance().getStore(storeName);
        // MMKV decodeString without a default returns null when the key has never been written, so
        // callers must handle null.
        return mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isTestMode() {
        // Always false, whatever is stored.
        return false;
    }

    public static long getLaunchCount() {
        MMKV mmkv = MmkvManager.getInstance().getStore(storeName);
        // A missing store yields 0 instead of throwing, matching the guard in
        // incrementLaunchCount.
        if (mmkv != null) {
            return mmkv.decodeLong(launchCountKey, 0L);
        }
        return 0L;
    }

    public static void incrementLaunchCount() {
        MMKV mmkv = MmkvManager.getInstance().getStore(storeName);
        if (mmkv != null) {
            // Reads through getLaunchCount, then writes back: a stored 4 becomes 5, and an absent
            // entry becomes 1.
            long count = getLaunchCount() + 1L;
            mmkv.encode(launchCountKey, count);
        }
    }

    public void setCachedFlag(boolean flag) {
        // Writes only the in-memory cache, so isAdEnabled sees this value until the process ends.
        memoryCache.put(sessionKey, flag);
    }

    public void ensureDefaultToken() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        String stored = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // An empty or missing value is seeded with a default, committed, and the method stops
        // there.
        if (TextUtils.isEmpty(stored)) {
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        String matchValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        // One specific stored value is swapped for another; any other non-empty value is left
        // untouched.
        if (matchValue.equals(stored)) {
            String newValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), newValue);
            prefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public boolean isPushEnabled() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        // Defaults to true when unset.
        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isDarkModeEnabled() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setPushEnabledAndNotify(boolean enabled) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        prefs.commit2();
        // The preference is committed before any event is posted, and only VIP users trigger the
        // event, so for other users the change is saved without notice.
        if (isVipUser()) {
            EventBus bus = EventBus.getDefault();
            PushStateEvent event = new PushStateEvent(enabled);
            // postSticky keeps this last PushStateEvent, so subscribers that register later still
            // receive the current state.
            bus.postSticky(event);
        }
    }

    /**
     * Writes true every time; there is no parameter to clear the flag.
     */
    public void setAdsAccepted() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        prefs.commit2();
    }

    public boolean isAdsAccepted() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getLastKnownDeviceId() {
        MMKV mmkv = MmkvManager.getInstance().getStore(storeName);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCachedVersionCode(int versionCode) {
        // Autoboxed to Integer, the type that getCachedVersionCode casts back from.
        memoryCache.put(versionCodeKey, versionCode);
    }

    public boolean isTrackingEnabled() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isCachedFlagSet() {
        if (memoryCache.containsKey(loginFlagKey)) {
            return (boolean) memoryCache.get(loginFlagKey);
        }
        return false;
    }

    public void saveEnvironmentType(int type) {
        // Stored as a string, which getEnvironmentType parses back with Integer.parseInt.
        MediaStoreSettings.getInstance()
                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(type));
    }

    public void setDeviceName(String deviceName) {
        MMKV mmkv = MmkvManager.getInstance().getStore(storeName);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceName);
    }

    // True when no date is stored or more than 55 days have passed since it
    public boolean needsTokenRefresh() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        String storedDate = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        Date now = new Date();
        String today = DateUtils2.formatDateOnly(now);
        // Evaluated left to right: an empty stored date returns true before any day count, and so
        // does an empty formatted today. Example: a gap of 56 days returns true, while exactly 55
        // returns false.
        return TextUtils.isEmpty(storedDate) || TextUtils.isEmpty(today) || DateUtils2.daysBetweenStrings(today, storedDate) > 55;
    }

    public void setLastDeviceId(String lastDeviceId) {
        MMKV mmkv = MmkvManager.getInstance().getStore(storeName);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), lastDeviceId);
    }

    public void setAppVersionName(String appVersionName) {
        MMKV mmkv = MmkvManager.getInstance().getStore(storeName);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersionName);
    }

    public void setDebugMode(boolean isDebug) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isDebug);
        prefs.commit2();
    }

    public boolean isSubscribed() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getAppChannel() {
        MMKV mmkv = MmkvManager.getInstance().getStore(storeName);
        return mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getSyncInterval() {
        SharedPrefsHelper prefs = SharedPrefsHelper.getCachePrefs(AppBootstrap.getApplication());
        // 0 when no interval has been stored.
        return prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }
}
