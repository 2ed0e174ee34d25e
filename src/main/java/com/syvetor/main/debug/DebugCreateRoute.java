/*
 * Builds a debug-panel entry that takes an ARouter path, such as /group/name, navigates to it, and
 * reports whether a route was found.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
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
                            // A one-element array because the anonymous callback can only reach
                            // effectively final locals. onLost flips the entry to true.
                            final boolean[] lost = {false};
                            ARouter.getInstance().build(nextValue).navigation(context, new NavCallback() {
                                // Arrival needs no action, because success is the default result.
                                @Override
                                public void onArrival(Postcard postcard) {
                                }

                                @Override
                                public void onLost(Postcard postcard) {
                                    lost[0] = true;
                                }
                            });
                            // The flag is read as soon as navigation returns. It reflects onLost
                            // only when the callback ran during that call.
                            return !lost[0];
                        } catch (RuntimeException e) {
                            // Any exception thrown while building or navigating the path counts as
                            // a failure, so the panel does not crash.
                            return false;
                        }
                    }
                }));
    }
}
