// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), not served by any registry: a plain
// replacement with only the members the project calls. ADSize: the size of a template ad, in dp.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
