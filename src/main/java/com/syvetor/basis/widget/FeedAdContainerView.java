package com.syvetor.basis.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * The layer over a web page where the page places its feed ads (FeedAdManager): each ad's view is added
 * hidden, then moved to the window position the page gives, shown or hidden, and clipped to this layer.
 */
public class FeedAdContainerView extends FrameLayout {
    private final int[] location = new int[2];

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an ad's view, {@code width} px wide (the full width when not positive), hidden until placed. */
    public void addAdView(int width, ViewGroup adView) {
        if (adView == null) {
            return;
        }
        ViewParent parent = adView.getParent();
        if (parent != this) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
            addView(adView, new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }
        adView.setVisibility(View.INVISIBLE);
    }

    public void setAdVisible(ViewGroup adView, boolean visible) {
        if (adView != null && adView.getParent() == this) {
            adView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Moves an ad to window position (x, y); with {@code clip} the part outside this layer is cut off. */
    public void updateAdLayout(ViewGroup adView, int x, int y, boolean visible, boolean clip) {
        if (adView == null || adView.getParent() != this) {
            return;
        }
        getLocationInWindow(location);
        int left = x - location[0];
        int top = y - location[1];
        adView.setTranslationX(left);
        adView.setTranslationY(top);
        if (clip) {
            Rect bounds = new Rect(0, 0, adView.getWidth(), adView.getHeight());
            bounds.intersect(-left, -top, getWidth() - left, getHeight() - top);
            adView.setClipBounds(bounds);
        } else {
            adView.setClipBounds(null);
        }
        setAdVisible(adView, visible);
    }
}
