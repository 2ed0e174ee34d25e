/*
 * Shows a full-screen notice with one message and an OK button that finishes the activity. start
 * launches it from any context, and logoutOperating simply calls start with an activity. The
 * nested builder assembles the layout in code and is also used by the unusable-notice screen.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratra.guang.R;

/** Notice screen shown when the account is cancelled or being signed out (SessionGuard, LogoutManager, PrivacyManager). */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        // Starting an activity from a non-activity context such as the application context needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void logoutOperating(Activity activity) {
        start(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(NoticeViews.build(this, R.string.yg_sdk_logout_tip));
    }

    /** The notice screens' content: one message and an OK button that closes the screen. */
    static class NoticeViews {
        static LinearLayout build(Activity activity, int messageRes) {
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            // Padding is in raw pixels, not dp, so it looks smaller on denser screens.
            layout.setPadding(48, 96, 48, 48);
            TextView message = new TextView(activity);
            message.setText(messageRes);
            // The single-argument setTextSize takes scaled pixels (sp).
            message.setTextSize(18);
            layout.addView(message);
            Button ok = new Button(activity);
            ok.setText(R.string.yg_sdk_ok);
            // Finishes the activity passed in, so OK closes the whole notice screen rather than a
            // dialog.
            ok.setOnClickListener(v -> activity.finish());
            layout.addView(ok);
            return layout;
        }
    }
}
