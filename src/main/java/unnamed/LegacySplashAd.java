package unnamed;

import android.content.Context;

/** The share module (implemented by SdkBootstrap). */
public interface LegacySplashAd extends AdLoadListener2 {
    void shareWithFallback(Context context);

    void shareWithDeviceFallback(Context context);
}
