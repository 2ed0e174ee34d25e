/*
 * Collects read-only facts about the app and the device into a panel model of four title/value
 * items: the package, the version, the maker and model, and the Android release with its API
 * level. SdkInformationDisplay reuses buildDebugModel to show the same items in a dialog.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * 调试面板：应用与设备信息（只读）。
 */
public class InformationDisplay {

    public static DebugModel buildDebugModel(Activity activity) {
        // Starts empty, so the version item still appears, blank, when the package lookup fails.
        String version = "";
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // Gives, for example, "2.1 (210)": the version name, then the version code in
            // brackets.
            version = info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return DebugModel.newDebugModel(activity, "Information")
                .appendItem(item("package", activity.getPackageName()))
                .appendItem(item("version", version))
                .appendItem(item("device", Build.MANUFACTURER + " " + Build.MODEL))
                .appendItem(item("android", Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")"));
    }

    /**
     * Returns the same model as buildDebugModel and builds a fresh one on each call.
     */
    public static DebugModel getDebugModel(Activity activity) {
        return buildDebugModel(activity);
    }

    /**
     * Wraps one title and value in a panel item whose setting is an Info holding both.
     */
    static DebugModelItem<Info> item(String title, String value) {
        DebugModelItem<Info> item = new DebugModelItem<>();
        item.setIDebugModelItemSetting(new Info(title, value));
        return item;
    }

    /** 只读条目的设置。 */
    public static class Info implements IDebugModelItemSetting {
        private final String title;
        private final String value;

        public Info(String title, String value) {
            this.title = title;
            this.value = value;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getValue() {
            return value;
        }
    }
}
