/*
 * Keeps one shared manager holding a fixed list of six price-loading tasks, built once in the
 * private constructor and reached through a nested holder class. startAll and loadAds each hand
 * every task to RunnableExecutor.runInBackground. Each task's load reports a result string, which
 * is forwarded with the task's priority to SessionManager's uploadEvent. loadAds also passes its
 * AdLoader into each task, and does nothing when that loader is null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoadManager2 implements AdLoadController4 {
    /**
     * Written only by the constructor; afterwards it is only iterated, so tasks are dispatched in
     * the order they were added.
     */
    private final List<AdPriceLoader> tasks = new ArrayList<>();

    /**
     * Reading InstanceHolder.get triggers the holder's class initialisation on first use, which is
     * when the constructor and its six tasks are created.
     */
    public static AdLoadManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        AdLoadManager2 manager = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075050L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    private void dispatchTask(AdPriceLoader task) {
        long startTime = System.currentTimeMillis();
        // The callback forwards the reported string together with this task's priority, so each
        // upload is tagged by the task that produced it.
        task.load(new AdPriceLoader.Callback2() {
            @Override
            public void onResult(String s) {
                long callbackStart = System.currentTimeMillis();
                SessionManager.getInstance().uploadEvent(task.getPriority(), s);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1713165075050L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075050L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as dispatchTask, except the given loader is handed through to the task's
     * two-argument load.
     */
    private void dispatchTaskWithLoader(AdPriceLoader task, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        task.load(loader, new AdPriceLoader.Callback2() {
            @Override
            public void onResult(String s) {
                long callbackStart = System.currentTimeMillis();
                SessionManager.getInstance().uploadEvent(task.getPriority(), s);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1713165075050L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075050L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // With a null loader no task is submitted at all.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075050L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each iteration's lambda captures that iteration's own task variable, so every background
        // job dispatches a different task with the same loader.
        for (AdPriceLoader i : tasks)
            RunnableExecutor.runInBackground(() -> dispatchTaskWithLoader(i, loader));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075050L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startAll() {
        long startTime = System.currentTimeMillis();
        // Submits every task without a loader; unlike loadAds there is no precondition to check.
        for (AdPriceLoader i : tasks)
            RunnableExecutor.runInBackground(() -> dispatchTask(i));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075050L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private so that the holder's field is the only instance; AdRevenueTracker contributes its
     * shared instance, while the other five tasks are new objects owned by this list.
     */
    private AdLoadManager2() {
        tasks.add(AdRevenueTracker.getInstance());
        tasks.add(new RevenueLoader());
        tasks.add(new AdPriceFetcher());
        tasks.add(new AdPriceLoaderImpl());
        tasks.add(new AdLoadCounter2());
        tasks.add(new AdCounterImpl());
    }

    // Lazily initialised singleton holder
    public static class InstanceHolder {
        /**
         * JVM class initialisation runs this once, even if several threads make the first call
         * together.
         */
        private static final AdLoadManager2 instance = new AdLoadManager2();

        private InstanceHolder() {
        }

        public static AdLoadManager2 get() {
            long startTime = System.currentTimeMillis();
            AdLoadManager2 manager = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075050L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return manager;
        }
    }
}
