/*
 * Runs stat storage work in order through one handler: each enqueue method posts a message,
 * handleMessage passes it to dispatchMessage, and that method inserts, deletes, clears or flushes
 * stats through the DAO from StatDatabaseProvider. A flush that finds at least the requested
 * number of rows runs call inside a database transaction; call loads the rows and deletes the
 * matching session ids, then the list goes to the StatUploader. A locked database leads to a retry
 * after 3 s, then another after 5 s, then the exception is rethrown. Before each message, a
 * wrapper is placed, once, around a Runnable held by Room's invalidation tracker.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatWorker implements Handler.Callback, Callable {
    private static final int MSG_ADD_JSON = 102;
    private static final int MSG_FLUSH = 103;
    private static final int MSG_CLEAR = 101;
    private static final int MSG_SAVE_STAT = 104;
    /**
     * Becomes true only after the wrapper is installed. A failed or null lookup leaves it false,
     * so the next message tries again.
     */
    private volatile boolean hookInstalled = false;
    /**
     * Receives the stat lists loaded during a flush.
     */
    private final StatUploader statBuffer;
    private final BufferedSink2 uploadCallback;
    /**
     * Built by StatUtils with this object as callback, so work posted by the enqueue methods runs
     * in handleMessage rather than on the caller's thread.
     */
    private final Handler handler;

    public StatWorker(AdEventListener4 listener, BufferedSink2 uploadCallback) {
        this.statBuffer = new StatUploader(listener);
        this.uploadCallback = uploadCallback;
        handler = StatUtils.createLooperHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    private void dispatchMessage(Message msg) {

        long t_start = System.currentTimeMillis();
        Object payload = msg.obj;
        switch (msg.what) {
            case MSG_ADD_JSON:
                // On a retry the payload arrives inside a MessageWrapper and is unwrapped first. A
                // null or empty key list deletes nothing.
                List stats = StatUtils.parseStringList(payload instanceof MessageWrapper ? (JSONObject) ((MessageWrapper) payload).payload : (JSONObject) payload);
                if (stats == null || stats.isEmpty()) {
                    break;
                }
                StatDatabaseProvider.getStatDao().deleteByKeys(stats);
                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                break;
            case MSG_FLUSH:
                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This is the minimum row count passed to enqueueFlush; flush passes 0.
                int threshold = payload instanceof MessageWrapper ? (int) ((MessageWrapper) payload).payload : (int) payload;
                int newStatCount = 0;
                try {
                    // A count failure is logged and treated as zero rows, which skips both the
                    // state notice and the upload.
                    newStatCount = StatDatabaseProvider.getStatDao().count();
                } catch (Exception e) {
                    LogUtil.errorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                BufferedSink2 listener = uploadCallback;
                // The callback gets state 2 whenever rows exist, even when the count is below the
                // threshold or uploads are blocked.
                if (listener != null && newStatCount != 0) {
                    listener.notifyState(0x02);
                }
                // For example, 5 rows with threshold 10 uploads nothing. With threshold 0 from
                // flush, any nonzero count uploads, and the zero check stops an empty table from
                // triggering.
                if (newStatCount != 0 && newStatCount >= threshold) {
                    AnalyticsService service = ServiceLocator.get(AnalyticsService.class);
                    if (service.isUploadBlocked()) {
                        StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    }
                    try {
                        // runInTransaction calls this object's call, so loading and deleting
                        // happen inside one transaction. A full disk is printed, and the stats are
                        // then not reported.
                        List<Stat> statList = (List<Stat>) StatDatabaseProvider.getDatabase().runInTransaction(this);
                        statBuffer.reportStats(statList);
                        StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + statList);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case MSG_CLEAR:
                // Stats are deleted first, then the sessions.
                StatDatabaseProvider.getStatDao().deleteAll();
                StatDatabaseProvider.getStatDao().clearSessions();
                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_SAVE_STAT:
                // The insert is not retried on a full disk, but the log line still runs.
                Stat stat = payload instanceof MessageWrapper ? (Stat) ((MessageWrapper) payload).payload : (Stat) payload;
                try {
                    StatDatabaseProvider.getStatDao().insertStat(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            default:
                break;
        }
        // The elapsed milliseconds are printed only when they pass a fixed limit; the same check
        // closes many methods below.
        long dur = System.currentTimeMillis() - t_start;
        if (dur > 1713165075464l) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Wraps the tracker's refresh runnable so that its exceptions are logged instead of propagating.
    private void hookInvalidationTracker() {
        long t0 = System.currentTimeMillis();
        // Once the wrapper is in place, the method returns without touching the tracker.
        if (hookInstalled) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1713165075464l) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Field delegateField = null;
        try {
            InvalidationTracker tracker = StatDatabaseProvider.getDatabase().getInvalidationTracker();
            // getDeclaredField looks only at the tracker's own class. Any lookup or access failure
            // is logged by the catch below, and the flag stays false.
            delegateField = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            delegateField.setAccessible(true);
            Runnable runnable = (Runnable) delegateField.get(tracker);
            // A null runnable is left alone and the flag stays false, so the next message tries
            // again.
            if (runnable != null) {
                delegateField.set(tracker, new Runnable() {
                    @Override
                    public void run() {
                        long t0 = System.currentTimeMillis();
                        // Exceptions from the original runnable are logged here instead of
                        // escaping the thread that runs it; Errors still propagate.
                        try {
                            runnable.run();
                        } catch (Exception e) {
                            LogUtil.errorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                        }
                        long dur = System.currentTimeMillis() - t0;
                        if (dur > 1713165075463l) {
                            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                hookInstalled = true;
            }
        } catch (Exception e) {
            LogUtil.errorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1713165075464l) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void retryLater(Message pendingMessage, SQLiteDatabaseLockedException sse) {
        long t0 = System.currentTimeMillis();
        Object payload = pendingMessage.obj;
        // The wrapper's type counts earlier failures: 1 after the first, 2 after the second.
        if (payload instanceof MessageWrapper) {
            if (((MessageWrapper) payload).type == 1) {
                // Any transaction left open by the failed attempt is ended before the message is
                // sent again.
                if (StatDatabaseProvider.getDatabase().inTransaction()) {
                    StatDatabaseProvider.getDatabase().endTransaction();
                }
                ((MessageWrapper) payload).type = 2;
                LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Second retry after 5 s. Type 2 makes the next failure give up.
                handler.sendMessageDelayed(pendingMessage, 5000L);
            } else {
                long dur = System.currentTimeMillis() - t0;
                if (dur > 1713165075464l) {
                    System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // On a third failure the exception leaves handleMessage.
                throw sse;
            }
        } else {
            // On the first failure the raw payload is wrapped so that dispatchMessage can unwrap
            // it and later failures can be counted. MSG_CLEAR's null payload is wrapped too.
            MessageWrapper mw = new MessageWrapper();
            mw.type = 1;
            mw.payload = payload;
            pendingMessage.obj = mw;
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(pendingMessage, 3000L);
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1713165075464l) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Carries a retried message's payload together with its retry stage. Only this class can
     * create one, through the private constructor.
     */
    public static class MessageWrapper {
        private MessageWrapper() {
        }

        public int type;


        public Object payload;
    }

    /**
     * The JSON is reduced by SdkInfo on the caller's thread; the handler then deletes the stats
     * whose keys it lists.
     */
    public void enqueueJson(JSONObject json) {
        long t = System.currentTimeMillis();
        JSONObject extracted = SdkInfo.extractJsonObject(json);
        Message msg = handler.obtainMessage(MSG_ADD_JSON, extracted);
        handler.sendMessage(msg);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1713165075464l) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs inside runInTransaction during a flush, and the flush branch casts the raw result back
     * to a list.
     */
    @Override
    public Object call() throws Exception {
        long t = System.currentTimeMillis();
        List<Stat> ret = loadStats();
        long dur = System.currentTimeMillis() - t;
        if (dur > 1713165075464l) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public boolean handleMessage(Message msg) {
        long t = System.currentTimeMillis();
        // A null message is ignored, and the hook is not installed for it.
        if (msg == null) {
            long dur = System.currentTimeMillis() - t;
            if (dur > 1713165075464l) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Installed before each dispatch so the tracker's runnable is already wrapped when
        // database work starts.
        hookInvalidationTracker();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException sse) {
            // A copy is needed because the looper recycles the original message once handleMessage
            // returns. The copy keeps what and obj for the delayed resend.
            retryLater(Message.obtain(msg), sse);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long dur = System.currentTimeMillis() - t;
        if (dur > 1713165075464l) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    /**
     * First clears sessions and reads every stored stat; a read failure is logged and gives an
     * empty list.
     */
    public List<Stat> loadStats() throws Exception {
        long t = System.currentTimeMillis();
        List<String> oldSessions = new ArrayList<String>();
        StatDatabaseProvider.getStatDao().clearSessions();
        List<Stat> stats;
        try {
            stats = StatDatabaseProvider.getStatDao().getAll();
        } catch (Exception e) {
            stats = new ArrayList<Stat>();
            LogUtil.errorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        // An empty list returns before any delete.
        if (stats.isEmpty()) {
            long dur = System.currentTimeMillis() - t;
            if (dur > 1713165075464l) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stats;
        }
        for (Stat stat : stats) {
            oldSessions.add(stat.sessionId);
        }
        // Deletes by the session ids of the loaded stats. Duplicate ids are passed through
        // unchanged.
        StatDatabaseProvider.getStatDao().deleteByIds(oldSessions);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1713165075464l) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    public void enqueueStat(String name, JSONObject json) {
        long t = System.currentTimeMillis();
        // The Stat is built on the caller's thread, and only the insert runs in the handler.
        Stat stat = StatUtils.createStat(name, json);
        Message msg = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(msg);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1713165075464l) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueClear() {
        long t = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_CLEAR);
        handler.sendMessage(msg);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1713165075464l) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The threshold is boxed into the message object and unboxed in dispatchMessage.
     */
    public void enqueueFlush(int minCount) {
        long t = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_FLUSH, minCount);
        handler.sendMessage(msg);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1713165075464l) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Threshold 0 means any stored row is uploaded, unless uploads are blocked.
     */
    public void flush() {
        long t = System.currentTimeMillis();
        enqueueFlush(0);
        long dur = System.currentTimeMillis() - t;
        if (dur > 1713165075464l) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
