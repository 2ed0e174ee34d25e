package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Builds the view an AdWrapper ad is shown in (the slot's SlotListener) from the request's view provider:
 * the provider's template in the countdown-aware wrapper, as the bidding loaders wrap a provider.
 */
public class AdViewCreator {
    private final Context context;
    private final ViewGroup parent;
    private final ViewProvider provider;

    public AdViewCreator(Context context, ViewGroup parent, ViewProvider provider) {
        this.context = context;
        this.parent = parent;
        this.provider = provider;
    }

    public AdStyle create() {
        return new TimedViewWrapper(provider);
    }
}
