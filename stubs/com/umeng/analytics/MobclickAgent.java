package com.umeng.analytics;

/** Stand-in for Umeng analytics' MobclickAgent: keeps the page collection mode; sends nothing. */
public class MobclickAgent {
    private static PageMode pageMode = PageMode.AUTO;

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
