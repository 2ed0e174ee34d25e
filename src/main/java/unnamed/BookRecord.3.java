package unnamed;

import java.util.List;

import org.json.JSONObject;

public class BookRecord extends AdInfoHolder {
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_MAX = 4;
    public static final int KIND_FIRST = 1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_HIGH = 3;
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
    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EXTRA_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String FALLBACK_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String coverUrl;
    private String chapterIndex;
    private int columnCount;
    private String catalogId;
    private Long createdAt;
    private int adPosRank;
    private boolean autoPlay;
    private String sessionKey;
    private List<String> tags;
    private Double rating;
    private String sessionToken;
    private int editionNumber;
    private JSONObject payload;
    private String description3;
    private long dueAt;
    private int adStrategyType;
    private String barcode;
    private String text;
    private String subtitle;
    private String category2;
    private Boolean enabledFlag;
    private boolean active2;
    private int columnSpan;
    private String adPosName;
    private String cacheKey;
    private String description4;
    private String algTagText;
    private String title;
    private String bookmarkText;
    private List<String> urls;
    private long endMillis;
    private String isbnText;
    private String footerText;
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
    private String email;
    private int levelType;
    private long createdAt2;
    private String address2;
    private String group;
    private String alias2;
    private String algStrategyFlag;
    private boolean locked;
    private long createdMillis;
    private int depth;
    private String coverUrl2;
    private double score;
    private String adPosId;
    private int ecpmRank;
    private long updatedMillis;
    private String description;
    private String category;
    private String author2;
    private int columnIndex;
    private String iconName;
    private boolean preloaded;
    private String avatarUrl;
    private String tagName;
    private Boolean active3;
    private String linkUrl;
    private int ecpmCount;
    private Boolean optionalFlag;
    private String sourceName;
    private long startMillis;
    private int count;
    private int rowCount;
    private long expireMillis;
    private String extraInfo;
    private String remark;
    private String label;
    private String summary;
    @Deprecated
    private String legacyId;
    private String channel;
    private double density;
    private String version;
    private long lastPosition = -1;
    private double discountRate = -1;
    private double weight = -1.0;
    private double ratio = -1.0;
    private double threshold = -1.0;
    private int retryCount = 0;
    private int selectedIndex = -1;
    private boolean betaEnabled = AdPositionManager.isGlobalSwitchOn();

