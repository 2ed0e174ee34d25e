/*
 * Finds the config entry for a position and picks the layout that matches a tag and a numeric
 * value. Each lookup reads a fresh snapshot from PositionConfigCache. With mode type 5 it finds
 * the entry by a validated rank; otherwise it finds the entry by a title key. An entry found with
 * no layouts makes the lazily held AdStrategyManager fetch its strategy. selectMatch returns the
 * first layout whose labels and column/row range fit, and findItemAt then finds the region of that
 * layout that holds a value, with the region bounds shifted by the result's offset.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Utility functions for matching configurations based on keyword, type, and progress.
 * 配置匹配工具
 *
 * 根据配置信息，计算目前进度对应的配置。
 */
public class ConfigMatcher {
    /**
     * validateType returns this for any unsupported rank, so a rank lookup then compares -1 with
     * each entry's rank.
     */
    private static final int NO_TYPE = -1;
    /**
     * Decoded once at class load; it is the fallback label in selectMatch.
     */
    private static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set only inside getCache, under the class lock.
     */
    private static AdStrategyManager cache;

    /**
     * Accepts 1 to 6 and 8 and maps anything else, including 7, to NO_TYPE; for example rank 7
     * becomes -1.
     */
    private static int validateType(int type) {
        long startTime = System.currentTimeMillis();

        if(type == 1 || type == 2 || type == 3
                || type == 4 || type == 5 || type == 6
                || type == 8){
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713165075015L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return type; }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075015L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return NO_TYPE;
    }

    /**
     * Being synchronized makes threads that race on first use assign the instance once, and every
     * later call returns that same instance.
     */
    private static synchronized AdStrategyManager getCache() {
        long startTime = System.currentTimeMillis();
        if(cache == null){ cache = AdStrategyManager.getInstance(); }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075015L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return cache;
    }

