/*
 * Static helpers for Android WebViews: one-time setup of settings, a registry of live views whose
 * image blocking can be switched all at once, teardown, script evaluation, handing URLs to other
 * apps, JSON form posts, and filling placeholders in strings. setupWebView configures a view and
 * then registers it through addWebView. setBlockNetworkImage later walks that same weakly held
 * list, and both registry methods lock on the class. postEvent forwards a type and URL to the
 * default EventBus. Most methods time their own run and print the elapsed value only when it
 * passes a fixed constant.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {

    /**
     * A null url drops the event. Otherwise a WebEventMessage carrying both values is posted to
     * the default EventBus, which delivers it to whatever subscribers are registered for that
     * message type.
     */
    public static void postEvent(int eventType, String url) {
        long lStartTime = System.currentTimeMillis();
        if (url == null) {
            long lEndTime = System.currentTimeMillis();
            long result = lEndTime - lStartTime;
            // The elapsed milliseconds are compared with a fixed constant, and the print runs only
            // above it; the same closing check repeats at every exit of the methods below.
            if (result > 1713165075072L) {
                System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WebEventMessage webEventMessage = new WebEventMessage(eventType, url);
        EventBus.getDefault().post(webEventMessage);

        long lEndTime = System.currentTimeMillis();
        long result = lEndTime - lStartTime;
        if (result > 1713165075072L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stays null until the first addWebView call. Views are held weakly, so registering one does
     * not keep it alive, and cleared references linger until a registry method prunes them. It is
     * read and written only inside the synchronized static methods, which share the class lock.
     */
    private static ArrayList<WeakReference<WebView>> webViews;
    /**
     * Applies the flag to every registered view that is still alive, so views set up before and
     * after the change end up consistent. If nothing was ever registered, it returns at once.
     */
    public static synchronized void setBlockNetworkImage(boolean isBlockNetworkImage) {
        long lStartTime = System.currentTimeMillis();
        if (webViews == null) {
            long lEndTime = System.currentTimeMillis();
            long elapsed = lEndTime - lStartTime;
            if (elapsed > 1713165075072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Cleared or null references are gathered here and removed after the loop, because
        // removing from an ArrayList while iterating it with for-each would throw
        // ConcurrentModificationException.
        ArrayList<WeakReference<WebView>> removeList = new ArrayList<>();
        for (WeakReference<WebView> webViewWeakReference : webViews) {
            if (webViewWeakReference == null) {
                removeList.add(webViewWeakReference);
                continue;
            }
            WebView webView = webViewWeakReference.get();
            if (webView == null) {
                removeList.add(webViewWeakReference);
                continue;
            }

            // getSettings is checked for null so that one view without settings does not stop the
            // loop from reaching the others.
            WebSettings webSettings = webView.getSettings();
            if (webSettings != null) {
                webSettings.setBlockNetworkImage(isBlockNetworkImage);
            }
        }
        webViews.removeAll(removeList);

        long lEndTime = System.currentTimeMillis();
        long elapsed = lEndTime - lStartTime;
        if (elapsed > 1713165075072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers a view once, comparing by identity rather than equals. A null view is ignored.
     * Stale references are pruned only when a new view is actually appended.
     */
    public static synchronized void addWebView(WebView webView) {
        long lStartTime = System.currentTimeMillis();
        if (webView == null) {
            long lEndTime = System.currentTimeMillis();
            long elapsed = lEndTime - lStartTime;
            if (elapsed > 1713165075072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (webViews == null) {
            webViews = new ArrayList<>();
        }

        ArrayList<WeakReference<WebView>> removeList = new ArrayList<>();
        boolean isExits =  false;
        // The scan stops at the first match. For example, with the list [A, cleared, B], adding C
        // removes the cleared entry and appends C, giving [A, B, C]. Adding B instead finds B, so
        // the list stays [A, cleared, B] untouched.
        for (WeakReference<WebView> webViewWeakReference : webViews) {
            if (webViewWeakReference == null) {
                removeList.add(webViewWeakReference);
                continue;
            }
            WebView webViewRef = webViewWeakReference.get();
            if (webViewRef == null) {
                removeList.add(webViewWeakReference);
                continue;
            }
            if (webViewRef == webView) {
                isExits = true;
                break;
            }
        }

        if (!isExits) {
            webViews.removeAll(removeList);
            webViews.add(new WeakReference<>(webView));
        }

        long lEndTime = System.currentTimeMillis();
        long elapsed = lEndTime - lStartTime;
        if (elapsed > 1713165075072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Enables JavaScript, DOM storage, databases, zoom gestures without on-screen controls, and
     * file access. It then registers the view for later image blocking and removes the legacy
     * script interfaces. A null context or view does nothing. A null settings object returns
     * before the view is registered.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView webView, boolean isDebug) {
        long lStartTime = System.currentTimeMillis();
        if (webView == null || context == null) {
            long lEndTime = System.currentTimeMillis();
            long elapsed = lEndTime - lStartTime;
            if (elapsed > 1713165075072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The application context is used only to resolve the private database directory; getDir
        // creates that directory if it does not exist yet.
        Context appContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is a static switch, so it turns content debugging on or off for every WebView
            // in the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            long lEndTime = System.currentTimeMillis();
            long elapsed = lEndTime - lStartTime;
            if (elapsed > 1713165075072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setSupportMultipleWindows(false);

        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(appContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());

        webSettings.setGeolocationEnabled(true);

        // Fixing text zoom at 100 keeps page text at its own size regardless of the system font
        // scale setting.
        webSettings.setTextZoom(100);

        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // Registration happens after the settings are applied, so a later setBlockNetworkImage
        // call also reaches this view.
        addWebView(webView);

        // Mixed-content mode exists only from API 21 on, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        removeJavascriptInterfaces(webView);

        long lEndTime = System.currentTimeMillis();
        long elapsed = lEndTime - lStartTime;
        if (elapsed > 1713165075072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns src unchanged if it is null or blank, if objects is null, or if the marker is not
     * found. Otherwise every non-null argument is spliced in at one place.
     */
    public static String formatString(String src, Object... objects) {
        long lStartTime = System.currentTimeMillis();
        String result = src;
        if (src == null || TextUtils.isEmpty(src.trim()) || objects == null) {
            long lEndTime = System.currentTimeMillis();
            long elapsed = lEndTime - lStartTime;
            if (elapsed > 1713165075072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        int startPlaceholder = src.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startPlaceholder != -1) {
            StringBuffer stringBuffer = new StringBuffer();
            // The split point is one character past where the marker starts, so with a marker
            // found at index 4 the values go between index 4 and 5 of src.
            stringBuffer.append(src.substring(0, startPlaceholder + 1));
            int ii = 0;
            for (Object o : objects) {
                // Null arguments are skipped and do not count toward the separator. For example,
                // ("a", null, 3) yields the wrapped "a", then the separator, then 3.
                if (o == null) {
                    continue;
                }
                // Only String arguments get the decoded prefix and suffix; other types are
                // appended through their toString.
                if (o instanceof String) {
                    o = StringDecoder.decode(new byte[]{}, new byte[]{}) + o
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (ii == 0) {
                    stringBuffer.append(o);
                } else {
                    stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    stringBuffer.append(o);
                }
                ii++;
            }
            // The rest of src, including whatever follows the first marker character, comes after
            // all inserted values, so any later markers are left as they were.
            stringBuffer.append(src.substring(startPlaceholder + 1, src.length()));

            result = stringBuffer.toString();
        }

        long lEndTime = System.currentTimeMillis();
        long elapsed = lEndTime - lStartTime;
        if (elapsed > 1713165075072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true for a null url or one that starts with any of the handled prefixes.
     *
     * @param urlStr url to check
     */
    private static boolean isNativeUrl(String urlStr) {
        long lStartTime = System.currentTimeMillis();
        // A null url counts as native. The first three prefix checks return true as soon as one
        // matches.
        if (urlStr == null) {
            long lEndTime = System.currentTimeMillis();
            long elapsed = lEndTime - lStartTime;
            if (elapsed > 1713165075072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (urlStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            long lEndTime = System.currentTimeMillis();
            long elapsed = lEndTime - lStartTime;
            if (elapsed > 1713165075072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (urlStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ){
            long lEndTime = System.currentTimeMillis();
            long elapsed = lEndTime - lStartTime;
            if (elapsed > 1713165075072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (urlStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ){
            long lEndTime = System.currentTimeMillis();
            long elapsed = lEndTime - lStartTime;
            if (elapsed > 1713165075072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // When none of the first three prefixes match, the result rests on this fourth prefix
        // alone.
        boolean startsWithNative = urlStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long lEndTime = System.currentTimeMillis();
        long elapsed = lEndTime - lStartTime;
        if (elapsed > 1713165075072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startsWithNative;
    }

    /**
     * Removes three named interfaces, but only on API levels below 17 (JELLY_BEAN_MR1); on newer
     * levels it only does the timing. A null view is ignored.
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        long lStartTime = System.currentTimeMillis();
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long lEndTime = System.currentTimeMillis();
        long elapsed = lEndTime - lStartTime;
        if (elapsed > 1713165075072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Inserts the value after the first placeholder in src; string values are wrapped first.
     */
    public static String fillPlaceholder(String src, Object fillValue) {
        long lStartTime = System.currentTimeMillis();
        String result = src;
        // A null or blank src or a null value returns src as it is, and so does a src without the
        // marker.
        if (src == null || TextUtils.isEmpty(src.trim()) || fillValue == null) {
            long lEndTime = System.currentTimeMillis();
            long elapsed = lEndTime - lStartTime;
            if (elapsed > 1713165075072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        int startPlaceholder = src.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startPlaceholder != -1) {
            if (fillValue instanceof String) {
                fillValue = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        fillValue +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // As in formatString, the value is placed one character past the start of the marker.
            // Non-string values such as 5 are concatenated as their text "5" without wrapping.
            result = src.substring(0, startPlaceholder + 1) + fillValue
                    + src.substring(startPlaceholder + 1, src.length());
        }

        long lEndTime = System.currentTimeMillis();
        long elapsed = lEndTime - lStartTime;
        if (elapsed > 1713165075072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Detaches the view from its parent, drops its children, then destroys it; after this the view
     * must not be used. Its entry in the registry is not removed here.
     */
    public static void destroyWebView(WebView webView) {
        long lStartTime = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                // getParent is cast to ViewGroup, so the view is expected to sit inside a
                // ViewGroup or to have no parent at all.
                ViewGroup viewGroup = ((ViewGroup) webView.getParent());
                if (viewGroup != null) {
                    viewGroup.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }

        long lEndTime = System.currentTimeMillis();
        long elapsed = lEndTime - lStartTime;
        if (elapsed > 1713165075072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Blank or null scripts and a null view are skipped. Any exception from the bridge view is
     * printed and swallowed, so callers never see a failure.
     */
    public static void evaluateScript(DWebView webView, String script) {
        long lStartTime = System.currentTimeMillis();
        try {
            if (webView != null && script != null && !TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long lEndTime = System.currentTimeMillis();
        long elapsed = lEndTime - lStartTime;
        if (elapsed > 1713165075072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * url must not be null, because startsWith is called on it before any other check. The method
     * returns false for two prefixes and true in every other case, whether or not an activity was
     * actually started.
     */
    public static boolean openUrl(Context context, String url) {
        long lStartTime = System.currentTimeMillis();
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))|| url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long lEndTime = System.currentTimeMillis();
            long elapsed = lEndTime - lStartTime;
            if (elapsed > 1713165075072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Anything isNativeUrl accepts is reported as handled without launching anything.
        if (isNativeUrl(url)) {
            long lEndTime = System.currentTimeMillis();
            long elapsed = lEndTime - lStartTime;
            if (elapsed > 1713165075072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // The url is wrapped in an Intent with a decoded action. Any exception, such as
        // ActivityNotFoundException when no app matches, is ignored, and the method still returns
        // true.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            context.startActivity(intent);
        } catch (Exception e) {
        }

        long lEndTime = System.currentTimeMillis();
        long elapsed = lEndTime - lStartTime;
        if (elapsed > 1713165075072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Wraps jsonObject under a third key, beside two keys fixed at 0, and posts the result as the
     * request body. A JSONException only leaves the wrapper partly filled, and a null jsonObject
     * leaves its key out, since org.json's put removes a key when given null.
     */
    public static void postJsonUrl(WebView webView, String url, JSONObject jsonObject) {
        long lStartTime = System.currentTimeMillis();
        JSONObject postJsonObject = new JSONObject();
        try {
            postJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getBytes with no argument encodes using the platform default charset, which is UTF-8 on
        // Android.
        byte[] postData = postJsonObject.toString().getBytes();
        webView.postUrl(url, postData);
        // The same url and body are passed to the analytics helper after the view has started the
        // post.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);

        long lEndTime = System.currentTimeMillis();
        long elapsed = lEndTime - lStartTime;
        if (elapsed > 1713165075072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports through callback whether the cleaned script evaluates to one decoded value. An empty
     * script with a callback answers false at once and skips timing. Failures and pre-KitKat
     * devices answer true.
     */
    public static void evaluateBooleanScript(WebView webView, String script, ValueCallback<Boolean> callback) {
        long lStartTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(script) && callback != null) {
            callback.onReceiveValue(false);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // replaceAll treats its first argument as a regular expression, so both decoded
                // patterns are stripped as regex matches, not literal text.
                String secret_ed = script.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),  "")
                        .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // The cleaned script is substituted twice into a decoded format string.
                // evaluateJavascript must be called on the UI thread, and its result arrives later
                // on that thread, after this method has returned.
                webView.evaluateJavascript(String.format( StringDecoder.decode(new byte[]{}, new byte[]{}), secret_ed, secret_ed), value -> {
                    long sGetSecurity = System.currentTimeMillis();
                    if (callback != null) {
                        // The value comes back as JSON text from the page, and the callback gets
                        // true only when it equals the decoded string exactly.
                        callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                    }
                    long lGetSecurityEndTime = System.currentTimeMillis();
                    long varGetSecurity = lGetSecurityEndTime - sGetSecurity;
                    if (varGetSecurity > 1713165075072L) {
                        System.out.println(varGetSecurity + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } catch (Exception e) {
                // Any exception while stripping or evaluating, including a null script when no
                // callback was given, is answered with true if a callback exists.
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else {
            if (callback != null) {
                callback.onReceiveValue(true);
            }
        }

        long lEndTime = System.currentTimeMillis();
        long elapsed = lEndTime - lStartTime;
        if (elapsed > 1713165075072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
