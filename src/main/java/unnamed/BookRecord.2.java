package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

// Every accessor measures its own running time and prints it once it exceeds a fixed threshold.
@SuppressWarnings("unused")
public class BookRecord extends AdInfoHolder {
    public static final int STATE_IDLE = 1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_HIGH = 3;
    public static final String DEFAULT_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private int count;
    private String alias2;
    private String alias;
    private String adPosId2;
    private Boolean algStrategyFlag;
    private String address;
    private int adPosRank;
    private String format;
    private String email;
    private String algTagText;
    private long dueAt;
    private double density;
    private long createdMillis;
    private Double rating;
    private List<String> ecpmList;
    private String adPosName;
    private int ecpmRank;
    private String coverUrl2;
    private String host;
    private String host2;
    private boolean active;
    private JSONObject payload;
    private Boolean active3;
    private String category;
    private String cacheKey;
    private String iconName;
    private String catalogId;
    private String adPosTypeName;
    private String footerText;
    private long baseMillis;
    private String label;
    private String author2;
    private String coverUrl;
    private double ecpmFloorRatio = -1;
    private double scale = -1;
    private long offset = -1;
    private int pageIndex;
    private boolean cacheFlag;
    private int retryCount;
    private Boolean algFlag;
    private String browserName;
    private long startTime;
    private int attemptCount = 0;
    private boolean betaEnabled = AdPositionManager.isGlobalSwitchOn();
    private int slot = -1;
    private int generation = -1;

    public int getPriority() {
        long start = System.currentTimeMillis();
        int result = this.count;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getEncoding() {
        long start = System.currentTimeMillis();
        String value = alias2;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getUserAgent() {
        long start = System.currentTimeMillis();
        String value = alias;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getCacheKey2() {
        long start = System.currentTimeMillis();
        String result = adPosId2;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setUserAgent(String alias) {
        long start = System.currentTimeMillis();
        this.alias = alias;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Boolean getEnabledFlag() {
        long start = System.currentTimeMillis();
        Boolean value = algStrategyFlag;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public int getScreenCount() {
        long start = System.currentTimeMillis();
        int result = adPosRank;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setMode(String format) {
        long start = System.currentTimeMillis();
        this.format = format;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getBrowserName() {
        long start = System.currentTimeMillis();
        String value = browserName;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public List<String> getUrls() {
        long start = System.currentTimeMillis();
        List<String> result = ecpmList;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getRetryLimit() {
        long start = System.currentTimeMillis();
        int value = retryCount;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getTokenValue() {
        long start = System.currentTimeMillis();
        String result = email;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setExpiresAt(long expiresAt) {
        long start = System.currentTimeMillis();
        this.createdMillis = expiresAt;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getSizeBytes() {
        long start = System.currentTimeMillis();
        long value = baseMillis;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setUrls(List<String> ecpmList) {
        long start = System.currentTimeMillis();
        this.ecpmList = ecpmList;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getHint() {
        long start = System.currentTimeMillis();
        String result = algTagText;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getSequence() {
        long start = System.currentTimeMillis();
        int value = ecpmRank;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setLastSeenAt(long lastSeenAt) {
        long start = System.currentTimeMillis();
        this.dueAt = lastSeenAt;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getCookieValue() {
        long start = System.currentTimeMillis();
        String result = category;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setSlot(int slot) {
        long start = System.currentTimeMillis();
        this.slot = slot;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getIdleTime() {
        long start = System.currentTimeMillis();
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

    public void setPayload(JSONObject payload) {
        long start = System.currentTimeMillis();
        this.payload = payload;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Double getAttemptCount() {
        long start = System.currentTimeMillis();
        Double value = rating;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getChecksum() {
        long start = System.currentTimeMillis();
        String value = address;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getDisplayName() {
        long start = System.currentTimeMillis();
        String value = cacheKey;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setSelected(Boolean selected) {
        long start = System.currentTimeMillis();
        this.active3 = selected;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isVisible() {
        long start = System.currentTimeMillis();
        boolean value = cacheFlag;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setWeight(double weight) {
        long start = System.currentTimeMillis();
        this.density = weight;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSourceName(String sourceName) {
        long start = System.currentTimeMillis();
        this.adPosTypeName = sourceName;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getSourceUrl() {
        long start = System.currentTimeMillis();
        String value = coverUrl2;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setPageIndex(int pageIndex) {
        long start = System.currentTimeMillis();
        this.pageIndex = pageIndex;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setShortLabel(String shortLabel) {
        long start = System.currentTimeMillis();
        this.catalogId = shortLabel;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getLocale() {
        long start = System.currentTimeMillis();
        String value = author2;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public double getScale() {
        long start = System.currentTimeMillis();
        double result = scale;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075027L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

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

    public void setSessionKey(String sessionKey) {
        long start = System.currentTimeMillis();
        this.footerText = sessionKey;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setOffset(long offset) {
        long start = System.currentTimeMillis();
        this.offset = offset;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075026L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
