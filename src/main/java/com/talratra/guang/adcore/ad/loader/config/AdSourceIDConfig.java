package com.talratra.guang.adcore.ad.loader.config;

import java.io.Serializable;

/** One ad network's app ids for this app (fastjson bean). */
public class AdSourceIDConfig implements Serializable {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

}
