/*
 * Helpers that start other apps or views through Intents and report success as a boolean instead
 * of throwing. startIntent is the shared path: it catches any exception from startActivity, prints
 * it and returns false. openUrl and openDeepLink build view Intents and go through it, and
 * openPresetUri tries a preset URI first, falling back to a prefixed deep link only when that
 * start fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class AppJumper {


    /**
     * 先尝试打开预置的uri，失败时改用带前缀的方式打开预置地址
     *
     * @param ctx  context
     */
    public static void openPresetUri(Context ctx) {
        // The fallback below runs only when startIntent returns false, that is, when startActivity
        // threw for this Intent.
        String uri = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent it = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(uri));
        if (startIntent(ctx, it)) {
            return;
        }

        // openDeepLink adds its own prefix and the NEW_TASK flag, and returns false without
        // starting anything if ctx is null.
        uri = StringDecoder.decode(new byte[]{}, new byte[]{});
        openDeepLink(ctx, uri);
    }

    /**
     * 启动app
     *
     * @param ctx         Context
     * @param packageName 应用包名
     */
    public static boolean launchPackage(Context ctx, String packageName) {
        try {
            // Any exception from the lookup or the start is caught below, printed, and turned into
            // false.
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(packageName);
            ctx.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 拼接前缀后以Intent打开
     *
     * @param ctx Context
     * @param u   uri
     */
    public static boolean openDeepLink(Context ctx, String u) {
        // A null context or empty link returns false before any parsing.
        if (null == ctx || TextUtils.isEmpty(u)) {
            return false;
        }
        // The decoded prefix is joined to u as it is; u is not encoded here, so it must already be
        // in URI form.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + u);
        Intent it = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // NEW_TASK lets the start work from a non-Activity context such as the application
        // context.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntent(ctx, it);
    }


    /**
     * 以Intent打开指定uri
     *
     * @param ctx Context
     * @param uri 应用连接
     */
    public static boolean openUrl(Context ctx, String uri) {
        if (ctx == null || TextUtils.isEmpty(uri)) {
            return false;
        }
        Uri u = Uri.parse(uri);
        if (u != null) {
            Intent it = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), u);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return startIntent(ctx, it);
        }

        return false;
    }

    public static void reportInstall() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void reportStartup() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 按参数格式化请求串，结果未被使用
     */
    public static void sendStatsRequest(String id, String placement, boolean install, boolean active,
                                        boolean download, boolean open, boolean close) {
        String fmt = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // Only id is URL-encoded; a failure in encoding (including a null id) or in formatting
            // is swallowed and fmt keeps its unformatted value.
            fmt = String.format(fmt, URLEncoder.encode(id, StringDecoder.decode(new byte[]{}, new byte[]{})), placement, install, active, download, open, close);
        } catch (Exception ignored) {}
    }


    /**
     * 启动某个app的activity, 跳转浏览器等等所有自定义的Intent
     */
    public static boolean startIntent(Context ctx, Intent it) {
        try {
            // Catching Exception covers ActivityNotFoundException when no app handles the Intent,
            // so callers get false instead of a crash.
            ctx.startActivity(it);
            return true;
        } catch (Exception se) {
            se.printStackTrace();
        }

        return false;
    }

    /**
     * 指定目标activity启动 获取响应结果
     * 注意回调到此activity的onActivityResult方法， 而非fragment的
     */
    public static boolean startIntentForResult(Activity act, Intent it, int reqCode) {
        try {
            // Failures are handled as in startIntent: printed and reported as false.
            act.startActivityForResult(it, reqCode);
            return true;
        } catch (Exception se) {
            se.printStackTrace();
        }

        return false;
    }
}
