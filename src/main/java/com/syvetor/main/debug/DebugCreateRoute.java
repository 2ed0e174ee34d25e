package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * 调试面板：输入 ARouter 路径并跳转。
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Route").appendItem(DebugModelItemEditFac.create(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", "path", "/group/name", "route") {
                    @Override
                    public boolean onChangeValue(Context context, String nextValue) {
                        try {
                            return ARouter.getInstance().build(nextValue).navigation(context) != null;
                        } catch (RuntimeException e) {
                            return false;
                        }
                    }
                }));
    }
}
