/*
 * Immutable wrapper around one string. getTextValue and getText both return the same stored text.
 * toString joins decoded fixed pieces with the text and Object's default toString. Each method
 * times its body and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.NonNull;

public class StringHolder {

    /**
     * Set once by the constructor and may be null; a null text appears as "null" in toString,
     * because string concatenation renders null that way.
     */
    private final String text;

    public StringHolder(String text) {
        this.text = text;
    }

    public String getTextValue() {
        long startTime = System.currentTimeMillis();
        String result = this.text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); // 超过阈值
        }
        return result;
    }

    public String getText() {
        long startTime = System.currentTimeMillis();
        String result = this.text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); // 超过阈值
        }
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        long startTime = System.currentTimeMillis();
        String base = super.toString();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + text + StringDecoder.decode(new byte[]{}, new byte[]{}) + base;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); // 超过阈值
        }
        return result;
    }
}
