/*
 * Holds one ad position's configuration together with its load, bid and display state as a large
 * flat set of fields on top of AdInfoHolder. fromConfigBean is the factory that copies a
 * PositionConfigBean into a new instance. Many accessors read or write a field whose name differs
 * from their own (setWeight stores density, and getRate returns it), so trace a value by field
 * rather than by accessor name. Most accessors time themselves with System.currentTimeMillis and
 * print the elapsed time plus a decoded suffix to standard output only when it passes a fixed
 * threshold; the plain accessors near the end do not. equals, hashCode and toString each walk a
 * long fixed list of getters, and equals asks the other object's matchesType before it compares
 * anything.
 */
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
    /**
     * Plain int codes grouped by prefix; of the CODE_, TYPE_, SOURCE_ and LEVEL_ values in this
     * block, only LEVEL_ONE and LEVEL_TWO are read in this class, by isLevelOne and isLevelTwo.
     */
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
    /**
     * These keys are computed once at class initialization by StringDecoder.decode. Because the
     * initializer is a method call, they are not compile-time constants and are not inlined into
     * callers. An exception thrown inside decode would surface as ExceptionInInitializerError the
     * first time the class loads.
     */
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
    /**
     * DEFAULT_PREFIX, DEFAULT_SUFFIX and DEFAULT_KEY are returned unchanged by getDefaultPrefix,
     * getDefaultSuffix and getDefaultKey, which toString prints.
     */
    public static final String DEFAULT_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_SUFFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Instance state begins here. Many of these fields are filled by setters with unrelated names,
     * so check the setter bodies before relying on a field's name.
     */
    private String sessionId;
    private String adSourceId;
    private int priority;
    private String adSourceName;
    /**
     * A boxed Long that starts as null; setRequestTime boxes its primitive argument, so the field
     * is non-null after any call to it.
     */
    private Long requestTime;
    private int sourceId;
    private boolean clicked;
    private String requestId;
    private List<String> imageUrls;
    private Double bidPrice;
    private String adPosName;
    private int weight;
    /**
     * Held by reference exactly as passed to setPayload. equals and hashCode defer to JSONObject's
     * own equals and hashCode, and toString prints it through its toString.
     */
    private JSONObject payload;
    private String placementId;
    private long loadStartTime;
    private int adCount;
    private String adType;
    /**
     * Flattened text built by setPredictEcpmMap; it becomes the empty string when the map given
     * there is null or empty.
     */
    private String predictEcpmString;
    private String adTypeName;
    private String sdkVersion;
    private String sceneId;
    private Boolean success;
    private boolean shown;
    private int loadStatus;
    private String sceneName;
    private String pageName;
    /**
     * The string form of the price that getEcpm returns; the numeric ecpmValue field further down
     * is separate from it and defaults to 0.0.
     */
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
    /**
     * Defaults to 0.0, so isNoValue, which tests it against -1, returns false for a fresh
     * instance.
     */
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
    /**
     * Compared by isModeQuad (value 4) and isModeSingle (value 1); at its default of 0 both return
     * false.
     */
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
    /**
     * Sentinel defaults. cacheTime and the double prices start at -1 so that unset values can be
     * told apart from a real zero. ecpmLimit starts at Integer.MAX_VALUE, which getEcpmLimit
     * returns and which hashCode folds back to Integer.MAX_VALUE.
     */
    private long cacheTime = -1L;
    private double realEcpm = -1.0;
    private double ecpmFloorRatio = -1.0;
    private double predictPrice = -1.0;
    private double secondPrice = -1.0;
    private int failCount = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int rankIndex = -1;
    private int lastRank = -1;
    /**
     * Tri-state flag: null means no override was given. setOverride writes it and getModuleFlag
     * reads it, and equals treats null as a distinct value.
     */
    private Boolean moduleFlag = null;
    /**
     * Captured per instance at construction from AdPositionManager.isGlobalSwitchOn(), then
     * replaceable through setDebug. hasFeature also checks the live switch before returning this
     * value; isReady returns it as stored.
     */
    private boolean betaEnabled = AdPositionManager.isGlobalSwitchOn();

    /**
     * Builds a record from a PositionConfigBean by copying each bean value into one setter. The
     * bean is not null-checked, so a null argument throws NullPointerException at the first getter
     * call.
     */
    public static BookRecord fromConfigBean(PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        BookRecord adInfo = new BookRecord();
        // These first six setters come from the inherited side and are not defined in this class;
        // their targets are not traced here.
        adInfo.setAdId(positionConfigBean.getCpAdPosId());
        adInfo.setAdTitle(positionConfigBean.getVAdPosId());
        adInfo.setAdContent(positionConfigBean.getVadPosName());
        adInfo.setAdPlatform(positionConfigBean.getAdPosName());
        adInfo.setAdStyle(positionConfigBean.getAdPositionType());
        adInfo.setAdImageUrl(positionConfigBean.getAdPositionTypeName());
        // From here on, bean values land in fields named differently from the setters: stgId goes
        // to queryHint (read by getRegion), stgName to email (getTokenValue, getEmail), crowdId to
        // description4 (getDetailText), and moduleId to bannerUrl (getUserId, getBannerUrl).
        adInfo.setQueryHintTitle(positionConfigBean.getStgId());
        adInfo.setTitle(positionConfigBean.getStgName());
        adInfo.setDescription(positionConfigBean.getCrowdId());
        adInfo.setBannerUrl(positionConfigBean.getModuleId());
        adInfo.setModuleName(positionConfigBean.getModuleName());
        // The bean's ecpm limit is stored in maxCount through setMaxSize, so getMaxCount reports
        // it; the ecpmLimit field behind getEcpmLimit keeps its Integer.MAX_VALUE default.
        adInfo.setMaxSize(positionConfigBean.getEcpmLimit());
        // The show limit is stored in attemptCount, which getOffset returns.
        adInfo.setRetryCount4(positionConfigBean.getShowLimit());
        // setActive and setFlagActive both assign the same active field, so the second call wins
        // and isActive returns the bean's usePresetCache value. Swapping these two lines changes
        // what isActive reports.
        adInfo.setActive(positionConfigBean.isConfigFromCache());
        adInfo.setFlagActive(positionConfigBean.isUsePresetCache());
        // The local-strategy reason goes to description, which getDescription2 reads, and
        // isAlgStrategy goes to cacheFlag, which isVisible reads.
        adInfo.setTheme(positionConfigBean.getUseLocalStgReason());
        adInfo.setPaused(positionConfigBean.isAlgStrategy());
        // The map is flattened to text at this point; only the string survives, so later changes
        // to the bean's map are not seen here.
        adInfo.setPredictEcpmMap(positionConfigBean.getPredictEcpmMap());
        // The predict id becomes cacheKey, which both getCacheKey and getDisplayName return.
        adInfo.setCacheKey(positionConfigBean.getPredictId());
        // The same autoStrategyType is stored twice: in flags (setLevel3) and in generation
        // (setGeneration). isFlagDefault tests bit 4 of flags, so a type of 4 or 5 makes it true
        // and a type of 3 leaves it false.
        adInfo.setLevel3(positionConfigBean.getAutoStrategyType());
        adInfo.setGeneration(positionConfigBean.getAutoStrategyType());
        // elapsed-time trace, printed only past the threshold
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * adPosId is also written by setName, and it is read back by getOwnerId and getAdPosId.
     */
    public void setAdPosId(String adPosId) {
        long start = System.currentTimeMillis();
        this.adPosId = adPosId;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as given; fromConfigBean fills it from the bean's module name.
     */
    public void setModuleName(String moduleName) {
        long start = System.currentTimeMillis();
        this.moduleName = moduleName;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The value read by getSourceType, which both equals and hashCode consult.
     */
    public void setSourceType(int sourceType) {
        long start = System.currentTimeMillis();
        this.sourceType = sourceType;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts at -1.0, so an instance never given a ratio returns -1.0 rather than 0. equals
     * compares it with Double.compare and hashCode folds its raw bits.
     */
    public double getEcpmFloorRatio() {
        long start = System.currentTimeMillis();
        double ecpmFloorRatio = this.ecpmFloorRatio;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmFloorRatio;
    }

    /**
     * Stored without a range check; zero or negative values are kept as they are.
     */
    public void setLoadStartTime(long loadStartTime) {
        long start = System.currentTimeMillis();
        this.loadStartTime = loadStartTime;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the autoStrategyType field, not the lastLevel field declared further down with a
     * default of -1. Both equals and hashCode include this value.
     */
    public int getLastLevel() {
        long start = System.currentTimeMillis();
        int autoStrategyType = this.autoStrategyType;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoStrategyType;
    }

    /**
     * Stored as given, with no bounds applied.
     */
    public void setEcpmOffset(double ecpmOffset) {
        long start = System.currentTimeMillis();
        this.ecpmOffset = ecpmOffset;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The timestamp kept by setEcpmTimestamp, returned unchanged.
     */
    public long getEcpmTimestamp() {
        long start = System.currentTimeMillis();
        long ecpmTimestamp = this.ecpmTimestamp;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmTimestamp;
    }

    /**
     * Replaces the -1.0 default. Passing -1.0 again makes the record look unset to any caller that
     * treats -1.0 as "no ratio".
     */
    public void setEcpmFloorRatio(double ecpmFloorRatio) {
        long start = System.currentTimeMillis();
        this.ecpmFloorRatio = ecpmFloorRatio;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May be null; equals and hashCode treat null as its own value, which matches only another
     * null.
     */
    public String getCrowdKey() {
        long start = System.currentTimeMillis();
        String crowdKey = this.crowdKey;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return crowdKey;
    }

    /**
     * The price as text; no parsing or formatting is done here.
     */
    public String getEcpm() {
        long start = System.currentTimeMillis();
        String ecpm = this.ecpm;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpm;
    }

    /**
     * The name stored here is returned by getSessionKey and getAdPosName; setSessionKey writes a
     * different field.
     */
    public void setAdPosName(String adPosName) {
        long start = System.currentTimeMillis();
        this.adPosName = adPosName;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as given, with no increment logic.
     */
    public void setShowCount(int showCount) {
        long start = System.currentTimeMillis();
        this.showCount = showCount;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Flattens the map into one string of key, separator, value, separator for each entry, in the
     * map's own iteration order.
     */
    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        // A null map skips the loop, so predictEcpmString ends up as the empty string, just as it
        // does for an empty map.
        if (predictEcpmMap != null) {
            // Example: a map holding "a" mapped to 1.5 yields "a", the first decoded separator,
            // "1.5", then the second separator. A null key or value is appended as the text "null"
            // by StringBuilder.
            for (Map.Entry<String, Double> entry : predictEcpmMap.entrySet()) {
                builder.append(entry.getKey());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(entry.getValue());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The assignment runs on every call, so an earlier string is replaced even when the new
        // map is null.
        this.predictEcpmString = builder.toString();
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the same cacheKey field as getDisplayName; setCacheKey and fromConfigBean (through the
     * predict id) fill it.
     */
    public String getCacheKey() {
        long start = System.currentTimeMillis();
        String cacheKey = this.cacheKey;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    /**
     * Stored as given.
     */
    public void setLocalFlag(boolean localFlag) {
        long start = System.currentTimeMillis();
        this.localFlag = localFlag;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null when setOverride was never called or was given null.
     */
    public Boolean getModuleFlag() {
        long start = System.currentTimeMillis();
        Boolean moduleFlag = this.moduleFlag;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return moduleFlag;
    }

    /**
     * The field is written by setSourceName; getTitle returns the same field.
     */
    public String getAdPosTypeName() {
        long start = System.currentTimeMillis();
        String adPosTypeName = this.adPosTypeName;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosTypeName;
    }

    /**
     * Not written by any setter in this class; equals and hashCode still include it.
     */
    public int getSourceId() {
        long start = System.currentTimeMillis();
        int sourceId = this.sourceId;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    /**
     * Milliseconds on the uptime clock since uptimeStartMillis, clamped so the result is never
     * negative.
     */
    public long getElapsedTime() {
        long start = System.currentTimeMillis();
        // A start of zero or below means no stamp was taken, so the method reports 0 instead of
        // the full uptime.
        if (this.uptimeStartMillis <= 0L) {
            long end = System.currentTimeMillis() - start;
            if (end > 1713165075026L) {
                System.out.println(end
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Example: start 5000 and uptime 12000 give 7000. A start later than the current uptime
        // gives a negative difference, which max turns into 0.
        long diff = Math.max(0L, SystemClock.uptimeMillis() - this.uptimeStartMillis);
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return diff;
    }

    /**
     * Written by setSourceType and compared in equals after getSequence's weight checks.
     */
    public int getSourceType() {
        long start = System.currentTimeMillis();
        int sourceType = this.sourceType;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Stored as given.
     */
    public void setEcpmTimestamp(long ecpmTimestamp) {
        long start = System.currentTimeMillis();
        this.ecpmTimestamp = ecpmTimestamp;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as given.
     */
    public void setStgPosTag(String stgPosTag) {
        long start = System.currentTimeMillis();
        this.stgPosTag = stgPosTag;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075027L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The primitive argument is auto-boxed into the Long field.
     */
    public void setRequestTime(long requestTime) {
        long start = System.currentTimeMillis();
        this.requestTime = requestTime;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as given.
     */
    public void setRemark(String remark) {
        long start = System.currentTimeMillis();
        this.remark = remark;
        long end = System.currentTimeMillis() - start;
        if (end > 1713165075026L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * LEVEL_MEDIUM and LEVEL_HIGH are read by isLevelMedium and isLevelHigh; STATE_IDLE is not
     * compared anywhere in this class.
     */
    public static final int STATE_IDLE = 1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_HIGH = 3;
    /**
     * Written by setQuality and returned by getPriority.
     */
    private int count;
    /**
     * Written by setNickname and returned by getEncoding.
     */
    private String alias2;
    /**
     * Written by both setUserAgent and setAlias, and returned by getUserAgent and getAlias, so the
     * last of those two setters wins.
     */
    private String alias;
    /**
     * Returned by getCacheKey2.
     */
    private String adPosId2;
    /**
     * Written by setFavorite and returned by getEnabledFlag and getAlgStrategyFlag; may be null.
     */
    private Boolean algStrategyFlag;
    private String address;
    /**
     * Written by setLevel and returned by getScreenCount and getAdPosRank.
     */
    private int adPosRank;
    private String format;
    /**
     * Written by setTitle (and by fromConfigBean with the strategy name), and returned by
     * getTokenValue and getEmail.
     */
    private String email;
    private String algTagText;
    /**
     * Written by setLastSeenAt. It is read by getStartTime and getDueAt, by the three uptime
     * helpers (getIdleTime, getElapsedTime2, getElapsedMillis), and by getTimeLeft and
     * getCreatedToDueMillis.
     */
    private long dueAt;
    /**
     * Written by setWeight and returned by getRate and getDensity.
     */
    private double density;
    /**
     * Written by setExpiresAt and returned by getCreatedMillis.
     */
    private long createdMillis;
    /**
     * Written by setRatio and returned by getAttemptCount and getRating; may be null.
     */
    private Double rating;
    /**
     * Written by setUrls and returned by getUrls and getEcpmList, always as the same list
     * reference.
     */
    private List<String> ecpmList;
    private int ecpmRank;
    private String coverUrl2;
    private String host;
    private String host2;
    /**
     * Written by setActive and setFlagActive and returned by isActive.
     */
    private boolean active;
    /**
     * Written by setSelected and returned by getOptional.
     */
    private Boolean active3;
    private String category;
    private String iconName;
    private String catalogId;
    private String footerText;
    private long baseMillis;
    private String label;
    private String author2;
    private String coverUrl;
    /**
     * Both start at -1. getScale returns scale, but setScale writes baseRate; offset is written by
     * setOffset.
     */
    private double scale = -1;
    private long offset = -1;
    private int pageIndex;
    private boolean cacheFlag;
    private Boolean algFlag;
    private String browserName;
    private long startTime;
    /**
     * attemptCount is written by setRetryCount4 and returned by getOffset; slot is written by
     * setSlot; generation is written by setGeneration.
     */
    private int attemptCount = 0;
    private int slot = -1;
    private int generation = -1;

    /**
     * Returns count, the field setQuality writes, not the priority field declared near the top.
     */
    public int getPriority() {
        long start = System.currentTimeMillis();
        int result = this.count;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns alias2, which setNickname stores.
     */
    public String getEncoding() {
        long start = System.currentTimeMillis();
        String value = alias2;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns alias, which setUserAgent and setAlias both store.
     */
    public String getUserAgent() {
        long start = System.currentTimeMillis();
        String value = alias;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns adPosId2, not the cacheKey field behind getCacheKey.
     */
    public String getCacheKey2() {
        long start = System.currentTimeMillis();
        String result = adPosId2;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Shares the alias field with setAlias, so either call replaces the other's value.
     */
    public void setUserAgent(String alias) {
        long start = System.currentTimeMillis();
        this.alias = alias;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns algStrategyFlag (set by setFavorite), not the enabledFlag field; the result may be
     * null.
     */
    public Boolean getEnabledFlag() {
        long start = System.currentTimeMillis();
        Boolean value = algStrategyFlag;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns adPosRank, which setLevel stores.
     */
    public int getScreenCount() {
        long start = System.currentTimeMillis();
        int result = adPosRank;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Stores into format, which getFormat returns.
     */
    public void setMode(String format) {
        long start = System.currentTimeMillis();
        this.format = format;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns browserName, which setUrl stores.
     */
    public String getBrowserName() {
        long start = System.currentTimeMillis();
        String value = browserName;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes what equals and
     * hashCode see.
     */
    public List<String> getUrls() {
        long start = System.currentTimeMillis();
        List<String> result = ecpmList;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns retryCount; setRetryCount writes editionNumber instead.
     */
    public int getRetryLimit() {
        long start = System.currentTimeMillis();
        int value = retryCount;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns email, which setTitle stores and fromConfigBean fills with the strategy name.
     */
    public String getTokenValue() {
        long start = System.currentTimeMillis();
        String result = email;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Stores into createdMillis, which getCreatedMillis returns.
     */
    public void setExpiresAt(long expiresAt) {
        long start = System.currentTimeMillis();
        this.createdMillis = expiresAt;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns baseMillis, which equals and hashCode include.
     */
    public long getSizeBytes() {
        long start = System.currentTimeMillis();
        long value = baseMillis;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Keeps the caller's list by reference, with no copy and no null check.
     */
    public void setUrls(List<String> ecpmList) {
        long start = System.currentTimeMillis();
        this.ecpmList = ecpmList;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns algTagText, which toString also prints through getAlgTagText.
     */
    public String getHint() {
        long start = System.currentTimeMillis();
        String result = algTagText;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns ecpmRank, also exposed by getEcpmRank.
     */
    public int getSequence() {
        long start = System.currentTimeMillis();
        int value = ecpmRank;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stores into dueAt. A value of zero or below makes the uptime helpers and getTimeLeft return
     * 0.
     */
    public void setLastSeenAt(long lastSeenAt) {
        long start = System.currentTimeMillis();
        this.dueAt = lastSeenAt;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns category, which setCookie stores; getCategory reads a different field.
     */
    public String getCookieValue() {
        long start = System.currentTimeMillis();
        String result = category;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Stored in slot, which starts at -1.
     */
    public void setSlot(int slot) {
        long start = System.currentTimeMillis();
        this.slot = slot;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Milliseconds on the uptime clock since dueAt, clamped to at least 0; for example, dueAt 3000
     * at uptime 3500 gives 500.
     */
    public long getIdleTime() {
        long start = System.currentTimeMillis();
        // An unset dueAt (zero or below) returns 0 rather than the whole uptime.
        if (dueAt <= 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1713165075026L)
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long value = Math.max(0, SystemClock.uptimeMillis() - dueAt);
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stored by reference; later edits to the same JSONObject change what equals and hashCode see.
     */
    public void setPayload(JSONObject payload) {
        long start = System.currentTimeMillis();
        this.payload = payload;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the Double rating (set by setRatio), so the result may be null.
     */
    public Double getAttemptCount() {
        long start = System.currentTimeMillis();
        Double value = rating;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns address, which setAddress stores.
     */
    public String getChecksum() {
        long start = System.currentTimeMillis();
        String value = address;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns cacheKey, the same field getCacheKey returns.
     */
    public String getDisplayName() {
        long start = System.currentTimeMillis();
        String value = cacheKey;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stores into active3, which getOptional returns.
     */
    public void setSelected(Boolean selected) {
        long start = System.currentTimeMillis();
        this.active3 = selected;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns cacheFlag, which setPaused stores (fromConfigBean passes isAlgStrategy there);
     * isVisible2 reads the separate visible field.
     */
    public boolean isVisible() {
        long start = System.currentTimeMillis();
        boolean value = cacheFlag;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stores into density, which getRate and getDensity return; getWeight reads ecpmWeight
     * instead.
     */
    public void setWeight(double weight) {
        long start = System.currentTimeMillis();
        this.density = weight;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores into adPosTypeName, which both getAdPosTypeName and getTitle return.
     */
    public void setSourceName(String sourceName) {
        long start = System.currentTimeMillis();
        this.adPosTypeName = sourceName;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns coverUrl2, the same field getThumbUrl returns.
     */
    public String getSourceUrl() {
        long start = System.currentTimeMillis();
        String value = coverUrl2;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stored as given and returned by getPageIndex.
     */
    public void setPageIndex(int pageIndex) {
        long start = System.currentTimeMillis();
        this.pageIndex = pageIndex;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores into catalogId, which both getCatalogId and getSubtitle2 return.
     */
    public void setShortLabel(String shortLabel) {
        long start = System.currentTimeMillis();
        this.catalogId = shortLabel;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns author2, which setAuthor stores.
     */
    public String getLocale() {
        long start = System.currentTimeMillis();
        String value = author2;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns scale, which starts at -1; setScale does not write this field.
     */
    public double getScale() {
        long start = System.currentTimeMillis();
        double result = scale;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Reports betaEnabled only while the global switch is on at call time; when the switch is off
     * the result is false whatever setDebug stored. Example: betaEnabled true and switch on gives
     * true, but the same object gives false after the switch turns off.
     */
    public boolean hasFeature() {
        long start = System.currentTimeMillis();
        if (AdPositionManager.isGlobalSwitchOn()) {
            boolean value = betaEnabled;
            long end = System.currentTimeMillis();
            if (end - start > 1713165075026L)
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return value;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Stores into footerText, which getSessionToken and getFooterText return; getSessionKey reads
     * adPosName instead.
     */
    public void setSessionKey(String sessionKey) {
        long start = System.currentTimeMillis();
        this.footerText = sessionKey;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the long offset field, which is separate from the int attemptCount that getOffset
     * returns.
     */
    public void setOffset(long offset) {
        long start = System.currentTimeMillis();
        this.offset = offset;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * LEVEL_LOW and LEVEL_NONE are read by isLevelLow and isLevelNone; the KIND_, SCENE_,
     * DEFAULT_STYLE, INVALID_INDEX and LEVEL_MAX values are not compared anywhere in this class.
     */
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_MAX = 4;
    public static final int KIND_FIRST = 1;
    public static final int KIND_THIRD = 3;
    public static final int LEVEL_NONE = 0;
    public static final int KIND_SECOND = 2;
    public static final int SCENE_SECOND = 2;
    public static final int DEFAULT_STYLE = 2;
    public static final int SCENE_FIRST = 1;
    public static final int KIND_FOURTH = 4;
    public static final int KIND_NONE = 0;
    public static final int INVALID_INDEX = -1;
    public static final int SCENE_FOURTH = 4;
    /**
     * Decoded once at class initialization, like the keys above.
     */
    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EXTRA_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String FALLBACK_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String chapterIndex;
    private int columnCount;
    /**
     * Boxed, so it can be null; getCreatedToDueMillis checks for null before unboxing it.
     */
    private Long createdAt;
    private boolean autoPlay;
    private String sessionKey;
    private List<String> tags;
    private String sessionToken;
    private int editionNumber;
    private String description3;
    /**
     * Written by setSize and returned by getMaxRetries and getAdStrategyType.
     */
    private int adStrategyType;
    private String barcode;
    private String text;
    private String subtitle;
    private String category2;
    private Boolean enabledFlag;
    private boolean active2;
    private int columnSpan;
    private String description4;
    private String title;
    private String bookmarkText;
    private List<String> urls;
    /**
     * Written by setTimestamp and returned by getFileSize and getEndMillis.
     */
    private long endMillis;
    private String isbnText;
    private String attachmentUrls;
    private String categoryName2;
    private boolean enabled;
    private int pageCount;
    private String description2;
    private String cacheKey2;
    private String crowdTag;
    private String contentType;
    private String bannerUrl;
    private boolean visible;
    private int levelType;
    /**
     * Written by setDuration and returned by getCreatedAt; it is separate from the boxed createdAt
     * field.
     */
    private long createdAt2;
    private String address2;
    private String group;
    private boolean locked;
    private int depth;
    private double score;
    private long updatedMillis;
    private String description;
    private int columnIndex;
    private String avatarUrl;
    private String tagName;
    private String linkUrl;
    private int ecpmCount;
    private Boolean optionalFlag;
    private String sourceName;
    private long startMillis;
    private int rowCount;
    private long expireMillis;
    private String extraInfo;
    private String summary;
    private String channel;
    private String version;
    /**
     * Default of -1 until written; getTimeoutMillis and getLastPosition both return lastPosition.
     */
    private long lastPosition = -1;
    /**
     * discountRate is returned by getRatio2, ratio by getRatio, and selectedIndex by getIndex;
     * each starts at -1.
     */
    private double discountRate = -1;
    private double ratio = -1.0;
    private double threshold = -1.0;
    private int selectedIndex = -1;

    // =======================================================
    //  equals - 对比两个 BookRecord 所有字段，含 super 字段
    // =======================================================
    @Override
    public boolean equals(Object o) {
        // t0 feeds the same threshold-gated print on every return path, so each early return
        // repeats the block before leaving.
        long t0 = System.currentTimeMillis();
        // A reference compared with itself is equal without any field checks.
        if (o == this) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof BookRecord)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final BookRecord other = (BookRecord) o;
        // The other object's matchesType is asked about this one, so a subclass that overrides
        // matchesType can refuse equality with a plain BookRecord even when every field matches.
        if (!other.matchesType(this)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The inherited fields are compared by AdInfoHolder.equals before any of this class's
        // fields; a difference there ends the comparison.
        if (!super.equals(o)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // From here on the primitive values are compared with != in a fixed order, and the first
        // mismatch returns false. getRank reads rankIndex, which starts at -1.
        if (this.getRank() != other.getRank()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getTimeoutMillis reads lastPosition, which starts at -1.
        if (this.getTimeoutMillis() != other.getTimeoutMillis()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getSourceId() != other.getSourceId()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getPriority reads count, which setQuality stores.
        if (this.getPriority() != other.getPriority()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getMaxRetries reads adStrategyType, which setSize stores.
        if (this.getMaxRetries() != other.getMaxRetries()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLimit reads ecpmCount, which setProgress stores.
        if (this.getLimit() != other.getLimit()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCount2 reads pageCount, the same field getPageCount reads further down, so one field
        // takes part in two checks.
        if (this.getCount2() != other.getCount2()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Doubles go through Double.compare, so two NaN values count as equal while 0.0 and -0.0
        // do not. getBaseRate reads baseRate, which setScale stores.
        if (Double.compare(this.getBaseRate(), other.getBaseRate()) != 0) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getRate reads density, which setWeight stores.
        if (Double.compare(this.getRate(), other.getRate()) != 0) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSizeBytes reads baseMillis.
        if (this.getSizeBytes() != other.getSizeBytes()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCreatedTime reads startTime, which setStartTime stores.
        if (this.getCreatedTime() != other.getCreatedTime()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getFileSize reads endMillis, which setTimestamp stores.
        if (this.getFileSize() != other.getFileSize()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCreatedAt reads createdAt2, which setDuration stores.
        if (this.getCreatedAt() != other.getCreatedAt()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getExpiryMillis() != other.getExpiryMillis()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getStartTime reads dueAt, which setLastSeenAt stores.
        if (this.getStartTime() != other.getStartTime()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getRatio reads ratio, which starts at -1.0.
        if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getEcpmFloorRatio(), other.getEcpmFloorRatio()) != 0) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getItemCount reads depth.
        if (this.getItemCount() != other.getItemCount()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPageIndex() != other.getPageIndex()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getScreenCount reads adPosRank, which setLevel stores.
        if (this.getScreenCount() != other.getScreenCount()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getEcpmLimit reads ecpmLimit, which starts at Integer.MAX_VALUE.
        if (this.getEcpmLimit() != other.getEcpmLimit()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSpeed reads ecpmCeiling, which setRate stores.
        if (Double.compare(this.getSpeed(), other.getSpeed()) != 0) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getScale reads scale, not the baseRate that setScale writes.
        if (Double.compare(this.getScale(), other.getScale()) != 0) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getOffset reads attemptCount (from setRetryCount4), not the offset field that setOffset
        // writes.
        if (this.getOffset() != other.getOffset()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getMaxCount reads maxCount, which setMaxSize stores and fromConfigBean fills with the
        // bean's ecpm limit.
        if (this.getMaxCount() != other.getMaxCount()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isAutoPlay() != other.isAutoPlay()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isVisible2 reads visible, which setVisible stores.
        if (this.isVisible2() != other.isVisible2()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getVersion reads lastRank, which starts at -1.
        if (this.getVersion() != other.getVersion()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getRetryLimit reads retryCount, not the editionNumber that setRetryCount writes.
        if (this.getRetryLimit() != other.getRetryLimit()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getPageCount reads pageCount, which setRetryCount3 stores; setPageCount writes
        // pageCount2 instead.
        if (this.getPageCount() != other.getPageCount()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isLocked() != other.isLocked()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isActive reflects the later of setActive and setFlagActive.
        if (this.isActive() != other.isActive()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCount reads columnCount.
        if (this.getCount() != other.getCount()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Both sides consult the same live global switch, so while it is off both yield false and
        // differing betaEnabled values do not make the records unequal.
        if (this.hasFeature() != other.hasFeature()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isVisible reads cacheFlag, which setPaused stores.
        if (this.isVisible() != other.isVisible()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (this.isActive2() != other.isActive2()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSequence reads ecpmRank.
        if (this.getSequence() != other.getSequence()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // getWeight reads ecpmWeight, which setVolume stores.
        if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getRatio2 reads discountRate, which starts at -1.
        if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getSourceType() != other.getSourceType()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLevel reads adCountLimit, which setIndex stores.
        if (this.getLevel() != other.getLevel()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLastLevel reads autoStrategyType.
        if (this.getLastLevel() != other.getLastLevel()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getIndex reads selectedIndex, which starts at -1.
        if (this.getIndex() != other.getIndex()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getPriority2 reads bitrate.
        if (this.getPriority2() != other.getPriority2()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // From here the object values use the null-safe pattern: two nulls are equal, one null
        // against a value is unequal, and otherwise the value's own equals decides.
        Long la = this.getLastSyncTime();
        Long lb = other.getLastSyncTime();
        if (la == null ? lb != null : !la.equals(lb)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getAttemptCount returns the Double rating from setRatio; Double.equals compares bits, so
        // NaN matches NaN.
        Double da = this.getAttemptCount();
        Double db = other.getAttemptCount();
        if (da == null ? db != null : !da.equals(db)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getOptional returns active3, which setSelected stores.
        Boolean ba = this.getOptional();
        Boolean bb = other.getOptional();
        if (ba == null ? bb != null : !ba.equals(bb)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean ba2 = this.getOptionalFlag();
        Boolean bb2 = other.getOptionalFlag();
        if (ba2 == null ? bb2 != null : !ba2.equals(bb2)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getEnabledFlag returns algStrategyFlag, which setFavorite stores.
        Boolean be = this.getEnabledFlag();
        Boolean bbk = other.getEnabledFlag();
        if (be == null ? bbk != null : !be.equals(bbk)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getScore boxes the primitive score, so neither side can be null and only the
        // Double.equals branch decides.
        Double dd = this.getScore();
        Double de = other.getScore();
        if (dd == null ? de != null : !dd.equals(de)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // moduleFlag is null until setOverride is called, so a record that was never overridden
        // matches only another record that was never overridden.
        Boolean bf = this.getModuleFlag();
        Boolean bg = other.getModuleFlag();
        if (bf == null ? bg != null : !bf.equals(bg)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s1 = this.getHintText();
        String s2 = other.getHintText();
        if (s1 == null ? s2 != null : !s1.equals(s2)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getTokenValue reads email, which setTitle stores.
        String s3 = this.getTokenValue();
        String s4 = other.getTokenValue();
        if (s3 == null ? s4 != null : !s3.equals(s4)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getNote reads note, which both setNote and setNote3 write.
        String s5 = this.getNote();
        String s6 = other.getNote();
        if (s5 == null ? s6 != null : !s5.equals(s6)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSourceUrl3 reads linkUrl.
        String s7 = this.getSourceUrl3();
        String s8 = other.getSourceUrl3();
        if (s7 == null ? s8 != null : !s7.equals(s8)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getUserId reads bannerUrl, which setBannerUrl stores and fromConfigBean fills with the
        // module id.
        String s9 = this.getUserId();
        String s_a = other.getUserId();
        if (s9 == null ? s_a != null : !s9.equals(s_a)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCategory reads category2, the same field getRegion2 reads later, so one field is
        // checked twice.
        String s_b = this.getCategory();
        String s_c = other.getCategory();
        if (s_b == null ? s_c != null : !s_b.equals(s_c)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLabel3 reads subtitle, the same field getSubtitle reads later.
        String s_d = this.getLabel3();
        String s_e = other.getLabel3();
        if (s_d == null ? s_e != null : !s_d.equals(s_e)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_f = this.getCrowdKey();
        String s_g = other.getCrowdKey();
        if (s_f == null ? s_g != null : !s_f.equals(s_g)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLocale reads author2, which setAuthor stores.
        String s_h = this.getLocale();
        String s_i = other.getLocale();
        if (s_h == null ? s_i != null : !s_h.equals(s_i)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getWebsite reads host3, which setHost stores.
        String s_j = this.getWebsite();
        String s_k = other.getWebsite();
        if (s_j == null ? s_k != null : !s_j.equals(s_k)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSessionToken reads footerText, which setSessionKey stores.
        String s_l = this.getSessionToken();
        String s_m = other.getSessionToken();
        if (s_l == null ? s_m != null : !s_l.equals(s_m)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSubtitle2 reads catalogId, which setShortLabel stores.
        String s_n = this.getSubtitle2();
        String s_o = other.getSubtitle2();
        if (s_n == null ? s_o != null : !s_n.equals(s_o)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getMessage reads author, which setMessage stores.
        String s_p = this.getMessage();
        String s_q = other.getMessage();
        if (s_p == null ? s_q != null : !s_p.equals(s_q)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getDeviceId reads avatarUrl.
        String s_r = this.getDeviceId();
        String s_s = other.getDeviceId();
        if (s_r == null ? s_s != null : !s_r.equals(s_s)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_t = this.getStgName();
        String s_u = other.getStgName();
        if (s_t == null ? s_u != null : !s_t.equals(s_u)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSourceUrl reads coverUrl2, the same field getThumbUrl reads later.
        String s_v = this.getSourceUrl();
        String s_w = other.getSourceUrl();
        if (s_v == null ? s_w != null : !s_v.equals(s_w)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCode2 reads alias3, which setCode stores.
        String s_x = this.getCode2();
        String s_y = other.getCode2();
        if (s_x == null ? s_y != null : !s_x.equals(s_y)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_z = this.getSortKey();
        String s_aa = other.getSortKey();
        if (s_z == null ? s_aa != null : !s_z.equals(s_aa)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_ab = this.getRegion2();
        String s_ac = other.getRegion2();
        if (s_ab == null ? s_ac != null : !s_ab.equals(s_ac)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSummary reads caption, which setTag stores.
        String s_ad = this.getSummary();
        String s_ae = other.getSummary();
        if (s_ad == null ? s_ae != null : !s_ad.equals(s_ae)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getEncoding reads alias2, which setNickname stores.
        String s_af = this.getEncoding();
        String s_ag = other.getEncoding();
        if (s_af == null ? s_ag != null : !s_af.equals(s_ag)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getTitle2 reads title.
        String s_ah = this.getTitle2();
        String s_ai = other.getTitle2();
        if (s_ah == null ? s_ai != null : !s_ah.equals(s_ai)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getAdPosTypeName reads adPosTypeName, which setSourceName stores; getTitle checks the
        // same field again later.
        String s_aj = this.getAdPosTypeName();
        String s_ak = other.getAdPosTypeName();
        if (s_aj == null ? s_ak != null : !s_aj.equals(s_ak)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSessionKey reads adPosName, which setAdPosName stores.
        String s_al = this.getSessionKey();
        String s_am = other.getSessionKey();
        if (s_al == null ? s_am != null : !s_al.equals(s_am)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_an = this.getText();
        String s_ao = other.getText();
        if (s_an == null ? s_ao != null : !s_an.equals(s_ao)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_ap = this.getSummaryText();
        String s_aq = other.getSummaryText();
        if (s_ap == null ? s_aq != null : !s_ap.equals(s_aq)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_ar = this.getTitle();
        String s_as = other.getTitle();
        if (s_ar == null ? s_as != null : !s_ar.equals(s_as)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCookieValue reads category, which setCookie stores.
        String s_at = this.getCookieValue();
        String s_au = other.getCookieValue();
        if (s_at == null ? s_au != null : !s_at.equals(s_au)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSourceUrl2 reads bookmarkText.
        String s_av = this.getSourceUrl2();
        String s_aw = other.getSourceUrl2();
        if (s_av == null ? s_aw != null : !s_av.equals(s_aw)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getImageUrl reads attachmentUrls.
        String s_ax = this.getImageUrl();
        String s_ay = other.getImageUrl();
        if (s_ax == null ? s_ay != null : !s_ax.equals(s_ay)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getUserAgent reads alias, which setUserAgent and setAlias both write.
        String s_az = this.getUserAgent();
        String s_ba = other.getUserAgent();
        if (s_az == null ? s_ba != null : !s_az.equals(s_ba)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getUrl reads address2, which setOwner stores.
        String s_bb = this.getUrl();
        String s_bc = other.getUrl();
        if (s_bb == null ? s_bc != null : !s_bb.equals(s_bc)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getFileName reads algTag.
        String s_bd = this.getFileName();
        String s_be = other.getFileName();
        if (s_bd == null ? s_be != null : !s_bd.equals(s_be)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_bf = this.getRegionCode();
        String s_bg = other.getRegionCode();
        if (s_bf == null ? s_bg != null : !s_bf.equals(s_bg)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getHint reads algTagText.
        String s_bh = this.getHint();
        String s_bi = other.getHint();
        if (s_bh == null ? s_bi != null : !s_bh.equals(s_bi)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getDescription reads description3, which setReferrer stores.
        String s_bj = this.getDescription();
        String s_bk = other.getDescription();
        if (s_bj == null ? s_bk != null : !s_bj.equals(s_bk)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_bl = this.getSubtitle();
        String s_bm = other.getSubtitle();
        if (s_bl == null ? s_bm != null : !s_bl.equals(s_bm)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getBrowserName reads browserName, which setUrl stores.
        String s_bn = this.getBrowserName();
        String s_bo = other.getBrowserName();
        if (s_bn == null ? s_bo != null : !s_bn.equals(s_bo)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_bp = this.getLegacyName();
        String s_bq = other.getLegacyName();
        if (s_bp == null ? s_bq != null : !s_bp.equals(s_bq)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getOwnerId reads adPosId, which setAdPosId and setName both write.
        String s_br = this.getOwnerId();
        String s_bs = other.getOwnerId();
        if (s_br == null ? s_bs != null : !s_br.equals(s_bs)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Equality of the payload is whatever JSONObject.equals decides for the two objects.
        final JSONObject lo = this.getPayload();
        final JSONObject ro = other.getPayload();
        if (lo == null ? ro != null : !lo.equals(ro)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_bv = this.getThumbUrl();
        String s_bw = other.getThumbUrl();
        if (s_bv == null ? s_bw != null : !s_bv.equals(s_bw)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSubject reads categoryName2, which setNote2 stores.
        String s_bx = this.getSubject();
        String s_by = other.getSubject();
        if (s_bx == null ? s_by != null : !s_bx.equals(s_by)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getToken reads displayName.
        String s_bz = this.getToken();
        String s_ca = other.getToken();
        if (s_bz == null ? s_ca != null : !s_bz.equals(s_ca)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLabel reads label, which setMediaUrl stores.
        String s_cb = this.getLabel();
        String s_cc = other.getLabel();
        if (s_cb == null ? s_cc != null : !s_cb.equals(s_cc)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // List.equals compares elements pairwise in order, so the same tags in a different order
        // make the records unequal.
        List<String> ltags = this.getTags();
        List<String> rtags = other.getTags();
        if (ltags == null ? rtags != null : !ltags.equals(rtags)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getUrls reads ecpmList, which setUrls stores.
        List<String> lurls = this.getUrls();
        List<String> rurls = other.getUrls();
        if (lurls == null ? rurls != null : !lurls.equals(rurls)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getChecksum reads address, which setAddress stores.
        String s_cd = this.getChecksum();
        String s_ce = other.getChecksum();
        if (s_cd == null ? s_ce != null : !s_cd.equals(s_ce)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getHost reads host, not the host3 that setHost writes.
        String s_cf = this.getHost();
        String s_cg = other.getHost();
        if (s_cf == null ? s_cg != null : !s_cf.equals(s_cg)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getDisplayName and getCacheKey both read cacheKey, so this field is checked twice in a
        // row.
        String s_ch = this.getDisplayName();
        String s_ci = other.getDisplayName();
        if (s_ch == null ? s_ci != null : !s_ch.equals(s_ci)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_cj = this.getCacheKey();
        String s_ck = other.getCacheKey();
        if (s_cj == null ? s_ck != null : !s_cj.equals(s_ck)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getDescription2 reads description, which setTheme stores.
        String s_cl = this.getDescription2();
        String s_cm = other.getDescription2();
        if (s_cl == null ? s_cm != null : !s_cl.equals(s_cm)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCacheKey2 reads adPosId2.
        String s_cn = this.getCacheKey2();
        String s_co = other.getCacheKey2();
        if (s_cn == null ? s_co != null : !s_cn.equals(s_co)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getRegion reads queryHint, which setQueryHintTitle stores and fromConfigBean fills with
        // the strategy id.
        String s_cp = this.getRegion();
        String s_cq = other.getRegion();
        if (s_cp == null ? s_cq != null : !s_cp.equals(s_cq)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLabel2 reads labelText.
        String s_cr = this.getLabel2();
        String s_cs = other.getLabel2();
        if (s_cr == null ? s_cs != null : !s_cr.equals(s_cs)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_ct = this.getContent();
        String s_cu = other.getContent();
        if (s_ct == null ? s_cu != null : !s_ct.equals(s_cu)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_cv = this.getCode();
        String s_cw = other.getCode();
        if (s_cv == null ? s_cw != null : !s_cv.equals(s_cw)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Every check passed; the final trace runs before true is returned.
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1713165075027L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    /**
     * Of this block, only the key strings below are initialized by a call; the int modes, types,
     * scopes and statuses are not compared anywhere in this class.
     */
    public static final int MODE_LOCAL = 1;
    public static final int MODE_CUSTOM = 4;
    public static final int TYPE_TEXT = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_DONE = 3;
    public static final int MODE_MIXED = 3;
    public static final int MODE_NONE = 0;
    public static final int MODE_REMOTE = 2;
    public static final int TYPE_IMAGE = 2;
    public static final int SCOPE_SHARED = 2;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_IDLE = 0;
    public static final int TYPE_OTHER = 4;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Boxed, so getLastSyncTime can return null; equals and hashCode handle that case explicitly.
     */
    private Long lastSyncTime;
    private String token;
    private String tagText;
    private long createdTime;
    private int level;
    private String hintText;
    private String locale;
    private int itemCount;
    private String displayName;
    private String content;
    private String code;
    private String userId;
    private String summaryText;
    private String thumbUrl;
    private String url;
    private String message;
    private String website;
    private String deviceId;
    private int sequence;
    private long sizeBytes;
    private String sourceUrl;
    private String regionCode;
    private String region;
    private String userAgent;
    private long endTime;
    private double speed;
    private String legacyName;
    private int limit;
    private long expiryMillis;
    private String checksum;
    private String fileName;
    private String ownerId;
    private String labelText;
    private String cookieValue;
    private int maxCount;
    private int screenCount;
    private long fileSize;
    private String subject;
    private String sortKey;
    private String note;
    private String encoding;
    /**
     * baseRate is written by setScale and read by getBaseRate and getRateOrDefault; rate and
     * lastLevel are declared with -1 defaults.
     */
    private double baseRate = -1.0;
    private double rate = -1.0;
    private int lastLevel = -1;

    @Override
    public int hashCode() {
        // Combines the inherited hash with one term per getter, multiplying by 59 before each
        // term. Local names such as $retryDelaySeconds are only temporaries; each holds the value
        // of the getter it is assigned from.
        long __wt = System.currentTimeMillis();
        final int PRIME = 59;
        // The inherited hash comes first, so two records that differ only in AdInfoHolder fields
        // still hash apart.
        int result = super.hashCode();
        // int getters are added directly. Multiplication by 59 overflows and wraps silently, which
        // is expected for a hash.
        result = result * PRIME + getRank();
        final long $retryDelaySeconds = getTimeoutMillis();
        // Long values are folded as x ^ (x >>> 32), since >>> binds tighter than ^, and then cast
        // to int. Example: the default lastPosition of -1 becomes 0xFFFFFFFF00000000, which casts
        // to 0.
        result = result * PRIME + (int) ($retryDelaySeconds ^ $retryDelaySeconds >>> 32);
        result = result * PRIME + getSourceId();
        result = result * PRIME + getPriority();
        result = result * PRIME + getMaxRetries();
        result = result * PRIME + getLimit();
        result = result * PRIME + getCount2();
        // Doubles are folded through their raw IEEE bits, so 0.0 and -0.0 contribute different
        // terms.
        final long $groupId = java.lang.Double.doubleToLongBits(getBaseRate());
        result = result * PRIME + (int) ($groupId ^ $groupId >>> 32);
        final long $lockRetryDelaySeconds = java.lang.Double.doubleToLongBits(getRate());
        result = result * PRIME + (int) ($lockRetryDelaySeconds ^ $lockRetryDelaySeconds >>> 32);
        final long $maxRetryDurationMillis = getSizeBytes();
        result = result * PRIME + (int) ($maxRetryDurationMillis ^ $maxRetryDurationMillis >>> 32);
        final long $maxRetries = getCreatedTime();
        result = result * PRIME + (int) ($maxRetries ^ $maxRetries >>> 32);
        final long $siteId = getFileSize();
        result = result * PRIME + (int) ($siteId ^ $siteId >>> 32);
        final long $baseRate = getCreatedAt();
        result = result * PRIME + (int) ($baseRate ^ $baseRate >>> 32);
        final long $backoffMultiplier = getExpiryMillis();
        result = result * PRIME + (int) ($backoffMultiplier ^ $backoffMultiplier >>> 32);
        final long $maxBackoffSeconds = getStartTime();
        result = result * PRIME + (int) ($maxBackoffSeconds ^ $maxBackoffSeconds >>> 32);
        final long $jitterFactor = java.lang.Double.doubleToLongBits(getRatio());
        result = result * PRIME + (int) ($jitterFactor ^ $jitterFactor >>> 32);
        final long $lockTimeoutMinutes = java.lang.Double.doubleToLongBits(getEcpmFloorRatio());
        result = result * PRIME + (int) ($lockTimeoutMinutes ^ $lockTimeoutMinutes >>> 32);
        result = result * PRIME + getItemCount();
        result = result * PRIME + getPageIndex();
        result = result * PRIME + getScreenCount();
        // The int ecpmLimit is widened to long before folding. The default Integer.MAX_VALUE has
        // zero high bits and folds back to Integer.MAX_VALUE, while an int of -1 would fold to 0.
        final long $lockHeartbeatIntervalSeconds = getEcpmLimit();
        result = result * PRIME + (int) ($lockHeartbeatIntervalSeconds ^ $lockHeartbeatIntervalSeconds >>> 32);
        final long $lockHeartbeatTimeoutIntervalSeconds = java.lang.Double.doubleToLongBits(getSpeed());
        result = result * PRIME + (int) ($lockHeartbeatTimeoutIntervalSeconds ^ $lockHeartbeatTimeoutIntervalSeconds >>> 32);
        final long $degradeDurationMillis = java.lang.Double.doubleToLongBits(getScale());
        result = result * PRIME + (int) ($degradeDurationMillis ^ $degradeDurationMillis >>> 32);
        // getOffset returns an int, so it is added without folding.
        result = result * PRIME + getOffset();
        result = result * PRIME + getMaxCount();
        // Booleans contribute 79 when true and 97 when false.
        result = result * PRIME + (isAutoPlay() ? 79 : 97);
        result = result * PRIME + (isVisible2() ? 79 : 97);
        result = result * PRIME + (isEnabled() ? 79 : 97);
        result = result * PRIME + getVersion();
        result = result * PRIME + getRetryLimit();
        result = result * PRIME + getPageCount();
        result = result * PRIME + (isLocked() ? 79 : 97);
        result = result * PRIME + (isActive() ? 79 : 97);
        result = result * PRIME + getCount();
        // This term follows the live global switch, so the same record can hash differently before
        // and after the switch changes.
        result = result * PRIME + (hasFeature() ? 79 : 97);
        result = result * PRIME + (isVisible() ? 79 : 97);
        result = result * PRIME + (isActive2() ? 79 : 97);
        result = result * PRIME + getSequence();
        final long $circuitBreakerIntervalSeconds = java.lang.Double.doubleToLongBits(getWeight());
        result = result * PRIME + (int) ($circuitBreakerIntervalSeconds ^ $circuitBreakerIntervalSeconds >>> 32);
        final long $circuitBreakerThreshold = java.lang.Double.doubleToLongBits(getRatio2());
        result = result * PRIME + (int) ($circuitBreakerThreshold ^ $circuitBreakerThreshold >>> 32);
        result = result * PRIME + getSourceType();
        result = result * PRIME + getLevel();
        result = result * PRIME + getLastLevel();
        result = result * PRIME + getIndex();
        result = result * PRIME + getPriority2();
        // Object values contribute 43 when null and their own hashCode otherwise.
        final Object $jitterMillis = getLastSyncTime();
        result = result * PRIME + ($jitterMillis == null ? 43 : $jitterMillis.hashCode());
        final Object $maxCircuitBreakers = getAttemptCount();
        result = result * PRIME + ($maxCircuitBreakers == null ? 43 : $maxCircuitBreakers.hashCode());
        final Object $suspendedAt = getOptional();
        result = result * PRIME + ($suspendedAt == null ? 43 : $suspendedAt.hashCode());
        final Object $capabilities = getOptionalFlag();
        result = result * PRIME + ($capabilities == null ? 43 : $capabilities.hashCode());
        final Object $rateLimiterKey = getEnabledFlag();
        result = result * PRIME + ($rateLimiterKey == null ? 43 : $rateLimiterKey.hashCode());
        final Object $rateLimiterRequestTimeoutMillis = getScore();
        result = result * PRIME + ($rateLimiterRequestTimeoutMillis == null ? 43 : $rateLimiterRequestTimeoutMillis.hashCode());
        final Object $configVersion = getModuleFlag();
        result = result * PRIME + ($configVersion == null ? 43 : $configVersion.hashCode());
        final Object $healthCheckKey = getHintText();
        result = result * PRIME + ($healthCheckKey == null ? 43 : $healthCheckKey.hashCode());
        final Object $abTestGroup = getTokenValue();
        result = result * PRIME + ($abTestGroup == null ? 43 : $abTestGroup.hashCode());
        final Object $abTestGroups = getNote();
        result = result * PRIME + ($abTestGroups == null ? 43 : $abTestGroups.hashCode());
        final Object $openIdUserId = getSourceUrl3();
        result = result * PRIME + ($openIdUserId == null ? 43 : $openIdUserId.hashCode());
        final Object $openId = getUserId();
        result = result * PRIME + ($openId == null ? 43 : $openId.hashCode());
        final Object $openIdType = getCategory();
        result = result * PRIME + ($openIdType == null ? 43 : $openIdType.hashCode());
        final Object $tenantId = getLabel3();
        result = result * PRIME + ($tenantId == null ? 43 : $tenantId.hashCode());
        final Object $localeFallback = getCrowdKey();
        result = result * PRIME + ($localeFallback == null ? 43 : $localeFallback.hashCode());
        final Object $currencyCode = getLocale();
        result = result * PRIME + ($currencyCode == null ? 43 : $currencyCode.hashCode());
        final Object $country = getWebsite();
        result = result * PRIME + ($country == null ? 43 : $country.hashCode());
        final Object $role = getSessionToken();
        result = result * PRIME + ($role == null ? 43 : $role.hashCode());
        final Object $authorities = getSubtitle2();
        result = result * PRIME + ($authorities == null ? 43 : $authorities.hashCode());
        final Object $permissions = getMessage();
        result = result * PRIME + ($permissions == null ? 43 : $permissions.hashCode());
        final Object $grantedAuthorities = getDeviceId();
        result = result * PRIME + ($grantedAuthorities == null ? 43 : $grantedAuthorities.hashCode());
        final Object $isSuperAdmin = getStgName();
        result = result * PRIME + ($isSuperAdmin == null ? 43 : $isSuperAdmin.hashCode());
        final Object $trackingSessionId = getSourceUrl();
        result = result * PRIME + ($trackingSessionId == null ? 43 : $trackingSessionId.hashCode());
        final Object $scheduledAt = getCode2();
        result = result * PRIME + ($scheduledAt == null ? 43 : $scheduledAt.hashCode());
        final Object $nextExecutionTime = getSortKey();
        result = result * PRIME + ($nextExecutionTime == null ? 43 : $nextExecutionTime.hashCode());
        final Object $triggers = getRegion2();
        result = result * PRIME + ($triggers == null ? 43 : $triggers.hashCode());
        final Object $runtimeGovernanceEvents = getSummary();
        result = result * PRIME + ($runtimeGovernanceEvents == null ? 43 : $runtimeGovernanceEvents.hashCode());
        final Object $runtimeConfig = getEncoding();
        result = result * PRIME + ($runtimeConfig == null ? 43 : $runtimeConfig.hashCode());
        final Object $policyVersion = getTitle2();
        result = result * PRIME + ($policyVersion == null ? 43 : $policyVersion.hashCode());
        final Object $reasoningContext = getAdPosTypeName();
        result = result * PRIME + ($reasoningContext == null ? 43 : $reasoningContext.hashCode());
        final Object $knowledgeEvolutionFeedback = getSessionKey();
        result = result * PRIME + ($knowledgeEvolutionFeedback == null ? 43 : $knowledgeEvolutionFeedback.hashCode());
        final Object $ruleCandidates = getDetailText();
        result = result * PRIME + ($ruleCandidates == null ? 43 : $ruleCandidates.hashCode());
        final Object $experienceVersionDiff = getSummaryText();
        result = result * PRIME + ($experienceVersionDiff == null ? 43 : $experienceVersionDiff.hashCode());
        final Object $bodyInputModules = getTitle();
        result = result * PRIME + ($bodyInputModules == null ? 43 : $bodyInputModules.hashCode());
        final Object $paramsInputModules = getCookieValue();
        result = result * PRIME + ($paramsInputModules == null ? 43 : $paramsInputModules.hashCode());
        final Object $pathInputModules = getSourceUrl2();
        result = result * PRIME + ($pathInputModules == null ? 43 : $pathInputModules.hashCode());
        final Object $modulePayloads = getImageUrl();
        result = result * PRIME + ($modulePayloads == null ? 43 : $modulePayloads.hashCode());
        final Object $allowedFileTypes = getUserAgent();
        result = result * PRIME + ($allowedFileTypes == null ? 43 : $allowedFileTypes.hashCode());
        final Object $headerInputModules = getUrl();
        result = result * PRIME + ($headerInputModules == null ? 43 : $headerInputModules.hashCode());
        final Object $allowedFileExtensions = getFileName();
        result = result * PRIME + ($allowedFileExtensions == null ? 43 : $allowedFileExtensions.hashCode());
        final Object $fileName = getRegionCode();
        result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
        final Object $placeholder = getHint();
        result = result * PRIME + ($placeholder == null ? 43 : $placeholder.hashCode());
        final Object $help = getDescription();
        result = result * PRIME + ($help == null ? 43 : $help.hashCode());
        final Object $defaultValue = getSubtitle();
        result = result * PRIME + ($defaultValue == null ? 43 : $defaultValue.hashCode());
        final Object $options = getBrowserName();
        result = result * PRIME + ($options == null ? 43 : $options.hashCode());
        final Object $optionChildren = getLegacyName();
        result = result * PRIME + ($optionChildren == null ? 43 : $optionChildren.hashCode());
        final Object $optionValues = getOwnerId();
        result = result * PRIME + ($optionValues == null ? 43 : $optionValues.hashCode());
        // The payload's term is JSONObject.hashCode of the held object.
        final Object $settingTag = getPayload();
        result = result * PRIME + ($settingTag == null ? 43 : $settingTag.hashCode());
        final Object $modulePath = getThumbUrl();
        result = result * PRIME + ($modulePath == null ? 43 : $modulePath.hashCode());
        final Object $moduleName = getSubject();
        result = result * PRIME + ($moduleName == null ? 43 : $moduleName.hashCode());
        final Object $requestHeaders = getToken();
        result = result * PRIME + ($requestHeaders == null ? 43 : $requestHeaders.hashCode());
        final Object $requestParams = getLabel();
        result = result * PRIME + ($requestParams == null ? 43 : $requestParams.hashCode());
        // List hashes depend on element order, just as the List.equals checks in equals do.
        final Object $requestBody = getTags();
        result = result * PRIME + ($requestBody == null ? 43 : $requestBody.hashCode());
        final Object $invokerClasses = getUrls();
        result = result * PRIME + ($invokerClasses == null ? 43 : $invokerClasses.hashCode());
        final Object $iconKey = getChecksum();
        result = result * PRIME + ($iconKey == null ? 43 : $iconKey.hashCode());
        final Object $runId = getHost();
        result = result * PRIME + ($runId == null ? 43 : $runId.hashCode());
        final Object $ownerCompany = getDisplayName();
        result = result * PRIME + ($ownerCompany == null ? 43 : $ownerCompany.hashCode());
        final Object $relevantOrg = getCacheKey();
        result = result * PRIME + ($relevantOrg == null ? 43 : $relevantOrg.hashCode());
        final Object $causationId = getDescription2();
        result = result * PRIME + ($causationId == null ? 43 : $causationId.hashCode());
        final Object $eventName = getCacheKey2();
        result = result * PRIME + ($eventName == null ? 43 : $eventName.hashCode());
        final Object $contentType = getRegion();
        result = result * PRIME + ($contentType == null ? 43 : $contentType.hashCode());
        final Object $eventSource = getLabel2();
        result = result * PRIME + ($eventSource == null ? 43 : $eventSource.hashCode());
        final Object $businessObjectId = getContent();
        result = result * PRIME + ($businessObjectId == null ? 43 : $businessObjectId.hashCode());
        final Object $iconType = getCode();
        result = result * PRIME + ($iconType == null ? 43 : $iconType.hashCode());
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075027L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The returned hash is only stable while none of the folded getters changes, including the
        // lists and payload held by reference.
        return result;
    }

    /**
     * Returns lastPosition, which starts at -1 and is also exposed by getLastPosition.
     */
    public long getTimeoutMillis() {
        long __wt = System.currentTimeMillis();
        long result = lastPosition;
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075026L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Time from start to end, never negative; 0 while no start time is set.
    public long getDurationMillis() {
        // Example: startTime 1000 with endTime 4000 gives 3000, and endTime 500 gives a negative
        // difference that max clamps to 0.
        long __wt = System.currentTimeMillis();
        long start = this.startTime;
        // A start of zero or below is taken as unset and reported as 0.
        if (start <= 0L) {
            long nf1 = System.currentTimeMillis() - __wt;
            if (nf1 > 1713165075026L) {
                System.out.println(nf1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, endTime - start);
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075026L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Stored in tagText as given.
     */
    public void setTagText(String tagText) {
        long __wt = System.currentTimeMillis();
        this.tagText = tagText;
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075026L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getCreatedTime returns this value, and getDurationMillis and getTimeLeft use it as their
     * start; zero or below makes both of them return 0.
     */
    public void setStartTime(long startTime) {
        long __wt = System.currentTimeMillis();
        this.startTime = startTime;
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075026L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns hintText as stored; may be null.
     */
    public String getHintText() {
        long __wt = System.currentTimeMillis();
        String s = hintText;
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075026L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns summaryText as stored; may be null.
     */
    public String getSummaryText() {
        long __wt = System.currentTimeMillis();
        String s = this.summaryText;
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075026L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns subtitle, which setSubtitle2 stores; getLabel3 returns the same field.
     */
    public String getSubtitle() {
        long __wt = System.currentTimeMillis();
        String s = subtitle;
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075027L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns ratio, which starts at -1.0.
     */
    public double getRatio() {
        long __wt = System.currentTimeMillis();
        double d = ratio;
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075026L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * May return null.
     */
    public Boolean getOptionalFlag() {
        long __wt = System.currentTimeMillis();
        Boolean b = optionalFlag;
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075027L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Returns label, which setMediaUrl stores; setLabel writes iconName instead.
     */
    public String getLabel() {
        long __wt = System.currentTimeMillis();
        String s = this.label;
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075027L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
    /**
     * LEVEL_MEDIUM2 and LEVEL_DOUBLE are both 2, the same as LEVEL_TWO and LEVEL_MEDIUM, so the
     * four matching isLevel checks always agree.
     */
    public static final int LEVEL_MEDIUM2 = 2;
    public static final int LEVEL_DOUBLE = 2;
    public static final int LEVEL_THREE = 3;
    /**
     * caption is written by setTag and read by getSummary and getCaption; host3 by setHost and
     * getWebsite; adPosType by setCaption and getAdPosType; categoryName by setKey and
     * getCategoryName; adPosLabel by setSummary2.
     */
    private String caption;
    private String algTag;
    private String host3;
    private String adPosType;
    private String categoryName;
    private String adPosLabel;

    /**
     * bitrate is read by getPriority2, pageCount2 is written by setPageCount, and ecpmWeight is
     * written by setVolume and read by getWeight.
     */
    private int bitrate;
    private int pageCount2;
    private double ecpmWeight;

    /**
     * Stores into ecpmWeight, which getWeight returns.
     */
    public void setVolume(double weight) {
        long s = System.currentTimeMillis();

        this.ecpmWeight = weight;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns density (set by setWeight), not the rate field; getRateOrDefault falls back to this
     * value.
     */
    public double getRate() {
        long s = System.currentTimeMillis();

        double rate = density;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return rate;
    }

    /**
     * Stores into editionNumber, which getEditionNumber returns; getRetryCount reads retryCount
     * instead.
     */
    public void setRetryCount(int count) {
        long s = System.currentTimeMillis();

        this.editionNumber = count;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into algStrategyFlag, which getEnabledFlag and getAlgStrategyFlag return; null is
     * accepted.
     */
    public void setFavorite(Boolean favorite) {
        long s = System.currentTimeMillis();

        this.algStrategyFlag = favorite;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into ecpmCount, which getLimit and getEcpmCount return.
     */
    public void setProgress(int progress) {
        long s = System.currentTimeMillis();

        this.ecpmCount = progress;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns autoPlay as stored.
     */
    public boolean isAutoPlay() {
        long s = System.currentTimeMillis();

        boolean result = autoPlay;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns adStrategyType, which setSize stores.
     */
    public int getMaxRetries() {
        long s = System.currentTimeMillis();

        int retries = adStrategyType;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retries;
    }

    /**
     * Stores into createdAt2, which getCreatedAt returns.
     */
    public void setDuration(long duration) {
        long s = System.currentTimeMillis();

        this.createdAt2 = duration;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns footerText, which setSessionKey stores.
     */
    public String getSessionToken() {
        long s = System.currentTimeMillis();

        String token = footerText;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return token;
    }

    /**
     * Returns adPosTypeName, the same field getAdPosTypeName returns and setSourceName writes.
     */
    public String getTitle() {
        long s = System.currentTimeMillis();

        String result = adPosTypeName;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns host3, which setHost stores.
     */
    public String getWebsite() {
        long s = System.currentTimeMillis();

        String site = host3;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return site;
    }

    /**
     * Returns the value of whichever of setActive or setFlagActive ran last.
     */
    public boolean isActive() {
        long s = System.currentTimeMillis();

        boolean state = active;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return state;
    }

    /**
     * Returns endMillis, which setTimestamp stores.
     */
    public long getFileSize() {
        long s = System.currentTimeMillis();

        long size = endMillis;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return size;
    }

    /**
     * Returns avatarUrl, also exposed by getAvatarUrl.
     */
    public String getDeviceId() {
        long s = System.currentTimeMillis();

        String id = avatarUrl;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return id;
    }

    /**
     * Returns pageIndex, which setPageIndex stores.
     */
    public int getPageIndex() {
        long s = System.currentTimeMillis();

        int index = pageIndex;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return index;
    }

    /**
     * Stores into category, which getCookieValue returns.
     */
    public void setCookie(String cookie) {
        long s = System.currentTimeMillis();

        this.category = cookie;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The module id from fromConfigBean arrives here; getUserId and getBannerUrl return it.
     */
    public void setBannerUrl(String banner) {
        long s = System.currentTimeMillis();

        this.bannerUrl = banner;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The local-strategy reason from fromConfigBean arrives here, stored in description, which
     * getDescription2 returns.
     */
    public void setTheme(String theme) {
        long s = System.currentTimeMillis();

        this.description = theme;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns algTag as stored.
     */
    public String getFileName() {
        long s = System.currentTimeMillis();

        String name = algTag;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return name;
    }

    /**
     * Returns caption, which setTag stores.
     */
    public String getSummary() {
        long s = System.currentTimeMillis();

        String summary = caption;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return summary;
    }

    /**
     * Returns dueAt, which setLastSeenAt stores, not the startTime field behind getCreatedTime.
     */
    public long getStartTime() {
        long s = System.currentTimeMillis();

        long start = dueAt;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return start;
    }

    /**
     * Stores into adPosType, which getAdPosType returns.
     */
    public void setCaption(String caption) {
        long s = System.currentTimeMillis();

        this.adPosType = caption;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns catalogId, the same field getCatalogId returns.
     */
    public String getSubtitle2() {
        long s = System.currentTimeMillis();

        String id = catalogId;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return id;
    }

    /**
     * Returns attachmentUrls as one string, not a list.
     */
    public String getImageUrl() {
        long s = System.currentTimeMillis();

        String url = attachmentUrls;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }

    /**
     * Stores into pageCount2, a field separate from the pageCount that getPageCount returns.
     */
    public void setPageCount(int pages) {
        long s = System.currentTimeMillis();

        this.pageCount2 = pages;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike hasFeature, this returns betaEnabled without consulting the live global switch.
     */
    public boolean isReady() {
        long s = System.currentTimeMillis();

        boolean feature = betaEnabled;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return feature;
    }

    /**
     * Stores into barcode, which getBarcode returns.
     */
    public void setLanguage(String language) {
        long s = System.currentTimeMillis();

        this.barcode = language;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into count, which getPriority returns.
     */
    public void setQuality(int quality) {
        long s = System.currentTimeMillis();

        this.count = quality;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into label, which getLabel returns.
     */
    public void setMediaUrl(String url) {
        long s = System.currentTimeMillis();

        this.label = url;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into contentType, which getContentType returns.
     */
    public void setMediaId(String id) {
        long s = System.currentTimeMillis();

        this.contentType = id;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns startTime, which setStartTime stores.
     */
    public long getCreatedTime() {
        long s = System.currentTimeMillis();

        long time = startTime;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return time;
    }

    /**
     * Stores into author2, which getLocale returns; getAuthor reads the separate author field.
     */
    public void setAuthor(String author) {
        long s = System.currentTimeMillis();

        this.author2 = author;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns coverUrl2, the same field getSourceUrl returns; setCoverUrl writes coverUrl instead.
     */
    public String getThumbUrl() {
        long s = System.currentTimeMillis();

        String url = coverUrl2;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }

    /**
     * Returns depth, also exposed by getDepth.
     */
    public int getItemCount() {
        long s = System.currentTimeMillis();

        int count = depth;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

    /**
     * Stores into description3, which getDescription returns.
     */
    public void setReferrer(String referrer) {
        long s = System.currentTimeMillis();

        this.description3 = referrer;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into adPosRank, which getScreenCount and getAdPosRank return; getLevel and the
     * isLevel checks read other fields.
     */
    public void setLevel(int level) {
        long s = System.currentTimeMillis();

        this.adPosRank = level;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Milliseconds elapsed on the uptime clock since dueAt, or 0 when dueAt is unset.
    public long getElapsedTime2() {
        // Same computation as getIdleTime and getElapsedMillis; for example, dueAt 2000 at uptime
        // 2600 gives 600.
        long s = System.currentTimeMillis();

        if (dueAt <= 0) {
            long e = System.currentTimeMillis() - s;
            if (e > 1713165075026L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long result = Math.max(0, SystemClock.uptimeMillis() - dueAt);

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * setNote and setNote3 write the same note field, so either replaces the other.
     */
    public void setNote(String info) {
        long s = System.currentTimeMillis();

        this.note = info;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into coverUrl, which getCoverUrl returns.
     */
    public void setCoverUrl(String url) {
        long s = System.currentTimeMillis();

        this.coverUrl = url;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bookmarkText, also exposed by getBookmarkText.
     */
    public String getSourceUrl2() {
        long s = System.currentTimeMillis();

        String url = bookmarkText;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }

    /**
     * Stores into description4, which getDetailText returns; fromConfigBean passes the crowd id
     * here.
     */
    public void setDescription(String desc) {
        long s = System.currentTimeMillis();

        this.description4 = desc;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by isLevelFour2, which compares the level field.
     */
    public static final int LEVEL_FOUR2 = 4;

    /**
     * author is written by setMessage and read by getMessage and getAuthor; queryHint by
     * setQueryHintTitle and getRegion; alias3 by setCode and getCode2.
     */
    private String author;

    private String queryHint;

    private String alias3;

    /**
     * Starts at -1 and is written by setRate; getSpeed and getEcpmCeiling return it.
     */
    private double ecpmCeiling = -1;

    private long addedTime;

    private int displayCount;

    /**
     * Written by setIndex and returned by getLevel.
     */
    private int adCountLimit;

    /** 
     * Gets the catalog id.
     *
     * @return the catalog id
     */
    public String getCatalogId() {
        // catalogId is written by setShortLabel and also returned by getSubtitle2.
        long startTimeW = System.currentTimeMillis();
        String temp = this.catalogId;
        long endW = System.currentTimeMillis();
        long executeTimeW = endW - startTimeW;
        if (executeTimeW > 1713165075027L) {
            System.out.println(executeTimeW + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Sets the size.
     *
     * @param size the new size
     */
    public void setSize(int size) {
        // The value lands in adStrategyType and is read back by getMaxRetries and
        // getAdStrategyType.
        long startTimeZ = System.currentTimeMillis();
        this.adStrategyType = size;
        long endZ = System.currentTimeMillis();
        long executeTimeZ = endZ - startTimeZ;
        if (executeTimeZ > 1713165075026L) {
            System.out.println(executeTimeZ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Sets the scale.
     *
     * @param scale the new scale
     */
    public void setScale(double scale) {
        // The value lands in baseRate, read by getBaseRate and getRateOrDefault; getScale reads a
        // different field.
        long startTimeY = System.currentTimeMillis();
        this.baseRate = scale;
        long endY = System.currentTimeMillis();
        long executeTimeY = endY - startTimeY;
        if (executeTimeY > 1713165075026L) {
            System.out.println(executeTimeY + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Gets the count.
     *
     * @return the count
     */
    public int getCount() {
        // Returns columnCount, also exposed by getColumnCount.
        long startTimeX = System.currentTimeMillis();
        int temp = this.columnCount;
        long endX = System.currentTimeMillis();
        long executeTimeX = endX - startTimeX;
        if (executeTimeX > 1713165075027L) {
            System.out.println(executeTimeX + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Sets the max size.
     *
     * @param maxSize the new max size
     */
    public void setMaxSize(int maxSize) {
        // Stored in maxCount; fromConfigBean passes the bean's ecpm limit here.
        long startTimeV = System.currentTimeMillis();
        this.maxCount = maxSize;
        long endV = System.currentTimeMillis();
        long executeTimeV = endV - startTimeV;
        if (executeTimeV > 1713165075027L) {
            System.out.println(executeTimeV + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Gets the score.
     *
     * @return the score
     */
    public Double getScore() {
        // Boxes the primitive score field, so the result is never null.
        long startTimeU = System.currentTimeMillis();
        Double temp = this.score;
        long endU = System.currentTimeMillis();
        long executeTimeU = endU - startTimeU;
        if (executeTimeU > 1713165075027L) {
            System.out.println(executeTimeU + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Gets the speed.
     *
     * @return the speed
     */
    public double getSpeed() {
        // Returns ecpmCeiling, which setRate stores and which starts at -1.
        long startTimeT = System.currentTimeMillis();
        double temp = this.ecpmCeiling;
        long endT = System.currentTimeMillis();
        long executeTimeT = endT - startTimeT;
        if (executeTimeT > 1713165075027L) {
            System.out.println(executeTimeT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Sets the url.
     *
     * @param url the new url
     */
    public void setUrl(String url) {
        // The value lands in browserName, read by getBrowserName; getUrl reads address2.
        long startTimeS = System.currentTimeMillis();
        this.browserName = url;
        long endS = System.currentTimeMillis();
        long executeTimeS = endS - startTimeS;
        if (executeTimeS > 1713165075027L) {
            System.out.println(executeTimeS + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Sets the retry count3.
     *
     * @param retryCount3 the new retry count3
     */
    public void setRetryCount3(int retryCount3) {
        // The value lands in pageCount, read by both getPageCount and getCount2.
        long startTimeO = System.currentTimeMillis();
        this.pageCount = retryCount3;
        long endO = System.currentTimeMillis();
        long executeTimeO = endO - startTimeO;
        if (executeTimeO > 1713165075026L) {
            System.out.println(executeTimeO + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Sets the message.
     *
     * @param message the new message
     */
    public void setMessage(String message) {
        // The value lands in author, read by getMessage and getAuthor.
        long startTimeN = System.currentTimeMillis();
        this.author = message;
        long endN = System.currentTimeMillis();
        long executeTimeN = endN - startTimeN;
        if (executeTimeN > 1713165075026L) {
            System.out.println(executeTimeN + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Gets the limit.
     *
     * @return the limit
     */
    public int getLimit() {
        // Returns ecpmCount, which setProgress stores.
        long startTimeM = System.currentTimeMillis();
        int temp = this.ecpmCount;
        long endM = System.currentTimeMillis();
        long executeTimeM = endM - startTimeM;
        if (executeTimeM > 1713165075026L) {
            System.out.println(executeTimeM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Gets the offset.
     *
     * @return the offset
     */
    public int getOffset() {
        // Returns the int attemptCount (setRetryCount4, or the show limit from fromConfigBean),
        // not the long written by setOffset.
        long startTimeK = System.currentTimeMillis();
        int temp = this.attemptCount;
        long endK = System.currentTimeMillis();
        long executeTimeK = endK - startTimeK;
        if (executeTimeK > 1713165075027L) {
            System.out.println(executeTimeK + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Sets the generation.
     *
     * @param generation the new generation
     */
    public void setGeneration(int generation) {
        // fromConfigBean passes autoStrategyType here, the same value it gives setLevel3.
        long startTimeJ = System.currentTimeMillis();
        this.generation = generation;
        long endJ = System.currentTimeMillis();
        long executeTimeJ = endJ - startTimeJ;
        if (executeTimeJ > 1713165075027L) {
            System.out.println(executeTimeJ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Gets the message.
     *
     * @return the message
     */
    public String getMessage() {
        // Returns author, which setMessage stores.
        long startTimeI = System.currentTimeMillis();
        String temp = this.author;
        long endI = System.currentTimeMillis();
        long executeTimeI = endI - startTimeI;
        if (executeTimeI > 1713165075026L) {
            System.out.println(executeTimeI + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Sets the owner.
     *
     * @param owner the new owner
     */
    public void setOwner(String owner) {
        // The value lands in address2, which getUrl returns.
        long startTimeH = System.currentTimeMillis();
        this.address2 = owner;
        long endH = System.currentTimeMillis();
        long executeTimeH = endH - startTimeH;
        if (executeTimeH > 1713165075027L) {
            System.out.println(executeTimeH + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Gets the code.
     *
     * @return the code
     */
    public String getCode() {
        // Returns code as stored; setCode writes alias3 instead.
        long startTimeE = System.currentTimeMillis();
        String temp = this.code;
        long endE = System.currentTimeMillis();
        long executeTimeE = endE - startTimeE;
        if (executeTimeE > 1713165075027L) {
            System.out.println(executeTimeE + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Sets the subtitle2.
     *
     * @param subtitle2 the new subtitle2
     */
    public void setSubtitle2(String subtitle2) {
        // The value lands in subtitle, returned by getSubtitle and getLabel3.
        long startTimeC = System.currentTimeMillis();
        this.subtitle = subtitle2;
        long endC = System.currentTimeMillis();
        long executeTimeC = endC - startTimeC;
        if (executeTimeC > 1713165075026L) {
            System.out.println(executeTimeC + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Sets the active2.
     *
     * @param active2 the new active2
     */
    public void setActive2(boolean active2) {
        // Returned by isActive2 and compared in equals.
        long startTimeA = System.currentTimeMillis();
        this.active2 = active2;
        long endA = System.currentTimeMillis();
        long executeTimeA = endA - startTimeA;
        if (executeTimeA > 1713165075026L) {
            System.out.println(executeTimeA + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Gets the category.
     *
     * @return the category
     */
    public String getCategory() {
        // Returns category2, the same field getRegion2 returns; setCookie writes category instead.
        long startTimeb = System.currentTimeMillis();
        String temp = this.category2;
        long endb = System.currentTimeMillis();
        long executeTimeb = endb - startTimeb;
        if (executeTimeb > 1713165075027L) {
            System.out.println(executeTimeb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Checks if is enabled.
     *
     * @return true, if is enabled
     */
    public boolean isEnabled() {
        // Returns enabled; setEnabled writes the boxed algFlag instead.
        long startTimea = System.currentTimeMillis();
        boolean temp = this.enabled;
        long enda = System.currentTimeMillis();
        long executeTimea = enda - startTimea;
        if (executeTimea > 1713165075027L) {
            System.out.println(executeTimea + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Sets the name.
     *
     * @param name the new name
     */
    public void setName(String name) {
        // Writes adPosId, the same field setAdPosId writes.
        long startTimeZ = System.currentTimeMillis();
        this.adPosId = name;
        long endZ = System.currentTimeMillis();
        long executeTimeZ = endZ - startTimeZ;
        if (executeTimeZ > 1713165075027L) {
            System.out.println(executeTimeZ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Sets the host.
     *
     * @param host the new host
     */
    public void setHost(String host) {
        // The value lands in host3, returned by getWebsite; getHost reads host.
        long startTimeY = System.currentTimeMillis();
        this.host3 = host;
        long endY = System.currentTimeMillis();
        long executeTimeY = endY - startTimeY;
        if (executeTimeY > 1713165075026L) {
            System.out.println(executeTimeY + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Sets the debug.
     *
     * @param debug the new debug
     */
    public void setDebug(boolean debug) {
        // hasFeature reports this value only while the global switch is on; isReady reports it as
        // is.
        long startTimeX = System.currentTimeMillis();
        this.betaEnabled = debug;
        long endX = System.currentTimeMillis();
        long executeTimeX = endX - startTimeX;
        if (executeTimeX > 1713165075027L) {
            System.out.println(executeTimeX + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Sets the ratio.
     *
     * @param ratio the new ratio
     */
    public void setRatio(Double ratio) {
        // The value lands in the boxed rating, so null is accepted and later returned by
        // getAttemptCount and getRating.
        long startTimeV = System.currentTimeMillis();
        this.rating = ratio;
        long endV = System.currentTimeMillis();
        long executeTimeV = endV - startTimeV;
        if (executeTimeV > 1713165075027L) {
            System.out.println(executeTimeV + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Gets the token.
     *
     * @return the token
     */
    public String getToken() {
        // Returns displayName, not the cacheKey behind getDisplayName.
        long startTimeU = System.currentTimeMillis();
        String temp = this.displayName;
        long endU = System.currentTimeMillis();
        long executeTimeU = endU - startTimeU;
        if (executeTimeU > 1713165075026L) {
            System.out.println(executeTimeU + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Sets the note2.
     *
     * @param note2 the new note2
     */
    public void setNote2(String note2) {
        // The value lands in categoryName2, which getSubject returns.
        long startTimeT = System.currentTimeMillis();
        this.categoryName2 = note2;
        long endT = System.currentTimeMillis();
        long executeTimeT = endT - startTimeT;
        if (executeTimeT > 1713165075027L) {
            System.out.println(executeTimeT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Gets the title2.
     *
     * @return the title2
     */
    public String getTitle2() {
        // Returns title as stored.
        long startTimeS = System.currentTimeMillis();
        String temp = this.title;
        long endS = System.currentTimeMillis();
        long executeTimeS = endS - startTimeS;
        if (executeTimeS > 1713165075026L) {
            System.out.println(executeTimeS + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Sets the label.
     *
     * @param label the new label
     */
    public void setLabel(String label) {
        // The value lands in iconName, which getIconName returns.
        long startTimeR = System.currentTimeMillis();
        this.iconName = label;
        long endR = System.currentTimeMillis();
        long executeTimeR = endR - startTimeR;
        if (executeTimeR > 1713165075026L) {
            System.out.println(executeTimeR + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Sets the tags.
     *
     * @param tags the new tags
     */
    public void setTags(List<String> tags) {
        // Keeps the caller's list reference, so later changes to that list show through getTags,
        // equals, hashCode and toString.
        long startTimeQ = System.currentTimeMillis();
        this.tags = tags;
        long endQ = System.currentTimeMillis();
        long executeTimeQ = endQ - startTimeQ;
        if (executeTimeQ > 1713165075027L) {
            System.out.println(executeTimeQ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Checks if is locked.
     *
     * @return true, if is locked
     */
    public boolean isLocked() {
        // Returns locked as stored.
        long startTimeP = System.currentTimeMillis();
        boolean temp = this.locked;
        long endP = System.currentTimeMillis();
        long executeTimeP = endP - startTimeP;
        if (executeTimeP > 1713165075027L) {
            System.out.println(executeTimeP + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Sets the key.
     *
     * @param key the new key
     */
    public void setKey(String key) {
        // The value lands in categoryName, which getCategoryName returns.
        long startTimeO = System.currentTimeMillis();
        this.categoryName = key;
        long endO = System.currentTimeMillis();
        long executeTimeO = endO - startTimeO;
        if (executeTimeO > 1713165075026L) {
            System.out.println(executeTimeO + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Sets the visible.
     *
     * @param visible the new visible
     */
    public void setVisible(boolean visible) {
        // The value lands in visible, read by isVisible2; isVisible reads cacheFlag.
        long startTimeN = System.currentTimeMillis();
        this.visible = visible;
        long endN = System.currentTimeMillis();
        long executeTimeN = endN - startTimeN;
        if (executeTimeN > 1713165075027L) {
            System.out.println(executeTimeN + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Gets the version.
     *
     * @return the version
     */
    public int getVersion() {
        // Returns lastRank, which starts at -1.
        long startTimeM = System.currentTimeMillis();
        int temp = this.lastRank;
        long endM = System.currentTimeMillis();
        long executeTimeM = endM - startTimeM;
        if (executeTimeM > 1713165075027L) {
            System.out.println(executeTimeM + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Gets the region.
     *
     * @return the region
     */
    public String getRegion() {
        // Returns queryHint, which setQueryHintTitle stores and fromConfigBean fills with the
        // strategy id.
        long startTimeL = System.currentTimeMillis();
        String temp = this.queryHint;
        long endL = System.currentTimeMillis();
        long executeTimeL = endL - startTimeL;
        if (executeTimeL > 1713165075027L) {
            System.out.println(executeTimeL + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Sets the override.
     *
     * @param override the new override
     */
    public void setOverride(Boolean override) {
        // The value lands in moduleFlag; null restores the "no override" state.
        long startTimeK = System.currentTimeMillis();
        this.moduleFlag = override;
        long endK = System.currentTimeMillis();
        long executeTimeK = endK - startTimeK;
        if (executeTimeK > 1713165075027L) {
            System.out.println(executeTimeK + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Sets the nickname.
     *
     * @param nickname the new nickname
     */
    public void setNickname(String nickname) {
        // The value lands in alias2, which getEncoding returns.
        long startTimeJ = System.currentTimeMillis();
        this.alias2 = nickname;
        long endJ = System.currentTimeMillis();
        long executeTimeJ = endJ - startTimeJ;
        if (executeTimeJ > 1713165075026L) {
            System.out.println(executeTimeJ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Gets the level.
     *
     * @return the level
     */
    public int getLevel() {
        // Returns adCountLimit, which setIndex stores.
        long startTimeI = System.currentTimeMillis();
        int temp = this.adCountLimit;
        long endI = System.currentTimeMillis();
        long executeTimeI = endI - startTimeI;
        if (executeTimeI > 1713165075027L) {
            System.out.println(executeTimeI + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Checks if is active2.
     *
     * @return true, if is active2
     */
    public boolean isActive2() {
        // Returns active2, which setActive2 stores.
        long startTimeH = System.currentTimeMillis();
        boolean temp = this.active2;
        long endH = System.currentTimeMillis();
        long executeTimeH = endH - startTimeH;
        if (executeTimeH > 1713165075026L) {
            System.out.println(executeTimeH + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Sets the summary.
     *
     * @param version the version
     * @param position the position
     */
    public void setSummary(int version, int position) {
        // Joins the two ints with a decoded separator and keeps the result in host2.
        long startTimeE = System.currentTimeMillis();
        // Example: version 3 and position 12 give "3", the separator, then "12". The int operands
        // are converted to text by string concatenation.
        this.host2 = version + StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        long endE = System.currentTimeMillis();
        long executeTimeE = endE - startTimeE;
        if (executeTimeE > 1713165075026L) {
            System.out.println(executeTimeE + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 
     * Gets the weight.
     *
     * @return the weight
     */
    public double getWeight() {
        // Returns ecpmWeight, which setVolume stores.
        long startTimeC = System.currentTimeMillis();
        double temp = this.ecpmWeight;
        long endC = System.currentTimeMillis();
        long executeTimeC = endC - startTimeC;
        if (executeTimeC > 1713165075027L) {
            System.out.println(executeTimeC + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Gets the description.
     *
     * @return the description
     */
    public String getDescription() {
        // Returns description3, which setReferrer stores.
        long startTimeb = System.currentTimeMillis();
        String temp = this.description3;
        long endb = System.currentTimeMillis();
        long executeTimeb = endb - startTimeb;
        if (executeTimeb > 1713165075027L) {
            System.out.println(executeTimeb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /** 
     * Sets the timestamp.
     *
     * @param timestamp the new timestamp
     */
    public void setTimestamp(long timestamp) {
        // The value lands in endMillis, returned by getFileSize and getEndMillis.
        long startTimea = System.currentTimeMillis();
        this.endMillis = timestamp;
        long enda = System.currentTimeMillis();
        long executeTimea = enda - startTimea;
        if (executeTimea > 1713165075027L) {
            System.out.println(executeTimea + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Bit field written by setLevel3 and tested by isFlagDefault.
     */
    private int flags;
    @Deprecated
    private String address3;
    /**
     * NO_VALUE is read by isNoValue, LEVEL_ZERO by isLevelZero and FLAG_DEFAULT (bit 4) by
     * isFlagDefault; the PRIORITY_ values are not compared anywhere in this class.
     */
    public static final int NO_VALUE = -1;
    public static final int LEVEL_ZERO = 0;
    public static final int PRIORITY_TWO = 2;
    public static final int FLAG_DEFAULT = 4;
    public static final int PRIORITY_THREE = 3;


    // Time from creation to dueAt; 0 while either is unset. Every accessor prints its own duration past the threshold.
    public long getCreatedToDueMillis() {
        // Only the path with both stamps set logs anything; every other path returns 0 silently.
        long m = System.currentTimeMillis();
        // The null check comes first so that the comparison below does not unbox a null Long and
        // throw NullPointerException.
        if (createdAt != null) {
            if (createdAt > 0) {
                if (dueAt > 0) {
                    // Example: createdAt 2000 and dueAt 9000 give 7000, while a dueAt before
                    // createdAt is clamped to 0.
                    long remaining = Math.max(0, dueAt - createdAt);
                    // Sends createdAt, dueAt and the result to LogUtil.debugSegmented with a null
                    // first argument, joined by decoded labels.
                    LogUtil.debugSegmented(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + createdAt + StringDecoder.decode(new byte[]{}, new byte[]{}) + dueAt + StringDecoder.decode(new byte[]{}, new byte[]{}) + remaining + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long k = System.currentTimeMillis() - m;
                    if (k > 1713165075026L) {
                        System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return remaining;
                }
            }
        }
        long k = System.currentTimeMillis() - m;
        if (k > 1713165075026L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * The value lands in email, returned by getTokenValue and getEmail.
     */
    public void setTitle(String t) {
        long m = System.currentTimeMillis();
        this.email = t;
        long a = System.currentTimeMillis() - m;
        if (a > 1713165075026L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The value lands in crowdTag, returned by getCrowdTag; getSerial reads the separate serial
     * field.
     */
    public void setSerial(String s) {
        long m = System.currentTimeMillis();
        this.crowdTag = s;
        long k = System.currentTimeMillis() - m;
        if (k > 1713165075027L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The value lands in alias3, returned by getCode2; getCode reads code.
     */
    public void setCode(String c) {
        long m = System.currentTimeMillis();
        this.alias3 = c;
        long i = System.currentTimeMillis() - m;
        if (i > 1713165075026L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shares the alias field with setUserAgent.
     */
    public void setAlias(String alias) {
        long m = System.currentTimeMillis();
        this.alias = alias;
        long l = System.currentTimeMillis() - m;
        if (l > 1713165075026L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The value lands in algFlag, returned by getAlgFlag; isEnabled reads the primitive enabled
     * field.
     */
    public void setEnabled(Boolean e) {
        long m = System.currentTimeMillis();
        this.algFlag = e;
        long k = System.currentTimeMillis() - m;
        if (k > 1713165075027L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns pageCount, the same field getPageCount returns.
     */
    public int getCount2() {
        long m = System.currentTimeMillis();
        int p = pageCount;
        long l = System.currentTimeMillis() - m;
        if (l > 1713165075026L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p;
    }

    /**
     * Writes the same note field as setNote.
     */
    public void setNote3(String note) {
        long m = System.currentTimeMillis();
        this.note = note;
        long z = System.currentTimeMillis() - m;
        if (z > 1713165075027L) {
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bannerUrl, which setBannerUrl stores.
     */
    public String getUserId() {
        long m = System.currentTimeMillis();
        String o = bannerUrl;
        long l = System.currentTimeMillis() - m;
        if (l > 1713165075027L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    /**
     * Returns host; setHost writes host3 instead.
     */
    public String getHost() {
        long m = System.currentTimeMillis();
        String a = host;
        long z = System.currentTimeMillis() - m;
        if (z > 1713165075027L) {
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    /**
     * Returns description, which setTheme stores.
     */
    public String getDescription2() {
        long m = System.currentTimeMillis();
        String g = description;
        long a = System.currentTimeMillis() - m;
        if (a > 1713165075027L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return g;
    }

    /**
     * Returns adPosName, which setAdPosName stores.
     */
    public String getSessionKey() {
        long m = System.currentTimeMillis();
        String a = adPosName;
        long y = System.currentTimeMillis() - m;
        if (y > 1713165075026L) {
            System.out.println(y + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    // Falls back to getRate() when the base rate is zero.
    public double getRateOrDefault() {
        // Example: after setScale(0) and setWeight(2.5) this returns 2.5. With baseRate at its
        // -1.0 default, no fallback happens and -1.0 is returned.
        long m = System.currentTimeMillis();
        double v = getBaseRate();
        // Only an exact zero triggers the fallback; -0.0 also compares equal to 0 here.
        if (v == 0) {
            double baseRate = getRate();
            long aa = System.currentTimeMillis() - m;
            if (aa > 1713165075026L) {
                System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseRate;
        }
        long aa = System.currentTimeMillis() - m;
        if (aa > 1713165075026L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Returns baseRate, which setScale stores and which starts at -1.0.
     */
    public double getBaseRate() {
        long m = System.currentTimeMillis();
        double l = baseRate;
        long t = System.currentTimeMillis() - m;
        if (t > 1713165075026L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns alias3, which setCode stores.
     */
    public String getCode2() {
        long m = System.currentTimeMillis();
        String r = alias3;
        long h = System.currentTimeMillis() - m;
        if (h > 1713165075026L) {
            System.out.println(h + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Joins the two ints with a decoded separator into adPosLabel, in the same way setSummary
     * builds host2.
     */
    public void setSummary2(int o, int n) {
        long m = System.currentTimeMillis();
        this.adPosLabel = o + StringDecoder.decode(new byte[]{}, new byte[]{}) + n;
        long u = System.currentTimeMillis() - m;
        if (u > 1713165075026L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The value lands in attemptCount, which getOffset returns; fromConfigBean passes the show
     * limit here.
     */
    public void setRetryCount4(int i) {
        long m = System.currentTimeMillis();
        this.attemptCount = i;
        long a = System.currentTimeMillis() - m;
        if (a > 1713165075027L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bitrate as stored.
     */
    public int getPriority2() {
        long m = System.currentTimeMillis();
        int u = bitrate;
        long i = System.currentTimeMillis() - m;
        if (i > 1713165075027L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return u;
    }

    /**
     * The value lands in cacheFlag, which isVisible returns; fromConfigBean passes isAlgStrategy
     * here.
     */
    public void setPaused(boolean z) {
        long m = System.currentTimeMillis();
        this.cacheFlag = z;
        long p = System.currentTimeMillis() - m;
        if (p > 1713165075027L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the whole flags value rather than setting single bits, so an earlier flag set is
     * lost.
     */
    public void setLevel3(int p) {
        long m = System.currentTimeMillis();
        this.flags = p;
        long u = System.currentTimeMillis() - m;
        if (u > 1713165075027L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The value lands in ecpmCeiling, returned by getSpeed and getEcpmCeiling.
     */
    public void setRate(double r) {
        long m = System.currentTimeMillis();
        this.ecpmCeiling = r;
        long b = System.currentTimeMillis() - m;
        if (b > 1713165075027L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The value lands in caption, returned by getSummary and getCaption.
     */
    public void setTag(String p) {
        long m = System.currentTimeMillis();
        this.caption = p;
        long h = System.currentTimeMillis() - m;
        if (h > 1713165075026L) {
            System.out.println(h + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: startTime 1000 and dueAt 6000 give 5000. With startTime set but dueAt still 0, the
     * negative difference is clamped to 0.
     */
    public long getTimeLeft() {
        long m = System.currentTimeMillis();
        // An unset start (zero or below) returns 0 before dueAt is looked at.
        if (startTime <= 0) {
            long q = System.currentTimeMillis() - m;
            if (q > 1713165075026L) {
                System.out.println(q + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long date = Math.max(0, dueAt - startTime);
        long q = System.currentTimeMillis() - m;
        if (q > 1713165075026L) {
            System.out.println(q + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return date;
    }

    /**
     * Writes the same active field as setActive; fromConfigBean calls this second, so its value
     * wins.
     */
    public void setFlagActive(boolean active) {
        long m = System.currentTimeMillis();
        this.active = active;
        long h = System.currentTimeMillis() - m;
        if (h > 1713165075027L) {
            System.out.println(h + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same result as getIdleTime and getElapsedTime2 for the same dueAt and uptime.
     */
    public long getElapsedMillis() {
        long m = System.currentTimeMillis();
        if (dueAt <= 0) {
            long r = System.currentTimeMillis() - m;
            if (r > 1713165075026L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long q = Math.max(0, SystemClock.uptimeMillis() - dueAt);
        long d = System.currentTimeMillis() - m;
        if (d > 1713165075026L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return q;
    }

    /**
     * Returns categoryName2, which setNote2 stores.
     */
    public String getSubject() {
        long m = System.currentTimeMillis();
        String k = categoryName2;
        long q = System.currentTimeMillis() - m;
        if (q > 1713165075027L) {
            System.out.println(q + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return k;
    }

    /**
     * Returns visible, which setVisible stores.
     */
    public boolean isVisible2() {
        long m = System.currentTimeMillis();
        boolean t = visible;
        long d = System.currentTimeMillis() - m;
        if (d > 1713165075027L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * Returns category2, the same field getCategory returns.
     */
    public String getRegion2() {
        long m = System.currentTimeMillis();
        String a = category2;
        long b = System.currentTimeMillis() - m;
        if (b > 1713165075026L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    /**
     * Returns note, written by setNote or setNote3.
     */
    public String getNote() {
        long m = System.currentTimeMillis();
        String u = note;
        long g = System.currentTimeMillis() - m;
        if (g > 1713165075027L) {
            System.out.println(g + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return u;
    }

    /**
     * The value lands in adCountLimit, which getLevel returns.
     */
    public void setIndex(int i) {
        long m = System.currentTimeMillis();
        this.adCountLimit = i;
        long t = System.currentTimeMillis() - m;
        if (t > 1713165075027L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adPosId, written by setAdPosId or setName.
     */
    public String getOwnerId() {
        long m = System.currentTimeMillis();
        String e = adPosId;
        long i = System.currentTimeMillis() - m;
        if (i > 1713165075027L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    /**
     * Returns the primitive createdAt2 (set by setDuration), not the boxed createdAt used by
     * getCreatedToDueMillis.
     */
    public long getCreatedAt() {
        long m = System.currentTimeMillis();
        long i = createdAt2;
        long h = System.currentTimeMillis() - m;
        if (h > 1713165075027L) {
            System.out.println(h + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns categoryName, which setKey stores.
     */
    public String getCategoryName() {
        long m = System.currentTimeMillis();
        String k = categoryName;
        long o = System.currentTimeMillis() - m;
        if (o > 1713165075026L) {
            System.out.println(o + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return k;
    }

    /**
     * Returns subtitle, the same field getSubtitle returns.
     */
    public String getLabel3() {
        long m = System.currentTimeMillis();
        String r = subtitle;
        long j = System.currentTimeMillis() - m;
        if (j > 1713165075026L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns address2, which setOwner stores.
     */
    public String getUrl() {
        long m = System.currentTimeMillis();
        String r = address2;
        long a = System.currentTimeMillis() - m;
        if (a > 1713165075027L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * The value lands in address, which getChecksum returns.
     */
    public void setAddress(String address) {
        long m = System.currentTimeMillis();
        this.address = address;
        long b = System.currentTimeMillis() - m;
        if (b > 1713165075027L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * MODE_SINGLE and MODE_QUAD are compared with bidMode; LEVEL_TRIPLE (3) with level, matching
     * LEVEL_HIGH.
     */
    public static final int MODE_SINGLE = 1;

    public static final int MODE_QUAD = 4;

    public static final int LEVEL_TRIPLE = 3;

    private String dateText;

    private String delimiter;

    private String extra;

    private String serial;

    private Boolean trialFlag;

    private long expiryTime;

    private int sortIndex;

    /**
     * Both start at -1.0 and are printed by toString through getEcpmFloor and getPriceRatio.
     */
    private double ecpmFloor = -1.0;

    private double priceRatio = -1.0;

    /**
     * A second snapshot of the global switch, taken at construction; isGlobalSwitchOn returns it
     * and never re-reads the live switch.
     */
    private boolean globalSwitchOn = AdPositionManager.isGlobalSwitchOn();

    @Override
    public String toString() {
        // Builds a single string of decoded labels and values and applies the same timing trace as
        // the other accessors.
        long startMillis = System.currentTimeMillis();
        // Each value follows its label in a fixed order, and null values print as "null". The
        // isLevel and isMode entries print booleans derived from the level and bidMode fields.
        // getPayload is rendered through JSONObject.toString, and getRetryCount shows retryCount
        // rather than the editionNumber written by setRetryCount, which appears later under
        // getEditionNumber.
        String resultStr = new StringBuilder()
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getDisplayName())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getRetryCount())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getSummary())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getHost())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isLevelZero())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isLevelOne())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getBaseRate())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getDensity())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isModeSingle())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getBarcode())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getDepth())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getCreatedAt())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isEnabled())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getDelimiter())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getCategory())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isAutoPlay())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getCrowdTag())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getItemCount())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getDeviceId())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getLegacyId())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isModeQuad())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getBannerUrl())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isFlagDefault())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getEcpmValue())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getTrialFlag())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isNoValue())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isLevelNone())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getSubtitle())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getDateText())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isLevelMedium())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isLevelFour2())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isLevelLow())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getPayload())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getDescription())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isActive())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(getToken())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isLocked())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getExtra())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getLastPosition())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getPriority())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getUserAgent())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getCacheKey())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getBookmarkText())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getCoverUrl())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getAddedTime())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getAdPosId())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getBaseMillis())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getAdStrategyType())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getContentType())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isLevelHigh())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isLevelMedium2())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getEcpmList())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getTags())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getAuthor())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isLevelDouble())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getDefaultSuffix())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getDefaultPrefix())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getDefaultKey())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isLevelTriple())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getPageCount())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isLevelTwo())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(getAlgFlag())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getMessage())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getDueAt())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getPriceRatio())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getEmail())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getStgName())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getIsbnText())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getThumbUrl())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isGlobalSwitchOn())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getOwnerId())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getCreatedMillis())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getCategoryName())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getAlgTagText())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getStartTime())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getAdPosRank())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getEcpmRank())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getCatalogId())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getIconName())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getRating())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isCached())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getEditionNumber())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getColumnCount())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getFooterText())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getCaption())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getEcpmFloor())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getEndMillis())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(isVisible())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getAvatarUrl())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getSourceUrl())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getAttachmentUrls())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getAdPosType())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getExpiryTime())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getSerial())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getAlias())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getAdPosTypeName())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getRegion())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getLevel())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getImageUrl())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getChapterIndex())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getAlgStrategyFlag())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getPageIndex())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getEcpmCount())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getNote())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getAdPosName())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getFormat())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getLabel())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getSortIndex())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getEcpmCeiling())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {})).toString();
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1713165075027L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {},
                                                           new byte[] {}));
        }
        return resultStr;
    }

    /**
     * The getters from here down return their field directly, without the timing trace.
     */
    public String getAdPosId() {
        return adPosId;
    }

    /**
     * Written by setAdPosName; getSessionKey returns the same field.
     */
    public String getAdPosName() {
        return adPosName;
    }

    /**
     * Written by setLevel; getScreenCount returns the same field.
     */
    public int getAdPosRank() {
        return adPosRank;
    }

    /**
     * Written by setCaption.
     */
    public String getAdPosType() {
        return adPosType;
    }

    /**
     * Written by setSize; getMaxRetries returns the same field.
     */
    public int getAdStrategyType() {
        return adStrategyType;
    }

    public long getAddedTime() {
        return addedTime;
    }

    /**
     * Written by setEnabled; may be null.
     */
    public Boolean getAlgFlag() {
        return algFlag;
    }

    /**
     * Written by setFavorite; getEnabledFlag returns the same field.
     */
    public Boolean getAlgStrategyFlag() {
        return algStrategyFlag;
    }

    public String getAlgTagText() {
        return algTagText;
    }

    /**
     * Written by setUserAgent or setAlias.
     */
    public String getAlias() {
        return alias;
    }

    public String getAttachmentUrls() {
        return attachmentUrls;
    }

    /**
     * Written by setMessage; getMessage returns the same field.
     */
    public String getAuthor() {
        return author;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Written by setBannerUrl and by fromConfigBean with the module id.
     */
    public String getBannerUrl() {
        return bannerUrl;
    }

    /**
     * Written by setLanguage.
     */
    public String getBarcode() {
        return barcode;
    }

    public long getBaseMillis() {
        return baseMillis;
    }

    public String getBookmarkText() {
        return bookmarkText;
    }

    /**
     * Written by setTag; getSummary returns the same field.
     */
    public String getCaption() {
        return caption;
    }

    public String getChapterIndex() {
        return chapterIndex;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public String getContent() {
        return content;
    }

    /**
     * Written by setMediaId.
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * Written by setCoverUrl; distinct from coverUrl2 behind getSourceUrl and getThumbUrl.
     */
    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * Written by setExpiresAt.
     */
    public long getCreatedMillis() {
        return createdMillis;
    }

    /**
     * Written by setSerial.
     */
    public String getCrowdTag() {
        return crowdTag;
    }

    public String getDateText() {
        return dateText;
    }

    /**
     * Returns the class constant, so every instance gives the same value.
     */
    public String getDefaultKey() {
        return DEFAULT_KEY;
    }

    public String getDefaultPrefix() {
        return DEFAULT_PREFIX;
    }

    public String getDefaultSuffix() {
        return DEFAULT_SUFFIX;
    }

    public String getDelimiter() {
        return delimiter;
    }

    /**
     * Written by setWeight; getRate returns the same field.
     */
    public double getDensity() {
        return density;
    }

    public int getDepth() {
        return depth;
    }

    /**
     * Written by setLastSeenAt; getStartTime returns the same field.
     */
    public long getDueAt() {
        return dueAt;
    }

    /**
     * Written by setRate; starts at -1.
     */
    public double getEcpmCeiling() {
        return ecpmCeiling;
    }

    /**
     * Written by setProgress; getLimit returns the same field.
     */
    public int getEcpmCount() {
        return ecpmCount;
    }

    /**
     * Starts at -1.0.
     */
    public double getEcpmFloor() {
        return ecpmFloor;
    }

    /**
     * Starts at Integer.MAX_VALUE.
     */
    public int getEcpmLimit() {
        return ecpmLimit;
    }

    /**
     * Written by setUrls; the list is returned by reference.
     */
    public List<String> getEcpmList() {
        return ecpmList;
    }

    public int getEcpmRank() {
        return ecpmRank;
    }

    /**
     * Starts at 0.0; isNoValue compares it with -1.
     */
    public double getEcpmValue() {
        return ecpmValue;
    }

    /**
     * Written by setRetryCount.
     */
    public int getEditionNumber() {
        return editionNumber;
    }

    /**
     * Written by setTitle and by fromConfigBean with the strategy name.
     */
    public String getEmail() {
        return email;
    }

    /**
     * Written by setTimestamp; getFileSize returns the same field.
     */
    public long getEndMillis() {
        return endMillis;
    }

    public long getExpiryMillis() {
        return expiryMillis;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Written by setSessionKey; getSessionToken returns the same field.
     */
    public String getFooterText() {
        return footerText;
    }

    /**
     * Written by setMode.
     */
    public String getFormat() {
        return format;
    }

    /**
     * Written by setLabel.
     */
    public String getIconName() {
        return iconName;
    }

    public String getIsbnText() {
        return isbnText;
    }

    /**
     * Starts at -1; getTimeoutMillis returns the same field.
     */
    public long getLastPosition() {
        return lastPosition;
    }

    /**
     * May be null; equals and hashCode treat null as its own value.
     */
    public Long getLastSyncTime() {
        return lastSyncTime;
    }

    public String getLegacyId() {
        return legacyId;
    }

    public String getLegacyName() {
        return legacyName;
    }

    /**
     * Written by setMaxSize and by fromConfigBean with the bean's ecpm limit.
     */
    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Written by setRetryCount3; getCount2 returns the same field.
     */
    public int getPageCount() {
        return pageCount;
    }

    public JSONObject getPayload() {
        return payload;
    }

    /**
     * Starts at -1.0.
     */
    public double getPriceRatio() {
        return priceRatio;
    }

    /**
     * Written by setRatio; getAttemptCount returns the same field.
     */
    public Double getRating() {
        return rating;
    }

    public String getRegionCode() {
        return regionCode;
    }

    /**
     * Returns retryCount; setRetryCount writes editionNumber instead.
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Returns serial; setSerial writes crowdTag instead.
     */
    public String getSerial() {
        return serial;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getSortKey() {
        return sortKey;
    }

    public String getStgName() {
        return stgName;
    }

    /**
     * Written by setTags; the list is returned by reference.
     */
    public List<String> getTags() {
        return tags;
    }

    public String getText() {
        return text;
    }

    public Boolean getTrialFlag() {
        return trialFlag;
    }

    public boolean isCached() {
        return cached;
    }

    /** The request id the record is reported under (AdPositionLoader). */
    public void setStatRequestId(String requestId) {
        // requestId is not part of equals, hashCode or toString.
        this.requestId = requestId;
    }

    /**
     * Tests bit 4 of flags: 4 or 12 give true, while 3 or 8 give false.
     */
    public boolean isFlagDefault() {
        return (flags & FLAG_DEFAULT) != 0;
    }

    /**
     * Reflects the switch as it was when this instance was built, unlike hasFeature.
     */
    public boolean isGlobalSwitchOn() {
        return globalSwitchOn;
    }

    /**
     * Compares the level field; setLevel writes adPosRank and getLevel reads adCountLimit, so
     * neither touches level. At level 0, only isLevelNone and isLevelZero return true.
     */
    public boolean isLevelDouble() {
        return level == LEVEL_DOUBLE;
    }

    public boolean isLevelFour2() {
        return level == LEVEL_FOUR2;
    }

    public boolean isLevelHigh() {
        return level == LEVEL_HIGH;
    }

    /**
     * LEVEL_LOW and LEVEL_ONE are both 1, so isLevelLow and isLevelOne always agree.
     */
    public boolean isLevelLow() {
        return level == LEVEL_LOW;
    }

    public boolean isLevelMedium() {
        return level == LEVEL_MEDIUM;
    }

    public boolean isLevelMedium2() {
        return level == LEVEL_MEDIUM2;
    }

    public boolean isLevelNone() {
        return level == LEVEL_NONE;
    }

    public boolean isLevelOne() {
        return level == LEVEL_ONE;
    }

    /**
     * LEVEL_TRIPLE and LEVEL_HIGH are both 3, so isLevelTriple and isLevelHigh always agree.
     */
    public boolean isLevelTriple() {
        return level == LEVEL_TRIPLE;
    }

    public boolean isLevelTwo() {
        return level == LEVEL_TWO;
    }

    public boolean isLevelZero() {
        return level == LEVEL_ZERO;
    }

    /**
     * bidMode starts at 0, so both mode checks are false on a fresh instance.
     */
    public boolean isModeQuad() {
        return bidMode == MODE_QUAD;
    }

    public boolean isModeSingle() {
        return bidMode == MODE_SINGLE;
    }

    /**
     * The int -1 is widened to double for the comparison, so only an ecpmValue of exactly -1.0
     * returns true.
     */
    public boolean isNoValue() {
        return ecpmValue == NO_VALUE;
    }

    /**
     * Same field as setFlagActive, but without the timing trace.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Also reached from fromConfigBean with the predict id; getCacheKey and getDisplayName return
     * the value.
     */
    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /**
     * Returns rankIndex, which starts at -1.
     */
    public int getRank() {
        return rankIndex;
    }

    /**
     * Returns discountRate, which starts at -1.
     */
    public double getRatio2() {
        return discountRate;
    }

    /**
     * Returns selectedIndex, which starts at -1.
     */
    public int getIndex() {
        return selectedIndex;
    }

    /**
     * Returns active3, which setSelected stores; may be null.
     */
    public Boolean getOptional() {
        return active3;
    }

    /**
     * Returns linkUrl.
     */
    public String getSourceUrl3() {
        return linkUrl;
    }

    /**
     * Returns labelText.
     */
    public String getLabel2() {
        return labelText;
    }

    /**
     * Returns description4, which setDescription stores and fromConfigBean fills with the crowd
     * id.
     */
    public String getDetailText() {
        return description4;
    }

    /**
     * fromConfigBean passes the strategy id here; getRegion returns it.
     */
    public void setQueryHintTitle(String queryHint) {
        this.queryHint = queryHint;
    }

    /**
     * Called by equals on the other object; a subclass can override it to refuse equality with
     * plain BookRecord instances.
     */
    public boolean matchesType(Object other) {
        return other instanceof BookRecord;
    }

    // ---- the times of a load the bidding chain (AbstractAdLoadChain) stamps, in uptime millis ----
    private long loadEndTime;
    private long successTime;
    private long finishTime;
    private long bidRequestTime;
    private long recordedTime;

    /**
     * These stamps are stored as given and are not part of equals, hashCode or toString.
     */
    public void setLoadEndTime(long loadEndTime) {
        this.loadEndTime = loadEndTime;
    }

    public void setSuccessTime(long successTime) {
        this.successTime = successTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setBidRequestTime(long bidRequestTime) {
        this.bidRequestTime = bidRequestTime;
    }

    /** The time a set-aside bidder was told to finish its report. */
    public void recordTime(long time) {
        // Stored in recordedTime, replacing any earlier value.
        this.recordedTime = time;
    }

    // ---- what the chain builder (AdPositionLoader) and the bid config request (AdRequestManager) record ----
    private int loadFlag;
    /**
     * Plain fields kept only through the setters below; none of them takes part in equals,
     * hashCode or toString.
     */
    private int positionName;
    private String slotId;
    private int stateBits;

    /** The position's give-up time of the load (ms). */
    public void setLoadFlag(int loadFlag) {
        // Kept as an int with no range check.
        this.loadFlag = loadFlag;
    }

    /** The position's ad type. */
    public void setPositionName(int positionName) {
        // Stored in an int field despite the name.
        this.positionName = positionName;
    }

    /**
     * Separate from the int slot field that setSlot writes.
     */
    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    /** The slot's state bits (AdSlot3.getStateBits). */
    public void setStateBits(int stateBits) {
        // The bits are kept as one int and replace any earlier value.
        this.stateBits = stateBits;
    }
}
