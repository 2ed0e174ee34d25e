// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), not served by any registry: a plain
// replacement with only the members the project calls. MultiProcessFlag.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    static volatile boolean multiProcess;

    public static void setMultiProcess(boolean multi) {
        multiProcess = multi;
    }
}
