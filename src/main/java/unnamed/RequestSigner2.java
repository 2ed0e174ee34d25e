/*
 * Contract for turning a request's parameter map into a signature string. SignKeys holds the entry
 * names for the timestamp, app ID, nonce, signature and method.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface RequestSigner2 {

    interface SignKeys {

        String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String nonceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String signatureKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String methodKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    String sign(@NonNull Map<String, String> map);
}
