package unnamed;

import java.util.List;

public class BookRecord extends AdInfoHolder {

    public static final int LEVEL_ONE = 1;

    public static final int LEVEL_TWO = 2;

    public static final int LEVEL_FOUR2 = 4;

    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private String code;

    private String title;

    private String subtitle;

    private String barcode;

    private Double rating;

    private String host2;

    private String adPosLabel;

    private String iconName;

    private String author;

    private boolean locked;

    private boolean enabled;

    private String displayName;

    private List<String> tags;

    private String queryHint;

    private String host3;

    private String author2;

    private String alias2;

    private String category2;

    private boolean visible;

    private boolean active2;

    private String description3;

    private String categoryName2;

    private String adPosId;

    private String address2;

    private String browserName;

    private String categoryName;

    private String catalogId;

    private String group;

    private String alias3;

    private int pageCount;

    private int ecpmCount;

    private int columnCount;

    private Double score;

    private int adPosRank;

    private Boolean moduleFlag = null;

    private Boolean algStrategyFlag;

    private double ecpmCeiling = -1;

    private double ecpmWeight;

    private long addedTime;

    private long endMillis;

    private String cacheKey;

    private boolean betaEnabled = DebugSwitches.isGlobalSwitchOn();

    private int attemptCount = 0;

    private int count;

    private int displayCount;

    private int maxCount = Integer.MAX_VALUE;

    private int lastRank = -1;

    private int generation = -1;

    private int adCountLimit;

    private int adStrategyType;

    private double baseRate;

    /** 
     * Gets the catalog id.
     *
     * @return the catalog id
     */
    public String getCatalogId() {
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
        long startTimeE = System.currentTimeMillis();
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
        long startTimea = System.currentTimeMillis();
        this.endMillis = timestamp;
        long enda = System.currentTimeMillis();
        long executeTimea = enda - startTimea;
        if (executeTimea > 1713165075027L) {
            System.out.println(executeTimea + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
