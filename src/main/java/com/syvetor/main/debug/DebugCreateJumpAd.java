/*
 * Builds a debug-panel entry that starts the activity named by its class in a new task, through
 * DebugCreateJump.open.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * 调试面板：像锁屏/后台场景那样，以新任务打开输入的 Activity 类名。
 */
public class DebugCreateJumpAd {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Jump (new task)").appendItem(DebugModelItemEditFac.create(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", "activity", "class name", "jumpAd") {
                    @Override
                    public boolean onChangeValue(Context context, String nextValue) {
                        // The application context has no task of its own, and Android requires
                        // FLAG_ACTIVITY_NEW_TASK for a start from such a context. The activity
                        // therefore opens in a new task, not in the panel's task.
                        return DebugCreateJump.open(context.getApplicationContext(), nextValue, Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }));
    }
}
