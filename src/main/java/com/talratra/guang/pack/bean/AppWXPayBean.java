package com.talratra.guang.pack.bean;

/** The WeChat pay order the purchase server answers (fastjson), turned into a PayReq by WeChatPayAuthManager. */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
