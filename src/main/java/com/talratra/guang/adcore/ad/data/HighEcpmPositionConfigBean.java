package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/** The server's high-eCPM and bottom ad-pool configs (fastjson bean): each pool is a position config of its own. */
public class HighEcpmPositionConfigBean implements Serializable {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One high-eCPM pool: a position config plus how many ads to keep cached and how often to refill. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int stepCount;
        public int minDuration;
        public int maxDuration;
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    /** A pool the server could not configure; errorMsg tells why. */
    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        public String errorMsg;
    }
}
