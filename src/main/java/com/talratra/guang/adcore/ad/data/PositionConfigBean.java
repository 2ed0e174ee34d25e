/*
 * Carries one ad position's config as the server sends it: position-level ids, names, types,
 * limits and flags, plus two lists of PositionConfigItem, adConfig and bidConfigs. Each item
 * describes one ad source with its platform, ids, type codes and third-party eCPM. Every field is
 * a plain private value behind accessors, so fastjson fills the fields through the setters. A key
 * missing from the JSON leaves Java's default: null, 0 or false. Three helpers derive answers from
 * these raw values: bidding, automatic strategy, and empty. The rules for each sit beside the
 * fields they read.
 */
package com.talratra.guang.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/** One ad position's waterfall config from the server (fastjson bean): the position's fields and its configured items. */
public class PositionConfigBean implements Serializable {
    /**
     * The group vAdPosId through useLocalStgReason also appears in PositionConfigItem under the
     * same names. The two copies are set separately, and neither class copies one into the other.
     */
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private String cpAdPosId;
    private String adPosName;
    /**
     * Like every int field here, this reads 0 when the JSON leaves it out, so a sent 0 cannot be
     * told apart from a missing value.
     */
    private int adPositionType;
    private String adPositionTypeName;
    /**
     * Held as an int, as is bidEcpmLimit. Each item's price is a nullable Double that reaches a
     * number through getEcpmPrice.
     */
    private int ecpmLimit;
    private int muted;
    private String ip;
    /**
     * isAutoStrategy reads this field. A null or empty id means no automatic strategy, so a
     * missing field and "" give the same answer. Any non-empty text, even a single space, counts
     * as one.
     */
    private String autoStrategyId;
    private int autoStrategyType;
    /**
     * isBidStrategy reads this field, and only values above 0 mean bidding. The default 0 gives
     * false, 1 gives true, and -1 gives false.
     */
    private int bidStrategyType;
    /**
     * Boolean flags such as this one default to false, so a flag the server leaves out reads as
     * off.
     */
    private boolean usePresetCache;
    private String useLocalStgReason;
    /**
     * adConfig and bidConfigs hold the position's items. Either one is null when the JSON omits
     * it, and isEmpty treats that the same as an empty list. The collection fields are declared as
     * ArrayList and HashMap, which are serializable, so the whole bean can go through Java
     * serialization along with its contents.
     */
    private ArrayList<PositionConfigItem> adConfig;
    private ArrayList<PositionConfigItem> bidConfigs;
    private int showLimit;
    private boolean localCacheConfig;
    private boolean usePreStg;
    private boolean algStrategy;
    private String limitStg;
    private boolean configFromCache;
    private int intervalTime;
    private int fillAdTargetNum;
    private String adPoolId;
    private String adPoolName;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    /**
     * Maps string keys to Double values, and a value can be null. The map as a whole is null when
     * the server sends none.
     */
    private HashMap<String, Double> predictEcpmMap;
    private String predictId;
    private int bidEcpmLimit;

