/*
 * A mutable record of ad-related values: strings, counters, rates, timestamps, a tag list and a
 * JSON payload, with getters and setters that each read or write one field. Every accessor wraps
 * its single field access in the same timing step: it takes System.currentTimeMillis before and
 * after, and prints the gap plus a StringDecoder result only if the gap exceeds a long literal.
 * Only getDurationMillis2 and getRemainingMillis compute anything; each returns a non-negative gap
 * between two timestamp fields. Many accessors touch a field whose name differs from the method's
 * name, so check the body before relying on a name.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Extends AdInfoHolder, and nothing from it is used in this file. No method locks, so an instance
 * shared across threads needs outside coordination.
 */
public class AdEventSink extends AdInfoHolder {
    /**
     * Computed once, during class initialization, by StringDecoder.decode. Other classes can read
     * it without an instance.
     */
    public final static String HEADER_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String DEFAULT_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static int LEVEL_FOUR = 4;

    /**
     * Boxed, so it stays null until assigned; getLastSyncTime hands that null straight to callers.
     */
    private Long createdAt;

    private List<String> tags;

    private boolean autoPlay;
    private boolean locked;
    private boolean enabled;
    private String host2;
    private String host3;
    private String dateText;
    private String algTag;
    private String algTagText;
    private String contentType;
    private String displayName;
    private String avatarUrl;
    private String title;
    private String caption;
    private String attachmentUrls;
    private String description2;
    private String description4;
    private String code;
    private String sortKey;
    private String alias2;
    private String bookmarkText;
    private String cacheKey;
    private String queryHint;
    private String adPosType;
    /**
     * Reached only through the deprecated setLegacyName and getLegacyName pair.
     */
    @Deprecated
    private String legacyId;
    private int bitrate;
    private int retryCount;
    private int depth;
    private int chapterIndex;
    private int ecpmRank;
    /**
     * getMaxCount returns Integer.MAX_VALUE until the field is assigned, and no setter in this
     * class writes it.
     */
    private int maxCount = Integer.MAX_VALUE;
    private int adStrategyType;
    private int pageCount2;
    private int columnCount;
    /**
     * getIndex returns -1 until something assigns this field.
     */
    private int generation = -1;
    private Boolean active3;
    /**
     * Stays -1.0 until setMinThreshold writes it.
     */
    private double discountRate = -1.0D;
    private double baseRate;
    private double ecpmOffset;
    private double ecpmCeiling = -1.0D;
    /**
     * Stays -1.0 until setTargetValue writes it.
     */
    private double scale = -1.0D;
    private Double score;
    /**
     * baseMillis and startTime feed getRemainingMillis, while createdAt2 and createdMillis feed
     * getDurationMillis2; either start field at 0 or below makes its getter return 0.
     */
    private long baseMillis;
    private long createdMillis;
    private long endMillis;
    /**
     * Starts at -1 rather than Java's default of 0.
     */
    private long lastPosition = -1;
    private long createdAt2;
    private long startTime;
    private int flags;
    private JSONObject payload;


