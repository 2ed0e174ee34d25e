/*
 * Holds a mutable record of sixteen fields, plus a nested Tracker that keeps a counter, an int
 * mode, a long value and an AdListener2 reference. Values arrive through setters or through copy,
 * which builds a new NavItem whose reference fields point at the same objects as the source,
 * including the same Tracker. Equality and hashing in both classes compare every field through the
 * getters and ask the other object's canEqual, so a subclass that overrides canEqual can decline
 * equality. Because Tracker state feeds Tracker.hashCode, and that hash feeds NavItem.hashCode,
 * incrementing a shared Tracker changes the hash of every NavItem holding it. Each method wraps
 * its body in a wall-clock timing check, and the getters called from equals, hashCode and toString
 * run their own checks inside the outer one.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

// Every accessor times its own body and prints the elapsed time if it exceeds a fixed threshold.
public class NavItem {

    /**
     * A value holder whose counter can be changed from outside only through incrementState, since
     * setState is private. A NavItem reaches it through getTracker and setTracker, and copy makes
     * the source and the copy share one instance, so a change made through either is seen by both.
     */
    public static class Tracker {
        /**
         * volatile makes each write visible to other threads without a lock, which lets getState
         * read it without synchronizing. It does not make ++ atomic, which is why incrementState
         * takes the instance lock. The value starts at 0.
         */
        private volatile int state = 0;
        /**
         * Defaults to 0 until setMode is called. It is compared and hashed as a plain int, with no
         * range enforced.
         */
        private int mode;
        /**
         * May be null. equals treats two null handlers as equal, and hashCode uses 43 in place of
         * a hash.
         */
        private AdListener2 handler;
        /**
         * Defaults to 0. hashCode folds it into an int by xoring its high 32 bits into its low 32
         * bits.
         */
        private long timestamp;

        /**
         * Synchronized on this Tracker, so two threads calling it together each add one. Without
         * the lock, the read-add-write on the volatile field could interleave and drop an
         * increment. Past Integer.MAX_VALUE the counter wraps to Integer.MIN_VALUE, following Java
         * int arithmetic.
         */
        public synchronized void incrementState() {
            // Start time for the timing block below. System.currentTimeMillis reads wall-clock
            // time, so a clock adjustment during the body can make the measured difference
            // negative or larger than the real duration.
            long __ts = System.currentTimeMillis();
            this.state++;
            {
                // Elapsed milliseconds for the body. When the check passes, the line printed is
                // this number followed by text from StringDecoder.decode.
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }


        /**
         * Private, so within this class only its own code can overwrite the counter directly.
         * Unlike incrementState, it does not take the instance lock.
         */
        private void setState(int state) {
            long __ts = System.currentTimeMillis();
            this.state = state;
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }


        /**
         * Checks in order: identity, then type, then the other object's canEqual, then state, mode
         * and timestamp as primitives, then handler with a null-aware equals. The first mismatch
         * returns false. Each exit path runs its own copy of the timing block before returning.
         */
        @Override
        public boolean equals(final Object o) {
            long __ts = System.currentTimeMillis();
            if (o == this) {
                {
                    long __elapsed = System.currentTimeMillis() - __ts;
                    if (__elapsed > 1713165074997L) {
                        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return true;
            }
            if (!(o instanceof Tracker)) {
                {
                    long __elapsed = System.currentTimeMillis() - __ts;
                    if (__elapsed > 1713165074997L) {
                        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return false;
            }
            final Tracker tracker = (Tracker) o;
            // Asking the argument rather than this object keeps equals symmetric when a subclass
            // overrides canEqual to accept only its own type. Such a subclass would refuse a plain
            // Tracker here, even though the instanceof test above passed.
            if (!tracker.canEqual(this)) {
                {
                    long __elapsed = System.currentTimeMillis() - __ts;
                    if (__elapsed > 1713165074997L) {
                        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return false;
            }
            // Each side is read through its getter, so every comparison also runs that getter's
            // timing block. State is read without the lock, so a concurrent incrementState on
            // either Tracker makes the outcome depend on timing.
            if (this.getState() != tracker.getState()) {
                {
                    long __elapsed = System.currentTimeMillis() - __ts;
                    if (__elapsed > 1713165074997L) {
                        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return false;
            }
            if (this.getMode() != tracker.getMode()) {
                {
                    long __elapsed = System.currentTimeMillis() - __ts;
                    if (__elapsed > 1713165074997L) {
                        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return false;
            }
            if (this.getTimestamp() != tracker.getTimestamp()) {
                {
                    long __elapsed = System.currentTimeMillis() - __ts;
                    if (__elapsed > 1713165074997L) {
                        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return false;
            }
            final AdListener2 handler = this.getHandler();
            final AdListener2 handler2 = tracker.getHandler();
            // Null-safe comparison: two nulls match and a single null fails. Otherwise
            // AdListener2.equals decides, called on this Tracker's handler.
            if (handler == null ? handler2 != null : !handler.equals(handler2)) {
                {
                    long __elapsed = System.currentTimeMillis() - __ts;
                    if (__elapsed > 1713165074997L) {
                        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return false;
            }
            {
                // Final timing block, reached only when every field compared equal.
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return true;
        }

        /**
         * Returns true for any Tracker, including subclasses. It returns false for null, because
         * instanceof is false for null.
         */
        public boolean canEqual(final Object o) {
            long __ts = System.currentTimeMillis();
            final boolean result = o instanceof Tracker;
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return result;
        }

        /**
         * Hashes the same four fields that equals compares, using multiplier 59, so equal Trackers
         * give equal hashes. With every field at its default (0, 0, 0, null): n = (0+59)*59+0 =
         * 3481, then (3481*59+0)*59+43 = 12117404. State is mutable, so a Tracker placed in a
         * hash-based collection cannot be found there after incrementState.
         */
        @Override
        public int hashCode() {
            long __ts = System.currentTimeMillis();
            final int n = (this.getState() + 59) * 59 + this.getMode();
            final long timestamp = this.getTimestamp();
            final AdListener2 handler = this.getHandler();
            // The shift binds tighter than the xor. For timestamp = 4294967296 (2^32), timestamp
            // >>> 32 gives 1, the xor gives 4294967297, and the int cast keeps 1. Int overflow in
            // the multiplications wraps silently, which only changes the hash value.
            final int result = (n * 59 + (int) (timestamp ^ timestamp >>> 32)) * 59 + ((handler == null) ? 43 : handler.hashCode());
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return result;
        }

        /**
         * Joins text from StringDecoder.decode with state, mode, handler and timestamp, in that
         * order. A null handler appears as null through Java string concatenation, and a non-null
         * one through its own toString.
         */
        @Override
        public String toString() {
            long __ts = System.currentTimeMillis();
            final String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHandler() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return s;
        }

        /**
         * Returns the stored reference itself, not a copy, and it may be null.
         */
        public AdListener2 getHandler() {
            long __ts = System.currentTimeMillis();
            final AdListener2 handler = this.handler;
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return handler;
        }

        /**
         * Unlike state, this field is not volatile. A write made on another thread is guaranteed
         * visible here only through some other synchronization between the threads.
         */
        public long getTimestamp() {
            long __ts = System.currentTimeMillis();
            final long timestamp = this.timestamp;
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return timestamp;
        }

        /**
         * Stores any long, including negative values. The new value changes both equals and
         * hashCode results, including those of any NavItem holding this Tracker.
         */
        public void setTimestamp(final long timestamp) {
            long __ts = System.currentTimeMillis();
            this.timestamp = timestamp;
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * No range check is made, so any int is stored.
         */
        public void setMode(final int mode) {
            long __ts = System.currentTimeMillis();
            this.mode = mode;
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public int getMode() {
            long __ts = System.currentTimeMillis();
            final int mode = this.mode;
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return mode;
        }

        /**
         * Null is accepted, and equals and hashCode both handle a null handler.
         */
        public void setHandler(final AdListener2 handler) {
            long __ts = System.currentTimeMillis();
            this.handler = handler;
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Reads the volatile field once into a local, so the returned value is a single snapshot
         * even if incrementState runs at the same moment.
         */
        public int getState() {
            long __ts = System.currentTimeMillis();
            final int state = this.state;
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return state;
        }
    }

    /**
     * This and the other reference fields default to null. copy shares them with the new object
     * rather than duplicating what they point to.
     */
    private AdSlot3 meta;
    private int depth;
    private String description;
    private String path;
    @Nullable
    private AdErrorListener badge;
    /**
     * Holding this reference keeps the Context reachable for as long as this NavItem, or any copy
     * sharing it, is reachable.
     */
    private Context context;
    private SlotState config;
    private String tag;
    private int priority;
    private String url;
    /**
     * In hashCode, this flag and enabled contribute 79 when true and 97 when false.
     */
    private boolean visible;
    private String title;
    private int width;
    private boolean enabled;
    private int level;
    /**
     * May be the same Tracker instance as in other NavItems after copy. Its mutable counter feeds
     * this object's equals and hashCode.
     */
    private Tracker tracker;

    /**
     * Builds a new NavItem through the implicit no-argument constructor and assigns all sixteen
     * fields directly, skipping the setters and their timing blocks. The copy is shallow: calling
     * getTracker().incrementState() on the copy changes the state the original sees, and both
     * hashes move together. Right after the call the two objects compare equal, provided each
     * referenced object's equals returns true when given itself.
     */
    public NavItem copy() {
        long __ts = System.currentTimeMillis();
        final NavItem navItem = new NavItem();
        navItem.meta = this.meta;
        navItem.depth = this.depth;
        navItem.description = this.description;
        navItem.path = this.path;
        navItem.badge = this.badge;
        navItem.context = this.context;
        navItem.config = this.config;
        navItem.tag = this.tag;
        navItem.priority = this.priority;
        navItem.url = this.url;
        navItem.visible = this.visible;
        navItem.title = this.title;
        navItem.enabled = this.enabled;
        navItem.level = this.level;
        // Shares the Tracker reference instead of creating a new Tracker. A later setTracker on
        // either object separates them, but until then counter changes reach both.
        navItem.tracker = this.tracker;
        navItem.width = this.width;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return navItem;
    }

    /**
     * Follows the same pattern as Tracker.equals: identity, type, the argument's canEqual, then
     * the six primitive fields, then the ten reference fields. It returns false at the first
     * difference, so cheap primitive mismatches end the check before any reference field's equals
     * is called.
     */
    @Override
    public boolean equals(final Object o) {
        long __ts = System.currentTimeMillis();
        if (o == this) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return true;
        }
        if (!(o instanceof NavItem)) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        final NavItem navItem = (NavItem) o;
        // Same symmetry rule as in Tracker: the argument is asked whether it accepts this object,
        // so a subclass overriding canEqual can refuse a plain NavItem.
        if (!navItem.canEqual(this)) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        // Each getter call here runs its own timing block, nested inside the one started at the
        // top of equals.
        if (this.getDepth() != navItem.getDepth()) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        if (this.getPriority() != navItem.getPriority()) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        if (this.isVisible() != navItem.isVisible()) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        if (this.getWidth() != navItem.getWidth()) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        if (this.isEnabled() != navItem.isEnabled()) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        if (this.getLevel() != navItem.getLevel()) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        final AdSlot3 meta = this.getMeta();
        final AdSlot3 meta2 = navItem.getMeta();
        // From here each reference field uses the null-safe pattern: both null match, one null
        // fails, and otherwise the field type's equals decides, called on this object's value.
        if (meta == null ? meta2 != null : !meta.equals(meta2)) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        final String description = this.getDescription();
        final String description2 = navItem.getDescription();
        if (description == null ? description2 != null : !description.equals(description2)) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        final String path = this.getPath();
        final String path2 = navItem.getPath();
        if (path == null ? path2 != null : !path.equals(path2)) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        final AdErrorListener badge = this.getBadge();
        final AdErrorListener badge2 = navItem.getBadge();
        if (badge == null ? badge2 != null : !badge.equals(badge2)) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        final Context context = this.getContext();
        final Context context2 = navItem.getContext();
        // The result of this step follows whatever equality rule the Context object's equals
        // applies.
        if (context == null ? context2 != null : !context.equals(context2)) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        final SlotState config = this.getConfig();
        final SlotState config2 = navItem.getConfig();
        if (config == null ? config2 != null : !config.equals(config2)) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        final String tag = this.getTag();
        final String tag2 = navItem.getTag();
        if (tag == null ? tag2 != null : !tag.equals(tag2)) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        final String url = this.getUrl();
        final String url2 = navItem.getUrl();
        if (url == null ? url2 != null : !url.equals(url2)) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        final String title = this.getTitle();
        final String title2 = navItem.getTitle();
        if (title == null ? title2 != null : !title.equals(title2)) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        final Tracker tracker = this.getTracker();
        final Tracker tracker2 = navItem.getTracker();
        // Compares trackers with Tracker.equals, which reads each counter at this moment. Two
        // NavItems holding different Tracker instances can stop being equal after incrementState
        // on one of them. NavItems sharing one Tracker stay equal on this field.
        if (tracker == null ? tracker2 != null : !tracker.equals(tracker2)) {
            {
                long __elapsed = System.currentTimeMillis() - __ts;
                if (__elapsed > 1713165074997L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Reached only after all sixteen field checks have passed.
        return true;
    }

    /**
     * Public so a subclass can override it. As written it accepts any NavItem or subclass, and
     * null gives false.
     */
    public boolean canEqual(final Object o) {
        long __ts = System.currentTimeMillis();
        final boolean result = o instanceof NavItem;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Folds the same sixteen fields that equals compares, multiplying by 59 before adding each
     * next field, so equal NavItems have equal hashes. For depth = 0 and priority = 0, the first
     * steps give (0+59)*59+0 = 3481. visible = false then adds 97 after the next multiply, giving
     * 3481*59+97 = 205476.
     */
    @Override
    public int hashCode() {
        long __ts = System.currentTimeMillis();
        // Primitive fields enter in the same order that equals checks them. Int overflow during
        // the repeated multiplications wraps silently and only affects the hash value.
        final int base = (((((this.getDepth() + 59) * 59 + this.getPriority()) * 59 + (this.isVisible() ? 79 : 97)) * 59 + this.getWidth()) * 59 + (this.isEnabled() ? 79 : 97)) * 59 + this.getLevel();
        final AdSlot3 meta = this.getMeta();
        // A null reference contributes the constant 43 in place of a hash, so two null fields hash
        // the same.
        final int n = base * 59 + ((meta == null) ? 43 : meta.hashCode());
        final String description = this.getDescription();
        final int n2 = n * 59 + ((description == null) ? 43 : description.hashCode());
        final String path = this.getPath();
        final int n3 = n2 * 59 + ((path == null) ? 43 : path.hashCode());
        final AdErrorListener badge = this.getBadge();
        final int n4 = n3 * 59 + ((badge == null) ? 43 : badge.hashCode());
        final Context context = this.getContext();
        final int n5 = n4 * 59 + ((context == null) ? 43 : context.hashCode());
        final SlotState config = this.getConfig();
        final int n6 = n5 * 59 + ((config == null) ? 43 : config.hashCode());
        final String tag = this.getTag();
        final int n7 = n6 * 59 + ((tag == null) ? 43 : tag.hashCode());
        final String url = this.getUrl();
        final int n8 = n7 * 59 + ((url == null) ? 43 : url.hashCode());
        final String title = this.getTitle();
        final int n9 = n8 * 59 + ((title == null) ? 43 : title.hashCode());
        final Tracker tracker = this.getTracker();
        // Includes Tracker.hashCode, which depends on the tracker's mutable counter. A NavItem
        // used as a HashMap key or HashSet element is no longer found there once its tracker's
        // state changes.
        final int result = n9 * 59 + ((tracker == null) ? 43 : tracker.hashCode());
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Joins text from StringDecoder.decode with all sixteen values, in the order the fields are
     * declared. Null references appear as null, and the nested Tracker and the Context appear
     * through their own toString.
     */
    @Override
    public String toString() {
        long __ts = System.currentTimeMillis();
        final String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMeta() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBadge() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContext() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getConfig() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isVisible() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTracker() + StringDecoder.decode(new byte[]{}, new byte[]{});
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return s;
    }

    /**
     * Each plain getter copies the field into a local, runs the timing block, then returns the
     * local. For reference fields the stored object itself is returned, not a copy.
     */
    public String getTag() {
        long __ts = System.currentTimeMillis();
        final String tag = this.tag;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return tag;
    }

    public String getTitle() {
        long __ts = System.currentTimeMillis();
        final String title = this.title;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return title;
    }

    public String getUrl() {
        long __ts = System.currentTimeMillis();
        final String url = this.url;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return url;
    }

    public int getPriority() {
        long __ts = System.currentTimeMillis();
        final int priority = this.priority;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return priority;
    }

    /**
     * Returns the same Context object that was passed to setContext or shared by copy, or null if
     * none was set.
     */
    public Context getContext() {
        long __ts = System.currentTimeMillis();
        final Context context = this.context;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return context;
    }

    /**
     * Returns null when no badge was ever set or when setBadge(null) was called, so callers must
     * check before use.
     */
    @Nullable
    public AdErrorListener getBadge() {
        long __ts = System.currentTimeMillis();
        final AdErrorListener badge = this.badge;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return badge;
    }

    public String getPath() {
        long __ts = System.currentTimeMillis();
        final String path = this.path;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return path;
    }

    public String getDescription() {
        long __ts = System.currentTimeMillis();
        final String description = this.description;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return description;
    }

    public int getLevel() {
        long __ts = System.currentTimeMillis();
        final int level = this.level;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return level;
    }

    /**
     * Returns the live Tracker, possibly null. Calling incrementState on it changes this NavItem's
     * equals and hashCode results, and those of every copy sharing it.
     */
    public Tracker getTracker() {
        long __ts = System.currentTimeMillis();
        final Tracker tracker = this.tracker;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return tracker;
    }

    /**
     * No range check is made, so any int, including a negative one, is stored.
     */
    public void setDepth(final int depth) {
        long __ts = System.currentTimeMillis();
        this.depth = depth;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the reference as given. Null is allowed, and equals and hashCode handle it.
     */
    public void setConfig(final SlotState config) {
        long __ts = System.currentTimeMillis();
        this.config = config;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setMeta(final AdSlot3 meta) {
        long __ts = System.currentTimeMillis();
        this.meta = meta;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Like the other String setters, this stores the value as given, so null and the empty string
     * are both accepted and keep their distinct equality and hash behavior.
     */
    public void setTag(final String tag) {
        long __ts = System.currentTimeMillis();
        this.tag = tag;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setUrl(final String url) {
        long __ts = System.currentTimeMillis();
        this.url = url;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Flipping this flag switches its hash contribution between 79 and 97.
     */
    public void setEnabled(final boolean enabled) {
        long __ts = System.currentTimeMillis();
        this.enabled = enabled;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setVisible(final boolean visible) {
        long __ts = System.currentTimeMillis();
        this.visible = visible;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setTitle(final String title) {
        long __ts = System.currentTimeMillis();
        this.title = title;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setDescription(final String description) {
        long __ts = System.currentTimeMillis();
        this.description = description;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setPath(final String path) {
        long __ts = System.currentTimeMillis();
        this.path = path;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Storing a Context keeps it reachable for as long as this NavItem, and every copy made after
     * this call, is reachable.
     */
    public void setContext(final Context context) {
        long __ts = System.currentTimeMillis();
        this.context = context;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setPriority(final int priority) {
        long __ts = System.currentTimeMillis();
        this.priority = priority;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setLevel(final int level) {
        long __ts = System.currentTimeMillis();
        this.level = level;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Replaces only this NavItem's reference. Copies made earlier keep pointing to the previous
     * Tracker, so counter changes stop being shared from here on.
     */
    public void setTracker(final Tracker tracker) {
        long __ts = System.currentTimeMillis();
        this.tracker = tracker;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setWidth(final int width) {
        long __ts = System.currentTimeMillis();
        this.width = width;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setBadge(@Nullable final AdErrorListener badge) {
        long __ts = System.currentTimeMillis();
        this.badge = badge;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Also read by equals and hashCode, where it is the first primitive compared and the seed of
     * the hash.
     */
    public int getDepth() {
        long __ts = System.currentTimeMillis();
        final int depth = this.depth;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return depth;
    }

    /**
     * Defaults to false, since no constructor sets it.
     */
    public boolean isVisible() {
        long __ts = System.currentTimeMillis();
        final boolean visible = this.visible;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return visible;
    }

    /**
     * Returns the stored AdSlot3 reference, possibly null. It is the first field printed by
     * toString.
     */
    public AdSlot3 getMeta() {
        long __ts = System.currentTimeMillis();
        final AdSlot3 meta = this.meta;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return meta;
    }

    public int getWidth() {
        long __ts = System.currentTimeMillis();
        final int width = this.width;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return width;
    }

    public boolean isEnabled() {
        long __ts = System.currentTimeMillis();
        final boolean enabled = this.enabled;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return enabled;
    }

    /**
     * Returns the stored SlotState reference, possibly null. The object returned is the same one
     * any copy of this NavItem holds.
     */
    public SlotState getConfig() {
        long __ts = System.currentTimeMillis();
        final SlotState config = this.config;
        {
            long __elapsed = System.currentTimeMillis() - __ts;
            if (__elapsed > 1713165074997L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return config;
    }
}
