/*
 * Holds the display name of one entry in an expand list.
 */
package com.talratra.guang.debugtools.model.subitem;

/**
 * 展开列表（ExpandItemDialog）中的一项。
 */
public class ExpandItem {
    public final String name;

    public ExpandItem(String name) {
        this.name = name;
    }
}
