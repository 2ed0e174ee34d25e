package com.syvetor.basis.crashreport;

/**
 * 崩溃后如何告知用户：SILENT 不提示，TOAST 提示后继续，NOTIFICATION 记录后重启应用。
 */
public enum ReportingInteractionMode {
    SILENT, TOAST, NOTIFICATION
}