    /**
     * Returns null when no entry is found, when the entry has no layouts, or when no layout fits;
     * type selects rank or key lookup in findConfig.
     */
    public static MatchResult selectMatch(int type, @Nullable String key, int rank, double value, String tag) {
        long startTime = System.currentTimeMillis();
        Library.Book book = findConfig(type, PositionConfigCache.loadSnapshot(), key, rank);
        // cacheConfig only acts on entries with null or empty layouts, where it starts a strategy
        // fetch.
        if (book != null) {
            cacheConfig(book);
        }

        String matchTag = tag;
        // A tag equal to this decoded constant is matched as DEFAULT_TAG, but createResult still
        // receives the caller's original tag.
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)){
            matchTag = DEFAULT_TAG;
        }
        MatchResult result = null;
        if (hasConfigItems(book)) {
            // 先按标签匹配，没有带该标签的条目时再按默认标签匹配
            boolean hasTagItem = false;
            // Layouts with null or empty labels are skipped in both passes.
            for (Library.Layout item : book.getLayouts()) {
                if (item.getLabels() != null && item.getLabels().size() > 0) {
                    if (item.getLabels().contains(matchTag)) {
                        // A tagged layout whose range misses still sets hasTagItem and blocks the
                        // fallback; for example, a tag layout covering [0,10) with value 15 gives
                        // null even if a default layout covers 15.
                        if (isInRange(value, item.getColumns(), item.getRows())) {
                            // The result's offset becomes value, which later shifts region bounds
                            // in findItemAt.
                            result = createResult(book.getTitle(), tag, item, value);
                            hasTagItem = true;
                            break;
                        } else {
                            hasTagItem = true;
                        }
                    }
                }
            }
            if (!hasTagItem) {
                // The default-tag pass runs only when no layout carries matchTag at all, and the
                // first in-range layout in list order wins.
                for (Library.Layout item : book.getLayouts()) {
                    if (item.getLabels() != null && item.getLabels().size() > 0) {
                        if (item.getLabels().contains(DEFAULT_TAG)) {
                            if (isInRange(value, item.getColumns(), item.getRows())) {
                                result = createResult(book.getTitle(), tag, item, value);
                                break;
                            }
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075015L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Never returns null: with no match it returns a result holding the caller's key, the tag, a
     * null config and value as offset. A real match instead carries the entry's title, which can
     * differ from key in rank lookups.
     */
    @NonNull
    public static ConfigMatcher.MatchResult selectMatchOrDefault(int type, @Nullable String key, int rank, double value, String tag) {
        long startTime = System.currentTimeMillis();
        MatchResult match = selectMatch(type, key, rank, value, tag);
        if(match == null) match = createResult(key,tag,null,value);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075015L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return match;
    }

    /**
     * Only an entry with null or empty layouts leads to a warning and a strategy fetch by its
     * title and author; entries that have layouts are left alone.
     */
    private static void cacheConfig(Library.Book context) {
        long startTime = System.currentTimeMillis();
        if (context != null) {
            if (context.getLayouts() == null || context.getLayouts().size() == 0) {
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getCache().fetchStrategy(context.getTitle(), context.getAuthor());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075015L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    // 当前书籍是否有配置
    private static boolean hasConfigItems(Library.Book context) {
        long startTime = System.currentTimeMillis();
        // True only for a non-null entry with at least one layout.
        boolean hasItems = context != null && context.getLayouts() != null && context.getLayouts().size() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075015L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return hasItems;
    }

    /**
     * Tests the half-open range [min, max) with the bounds in either order; for example, low 10
     * and high 2 give [2,10), so 2 passes and 10 fails, and equal bounds never match.
     */
    private static boolean isInRange(double value, double low, double high) {
        long startTime = System.currentTimeMillis();
        double min = Math.min(low, high);
        double max = Math.max(low, high);
        boolean inRange = value >= min && value < max;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075015L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return inRange;
    }

    /**
     * 从配置中获取当前值对应的区间，区间边界加上结果的偏移量
     */
    @Nullable
    public static Library.Region findItemAt(double value, MatchResult result) {
        long startTime = System.currentTimeMillis();
        Library.Region target = null;
        // A negative value, or a result lacking config or regions, yields null.
        if (result != null && result.config != null && result.config.getRegions() != null && value >= 0) {
            // For example, offset 5 and a region covering pages 0 to 3 test [5,8), so value 6
            // selects it; the first region in list order wins.
            double k = result.offset;
            for (Library.Region item : result.config.getRegions()) {
                if (isInRange(value, item.getStartPage() + k, item.getEndPage() + k)) {
                    target = item;
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075015L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return target;
    }

    /**
     * With modeType 5 the key is ignored and the first entry whose rank equals the validated rank
     * is taken. Otherwise the first entry whose title equals the key is taken, and an empty or
     * null key gives null.
     */
    @Nullable
    private static Library.Book findConfig(int modeType, Library library, @Nullable String key, int rank) {
        long startTime = System.currentTimeMillis();
        Library.Book config = null;
        // The rank is validated even when the key branch does not use it.
        int _rank = validateType(rank);
        if (modeType == 5) {
            if (library != null && library.getChapters() != null && library.getChapters().size() > 0) {
                LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (Library.Book item : library.getChapters()) {
                    if (_rank == item.getRank()) {
                        config = item;
                        break;
                    }
                }
            }
        } else {
            // TextUtils.isEmpty is true for null, which guards the key.equals call below.
            if (!TextUtils.isEmpty(key)) {
                if (library != null && library.getChapters() != null) {
                    for (Library.Book item : library.getChapters()) {
                        if (key.equals(item.getTitle())) {
                            config = item;
                            break;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075015L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return config;
    }

    /**
     * The label is replaced when item equals the decoded constant, and config may be null. alias,
     * name, weight and maxValue keep their field defaults.
     */
    private static MatchResult createResult(String key, String item, Library.Layout library, double value) {
        long startTime = System.currentTimeMillis();
        final MatchResult result = new MatchResult();
        result.key = key;
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(item)){
            result.label = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else {
            result.label = item;
        }
        result.config = library;
        result.offset = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075015L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Runs the same lookup and the same fetch trigger as selectMatch. An entry with empty layouts
     * therefore returns false but still starts a fetch.
     */
    public static boolean hasConfig(int type, String key, int rank) {
        long startTime = System.currentTimeMillis();
        Library.Book book = findConfig(type, PositionConfigCache.loadSnapshot(), key, rank);
        if (book != null) {
            cacheConfig(book);
        }

        boolean hasItems = hasConfigItems(book);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1713165075015L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return hasItems;
    }


    /**
     * Mutable holder whose public fields are filled by createResult or by create.
     */
    public final static class MatchResult {
        public String key;
        public String label,alias;
        public String name;
        public double weight;
        public double maxValue;
        public double offset;
        public Library.Layout config;

        /**
         * severity is stored in both weight and offset, and label in label, alias and name; for
         * example, create("k", 0.5, 10, "L") gives offset 0.5 and name "L", with a null config.
         */
        public static MatchResult create(String type, double severity, double maxValue, String label) {
            long startTime = System.currentTimeMillis();
            final MatchResult value = new MatchResult();
            value.key = type;
            value.label= label;
            value.weight = severity;
            value.maxValue = maxValue;
            value.alias = value.name = label;
            value.offset = severity;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713165075014L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return value;
        }

        public String describe() {
            long startTime = System.currentTimeMillis();
            // Each conditional keeps a null config from causing an exception; a null config prints
            // as null.
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + offset +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (config == null ? null : config.getColumns()) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (config == null ? null : config.getRows()) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + config;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1713165075014L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return str;
        }
    }
}
