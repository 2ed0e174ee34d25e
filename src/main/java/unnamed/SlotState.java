/*
 * Holds the mutable state of one slot: boolean flags, a listener, a view container, tag and label
 * strings, a position, a dimensions array and a JSON config. Every method except isColdLaunch
 * wraps its work between two System.currentTimeMillis calls and prints the elapsed time with a
 * decoded suffix only when it exceeds a fixed constant. Only the config has logic: markReady
 * creates it on demand and sets a flag, mergeConfig adopts or merges an incoming object,
 * clearConfig drops it, and isColdLaunch reads the flag back. No method synchronizes, so shared
 * use across threads needs outside coordination.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class SlotState {
    /**
     * active, finished and enabled start false explicitly, and loaded, closed and paused start
     * false by Java's field defaults, so a fresh state reports every flag as false.
     */
    private boolean active = false;
    private boolean finished = false;
    /**
     * Null until setListener is called; getListener hands back whatever was stored, including
     * null.
     */
    private SlotListener listener;
    /**
     * Held by reference, so the state keeps the container reachable for as long as the state
     * itself is kept.
     */
    private ViewGroup container;
    private boolean enabled = false;
    private String tag;
    private String label;
    /**
     * Defaults to 0 until setPosition runs; no range is checked on either side.
     */
    private int position;
    /**
     * Null until markReady or mergeConfig runs, and null again after clearConfig, so readers of
     * getConfig must handle null.
     */
    private JSONObject config;
    private boolean loaded;
    private boolean closed;
    private boolean paused;
    /**
     * The array is stored and returned by reference, not copied, so later writes into it by any
     * holder show through getDimensions.
     */
    private int[] dimensions;

    public boolean getPaused() {
        // Reads the field between two clock readings; the gap is printed only when it exceeds the
        // constant, and otherwise the call just returns the field.
        long start = System.currentTimeMillis();
        boolean _result = this.paused;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Creates an empty config first when none exists, so the flag is never dropped for lack of an
     * object; an existing config keeps its other entries.
     */
    public void markReady() {
        long start = System.currentTimeMillis();
        if (config == null) {
            config = new JSONObject();
        }
        try {
            config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The flag markReady() puts into the state's config: the slot was set up at the app's cold launch. */
    public boolean isColdLaunch() {
        // Returns false both when there is no config and when the flag is absent or not a boolean,
        // so a state that was never marked, or was cleared, reads as false.
        return config != null && config.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Returns the stored listener with no null check, so callers must test it before calling
     * through it.
     */
    public SlotListener getListener() {
        long start = System.currentTimeMillis();
        SlotListener _result = this.listener;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    public boolean getEnabled() {
        long start = System.currentTimeMillis();
        boolean _result = this.enabled;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * A null argument is accepted and simply clears the stored array.
     */
    public void setDimensions(int[] value) {
        long start = System.currentTimeMillis();
        this.dimensions = value;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain overwrite with no check of the other flags, so any combination of finished, closed and
     * active can be set.
     */
    public void setFinished(boolean value) {
        long start = System.currentTimeMillis();
        this.finished = value;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ViewGroup getContainer() {
        long start = System.currentTimeMillis();
        ViewGroup _result = this.container;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * No validation; null or empty tags are stored as given and returned unchanged by getTag.
     */
    public void setTag(String value) {
        long start = System.currentTimeMillis();
        this.tag = value;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After this, getConfig returns null and isColdLaunch returns false until markReady or
     * mergeConfig creates a config again.
     */
    public void clearConfig() {
        long start = System.currentTimeMillis();
        this.config = null;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String _result = this.tag;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Overwrites the previous position; negative values are kept as they are.
     */
    public void setPosition(int value) {
        long start = System.currentTimeMillis();
        this.position = value;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getActive() {
        long start = System.currentTimeMillis();
        boolean _result = this.active;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Only stores the value; nothing in this class reads enabled except getEnabled.
     */
    public void setEnabled(boolean value) {
        long start = System.currentTimeMillis();
        this.enabled = value;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String _result = this.label;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    public int getPosition() {
        long start = System.currentTimeMillis();
        int _result = this.position;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Returns the live object, not a copy, so a caller's changes alter the state's config,
     * including what isColdLaunch reads.
     */
    public JSONObject getConfig() {
        long start = System.currentTimeMillis();
        JSONObject _result = this.config;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Without a config of its own, the state adopts the caller's object by reference, so later
     * changes to that object show up here. With a config present, both objects go to
     * ReportUtils.copyJson, incoming one first. A null argument in the first case leaves the
     * config null.
     */
    public void mergeConfig(JSONObject config) {
        long start = System.currentTimeMillis();
        if (this.config == null) {
            this.config = config;
        } else {
            ReportUtils.copyJson(config, this.config);
        }
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only reports the flag last given to setLoaded; the class never sets it on its own.
     */
    public boolean getLoaded() {
        long start = System.currentTimeMillis();
        boolean _result = this.loaded;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Plain overwrite; the active and finished flags are independent and neither setter touches
     * the other.
     */
    public void setActive(boolean value) {
        long start = System.currentTimeMillis();
        this.active = value;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replacing the container drops this state's reference to the old one; passing null releases
     * it entirely.
     */
    public void setContainer(ViewGroup value) {
        long start = System.currentTimeMillis();
        this.container = value;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLoaded(boolean value) {
        long start = System.currentTimeMillis();
        this.loaded = value;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The label is kept separately from the tag; setting one never changes the other.
     */
    public void setLabel(String value) {
        long start = System.currentTimeMillis();
        this.label = value;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getClosed() {
        long start = System.currentTimeMillis();
        boolean _result = this.closed;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Only records the flag; closing does not clear the listener, container or config, which stay
     * until set or cleared separately.
     */
    public void setClosed(boolean value) {
        long start = System.currentTimeMillis();
        this.closed = value;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the flag read back by getPaused; no other member of this class consults it.
     */
    public void setPaused(boolean value) {
        long start = System.currentTimeMillis();
        this.paused = value;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces any earlier listener without notifying it; the old one is simply no longer
     * referenced here.
     */
    public void setListener(SlotListener value) {
        long start = System.currentTimeMillis();
        this.listener = value;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the flag last given to setFinished, false on a fresh state.
     */
    public boolean getFinished() {
        long start = System.currentTimeMillis();
        boolean _result = this.finished;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Returns the same array instance passed to setDimensions, or null if none was set.
     */
    public int[] getDimensions() {
        long start = System.currentTimeMillis();
        int[] _result = this.dimensions;
        long end = System.currentTimeMillis();
        long _duration = end - start;
        if (_duration > 1713165075040L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }
}
