package unnamed;

import android.os.SystemClock;

public class BookRecord extends AdInfoHolder {
    private String categoryName;
    private String address2;
    private String subtitle;
    private long createdAt2;
    private int pageCount;
    private boolean visible;
    private boolean locked;
    private String category2;
    private String categoryName2;
    private String alias;
    private String coverUrl;
    private String alias3;
    private String note;
    private String address;
    private String description;
    private int adCountLimit;
    private String description4;
    private String email;
    private String crowdTag;
    private boolean active;
    private String caption;
    private String host;
    private String description3;
    private String adPosId;
    private String bannerUrl;
    private int attemptCount = 0;
    private double ecpmCeiling = -1.0;
    private double baseRate;
    private long dueAt;
    private long startTime;
    private String adPosName;
    private boolean cacheFlag;
    private String adPosLabel;
    private double density;
    private Boolean algFlag;
    private int chapterIndex;
    private String algTagText;
    private long createdMillis;
    private Double score;
    private int ecpmCount;
    private int flags;
    @Deprecated
    private String address3;
    private Boolean active3;
    private Long createdAt;
    private int bitrate;
    public static final int NO_VALUE = -1;
    public static final int LEVEL_ZERO = 0;
    public static final int CODE_ZERO = LEVEL_ZERO;
    public static final int LEVEL_NONE = LEVEL_ZERO;
    public static final int PRIORITY_TWO = 2;
    public static final int FLAG_DEFAULT = 4;
    public static final int PRIORITY_THREE = 3;


