/*
 * Keeps a process-wide list of three items, each tagged with a status constant as its level and
 * starting not done, and lets callers query or mark items by that level. In debug runs only,
 * showStandardDialog waits until more than 20 seconds separate its first call from a later one,
 * then shows a one-time dialog listing every item if any is still undone, and records in stored
 * preferences that this has happened. Most methods also time themselves with
 * System.currentTimeMillis and print the elapsed value when it passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class StandardManager {
    /**
     * Volatile so the double-checked locking in getInstance hands a fully constructed manager to
     * other threads.
     */
    private static volatile StandardManager instance;
    private List<StandardItem> items = new ArrayList<>();
    /**
     * Elapsed-realtime milliseconds of the first counted showStandardDialog call; stays -1 until
     * then.
     */
    private long firstSeenTime = -1;
    /**
     * Becomes true once the delayed check in showStandardDialog has run, whether or not a dialog
     * appeared, so later calls return early.
     */
    private boolean dialogShown = false;

    /**
     * Values used as item levels; isEnabled and markAccepted look items up by them.
     */
    public interface StandardStatus {
        public int STATUS_PENDING = 0;
        public int STATUS_ACTIVE = 1;
        public int STATUS_DONE = 2;
    }

    public class StandardItem {
        private int itemId;
        private int level;
        private String title;
        private String summary;
        private boolean done;

        public StandardItem(final int itemId, final int level, final String title, final String summary, final boolean done) {
            this.itemId = itemId;
            this.level = level;
            this.title = title;
            this.summary = summary;
            this.done = done;
        }

        /**
         * Static accessor that reads the item's done flag.
         */
        public static boolean isDone(StandardItem item) {
            long now = System.currentTimeMillis();
            boolean done = item.done;
            long due = System.currentTimeMillis() - now;
            if (due > 1713165075157L) {
                System.out.println(due + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return done;
        }

        public static int getLevel(StandardItem item) {
            long now = System.currentTimeMillis();
            int level = item.level;
            long due = System.currentTimeMillis() - now;
            if (due > 1713165075157L) {
                System.out.println(due + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return level;
        }

        /**
         * Marks the item done; nothing resets it, so the change lasts for the life of the
         * singleton.
         */
        public void markDone() {
            long now = System.currentTimeMillis();
            this.done = true;
            long due = System.currentTimeMillis() - now;
            if (due > 1713165075157L) {
                System.out.println(due + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String toString() {
            long now = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(itemId);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(title);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(done ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!done) {
                sb.append("\n ");
                sb.append(summary);
            }
            String result = sb.toString();
            long due = System.currentTimeMillis() - now;
            if (due > 1713165075157L) {
                System.out.println(due + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Seeds three items with levels 0, 1 and 2, all not done, so allEnabled starts out false and
     * isEnabled returns false for each of these levels.
     */
    private StandardManager() {
        items.add(new StandardItem(1, StandardStatus.STATUS_PENDING, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        items.add(new StandardItem(2, StandardStatus.STATUS_ACTIVE, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        items.add(new StandardItem(3, StandardStatus.STATUS_DONE, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    /**
     * Creates the manager lazily; the outer null check skips locking once an instance exists, and
     * the inner one keeps two racing threads from both constructing it.
     */
    public static StandardManager getInstance() {
        long now = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (StandardManager.class) {
                    if (instance == null) {
                        instance = new StandardManager();
                    }
                }
            }
            return instance;
        } finally {
            // Reports calls that run longer than the threshold
            long due = System.currentTimeMillis() - now;
            if (due > 1713165075157L) {
                System.out.println(due + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Joins each item's text with newlines; count skips the separator before the first item, so
     * three items give "a\nb\nc" with no leading or trailing newline.
     */
    public static String dump() {
        long now = System.currentTimeMillis();
        StandardManager instance = StandardManager.getInstance();

        StringBuffer sb = new StringBuffer();

        int count = 0;

        for (StandardItem item : instance.items) {
            if (count != 0) {
                sb.append("\n");
            }

            count++;

            sb.append(item.toString());
        }
        String result = sb.toString();
        long due = System.currentTimeMillis() - now;
        if (due > 1713165075157L) {
            System.out.println(due + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns at once unless AppBootstrap reports debug mode, or when the delayed check has
     * already run in this process.
     */
    public static void showStandardDialog(Activity activity) {
        long now = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long due = System.currentTimeMillis() - now;
            if (due > 1713165075157L) {
                System.out.println(due + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        StandardManager instance = StandardManager.getInstance();

        if (instance.dialogShown) {
            long due = System.currentTimeMillis() - now;
            if (due > 1713165075157L) {
                System.out.println(due + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The first call only records a start time. Example: a call at 5000 ms sets the start; a
        // call at 15000 ms, 10 s later, does nothing; a call at 26000 ms, 21 s later, passes the
        // check below.
        if (instance.firstSeenTime <= 0) {
            instance.firstSeenTime = SystemClock.elapsedRealtime();
        } else {
            if (SystemClock.elapsedRealtime() - instance.firstSeenTime > 1000 * 20) {
                SpStorage storage = new SpStorage(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Because the flag is stored, the dialog appears at most once for that storage,
                // not once per process; if the flag is already true, dialogShown is set and every
                // later call returns early.
                instance.dialogShown = storage.getBooleanOrFalse(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (!instance.dialogShown) {
                    instance.dialogShown = true;
                    // The dialog appears only when at least one item is still undone, but the flag
                    // below is written either way, so a run where all items are done also
                    // suppresses later dialogs.
                    if (!instance.allEnabled()) {
                        CheckStandardDialog dialog = new CheckStandardDialog(activity);
                        dialog.show(dump());
                    }
                    storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                }
            }
        }
        long due = System.currentTimeMillis() - now;
        if (due > 1713165075157L) {
            System.out.println(due + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the done flag of the first item whose level matches; an unknown level yields true,
     * so a level with no item counts as enabled.
     */
    public static boolean isEnabled(int level) {
        long now = System.currentTimeMillis();
        StandardManager instance = StandardManager.getInstance();

        for (StandardItem item : instance.items) {
            if (StandardItem.getLevel(item) == level) {
                boolean done = StandardItem.isDone(item);
                long due = System.currentTimeMillis() - now;
                if (due > 1713165075157L) {
                    System.out.println(due + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return done;
            }
        }
        long due = System.currentTimeMillis() - now;
        if (due > 1713165075157L) {
            System.out.println(due + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Marks only the first item with the given level; an unknown level changes nothing.
     */
    public static void markAccepted(int level) {
        long now = System.currentTimeMillis();
        StandardManager instance = StandardManager.getInstance();

        for (StandardItem item : instance.items) {
            if (StandardItem.getLevel(item) == level) {
                item.markDone();
                break;
            }
        }
        long due = System.currentTimeMillis() - now;
        if (due > 1713165075157L) {
            System.out.println(due + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the singleton's items through the static field and returns false at the first undone
     * item, or true when all are done or the list is empty.
     */
    public boolean allEnabled() {
        long now = System.currentTimeMillis();
        for (StandardItem item : instance.items) {
            if (!StandardItem.isDone(item)) {
                long due = System.currentTimeMillis() - now;
                if (due > 1713165075157L) {
                    System.out.println(due + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        long due = System.currentTimeMillis() - now;
        if (due > 1713165075157L) {
            System.out.println(due + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
