package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告位存储信息
 */
public class BookRecord extends AdInfoHolder {
    public static final int CODE_ONE = 1;
    public static final int CODE_FOUR = 4;
    public static final int TYPE_ONE = 1;
    public static final int MODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int SOURCE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int CODE_ZERO = 0;
    public static final int TYPE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final int TYPE_FOUR = 4;
    public static final int SOURCE_TWO = 2;
    public static final int LEVEL_ONE = 1;
    public static final int MODE_FOUR = 4;
    public static final int LEVEL_TWO = 2;
    public static final int TYPE_ZERO = 0;
    public static final int CODE_NONE = -1;
    public static final int SOURCE_FOUR = 4;
    public static final int SOURCE_THREE = 3;
    public static final int MODE_ZERO = 0;
    public static final String CP_AD_POS_ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AD_POS_NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AD_POS_NAME_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AD_POS_TYPE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AD_POS_TYPE_NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VAD_POS_NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STG_ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STG_NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CROWD_ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String V_AD_POS_ID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String V_AD_POS_NAME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String HEADER_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_SUFFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String sessionId;
    private String adSourceId;
    private int priority;
    private String adSourceName;
    private Long requestTime;
    private int sourceId;
    private boolean clicked;
    private String requestId;
    private List<String> imageUrls;
    private Double bidPrice;
    private String adPosName;
    private int weight;
    private JSONObject payload;
    private String placementId;
    private long loadStartTime;
    private int adCount;
    private String adType;
    private String predictEcpmString;
    private String adTypeName;
    private String sdkVersion;
    private String sceneId;
    private Boolean success;
    private boolean shown;
    private int loadStatus;
    private String sceneName;
    private String pageName;
    private String ecpm;
    private String activityName;
    private String traceId;
    private String bidToken;
    private String remark;
    private List<String> tagList;
    private long showTime;
    private String loadMode;
    private String moduleId;
    private String adPosTypeName;
    private String errorMessage;
    private boolean closed;
    private int showStatus;
    private String failReason;
    private String stgId;
    private String groupId;
    private double ecpmValue;
    private String groupName;
    private String priorityTag;
    private int sourceIndex;
    private double ecpmOffset;
    private String useLocalStgReason;
    private boolean bidding;
    private String unitId;
    private String unitName;
    private int requestCount;
    private long clickTime;
    private String mediationName;
    private String crowdKey;
    private String abTestId;
    private String abTestGroup;
    private boolean localFlag;
    private long closeTime;
    private String stgPosTag;
    //策略类型
    private int autoStrategyType;
    private int timeout;
    private String userTag;
    private double bidFloor;
    private String cacheSource;
    private String extraParams;
    private int layer;
    private int concurrency;
    private long ecpmTimestamp;
    private String bidType;
    private String stgName;
    private String currency;
    private int retryCount;
    private String adStyleName;
    private boolean cached;
    private String ecpmLevel;
    private String priceLevel;
    private int sourceType;
    private Boolean preloaded;
    private String predictId;
    private int bidMode;
    private Double floorPrice;
    private Boolean timedOut;
    private String adLabel;
    private long expireTime;
    private int cacheCount;
    private boolean configFromCache;
    private String adPosId;
    private int showCount;
    private long uptimeStartMillis;
    private String cacheKey;
    private String moduleName;
    private String adDesc;
    private String iconUrl;
    @Deprecated
    private String legacyId;
    private String imageUrl;
    private double biddingPrice;
    private String crowdId;
    private long cacheTime = -1L;
    private double realEcpm = -1.0;
    private double ecpmFloorRatio = -1.0;
    private double predictPrice = -1.0;
    private double secondPrice = -1.0;
    private int failCount = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int rankIndex = -1;
    private int lastRank = -1;
    private Boolean moduleFlag = null;
    private boolean betaEnabled = AdPositionManager.isGlobalSwitchOn();

