package unnamed;

import java.util.List;

import org.json.JSONObject;

public class BookRecord
        extends AdInfoHolder {

    public static final int MODE_SINGLE = 1;

    public static final int MODE_QUAD = 4;

    public static final int LEVEL_LOW = 1;

    public static final int LEVEL_MEDIUM = 2;

    public static final int LEVEL_HIGH = 3;

    public static final int LEVEL_TRIPLE = 3;

    public static final int LEVEL_NONE = 0;

    public static final int LEVEL_DOUBLE = 2;

    public static final int LEVEL_MEDIUM2 = 2;

    public static final int LEVEL_TWO = 2;

    public static final int LEVEL_ONE = 1;

    public static final int LEVEL_FOUR2 = 4;

    public static final int LEVEL_ZERO = 0;

    public static final int NO_VALUE = 0xffffffff;

    public static final int FLAG_DEFAULT = 0x00000004;

    public static final String DEFAULT_PREFIX = StringDecoder.decode(new byte[] {},
                                                 new byte[] {});

    public static final String DEFAULT_SUFFIX = StringDecoder.decode(new byte[] {},
                                                 new byte[] {});

    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[] {},
                                              new byte[] {});

    private String adPosId;

    private String adPosName;

    private int pageCount;

    private String adPosType;

    private Long createdAt;

    private int chapterIndex;

    private boolean enabled;

    private String adPosTypeName;

    private List<String> tags;

    private Double rating;

    private String algTagText;

    private int retryCount;

    private JSONObject payload;

    private String alias;

    private long addedTime;

    private int columnCount;

    private String attachmentUrls;

    private String avatarUrl;

    private String bannerUrl;

    private String barcode;

    private Boolean algFlag;

    private boolean visible;

    private int depth;

    private String displayName;

    private String bookmarkText;

    private String cacheKey;

    private String caption;

    private String catalogId;

    private String category;

    private List<String> ecpmList;

    private long baseMillis;

    private String categoryName;

    private String contentType;

    private String coverUrl;

    private String crowdTag;

    private boolean autoPlay;

    private int editionNumber;

    private String dateText;

    private String delimiter;

    private String description;

    private String deviceId;

    private String email;

    private boolean active;

    private String extra;

    private int pageIndex;

    private long createdMillis;

    private String footerText;

    private String format;

    private String host;

    private String iconName;

    private boolean locked;

    private long dueAt;

    private int ecpmRank;

    private String imageUrl;

    private double baseRate;

    private String isbnText;

    private int ecpmCount;

    private long endMillis;

    private String label;

    private String legacyId;

    private String message;

    private int itemCount;

    private String note;

    private boolean cached;

    private String ownerId;

    private String region;

    private Boolean algStrategyFlag;

    private String serial;

    private int level;

    private Boolean trialFlag;

    private String sourceUrl;

    private long expiryTime;

    private int priority;

    private int sortIndex;

    private long startTime;

    private String stgName;

    private String subtitle;

    private String summary;

    private String thumbUrl;

    @Deprecated
    private String token;

    private String userAgent;

    private double density;

    private String author;

    private long lastPosition = -1L;

    private double ecpmCeiling = -1.0;

    private double ecpmFloor = -1.0;

    private double ecpmValue = -1.0;

    private double priceRatio = -1.0;

    private int adStrategyType = LEVEL_NONE;

    private int adPosRank = -1;

    private boolean globalSwitchOn = AdPositionManager.isGlobalSwitchOn();

    @Override
    public String toString() {
        long startMillis = System.currentTimeMillis();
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

}
