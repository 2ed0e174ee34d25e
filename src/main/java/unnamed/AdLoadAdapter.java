package unnamed;

import org.json.JSONObject;

/** A filter of the SDK's ad replies (per source): true when the reply is to be blocked. */
public interface AdLoadAdapter {
    boolean accept(String source, JSONObject reply);
}