    // =======================================================
    //  equals - 对比两个 BookRecord 所有字段，含 super 字段
    // =======================================================
    @Override
    public boolean equals(Object o) {
        long t0 = System.currentTimeMillis();
        if (o == this) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof BookRecord)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final BookRecord other = (BookRecord) o;
        if (!other.matchesType(this)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!super.equals(o)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (this.getRank() != other.getRank()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (this.getPriority() != other.getPriority()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getMaxRetries() != other.getMaxRetries()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLimit() != other.getLimit()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount2() != other.getCount2()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getBaseRate(), other.getBaseRate()) != 0) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getRate(), other.getRate()) != 0) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getSizeBytes() != other.getSizeBytes()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCreatedTime() != other.getCreatedTime()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getFileSize() != other.getFileSize()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (this.getStartTime() != other.getStartTime()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075026L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (this.getScreenCount() != other.getScreenCount()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getEcpmLimit() != other.getEcpmLimit()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getSpeed(), other.getSpeed()) != 0) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getScale(), other.getScale()) != 0) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getOffset() != other.getOffset()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (this.getVersion() != other.getVersion()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRetryLimit() != other.getRetryLimit()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (this.isActive() != other.isActive()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.hasFeature() != other.hasFeature()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (this.getSequence() != other.getSequence()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (this.getLevel() != other.getLevel()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLastLevel() != other.getLastLevel()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getIndex() != other.getIndex()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPriority2() != other.getPriority2()) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Long la = this.getLastSyncTime();
        Long lb = other.getLastSyncTime();
        if (la == null ? lb != null : !la.equals(lb)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Double da = this.getAttemptCount();
        Double db = other.getAttemptCount();
        if (da == null ? db != null : !da.equals(db)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        Boolean be = this.getEnabledFlag();
        Boolean bbk = other.getEnabledFlag();
        if (be == null ? bbk != null : !be.equals(bbk)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Double dd = this.getScore();
        Double de = other.getScore();
        if (dd == null ? de != null : !dd.equals(de)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        String s3 = this.getTokenValue();
        String s4 = other.getTokenValue();
        if (s3 == null ? s4 != null : !s3.equals(s4)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s5 = this.getNote();
        String s6 = other.getNote();
        if (s5 == null ? s6 != null : !s5.equals(s6)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s7 = this.getSourceUrl3();
        String s8 = other.getSourceUrl3();
        if (s7 == null ? s8 != null : !s7.equals(s8)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s9 = this.getUserId();
        String s_a = other.getUserId();
        if (s9 == null ? s_a != null : !s9.equals(s_a)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_b = this.getCategory();
        String s_c = other.getCategory();
        if (s_b == null ? s_c != null : !s_b.equals(s_c)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        String s_h = this.getLocale();
        String s_i = other.getLocale();
        if (s_h == null ? s_i != null : !s_h.equals(s_i)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_j = this.getWebsite();
        String s_k = other.getWebsite();
        if (s_j == null ? s_k != null : !s_j.equals(s_k)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_l = this.getSessionToken();
        String s_m = other.getSessionToken();
        if (s_l == null ? s_m != null : !s_l.equals(s_m)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_n = this.getSubtitle2();
        String s_o = other.getSubtitle2();
        if (s_n == null ? s_o != null : !s_n.equals(s_o)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_p = this.getMessage();
        String s_q = other.getMessage();
        if (s_p == null ? s_q != null : !s_p.equals(s_q)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        String s_v = this.getSourceUrl();
        String s_w = other.getSourceUrl();
        if (s_v == null ? s_w != null : !s_v.equals(s_w)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        String s_ad = this.getSummary();
        String s_ae = other.getSummary();
        if (s_ad == null ? s_ae != null : !s_ad.equals(s_ae)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_af = this.getEncoding();
        String s_ag = other.getEncoding();
        if (s_af == null ? s_ag != null : !s_af.equals(s_ag)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_ah = this.getTitle2();
        String s_ai = other.getTitle2();
        if (s_ah == null ? s_ai != null : !s_ah.equals(s_ai)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_aj = this.getAdPosTypeName();
        String s_ak = other.getAdPosTypeName();
        if (s_aj == null ? s_ak != null : !s_aj.equals(s_ak)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        String s_at = this.getCookieValue();
        String s_au = other.getCookieValue();
        if (s_at == null ? s_au != null : !s_at.equals(s_au)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_av = this.getSourceUrl2();
        String s_aw = other.getSourceUrl2();
        if (s_av == null ? s_aw != null : !s_av.equals(s_aw)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_ax = this.getImageUrl();
        String s_ay = other.getImageUrl();
        if (s_ax == null ? s_ay != null : !s_ax.equals(s_ay)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_az = this.getUserAgent();
        String s_ba = other.getUserAgent();
        if (s_az == null ? s_ba != null : !s_az.equals(s_ba)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_bb = this.getUrl();
        String s_bc = other.getUrl();
        if (s_bb == null ? s_bc != null : !s_bb.equals(s_bc)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        String s_bh = this.getHint();
        String s_bi = other.getHint();
        if (s_bh == null ? s_bi != null : !s_bh.equals(s_bi)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        String s_br = this.getOwnerId();
        String s_bs = other.getOwnerId();
        if (s_br == null ? s_bs != null : !s_br.equals(s_bs)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        String s_bx = this.getSubject();
        String s_by = other.getSubject();
        if (s_bx == null ? s_by != null : !s_bx.equals(s_by)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_bz = this.getToken();
        String s_ca = other.getToken();
        if (s_bz == null ? s_ca != null : !s_bz.equals(s_ca)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_cb = this.getLabel();
        String s_cc = other.getLabel();
        if (s_cb == null ? s_cc != null : !s_cb.equals(s_cc)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        List<String> ltags = this.getTags();
        List<String> rtags = other.getTags();
        if (ltags == null ? rtags != null : !ltags.equals(rtags)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        List<String> lurls = this.getUrls();
        List<String> rurls = other.getUrls();
        if (lurls == null ? rurls != null : !lurls.equals(rurls)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_cd = this.getChecksum();
        String s_ce = other.getChecksum();
        if (s_cd == null ? s_ce != null : !s_cd.equals(s_ce)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_cf = this.getHost();
        String s_cg = other.getHost();
        if (s_cf == null ? s_cg != null : !s_cf.equals(s_cg)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        String s_cl = this.getDescription2();
        String s_cm = other.getDescription2();
        if (s_cl == null ? s_cm != null : !s_cl.equals(s_cm)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_cn = this.getCacheKey2();
        String s_co = other.getCacheKey2();
        if (s_cn == null ? s_co != null : !s_cn.equals(s_co)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String s_cp = this.getRegion();
        String s_cq = other.getRegion();
        if (s_cp == null ? s_cq != null : !s_cp.equals(s_cq)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1713165075027L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1713165075027L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
