package com.talratra.guang.adcore.ad.loader.config;

import java.io.Serializable;

/** Maps an app product id to its ad position id (fastjson bean). */
public class AdProdID2PosAdIDBean implements Serializable {
    public String productID;
    public String positionId;
}
