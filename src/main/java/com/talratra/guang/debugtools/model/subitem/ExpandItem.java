package com.talratra.guang.debugtools.model.subitem;

/** One entry of a debug panel's expandable list (ExpandItemDialog). */
public class ExpandItem {
}
