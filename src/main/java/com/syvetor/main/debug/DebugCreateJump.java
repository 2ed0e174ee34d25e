/*
 * Builds a debug-panel entry whose edit field takes an Activity class name and starts that
 * activity. The static open helper does the start and is shared with DebugCreateJumpAd, which
 * passes its own context and flags.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * 调试面板：输入 Activity 类名并打开它。
 */
public class DebugCreateJump {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Jump").appendItem(DebugModelItemEditFac.create(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", "activity", "class name", "jump") {
                    @Override
                    public boolean onChangeValue(Context context, String nextValue) {
                        // Flags of 0 add nothing to the intent. The context is the one the panel
                        // passes in.
                        return open(context, nextValue, 0);
                    }
                }));
    }

    /**
     * Loads the class by name and starts it with an explicit intent. It returns false instead of
     * throwing when the class does not exist or no activity is declared for it, so the field can
     * report the failure.
     */
    static boolean open(Context context, String className, int flags) {
        try {
            Intent intent = new Intent(context, Class.forName(className));
            intent.addFlags(flags);
            context.startActivity(intent);
            return true;
        } catch (ClassNotFoundException | ActivityNotFoundException e) {
            return false;
        }
    }
}
