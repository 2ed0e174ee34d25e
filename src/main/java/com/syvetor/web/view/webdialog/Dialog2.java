/*
 * A plain message dialog. show sets the text and shows the dialog, and for a non-negative duration
 * it also schedules a dismiss on the main thread. A touch outside the dialog closes it too.
 */
package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** A message dialog over an activity; it closes itself after Config.duration ms (a negative duration: when the user closes it). */
public class Dialog2 extends Dialog {
    /**
     * The fields default to 0 and null, so an untouched Config shows no text and closes on the
     * next main-loop pass.
     */
    public static class Config {
        public long duration;
        public String message;
    }

    private final TextView messageView;

    public Dialog2(Activity activity) {
        super(activity);
        messageView = new TextView(activity);
        messageView.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels: on a screen with density 3 this is 48 px on each side.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        messageView.setPadding(pad, pad, pad, pad);
        setContentView(messageView);
        setCanceledOnTouchOutside(true);
    }

    public void show(Config config) {
        messageView.setText(config.message);
        show();
        // A duration of 0 still posts the dismiss, so the dialog closes almost at once. Only a
        // negative value leaves it open until the user closes it.
        if (config.duration >= 0) {
            new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, config.duration);
        }
    }
}
