/*
 * Converts protobuf config responses into plain config objects. buildPositionConfig turns one
 * AdConfigResp into a PositionConfigBean, and buildAppConfig turns a GlobalConfigBeanPb.Resp into
 * an AdConfig3. Both hand nested messages and repeated fields to private builders, and each
 * builder returns null for a null input and otherwise a newly built object or ArrayList. All
 * methods are static and hold no shared state, so they can be called in any order and from any
 * thread.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 将下发的protobuf对象文件转换成正常的数据结构
 *
 */
public class AdConfigConverter {

    /**
     * Copies the five integer parallel counts one to one into the five ChannelQuota fields, in the
     * order shown. Returns null only when the message itself is null.
     */
    private static AdConfig3.ChannelQuota buildWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel waterfallParallel) {
        long startTime = System.currentTimeMillis();
        if (waterfallParallel == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074831L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3.ChannelQuota quotaConfig = new AdConfig3.ChannelQuota();
        quotaConfig.splashQuota = waterfallParallel.getCsjParallelNum();
        quotaConfig.interstitialQuota = waterfallParallel.getGdtParallelNum();
        quotaConfig.bannerQuota = waterfallParallel.getBaiduParallelNum();
        quotaConfig.nativeQuota = waterfallParallel.getKsParallelNum();
        quotaConfig.rewardQuota = waterfallParallel.getElsePlatformParallelNum();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return quotaConfig;
    }


    /**
     * Converts one rule message into a PositionConfigItem. String fields are set only when
     * non-empty, and adStyle only when non-zero, so the item's own defaults survive for those
     * values. Every other field is copied as is, even when it is zero or false.
     */
    private static PositionConfigBean.PositionConfigItem buildAdRuleItem(AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig) {
        long startTime = System.currentTimeMillis();
        if (adRuleConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074831L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // TextUtils.isEmpty is true for both null and a zero-length string, so an empty string in
        // the message never overwrites the item's default.
        if (!TextUtils.isEmpty(adRuleConfig.getAdId())) {
            item.setAdId(adRuleConfig.getAdId());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdName())) {
            item.setAdName(adRuleConfig.getAdName());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdPlatform())) {
            item.setAdPlatform(adRuleConfig.getAdPlatform());
        }
        // A style of zero counts as unset. For example, 0 leaves whatever PositionConfigItem
        // initialises, while 3 is copied.
        if (adRuleConfig.getAdStyle() != 0) {
            item.setAdStyle(adRuleConfig.getAdStyle());
        }
        item.setAdType(adRuleConfig.getAdType());
        if (!TextUtils.isEmpty(adRuleConfig.getAdTypeName())) {
            item.setAdTypeName(adRuleConfig.getAdTypeName());
        }
        item.setOpenShare(adRuleConfig.getOpenShare());
        // The names differ across the two sides: outSort goes to setPriorityS here and inSort goes
        // to setWeightL below. Check this pairing whenever a field is added or renamed.
        item.setPriorityS(adRuleConfig.getOutSort());
        item.setProperty(adRuleConfig.getProperty());
        item.setRevealEcpm(adRuleConfig.getRevealEcpm());
        item.setShakeStatus(adRuleConfig.getShakeStatus());
        item.setThirdEcpm(adRuleConfig.getEcpm());
        item.setUseIcon(adRuleConfig.getUseIcon());
        item.setWeightL(adRuleConfig.getInSort());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return item;

    }

    /**
     * Builds a PositionConfigBean from one position response and returns null for a null response.
     * Repeated fields are converted or copied only when they have at least one element. An empty
     * list in the response therefore leaves the bean's own default in place instead of setting an
     * empty list.
     */
    public static PositionConfigBean buildPositionConfig(AdConfigProto.AdConfigResp adConfigResp) {
        long startTime = System.currentTimeMillis();
        if (adConfigResp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074831L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean positionConfig = new PositionConfigBean();
        // The size check skips empty lists, and the null check guards the getter before size is
        // called.
        if (adConfigResp.getConfigsList() != null && adConfigResp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> result = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : adConfigResp.getConfigsList()) {
                // Items keep the response order. buildAdRuleItem returns null only for a null
                // element, so a null element would become a null entry in the result.
                result.add(buildAdRuleItem(adRuleConfig));
            }
            positionConfig.setAdConfig(result);
        }
        positionConfig.setAdPositionType(adConfigResp.getAdPositionType());
        if (!TextUtils.isEmpty(adConfigResp.getAdPositionTypeName())) {
            positionConfig.setAdPositionTypeName(adConfigResp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(adConfigResp.getAdPosName())) {
            positionConfig.setAdPosName(adConfigResp.getAdPosName());
        }

        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfig.setCrowdId(adConfigResp.getCrowdId());
        }
        // Bid configs use the same per-item conversion as configs, but are stored in a separate
        // list through setBidConfigs.
        if (adConfigResp.getBidConfigsList() != null && adConfigResp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> result = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : adConfigResp.getBidConfigsList()) {
                result.add(buildAdRuleItem(adRuleConfig));
            }
            positionConfig.setBidConfigs(result);
        }

        // The names differ here: cacheAfterShow feeds cacheEmptyAutoPush, and on the next step
        // priceRatioStatus feeds cacheNotEmptyAutoBidding.
        positionConfig.setCacheEmptyAutoPush(adConfigResp.getCacheAfterShow());

        positionConfig.setCacheNotEmptyAutoBidding(adConfigResp.getPriceRatioStatus());

        if (!TextUtils.isEmpty(adConfigResp.getCpAdPosId())) {
            positionConfig.setCpAdPosId(adConfigResp.getCpAdPosId());
        }

        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfig.setCrowdId(adConfigResp.getCrowdId());
        }

        positionConfig.setEnableCache(adConfigResp.getSupportCacheStatus());
        positionConfig.setEnableCacheHighEcpmAdPool(adConfigResp.getHighStatus());
        positionConfig.setIntervalTime(adConfigResp.getIntervalTime());

        // The bean is given its own ArrayList built from the message's list, not the getter's list
        // itself.
        if (adConfigResp.getLimitAdIdList() != null && adConfigResp.getLimitAdIdList().size() > 0) {
            positionConfig.setLimitAdId(new ArrayList<>(adConfigResp.getLimitAdIdList()));
        }

        if (adConfigResp.getLimitPlatformList() != null && adConfigResp.getLimitPlatformList().size() > 0) {
            positionConfig.setLimitPlatform(new ArrayList<>(adConfigResp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getLimitStg())) {
            positionConfig.setLimitStg(adConfigResp.getLimitStg());
        }

        // A numeric module id of zero counts as unset. Any other value is stored as its decimal
        // string, so 42 becomes "42".
        if (adConfigResp.getModuleId() != 0) {
            positionConfig.setModuleId(String.valueOf(adConfigResp.getModuleId()));
        }

        if (!TextUtils.isEmpty(adConfigResp.getModuleName())) {
            positionConfig.setModuleName(adConfigResp.getModuleName());
        }

        positionConfig.setMuted(adConfigResp.getMuted());

        if (!TextUtils.isEmpty(adConfigResp.getStgId())) {
            positionConfig.setStgId(adConfigResp.getStgId());
        }

        if (!TextUtils.isEmpty(adConfigResp.getStgName())) {
            positionConfig.setStgName(adConfigResp.getStgName());
        }

        positionConfig.setUsePreStg(adConfigResp.getUsePreStg());

        // The vr id and name are stored through setVAdPosId and setVadPosName, which differ in
        // letter case from each other.
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosId())) {
            positionConfig.setVAdPosId(adConfigResp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosName())) {
            positionConfig.setVadPosName(adConfigResp.getVrAdPosName());
        }

        positionConfig.setAlgStrategy(adConfigResp.getAlgStrategy());

        // The map is copied into a new HashMap only when its entry count is above zero. Otherwise
        // the bean's own default is kept.
        if (adConfigResp.getPredictEcpmMapMap() != null && adConfigResp.getPredictEcpmMapCount() > 0) {
            positionConfig.setPredictEcpmMap(new HashMap<>(adConfigResp.getPredictEcpmMapMap()));
        }
        positionConfig.setPredictId(adConfigResp.getPredictId());

        // The target count is clamped to at least 1. A response value of 0 or -2 gives 1, and 5
        // stays 5.
        positionConfig.setFillAdTargetNum(Math.max(1, adConfigResp.getFillAdTargetNum()));

        // The names differ for the next three values: bidShowTargetEcpm goes to bidEcpmLimit,
        // strategyAudienceType goes to autoStrategyType, and realTimeBidType goes to
        // bidStrategyType.
        positionConfig.setBidEcpmLimit(adConfigResp.getBidShowTargetEcpm());

        positionConfig.setAutoStrategyType(adConfigResp.getStrategyAudienceType());

        positionConfig.setAutoStrategyId(adConfigResp.getAutoStrategyId());

        positionConfig.setIp(adConfigResp.getIp());

        positionConfig.setBidStrategyType(adConfigResp.getRealTimeBidType());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfig;
    }

    /**
     * Builds one ImpressionLimit per input entry, in input order. Each one keeps its position type
     * and converts its nested platform limits. An empty input gives an empty list, and a null
     * input gives null.
     */
    private static List<AdConfig3.ImpressionLimit> buildImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> originLimits) {
        long startTime = System.currentTimeMillis();
        if (originLimits == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074831L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<AdConfig3.ImpressionLimit> impressionLimits = new ArrayList<>();

        for (GlobalConfigBeanPb.ImpressionLimitVO originLimit : originLimits) {
            AdConfig3.ImpressionLimit impressionLimit = new AdConfig3.ImpressionLimit();
            impressionLimit.adPositionType = originLimit.getAdPositionType();
            // buildPlatformLimits converts the nested limits one to one, keeping their order.
            impressionLimit.platformLimits = buildPlatformLimits(originLimit.getPlatformLimitsList());
            impressionLimits.add(impressionLimit);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return impressionLimits;
    }

    /**
     * Wraps the single risk ecpm value in a RiskShowEcpm as ecpmThreshold. Null in gives null out.
     */
    private static AdConfig3.RiskShowEcpm buildRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowVo) {
        long startTime = System.currentTimeMillis();
        if (riskShowVo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074831L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3.RiskShowEcpm riskShowEcpm = new AdConfig3.RiskShowEcpm();
        riskShowEcpm.ecpmThreshold = riskShowVo.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return riskShowEcpm;
    }

    /**
     * Builds the app-wide AdConfig3. Scalar values are copied directly, and nested messages go
     * through the private builders. Returns null only for a null response. A NumberFormatException
     * raised inside buildPositionAdTypeConfigs propagates out of this method as a
     * RuntimeException, and no config is returned.
     */
    public static AdConfig3 buildAppConfig(GlobalConfigBeanPb.Resp adProtoResp) {
        long startTime = System.currentTimeMillis();
        if (adProtoResp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074831L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdConfig3 adConfig3 = new AdConfig3();
        adConfig3.appSourceConfig = adProtoResp.getAppSourceConfig();
        adConfig3.isUserMustang = adProtoResp.getUserMustang();

        adConfig3.projectId = adProtoResp.getProjectId();
        // Both prices are stored as strings through String.valueOf, not as numbers.
        adConfig3.wiPrice = String.valueOf(adProtoResp.getWiPrice());
        adConfig3.faPrice = String.valueOf(adProtoResp.getFaPrice());
        adConfig3.uploadRate = adProtoResp.getUploadRate();
        // These three lists are assigned exactly as the getters return them, without being wrapped
        // in a new ArrayList.
        adConfig3.uploadMissPosition = adProtoResp.getUploadMissPositionList();
        adConfig3.closePositionList = adProtoResp.getClosePositionListList();
        adConfig3.filterEventList = adProtoResp.getFilterEventListList();
        adConfig3.bidCacheTime = adProtoResp.getBidCacheTime();
        adConfig3.positionAdTypeConfigs = buildPositionAdTypeConfigs(adProtoResp.getPositionAdTypeConfigsList());
        adConfig3.impressionLimits = buildImpressionLimits(adProtoResp.getImpressionLimitsList());
        adConfig3.adReqFreqConfig = buildAdReqFreqConfig(adProtoResp.getAdReqFreqConfigDto());
        // The base and high pool lists go through the same builder but are stored in separate
        // fields.
        adConfig3.basePoolConfigList = buildPoolConfigs(adProtoResp.getBasePoolConfigListList());
        adConfig3.highPoolConfigList = buildPoolConfigs(adProtoResp.getHighPoolConfigListList());
        adConfig3.ip = adProtoResp.getIp();
        adConfig3.ksMediaId = adProtoResp.getKsMediaId();
        adConfig3.riskShowEcpm = buildRiskShow(adProtoResp.getRiskShowEcpm());
        // waterfallDropNum is stored as retryCount, and the parallel counts become quotaConfig.
        adConfig3.retryCount = adProtoResp.getWaterfallDropNum();
        adConfig3.quotaConfig = buildWaterfallParallel(adProtoResp.getWaterfallParallelNum());

        adConfig3.bidCacheLimit = adProtoResp.getBidCacheLimit();
        // presetStrategyTimeout is stored in maxRetry.
        adConfig3.maxRetry = adProtoResp.getPresetStrategyTimeout();
        adConfig3.retryCount = adProtoResp.getWaterfallDropNum();
        adConfig3.quotaConfig = buildWaterfallParallel(adProtoResp.getWaterfallParallelNum());

        // In debug builds, the finished config is serialized with fastjson and logged through
        // LogUtil.debugSegmented on a background task. The task may run after this method returns,
        // so the log shows the object as it is when the task runs.
        if (AppBootstrap.isDebug()) {
            RunnableExecutor.runInBackground(() -> {
                long logStartTime = System.currentTimeMillis();
                LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + JSON.toJSONString(adConfig3));
                long logElapsed = System.currentTimeMillis() - logStartTime;
                if (logElapsed > 1713165074831L) {
                    System.out.println(logElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig3;
    }

    /**
     * Copies the request-frequency settings field by field into a new AdReqFreqConfig, and returns
     * null for a null input.
     */
    private static AdConfig3.AdReqFreqConfig buildAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfig) {
        long startTime = System.currentTimeMillis();
        if (adReqFreqConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074831L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdConfig3.AdReqFreqConfig freqConfig = new AdConfig3.AdReqFreqConfig();
        freqConfig.fillSkipRate = adReqFreqConfig.getFillSkipRate();
        // fillAudience is always replaced with a new ArrayList, even when the source list is
        // empty.
        freqConfig.fillAudience = new ArrayList<>(adReqFreqConfig.getFillAudienceList());
        freqConfig.freqTime = adReqFreqConfig.getFreqTime();
        freqConfig.freqAdIdCeil = adReqFreqConfig.getFreqAdIdCeil();
        freqConfig.shareEcpm = adReqFreqConfig.getShareEcpm();
        freqConfig.shareStatus = adReqFreqConfig.getShareStatus();
        freqConfig.mergeStatus = adReqFreqConfig.getMergeStatus();
        freqConfig.firstUnshowRecycleStatus = adReqFreqConfig.getFirstUnshowRecycleStatus();
        // Nested recycle entries are converted one to one by buildHighPriceRecycleFields.
        freqConfig.highPriceUnShowRecycleFields = buildHighPriceRecycleFields(adReqFreqConfig.getHighPriceUnShowRecycleFieldsList());
        freqConfig.highPriceCacheTime = adReqFreqConfig.getHighPriceCacheTime();
        freqConfig.highPriceBackendNotify = adReqFreqConfig.getHighPriceBackendNotify();
        freqConfig.highPriceUnshowRecycleStatus = adReqFreqConfig.getHighPriceUnshowRecycleStatus();
        freqConfig.bidCacheStatus = adReqFreqConfig.getBidCacheStatus();
        // Unlike fillAudience, this list is set only when it has entries. When the count is 0, the
        // field keeps the default from AdConfig3.AdReqFreqConfig.
        if (adReqFreqConfig.getUnusedSharePoolPositionListCount() > 0) {
            freqConfig.unusedSharePoolPositionList = new ArrayList<>(adReqFreqConfig.getUnusedSharePoolPositionListList());
        }
        freqConfig.clientBid = adReqFreqConfig.getClientBid();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return freqConfig;
    }

    /**
     * Builds one PositionAdConfig per entry, in input order. Each one starts from createDefault,
     * gets adType parsed from its string form, and has its two times overridden only by positive
     * values.
     */
    private static List<AdConfig3.PositionAdConfig> buildPositionAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> originConfig) {
        long startTime = System.currentTimeMillis();
        if (originConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074831L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<AdConfig3.PositionAdConfig> convertValue = new ArrayList<>();

        for (GlobalConfigBeanPb.PositionAdTypeConfig positionAdTypeConfig : originConfig) {
            // Starting from createDefault means expireTime and overTime already hold defaults when
            // the source leaves them at zero.
            AdConfig3.PositionAdConfig config = AdConfig3.PositionAdConfig.createDefault();
            try {
                // adType arrives as a string and must parse as a decimal int: "3" gives 3. An
                // empty string or "abc" throws NumberFormatException, which is rethrown as
                // RuntimeException and stops the whole list conversion.
                config.adType = Integer.parseInt(positionAdTypeConfig.getAdType());
            } catch (NumberFormatException e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165074831L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw new RuntimeException(e);
            }
            // A zero or negative value keeps the default. For example, expireTime 0 leaves the
            // createDefault value, and 3000 replaces it.
            if (positionAdTypeConfig.getExpireTime() > 0) {
                config.expireTime = positionAdTypeConfig.getExpireTime();
            }
            if (positionAdTypeConfig.getOverTime() > 0) {
                config.overTime = positionAdTypeConfig.getOverTime();
            }

            convertValue.add(config);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return convertValue;
    }

    /**
     * Turns each recycle entry into a PositionEcpm that pairs an ecpm with a position type, in
     * input order. Null input gives null, and empty input gives an empty list.
     */
    private static List<AdConfig3.PositionEcpm> buildHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> originFields) {
        long startTime = System.currentTimeMillis();
        if (originFields == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074831L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<AdConfig3.PositionEcpm> converFields = new ArrayList<>();

        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField unShowRecycleField : originFields) {
            AdConfig3.PositionEcpm recycleField = new AdConfig3.PositionEcpm();
            recycleField.ecpm = unShowRecycleField.getEcpm();
            recycleField.positionType = unShowRecycleField.getPositionType();
            converFields.add(recycleField);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return converFields;
    }

    /**
     * Turns each platform limit entry into a BiddingLimit by copying its bidding flag, platform
     * and time one to one, in input order. Null input gives null.
     */
    private static List<AdConfig3.BiddingLimit> buildPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> originLimits) {
        long startTime = System.currentTimeMillis();
        if (originLimits == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074831L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<AdConfig3.BiddingLimit> limits = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO originLimit : originLimits) {
            AdConfig3.BiddingLimit limit = new AdConfig3.BiddingLimit();
            limit.limitedBidding = originLimit.getLimitedBidding();
            limit.limitedPlatform = originLimit.getLimitedPlatform();
            limit.limitedTime = originLimit.getLimitedTime();
            limits.add(limit);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limits;
    }

    /**
     * Turns each pool entry into a PoolConfig with its ad type, pool id and position ids. Null
     * input gives null.
     */
    private static List<AdConfig3.PoolConfig> buildPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> originConfigs) {
        long startTime = System.currentTimeMillis();
        if (originConfigs == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074831L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<AdConfig3.PoolConfig> poolConfigs = new ArrayList<>();

        for (GlobalConfigBeanPb.PoolConfig poolConfig : originConfigs) {
            AdConfig3.PoolConfig config = new AdConfig3.PoolConfig();
            config.adType = poolConfig.getAdType();
            config.poolId = poolConfig.getPoolId();
            // The position id list is assigned directly from the getter, not copied into a new
            // list.
            config.positionIds = poolConfig.getPositionIdList();

            poolConfigs.add(config);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return poolConfigs;
    }
}
