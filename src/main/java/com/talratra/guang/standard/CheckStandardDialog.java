/*
 * Shows the given text in a titled AlertDialog whose OK button only dismisses it; the activity
 * must still be showing when show is called.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/** Debug compliance dialog (StandardManager): shows the check's text. */
public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String text) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.yg_sdk_standard_title)
                .setMessage(text)
                .setPositiveButton(R.string.yg_sdk_ok, null)
                .show();
    }
}
