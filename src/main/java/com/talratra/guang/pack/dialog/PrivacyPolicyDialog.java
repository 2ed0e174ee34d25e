/*
 * Wraps an AlertDialog that back and outside touches cannot dismiss, so the user must press agree
 * or disagree. Either button closes the dialog after running its action.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/** The first-run privacy policy dialog: agree or disagree, each running its own action. */
public class PrivacyPolicyDialog {
    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both runnables must be non-null, because a null one throws when its button is pressed.
     */
    public void show(Runnable onAgree, Runnable onDisagree) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.yg_sdk_privacy_title)
                .setMessage(R.string.yg_sdk_privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.yg_sdk_agree, (d, w) -> onAgree.run())
                .setNegativeButton(R.string.yg_sdk_disagree, (d, w) -> onDisagree.run())
                .show();
    }
}
