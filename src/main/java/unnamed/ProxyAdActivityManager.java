package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProxyAdActivityManager implements Application.ActivityLifecycleCallbacks {
    private final String tagString = StringDecoder.decode(new byte[]{}, new byte[]{});
    public HashSet<String> handledActivities = new HashSet<>();
    private HashSet<String> pendingActivities = new HashSet<>();
    private ConcurrentHashMap<String, ArrayList<String>> activityRules = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, HashSet<String>> clickRecords = new ConcurrentHashMap<>();
    private static volatile ProxyAdActivityManager instance; // 单例模式
    private float lastX, lastY;
    private boolean sameTouch;

    private ProxyAdActivityManager() {
    }

    // Moves the decor view's children into a ProxyAdFrameLayout for activities matching a rule.
    private void attachAdFrame(Activity activity) {
        long l3 = System.currentTimeMillis();
        String className = activity.getLocalClassName();
        boolean matchRule = false;
        for (ArrayList<String> list : activityRules.values()) {
            if (list != null) {
                for (String item : list) {
                    if (activity.getLocalClassName().contains(item)) {
                        matchRule = true;
                        break;
                    }
                }
            }

            if (matchRule) {
                break;
            }
        }

        if (!matchRule) {
            l3 = System.currentTimeMillis() - l3;
            if (l3 > 1713165075014L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!handledActivities.contains(className)) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if (decorView != null) {
                    FrameLayout layer = new ProxyAdFrameLayout(activity);

                    for (int i = decorView.getChildCount() - 1; i >= 0; i--) {
                        View childAt = decorView.getChildAt(i);
                        if (childAt != null) {
                            decorView.removeView(childAt);
                            layer.addView(childAt);
                        }
                    }
                    decorView.addView(layer);
                }
            }

            handledActivities.add(className);
        }

        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075014L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resetActivity(Activity activity) {
        long l3 = System.currentTimeMillis();
        String className = activity.getLocalClassName();
        sameTouch = false;
        handledActivities.remove(className);
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075014L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void recordPendingActivity(Activity activity) {
        long l3 = System.currentTimeMillis();
        Iterator<Map.Entry<String, ArrayList<String>>> iterator = activityRules.entrySet().iterator();

        while (iterator.hasNext()) {

            Map.Entry<String, ArrayList<String>> entry = iterator.next();
            ArrayList<String> rules = entry.getValue();
            if (rules != null) {
                for (String rule : rules) {
                    if (activity.getLocalClassName().contains(rule)) {
                        pendingActivities.add(entry.getKey());
                    }
                }
            }
        }

        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075014L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ProxyAdActivityManager getInstance() {
        long l3 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ProxyAdActivityManager.class) {
                try {
                    if (instance == null) {
                        instance = new ProxyAdActivityManager();
                    }
                } catch (Throwable th2) {
                    l3 = System.currentTimeMillis() - l3;
                    if (l3 > 1713165075014L) {
                        System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th2;
                }
            }
        }
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075014L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void setActivityRules(String key, ArrayList<String> list) {
        long l3 = System.currentTimeMillis();
        try {
            pendingActivities.remove(key);
            activityRules.put(key, list);
        } catch (Exception ignored) {
        }
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075014L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getSameTouch() {
        long l3 = System.currentTimeMillis();
        boolean result = sameTouch;
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075014L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isDuplicateEntry(String key, String value) {
        long l3 = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            l3 = System.currentTimeMillis() - l3;
            if (l3 > 1713165075014L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean added;
        try {
            HashSet<String> records = clickRecords.get(key);
            if (records == null) {
                records = new HashSet<>();
                records.add(value);
                clickRecords.put(key, records);
                l3 = System.currentTimeMillis() - l3;
                if (l3 > 1713165075014L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            added = records.add(value);
        } catch (Throwable th2) {
            l3 = System.currentTimeMillis() - l3;
            if (l3 > 1713165075014L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075014L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return !added;
    }

    // The same non-zero coordinates reported twice in a row mark a repeated touch.
    public void recordTouch(float x, float y) {
        long l3 = System.currentTimeMillis();
        if (lastX == x && lastY == y && x != 0.0F && y != 0.0F) {
            sameTouch = true;
        }
        lastX = x;
        lastY = y;
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075014L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean releaseActivity(String key) {
        boolean result = false;
        long l3 = System.currentTimeMillis();

        try {
            if (pendingActivities.contains(key)) {
                pendingActivities.remove(key);
                activityRules.remove(key);
                result = true;
            }
        } catch (Exception ignored) {
            l3 = System.currentTimeMillis() - l3;
            if (l3 > 1713165075014L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075014L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        long l3 = System.currentTimeMillis();
        try {
            recordPendingActivity(activity);
        } catch (Exception e) {
        }
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075014L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long l3 = System.currentTimeMillis();
        try {
            resetActivity(activity);
        } catch (Exception e) {
        }

        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075014L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long l3 = System.currentTimeMillis();
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075014L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long l3 = System.currentTimeMillis();
        attachAdFrame(activity);

        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075014L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        long l3 = System.currentTimeMillis();
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075014L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long l3 = System.currentTimeMillis();
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075014L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long l3 = System.currentTimeMillis();
        l3 = System.currentTimeMillis() - l3;
        if (l3 > 1713165075014L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