    // Time from creation to dueAt; 0 while either is unset. Every accessor prints its own duration past the threshold.
    public long getCreatedToDueMillis() {
        long m = System.currentTimeMillis();
        if (createdAt != null) {
            if (createdAt > 0) {
                if (dueAt > 0) {
                    long remaining = Math.max(0, dueAt - createdAt);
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

    public void setTitle(String t) {
        long m = System.currentTimeMillis();
        this.email = t;
        long a = System.currentTimeMillis() - m;
        if (a > 1713165075026L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSerial(String s) {
        long m = System.currentTimeMillis();
        this.crowdTag = s;
        long k = System.currentTimeMillis() - m;
        if (k > 1713165075027L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCode(String c) {
        long m = System.currentTimeMillis();
        this.alias3 = c;
        long i = System.currentTimeMillis() - m;
        if (i > 1713165075026L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAlias(String a) {
        long m = System.currentTimeMillis();
        this.alias = a;
        long l = System.currentTimeMillis() - m;
        if (l > 1713165075026L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled(Boolean e) {
        long m = System.currentTimeMillis();
        this.algFlag = e;
        long k = System.currentTimeMillis() - m;
        if (k > 1713165075027L) {
            System.out.println(k + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCount2() {
        long m = System.currentTimeMillis();
        int p = pageCount;
        long l = System.currentTimeMillis() - m;
        if (l > 1713165075026L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p;
    }

    public void setNote3(String t) {
        long m = System.currentTimeMillis();
        this.note = t;
        long z = System.currentTimeMillis() - m;
        if (z > 1713165075027L) {
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUserId() {
        long m = System.currentTimeMillis();
        String o = bannerUrl;
        long l = System.currentTimeMillis() - m;
        if (l > 1713165075027L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    public String getHost() {
        long m = System.currentTimeMillis();
        String a = host;
        long z = System.currentTimeMillis() - m;
        if (z > 1713165075027L) {
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    public String getDescription2() {
        long m = System.currentTimeMillis();
        String g = description;
        long a = System.currentTimeMillis() - m;
        if (a > 1713165075027L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return g;
    }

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
        long m = System.currentTimeMillis();
        double v = getBaseRate();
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

    public double getBaseRate() {
        long m = System.currentTimeMillis();
        double l = baseRate;
        long t = System.currentTimeMillis() - m;
        if (t > 1713165075026L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public String getCode2() {
        long m = System.currentTimeMillis();
        String r = alias3;
        long h = System.currentTimeMillis() - m;
        if (h > 1713165075026L) {
            System.out.println(h + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void setSummary2(int o, int n) {
        long m = System.currentTimeMillis();
        this.adPosLabel = o + StringDecoder.decode(new byte[]{}, new byte[]{}) + n;
        long u = System.currentTimeMillis() - m;
        if (u > 1713165075026L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRetryCount4(int i) {
        long m = System.currentTimeMillis();
        this.attemptCount = i;
        long a = System.currentTimeMillis() - m;
        if (a > 1713165075027L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority2() {
        long m = System.currentTimeMillis();
        int u = bitrate;
        long i = System.currentTimeMillis() - m;
        if (i > 1713165075027L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return u;
    }

    public void setPaused(boolean z) {
        long m = System.currentTimeMillis();
        this.cacheFlag = z;
        long p = System.currentTimeMillis() - m;
        if (p > 1713165075027L) {
            System.out.println(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevel3(int p) {
        long m = System.currentTimeMillis();
        this.flags = p;
        long u = System.currentTimeMillis() - m;
        if (u > 1713165075027L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRate(double r) {
        long m = System.currentTimeMillis();
        this.ecpmCeiling = r;
        long b = System.currentTimeMillis() - m;
        if (b > 1713165075027L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTag(String p) {
        long m = System.currentTimeMillis();
        this.caption = p;
        long h = System.currentTimeMillis() - m;
        if (h > 1713165075026L) {
            System.out.println(h + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimeLeft() {
        long m = System.currentTimeMillis();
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

    public void setFlagActive(boolean active) {
        long m = System.currentTimeMillis();
        this.active = active;
        long h = System.currentTimeMillis() - m;
        if (h > 1713165075027L) {
            System.out.println(h + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public String getSubject() {
        long m = System.currentTimeMillis();
        String k = categoryName2;
        long q = System.currentTimeMillis() - m;
        if (q > 1713165075027L) {
            System.out.println(q + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return k;
    }

    public boolean isVisible2() {
        long m = System.currentTimeMillis();
        boolean t = visible;
        long d = System.currentTimeMillis() - m;
        if (d > 1713165075027L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    public String getRegion2() {
        long m = System.currentTimeMillis();
        String a = category2;
        long b = System.currentTimeMillis() - m;
        if (b > 1713165075026L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    public String getNote() {
        long m = System.currentTimeMillis();
        String u = note;
        long g = System.currentTimeMillis() - m;
        if (g > 1713165075027L) {
            System.out.println(g + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return u;
    }

    public void setIndex(int i) {
        long m = System.currentTimeMillis();
        this.adCountLimit = i;
        long t = System.currentTimeMillis() - m;
        if (t > 1713165075027L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getOwnerId() {
        long m = System.currentTimeMillis();
        String e = adPosId;
        long i = System.currentTimeMillis() - m;
        if (i > 1713165075027L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    public long getCreatedAt() {
        long m = System.currentTimeMillis();
        long i = createdAt2;
        long h = System.currentTimeMillis() - m;
        if (h > 1713165075027L) {
            System.out.println(h + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public String getCategoryName() {
        long m = System.currentTimeMillis();
        String k = categoryName;
        long o = System.currentTimeMillis() - m;
        if (o > 1713165075026L) {
            System.out.println(o + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return k;
    }

    public String getLabel3() {
        long m = System.currentTimeMillis();
        String r = subtitle;
        long j = System.currentTimeMillis() - m;
        if (j > 1713165075026L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public String getUrl() {
        long m = System.currentTimeMillis();
        String r = address2;
        long a = System.currentTimeMillis() - m;
        if (a > 1713165075027L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void setAddress(String a) {
        long m = System.currentTimeMillis();
        this.address = a;
        long b = System.currentTimeMillis() - m;
        if (b > 1713165075027L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
