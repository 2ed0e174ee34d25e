/*
 * Builds a debug-panel entry that stores a true/false switch under KEY, in the same debug_settings
 * preferences file that InformationEdit writes.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * 调试面板：功能开关（"true"/"false"），保存在调试偏好中。
 */
public class FunctionSwitch {
    static final String KEY = "function_switch";

    public static DebugModel getDebugModel() {
        return DebugModel.newDebugModel(null, "Switch").appendItem(DebugModelItemEditFac.create(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", KEY, "true/false", KEY) {
                    @Override
                    public boolean onChangeValue(Context context, String nextValue) {
                        // Only the exact strings "true" and "false" pass. "TRUE", " true" or an
                        // empty value return false and write nothing.
                        if (!"true".equals(nextValue) && !"false".equals(nextValue)) {
                            return false;
                        }
                        // commit writes synchronously, and its boolean becomes the field's result.
                        return context.getSharedPreferences(InformationEdit.PREFS, Context.MODE_PRIVATE).edit()
                                .putBoolean(KEY, Boolean.parseBoolean(nextValue)).commit();
                    }
                }));
    }
}
