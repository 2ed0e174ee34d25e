package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import unnamed.JsBridge;
import unnamed.WebConfig;
import unnamed.WebParams;
import wendu.dsbridge.DWebView;

/**
 * A web page (DSBridge DWebView, transparent, on top) over the views its layout puts inside it. The page's
 * JS bridge is injected by {@link #attachInterface}; {@link #onPageReady} runs when the page has loaded.
 */
public class QuanWebView extends RelativeLayout {

    private final FrameLayout webContainer;
    private final DWebView innerWebView;
    private JsBridge jsBridge;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webContainer = new FrameLayout(context);
        innerWebView = new DWebView(context);
        innerWebView.setBackgroundColor(Color.TRANSPARENT);
        webContainer.addView(innerWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(webContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        innerWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageReady();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        webContainer.bringToFront();
    }

    /** Injects the page's JS bridge and loads the page. */
    public void attachInterface(WebParams webParams, WebConfig webConfig) {
        if (webConfig != null && webConfig.jsBridge != null) {
            jsBridge = webConfig.jsBridge;
            innerWebView.addJavascriptObject(jsBridge, webConfig.namespace);
            jsBridge.onCreate(innerWebView, webConfig);
        }
        if (webParams != null && webParams.url != null) {
            innerWebView.loadUrl(webParams.url);
        }
    }

    /** The page has loaded. */
    public void onPageReady() {
    }

    public JsBridge getJsBridge() {
        return jsBridge;
    }

    public FrameLayout getWebContainer() {
        return webContainer;
    }

    public DWebView getInnerWebView() {
        return innerWebView;
    }

    public void onResume() {
        innerWebView.onResume();
    }

    public void onPause() {
        innerWebView.onPause();
    }

    /** The host fragment goes: the bridge is told and the page destroyed. */
    public void onDetach() {
        if (jsBridge != null) {
            jsBridge.onDestroy(innerWebView);
        }
        innerWebView.destroy();
    }
}
