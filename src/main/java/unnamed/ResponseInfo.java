/*
 * Stores response values in plain fields behind getters and setters, plus three methods that
 * compute from those fields: applyCode derives a level from a numeric code, getDuration subtracts
 * startTime from endTime, and getRemainingTime subtracts startTime from a nullable timestamp.
 * Every method except the constructor wraps its work in the same timing block. The block reads
 * System.currentTimeMillis() before and after the work and prints the difference only past a fixed
 * long threshold, with a suffix built by StringDecoder.decode. No setter validates its input, so
 * each field holds whatever was last stored. The computed results depend on call order: the start,
 * end and timestamp values must be set before the two time methods read them, and the level
 * follows the code only when applyCode stored it.
 */
package unnamed;

/**
 * Holds the fields of a response. Every accessor measures its own run time and
 * prints it when it exceeds a fixed threshold.
 */
public class ResponseInfo {

    private boolean active;
    /**
     * Subtracted by both getDuration and getRemainingTime; it stays 0 until setStartTime runs, so
     * those results equal the raw end or timestamp value on an instance that never set it.
     */
    private long startTime;
    /**
     * Minuend of getDuration; defaults to 0, so reading the duration before setEndTime gives the
     * negated start time.
     */
    private long endTime;
    private String label;
    private int count;
    private String note;
    private double ratio;
    private double weight;
    private String key;
    /**
     * Boxed, unlike active and enabled, so it can hold null as a third state besides true and
     * false, and it starts as null.
     */
    private Boolean flag;
    /**
     * Written by setCode and by applyCode; only applyCode also updates level from it.
     */
    private int code;
    private String reason;
    private double scale;
    private int priority;
    private String token;
    private int retryCount;
    private long expiry;
    private int depth;
    private int index;
    private int attempts;
    private int limit;
    private String url;
    private String title;
    private int offset;
    private String body;
    /**
     * Boxed so that null can mean "not set"; getRemainingTime checks for null and returns -1 in
     * that case instead of unboxing.
     */
    private Long timestamp;
    private String hint;
    private String text;
    private String summary;
    private String detail;
    private boolean enabled;
    private String path;
    private String host;
    /**
     * Starts at 0, a value applyCode never writes because it only stores 1 to 4, so a 0 here means
     * neither applyCode nor setLevel has run.
     */
    private int level;
    private String message;
    /**
     * The level constants carry the same numbers applyCode writes as literals: 1 for HIGH and
     * SERVICE, 2 for MEDIUM, WARN and DETAIL, 3 for CLIENT and LOW_ERROR, 4 for INFO, DEFAULT and
     * LOWEST.
     */
    private static final int LEVEL_LOW_ERROR = 0x3;
    /**
     * formatCode tests for this value (-1) by its literal and returns it as the string "-1".
     */
    public static final int CODE_NONE = -1;
    public static final int LEVEL_INFO = 0x4;
    private static final int LEVEL_LOWEST = 0x4;
    public static final int LEVEL_DEFAULT = 0x4;
    public static final int LEVEL_WARN = 0x2;
    public static final int LEVEL_CLIENT = 0x3;
    public static final int LEVEL_MEDIUM = 0x2;
    public static final int LEVEL_HIGH = 0x1;
    private static final int LEVEL_DETAIL = 0x2;
    /**
     * formatCode tests for this value (-2) by its literal and, for it alone, returns the string
     * produced by StringDecoder.decode instead of the number.
     */
    public static final int CODE_UNKNOWN = -0x2;
    private static final int LEVEL_SERVICE = 0x1;

