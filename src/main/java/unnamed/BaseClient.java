package unnamed;

import android.content.Context;

/**
 * Base of the result-status clients (EncodedJsonRequest family): the application context and the
 * path of the client's service, named by the subclass.
 */
public abstract class BaseClient {
    public final Context context;

    public BaseClient(Context context) {
        this.context = context;
    }

    public abstract String getServiceName();

    public String getBaseUrl() {
        return getServiceName();
    }
}
