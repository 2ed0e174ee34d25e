/*
 * Tracks whether the app is in the foreground by counting started activities through one set of
 * lifecycle callbacks registered on the Application. A count going from zero to one marks a return
 * to the foreground, and a count going from one to zero marks a move to the background. The
 * background moment is kept in stopTime so that, on return, the time away can be compared with a
 * configured limit and a routed screen may be opened over the returning activity. Going to the
 * background can also post an idle task and a repeating ten-second check, and both are cancelled
 * on the next return.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppForegroundMonitor {
    /**
     * Local class names that isExcludedActivity treats as excluded outright; the static block
     * below fills it once, when the class loads.
     */
    private static final List<String> allowedActivityNames = new ArrayList<>();

    static {
        allowedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        allowedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        allowedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        allowedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        allowedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        allowedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        allowedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Taken from SingletonHolder, which builds the single instance through the private
     * constructor.
     */
    private static final AppForegroundMonitor instance = SingletonHolder.getInstance();

    /**
     * Number of activities between onActivityStarted and onActivityStopped; zero means the app is
     * in the background.
     */
    private int startedCount;
    private long startTime = System.currentTimeMillis();
    /**
     * Time the app last went to the background, or -1 when no background period is pending;
     * creating MainActivity and each return check reset it to -1.
     */
    private long stopTime = -1;

    /**
     * Grows by ten on each checkTask run, roughly the seconds counted since the checks were first
     * posted.
     */
    private int tickCount = 0;
    /**
     * Posted on the background handler with the configured idle delay when the app goes to the
     * background; its body does nothing.
     */
    private Runnable idleTask = () -> {

    };

    /**
     * Reposts itself through scheduleTick, so once posted it runs every ten seconds until
     * onActivityStarted cancels it.
     */
    private Runnable checkTask = () -> {
        scheduleTick();
    };

    public static AppForegroundMonitor getInstance() {
        return instance;
    }

    public void registerActivityCallbacks(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                String s2 = activity.getLocalClassName();
                // Activities whose local name contains either marker are pushed onto
                // ActivityTracker. If the name equals the one stored by stockDao, the method
                // returns at once, which also skips the MainActivity step below.
                if (s2.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || s2.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(ComponentManager.Companion.provider().stockDao().getActivityName(), s2)) {
                        return;
                    }
                    ActivityTracker.getInstance().push(activity);
                }

                // onActivityCreated runs before onActivityStarted, so clearing stopTime here means
                // the return that follows MainActivity creation skips the away-time check;
                // startOnce runs only when dark mode is off.
                if (activity instanceof MainActivity) {
                    // reset stop time
                    stopTime = -1;
                    if (!AppSettings.getInstance().isDarkModeEnabled()) {
                        AppInitializer.getInstance().startOnce();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                startedCount++;
                // Only the step from zero to one started activity counts as a return; starting a
                // second activity while one is visible does nothing here.
                if (startedCount == 1) {
                    //Activity从后台回到了前台
                    // 开始计时
                    UsageTimer.getInstance().onResume();
                    startTime = System.currentTimeMillis();

                    if (stopTime != -1) {
                        String D = StringDecoder.decode(new byte[]{}, new byte[]{}) + isExcludedActivity(activity);
                        if (!isExcludedActivity(activity)) {
                            // 配置值以秒为单位，负数时使用默认时长
                            long timeLimit = AppSettings.getInstance().getCachedVersionCode() * 1000L;
                            timeLimit = (timeLimit < 0 ? ConfigKeys4.IdleTimeDefaultLimit : timeLimit);
                            if (startTime - stopTime > timeLimit) {
                                if (AppSettings.getInstance().isPushEnabled() && AppSettings.getInstance().isDarkModeEnabled()) {
                                    String s2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    String s3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    if (!ComponentManager.Companion.provider().usageUtils().shouldSkipNavigation()) {
                                        // Opens the route with no transition animation, with the
                                        // returning activity as context. This happens only when
                                        // push and dark mode are both enabled and usageUtils does
                                        // not ask to skip navigation.
                                        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withTransition(0, 0).navigation(activity);
                                    }
                                }
                            }
                        }
                        // Cleared whether or not navigation happened, so one background period
                        // leads to at most one check.
                        stopTime = -1;
                    }
                    // Cancels the work posted by the last background transition. This runs before
                    // the excluded-activity test, so it also applies when an excluded activity is
                    // the one returning.
                    HandlerUtils.cancelBackground(idleTask);
                    HandlerUtils.cancelMain(checkTask);
                    if (!isExcludedActivity(activity)) {
                        ComponentManager.Companion.provider().usageUtils().onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Each resume is reported to ActivityTracker whatever the started count is.
                ActivityTracker.getInstance().markResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                // Balances the increment in onActivityStarted; reaching zero means no started
                // activity remains.
                startedCount--;
                if (startedCount == 0) {
                    //Activity从前台回到了后台
                    UsageTimer.getInstance().onPause();
                    // notify stop time
                    stopTime = System.currentTimeMillis();
                    SharedPrefsHelper defaultSharedPreferences = SharedPrefsHelper.getCachePrefs(AppHelper.getApplication());
                    boolean idleDisabled = defaultSharedPreferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int idleDelaySeconds = defaultSharedPreferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    String TAG1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + idleDisabled + idleDelaySeconds;

                    // Idle work is posted only when the cached prefs do not disable it, the
                    // feature flag is off and the stored delay is positive. For example, a delay
                    // of 5 posts idleTask after 5000 ms and the first checkTask after 10000 ms.
                    if (!idleDisabled && !AppSettings.getInstance().isFeatureEnabled() && idleDelaySeconds > 0) {
                        HandlerUtils.postBackgroundDelayed(idleTask, idleDelaySeconds * 1000);
                        HandlerUtils.postMainDelayed(checkTask, 10000L);
                    }

                    // Reported on every background transition, whether or not idle work was
                    // posted.
                    ComponentManager.Companion.provider().usageUtils().onAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                // Removes the activity from ActivityTracker whether or not onActivityCreated
                // pushed it.
                ActivityTracker.getInstance().remove(activity);
            }
        });
    }

    /**
     * Returns true when the local class name is listed in allowedActivityNames. Otherwise, for
     * class names containing ConfigKeys4.sectionWeight, it asks a static method on the class named
     * by ConfigKeys4.sectionRevision through reflection. Any exception, including a missing class
     * or method or a null result being unboxed, gives false, and every other activity also gives
     * false.
     */
    private boolean isExcludedActivity(Activity activity) {
        if (allowedActivityNames.contains(activity.getLocalClassName())) {
            return true;
        }
        // 匹配的类通过反射调用静态方法判断
        String sN = activity.getClass().getName();
        if (sN.contains(ConfigKeys4.sectionWeight)) {
            try {
                Class ResHandle = Class.forName(ConfigKeys4.sectionRevision);
                Method checkMethod = ResHandle.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                boolean checkResult = (Boolean) checkMethod.invoke(null, activity);
                return checkResult;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;

    }

    // 每 10 秒累加一次计数并重新投递
    private void scheduleTick() {
        // Worked: after three runs tickCount is 30; nothing in this class resets it, so it keeps
        // growing across background periods.
        tickCount += 10;
        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCount;

        HandlerUtils.postMainDelayed(checkTask, 10000L);
    }

    /**
     * Holds the eagerly built monitor; because the outer static field reads it during class
     * initialisation, the monitor exists as soon as AppForegroundMonitor is loaded.
     */
    public static class SingletonHolder {
        private static final AppForegroundMonitor instance = new AppForegroundMonitor();

        private SingletonHolder() {
        }

        public static AppForegroundMonitor getInstance() {
            return instance;
        }
    }

    private AppForegroundMonitor() {
    }
}
