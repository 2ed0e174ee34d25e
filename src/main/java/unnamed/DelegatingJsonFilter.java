package unnamed;

import org.json.JSONObject;

/**
 * Delegating implementation of AdLoadAdapter.
 */
public class DelegatingJsonFilter implements AdLoadAdapter {

    /** The delegate instance. */
    private final AdLoadAdapter delegate;

    public DelegatingJsonFilter(AdLoadAdapter delegate) {
        this.delegate = delegate;
    }

    /**
     * Forwards the call to the delegate.
     *
     * @param key      the key passed to the delegate
     * @param jsonData the JSON data passed to the delegate
     * @return the delegate's result, or false if there is no delegate
     */
    @Override
    public boolean accept(String key, JSONObject jsonData) {
        /* Performance monitoring start */
        long perfStart = System.currentTimeMillis();
        boolean result = delegate != null && delegate.accept(key, jsonData);
        /* Performance monitoring output */
        long perfDuration = System.currentTimeMillis() - perfStart;
        if (perfDuration > 1713165075469L) {
            System.out.println(perfDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
