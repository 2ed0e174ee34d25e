/*
 * Builds a debug-panel edit field for one free-text value stored under KEY in the debug_settings
 * preferences. FunctionSwitch writes to the same file.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * 调试面板：可编辑的调试值，保存在应用的调试偏好（SharedPreferences "debug_settings"）中。
 */
public class InformationEdit {
    static final String PREFS = "debug_settings";
    static final String KEY = "information";

    public static DebugModelItem create(Activity activity) {
        // The saved value is read once, when the item is built. A value committed later shows up
        // only after create runs again.
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return DebugModelItemEditFac.create(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                prefs.getString(KEY, ""), KEY, KEY, KEY) {
            @Override
            public boolean onChangeValue(Context context, String nextValue) {
                // Any text is stored as it is, including an empty string. The boolean from commit
                // becomes the field's result.
                return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, nextValue).commit();
            }
        });
    }

    public static DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Edit").appendItem(create(activity));
    }
}
