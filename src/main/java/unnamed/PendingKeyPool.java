package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The quiz's clip videos (ExamGroupDto.commonUrls: role -> video address): the correct, wrong, waiting
 * and time-out clips the video layer plays between exams. Addresses of a new exam group wait here until
 * flushPending() (a new video layer) or an activate call puts them in use.
 */
public class PendingKeyPool {

    public static final String KEY_CORRECT = "correct";
    public static final String KEY_WRONG = "wrong";
    public static final String KEY_WAIT = "wait";
    public static final String KEY_TIMEOUT = "timeout";

    private static final PendingKeyPool INSTANCE = new PendingKeyPool();

    public static final Factory factory = new Factory();

    public static final class Factory {
        public PendingKeyPool getInstance() {
            return INSTANCE;
        }
    }

    public static PendingKeyPool getInstance() {
        return INSTANCE;
    }

    private final Map<String, String> pending = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    /** Keeps the clip addresses of a new exam group until they are put in use. */
    public synchronized void activateThirdKeys(Map<String, String> urls) {
        if (urls != null) {
            pending.putAll(urls);
        }
    }

    /** Puts every waiting address in use. */
    public synchronized void flushPending() {
        active.putAll(pending);
        pending.clear();
    }

    /** Puts in use the waiting address of each role that has none in use yet. */
    public synchronized void activateFirstOfEach() {
        for (Map.Entry<String, String> e : pending.entrySet()) {
            if (!active.containsKey(e.getKey())) {
                active.put(e.getKey(), e.getValue());
            }
        }
    }

    /** The same for the two answer clips only. */
    public synchronized void activateFirstOfTwo() {
        for (String key : new String[]{KEY_CORRECT, KEY_WRONG}) {
            if (!active.containsKey(key) && pending.containsKey(key)) {
                active.put(key, pending.get(key));
            }
        }
    }

    private synchronized String pick(String key) {
        String url = active.get(key);
        return url == null ? "" : url;
    }

    public String pickPrimaryKey() {
        return pick(KEY_CORRECT);
    }

    public String pickSecondaryKey() {
        return pick(KEY_WRONG);
    }

    public String pickTertiaryKey() {
        return pick(KEY_WAIT);
    }

    public String pickTwelveKey() {
        return pick(KEY_TIMEOUT);
    }

    public String correctAnswerKey() {
        return pick(KEY_CORRECT);
    }

    public String wrongAnswerKey() {
        return pick(KEY_WRONG);
    }
}
