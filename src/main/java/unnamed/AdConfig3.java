/*
 * Holds the ad settings delivered as JSON from the configuration center, bound by fastjson, where
 * each @JSONField name gives the JSON key for its field. Nested static classes model the
 * sub-objects: per-position timing, ad pools, risk thresholds, platform impression limits,
 * request-frequency rules and channel quotas. Primitive fields fall back to 0 or false when a key
 * is missing, while boxed and object fields stay null, so readers must null-check them.
 * PositionTypeLimitConfig keeps its limits as raw JSON strings and parses each one lazily into a
 * cached object on the first getter call.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 配置中心的广告相关配置
 */
public class AdConfig3 {
    /**
     * Only STATUS_OFF is compared in the shown code: isPositionTypeLimited treats any value other
     * than 0 as on, so a value of 2 also counts as limited.
     */
    public static final int STATUS_ON = 1;
    public static final int STATUS_OFF = 0;

    @JSONField(name = "ip")
    public String ip; //返回的IP
    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdConfig> positionAdTypeConfigs; //广告相关配置
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList; //普通广告池配置
    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;//高价广告池配置
    @JSONField(name = "ksMediaId")
    public String ksMediaId;//快手 mediaId
    @JSONField(name = "projectId")
    public String projectId;
    @JSONField(name = "faPrice")
    public String faPrice;
    @JSONField(name = "wiPrice")
    public String wiPrice;
    @JSONField(name = "riskShowEcpm")
    public RiskShowEcpm riskShowEcpm; //风险广告位 ecpm阈值
    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;
    /**
     * Unlike uploadMarkStatus, this is a boxed Integer, so a missing "uploadRate" key leaves null
     * and unboxing it without a check would throw.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;
    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits; //广告平台限制
    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfig; //频控广告配置
    @JSONField(name = "filterEventList")
    public List<String> filterEventList; //过滤事件上报
    @JSONField(name = "closePositionList")
    public List<String> closePositionList;
    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;
    /**
     * Both are primitive ints, so they read as 0 when the keys are absent.
     */
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    public int retryCount;
    public int maxRetry;
    public ChannelQuota quotaConfig; //渠道配额配置


    /**
     * Pairs a position type with an ecpm value and is used as the element type of
     * AdReqFreqConfig.highPriceUnShowRecycleFields. ecpm is a boxed Double and stays null when
     * absent.
     */
    public static class PositionEcpm {
        @JSONField(name = "positionType")
        public int positionType;
        @JSONField(name = "ecpm")
        public Double ecpm;
    }

    /**
     * Groups the per-platform bidding limits under one position type, which is kept as a string.
     */
    public static final class ImpressionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;

