/*
 * Keeps a map from app package name to ad click info for apps not yet installed, restores it from
 * an MMKV store when the singleton is first built, and polls on a dedicated HandlerThread until
 * each app is installed or its entry expires. enqueue and resume are the public entry points; both
 * require a valid bootstrap config and both end in scheduleWork, which lazily starts the worker
 * thread and posts processPending with no delay. processPending runs on that thread: it reports
 * installed apps, drops expired and installed entries, persists the map through a background
 * executor, and reposts itself every minute while entries remain. The map is shared between the
 * callers' threads and the worker thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能作用：管理尚未安装的待定应用，在后台定期检测安装状态，安装后上报激活记录。
 * 输入输出：enqueue(SourceEntry) 入队；resume() 恢复检测；底层以 MMKV 保存、Handler 延时调度检测。
 */
public class PendingAppManager {

    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String fallbackTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Keyed by app package name; a concurrent map because enqueue writes to it from the caller's
     * thread while processPending reads and removes on the worker thread. Gson serializes this
     * whole map for storage.
     */
    private final Map<String, AdClickInfo> pendingApps = new ConcurrentHashMap<>();
    private final MMKV store = MmkvStores.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Null until the first scheduleWork call, which creates and starts it at most once, so
     * processPending cannot run before then.
     */
    private DelayedHandlerThread workerThread;