    public static BookRecord fromConfigBean(PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        BookRecord adInfo = new BookRecord();
        adInfo.setAdId(positionConfigBean.getCpAdPosId());
        adInfo.setAdTitle(positionConfigBean.getVAdPosId());
        adInfo.setAdContent(positionConfigBean.getVadPosName());
        adInfo.setAdPlatform(positionConfigBean.getAdPosName());
        adInfo.setAdStyle(positionConfigBean.getAdPositionType());
        adInfo.setAdImageUrl(positionConfigBean.getAdPositionTypeName());
        adInfo.setQueryHintTitle(positionConfigBean.getStgId());
        adInfo.setTitle(positionConfigBean.getStgName());
        adInfo.setDescription(positionConfigBean.getCrowdId());
        adInfo.setBannerUrl(positionConfigBean.getModuleId());
        adInfo.setModuleName(positionConfigBean.getModuleName());
        adInfo.setMaxSize(positionConfigBean.getEcpmLimit());
        adInfo.setRetryCount4(positionConfigBean.getShowLimit());
        adInfo.setActive(positionConfigBean.isConfigFromCache());
        adInfo.setFlagActive(positionConfigBean.isUsePresetCache());
        adInfo.setTheme(positionConfigBean.getUseLocalStgReason());
        adInfo.setPaused(positionConfigBean.isAlgStrategy());
        adInfo.setPredictEcpmMap(positionConfigBean.getPredictEcpmMap());
        adInfo.setCacheKey(positionConfigBean.getPredictId());
        adInfo.setLevel3(positionConfigBean.getAutoStrategyType());
        adInfo.setGeneration(positionConfigBean.getAutoStrategyType());
        // elapsed-time trace, printed only past the threshold
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    public void setAdPosId(String adPosId) {
        long start = System.currentTimeMillis();
        this.adPosId = adPosId;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setModuleName(String moduleName) {
        long start = System.currentTimeMillis();
        this.moduleName = moduleName;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSourceType(int sourceType) {
        long start = System.currentTimeMillis();
        this.sourceType = sourceType;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getEcpmFloorRatio() {
        long start = System.currentTimeMillis();
        double ecpmFloorRatio = this.ecpmFloorRatio;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmFloorRatio;
    }

    public void setLoadStartTime(long loadStartTime) {
        long start = System.currentTimeMillis();
        this.loadStartTime = loadStartTime;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLastLevel() {
        long start = System.currentTimeMillis();
        int autoStrategyType = this.autoStrategyType;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoStrategyType;
    }

    public void setEcpmOffset(double ecpmOffset) {
        long start = System.currentTimeMillis();
        this.ecpmOffset = ecpmOffset;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getEcpmTimestamp() {
        long start = System.currentTimeMillis();
        long ecpmTimestamp = this.ecpmTimestamp;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmTimestamp;
    }

    public void setEcpmFloorRatio(double ecpmFloorRatio) {
        long start = System.currentTimeMillis();
        this.ecpmFloorRatio = ecpmFloorRatio;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCrowdKey() {
        long start = System.currentTimeMillis();
        String crowdKey = this.crowdKey;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return crowdKey;
    }

    public String getEcpm() {
        long start = System.currentTimeMillis();
        String ecpm = this.ecpm;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpm;
    }

    public void setAdPosName(String adPosName) {
        long start = System.currentTimeMillis();
        this.adPosName = adPosName;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShowCount(int showCount) {
        long start = System.currentTimeMillis();
        this.showCount = showCount;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        if (predictEcpmMap != null) {
            for (Map.Entry<String, Double> entry : predictEcpmMap.entrySet()) {
                builder.append(entry.getKey());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(entry.getValue());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        this.predictEcpmString = builder.toString();
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCacheKey() {
        long start = System.currentTimeMillis();
        String cacheKey = this.cacheKey;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    public void setLocalFlag(boolean localFlag) {
        long start = System.currentTimeMillis();
        this.localFlag = localFlag;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getModuleFlag() {
        long start = System.currentTimeMillis();
        Boolean moduleFlag = this.moduleFlag;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return moduleFlag;
    }

    public String getAdPosTypeName() {
        long start = System.currentTimeMillis();
        String adPosTypeName = this.adPosTypeName;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosTypeName;
    }

    public int getSourceId() {
        long start = System.currentTimeMillis();
        int sourceId = this.sourceId;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    public long getElapsedTime() {
        long start = System.currentTimeMillis();
        if (this.uptimeStartMillis <= 0L) {
            long end = System.currentTimeMillis() - start;
            if (end > 1713165075026L) {
                System.out.println(end
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long diff = Math.max(0L, SystemClock.uptimeMillis() - this.uptimeStartMillis);
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return diff;
    }

    public int getSourceType() {
        long start = System.currentTimeMillis();
        int sourceType = this.sourceType;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    public void setEcpmTimestamp(long ecpmTimestamp) {
        long start = System.currentTimeMillis();
        this.ecpmTimestamp = ecpmTimestamp;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStgPosTag(String stgPosTag) {
        long start = System.currentTimeMillis();
        this.stgPosTag = stgPosTag;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRequestTime(long requestTime) {
        long start = System.currentTimeMillis();
        this.requestTime = requestTime;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRemark(String remark) {
        long start = System.currentTimeMillis();
        this.remark = remark;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
