/*
 * Configures Android WebViews, runs scripts in them and decides how the URLs they load are
 * handled. A static list of weak references, guarded by the class lock, records views passed to
 * registerWebView (which initWebView calls). setBlockNetworkImage later toggles image loading on
 * every live view in that list and prunes references whose views were collected. The script
 * helpers all go through runScript, which picks evaluateJavascript or loadUrl by API level. The
 * URL helpers test a decoded regular expression, decoded prefixes and decoded suffixes to choose
 * whether a URL is loaded as is, encoded into another URL, or handed to an activity through an
 * Intent.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper2 {

    /**
     * Stays null until the first registerWebView and is guarded by the WebViewHelper2 class lock.
     * The references are weak so that registration does not keep a view alive. Cleared entries
     * stay in the list until the next pass of registerWebView or setBlockNetworkImage removes
     * them.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs;
    /**
     * Returned by encodeUrl when URL encoding fails.
     */
    public static final String blankUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean matchesUrlPattern(String url) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Both the pattern and the url are trimmed, so surrounding whitespace never changes the
        // result. matches() requires the whole url to match, not just a part of it. A null url
        // throws NullPointerException.
        boolean matches = Pattern.compile(pattern.trim()).matcher(url.trim()).matches();
        return matches ? matches : matches;
    }

    /**
     * Lets the caller of setupWebView hook into the WebViewClient it installs. A true return from
     * shouldOverrideUrlLoading2 stops the WebView from loading that URL itself.
     */
    public interface PageCallback {
        void onPageFinished2(WebView webView2, String str);

        boolean shouldOverrideUrlLoading2(WebView webView2, String str);
    }

    /**
     * Used by handleUrlScheme to swallow URLs that should not be launched. A null url counts as
     * ignored; otherwise the result is true when the url begins with any of four decoded prefixes.
     */
    private static boolean isIgnoredScheme(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setBlockNetworkImage(boolean blockNetwork) {
        synchronized (WebViewHelper2.class) {
            // Nothing was ever registered, so there is no view to update.
            if (webViewRefs == null) {
                return;
            }
            // Dead references are gathered first and removed after the loop, because removing them
            // from the list during iteration would throw ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> deleteRefs = new ArrayList<>();
            Iterator<WeakReference<DWebView>> it = webViewRefs.iterator();
            while (it.hasNext()) {
                WeakReference<DWebView> wrf = it.next();
                if (wrf == null) {
                    deleteRefs.add(wrf);
                } else {
                    DWebView webView = wrf.get();
                    if (webView == null) {
                        deleteRefs.add(wrf);
                    } else {
                        WebSettings settings = webView.getSettings();
                        if (settings != null) {
                            settings.setBlockNetworkImage(blockNetwork);
                        }
                    }
                }
            }
            webViewRefs.removeAll(deleteRefs);
        }
    }

    /**
     * Prepends a decoded prefix to the script. On KitKat and later, evaluateJavascript runs it
     * with no result callback. On older versions the combined string is loaded as a URL and also
     * passed to the auto-track helper. webView must be non-null.
     */
    private static void runScript(DWebView webView, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + script, null);
            return;
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb2.append(script);
        String sb = sb2.toString();
        webView.loadUrl(sb);
        SensorsDataAutoTrackHelper.loadUrl2(webView, sb);
    }

    /**
     * Sends one fixed decoded script through runScript, as triggerPageInit and notifyPageReady
     * also do. It returns without waiting for the script to run.
     */
    public static void reloadPage(DWebView webView) {
        runScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void triggerPageInit(DWebView webView) {
        runScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void notifyPageReady(DWebView webView) {
        runScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void evaluateFlag(DWebView webView, boolean flag) {
        // The flag chooses between two fixed decoded scripts: true sends the first and false sends
        // the second.
        runScript(webView, flag ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Tracks the web view weakly, dropping references whose views are gone.
    public static void registerWebView(DWebView webView) {
        // A null view is ignored, so registration never adds a reference to null.
        if (webView == null) {
            return;
        }
        synchronized (WebViewHelper2.class) {
            // The list is created lazily under the lock, so concurrent first registrations create
            // it only once.
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }
            ArrayList<WeakReference<DWebView>> deleteRefs = new ArrayList<>();
            Iterator<WeakReference<DWebView>> it = webViewRefs.iterator();
            while (it.hasNext()) {
                WeakReference<DWebView> wrf = it.next();
                if (wrf == null) {
                    deleteRefs.add(wrf);
                } else if (wrf.get() == null) {
                    deleteRefs.add(wrf);
                } else if (wrf.get() == webView) {
                    // On a duplicate registration, returning here leaves the list unchanged. Any
                    // cleared references found earlier in this pass stay until a later pass.
                    return;
                }
            }
            webViewRefs.removeAll(deleteRefs);
            // Example: with the list [A, cleared], registering B leaves [A, B].
            webViewRefs.add(new WeakReference<>(webView));
        }
    }

    /**
     * Sets up a DWebView with JavaScript and DOM storage on and with file access, database and
     * geolocation off. It also installs a WebViewClient that delegates to the callback, which may
     * be null. Unlike initWebView, it does not register the view for setBlockNetworkImage and does
     * not enable analytics tracking.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(DWebView webView, boolean enableDebug, final PageCallback callback) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static, so enableDebug applies to every WebView in
            // the process, not only this one.
            WebView.setWebContentsDebuggingEnabled(enableDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        // If getSettings returns null, the over-scroll, debugging and chrome client changes above
        // are already applied, but no settings and no WebViewClient are.
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources while other mixed
            // content stays blocked.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(webView);
        // Passes the user agent string read from these settings to DeviceInfo3.setOverrideName.
        DeviceInfo3.setOverrideName(settings.getUserAgentString());
        // Lets pages start media playback without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url2) {
                // When there is no callback, or it returns false, the default WebViewClient
                // decision applies; only a true return claims the URL.
                if (callback == null || !callback.shouldOverrideUrlLoading2(view, url2)) {
                    return super.shouldOverrideUrlLoading(view, url2);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url2) {
                if (callback != null) {
                    // The callback runs before the superclass method.
                    callback.onPageFinished2(view, url2);
                }
                super.onPageFinished(view, url2);
            }
        });
    }

    /**
     * Sets up a view with file access, database storage in a private app directory named by a
     * decoded string, and geolocation on. It registers the view so that setBlockNetworkImage
     * reaches it, and it enables tracking through AnalyticsHelper. It sets neither a WebViewClient
     * nor the over-scroll mode. context must be non-null whenever settings exist, because getDir
     * is called on it.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, DWebView webView, boolean enableDebug) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(enableDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // getDir creates the directory if it is missing, with MODE_PRIVATE access.
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        // Registration happens only after settings are found, so a view whose getSettings returns
        // null is never registered.
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(webView);
        AnalyticsHelper.enableWebViewTracking(webView);
        DeviceInfo3.setOverrideName(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Skips a null view and any null or blank script, trimming before the check. Any exception
     * from evaluateJavascript is printed rather than rethrown, so callers never see a failure.
     */
    public static void evaluateJs(BaseWebView webView, String js) {
        try {
            if (webView != null && js != null && !TextUtils.isEmpty(js.trim())) {
                webView.evaluateJavascript(js);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the url is non-null and contains either of two decoded markers anywhere in it.
     */
    public static boolean containsBridgeMarker(String url) {
        return url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Returns a decoded prefix followed by the url, percent-encoded with a decoded charset name.
     * If that charset is unsupported, blankUrl is returned instead. URLEncoder encodes spaces as
     * '+'.
     */
    public static String encodeUrl(@NonNull String url) {
        String encodedUrl;
        try {
            encodedUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodedUrl = blankUrl;
        }
        return encodedUrl;
    }

    /**
     * If the url starts with a decoded prefix, a second decoded prefix is put in front of it. The
     * result is returned as is when it fully matches matchesUrlPattern; otherwise it goes through
     * encodeUrl. url must be non-null.
     */
    public static String normalizeUrl(@NonNull String url) {
        String fixedUrl = url;
        if (fixedUrl.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            fixedUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + fixedUrl;
        }
        if (!matchesUrlPattern(fixedUrl)) {
            return encodeUrl(fixedUrl);
        }
        return fixedUrl;
    }

    /**
     * Builds a JSON object holding two decoded keys set to 0 and jsonObject under a third decoded
     * key. Its UTF-8 bytes are posted as the request body to url, and the post is also reported to
     * the auto-track helper. If a put fails, the error is printed and the object is posted with
     * whatever keys were already set.
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject jsonObject) {
        JSONObject postObject = new JSONObject();
        try {
            postObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] data = postObject.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, data);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, data);
    }

    /**
     * Detaches the view from its parent before removeAllViews and destroy, so no parent keeps
     * holding a destroyed view. Before ICE_CREAM_SANDWICH_MR1 the view is destroyed while still
     * attached.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup viewGroup = (ViewGroup) webView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Returns whether a back step was taken, so a caller can fall back to default back handling on
     * false. webView must be non-null.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (!webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }

    /**
     * Returns whether the app consumed the url; url must be non-null. A URL without either of two
     * decoded prefixes is always treated as handled: ignored schemes are swallowed and any other
     * is sent to an activity. A prefixed URL is launched only when it ends with a decoded suffix,
     * and the method returns false if that launch fails. Any other prefixed URL returns false, so
     * the WebView loads it.
     */
    public static boolean handleUrlScheme(Context context, String url) {
        boolean matchesPrefix = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isHandled = true;
        if (!matchesPrefix) {
            if (isIgnoredScheme(url)) {
                return true;
            }
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
            } catch (Exception err) {
            }
            return true;
        } else if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
            } catch (Exception err2) {
                isHandled = false;
            }
            return isHandled;
        } else {
            return false;
        }
    }

    /**
     * Both setup methods call this. On versions before JELLY_BEAN_MR1 it removes three JavaScript
     * interfaces by decoded names. On newer versions, or for a null view, it does nothing.
     */
    public static void removeJsInterfaces(WebView webView) {
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
