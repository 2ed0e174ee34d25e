/*
 * Keeps a WebView and its AdJsListener through weak references, together with a strong Context.
 * The getters return null once a referent has been garbage collected, or after release has run.
 * release marks the holder destroyed and drops all three references.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewAdHolder {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Weak, so this holder does not by itself keep the WebView alive.
     */
    public WeakReference<WebView> webViewRef;
    public WeakReference<AdJsListener> listenerRef;
    public Context context;
    public boolean destroyed = false;

    public WebViewAdHolder(Context context, WebView webView, AdJsListener listener) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.listenerRef = new WeakReference<>(listener);
    }

    public WebView getWebView() {
        long s = System.currentTimeMillis();
        // Null after release has set the reference to null, and also once the WebView has been
        // collected, so callers must check for null.
        WebView result = (webViewRef != null) ? webViewRef.get() : null;
        long e = System.currentTimeMillis() - s;
        if (e > 1713165074624L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public AdJsListener getListener() {
        long s = System.currentTimeMillis();
        AdJsListener result = (listenerRef != null) ? listenerRef.get() : null;
        long e = System.currentTimeMillis() - s;
        if (e > 1713165074624L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void release() {
        long s = System.currentTimeMillis();
        // Set before the references are dropped and never reset in this class.
        destroyed = true;

        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
        if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
        }
        // Context is the only strong reference. Clearing it stops the holder from retaining it.
        context = null;
        long e = System.currentTimeMillis() - s;
        if (e > 1713165074624L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
