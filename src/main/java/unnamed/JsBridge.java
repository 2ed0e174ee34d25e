package unnamed;

import wendu.dsbridge.DWebView;

/** A native object the page calls through DSBridge, told when its web view is made and destroyed. */
public interface JsBridge {

    void onCreate(DWebView dWebView, WebConfig webConfig);

    void onDestroy(DWebView dWebView);
}
