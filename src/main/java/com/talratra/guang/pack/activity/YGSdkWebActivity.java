/*
 * Shows a single WebView that loads the address from a launch-intent extra and skips the load when
 * that extra is missing or empty. Back walks the page history first, and the WebView is destroyed
 * along with the activity.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import unnamed.StringDecoder;

/**
 * The SDK's in-app web page: SdkWebLauncher opens it with the page's address among its extras.
 */
public class YGSdkWebActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only once the WebView has no earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources before the activity finishes tearing down.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
