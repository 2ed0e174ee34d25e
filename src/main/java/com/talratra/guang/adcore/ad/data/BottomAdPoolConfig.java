/*
 * Holds the fallback ad pools in two lists, the pools configured and the pools reported in error.
 * Each pool is a full PositionConfigBean with one extra field.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/** The bottom (fallback) ad pools: the configured pools and the ones the server reported in error. */
public class BottomAdPoolConfig implements Serializable {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    /**
     * Leaves both lists null, so readers must allow for a missing list.
     */
    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public static class BottomAdPoolConfigItem extends PositionConfigBean {
    }

    /**
     * SuccessPositionConfigItem adds minCacheAdCount, and ErrorPositionConfigItem adds errorMsg.
     * Both keep every position field through BottomAdPoolConfigItem.
     */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        public String errorMsg;
    }
}
