/*
 * Holds a set of fetch settings as plain mutable fields (two long values, limit, version,
 * priority, three flags, a token string and a BookRecord), read and written through accessor
 * methods. Every method wraps its work between two System.currentTimeMillis() reads and prints the
 * elapsed time plus a decoded suffix when the gap exceeds a fixed threshold; the field access
 * itself is unaffected by that check. equals, hashCode and toString all read fields through the
 * getters, and equals calls canEqual on the other object so both sides must accept each other's
 * type. No call order is required; fields keep Java defaults (0, false, null) until set.
 */
package unnamed;

public class FetchOptions {
    /**
     * Compared with != in equals and folded to an int by XORing its high and low 32 bits in
     * hashCode; 0 until setExpiresAt is called.
     */
    private long expiresAt;
    private long timestamp;
    private int limit, version;
    /**
     * Declared volatile, so a write through setEnabled is visible to later isEnabled reads on
     * other threads; the other fields carry no such guarantee.
     */
    private volatile boolean enabled;
    private boolean locked, visible;
    private int priority;
    /**
     * May be null; equals treats two null tokens as equal, and hashCode uses 43 in place of a null
     * token's hash.
     */
    private String token;
    /**
     * Compared with BookRecord.equals and hashed with its hashCode, so equality of two
     * FetchOptions depends on how BookRecord defines those; null is handled as for token.
     */
    private BookRecord source;

