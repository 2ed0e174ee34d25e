/*
 * Restarts the app by starting its launcher activity in a fresh task and then killing the current
 * process.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

/**
 * 重启应用：以新任务打开启动页，然后结束当前进程。
 */
public final class ProcessPhoenix {

    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // When the package has no launch intent, nothing is started but the process is still
        // killed.
        if (intent != null) {
            // NEW_TASK is needed when context is not an activity, and CLEAR_TASK removes the old
            // task's screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        // The start request is already with the system, so the launcher activity comes up in a new
        // process after this one ends.
        Process.killProcess(Process.myPid());
    }
}
