package com.talratra.guang.adcore.ad.loader.manager;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.ProxyAdActivityManager;

/**
 * The layer ProxyAdActivityManager puts under an ad activity's decor view: it reports where each touch
 * goes down, so that the manager can tell a repeated touch on the same spot.
 */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Activity activity) {
        super(activity);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ProxyAdActivityManager.getInstance().recordTouch(ev.getRawX(), ev.getRawY());
        }
        return super.dispatchTouchEvent(ev);
    }
}