    /**
     * Accepts null, which clears the flag back to its initial state.
     */
    public void setFlag(Boolean flag) {
        // Timing pattern shared by every accessor: take the clock before the work, subtract after
        // it, and use the difference only for the guarded print, never for the return value or the
        // stored field.
        long start = System.currentTimeMillis();
        this.flag = flag;
        long elapsed = System.currentTimeMillis() - start;
        // The comparison is strict, so an elapsed time equal to the threshold prints nothing; the
        // method's effect is the same whichever way this branch goes.
        if (elapsed > 1713165075024L) {
            // The elapsed milliseconds are turned into decimal text and joined with the string
            // that decode returns for two empty arrays; decode is called only when the branch is
            // taken.
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the reference as given, null included.
     */
    public void setKey(String key) {
        long start = System.currentTimeMillis();
        this.key = key;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A plain long that nothing here compares with the clock; it defaults to 0 until setExpiry
     * runs.
     */
    public long getExpiry() {
        long start = System.currentTimeMillis();
        long expiry = this.expiry;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expiry;
    }

    /**
     * Stores the reference as given; getPath hands back that same reference.
     */
    public void setPath(String path) {
        long start = System.currentTimeMillis();
        this.path = path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String title = this.title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns 0 on a fresh instance, otherwise the last value from applyCode or setLevel,
     * whichever ran later.
     */
    public int getLevel() {
        long start = System.currentTimeMillis();
        int level = this.level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    /**
     * Independent of retryCount; neither setter reads or updates the other field.
     */
    public void setAttempts(int attempts) {
        long start = System.currentTimeMillis();
        this.attempts = attempts;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defaults to false because the field is a primitive boolean.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Null is stored as is, and getNote then returns null.
     */
    public void setNote(String note) {
        long start = System.currentTimeMillis();
        this.note = note;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Stores the code and derives the level from it. */
    public void applyCode(int code) {
        // This outer timing span contains the nested setCode and setLevel calls, which each take
        // and check their own time as well.
        long start = System.currentTimeMillis();
        // The code is stored before the switch, so getCode reflects the argument even though only
        // the level depends on the branch taken.
        this.setCode(code);
        switch (code) {
            case 500:
            case 505:
            case 509:
                // Codes 500, 505 and 509 map to level 2, for example applyCode(505) leaves code
                // 505 and level 2.
                this.setLevel(2);
                break;
            case 501:
            case 502:
            case 503:
            case 504:
            case 506:
            case 507:
                // Codes 501 to 504, 506 and 507 map to level 1; 508 is not listed, so it falls to
                // the default branch and gets level 4 because it is below 1000.
                this.setLevel(1);
                break;
            default:
                // Any unlisted code of 1000 or more gives level 3, for example 1200 gives 3;
                // everything else, including 404, 0 and the negative constants -1 and -2, gives
                // level 4.
                if (code >= 1000) {
                    this.setLevel(3);
                } else {
                    this.setLevel(4);
                }
                break;
        }
        // Measured after the switch, so the printed time covers both nested calls and the branch.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference, which is null until setDetail runs.
     */
    public String getDetail() {
        long start = System.currentTimeMillis();
        String detail = this.detail;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return detail;
    }

    public String getBody() {
        long start = System.currentTimeMillis();
        String body = this.body;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * Returns the stored reference, which is null until setText runs.
     */
    public String getText() {
        long start = System.currentTimeMillis();
        String text = this.text;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * No range check, so negative values, NaN and infinities are stored unchanged.
     */
    public void setScale(double scale) {
        long start = System.currentTimeMillis();
        this.scale = scale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One of the two inputs to getDuration; call it, along with setStartTime, before reading the
     * duration.
     */
    public void setEndTime(long endTime) {
        long start = System.currentTimeMillis();
        this.endTime = endTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Separate from level: applyCode never writes priority, so the two can disagree.
     */
    public int getPriority() {
        long start = System.currentTimeMillis();
        int priority = this.priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public String getHost() {
        long start = System.currentTimeMillis();
        String host = this.host;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * A double defaulting to 0.0 with no bounds kept by the setter.
     */
    public double getRatio() {
        long start = System.currentTimeMillis();
        double ratio = this.ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

    /**
     * Defaults to 0 and changes only through setAttempts.
     */
    public int getAttempts() {
        long start = System.currentTimeMillis();
        int attempts = this.attempts;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return attempts;
    }

    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever setLimit stored; nothing here enforces it against count, offset or index.
     */
    public int getLimit() {
        long start = System.currentTimeMillis();
        int limit = this.limit;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limit;
    }

    public String getReason() {
        long start = System.currentTimeMillis();
        String reason = this.reason;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reason;
    }

    /**
     * Reads no field and ignores this.code, so the result depends only on the argument.
     */
    public String formatCode(int code) {
        long start = System.currentTimeMillis();
        // Only -2 takes this branch, and its text comes from StringDecoder.decode rather than from
        // the number.
        if (code == -0x2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (code == -0x1) {
            // For -1 the result is the text "-1", the same text the general branch would produce.
            String result = String.valueOf(-0x1);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // All other codes become their decimal text, for example 404 gives "404" and 1200
            // gives "1200".
            String result = String.valueOf(code);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public void setSummary(String summary) {
        long start = System.currentTimeMillis();
        this.summary = summary;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain store; no check against limit or offset.
     */
    public void setIndex(int index) {
        long start = System.currentTimeMillis();
        this.index = index;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setText(String text) {
        long start = System.currentTimeMillis();
        this.text = text;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the reference last passed to setPath, or null.
     */
    public String getPath() {
        long start = System.currentTimeMillis();
        String path = this.path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    public String getSummary() {
        long start = System.currentTimeMillis();
        String summary = this.summary;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return summary;
    }

    /**
     * Returns the stored reference, which is null until setToken runs.
     */
    public String getToken() {
        long start = System.currentTimeMillis();
        String token = this.token;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Primitive boolean, so there is no unset state; false is the initial value.
     */
    public void setActive(boolean active) {
        long start = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any int is accepted, including negatives and zero.
     */
    public void setLimit(int limit) {
        long start = System.currentTimeMillis();
        this.limit = limit;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null; a caller that unboxes the result into a long gets a NullPointerException in
     * that case.
     */
    public Long getTimestamp() {
        long start = System.currentTimeMillis();
        Long timestamp = this.timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Stores the reference as given; no copying or trimming happens here.
     */
    public void setBody(String body) {
        long start = System.currentTimeMillis();
        this.body = body;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A double defaulting to 0.0, set only by setWeight.
     */
    public double getWeight() {
        long start = System.currentTimeMillis();
        double weight = this.weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    public void setHint(String hint) {
        long start = System.currentTimeMillis();
        this.hint = hint;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defaults to 0 and changes only through setIndex.
     */
    public int getIndex() {
        long start = System.currentTimeMillis();
        int index = this.index;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    public String getUrl() {
        long start = System.currentTimeMillis();
        String url = this.url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Returns the last code from setCode or applyCode; it is 0 on a fresh instance, which is
     * neither CODE_NONE nor CODE_UNKNOWN.
     */
    public int getCode() {
        long start = System.currentTimeMillis();
        int code = this.code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    public String getHint() {
        long start = System.currentTimeMillis();
        String hint = this.hint;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hint;
    }

    /**
     * Shared input of getDuration and getRemainingTime; changing it shifts both results by the
     * same amount.
     */
    public void setStartTime(long startTime) {
        long start = System.currentTimeMillis();
        this.startTime = startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored start value, 0 until setStartTime runs.
     */
    public long getStartTime() {
        long start = System.currentTimeMillis();
        long startTime = this.startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }

    /**
     * Plain store; no relation to limit or index is enforced.
     */
    public void setOffset(int offset) {
        long start = System.currentTimeMillis();
        this.offset = offset;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores only the code and leaves level alone, so after applyCode(503) sets level 1, calling
     * setCode(1200) keeps level 1 while getCode returns 1200.
     */
    public void setCode(int code) {
        long start = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl(String url) {
        long start = System.currentTimeMillis();
        this.url = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHost(String host) {
        long start = System.currentTimeMillis();
        this.host = host;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Independent of attempts; returns 0 until setRetryCount runs.
     */
    public int getRetryCount() {
        long start = System.currentTimeMillis();
        int retryCount = this.retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String label = this.label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public long getDuration() {
        long start = System.currentTimeMillis();
        // Plain long subtraction, for example start 1000 and end 1750 give 750; an end before the
        // start gives a negative value, and extreme inputs wrap around without error.
        long duration = this.endTime - this.startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    /**
     * Defaults to 0 and changes only through setCount.
     */
    public int getCount() {
        long start = System.currentTimeMillis();
        int count = this.count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Stores any long; getExpiry returns it unchanged.
     */
    public void setExpiry(long expiry) {
        long start = System.currentTimeMillis();
        this.expiry = expiry;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMessage(String message) {
        long start = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts any int and overwrites the level applyCode derived, so a later setLevel wins over an
     * earlier applyCode.
     */
    public void setLevel(int level) {
        long start = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only writes priority; level and code are unaffected.
     */
    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDetail(String detail) {
        long start = System.currentTimeMillis();
        this.detail = detail;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the reference last passed to setNote, or null.
     */
    public String getNote() {
        long start = System.currentTimeMillis();
        String note = this.note;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return note;
    }

    public String getKey() {
        long start = System.currentTimeMillis();
        String key = this.key;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Passing null returns getRemainingTime to its -1 path.
     */
    public void setTimestamp(Long timestamp) {
        long start = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defaults to 0 and changes only through setOffset.
     */
    public int getOffset() {
        long start = System.currentTimeMillis();
        int offset = this.offset;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return offset;
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored end value, 0 until setEndTime runs.
     */
    public long getEndTime() {
        long start = System.currentTimeMillis();
        long endTime = this.endTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return endTime;
    }

    /**
     * Returns false on a fresh instance because the field is a primitive boolean.
     */
    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean active = this.active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    public void setRatio(double ratio) {
        long start = System.currentTimeMillis();
        this.ratio = ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain store with no bounds on the value.
     */
    public void setDepth(int depth) {
        long start = System.currentTimeMillis();
        this.depth = depth;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getDepth() {
        long start = System.currentTimeMillis();
        int depth = this.depth;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return depth;
    }

    /**
     * No range check, so any double, NaN included, is kept.
     */
    public void setWeight(double weight) {
        long start = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain store; nothing here compares retryCount with attempts or limit.
     */
    public void setRetryCount(int retryCount) {
        long start = System.currentTimeMillis();
        this.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Time from the start to the timestamp, or -1 when no timestamp is set. */
    public long getRemainingTime() {
        long start = System.currentTimeMillis();
        // The field is read once into a local, so the null test and the subtraction use the same
        // value.
        Long timestamp = this.timestamp;
        if (timestamp != null) {
            // Unboxes only after the null test, for example timestamp 5000 with startTime 3000
            // gives 2000; a timestamp before the start gives a negative result.
            long remaining = timestamp - this.startTime;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return remaining;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Also returned when a set timestamp lies exactly 1 below startTime, so -1 alone does not
        // show that the timestamp is null.
        return -1L;
    }

    /**
     * Stores the reference as given, null included.
     */
    public void setReason(String reason) {
        long start = System.currentTimeMillis();
        this.reason = reason;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null, since the field is a boxed Boolean that starts unset.
     */
    public Boolean getFlag() {
        long start = System.currentTimeMillis();
        Boolean flag = this.flag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public double getScale() {
        long start = System.currentTimeMillis();
        double scale = this.scale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scale;
    }

    /**
     * Returns the reference last passed to setMessage, or null.
     */
    public String getMessage() {
        long start = System.currentTimeMillis();
        String message = this.message;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    /**
     * Any int is stored, including negatives.
     */
    public void setCount(int count) {
        long start = System.currentTimeMillis();
        this.count = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the primitive flag that isEnabled returns.
     */
    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the reference as given; getToken returns that same reference.
     */
    public void setToken(String token) {
        long start = System.currentTimeMillis();
        this.token = token;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Leaves every field at its Java default, so on a new instance getDuration returns 0,
     * getRemainingTime returns -1 and getLevel returns 0.
     */
    public ResponseInfo() {
        super();
    }
}
