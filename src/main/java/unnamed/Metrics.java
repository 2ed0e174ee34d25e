/*
 * Holds one record made of a kind code, an enabled flag, title, name and description strings, a
 * rank, a nullable score, a map from string keys to Double values and a LoadCallback2 handler, and
 * lets callers assemble it through the nested MetricsBuilder. A caller gets a builder from
 * newBuilder, chains with* calls that each store one value and return the same builder, then calls
 * build. build creates a Metrics and copies every builder field into it through the static set*
 * methods. The built instance is read through getters and through isSingle, hasPages and
 * isEmptySingle, which combine the kind code with the pages map. Every method except the empty
 * builder constructor also times its own body with System.currentTimeMillis and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import java.util.Map;

public class Metrics {
    /**
     * The four kind codes are the distinct two-bit values 0 to 3; nothing here restricts the kind
     * field to them, so setKind and withKind accept any int.
     */
    public final static int KIND_PAIR = 0b10;
    public final static int KIND_SINGLE = 0b01;
    public final static int KIND_NONE = 0b00;
    public final static int KIND_MULTI = 0b11;
    /**
     * Compared against the KIND_ constants; an instance built without withKind keeps 0, which
     * equals KIND_NONE.
     */
    private int kind;
    private boolean enabled;
    private String title;
    /**
     * Held by reference as passed in, so later changes the caller makes to the same map are
     * visible through getPages; may be null, which hasPages and isEmptySingle check before calling
     * size.
     */
    private Map<String, Double> pages;
    private String name;
    private String description;
    private int rank;
    /**
     * Boxed so it can be null; build copies null when withScore was never called, and getScore
     * returns that null unchanged.
     */
    private Double score;
    private LoadCallback2 handler;

    /**
     * Maps a kind code to a label by testing the four constants in turn and returning the decoded
     * string of the matching branch; any other value, such as 4 or -1, falls through and returns
     * the empty string literal.
     */
    public static String labelFor(int kind) {
        // Start of the timing pattern repeated in the methods below: elapsed milliseconds are
        // computed just before each return and printed only when they exceed the fixed threshold,
        // so output appears only for calls slower than that.
        long timeStamp = System.currentTimeMillis();
        long etime;

        if (kind == KIND_NONE) {
            String tResult = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Elapsed time is measured inside each branch because every branch returns early; the
            // block after the last branch covers only unmatched kinds.
            etime = System.currentTimeMillis() - timeStamp;
            if (etime > 1713165074836L) {
                System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tResult;
        }
        if (kind == KIND_SINGLE) {
            String tResult = StringDecoder.decode(new byte[]{}, new byte[]{});
            etime = System.currentTimeMillis() - timeStamp;
            if (etime > 1713165074836L) {
                System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tResult;
        }
        if (kind == KIND_PAIR) {
            String tResult = StringDecoder.decode(new byte[]{}, new byte[]{});
            etime = System.currentTimeMillis() - timeStamp;
            if (etime > 1713165074836L) {
                System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tResult;
        }
        if (kind == KIND_MULTI) {
            String tResult = StringDecoder.decode(new byte[]{}, new byte[]{});
            etime = System.currentTimeMillis() - timeStamp;
            if (etime > 1713165074836L) {
                System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tResult;
        }

        // Reached only when kind equals none of the four constants.
        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074836L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Static setter that takes the target instance explicitly and returns the value it stored,
     * letting build fill a fresh Metrics without instance setters; a null i makes the assignment
     * throw NullPointerException.
     */
    public static Map setPages(Metrics i, Map pages) {
        long timeStamp = System.currentTimeMillis();
        long etime;

        i.pages = pages;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074836L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pages;
    }

    /**
     * Static form of isSingle for a bare code, usable without an instance; isKindSingle(1) is
     * true, while isKindSingle(3) is false even though 3 has the low bit set.
     */
    public static boolean isKindSingle(int kind) {
        long timeStamp = System.currentTimeMillis();
        long etime;

        boolean tResult = kind == KIND_SINGLE;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074835L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tResult;
    }

    /**
     * The only way to obtain a MetricsBuilder from outside, since its constructor is private; each
     * call returns a new builder with all fields at their defaults.
     */
    public static MetricsBuilder newBuilder() {
        long timeStamp = System.currentTimeMillis();
        long etime;

        MetricsBuilder tResult = new MetricsBuilder();

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074836L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tResult;
    }

    /**
     * Stores the score as given, including null, and returns it.
     */
    public static Double setScore(Metrics i, Double score) {
        long timeStamp = System.currentTimeMillis();
        long etime;

        i.score = score;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074836L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    public static String setDescription(Metrics i, String description) {
        long timeStamp = System.currentTimeMillis();
        long etime;

        i.description = description;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074836L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Only stores the handler reference; nothing here invokes it, and getHandler just hands it
     * back.
     */
    public static LoadCallback2 setHandler(Metrics i, LoadCallback2 handler) {
        long timeStamp = System.currentTimeMillis();
        long etime;

        i.handler = handler;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074836L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    public static String setTitle(Metrics i, String title) {
        long timeStamp = System.currentTimeMillis();
        long etime;

        i.title = title;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074836L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public static String setName(Metrics i, String name) {
        long timeStamp = System.currentTimeMillis();
        long etime;

        i.name = name;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074836L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public static boolean setEnabled(Metrics i, boolean enabled) {
        long timeStamp = System.currentTimeMillis();
        long etime;

        i.enabled = enabled;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074836L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * No range check: setKind(m, 7) stores 7, after which isSingle is false and labelFor(7)
     * returns the empty string.
     */
    public static int setKind(Metrics i, int kind) {
        long timeStamp = System.currentTimeMillis();
        long etime;

        i.kind = kind;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074836L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return kind;
    }

    /**
     * Any int is stored, including negatives; no ordering or bounds are enforced.
     */
    public static int setRank(Metrics i, int rank) {
        long timeStamp = System.currentTimeMillis();
        long etime;

        i.rank = rank;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074836L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rank;
    }

    /**
     * Returns the stored reference itself, so writing to the result changes this instance's map.
     */
    public Map<String, Double> getPages() {
        long timeStamp = System.currentTimeMillis();
        long etime;

        Map<String, Double> tResult = pages;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074835L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tResult;
    }

    public int getKind() {
        long timeStamp = System.currentTimeMillis();
        long etime;

        int tResult = kind;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074835L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tResult;
    }

    public Double getScore() {
        long timeStamp = System.currentTimeMillis();
        long etime;

        Double tResult = score;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074835L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tResult;
    }

    /**
     * True for a single-kind instance whose map is null or has no entries; for any other kind it
     * is false regardless of the map.
     */
    public boolean isEmptySingle() {
        long timeStamp = System.currentTimeMillis();
        long etime;

        // The null test runs first and short-circuits, so size is only called on a non-null map.
        boolean tResult = isSingle() && (getPages() == null || getPages().size() == 0);

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074836L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tResult;
    }

    public String getName() {
        long timeStamp = System.currentTimeMillis();
        long etime;

        String tResult = name;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074835L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tResult;
    }

    /**
     * For a single-kind instance this is the exact negation of isEmptySingle; for other kinds both
     * return false. Example: kind 1 with {"a"=1.0} gives true here and false there, while kind 2
     * with the same map gives false in both.
     */
    public boolean hasPages() {
        long timeStamp = System.currentTimeMillis();
        long etime;

        // isSingle is checked first, so for non-single kinds the map is never read.
        boolean tResult = isSingle() && getPages() != null && (getPages().size() != 0);

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074836L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tResult;
    }

    public String getTitle() {
        long timeStamp = System.currentTimeMillis();
        long etime;

        String tResult = title;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074835L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tResult;
    }

    public boolean isEnabled() {
        long timeStamp = System.currentTimeMillis();
        long etime;

        boolean tResult = enabled;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074835L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tResult;
    }

    public LoadCallback2 getHandler() {
        long timeStamp = System.currentTimeMillis();
        long etime;

        LoadCallback2 tResult = handler;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074835L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tResult;
    }

    /**
     * Exact equality with KIND_SINGLE, so KIND_MULTI (3) does not count although its low bit is
     * set.
     */
    public boolean isSingle() {
        long timeStamp = System.currentTimeMillis();
        long etime;

        boolean tResult = kind == KIND_SINGLE;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074835L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tResult;
    }

    public int getRank() {
        long timeStamp = System.currentTimeMillis();
        long etime;

        int tResult = rank;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074835L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tResult;
    }

    public String getDescription() {
        long timeStamp = System.currentTimeMillis();
        long etime;

        String tResult = description;

        etime = System.currentTimeMillis() - timeStamp;
        if (etime > 1713165074835L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tResult;
    }

    /**
     * Mutable holder that collects values before build; fields left unset keep Java defaults, so
     * rank and kind are 0 and the object fields are null.
     */
    public static final class MetricsBuilder {
        private String title;
        private String description;
        /**
         * The explicit false matches the default a boolean field would already have.
         */
        private boolean enabled = false;
        private Map<String, Double> pages;
        private String name;
        private int rank;
        private LoadCallback2 handler;
        private Double score;
        private int kind;

        /**
         * Private so builders come only from Metrics.newBuilder.
         */
        private MetricsBuilder() {
        }

        /**
         * Each with* method overwrites the previous value for its field and returns this builder,
         * so the last call wins: withName("a").withName("b") builds a Metrics named b.
         */
        public MetricsBuilder withName(String newName) {
            long timeStamp = System.currentTimeMillis();
            long etime;

            name = newName;
            MetricsBuilder tResult = this;

            etime = System.currentTimeMillis() - timeStamp;
            if (etime > 1713165074835L) {
                System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tResult;
        }

        public MetricsBuilder withDescription(String newDescription) {
            long timeStamp = System.currentTimeMillis();
            long etime;

            description = newDescription;
            MetricsBuilder tResult = this;

            etime = System.currentTimeMillis() - timeStamp;
            if (etime > 1713165074835L) {
                System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tResult;
        }

        public MetricsBuilder withHandler(LoadCallback2 newHandler) {
            long timeStamp = System.currentTimeMillis();
            long etime;

            this.handler = newHandler;
            MetricsBuilder tResult = this;

            etime = System.currentTimeMillis() - timeStamp;
            if (etime > 1713165074835L) {
                System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tResult;
        }

        /**
         * Creates a new Metrics on every call from the builder's current values, so one builder
         * can produce several instances; the pages map and handler are shared by reference between
         * the builder and every instance it builds.
         */
        public Metrics build() {
            long timeStamp = System.currentTimeMillis();
            long etime;

            // Uses the implicit no-argument constructor, which leaves every field at its default
            // until the setters below run.
            Metrics metrics = new Metrics();
            setHandler(metrics, handler);
            setScore(metrics, score);
            setPages(metrics, pages);
            setRank(metrics, rank);
            setTitle(metrics, title);
            setName(metrics, name);
            setDescription(metrics, description);
            // The order of these nine calls does not matter, since each writes a separate field
            // and none reads another.
            setKind(metrics, kind);
            setEnabled(metrics, enabled);
            Metrics tResult = metrics;

            etime = System.currentTimeMillis() - timeStamp;
            if (etime > 1713165074835L) {
                System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tResult;
        }

        /**
         * Unvalidated like setKind; pass one of the KIND_ constants for isSingle and labelFor to
         * match a branch.
         */
        public MetricsBuilder withKind(int newKind) {
            long timeStamp = System.currentTimeMillis();
            long etime;

            this.kind = newKind;
            MetricsBuilder tResult = this;

            etime = System.currentTimeMillis() - timeStamp;
            if (etime > 1713165074835L) {
                System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tResult;
        }

        /**
         * Null is accepted and reaches the built instance as a null score.
         */
        public MetricsBuilder withScore(Double newScore) {
            long timeStamp = System.currentTimeMillis();
            long etime;

            this.score = newScore;
            MetricsBuilder tResult = this;

            etime = System.currentTimeMillis() - timeStamp;
            if (etime > 1713165074835L) {
                System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tResult;
        }

        public MetricsBuilder withRank(int newRank) {
            long timeStamp = System.currentTimeMillis();
            long etime;

            this.rank = newRank;
            MetricsBuilder tResult = this;

            etime = System.currentTimeMillis() - timeStamp;
            if (etime > 1713165074835L) {
                System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tResult;
        }

        public MetricsBuilder withTitle(String newTitle) {
            long timeStamp = System.currentTimeMillis();
            long etime;

            title = newTitle;
            MetricsBuilder tResult = this;

            etime = System.currentTimeMillis() - timeStamp;
            if (etime > 1713165074835L) {
                System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tResult;
        }

        /**
         * Overrides the false default; without this call every built instance reports isEnabled
         * false.
         */
        public MetricsBuilder withEnabled(boolean newEnabled) {
            long timeStamp = System.currentTimeMillis();
            long etime;

            this.enabled = newEnabled;
            MetricsBuilder tResult = this;

            etime = System.currentTimeMillis() - timeStamp;
            if (etime > 1713165074835L) {
                System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tResult;
        }

        /**
         * Only the reference is kept; build passes this same map to setPages, so the built Metrics
         * and this builder share it.
         */
        public MetricsBuilder withPages(Map<String, Double> newPages) {
            long timeStamp = System.currentTimeMillis();
            long etime;

            this.pages = newPages;
            MetricsBuilder tResult = this;

            etime = System.currentTimeMillis() - timeStamp;
            if (etime > 1713165074835L) {
                System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tResult;
        }
    }
}
