package unnamed;

import android.content.Context;

/**
 * The item the app selected for this device's session (sent with the device info and marking the
 * session signed in when present). requestItems answers it on the main thread; "" when none is set.
 */
public class ConfigLoader {
    private static final ConfigLoader INSTANCE = new ConfigLoader();
    private volatile String selectedItem = "";

    public interface ItemsCallback {
        void onItems(String item);
    }

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    public String getSelectedItem() {
        return selectedItem;
    }

    public void requestItems(Context context, ItemsCallback callback) {
        String item = selectedItem;
        HandlerUtils.runOnUi(() -> callback.onItems(item));
    }
}
