/*
 * Installs the crash reporter at startup and keeps it in step with a boolean preference. init
 * reads the flag from the default shared preferences and, when it is set, startReporting
 * configures the CrashReporter singleton with the upload URI, interaction mode and extras, then
 * installs it and starts its report thread. The same object listens for preference changes, so
 * flipping the flag later either reruns startReporting or restores the default handler. init must
 * run first, because the context and preferences fields it fills are used by every later path.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReportSetup implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String BASE_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String UPLOAD_URL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String INTERACTION_MODE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SETTINGS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String INIT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VERSION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEVICE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String USER_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DISABLE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Preference key of the on/off flag, read in init and matched against changed keys in
     * onSharedPreferenceChanged.
     */
    private static final String ENABLED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Context context = null;
    /**
     * Stays null until init runs.
     */
    public SharedPreferences preferences = null;

    /**
     * Returns a new empty bundle on each call, so reports get no extra fields.
     */
    public Bundle getExtras() {
        return new Bundle();
    }

    public String getBaseUrl() {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        return url;
    }

    public Uri getReportUri() {
        // The URI is a plain concatenation of a decoded prefix, getBaseUrl and a decoded suffix,
        // and no separator is inserted between them.
        Uri uri = Uri.parse((StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{})));
        return uri;
    }

    public void init(Context context) {
        this.context = context;
        // The application context is used so the preferences are not tied to the lifetime of the
        // caller's context.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        this.preferences.registerOnSharedPreferenceChangeListener(this);
        // A missing flag defaults to true; if getBoolean throws, for example because the key holds
        // a non-boolean value, enabled stays false and reporting stays off.
        boolean enabled = false;
        try {
            enabled = this.preferences.getBoolean(ENABLED_KEY, true);
        } catch (Exception ignored) {
        }

        if (enabled) {
            startReporting();
        } else {
            Logger3.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public ReportingInteractionMode getInteractionMode() {
        // Always the notification mode, whatever the preferences hold.
        return ReportingInteractionMode.NOTIFICATION;
    }

    private void startReporting() {
        Logger3.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Upload URI, mode and extras are all set on the singleton before install and the report
        // thread start, so they are in place when the first report is handled.
        CrashReporter crashReport = CrashReporter.getInstance();
        crashReport.setUploadUri(this.getReportUri());
        crashReport.setReportMode(this.getInteractionMode());
        Bundle extras = this.getExtras();
        crashReport.setExtras(extras);
        crashReport.install(this.context.getApplicationContext());
        crashReport.startReportThread();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to any other key are ignored.
        if (ENABLED_KEY.equals(key)) {
            // Same fallback as in init: default true, and false if the read throws.
            Boolean enabled = false;
            try {
                enabled = this.preferences.getBoolean(ENABLED_KEY, true);
            } catch (Exception ignored) {
            }

            if (enabled) {
                this.startReporting();
            } else {
                // Turning the flag off hands uncaught exceptions back to the previous default
                // handler.
                CrashReporter.getInstance().restoreDefaultHandler();
            }
        }

    }
}
