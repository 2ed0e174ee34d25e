package unnamed;

import android.app.Activity;

/**
 * The app's launch config: what the Application hands to AppInitializer.start and AdSdkInitializer.initSdk
 * (the launcher activity, the ad class name, the video address, the log switches and the cache switch).
 */
public class AdRequest3 {

    public Class<? extends Activity> activityClass;
    public String adClassName;
    public String videoUrl;
    public LogSwitches logSwitches = new LogSwitches();
    public boolean cacheEnabled;
}
