/*
 * Lists the items of InformationDisplay's model in an alert dialog, one "title: value" line each,
 * under the model's title.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * 调试面板：在对话框中显示应用与设备信息。
 */
public class SdkInformationDisplay {

    public static void showInformation(Activity activity) {
        StringBuilder text = new StringBuilder();
        DebugModel model = InformationDisplay.buildDebugModel(activity);
        for (DebugModelItem item : model.getItems()) {
            text.append(item.getTitle()).append(": ").append(item.getValue()).append('\n');
        }
        // The OK button has no listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(activity).setTitle(model.getTitle()).setMessage(text).setPositiveButton("OK", null).show();
    }
}
