/*
 * Holds weak references so tracked activities can still be garbage-collected; the list runs oldest
 * first, with the most recent entry last. Every public method is synchronized on the singleton and
 * goes through drop, which removes the given activity and also prunes references that have already
 * been cleared.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The stack of the tracked activities (AppForegroundMonitor pushes them on create, marks the resumed one as the
 * top and removes them on destroy).
 */
public class ActivityTracker {
    private static final ActivityTracker instance = new ActivityTracker();

    private final List<WeakReference<Activity>> stack = new ArrayList<>();

    public static ActivityTracker getInstance() {
        return instance;
    }

    public synchronized void push(Activity activity) {
        // Dropping first keeps each activity in the list at most once, so a repeated push moves it
        // to the end.
        drop(activity);
        stack.add(new WeakReference<>(activity));
    }

    public synchronized void markResumed(Activity activity) {
        // Only an activity already in the list is moved to the end; a resumed activity that was
        // never pushed stays untracked.
        if (drop(activity)) {
            stack.add(new WeakReference<>(activity));
        }
    }

    public synchronized void remove(Activity activity) {
        drop(activity);
    }

    private boolean drop(Activity activity) {
        boolean found = false;
        for (Iterator<WeakReference<Activity>> it = stack.iterator(); it.hasNext(); ) {
            Activity tracked = it.next().get();
            if (tracked == null || tracked == activity) {
                // Records a real match even when cleared references are removed in the same pass,
                // so markResumed re-adds only an activity it actually found.
                found |= tracked == activity;
                it.remove();
            }
        }
        return found;
    }
}