    /**
     * Shows the timing step every accessor repeats: l is taken before the field access and lx is
     * the elapsed milliseconds after it. The print runs only when lx exceeds the literal. Nothing
     * is thrown or returned differently either way. A backward clock change can make lx negative,
     * which just skips the print.
     */
    public void setTargetValue(double scale) {
        long l = System.currentTimeMillis();
        this.scale = scale;
        long lx = System.currentTimeMillis() - l;
        // Some methods compare against ...026L and others against ...027L. The one-millisecond
        // difference only moves the point where printing begins.
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes the locked flag. The enabled flag is written separately by setEnabled.
     */
    public void setActive(boolean locked) {
        long l = System.currentTimeMillis();
        this.locked = locked;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored JSONObject reference itself, so changes a caller makes through org.json
     * alter this object's payload.
     */
    public JSONObject getPayload() {
        long l = System.currentTimeMillis();
        var returnS = payload;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnS;
    }

    public int getIndex() {
        long l = System.currentTimeMillis();
        var returnS = generation;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnS;
    }

    /**
     * Returns the adPosType field.
     */
    public String getRegionCode() {
        long l = System.currentTimeMillis();
        var returnS = adPosType;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnS;
    }

    /**
     * Returns createdMillis, the same field that ends the span measured by getDurationMillis2.
     */
    public long getExpiryMillis() {
        long l = System.currentTimeMillis();
        var returnS = createdMillis;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnS;
    }

    /**
     * active3 is a Boolean that starts null, so unboxing the result into a boolean throws
     * NullPointerException until it is assigned.
     */
    public Boolean getOptional() {
        long l = System.currentTimeMillis();
        var returnS = active3;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnS;
    }

    /**
     * Returns host2; host3 has no accessor here.
     */
    public String getLabel2() {
        long l = System.currentTimeMillis();
        var returnS = host2;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnS;
    }

    /**
     * The argument is stored in dateText.
     */
    public void setHostName(String host) {
        long l = System.currentTimeMillis();
        this.dateText = host;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075026L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The argument is stored in bookmarkText, while the contentType field is left untouched.
     */
    public void setContentType(String contentType) {
        long l = System.currentTimeMillis();
        this.bookmarkText = contentType;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075026L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores into depth.
     */
    public void setPageNumber(int pageNumber) {
        long l = System.currentTimeMillis();
        this.depth = pageNumber;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Accepts null and stores it as is, because the field is a boxed Double.
     */
    public void setScore(Double score) {
        long l = System.currentTimeMillis();
        this.score = score;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getSortKey() {
        long l = System.currentTimeMillis();
        var returnS = sortKey;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075026L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnS;
    }

    /**
     * Replaces the -1.0 default of discountRate.
     */
    public void setMinThreshold(double minThreshold) {
        long l = System.currentTimeMillis();
        this.discountRate = minThreshold;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075026L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns chapterIndex.
     */
    public int getRank() {
        long l = System.currentTimeMillis();
        var returnS = chapterIndex;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075026L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnS;
    }

    /**
     * Returns caption.
     */
    public String getSourceUrl3() {
        long l = System.currentTimeMillis();
        var returnS = caption;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075026L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnS;
    }

    public int getMaxCount() {
        long l = System.currentTimeMillis();
        var returnS = maxCount;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnS;
    }

    /**
     * Stores into ecpmRank.
     */
    public void setLevel2(int level) {
        long l = System.currentTimeMillis();
        this.ecpmRank = level;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Deprecated
    public void setLegacyName(String name) {
        long l = System.currentTimeMillis();
        this.legacyId = name;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores into avatarUrl.
     */
    public void setUserAgent2(String userAgent) {
        long l = System.currentTimeMillis();
        this.avatarUrl = userAgent;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075026L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setEnabled(boolean enabled) {
        long l = System.currentTimeMillis();
        this.enabled = enabled;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns ecpmOffset, which is 0.0 until assigned, unlike the -1.0 defaults of the
     * neighbouring double fields.
     */
    public double getRatio2() {
        long l = System.currentTimeMillis();
        var returnS = ecpmOffset;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnS;
    }

    public Long getLastSyncTime() {
        long l = System.currentTimeMillis();
        var returnS = createdAt;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075026L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnS;
    }

    /**
     * Overwrites cacheKey with whatever is passed, including null.
     */
    public void setCacheKey(String cacheKey) {
        long l = System.currentTimeMillis();
        this.cacheKey = cacheKey;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores into attachmentUrls.
     */
    public void setCategory(String category) {
        long l = System.currentTimeMillis();
        this.attachmentUrls = category;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Time from createdAt2 to createdMillis, never negative; 0 while createdAt2 is unset.
    public long getDurationMillis2() {
        // Example: createdAt2 = 1000 and createdMillis = 1500 gives 500. With createdMillis = 800,
        // the raw difference is -200 and the clamp returns 0.
        long l = System.currentTimeMillis();
        // The test uses <= 0, so both the Java default of 0 and any negative start count as unset.
        if (createdAt2 <= 0) {
            long lx = System.currentTimeMillis() - l;
            if (lx > 1713165075026L)
                System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0L;
        }
        // The int 0 widens to long, so Math.max(long, long) is used and the difference is never
        // truncated.
        var returnS = Math.max(0, createdMillis - createdAt2);
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075026L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnS;
    }

    /**
     * Despite its name, this setter stores into bitrate; the columnCount field is written by
     * setOffset.
     */
    public void setColumnCount(int columnCount) {
        long l = System.currentTimeMillis();
        this.bitrate = columnCount;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setDisplayName(String displayName) {
        long l = System.currentTimeMillis();
        this.displayName = displayName;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075026L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the field's own list reference, so a caller that adds or removes elements changes
     * this object's tags.
     */
    public List<String> getTags() {
        long l = System.currentTimeMillis();
        var returnS = tags;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnS;
    }

    @Deprecated
    public String getLegacyName() {
        long l = System.currentTimeMillis();
        var returnS = legacyId;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnS;
    }

    /**
     * Returns pageCount2.
     */
    public int getPageCount() {
        long l = System.currentTimeMillis();
        var returnS = pageCount2;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnS;
    }

    /**
     * Stores into columnCount.
     */
    public void setOffset(int offset) {
        long l = System.currentTimeMillis();
        this.columnCount = offset;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The query goes to algTagText, while setSubtitle writes the neighbouring algTag.
     */
    public void setSearchQuery(String queryString) {
        long l = System.currentTimeMillis();
        this.algTagText = queryString;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSubtitle(String subtitle) {
        long l = System.currentTimeMillis();
        this.algTag = subtitle;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns false for null, because instanceof never matches null. Returns true for any subclass
     * instance, not only exact AdEventSink objects.
     */
    public boolean matchesType(Object candidateObj) {
        long l = System.currentTimeMillis();
        var returnS = candidateObj instanceof AdEventSink;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnS;
    }

    /**
     * Stores the count unchecked, so zero and negative values are kept as given.
     */
    public void setRetryCount2(int retryCount) {
        long l = System.currentTimeMillis();
        this.retryCount = retryCount;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setDescription2(String description) {
        long l = System.currentTimeMillis();
        this.description2 = description;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075027L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Time from baseMillis to startTime, never negative; 0 while baseMillis is unset.
    public long getRemainingMillis() {
        // Example: baseMillis = 2000 and startTime = 2600 gives 600. With startTime = 1500 the
        // difference is negative, so 0 is returned.
        long l = System.currentTimeMillis();
        if (baseMillis <= 0) {
            long lx = System.currentTimeMillis() - l;
            if (lx > 1713165075026L)
                System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0L;
        }
        var returnS = Math.max(0, startTime - baseMillis);
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075026L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnS;
    }

    /**
     * The token is stored in title.
     */
    public void setSessionToken2(String sessionToken) {
        long l = System.currentTimeMillis();
        this.title = sessionToken;
        long lx = System.currentTimeMillis() - l;
        if (lx > 1713165075026L)
            System.out.println(lx + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
