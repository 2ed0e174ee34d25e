package com.syvetor.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The app's splash view; AppSubscriberIndex lists it as a subscriber of the sticky push-state event. */
public class SplashScreen extends FrameLayout {
    public SplashScreen(Context context) {
        super(context);
    }

    public SplashScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
