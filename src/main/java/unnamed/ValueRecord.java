/*
 * A mutable record of title, label, score, timestamp and url, with a getter and setter for each
 * field. equals, hashCode and toString all read the fields through the getters. equals asks the
 * other object's canEqual before comparing fields, so a subclass can refuse equality with a plain
 * ValueRecord. Because equals and hashCode cover the same five fields, changing any field of a
 * record held in a HashSet or used as a HashMap key changes its hash and can make it unfindable.
 */
package unnamed;

public class ValueRecord {
    private String title; // 标题
    private String label; // 标签
    private double score; // 得分
    /**
     * equals compares it with !=, and hashCode folds its high and low 32-bit halves together.
     */
    private long timestamp;
    private String url;

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = this.title;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public double getScore() {
        long currentTimeMillis = System.currentTimeMillis();
        double score = this.score;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    public void setScore(double score) {
        long currentTimeMillis = System.currentTimeMillis();
        this.score = score;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks, in order: identity, type, the other's canEqual, score, timestamp, then title, label
     * and url. It returns false at the first difference, so the cheap primitive checks run before
     * any String.equals.
     */
    @Override
    public boolean equals(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075048L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof ValueRecord)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075048L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ValueRecord other = (ValueRecord) o;
        // Calling canEqual on the other object, not on this one, keeps equals symmetric. A
        // subclass whose canEqual demands its own type will reject a plain ValueRecord from either
        // side.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075048L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which == would
        // not. That matches hashCode, which hashes doubleToLongBits, where 0.0 and -0.0 also
        // differ.
        if (Double.compare(this.getScore(), other.getScore()) != 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075048L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getTimestamp() != other.getTimestamp()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075048L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object thisTitle = this.getTitle();
        Object otherTitle = other.getTitle();
        // Two null titles count as equal. A null title against a non-null one is unequal, and
        // String.equals is never called on a null.
        if (thisTitle == null) {
            if (otherTitle != null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075048L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!thisTitle.equals(otherTitle)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075048L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object thisLabel = this.getLabel();
        Object otherLabel = other.getLabel();
        if (thisLabel == null) {
            if (otherLabel != null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075048L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!thisLabel.equals(otherLabel)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075048L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object thisUrl = this.getUrl();
        Object otherUrl = other.getUrl();
        if (thisUrl == null) {
            if (otherUrl != null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165075048L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!thisUrl.equals(otherUrl)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165075048L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Folds each field into the hash by multiplying by 59 and adding, with 43 standing in for a
     * null reference. For score 0.0, timestamp 0 and every string null: (0 + 59*59)*59 + 43 =
     * 205422, then 205422*59 + 43 = 12119941, then 12119941*59 + 43 = 715076562. On larger inputs,
     * int overflow wraps without error.
     */
    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long scoreBits = Double.doubleToLongBits(this.getScore());
        long timestamp = this.getTimestamp();
        Object title = this.getTitle();
        // Because >>> binds tighter than ^, each long becomes its value XOR its upper 32 bits, and
        // the cast keeps the low word. For example, timestamp 0x100000001 gives 1 ^ 1 = 0. The
        // score term gets its +59 and *59 before the timestamp term is added.
        int hash = (((int) (timestamp ^ timestamp >>> 32)) + ((((int) (scoreBits ^ scoreBits >>> 32))) + 59) * 59) * 59 +
                (title == null ? 43 : title.hashCode());
        Object label = this.getLabel();
        hash = hash * 59 + (label == null ? 43 : label.hashCode());
        Object url = this.getUrl();
        hash = hash * 59 + (url == null ? 43 : url.hashCode());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hash;
    }

    public void setTimestamp(long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any ValueRecord or subclass instance passes here. A subclass must override this together
     * with equals to narrow it.
     */
    public boolean canEqual(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = o instanceof ValueRecord;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String label = this.label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long timestamp = this.timestamp;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * No validation is done: null and empty strings are stored as given, and equals and hashCode
     * handle null.
     */
    public void setUrl(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        this.url = url;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {
        long currentTimeMillis = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String url = this.url;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075048L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Joins fixed decoded separators with the fields in the order title, label, score, url,
     * timestamp. String concatenation prints a null field as "null" instead of throwing.
     */
    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