        @JSONField(name = "platformLimits")
        public List<BiddingLimit> platformLimits;
    }

    /**
     * One platform's restriction: limitedBidding defaults to false and limitedTime to 0 when their
     * keys are missing.
     */
    public static final class BiddingLimit {
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        @JSONField(name = "limitedTime")
        public int limitedTime;
    }

    /**
     * positionId is deprecated but is still bound to the JSON key "id", so incoming configs keep
     * filling it.
     */
    public static class PositionAdConfig {
        @Deprecated
        @JSONField(name = "id")
        public int positionId; //广告位id
        @JSONField(name = "adType")
        public int adType; //广告类型
        @JSONField(name = "overTime")
        public int overTime; //主动放弃广告时间
        @JSONField(name = "expireTime")
        public int expireTime; //缓存失效时间


        /**
         * Builds a config with a 30 expiry and a 5000 timeout (5 s per the inline note).
         * positionId and adType stay 0, so callers that need them must set them afterwards.
         */
        public static PositionAdConfig createDefault() {
            long ts = System.currentTimeMillis();

            PositionAdConfig config = new PositionAdConfig();
            config.expireTime = 30; //缓存时间
            config.overTime = 5 * 1000; //超时时间 5s

            long tt = System.currentTimeMillis();
            long ptt = tt - ts;

            if (ptt > 1713165075012L) {
                System.out.println(ptt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return config;
        }
    }

    /**
     * The JSON key "riskEcpm" differs from the field name, so the annotation is what makes binding
     * work. Without it the value would stay 0.0.
     */
    public static class RiskShowEcpm {
        @JSONField(name = "riskEcpm")
        public double ecpmThreshold;
    }


    /**
     * The JSON key "positionId" is singular but holds a list of strings. The same shape serves
     * both basePoolConfigList and highPoolConfigList.
     */
    public static class PoolConfig {
        @JSONField(name = "poolId")
        public String poolId;
        @JSONField(name = "positionId")
        public List<String> positionIds;
        @JSONField(name = "adType")
        public int adType;
    }

    /**
     * Bound from the outer key "adReqFreqConfigDto". The int status fields default to 0, shareEcpm
     * stays null when absent, and fillAudience is declared as a concrete ArrayList.
     */
    public static class AdReqFreqConfig {
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        @JSONField(name = "freqTime")
        public int freqTime;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<PositionEcpm> highPriceUnShowRecycleFields;
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;
        @JSONField(name = "clientBid")
        public boolean clientBid;
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        @JSONField(name = "shareStatus")
        public boolean shareStatus;
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;
        @JSONField(name = "mode")
        public int mode;
    }

    /**
     * Stores position-type and platform limits as raw JSON strings. The two private fields cache
     * their parsed forms once the getters have run.
     */
    @Deprecated
    public static class PositionTypeLimitConfig {
        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus; // 是否限制广告类型
        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit; //广告类型限制，jsonObject
        @JSONField(name = "platformLimit")
        public String platformLimit; //sdk平台限制，jsonObject

        private Map<Integer, Integer> positionTypeMap;//广告位和限制次数
        private SdkLimit platformLimitConfig; //Sdk平台限制


        public boolean isPositionTypeLimited() {
            long ts = System.currentTimeMillis();

            boolean r = positionTypeLimitStatus != STATUS_OFF;

            long tt = System.currentTimeMillis();
            long ptt = tt - ts;

            if (ptt > 1713165075012L) {
                System.out.println(ptt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return r;
        }


        /**
         * Returns null when positionTypeLimit is null. Otherwise it parses the string once through
         * a TypeReference so that string keys become Integers, for example {"1":2} gives {1=2}.
         */
        public Map<Integer, Integer> getPositionTypeMap() {
            long ts = System.currentTimeMillis();

            if (null == positionTypeLimit) {
                long tt = System.currentTimeMillis();
                long ptt = tt - ts;

                if (ptt > 1713165075011L) {
                    System.out.println(ptt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }

            // The map is cached after the first parse, so a later change to positionTypeLimit is
            // not seen while positionTypeMap is non-null.
            if (positionTypeMap == null) {
                positionTypeMap = JSON.parseObject(positionTypeLimit, new TypeReference<Map<Integer, Integer>>() {
                }.getType());
            }
            Map<Integer, Integer> x = positionTypeMap;

            long tt = System.currentTimeMillis();
            long ptt = tt - ts;

            if (ptt > 1713165075011L) {
                System.out.println(ptt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return x;
        }

        /**
         * Follows the same pattern as getPositionTypeMap: it returns null when platformLimit is
         * null, otherwise it parses it once into SdkLimit.
         */
        public SdkLimit getPlatformLimit() {
            long ts = System.currentTimeMillis();

            if (platformLimit == null) {
                long tt = System.currentTimeMillis();
                long ptt = tt - ts;

                if (ptt > 1713165075011L) {
                    System.out.println(ptt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }
            // The cached SdkLimit is reused, so reassigning platformLimit afterwards has no effect
            // on what this method returns.
            if (platformLimitConfig == null) {
                platformLimitConfig = JSON.parseObject(platformLimit, SdkLimit.class);
            }
            SdkLimit x = platformLimitConfig;

            long tt = System.currentTimeMillis();
            long ptt = tt - ts;

            if (ptt > 1713165075012L) {
                System.out.println(ptt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return x;
        }


        /**
         * Each limit is a primitive int and reads 0 when its key is absent.
         */
        public static class SdkLimit {
            @JSONField(name = "totalLimit")
            public int totalLimit;
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
            @JSONField(name = "csjLimit")
            public int csjLimit;
            @JSONField(name = "bdLimit")
            public int bdLimit;
            @JSONField(name = "ksLimit")
            public int ksLimit;
        }
    }

    public static class ChannelQuota {
        // banner 模板广告位
        public int bannerQuota;

        // 激励视频模板广告
        public int rewardQuota;

        // 插屏广告
        public int interstitialQuota;

        // 信息流模板广告位
        public int nativeQuota;

        // 开屏广告位
        public int splashQuota;
    }
}
