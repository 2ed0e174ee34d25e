package unnamed;

import android.os.SystemClock;

import java.util.List;

public class BookRecord extends BaseRecord {

    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_MEDIUM2 = 2;
    public static final int LEVEL_DOUBLE = 2;
    public static final int LEVEL_THREE = 3;
    private boolean betaEnabled = AdPositionManager.isGlobalSwitchOn();
    private Boolean algStrategyFlag;
    private boolean active;
    private boolean autoPlay;
    private boolean enabled;
    private boolean visible;

    private String adPosTypeName;
    private String catalogId;
    private String coverUrl2;
    private String avatarUrl;
    private String category;
    private String author2;
    private String attachmentUrls;
    private String description4;
    private String caption;
    private String algTag;
    private String contentType;
    private String description3;
    private String isbnText;
    private String host3;
    private String adPosType;
    private String label;
    private String barcode;
    private String code;
    private String bookmarkText;
    private String footerText;
    private String coverUrl;
    private String bannerUrl;
    private List<String> tags;
    private String categoryName;
    private String description;
    private String adPosLabel;
    private String address;
    private String note;
    private String email;
    private String format;

    private int bitrate;
    private int count;
    private int pageIndex;
    private int adStrategyType;
    private int editionNumber;
    private int adPosRank;
    private int pageCount2;
    private int depth;
    private int ecpmCount;

    private long createdAt2;
    private long dueAt;
    private long baseMillis;
    private long endMillis;
    private long startTime;

    private double density;
    private double ecpmWeight;
    private double ecpmOffset;

    private int ecpmRank;

    public void setVolume(double weight) {
        long s = System.currentTimeMillis();

        this.ecpmWeight = weight;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getRate() {
        long s = System.currentTimeMillis();

        double rate = density;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return rate;
    }

    public void setRetryCount(int count) {
        long s = System.currentTimeMillis();

        this.editionNumber = count;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFavorite(Boolean favorite) {
        long s = System.currentTimeMillis();

        this.algStrategyFlag = favorite;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setProgress(int progress) {
        long s = System.currentTimeMillis();

        this.ecpmCount = progress;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAutoPlay() {
        long s = System.currentTimeMillis();

        boolean result = autoPlay;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getMaxRetries() {
        long s = System.currentTimeMillis();

        int retries = adStrategyType;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retries;
    }

    public void setDuration(long duration) {
        long s = System.currentTimeMillis();

        this.createdAt2 = duration;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSessionToken() {
        long s = System.currentTimeMillis();

        String token = footerText;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return token;
    }

    public String getTitle() {
        long s = System.currentTimeMillis();

        String result = adPosTypeName;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getWebsite() {
        long s = System.currentTimeMillis();

        String site = host3;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return site;
    }

    public boolean isActive() {
        long s = System.currentTimeMillis();

        boolean state = active;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return state;
    }

    public long getFileSize() {
        long s = System.currentTimeMillis();

        long size = endMillis;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return size;
    }

    public String getDeviceId() {
        long s = System.currentTimeMillis();

        String id = avatarUrl;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return id;
    }

    public int getPageIndex() {
        long s = System.currentTimeMillis();

        int index = pageIndex;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return index;
    }

    public void setCookie(String cookie) {
        long s = System.currentTimeMillis();

        this.category = cookie;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBannerUrl(String banner) {
        long s = System.currentTimeMillis();

        this.bannerUrl = banner;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTheme(String theme) {
        long s = System.currentTimeMillis();

        this.description = theme;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getFileName() {
        long s = System.currentTimeMillis();

        String name = algTag;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return name;
    }

    public String getSummary() {
        long s = System.currentTimeMillis();

        String summary = caption;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return summary;
    }

    public long getStartTime() {
        long s = System.currentTimeMillis();

        long start = dueAt;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return start;
    }

    public void setCaption(String caption) {
        long s = System.currentTimeMillis();

        this.adPosType = caption;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSubtitle2() {
        long s = System.currentTimeMillis();

        String id = catalogId;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return id;
    }

    public String getImageUrl() {
        long s = System.currentTimeMillis();

        String url = attachmentUrls;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }

    public void setPageCount(int pages) {
        long s = System.currentTimeMillis();

        this.pageCount2 = pages;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady() {
        long s = System.currentTimeMillis();

        boolean feature = betaEnabled;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return feature;
    }

    public void setLanguage(String language) {
        long s = System.currentTimeMillis();

        this.barcode = language;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setQuality(int quality) {
        long s = System.currentTimeMillis();

        this.count = quality;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMediaUrl(String url) {
        long s = System.currentTimeMillis();

        this.label = url;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMediaId(String id) {
        long s = System.currentTimeMillis();

        this.contentType = id;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCreatedTime() {
        long s = System.currentTimeMillis();

        long time = startTime;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return time;
    }

    public void setAuthor(String author) {
        long s = System.currentTimeMillis();

        this.author2 = author;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getThumbUrl() {
        long s = System.currentTimeMillis();

        String url = coverUrl2;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }

    public int getItemCount() {
        long s = System.currentTimeMillis();

        int count = depth;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

    public void setReferrer(String referrer) {
        long s = System.currentTimeMillis();

        this.description3 = referrer;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setNote(String info) {
        long s = System.currentTimeMillis();

        this.note = info;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075027L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCoverUrl(String url) {
        long s = System.currentTimeMillis();

        this.coverUrl = url;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSourceUrl2() {
        long s = System.currentTimeMillis();

        String url = bookmarkText;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }

    public void setDescription(String desc) {
        long s = System.currentTimeMillis();

        this.description4 = desc;

        long e = System.currentTimeMillis() - s;
        if (e > 1713165075026L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
