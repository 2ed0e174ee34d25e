/*
 * Supplies the title and current value that a debug item reads each time it is displayed.
 */
package com.talratra.guang.debugtools.model;

/**
 * 调试项的设置（标题、取值及变更处理）；DebugModelItem 持有一个。
 */
public interface IDebugModelItemSetting {
    String getTitle();

    String getValue();
}
