package com.syvetor.basis.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A tip bar laid over the top of an activity's content after an ad was shown. */
public class AdTipView extends TextView {
    private final Activity activity;

    public AdTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        setBackgroundColor(0xCC000000);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    /** Sets the tip's text; {@code extra} is not used by this bar. */
    public void setup(Context context, String tip, Object extra) {
        setText(tip);
    }

    /** Adds the bar to the activity's content, once. */
    public void show(Context context) {
        if (getParent() != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }
}
