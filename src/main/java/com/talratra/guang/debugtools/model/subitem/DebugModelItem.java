/*
 * Wraps an optional setting and reads its title and value on each call, giving empty text when no
 * setting is present. The base submitValue refuses every value, so an item stays read-only unless
 * a subclass overrides it, as DebugModelItemEdit does.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * 调试组中的一个条目，标题与取值来自它的设置。
 */
public class DebugModelItem<T extends IDebugModelItemSetting> {
    private T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public T getIDebugModelItemSetting() {
        return setting;
    }

    public String getTitle() {
        // A missing setting gives an empty string rather than null, so views can show the result
        // directly.
        return setting == null ? "" : setting.getTitle();
    }

    public String getValue() {
        return setting == null ? "" : setting.getValue();
    }

    /** 用户提交了新值；返回是否已接受。只读条目不接受。 */
    public boolean submitValue(Context context, String value) {
        return false;
    }
}
