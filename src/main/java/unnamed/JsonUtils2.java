/*
 * Static JSON helpers. The first is a string lookup on an org.json JSONObject that returns null
 * for a missing key and for a JSON null alike. The second is a pretty-printer that walks the text
 * one character at a time and adds newlines and tab indentation around brackets and commas that
 * are outside quoted text. formatJson calls appendIndent with its current nesting depth, and no
 * state carries over between calls. Each method has the same elapsed-time check, which prints only
 * past a fixed threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {
    /**
     * The has and isNull checks come first, so getString is reached only for a present, non-null
     * value. A missing key and a JSON null both give null, and callers cannot tell the two apart.
     */
    public static String getStringOrNull(JSONObject jsonObject, String key) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
            String value = jsonObject.getString(key);
            // Elapsed-time trace; the threshold is far beyond any real run time.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165074672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 对json串自动缩进
     */
    public static String formatJson(String jsonStr) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null and empty input both return an empty string, never null.
        if (null == jsonStr || "".equals(jsonStr)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165074672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        String result;
        try {
            StringBuilder sb = new StringBuilder();
            // last keeps the previous character so an escaped quote can be told apart from one
            // that opens or closes a string.
            char last = '\0';
            char current = '\0';
            int indent = 0;
            boolean isInQuotationMarks = false;
            for (int i = 0; i < jsonStr.length(); i++) {
                last = current;
                current = jsonStr.charAt(i);
                switch (current) {
                    case '"':
                        // A quote that follows a backslash counts as escaped and does not switch
                        // the in-string flag.
                        if (last != '\\') {
                            isInQuotationMarks = !isInQuotationMarks;
                        }
                        sb.append(current);
                        break;
                    case '{':
                    case '[':
                        sb.append(current);
                        // Brackets inside strings are copied unchanged. Outside strings, a newline
                        // follows and the depth rises before indenting, so {"a":1} becomes "{",
                        // newline, one tab, "a":1, newline, "}".
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            indent++;
                            appendIndent(sb, indent);
                        }
                        break;
                    case '}':
                    case ']':
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            // The depth drops before indenting so the closing bracket lines up
                            // with the line that opened it. If there are more closers than
                            // openers, indent goes negative and appendIndent writes no tabs.
                            indent--;
                            appendIndent(sb, indent);
                        }
                        sb.append(current);
                        break;
                    case ',':
                        sb.append(current);
                        // A comma outside strings starts a new line at the current depth. Commas
                        // inside string values stay where they are.
                        if (last != '\\' && !isInQuotationMarks) {
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                        break;
                    default:
                        // Every other character, spaces and colons included, is copied as is. No
                        // whitespace is added or removed here.
                        sb.append(current);
                }
            }

            result = sb.toString();
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165074672L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Appends one tab per nesting level. An indent of zero or less appends nothing.
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            for (int i = 0; i < indent; i++) {
                sb.append('\t');
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074672L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
