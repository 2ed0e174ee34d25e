package com.syvetor.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.answer.router.AnswerMainBusinessService;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import unnamed.PageConfig;

/**
 * The launcher: shows the page the main business service hands over (the quiz fragment).
 */
public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    private int containerId;
    private IMainBusinessService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        setContentView(container);

        service = new AnswerMainBusinessService();
        service.init(this);
        try {
            service.displayFullAd(this, new PageConfig(), this::showPage);
        } catch (RuntimeException e) {
            // ARouter has no route table here (no route processor runs) and the route paths are hidden
            // strings, so the service cannot build the page: the quiz fragment of its route is shown instead.
            Log.w(TAG, "main page not built by the router: " + e);
            showPage(new VideoWebViewFragment());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        service.onActivityPaused(this); // counts a use (UsageStats)
    }

    private void showPage(LayoutBaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
    }
}
