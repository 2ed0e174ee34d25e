/*
 * Wraps one SpStorage store opened on the application context and keeps a single string in it
 * under one fixed decoded key. Every instance opens the same named store, so all instances share
 * that value.
 */
package unnamed;

public class SpStorage2 {
    private final SpStorage preferences;
    public SpStorage2() {
        this.preferences = new SpStorage(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void putString(String content) {
        preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
    }
    public String getString() {
        return preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
