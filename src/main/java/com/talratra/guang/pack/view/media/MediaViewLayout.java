package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A frame that holds an ad's video view as its first child. */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    public View getVideoView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
