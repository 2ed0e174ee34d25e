package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityTracker2 implements Application.ActivityLifecycleCallbacks {
    private static WeakReference<Activity> currentActivityRef;
    private final ActivitySessionTracker pageTracker;
    private int startedCount;
    private boolean firstResume = true;

    public ActivityTracker2(AdConfig2 config) {
        String listenerClass = config == null ? null : config.getAdClassName();
        this.pageTracker = TextUtils.isEmpty(listenerClass) ? null : new ActivitySessionTracker(listenerClass);
    }

    private void updateCurrentActivity(Activity activity) {
        long l3 = System.currentTimeMillis();
        if (currentActivityRef != null && currentActivityRef.get() != activity) {
            currentActivityRef.clear();
        }

        if (currentActivityRef == null || currentActivityRef.get() == null) {
            currentActivityRef = new WeakReference<Activity>(activity);
        }
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075032L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Activity getCurrentActivity() {
        long l3 = System.currentTimeMillis();
        Activity activity = null;
        WeakReference<Activity> activityWeakReference = currentActivityRef;
        if (activityWeakReference != null) {
            activity = activityWeakReference.get();
        }
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075032L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long l3 = System.currentTimeMillis();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        this.updateCurrentActivity(activity);
        ActivitySessionTracker tracker = this.pageTracker;
        if (tracker != null) {
            tracker.onActivityResumed(activity);
        }

        if (this.firstResume) {
            this.firstResume = false;
        }
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075032L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long l3 = System.currentTimeMillis();
        if (currentActivityRef != null && currentActivityRef.get() == activity) {
            currentActivityRef.clear();
        }
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075032L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long l3 = System.currentTimeMillis();
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075032L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long l3 = System.currentTimeMillis();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        this.updateCurrentActivity(activity);
        StandardManager.showStandardDialog(activity);

        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075032L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long l3 = System.currentTimeMillis();
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075032L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long l3 = System.currentTimeMillis();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        this.updateCurrentActivity(activity);
        ++this.startedCount;
        // The first started activity brings the app to the foreground.
        if (this.startedCount == 1) {
            SessionManager.getInstance().refreshIfNeeded();
            EventBus.getDefault().post(new AppStateEvent(1));
            ServiceLocator.get(UserService.class).onAppForeground();
        }

        ActivitySessionTracker tracker = this.pageTracker;
        if (tracker != null) {
            tracker.onActivityCreated(activity, this.startedCount);
        }

        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075032L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long l3 = System.currentTimeMillis();
        --this.startedCount;
        if (this.startedCount == 0) {
            EventBus.getDefault().post(new AppStateEvent(2));
        }

        ActivitySessionTracker tracker = this.pageTracker;
        if (tracker != null) {
            tracker.onActivityStarted(activity, this.startedCount);
        }
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075032L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
