/*
 * Declares a web view fragment that can be reached through a router path and gives the shared web
 * view base its own layout and JavaScript bridge. After the base sets up the web view, it passes
 * this fragment to that web view when it is the video-specific type.
 */
package com.syvetor.answer.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.syvetor.answer.R;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.web.CommonWebViewFragment;

import unnamed.JsBridge;
import unnamed.StringDecoder;

/**
 * Router lookups find this fragment by this path, not by its class name.
 */
@Route(path = "/Answer/AnswerMainFragment")
public class VideoWebViewFragment extends CommonWebViewFragment {

    @Override
    public int layoutResID() {
        return R.layout.web_video_fragment_webview;
    }

    @Override
    protected JsBridge createJsBridge() {
        return new com.syvetor.answer.web.VideoWebInterface();
    }

    private VideoInitBean getVideoInitBean() {
        return JSON.parseObject(StringDecoder.decode(new byte[]{}, new byte[]{}), VideoInitBean.class);
    }

    @Override
    public void initWebView(@NonNull View view) {
        // Base setup runs first, so the check below sees the web view it produced.
        super.initWebView(view);
        // Other web view types are left alone; the cast happens only when this check passes.
        if (mQuanWebView instanceof VideoQuanWebView) {
            ((VideoQuanWebView) mQuanWebView).setFragment(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
