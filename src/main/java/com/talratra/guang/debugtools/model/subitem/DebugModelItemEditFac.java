/*
 * Builds editable debug items: create passes the setting to the inherited createItem, and the
 * newItem override supplies a DebugModelItemEdit as the instance. That item hands each submitted
 * text to the setting's onChangeValue. It stores the text as the shown value only when
 * onChangeValue returns true, so a rejected edit leaves the old value in place.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import unnamed.DebugItemFactory;

/**
 * 可编辑调试条目的工厂。
 */
public class DebugModelItemEditFac extends DebugItemFactory<DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit> {

    public static DebugModelItem create(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEditFac().createItem(setting);
    }

    @Override
    public DebugModelItem<DebugModelItemEdit.JumpTestISettingEdit> newItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEdit();
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.JumpTestISettingEdit> {

        @Override
        public boolean submitValue(Context context, String value) {
            JumpTestISettingEdit setting = getIDebugModelItemSetting();
            if (setting != null && setting.onChangeValue(context, value)) {
                // Assigned only after onChangeValue accepts the text; the field is
                // package-private, which lets this class set it directly.
                setting.value = value;
                return true;
            }
            return false;
        }

        /** 可编辑条目的设置：当前值、标题；onChangeValue 保存新值。 */
        public abstract static class JumpTestISettingEdit implements com.talratra.guang.debugtools.model.IDebugModelItemSetting {
            String value;
            private final String title;

            /**
             * hint and name are accepted but not kept; only value and title are stored.
             */
            public JumpTestISettingEdit(String value, String title, String hint, String name) {
                this.value = value;
                this.title = title;
            }

            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public String getValue() {
                return value;
            }

            /**
             * Returning true accepts nextValue and makes it the shown value; returning false keeps
             * the current one.
             */
            public abstract boolean onChangeValue(Context context, String nextValue);
        }
    }
}
