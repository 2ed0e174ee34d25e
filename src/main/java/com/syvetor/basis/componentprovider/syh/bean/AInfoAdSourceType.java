package com.syvetor.basis.componentprovider.syh.bean;

/** The kind of ad an AdResult2 describes, as the host app sees it. */
public enum AInfoAdSourceType {
    ERROR, OTHER, REWARD_VIDEO, FULL_VIDEO, FEED, INTERACTION, SPLASH, BANNER, NOTIFICATION
}
