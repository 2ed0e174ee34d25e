/*
 * Implements both share operations by passing the context to AppShareHelper, and has a private
 * helper for starting an activity from any context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class SdkBootstrap extends AppHolder implements LegacySplashAd {
    @Override
    public void shareWithFallback(Context currentLocation) {
        AppShareHelper.shareAppInfoWithFallback(currentLocation);
    }

    @Override
    public void shareWithDeviceFallback(Context currentLocation) {
        AppShareHelper.shareAppInfoWithDeviceFallback(currentLocation);
    }

    private void startComponent(Context context, Class<?> targetActivity, Intent parameters) {
        // A supplied Intent is reused and changed in place, and null gets a fresh one. setFlags
        // replaces any existing flags with FLAG_ACTIVITY_NEW_TASK, which lets a non-Activity
        // context start the activity.
        Intent activityLauncher = (parameters == null) ? new Intent() : parameters;
        activityLauncher.setClass(context, targetActivity);
        activityLauncher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils3.tryStartActivity(context, activityLauncher);
    }
}
