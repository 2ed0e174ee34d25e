package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The preload config (fastjson bean): the queue size and the positions to load ahead. */
public class PreLoadBean implements Serializable {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList = new ArrayList<>();

    public static class AdConfigBean implements Serializable {
        public String adPosId;
        public String vAdPosId;
    }
}