    public boolean isVisible() {
        // Start of the timing wrapper used by every method here: the clock is read before and
        // after the field access, and a message is printed only if the difference exceeds the
        // constant below.
        long currentTimeMillis = System.currentTimeMillis();
        // The field is copied into a local first so the return can happen after the timing check.
        boolean z = visible;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void setLimit(int value) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stored as given with no range check; zero or negative values are kept and then take part
        // in equals and hashCode.
        limit = value;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int value) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stored without validation; any int is accepted.
        priority = value;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        this.visible = visible;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setToken(String token) {
        long currentTimeMillis = System.currentTimeMillis();
        // null is accepted and stored; equals and hashCode handle it.
        this.token = token;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSource(BookRecord bookRecord) {
        long currentTimeMillis = System.currentTimeMillis();
        // Keeps the reference passed in, so later changes to that BookRecord show through
        // getSource, equals and hashCode.
        source = bookRecord;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // The volatile flag is read once into z, so the returned value is the one seen at that
        // read even if another thread changes it during the timing check.
        boolean z = enabled;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void setLocked(boolean locked) {
        long currentTimeMillis = System.currentTimeMillis();
        // Plain write, unlike enabled, so other threads get no visibility guarantee for it.
        this.locked = locked;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds the text by alternating decoded label strings with field values in the order
        // expiresAt, timestamp, limit, version, token, source, enabled, locked, visible, priority;
        // a null token or source appears as "null" through string concatenation, otherwise
        // source's own toString is called.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{})
                + getExpiresAt() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getLimit() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getToken() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSource() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isLocked() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isVisible() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setTimestamp(long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        // Any long is stored; the setter does not relate timestamp to expiresAt.
        this.timestamp = timestamp;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getExpiresAt() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = expiresAt;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = priority;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public boolean canEqual(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        // equals calls this on the other object, which lets a subclass that overrides it refuse
        // equality with a plain FetchOptions.
        boolean z = obj instanceof FetchOptions;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void setEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        // Volatile write, seen by isEnabled on any thread that reads afterwards.
        this.enabled = enabled;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean equals(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        // Checks run from cheapest to most costly: identity, type, canEqual, then the eight
        // primitive fields, then the two references; the first mismatch returns false, and every
        // return path first runs the timing check.
        if (obj == this) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713165075025L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (!(obj instanceof FetchOptions)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1713165075025L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            FetchOptions fetchOptions = (FetchOptions) obj;
            // Asks the other object rather than this one, so equality stays symmetric when one
            // side is a subclass that narrows canEqual.
            if (!fetchOptions.canEqual(this)) {
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1713165075025L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (getExpiresAt() != fetchOptions.getExpiresAt()) {
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1713165075025L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (getTimestamp() != fetchOptions.getTimestamp()) {
                long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis6 > 1713165075025L) {
                    System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (getLimit() != fetchOptions.getLimit()) {
                long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis7 > 1713165075025L) {
                    System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (getVersion() != fetchOptions.getVersion()) {
                long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis8 > 1713165075025L) {
                    System.out.println(currentTimeMillis8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (isEnabled() != fetchOptions.isEnabled()) {
                long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis9 > 1713165075025L) {
                    System.out.println(currentTimeMillis9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (isLocked() != fetchOptions.isLocked()) {
                long currentTimeMillis10 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis10 > 1713165075025L) {
                    System.out.println(currentTimeMillis10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (isVisible() != fetchOptions.isVisible()) {
                long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis11 > 1713165075025L) {
                    System.out.println(currentTimeMillis11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (getPriority() != fetchOptions.getPriority()) {
                long currentTimeMillis12 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis12 > 1713165075025L) {
                    System.out.println(currentTimeMillis12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                // token and source are compared null-safely: both null counts as equal, exactly
                // one null as unequal, otherwise String.equals and BookRecord.equals decide.
                String token2 = getToken();
                String token3 = fetchOptions.getToken();
                if (token2 == null) {
                    if (token3 != null) {
                        long currentTimeMillis13 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis13 > 1713165075025L) {
                            System.out.println(currentTimeMillis13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!token2.equals(token3)) {
                    long currentTimeMillis14 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis14 > 1713165075025L) {
                        System.out.println(currentTimeMillis14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                BookRecord source2 = getSource();
                BookRecord source3 = fetchOptions.getSource();
                if (source2 == null) {
                    if (source3 != null) {
                        long currentTimeMillis15 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis15 > 1713165075025L) {
                            System.out.println(currentTimeMillis15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!source2.equals(source3)) {
                    long currentTimeMillis16 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis16 > 1713165075025L) {
                        System.out.println(currentTimeMillis16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // Reached only when all ten fields match.
                long currentTimeMillis17 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis17 > 1713165075025L) {
                    System.out.println(currentTimeMillis17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
    }

    public int getLimit() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = limit;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setExpiresAt(long expiresAt) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stored as given; no check against timestamp or the current time.
        this.expiresAt = expiresAt;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = timestamp;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public void setVersion(int version) {
        long currentTimeMillis = System.currentTimeMillis();
        // Any int is kept; version is compared and hashed like limit.
        this.version = version;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = version;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public boolean isLocked() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = locked;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String getToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = token;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public BookRecord getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the stored reference itself, so callers can mutate the BookRecord this object
        // holds.
        BookRecord bookRecord = source;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bookRecord;
    }

    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        // Combines the same ten fields equals compares, so equal objects get equal hashes; the
        // running value is multiplied by 59 between terms and may overflow int, which just wraps
        // around.
        long expiresAt2 = getExpiresAt();
        long timestamp2 = getTimestamp();
        // Each long is folded as high XOR low 32 bits, e.g. 0x100000005 gives 1 ^ 5 = 4; each flag
        // adds 79 when true and 97 when false (the visible term is written negated but maps the
        // same way); limit, version and priority are added as they are.
        int limit2 = ((((((((((isEnabled() ? 79 : 97) + ((((((((int) (expiresAt2 ^ (expiresAt2 >>> 32))) + 59) * 59) + ((int) ((timestamp2 >>> 32) ^ timestamp2))) * 59) + getLimit()) * 59) + getVersion()) * 59)) * 59) + (isLocked() ? 79 : 97)) * 59) + (!isVisible() ? 97 : 79)) * 59) + getPriority()) * 59;
        String token2 = getToken();
        // A null token adds 43 instead of calling hashCode, matching equals treating two null
        // tokens as equal.
        int hashCode = (limit2 + (token2 == null ? 43 : token2.hashCode())) * 59;
        BookRecord source2 = getSource();
        // Same null rule for source; a non-null source contributes BookRecord.hashCode, which has
        // to agree with BookRecord.equals for this hash to agree with equals.
        int hashCode2 = hashCode + (source2 == null ? 43 : source2.hashCode());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075025L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashCode2;
    }
}
