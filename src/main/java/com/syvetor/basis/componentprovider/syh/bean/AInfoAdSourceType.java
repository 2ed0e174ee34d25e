package com.syvetor.basis.componentprovider.syh.bean;

/** The ad's type as the quiz module and the ad result see it (the same values as AdSourceType). */
public enum AInfoAdSourceType {
    OTHER, ERROR, FEED, REWARD_VIDEO, SPLASH, INTERACTION, BANNER, FULL_VIDEO, NOTIFICATION
}
