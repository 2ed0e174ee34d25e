/*
 * Base fragment for web pages. Once the view exists, it finds the first QuanWebView in the layout
 * and gives it the address from the arguments and the bridge from createJsBridge. It then passes
 * resume, pause and view teardown on to that view. Subclasses override createJsBridge to expose
 * native calls to the page.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

import unnamed.JsBridge;
import unnamed.WebConfig;
import unnamed.WebParams;

/**
 * A fragment showing a web page in the QuanWebView of its layout, with the page's JS bridge. The page's
 * address comes in the arguments under {@link #KEY_URL}.
 */
public abstract class CommonWebViewFragment extends LayoutBaseFragment {

    public static final String KEY_URL = "url";

    protected QuanWebView mQuanWebView;

    /** The JS bridge the page calls; none by default. */
    protected JsBridge createJsBridge() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView(view);
        // With no arguments, or no KEY_URL entry, the address is null. QuanWebView then injects
        // the bridge but loads no page.
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        // The layout must contain a QuanWebView, because findQuanWebView gives null otherwise.
        mQuanWebView.attachInterface(new WebParams(url), new WebConfig(createJsBridge()));
    }

    /** Finds the layout's QuanWebView. */
    public void initWebView(@NonNull View view) {
        mQuanWebView = findQuanWebView(view);
    }

    /**
     * Searches depth-first in child order and checks the view itself before its children. In a
     * layout with two QuanWebViews, the one in the earlier branch is used.
     */
    private static QuanWebView findQuanWebView(View view) {
        if (view instanceof QuanWebView) {
            return (QuanWebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                QuanWebView found = findQuanWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // These null checks cover a layout that has no QuanWebView.
        if (mQuanWebView != null) {
            mQuanWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mQuanWebView != null) {
            mQuanWebView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // The bridge and the page are torn down before the superclass destroys the view.
        if (mQuanWebView != null) {
            mQuanWebView.onDetach();
        }
        super.onDestroyView();
    }
}