    public String getVAdPosId() { return vAdPosId; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public String getVadPosName() { return vadPosName; }
    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    public String getStgId() { return stgId; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public String getStgName() { return stgName; }
    public void setStgName(String stgName) { this.stgName = stgName; }
    public String getCrowdId() { return crowdId; }
    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    public String getModuleName() { return moduleName; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public String getCpAdPosId() { return cpAdPosId; }
    public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public int getAdPositionType() { return adPositionType; }
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    public int getEcpmLimit() { return ecpmLimit; }
    public void setEcpmLimit(int ecpmLimit) { this.ecpmLimit = ecpmLimit; }
    public int getMuted() { return muted; }
    public void setMuted(int muted) { this.muted = muted; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getAutoStrategyId() { return autoStrategyId; }
    public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
    public int getAutoStrategyType() { return autoStrategyType; }
    public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
    public int getBidStrategyType() { return bidStrategyType; }
    public void setBidStrategyType(int bidStrategyType) { this.bidStrategyType = bidStrategyType; }
    public boolean isUsePresetCache() { return usePresetCache; }
    public void setUsePresetCache(boolean usePresetCache) { this.usePresetCache = usePresetCache; }
    public String getUseLocalStgReason() { return useLocalStgReason; }
    public void setUseLocalStgReason(String useLocalStgReason) { this.useLocalStgReason = useLocalStgReason; }
    /**
     * Returns the stored list itself, not a copy. Adding to or removing from it changes this
     * bean's items.
     */
    public ArrayList<PositionConfigItem> getAdConfig() { return adConfig; }
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) { this.adConfig = adConfig; }
    /**
     * Also returns the stored list itself, so changes made through it land in the bean.
     */
    public ArrayList<PositionConfigItem> getBidConfigs() { return bidConfigs; }
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) { this.bidConfigs = bidConfigs; }
    public int getShowLimit() { return showLimit; }
    public void setShowLimit(int showLimit) { this.showLimit = showLimit; }
    public void setLocalCacheConfig(boolean localCacheConfig) { this.localCacheConfig = localCacheConfig; }
    public boolean isUsePreStg() { return usePreStg; }
    public void setUsePreStg(boolean usePreStg) { this.usePreStg = usePreStg; }
    public boolean isAlgStrategy() { return algStrategy; }
    public void setAlgStrategy(boolean algStrategy) { this.algStrategy = algStrategy; }
    public String getLimitStg() { return limitStg; }
    public void setLimitStg(String limitStg) { this.limitStg = limitStg; }
    public boolean isConfigFromCache() { return configFromCache; }
    public void setConfigFromCache(boolean configFromCache) { this.configFromCache = configFromCache; }
    public void setIntervalTime(int intervalTime) { this.intervalTime = intervalTime; }
    public int getFillAdTargetNum() { return fillAdTargetNum; }
    public void setFillAdTargetNum(int fillAdTargetNum) { this.fillAdTargetNum = fillAdTargetNum; }
    public String getAdPoolId() { return adPoolId; }
    public void setAdPoolId(String adPoolId) { this.adPoolId = adPoolId; }
    public String getAdPoolName() { return adPoolName; }
    public void setAdPoolName(String adPoolName) { this.adPoolName = adPoolName; }
    public boolean isEnableCache() { return enableCache; }
    public void setEnableCache(boolean enableCache) { this.enableCache = enableCache; }
    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) { this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool; }
    public boolean isCacheEmptyAutoPush() { return cacheEmptyAutoPush; }
    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) { this.cacheEmptyAutoPush = cacheEmptyAutoPush; }
    public boolean isCacheNotEmptyAutoBidding() { return cacheNotEmptyAutoBidding; }
    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) { this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding; }
    public void setLimitAdId(ArrayList<String> limitAdId) { this.limitAdId = limitAdId; }
    public void setLimitPlatform(ArrayList<String> limitPlatform) { this.limitPlatform = limitPlatform; }
    /**
     * Returns the stored map itself, so entries put into it are seen by every later reader of this
     * bean.
     */
    public HashMap<String, Double> getPredictEcpmMap() { return predictEcpmMap; }
    public void setPredictEcpmMap(HashMap<String, Double> predictEcpmMap) { this.predictEcpmMap = predictEcpmMap; }
    public String getPredictId() { return predictId; }
    public void setPredictId(String predictId) { this.predictId = predictId; }
    public int getBidEcpmLimit() { return bidEcpmLimit; }
    public void setBidEcpmLimit(int bidEcpmLimit) { this.bidEcpmLimit = bidEcpmLimit; }

    /** A bidding strategy position (real-time bid type set). */
    public boolean isBidStrategy() { return bidStrategyType > 0; }

    /** An automatic strategy applies when the server named one. */
    public boolean isAutoStrategy() { return autoStrategyId != null && autoStrategyId.length() > 0; }

    /**
     * Kept out of serialization, so fastjson writes no "empty" property from this is-method. The
     * position is empty only when both lists are null or have no items. For example, adConfig []
     * with bidConfigs null gives true, and one item in either list gives false. A list holding a
     * single null entry still counts as not empty.
     */
    @JSONField(serialize = false)
    public boolean isEmpty() { return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty()); }

    /**
     * One ad source within a position. It carries its own copy of the position-level fields, then
     * adds the source's product and position ids, adId and adPlatform, type and style codes,
     * maxShowCount, priorityS, weightL and thirdEcpm. Like the outer bean, it is Serializable, so
     * it travels inside the outer bean's lists.
     */
    public static class PositionConfigItem implements Serializable {
        private String vAdPosId;
        private String vadPosName;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private int adPositionType;
        private String adPositionTypeName;
        private int ecpmLimit;
        private int muted;
        private String ip;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;
        private boolean usePresetCache;
        private String useLocalStgReason;
        /**
         * adProductID and adPositionID end in upper-case ID, and their accessors keep that
         * spelling, unlike adId.
         */
        private String adProductID;
        private String adPositionID;
        /**
         * Reads 0 when absent, the same as every int count and code in this item.
         */
        private int maxShowCount;
        private String adId;
        private String adName;
        private String adPlatform;
        private int adStyle;
        private int adType;
        private String adTypeName;
        private int openShare;
        private int priorityS;
        private int property;
        private int revealEcpm;
        private int shakeStatus;
        /**
         * A boxed Double, so an eCPM missing from the JSON stays null here rather than becoming 0.
         */
        private Double thirdEcpm;
        private boolean useIcon;
        private int weightL;
        private String recordShowCountKey;

        public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
        public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
        public void setStgId(String stgId) { this.stgId = stgId; }
        public void setStgName(String stgName) { this.stgName = stgName; }
        public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
        public void setModuleId(String moduleId) { this.moduleId = moduleId; }
        public void setModuleName(String moduleName) { this.moduleName = moduleName; }
        public String getCpAdPosId() { return cpAdPosId; }
        public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
        public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
        public int getAdPositionType() { return adPositionType; }
        public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
        public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
        public void setEcpmLimit(int ecpmLimit) { this.ecpmLimit = ecpmLimit; }
        public int getMuted() { return muted; }
        public void setMuted(int muted) { this.muted = muted; }
        public String getIp() { return ip; }
        public void setIp(String ip) { this.ip = ip; }
        public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
        public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
        public void setBidStrategyType(int bidStrategyType) { this.bidStrategyType = bidStrategyType; }
        public void setUsePresetCache(boolean usePresetCache) { this.usePresetCache = usePresetCache; }
        public void setUseLocalStgReason(String useLocalStgReason) { this.useLocalStgReason = useLocalStgReason; }
        public void setAdProductID(String adProductID) { this.adProductID = adProductID; }
        public String getAdPositionID() { return adPositionID; }
        public void setAdPositionID(String adPositionID) { this.adPositionID = adPositionID; }
        public int getMaxShowCount() { return maxShowCount; }
        public void setMaxShowCount(int maxShowCount) { this.maxShowCount = maxShowCount; }
        public String getAdId() { return adId; }
        public void setAdId(String adId) { this.adId = adId; }
        public void setAdName(String adName) { this.adName = adName; }
        public String getAdPlatform() { return adPlatform; }
        public void setAdPlatform(String adPlatform) { this.adPlatform = adPlatform; }
        public int getAdStyle() { return adStyle; }
        public void setAdStyle(int adStyle) { this.adStyle = adStyle; }
        /**
         * adType is an int code and adTypeName the text beside it. They default independently to 0
         * and null.
         */
        public int getAdType() { return adType; }
        public void setAdType(int adType) { this.adType = adType; }
        public String getAdTypeName() { return adTypeName; }
        public void setAdTypeName(String adTypeName) { this.adTypeName = adTypeName; }
        public void setOpenShare(int openShare) { this.openShare = openShare; }
        /**
         * priorityS and weightL are plain ints that read 0 when absent.
         */
        public int getPriorityS() { return priorityS; }
        public void setPriorityS(int priorityS) { this.priorityS = priorityS; }
        public void setProperty(int property) { this.property = property; }
        public void setRevealEcpm(int revealEcpm) { this.revealEcpm = revealEcpm; }
        public void setShakeStatus(int shakeStatus) { this.shakeStatus = shakeStatus; }
        /**
         * Returns the raw value, which may be null. Unboxing it straight into a double throws
         * NullPointerException, while getEcpmPrice below gives the null-safe number. For example,
         * null becomes 0, 0.0 stays 0, and 12.5 stays 12.5, so an item with no eCPM ranks level
         * with one sent as 0.
         */
        public Double getThirdEcpm() { return thirdEcpm; }
        public void setThirdEcpm(Double thirdEcpm) { this.thirdEcpm = thirdEcpm; }
        public boolean isUseIcon() { return useIcon; }
        public void setUseIcon(boolean useIcon) { this.useIcon = useIcon; }
        public int getWeightL() { return weightL; }
        public void setWeightL(int weightL) { this.weightL = weightL; }
        /**
         * The key is a plain string, null when the server sends none.
         */
        public String getRecordShowCountKey() { return recordShowCountKey; }
        public void setRecordShowCountKey(String recordShowCountKey) { this.recordShowCountKey = recordShowCountKey; }

        /** The eCPM this item is ranked by (the third-party eCPM, 0 when none). */
        @JSONField(serialize = false)
        public double getEcpmPrice() { return thirdEcpm == null ? 0 : thirdEcpm; }
    }
}