    /**
     * Delegates to InstanceHolder, so the first call runs the constructor's store read on the
     * calling thread.
     */
    public static PendingAppManager getInstance() {
        long coverageStartTs = System.currentTimeMillis();
        PendingAppManager pendingAppManager = InstanceHolder.get();
        long coverageEndTs = System.currentTimeMillis();
        if (coverageEndTs - coverageStartTs > 1713165074951L) {
            System.out.println(coverageEndTs - coverageStartTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pendingAppManager;
    }

    /**
     * Restores entries saved by an earlier run: an empty or missing string leaves the map empty,
     * and a null parse result is ignored. Restoring does not start polling; resume must be called
     * for that.
     */
    private PendingAppManager() {
        String val = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(val)) {
            Map<String, AdClickInfo> pendingApps = GsonUtils.fromJson(val, new TypeToken<Map<String, AdClickInfo>>() {
            }.getType());
            if (pendingApps != null) {
                this.pendingApps.putAll(pendingApps);
            }
        }
    }

    // 扫描所有待定包名：已过期的移除；已安装的上报激活记录后移除；其余保留并稍后重试
    private void processPending() {
        long coverageStartTs = System.currentTimeMillis();

        if (pendingApps.isEmpty()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long coverageEndTs = System.currentTimeMillis();
            if (coverageEndTs - coverageStartTs > 1713165074951L) {
                System.out.println(coverageEndTs - coverageStartTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (AppBootstrap.isDebug()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingApps);
        }

        // Removals are gathered into removeKeys and applied after the loop rather than through the
        // iterator.
        Iterator<String> iterator = pendingApps.keySet().iterator();
        List<String> removeKeys = new ArrayList<>();

        while (iterator.hasNext()) {
            String key = iterator.next();
            AdClickInfo adClickInfo = pendingApps.get(key);
            // Expiry is checked first, so an expired entry is dropped without reporting even if
            // its app is now installed.
            if (adClickInfo.isExpired()) {
                LogUtil.info(logTag, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeKeys.add(key);
                continue;
            }
            boolean installed = com.blankj.utilcode.util.AppUtils.isAppInstalled(key);
            if (installed) {
                LogUtil.info(logTag, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The click id holds the JSON of the entry's source as written by addEntry; it is
                // parsed back as a BookRecord, flagged enabled and reported. A null click id skips
                // the report, but the entry is still removed.
                String adClickInfoJson = adClickInfo.getClickId();
                if (adClickInfoJson != null) {
                    BookRecord bookRecord = GsonUtils.fromJson(adClickInfoJson, BookRecord.class);
                    bookRecord.setEnabled(true);
                    EventReporter5.reportDetail2(bookRecord);
                }
                removeKeys.add(key);
            } else {
                LogUtil.info(logTag, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        for (String removeKey : removeKeys) {
            pendingApps.remove(removeKey);
        }

        // Runs after every non-empty scan, even when nothing was removed, and is the only path
        // that writes the map to the store, so an entry added by addEntry is persisted on the next
        // scan.
        saveAsync();

        if (!pendingApps.isEmpty()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 60 * 1000 = 60000 ms, so remaining entries are rechecked once a minute; postDelayed
            // first clears anything queued, leaving only this run pending.
            DelayedHandlerThread.schedule(workerThread, 60 * 1000);

        } else {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long coverageEndTs = System.currentTimeMillis();
        if (coverageEndTs - coverageStartTs > 1713165074951L) {
            System.out.println(coverageEndTs - coverageStartTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 公开查询：在静态内部类持有者中返回唯一实例
    public static class InstanceHolder {
        /**
         * Built during initialization of the holder class, which the JVM performs once, on the
         * first get call.
         */
        private static final PendingAppManager instance = new PendingAppManager();

        private InstanceHolder() {
        }

        public static PendingAppManager get() {
            long coverageStartTs = System.currentTimeMillis();
            PendingAppManager pendingAppPath = instance;
            long coverageEndTs = System.currentTimeMillis();
            if (coverageEndTs - coverageStartTs > 1713165074950L) {
                System.out.println(coverageEndTs - coverageStartTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pendingAppPath;
        }
    }

    private void saveEntries() {
        long coverageStartTsx = System.currentTimeMillis();
        // Serializes the whole current map as JSON under cacheKey, replacing the previous
        // snapshot.
        store.encode(cacheKey, GsonUtils.toJson(pendingApps));
        long coverageEndTsx = System.currentTimeMillis();
        if (coverageEndTsx - coverageStartTsx > 1713165074951L) {
            System.out.println(coverageEndTsx - coverageStartTsx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 定时任务：调度下一轮待定应用处理
    private void scheduleWork() {
        long coverageStartTsXx = System.currentTimeMillis();

        // Guards against starting the HandlerThread twice, since Thread.start on an already
        // started thread throws.
        if (workerThread == null) {
            workerThread = new DelayedHandlerThread(this::processPending);
            DelayedHandlerThread.startThread(workerThread);
        }

        if (!pendingApps.isEmpty()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Delay 0 replaces any pending one-minute wait, so a new entry or a resume triggers a
            // check at once; for example, an enqueue 20 s into a wait runs the scan immediately,
            // and the next scan follows 60 s after that one.
            DelayedHandlerThread.schedule(workerThread, 0);
        }
        long coverageEndTsXx = System.currentTimeMillis();
        if (coverageEndTsXx - coverageStartTsXx > 1713165074951L) {
            System.out.println(coverageEndTsXx - coverageStartTsXx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 保存：添加待定应用并触发调度
    private void addEntry(SourceEntry appPathEntry) {
        long coverageStartTsXxX = System.currentTimeMillis();

        AdClickInfo newClickAppInfo = new AdClickInfo();
        String adAppPackName = appPathEntry.getKey();
        // An app that is already installed when the click arrives is not queued, so no activation
        // is reported for it.
        if (com.blankj.utilcode.util.AppUtils.isAppInstalled(adAppPackName)) {
            LogUtil.info(logTag, adAppPackName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long coverageEndTsXxX = System.currentTimeMillis();
            if (coverageEndTsXxX - coverageStartTsXxX > 1713165074951L) {
                System.out.println(coverageEndTsXxX - coverageStartTsXxX + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        newClickAppInfo.setAdAppPackageName(adAppPackName);
        newClickAppInfo.setClickTime(appPathEntry.getCreateTime());
        newClickAppInfo.setClickId(GsonUtils.toJson(appPathEntry.source));

        // A second entry for the same package replaces the first, taking the newer click time and
        // source.
        pendingApps.put(adAppPackName, newClickAppInfo);
        scheduleWork();

        long coverageEndTsXxX = System.currentTimeMillis();
        if (coverageEndTsXxX - coverageStartTsXxX > 1713165074951L) {
            System.out.println(coverageEndTsXxX - coverageStartTsXxX + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 异步保存待定列表到 MMKV
    private void saveAsync() {
        long coverageStartTsXxXx = System.currentTimeMillis();

        // Hands the store write to RunnableExecutor so the worker thread does not wait on
        // serialization and disk.
        RunnableExecutor.getInstance().execute(PendingAppManager.this::saveEntries);
        long coverageEndTsXxXx = System.currentTimeMillis();
        if (coverageEndTsXxXx - coverageStartTsXxXx > 1713165074951L) {
            System.out.println(coverageEndTsXxXx - coverageStartTsXxXx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 公共入口：入队并确保调度已启动
    public void enqueue(SourceEntry appPathEntry) {
        long coverageStartTsXxXxx = System.currentTimeMillis();

        // An invalid config rejects the entry before the null check; both cases return without
        // queueing anything.
        if (!AppBootstrap.getConfig().isValid()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long coverageEndTsXxXxx = System.currentTimeMillis();
            if (coverageEndTsXxXxx - coverageStartTsXxXxx > 1713165074951L) {
                System.out.println(coverageEndTsXxXxx - coverageStartTsXxXxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (appPathEntry == null) {
            long coverageEndTsXxXxx = System.currentTimeMillis();
            if (coverageEndTsXxXxx - coverageStartTsXxXxx > 1713165074951L) {
                System.out.println(coverageEndTsXxXxx - coverageStartTsXxXxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        addEntry(appPathEntry);
        long coverageEndTsXxXxx = System.currentTimeMillis();
        if (coverageEndTsXxXxx - coverageStartTsXxXxx > 1713165074951L) {
            System.out.println(coverageEndTsXxXxx - coverageStartTsXxXxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 对外：恢复检测调度
    public void resume() {
        long coverageStartTsXxXxxx = System.currentTimeMillis();

        // Restarts polling for entries the constructor restored; with an empty map no thread is
        // created.
        if (!AppBootstrap.getConfig().isValid()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long coverageEndTsXxXxxx = System.currentTimeMillis();
            if (coverageEndTsXxXxxx - coverageStartTsXxXxxx > 1713165074951L) {
                System.out.println(coverageEndTsXxXxxx - coverageStartTsXxXxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (pendingApps.isEmpty()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long coverageEndTsXxXxxx = System.currentTimeMillis();
            if (coverageEndTsXxXxxx - coverageStartTsXxXxxx > 1713165074951L) {
                System.out.println(coverageEndTsXxXxxx - coverageStartTsXxXxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        scheduleWork();
        long coverageEndTsXxXxxx = System.currentTimeMillis();
        if (coverageEndTsXxXxxx - coverageStartTsXxXxxx > 1713165074951L) {
            System.out.println(coverageEndTsXxXxxx - coverageStartTsXxXxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs one fixed task on its own looper, and each scheduling call replaces whatever was queued
     * before.
     */
    public static class DelayedHandlerThread extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public DelayedHandlerThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        // 延迟投递：移除已有并按延迟发送当前任务
        private void postDelayed(long delayMillis) {
            long coverageStartTsXxXxXx = System.currentTimeMillis();
            // A null token clears every callback and message on this handler, so at most one run
            // of task is queued at a time.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayMillis);
            long coverageEndTsXxXxXx = System.currentTimeMillis();
            if (coverageEndTsXxXxXx - coverageStartTsXxXxXx > 1713165074951L) {
                System.out.println(coverageEndTsXxXxXx - coverageStartTsXxXxXx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Requires startThread to have run first, because the handler is created there.
         */
        public static void schedule(DelayedHandlerThread workerThread, long delayMillis) {
            long coverageStartTsXxXxXxX = System.currentTimeMillis();
            workerThread.postDelayed(delayMillis);
            long coverageEndTsXxXxXxX = System.currentTimeMillis();
            if (coverageEndTsXxXxXxX - coverageStartTsXxXxXxX > 1713165074951L) {
                System.out.println(coverageEndTsXxXxXxX - coverageStartTsXxXxXxX + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void startThread(DelayedHandlerThread delayedHandlerThread) {
            long coverageStartTsXxXxXxXx = System.currentTimeMillis();
            delayedHandlerThread.initHandler();
            long coverageEndTsXxXxXxXx = System.currentTimeMillis();
            if (coverageEndTsXxXxXxXx - coverageStartTsXxXxXxXx > 1713165074951L) {
                System.out.println(coverageEndTsXxXxXxXx - coverageStartTsXxXxXxXx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 初始化后台线程与 Handler
        private void initHandler() {
            long coverageStartTsXxXxXxXxX = System.currentTimeMillis();
            // start must precede getLooper, which waits until the new thread has prepared its
            // looper; the handler is then bound to the worker thread, so task runs there.
            start();
            if (handler == null) {
                //获取该后台线程的Looper对象，负责管理消息队列
                handler = new Handler(getLooper());
            }
            long coverageEndTsXxXxXxXxX = System.currentTimeMillis();
            if (coverageEndTsXxXxXxXxX - coverageStartTsXxXxXxXxX > 1713165074951L) {
                System.out.println(coverageEndTsXxXxXxXxX - coverageStartTsXxXxXxXxX + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
