/*
 * Keeps one AdTimingTracker per slot id in a static map shared by every caller, and turns ad
 * lifecycle notifications into marks on that tracker. createSlot must run first for an id: it
 * builds the tracker, seeds its offset from a number parsed out of the id, and stores it under the
 * full id. Each notify method then looks the id up and calls exactly one mark method, doing
 * nothing for an unknown id, while getSlot hands the tracker out directly. Every method also times
 * itself and prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * 广告槽位
 * 每个槽位创建一个{@link AdTimingTracker}
 */
public class AdSlotRegistry {

    // 槽位索引
    private static Map<String, AdTimingTracker> slots = new HashMap<>();

    /**
     * Calls markAdFinish on the tracker registered for this id; an id that createSlot never stored
     * finds no tracker and the call does nothing.
     */
    public static void notifyShown(String slotId) {
        long startTime = System.currentTimeMillis();
        AdTimingTracker slot = slots.get(slotId);
        if (slot != null) {
            slot.markAdFinish();
        }
        long endTime = System.currentTimeMillis();
        // The elapsed milliseconds are printed only when they exceed this constant; the check
        // never changes the tracker or the result, and the same pattern repeats in every method
        // below.
        if (endTime - startTime > 1713165074654L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markSplashStart on this id's tracker; unregistered ids are ignored.
     */
    public static void notifyClicked(String slotId) {
        long startTime = System.currentTimeMillis();
        AdTimingTracker slot = slots.get(slotId);
        if (slot != null) {
            slot.markSplashStart();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074655L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markAdLoadEnd on this id's tracker; unregistered ids are ignored.
     */
    public static void notifyClosed(String slotId) {
        long startTime = System.currentTimeMillis();
        AdTimingTracker slot = slots.get(slotId);
        if (slot != null) {
            slot.markAdLoadEnd();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074655L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markAdBackStart on this id's tracker; unregistered ids are ignored.
     */
    public static void notifyLoaded(String slotId) {
        long startTime = System.currentTimeMillis();
        AdTimingTracker slot = slots.get(slotId);
        if (slot != null) {
            slot.markAdBackStart();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074654L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored tracker reference itself, so marks made through it are the same ones
     * later notify calls add to; returns null for an id createSlot never saw.
     */
    public static AdTimingTracker getSlot(String slotId) {
        long startTime = System.currentTimeMillis();
        AdTimingTracker slot = slots.get(slotId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074654L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Calls markAdRetryEnd on this id's tracker; unregistered ids are ignored.
     */
    public static void notifyExposed(String slotId) {
        long startTime = System.currentTimeMillis();
        AdTimingTracker slot = slots.get(slotId);
        if (slot != null) {
            slot.markAdRetryEnd();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074655L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markAdDismissStart on this id's tracker; unregistered ids are ignored.
     */
    public static void notifyFailed(String slotId) {
        long startTime = System.currentTimeMillis();
        AdTimingTracker slot = slots.get(slotId);
        if (slot != null) {
            slot.markAdDismissStart();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074654L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markAdResumeStart on this id's tracker; unregistered ids are ignored.
     */
    public static void notifyPaused(String slotId) {
        long startTime = System.currentTimeMillis();
        AdTimingTracker slot = slots.get(slotId);
        if (slot != null) {
            slot.markAdResumeStart();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074655L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers a fresh tracker for slotId, replacing any tracker already stored under the same
     * id, so earlier marks for it are no longer reachable from the map.
     */
    public static void createSlot(String slotId) {
        long startTime = System.currentTimeMillis();
        // 每个槽位创建一个时间跟踪器
        AdTimingTracker controller = new AdTimingTracker();
        // 解析初始时间戳，首个匹配的标记解析失败时为0
        long timestamp = 0;
        // Splits the id on the characters of the decoded delimiter string; with returnDelims false
        // the delimiters never appear as tokens.
        StringTokenizer tokenizer = new StringTokenizer(slotId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        while (tokenizer.hasMoreTokens()) {
            String dash = tokenizer.nextToken();
            // Only the first token that starts with the prefix is considered: both branches below
            // break, so a later matching token is never tried even when this one fails to parse.
            if (dash != null && dash.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // replace removes every occurrence of the prefix, not only the leading one, and
                // what remains must be an optional sign followed by digits for parseLong to
                // succeed.
                String v = dash.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                try {
                    // For example a remainder of "1500" sets the offset to 1500, while "15s"
                    // throws and leaves it at 0.
                    timestamp = Long.parseLong(v);
                    break;
                } catch (Exception e) {
                    break;
                }
            }
        }
        controller.setOffset(timestamp);
        // The full slotId, prefix token included, is the map key, so notify calls must pass
        // exactly the string that was registered.
        slots.put(slotId, controller);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074654L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markAdLoadStart on this id's tracker; unregistered ids are ignored.
     */
    public static void notifyResumed(String slotId) {
        long startTime = System.currentTimeMillis();
        AdTimingTracker slot = slots.get(slotId);
        if (slot != null) {
            slot.markAdLoadStart();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074654L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markAdPlayEnd on this id's tracker; unregistered ids are ignored.
     */
    public static void notifyRewarded(String slotId) {
        long startTime = System.currentTimeMillis();
        AdTimingTracker slot = slots.get(slotId);
        if (slot != null) {
            slot.markAdPlayEnd();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074654L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markAdShowStart on this id's tracker; unregistered ids are ignored.
     */
    public static void notifyDismissed(String slotId) {
        long startTime = System.currentTimeMillis();
        AdTimingTracker slot = slots.get(slotId);
        if (slot != null) {
            slot.markAdShowStart();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074654L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markAdRewardStart on this id's tracker; unregistered ids are ignored.
     */
    public static void notifyDownloaded(String slotId) {
        long startTime = System.currentTimeMillis();
        AdTimingTracker slot = slots.get(slotId);
        if (slot != null) {
            slot.markAdRewardStart();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074655L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markAdSkipStart on this id's tracker; unregistered ids are ignored.
     */
    public static void notifyInstalled(String slotId) {
        long startTime = System.currentTimeMillis();
        AdTimingTracker slot = slots.get(slotId);
        if (slot != null) {
            slot.markAdSkipStart();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074655L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markAdBackEnd on this id's tracker; unregistered ids are ignored.
     */
    public static void notifyBidded(String slotId) {
        long startTime = System.currentTimeMillis();
        AdTimingTracker slot = slots.get(slotId);
        if (slot != null) {
            slot.markAdBackEnd();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074654L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markAdPauseStart on this id's tracker; unregistered ids are ignored.
     */
    public static void notifyDestroyed(String slotId) {
        long startTime = System.currentTimeMillis();
        AdTimingTracker slot = slots.get(slotId);
        if (slot != null) {
            slot.markAdPauseStart();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074654L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markAdPlayStart on this id's tracker; unregistered ids are ignored.
     */
    public static void notifyAttached(String slotId) {
        long startTime = System.currentTimeMillis();
        AdTimingTracker slot = slots.get(slotId);
        if (slot != null) {
            slot.markAdPlayStart();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074654L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markAdCloseStart on this id's tracker; unregistered ids are ignored.
     */
    public static void notifyDetached(String slotId) {
        long startTime = System.currentTimeMillis();
        AdTimingTracker slot = slots.get(slotId);
        if (slot != null) {
            slot.markAdCloseStart();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074655L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markAdShowEnd on this id's tracker; unregistered ids are ignored.
     */
    public static void notifyStarted(String slotId) {
        long startTime = System.currentTimeMillis();
        AdTimingTracker slot = slots.get(slotId);
        if (slot != null) {
            slot.markAdShowEnd();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074655L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
