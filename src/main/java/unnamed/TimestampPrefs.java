/*
 * Stores and reads a handful of values through SpStorage: a boolean flag, several time marks in
 * milliseconds and integer counters. Each call opens a store from the context and a decoded name,
 * then reads or writes one key. The derived helpers build on these: checkDailyReset compares a
 * stored time with now through a formatter and clears the flag via updateTimestamp,
 * decrementCounter reads through getCounter and writes through saveCounter, and getHoursSince
 * turns a clamped mark into whole hours. Every method also times itself and prints only past a
 * fixed threshold. The only shared in-memory state is the static firstLaunch field.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class TimestampPrefs {

    /**
     * Process-wide, and set to true within this class only by handleFirstLaunch when it finds no
     * positive stored time. Nothing here sets it back to false, so it stays true until the process
     * ends or other code writes it.
     */
    public static boolean firstLaunch = false;

    /**
     * Writes the given flag, then records the current time through markCurrentTime;
     * checkDailyReset calls this with false to clear the flag. The timing started on the next line
     * covers both writes.
     */
    public static void updateTimestamp(Context context, boolean value) {
        long start = System.currentTimeMillis();
        new SpStorage(context,
                StringDecoder.decode(new byte[] {}, new byte[] {})
        ).putBoolean(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                value
        );

        markCurrentTime(context);
        // Elapsed-time guard; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes System.currentTimeMillis() under its key on each call, so a later call overwrites the
     * earlier mark.
     */
    public static void markLaunchTime(Context context) {
        long start = System.currentTimeMillis();
        new SpStorage(context,
                StringDecoder.decode(new byte[] {}, new byte[] {})
        ).putLong(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                System.currentTimeMillis()
        );
        long elapsed = System.currentTimeMillis() - start;
        // As in every method here, elapsed covers only the work since start in this method, and
        // the message goes to standard output rather than through LogUtil.
        if (elapsed > 1713165075064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns whatever the store gives for its key, without clamping; getClampedTimestamp is the
     * variant that floors the read at zero.
     */
    public static long getStoredTimestamp(Context context) {
        long start = System.currentTimeMillis();
        long value = new SpStorage(context,
                StringDecoder.decode(new byte[] {}, new byte[] {})
        ).getLong(
                StringDecoder.decode(new byte[] {}, new byte[] {})
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Overwrites its key with the current time; updateTimestamp calls it right after writing the
     * flag, so each flag update also refreshes this mark.
     */
    public static void markCurrentTime(Context context) {
        long start = System.currentTimeMillis();
        new SpStorage(context,
                StringDecoder.decode(new byte[] {}, new byte[] {})
        ).putLong(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                System.currentTimeMillis()
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * checkDailyReset reads its mark through this method, treating zero or negative as no mark
     * yet.
     */
    public static long getLastTimestamp(Context context) {
        long start = System.currentTimeMillis();
        long value = new SpStorage(context,
                StringDecoder.decode(new byte[] {}, new byte[] {})
        ).getLong(
                StringDecoder.decode(new byte[] {}, new byte[] {})
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Same write-now pattern as markLaunchTime, under the key decoded here.
     */
    public static void markSessionTime(Context context) {
        long start = System.currentTimeMillis();
        new SpStorage(context,
                StringDecoder.decode(new byte[] {}, new byte[] {})
        ).putLong(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                System.currentTimeMillis()
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Raw counter read; decrementCounter and isCounterExhausted both go through this method.
     */
    public static int getCounter(Context context) {
        long start = System.currentTimeMillis();
        int value = new SpStorage(context,
                StringDecoder.decode(new byte[] {}, new byte[] {})
        ).getInt(
                StringDecoder.decode(new byte[] {}, new byte[] {})
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Clears the flag when there is no prior mark, or when the formatted last mark and the
     * formatted current time differ; equal strings leave storage untouched.
     */
    public static void checkDailyReset(Context context) {
        long start = System.currentTimeMillis();
        long lastTs = getLastTimestamp(context);

        if (lastTs <= 0) {
            updateTimestamp(context, false);
        } else {
            try {
                // If SimpleDateFormat rejects the pattern, the exception is swallowed below and no
                // reset happens for this call.
                SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
                String lastDate = formatter.format(lastTs);
                String currentDate = formatter.format(System.currentTimeMillis());

                // Only the formatted text is compared, so two times that format the same count as
                // one period, however many milliseconds apart they are.
                if (!lastDate.equals(currentDate)) {
                    updateTimestamp(context, false);
                }
            } catch (Exception ignored) {
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Read-then-write with no lower bound: a counter of 0 is saved as -1, which isCounterExhausted
     * still reports as exhausted.
     */
    public static void decrementCounter(Context context) {
        long start = System.currentTimeMillis();
        int current = getCounter(context);
        saveCounter(context, current - 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Floors the stored value at 0, so a negative read comes back as 0; getHoursSince relies on
     * this together with its own check.
     */
    public static long getClampedTimestamp(Context context) {
        long start = System.currentTimeMillis();
        long value = Math.max(
                new SpStorage(context,
                        StringDecoder.decode(new byte[] {}, new byte[] {})
                ).getLong(
                        StringDecoder.decode(new byte[] {}, new byte[] {})
                ),
                0L
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public static int getHoursSince(Context context) {
        long start = System.currentTimeMillis();
        long marker = getClampedTimestamp(context);

        // No mark yet (0 after clamping) yields 0 hours instead of the hours since the epoch.
        if (marker <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165075064L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;
        }

        long now = System.currentTimeMillis();
        // Integer division truncates toward zero: a mark 7,200,000 ms ago gives 2, one 5,399,999
        // ms ago gives 1, and a mark up to 3,599,999 ms in the future gives 0.
        int hours = (int) ((now - marker) / 1000 / 3600);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return hours;
    }

    /**
     * Reads the flag with false as the explicit default for a missing key.
     */
    public static boolean getBooleanFlag(Context context) {
        long start = System.currentTimeMillis();
        boolean value = new SpStorage(context,
                StringDecoder.decode(new byte[] {}, new byte[] {})
        ).getBoolean(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                false
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Stores the counter exactly as passed, negatives included; decrementCounter writes through
     * here.
     */
    public static void saveCounter(Context context, int value) {
        long start = System.currentTimeMillis();
        new SpStorage(context,
                StringDecoder.decode(new byte[] {}, new byte[] {})
        ).putInt(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                value
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Uses one store instance for both the read and the conditional write. A zero or negative
     * stored time marks the first launch: the static flag is set, a message is logged and the
     * current time is written. Otherwise only a different message is logged.
     */
    public static void handleFirstLaunch(Context context) {
        long start = System.currentTimeMillis();
        SpStorage store = new SpStorage(context,
                StringDecoder.decode(new byte[] {}, new byte[] {})
        );
        long timestamp = store.getLong(
                StringDecoder.decode(new byte[] {}, new byte[] {})
        );

        if (timestamp <= 0) {
            firstLaunch = true;
            LogUtil.infoBlock(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {})
            );
            store.putLong(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    System.currentTimeMillis()
            );
        } else {
            LogUtil.infoBlock(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static int getIntervalSeconds(Context context) {
        long start = System.currentTimeMillis();
        SpStorage store = new SpStorage(context,
                StringDecoder.decode(new byte[] {}, new byte[] {})
        );
        int stored = store.getInt(
                StringDecoder.decode(new byte[] {}, new byte[] {})
        );
        // Falls back to 86400 (24 × 3600 seconds) when the stored value is zero or negative: a
        // stored 3600 returns 3600, while a stored 0 or -5 returns 86400.
        int result = stored > 0 ? stored : 86400;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Writes the value as given, with no range check.
     */
    public static void saveLimit(Context context, int value) {
        long start = System.currentTimeMillis();
        new SpStorage(context,
                StringDecoder.decode(new byte[] {}, new byte[] {})
        ).putInt(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                value
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Zero and negative both count as exhausted, so a counter that decrementCounter has driven
     * below zero stays exhausted.
     */
    public static boolean isCounterExhausted(Context context) {
        long start = System.currentTimeMillis();
        boolean exhausted = getCounter(context) <= 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return exhausted;
    }

    /**
     * Plain read with no clamping or default of its own; the result is whatever the store returns
     * for its key.
     */
    public static long getInstallTimestamp(Context context) {
        long start = System.currentTimeMillis();
        long value = new SpStorage(context,
                StringDecoder.decode(new byte[] {}, new byte[] {})
        ).getLong(
                StringDecoder.decode(new byte[] {}, new byte[] {})
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075064L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
}
