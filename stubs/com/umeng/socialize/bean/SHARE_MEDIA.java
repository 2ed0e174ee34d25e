package com.umeng.socialize.bean;

/** Stand-in for Umeng share's platform enum (only the platform the project uses). */
public enum SHARE_MEDIA {
    WEIXIN
}
