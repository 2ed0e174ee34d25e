/*
 * Installs itself as the process-wide uncaught exception handler and turns each crash into a
 * report file. When an exception is handled, package data, build fields, storage and memory
 * figures, caller-supplied key/value pairs and the full stack trace go into one shared Properties
 * object, which is written as key=value lines to a timestamped file under an external-storage
 * directory. The stack trace is scanned for marker strings, and those flags decide whether the
 * completion hook runs. After reporting, a crash is either passed to the handler that was in place
 * before install or logged, after which the process is restarted. install must run first, because
 * it records both the context and the previous handler that the crash path depends on.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * Every key and marker is decoded once at class load; these decoded strings are the property
     * names and file-name parts used throughout the report.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_VERSION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_VERSION_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_REPORT_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PACKAGE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_FILES_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_OS_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BOARD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BRAND = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DEVICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DISPLAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_FINGERPRINT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PRODUCT_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PRODUCT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TAGS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUILD_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_BUILD_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_USER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TOTAL_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_AVAILABLE_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CUSTOM_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_STACK_TRACE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MARKER_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MARKER_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MARKER_ALT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DEVICE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DENSITY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_MAX_MEMORY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_CRASH_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SILENT_FLAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CRASH_FILE_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CRASH_FILE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOG_EXTENSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int MAX_ATTEMPTS = 5;
    /**
     * Lazily created singleton returned by getInstance; install still has to be called on it
     * separately.
     */
    private static CrashReporter instance;
    /**
     * Static, so every instance shares the one upload endpoint set through setUploadUri.
     */
    private static Uri uploadUri;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;
    /**
     * Accumulates every report field. It is never cleared, so keys written by one report, such as
     * the silent flag, remain for later reports unless they are overwritten.
     */
    private Properties deviceInfo = new Properties();
    public Map<String, String> customInfo = new HashMap<>();
    /**
     * Default mode used by reportException and by handleException when it is given a null mode;
     * SILENT sends crashes on to the previous handler.
     */
    private ReportingInteractionMode reportMode = ReportingInteractionMode.SILENT;
    private Bundle extras = new Bundle();
    /**
     * Cached by getCrashDir after its first call, so later changes to the configured directory
     * name are not picked up.
     */
    private String crashDir = null;
    /**
     * Set by saveCrashInfo from the stack trace and read by handleException straight after it;
     * both are reset before each save.
     */
    private boolean hasFatalMarker = false;
    private boolean hasNativeMarker = false;

    public static long getAvailableStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Both factors are widened to long before multiplying so large volumes do not overflow
        // int: 4096-byte blocks × 1,000,000 free blocks = 4,096,000,000, which is above
        // Integer.MAX_VALUE.
        return ((long) statFs.getBlockSize()) * ((long) statFs.getAvailableBlocks());
    }

    /**
     * The static synchronized method and the inner block both lock CrashReporter.class, so only
     * one instance is ever created even under concurrent first calls.
     */
    public static synchronized CrashReporter getInstance() {
        CrashReporter crashReporter;
        synchronized (CrashReporter.class) {
            if (instance == null) {
                instance = new CrashReporter();
            }
            crashReporter = instance;
        }
        return crashReporter;
    }

    private void processCrashFile(Context context2, String suffix) {
        // Processing runs before completion, and both calls use the same suffix.
        CrashFileHandler.process(suffix);
        CrashFileHandler.complete(suffix);
    }

    /**
     * Fills deviceInfo in place. If any step throws, the exception is logged and the keys written
     * before the failure stay in the map.
     */
    private void collectDeviceInfo(Context context2) {
        String idKey = KEY_ID;
        String productModelKey = KEY_PRODUCT_MODEL;
        String hostKey = KEY_HOST;
        String brandKey = KEY_BRAND;
        String fingerprintKey = KEY_FINGERPRINT;
        String displayKey = KEY_DISPLAY;
        String deviceKey = KEY_DEVICE;
        String boardKey = KEY_BOARD;
        String osVersionKey = KEY_OS_VERSION;
        String modelKey = KEY_MODEL;
        try {
            PackageInfo packageInfo = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0);
            if (packageInfo != null) {
                String versionName = packageInfo.versionName == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : packageInfo.versionName;
                this.deviceInfo.put(KEY_VERSION_NAME, versionName);
                this.deviceInfo.put(KEY_VERSION_CODE, "" + packageInfo.versionCode);
            } else {
                this.deviceInfo.put(KEY_PACKAGE_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The package name is written here in both branches, after the version fields.
            this.deviceInfo.put(KEY_PACKAGE_NAME, context2.getPackageName());
            this.deviceInfo.put(modelKey, Build.MODEL);
            this.deviceInfo.put(osVersionKey, Build.VERSION.RELEASE);
            this.deviceInfo.put(boardKey, Build.BOARD);
            this.deviceInfo.put(brandKey, Build.BRAND);
            this.deviceInfo.put(deviceKey, Build.DEVICE);
            this.deviceInfo.put(displayKey, Build.DISPLAY);
            this.deviceInfo.put(fingerprintKey, Build.FINGERPRINT);
            this.deviceInfo.put(hostKey, Build.HOST);
            this.deviceInfo.put(idKey, Build.ID);
            this.deviceInfo.put(productModelKey, Build.MODEL);
            // Product value joins Build.PRODUCT, two decoded separators and the app's version code
            // as reported by AppUtils2.
            this.deviceInfo.put(KEY_PRODUCT, Build.PRODUCT + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils2.getVersionCode(context2, context2.getPackageName()));
            this.deviceInfo.put(KEY_TAGS, Build.TAGS);
            this.deviceInfo.put(KEY_BUILD_TIME, "" + Build.TIME);
            this.deviceInfo.put(KEY_BUILD_TYPE, Build.TYPE);
            this.deviceInfo.put(KEY_USER, Build.USER);
            this.deviceInfo.put(KEY_TOTAL_STORAGE, "" + getTotalStorage());
            this.deviceInfo.put(KEY_AVAILABLE_STORAGE, "" + getAvailableStorage());
            this.deviceInfo.put(KEY_FILES_DIR, context2.getFilesDir().getAbsolutePath());
            // Stored under KEY_DEVICE_ID as it stands; a decoded fallback is written when the
            // description is null.
            String deviceId = new MemoryMonitor(this.context).describeMemory();
            if (deviceId != null) {
                this.deviceInfo.put(KEY_DEVICE_ID, deviceId);
            } else {
                this.deviceInfo.put(KEY_DEVICE_ID, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            this.deviceInfo.put(KEY_DENSITY, String.valueOf(context2.getResources().getDisplayMetrics().density));
            // maxMemory is in bytes and is divided twice by 1024 to give whole MiB, e.g.
            // 268,435,456 bytes becomes 256, followed by a decoded unit suffix.
            this.deviceInfo.put(KEY_MAX_MEMORY, Integer.toString((int) (Runtime.getRuntime().maxMemory() / 1024 / 1024)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Logger3.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    public void startReportThread() {
        new ReportThread().start();
    }

    /**
     * Runs processCrashFile off the calling thread for the suffix set on it. The setters must be
     * called before start, because run reads the fields only once.
     */
    public final class ReportThread extends Thread {
        private String fileName = null;
        private String suffix = null;

        /**
         * Fills in the outer reporter's context only when install has not already supplied one.
         */
        public void ensureContext(Context context) {
            if (CrashReporter.this.context == null) {
                CrashReporter.this.context = context;
            }
        }

        public void setFileName(String name) {
            this.fileName = name;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        @Override
        public void run() {
            try {
                CrashReporter.this.processCrashFile(CrashReporter.this.context, this.suffix);
            } catch (Exception e) {
                // Failures during processing are logged as a warning with this thread, so they
                // never escape run.
                Logger3.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
            }
        }
    }

    private String getCrashDir() {
        // The path is built from the external storage root, the configured directory name and
        // decoded separators, and the directory is created on first use.
        if (this.crashDir == null) {
            this.crashDir = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ContextHolder.getInstance().getConfig().getDirName() + StringDecoder.decode(new byte[]{}, new byte[]{});
            this.crashDir += StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(this.crashDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return this.crashDir;
    }

    /**
     * Writes the current deviceInfo to a new file and returns its full path, or null on any
     * failure. handleException must store KEY_STACK_TRACE first, because a missing trace throws
     * here, is caught, and the method returns null.
     */
    private String saveCrashInfo() {
        try {
            Logger3.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long now = System.currentTimeMillis();
            String isSilent = this.deviceInfo.getProperty(KEY_SILENT_FLAG);
            // The name is the crash dir, then CRASH_FILE_PREFIX only when the silent flag is
            // present, a decoded piece, the current millis and CRASH_FILE_SUFFIX, so files from
            // separate reports do not share a name.
            String filePath = getCrashDir() + (isSilent != null ? CRASH_FILE_PREFIX : "") + StringDecoder.decode(new byte[]{}, new byte[]{}) + now + CRASH_FILE_SUFFIX;
            File file = new File(filePath);
            // Opened in append mode, so an existing file with the same name is extended rather
            // than replaced.
            FileOutputStream fos = new FileOutputStream(file, true);
            Logger3.info(TAG, filePath, this);
            String stackTrace = this.deviceInfo.getProperty(KEY_STACK_TRACE);
            // The fatal flag needs both primary and secondary markers. The alternate marker is
            // checked only when that pair is not found, so at most one flag is set per report.
            if (stackTrace.contains(MARKER_PRIMARY) && stackTrace.contains(MARKER_SECONDARY)) {
                this.hasFatalMarker = true;
            } else if (stackTrace.contains(MARKER_ALT)) {
                this.hasNativeMarker = true;
            }
            // The decoded pattern is used as a regex, and every match becomes a newline. The
            // cleaned trace replaces the stored one before writing, so the file gets the cleaned
            // form.
            String stackTrace2 = stackTrace.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            this.deviceInfo.setProperty(KEY_STACK_TRACE, stackTrace2);
            writeProperties(fos, this.deviceInfo);
            fos.flush();
            fos.close();
            return filePath;
        } catch (Exception e) {
            Logger3.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            return null;
        }
    }

    public static long getTotalStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Same overflow-safe product as getAvailableStorage, but using the total block count
        // instead of the free blocks.
        return ((long) statFs.getBlockSize()) * ((long) statFs.getBlockCount());
    }

    /**
     * Adds three fixed form fields to the given properties and posts all of them to uploadUri.
     * setUploadUri must have been called first, and the checked network and encoding errors are
     * passed on to the caller.
     */
    private static void uploadReport(Context context2, Properties properties) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        URL url = new URL(uploadUri.toString());
        Logger3.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url.toString());
        HttpFormPoster.postForm(properties, url);
    }

    private String buildCustomInfo() {
        String result = "";
        // HashMap iteration order is unspecified, so the lines can come out in any order; an empty
        // map gives an empty string.
        for (Map.Entry<String, String> item : this.customInfo.entrySet()) {
            result = result + item.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getValue() + "\n";
        }
        return result;
    }

    /**
     * Returns the names in the app's internal files directory that end with the decoded suffix.
     * Returns null when install has not set a context or when that directory is unavailable.
     */
    public String[] listCrashFiles() {
        if (this.context == null) {
            return null;
        }
        File filesDir = this.context.getFilesDir();
        if (filesDir == null) {
            return null;
        }
        String[] files = filesDir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (name != null) {
                    return name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        });
        return files;
    }

    /**
     * An empty array gives true, because the loop never runs; a null array throws.
     */
    public boolean allStartWithPrefix(String[] files) {
        for (String s : files) {
            if (!s.startsWith(CRASH_FILE_PREFIX)) {
                return false;
            }
        }
        return true;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void addCustomInfo(String key, String value) {
        this.customInfo.put(key, value);
    }

    /**
     * The flag goes into deviceInfo before handling, so saveCrashInfo adds CRASH_FILE_PREFIX to
     * this report's file name.
     */
    public void reportSilently(Throwable exception) {
        this.deviceInfo.put(KEY_SILENT_FLAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleException(exception, ReportingInteractionMode.SILENT);
    }

    /**
     * Locks this instance, although the field it sets is static.
     */
    public synchronized void setUploadUri(Uri value) {
        uploadUri = value;
    }

    /**
     * Does nothing when listCrashFiles returns null; the result of each delete is ignored.
     */
    public void deleteCrashFiles() {
        String[] names = listCrashFiles();
        if (names != null) {
            for (String fileName : names) {
                new File(this.context.getFilesDir(), fileName).delete();
            }
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // Putting the previous handler back first means a crash inside reporting reaches it
        // instead of re-entering this method. Any exception from reporting is swallowed so the
        // mode handling below still runs.
        try {
            restoreDefaultHandler();
            reportException(exception);
        } catch (Exception e) {
        }
        if (this.reportMode == ReportingInteractionMode.TOAST) {
            try {
                // Blocks the crashing thread for four seconds in TOAST mode before going on.
                Thread.sleep(4000);
            } catch (InterruptedException e2) {
                Logger3.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e2);
            }
        }
        if (this.reportMode == ReportingInteractionMode.SILENT) {
            // Needs install to have captured a non-null previous handler; otherwise this call
            // throws.
            this.defaultHandler.uncaughtException(thread, exception);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            try {
                // Logs the app's label with the exception message. A failed label lookup is logged
                // instead, and the finally block still restarts the process.
                Logger3.error(TAG, ((Object) context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).loadLabel(context.getPackageManager())) + StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage(), exception);
            } catch (PackageManager.NameNotFoundException nNFe) {
                Logger3.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), nNFe);
            } finally {
                // Always log the pid and restart the process, even if logging failed
                Logger3.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
                ProcessPhoenix.triggerRebirth(this.context);
            }
        }
    }

    public void restoreDefaultHandler() {
        if (this.defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
        }
    }

    /**
     * Writes a header line with the current date, then one key=value line per entry, with no
     * escaping. A value that contains newlines, like the cleaned stack trace, therefore spans
     * several lines. Keys and values must be Strings or the cast throws ClassCastException. The
     * writer is flushed but not closed, so the caller owns the stream. A null map writes nothing.
     */
    public synchronized void writeProperties(OutputStream out, Properties properties) throws IOException {
        if (properties != null) {
            String separator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Falls back to "\n" when the decoded system property is not set.
            if (separator == null) {
                separator = "\n";
            }
            StringBuilder sb = new StringBuilder(200);
            OutputStreamWriter osw = new OutputStreamWriter(out, StringDecoder.decode(new byte[]{}, new byte[]{}));
            osw.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
            osw.write(new Date().toString());
            osw.write(separator);
            for (Map.Entry<Object, Object> entry : properties.entrySet()) {
                sb.append((String) entry.getKey());
                sb.append('=');
                sb.append((String) entry.getValue());
                sb.append(separator);
                osw.write(sb.toString());
                sb.setLength(0);
            }
            osw.flush();
        }
    }

    public void install(Context context2) {
        // The current default handler is read before this reporter replaces it; reversing these
        // two lines would record this reporter as its own fallback.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context2;
    }

    /**
     * Empty hook that handleException calls with a null suffix. Since the class is not final,
     * subclasses can override it.
     */
    public void onCrashHandled(Context context2, String suffix) {
    }

    public void reportException(Throwable exception) {
        handleException(exception, this.reportMode);
    }

    public void setReportMode(ReportingInteractionMode mode) {
        this.reportMode = mode;
    }

    /**
     * A null mode falls back to reportMode, and a null exception is replaced with a new Exception,
     * so the steps below always have an exception to work with.
     */
    public void handleException(Throwable exception, ReportingInteractionMode mode) {
        if (mode == null) {
            mode = this.reportMode;
        }
        if (exception == null) {
            exception = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        collectDeviceInfo(this.context);
        this.deviceInfo.put(KEY_CUSTOM_INFO, buildCustomInfo());
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // The message is written ahead of the trace; a null message is written as the text "null"
        // by PrintWriter.append.
        pw.append(exception.getMessage());
        exception.printStackTrace(pw);
        Logger3.getStackTraceString(exception);
        // printStackTrace already includes the cause chain, so each cause is printed a second time
        // here, once per level of nesting.
        for (Throwable cause = exception.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(pw);
        }
        this.deviceInfo.put(KEY_STACK_TRACE, sw.toString());
        pw.close();
        // Reset so the flags reflect only this report's trace once saveCrashInfo has scanned it.
        this.hasFatalMarker = false;
        this.hasNativeMarker = false;
        String suffix = saveCrashInfo();
        Logger3.info(TAG, suffix, this);
        // The hook runs only when neither marker was found and the mode is SILENT or TOAST.
        if (!this.hasFatalMarker && !this.hasNativeMarker) {
            if (mode == ReportingInteractionMode.SILENT || mode == ReportingInteractionMode.TOAST) {
                onCrashHandled(this.context, null);
            }
        }
    }
}
