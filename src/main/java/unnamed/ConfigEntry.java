/*
 * Plain mutable holder pairing an integer code with a message, built empty for the setters or in
 * one step with both values. toString joins both fields with fixed text and ends with a quote and
 * a closing brace.
 */
package unnamed;

public class ConfigEntry {
    private int code;

    private String message;

    public ConfigEntry() {
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + '\'' +
                '}';
    }

    public ConfigEntry(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
