package com.talratra.guang.pack.bean;

/** One entry of the privacy category list in the assets (PrivacyCategoryCache, fastjson). */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
