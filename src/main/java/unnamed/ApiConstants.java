/*
 * Declares four string key constants, each decoded once when the interface is initialized,
 * together with operations for managing tags, an enabled flag, a token and a session.
 */
package unnamed;

import java.util.Set;

public interface ApiConstants {
    String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_QUATERNARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    void setTags(Set<String> tags);

    int addTags(Set<String> tags);

    void setEnabled(boolean enabled);

    boolean hasValue(String token);

    boolean isReady();

    String getToken();

    void clearSession();

    void setToken(String token);
}
