package com.talratra.guang.adcore.ad.loader;

/**
 * The ad platforms the SDK knows, each with the adapter version it requires (targetCode; 0 = any) and
 * that version's name.
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, BAIDU, Sigmob, Vloveplay, MUSTANG, CSJMediation, TopOn, Bingomobi, OPPO, VIVO, TANX, ZJ;

    private final int targetCode;
    private final String targetName;

    AdVersion() {
        this.targetCode = 0;
        this.targetName = name();
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
