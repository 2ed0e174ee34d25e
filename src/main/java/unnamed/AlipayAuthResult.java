/*
 * Turns the string map returned by Alipay's authV2 into fields. The constructor copies three map
 * entries by key, then splits the result string on a separator. For each piece that starts with a
 * known prefix, it strips the prefix and, when bRemoveBrackets is set, a leading marker and one
 * trailing character via parseValue. Fields whose key or prefix never appears stay null. Every
 * method times itself and prints the elapsed milliseconds only when they exceed a fixed threshold,
 * which never changes what it returns.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AlipayAuthResult {
    private String resultCode;

    private String result;

    private String memo;

    private String userId;

    private String authCode;

    private String signature;

    private String signType;

    /**
     * A null map leaves every field null and returns before any parsing.
     */
    public AlipayAuthResult(Map<String, String> rawResult, boolean bRemoveBrackets) {
        if (rawResult == null) {
            return;
        }
        // Each key is compared with three decoded names. The continue statements skip the
        // remaining comparisons once one matches, and unmatched keys are ignored.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, (StringDecoder.decode(new byte[] {},
                    new byte[] {
                            })))) {
                resultCode = rawResult.get(key);
                continue;
            }
            if (TextUtils.equals(key, (StringDecoder.decode(new byte[] {}, new byte[] {
                    })))) {
                result = rawResult.get(key);
                continue;
            }
            if (TextUtils.equals(key, (StringDecoder.decode(new byte[] {},
                    new byte[] {
                            })))) {
                memo = rawResult.get(key);
            }
        }
        // Each piece is tested against four prefixes in order, and the first match decides the
        // field. A later piece with the same prefix overwrites the earlier value.
        String[] resultValue = result.split(StringDecoder.decode(new byte[] {0x000B}, new byte[] {}));
        for (String value : resultValue) {
            if (value.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {
                    }))) {
                // stripPrefix cuts by length only, so the prefix passed to it must be the same
                // string tested in startsWith just above.
                userId = parseValue(stripPrefix(StringDecoder.decode(new byte[] {},
                        new byte[] {
                        }), value), bRemoveBrackets);
            } else if (value.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {
                    }))) {
                authCode = parseValue(stripPrefix(StringDecoder.decode(new byte[] {}, new byte[] {
                        }), value), bRemoveBrackets);
            } else if (value.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {
                    }))) {
                signature = parseValue(stripPrefix(StringDecoder.decode(new byte[] {},
                        new byte[] {
                        }), value), bRemoveBrackets);
            } else if (value.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {
                    }))) {
                signType = parseValue(stripPrefix(StringDecoder.decode(new byte[] {},
                        new byte[] {
                        }), value), bRemoveBrackets);
            }
        }
    }

    /**
     * Does nothing unless bRemoveBrackets is true and value is non-empty. replaceFirst treats its
     * first argument as a regular expression and removes the first match, which need not be at the
     * start. The trailing check drops exactly one character, whatever the length of the tested
     * suffix.
     */
    private String parseValue(String value, boolean bRemoveBrackets) {
        long timeStart = System.currentTimeMillis();
        if (bRemoveBrackets && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                value = value.replaceFirst(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
            }
            if (value.endsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                value = value.substring(0, value.length() - 1);
            }
        }
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1713165074731L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return value;
    }

    /**
     * Returns value from index prefix.length() on; for example, a 4-character prefix on a
     * 10-character value leaves the last 6 characters. It does not verify the prefix is present;
     * callers test startsWith first.
     */
    private String stripPrefix(String prefix, String value) {
        long timeStart = System.currentTimeMillis();
        String stripped = value.substring(prefix.length(), value.length());
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1713165074732L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return stripped;
    }

    /**
     * Like the other getters, it returns the stored field, or null if the constructor never set
     * it.
     */
    public String getResultCode() {
        long timeStart = System.currentTimeMillis();
        String resCode = resultCode;
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1713165074732L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return resCode;
    }

    public String getResult() {
        long timeStart = System.currentTimeMillis();
        String res = result;
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1713165074732L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return res;
    }

    public String getMemo() {
        long timeStart = System.currentTimeMillis();
        String mem = memo;
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1713165074732L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return mem;
    }

    public String getUserId() {
        long timeStart = System.currentTimeMillis();
        String uid = userId;
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1713165074732L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return uid;
    }

    public String getSignature() {
        long timeStart = System.currentTimeMillis();
        String sig = signature;
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1713165074732L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return sig;
    }

    public String getAuthCode() {
        long timeStart = System.currentTimeMillis();
        String auth = authCode;
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1713165074732L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return auth;
    }

    public String getSignType() {
        long timeStart = System.currentTimeMillis();
        String signT = signType;
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1713165074732L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return signT;
    }

    @Override
    public String toString() {
        // Joins signature, resultCode, memo and result between decoded labels; userId, authCode
        // and signType are left out.
        long timeStart = System.currentTimeMillis();
        String str = (StringDecoder.decode(new byte[] {}, new byte[] {}))
                + signature + (StringDecoder.decode(new byte[] {}, new byte[] {}))
                + resultCode + (StringDecoder.decode(new byte[] {}, new byte[] {}))
                + memo + (StringDecoder.decode(new byte[] {}, new byte[] {}))
                + result + (StringDecoder.decode(new byte[] {},
                new byte[] {
                })
        );
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1713165074732L) {
            System.out.println(cost + (StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return str;
    }
}
