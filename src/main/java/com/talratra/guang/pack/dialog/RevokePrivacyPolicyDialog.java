package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/** Asks to confirm revoking the privacy consent: cancel runs the first action, revoke the second. */
public class RevokePrivacyPolicyDialog {

    public static void show(Activity activity, Runnable onCancel, Runnable onRevoke) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.yg_sdk_privacy_title)
                .setMessage(R.string.yg_sdk_privacy_revoke)
                .setPositiveButton(R.string.yg_sdk_revoke, (d, w) -> onRevoke.run())
                .setNegativeButton(R.string.yg_sdk_cancel, (d, w) -> onCancel.run())
                .show();
    }
}
