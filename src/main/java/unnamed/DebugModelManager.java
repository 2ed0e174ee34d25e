/*
 * Keeps one process-wide list of DebugModel entries and opens the debug panel activity to show it.
 * getInstance lazily builds the single manager with double-checked locking and keeps only the
 * application context. Callers add, replace or clear entries through the list methods, and
 * addModel and clearModels return the manager so calls can be chained. submitModel is the path
 * that also updates the screen: it replaces an entry with the same id or appends a new one, then
 * calls refresh to bring the panel forward.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.talratra.guang.debugtools.DebugPanelActivity;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {

    /**
     * Volatile is what makes the double-checked locking below work: a thread that reads a non-null
     * value also sees the constructor's writes.
     */
    private volatile static DebugModelManager instance;

    private List<DebugModel> models;

    private final Context context;

    private DebugModelManager(Context context) {
        models = new ArrayList<>();
        // Keeping the application context instead of the caller's context stops the singleton from
        // holding an Activity for the life of the process.
        this.context = context.getApplicationContext();
    }

    public static DebugModelManager getInstance(Context context) {
        long time_start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (DebugModelManager.class) {
                    // The second check inside the lock stops two threads that both passed the
                    // outer check from each building a manager.
                    if (instance == null) {
                        instance = new DebugModelManager(context);
                    }
                }
            } catch (Throwable e) {
                long time_used = System.currentTimeMillis() - time_start;
                if (time_used> 1713165075881L) {
                    System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        DebugModelManager result = instance;
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075881L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public DebugModelManager clearModels() {
        long time_start = System.currentTimeMillis();
        models.clear();
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075881L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DebugModelManager addModel(DebugModel model) {
        long time_start = System.currentTimeMillis();
        if (model != null) {
            models.add(model);
        }
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075881L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public void refresh() {
        long time_start = System.currentTimeMillis();
        Intent intent = new Intent(context, DebugPanelActivity.class);
        // NEW_TASK is needed because the start comes from the application context rather than an
        // Activity; CLEAR_TOP reuses a running panel by removing activities above it instead of
        // stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075881L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null model throws at getId, unlike addModel. A matching id keeps its list position, e.g.
     * ids [3, 7] and a new 7 gives [3, new 7].
     */
    public void submitModel(DebugModel model) {
        long time_start = System.currentTimeMillis();
        DebugModel old = getModel(model.getId());
        if (old != null) {
            models.set(models.indexOf(old), model);
        } else {
            models.add(model);
        }
        refresh();
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075881L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<DebugModel> getModels() {
        long time_start = System.currentTimeMillis();
        // Returns the live list, not a copy, so edits by the caller change what the manager holds.
        List<DebugModel> result = models;
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075881L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Linear scan that returns the first entry with the id, or null. Because addModel does not
     * check ids, duplicates can exist, and only the earliest is found.
     */
    public DebugModel getModel(long id) {
        long time_start = System.currentTimeMillis();
        DebugModel found = null;
        for (DebugModel model : models) {
            if (model.getId() == id) {
                found = model;
                break;
            }
        }
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075881L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }
}
