package unnamed;

import java.util.List;

import org.json.JSONObject;

public class BookRecord extends BaseRecord {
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
    public static final int INVALID_INDEX = -1;
    public static final int TYPE_OTHER = 4;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String extraInfo;
    private String remark;
    private int retryCount;
    private String groupId;
    private Long lastSyncTime;
    private int sourceType;
    private boolean autoPlay;
    private String cacheKey;
    private List<String> tags;
    private Double score;
    private String token;
    private int priority;
    private JSONObject payload;
    private String tagText;
    private long createdTime;
    private int level;
    private String subtitle;
    private String title;
    private String hintText;
    private String locale;
    private Boolean optionalFlag;
    private boolean locked;
    private int itemCount;
    private String description;
    private String displayName;
    private String content;
    private String code;
    private String userId;
    private String category;
    private String summaryText;
    private List<String> urls;
    private long startTime;
    private String thumbUrl;
    private String imageUrl;
    private String url;
    private String message;
    private boolean visible;
    private int pageIndex;
    private String summary;
    private String website;
    private String deviceId;
    private String sessionKey;
    private int sequence;
    private long sizeBytes;
    private String sourceUrl;
    private String regionCode;
    private String region;
    private String userAgent;
    private long endTime;
    private int pageCount;
    private String host;
    private double speed;
    private String legacyName;
    private int limit;
    private long expiryMillis;
    private String checksum;
    private String fileName;
    private String ownerId;
    private int offset;
    private String labelText;
    private boolean active;
    private String label;
    private String cookieValue;
    private Boolean enabledFlag;
    private String browserName;
    private int maxCount;
    private Boolean moduleFlag;
    private String sessionToken;
    private long createdAt;
    private int screenCount;
    private int version;
    private long fileSize;
    private String subject;
    private String sortKey;
    private String note;
    private String encoding;
    private String stgName;
    private double weight;
    private String crowdKey;
    private long lastPosition = -1L;
    private double ratio = -1.0;
    private double baseRate = -1.0;
    private double rate = -1.0;
    private double scale = -1.0;
    private int count = 0;
    private int lastLevel = -1;
    private boolean enabled = RecordDefaults.defaultEnabled();

    @Override
    public int hashCode() {
        long __wt = System.currentTimeMillis();
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + getRank();
        final long $retryDelaySeconds = getTimeoutMillis();
        result = result * PRIME + (int) ($retryDelaySeconds ^ $retryDelaySeconds >>> 32);
        result = result * PRIME + getSourceId();
        result = result * PRIME + getPriority();
        result = result * PRIME + getMaxRetries();
        result = result * PRIME + getLimit();
        result = result * PRIME + getCount2();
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
        final long $lockHeartbeatIntervalSeconds = getEcpmLimit();
        result = result * PRIME + (int) ($lockHeartbeatIntervalSeconds ^ $lockHeartbeatIntervalSeconds >>> 32);
        final long $lockHeartbeatTimeoutIntervalSeconds = java.lang.Double.doubleToLongBits(getSpeed());
        result = result * PRIME + (int) ($lockHeartbeatTimeoutIntervalSeconds ^ $lockHeartbeatTimeoutIntervalSeconds >>> 32);
        final long $degradeDurationMillis = java.lang.Double.doubleToLongBits(getScale());
        result = result * PRIME + (int) ($degradeDurationMillis ^ $degradeDurationMillis >>> 32);
        result = result * PRIME + getOffset();
        result = result * PRIME + getMaxCount();
        result = result * PRIME + (isAutoPlay() ? 79 : 97);
        result = result * PRIME + (isVisible2() ? 79 : 97);
        result = result * PRIME + (isEnabled() ? 79 : 97);
        result = result * PRIME + getVersion();
        result = result * PRIME + getRetryLimit();
        result = result * PRIME + getPageCount();
        result = result * PRIME + (isLocked() ? 79 : 97);
        result = result * PRIME + (isActive() ? 79 : 97);
        result = result * PRIME + getCount();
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
        return result;
    }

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
        long __wt = System.currentTimeMillis();
        long start = this.startTime;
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

    public void setTagText(String s) {
        long __wt = System.currentTimeMillis();
        tagText = s;
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075026L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStartTime(long startTime) {
        long __wt = System.currentTimeMillis();
        this.startTime = startTime;
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075026L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHintText() {
        long __wt = System.currentTimeMillis();
        String s = hintText;
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075026L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getSummaryText() {
        long __wt = System.currentTimeMillis();
        String s = this.summaryText;
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075026L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getSubtitle() {
        long __wt = System.currentTimeMillis();
        String s = subtitle;
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075027L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public double getRatio() {
        long __wt = System.currentTimeMillis();
        double d = ratio;
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075026L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public Boolean getOptionalFlag() {
        long __wt = System.currentTimeMillis();
        Boolean b = optionalFlag;
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075027L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public String getLabel() {
        long __wt = System.currentTimeMillis();
        String s = this.label;
        long nf1 = System.currentTimeMillis() - __wt;
        if (nf1 > 1713165075027L) {
            System.out.println(nf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
