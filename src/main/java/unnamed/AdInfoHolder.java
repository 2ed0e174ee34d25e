/*
 * Holds the descriptive fields of one ad (id, source platform, title, description, type, tag,
 * text, icon, image address, button text and an integer style) behind paired getters and setters.
 * Being abstract, it is used through subclasses, which share this state. Every accessor wraps its
 * single read or write in the same timing guard. The guard samples System.currentTimeMillis before
 * and after, and prints the elapsed milliseconds followed by a decoded suffix only when the
 * difference exceeds a fixed threshold. No accessor validates or transforms values, so whatever a
 * setter receives, including null, is what the matching getter returns.
 */
package unnamed;

/**
 * 广告信息的抽象持有类
 */
public abstract class AdInfoHolder {
    /**
     * The String fields stay null and adStyle stays 0 until their setter runs; nothing here
     * requires a setter to be called before its getter.
     */
    private String adId;//广告ID
    private String adPlatform;// 广告来源
    private String adTitle;// 广告标题
    private String adDesc;// 广告描述
    private String adType;// 广告类型
    private String adTag;// 广告标签
    private String adContent;// 广告文本内容
    private String adIcon;// 广告图标
    private String adImageUrl;// 广告图片地址
    private String adButtonText;// 广告按钮文字
    private int adStyle;// 广告样式

    /**
     * Stores the id as given, and a null or empty id is accepted. The guard after the write
     * computes endTime minus startTime, so samples of 1000 and 1002 give 2. It prints only when
     * that result exceeds the constant, so normally the method has no output.
     */
    public void setAdId(String adId) {
        long startTime = System.currentTimeMillis();
        this.adId = adId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the previous platform value; getAdPlatform returns exactly this reference.
     */
    public void setAdPlatform(String adPlatform) {
        long startTime = System.currentTimeMillis();
        this.adPlatform = adPlatform;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The field is copied into a local before the second clock sample, so the value returned is
     * the one read between the two samples.
     */
    public String getAdPlatform() {
        long startTime = System.currentTimeMillis();
        String result = adPlatform;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdDesc(String adDesc) {
        long startTime = System.currentTimeMillis();
        this.adDesc = adDesc;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdButtonText(String adButtonText) {
        long startTime = System.currentTimeMillis();
        this.adButtonText = adButtonText;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdDesc() {
        long startTime = System.currentTimeMillis();
        String result = adDesc;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes any int, including zero and negatives, with no range check; 0 is also the value before
     * this is first called.
     */
    public void setAdStyle(int adStyle) {
        long startTime = System.currentTimeMillis();
        this.adStyle = adStyle;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null if setAdType has never been called.
     */
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String result = adType;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Overwrites the title; getAdTitle returns the same reference.
     */
    public void setAdTitle(String adTitle) {
        long startTime = System.currentTimeMillis();
        this.adTitle = adTitle;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same read-then-guard pattern as the other getters. The elapsed time covers only
     * the field read, so it is normally 0 or 1 ms and the print branch is skipped.
     */
    public String getAdContent() {
        long startTime = System.currentTimeMillis();
        String result = adContent;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdContent(String adContent) {
        long startTime = System.currentTimeMillis();
        this.adContent = adContent;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the id stored by setAdId unchanged; two holders may hold the same id, since nothing
     * checks for duplicates.
     */
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String result = adId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdImageUrl() {
        long startTime = System.currentTimeMillis();
        String result = adImageUrl;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdTag() {
        long startTime = System.currentTimeMillis();
        String result = adTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the tag outright; the new value is not merged with an earlier tag.
     */
    public void setAdTag(String adTag) {
        long startTime = System.currentTimeMillis();
        this.adTag = adTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the image address as text only; it is not parsed or checked as a URL here.
     */
    public void setAdImageUrl(String adImageUrl) {
        long startTime = System.currentTimeMillis();
        this.adImageUrl = adImageUrl;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setAdButtonText has stored a value.
     */
    public String getAdButtonText() {
        long startTime = System.currentTimeMillis();
        String result = adButtonText;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Icon and image address are separate fields, so setting one leaves the other unchanged.
     */
    public void setAdIcon(String adIcon) {
        long startTime = System.currentTimeMillis();
        this.adIcon = adIcon;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdIcon() {
        long startTime = System.currentTimeMillis();
        String result = adIcon;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Pairs with getAdType; the type is free text, unlike the int-valued style.
     */
    public void setAdType(String adType) {
        long startTime = System.currentTimeMillis();
        this.adType = adType;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdTitle() {
        long startTime = System.currentTimeMillis();
        String result = adTitle;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The int is copied into a local before the same elapsed-time guard runs, as in the String
     * getters.
     */
    public int getAdStyle() {
        long startTime = System.currentTimeMillis();
        int result = adStyle;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075025L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
