/*
 * Implements AdServiceProvider by forwarding only events whose names appear in eventNames to the
 * component event tracker, first adding a numeric field to the payload when TargetConfig.Target
 * declares a particular field.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class SplashActivity implements AdServiceProvider {
    private static final List<String> eventNames = Arrays.asList(new String[]{});
    private Boolean debugFieldPresent = null;

    /**
     * The reflection lookup runs once; null means not yet checked, and any Throwable, such as
     * NoSuchFieldException, records false.
     */
    private boolean hasDebugField() {
        if (debugFieldPresent != null) {
            return debugFieldPresent;
        } else {
            try {
                Class<TargetConfig.Target> clazz = TargetConfig.Target.class;
                clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                debugFieldPresent = true;
            } catch (Throwable e) {
                debugFieldPresent = false;
            }
            return debugFieldPresent;
        }
    }

    @Override
    public void onEvent(Context context, String eventName, JSONObject jsonObject) {
        if (eventNames.contains(eventName)) {
            try {
                if (hasDebugField() && jsonObject != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                }
            } catch (Throwable e) {

            }
            // Failures while adding the field are swallowed so the event is still tracked, with
            // the payload passed through even when null.
            ComponentManager.Companion.getInstance().getEventTracker().track(eventName, jsonObject);
        }
    }

}
