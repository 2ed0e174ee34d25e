/*
 * Keeps a Library of books in one MMKV store, with a soft-referenced copy of the whole Library in
 * memory. Each book is stored as fastjson text under its own title by encodeItem. A separate entry
 * holds the joined title list, which persistCache writes and loadFromStore splits to rebuild the
 * Library. cacheAndPersist fills the memory copy and then hands persistCache to HandlerUtils.post.
 * getCachedData reads memory first and falls back to the store. updateItem changes the memory copy
 * in place and re-encodes each book it changes.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MmkvCacheStore {

    /**
     * MMKV instance id passed to MmkvStores.getMmkv by every method that touches the store.
     */
    public static final String storeId = StringDecoder.decode(new byte[]{-111, 117, -22, 127, 22, -115, -110, -65}, new byte[]{-31, 35, -125, 65, 97, -62, -20, 98});
    /**
     * Only ever removed, at the start of persistCache; nothing here writes it.
     */
    private static final String keyListKey = StringDecoder.decode(new byte[]{-46, -125, 52, 9, 78, 2, -123, 9}, new byte[]{-65, -96, 90, 104, 52, 103, -108, 121});
    /**
     * Serves two roles: the key of the Library in memoryCache, and the MMKV key that hasStoredData
     * reads.
     */
    public static final String cacheKey = StringDecoder.decode(new byte[]{121, 115, 120, 28, 37, -83, 122}, new byte[]{16, 42, 12, 123, 68, -55, 54, 87});
    /**
     * Written with the current time each time persistCache saves a title list.
     */
    public static final String timestampKey = StringDecoder.decode(new byte[]{62, 97, -84, -34, 41, 45, 13, -99, -38, 122}, new byte[]{93, 2, -47, -79, 72, 72, 117, -13});
    /**
     * MMKV entry holding the book titles joined by a decoded separator; each title is also the key
     * of that book's JSON.
     */
    private static final String idListKey = StringDecoder.decode(new byte[]{-25, -64, 56, -84, -99, -72, 105, 84, 116, -80, 29}, new byte[]{-118, -85, 80, -62, -27, -34, 6, 48});
    /**
     * Holds at most the cacheKey entry; the SoftReference lets the collector drop the Library
     * under memory pressure, after which getCachedData reloads it from MMKV.
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    /**
     * Requires a non-null item with non-null layouts, because the log line reads
     * item.getLayouts().size() on the caller's thread.
     */
    public static void saveItem(Library.Book item) {
        long totalStart = System.currentTimeMillis();
        // The encode is handed to HandlerUtils.post, so the log and total-time lines below do not
        // wait for the MMKV write.
        HandlerUtils.post(() -> {
            long start = System.currentTimeMillis();
            encodeItem(MmkvStores.getMmkv(storeId), item);
            long cost = System.currentTimeMillis() - start;
            // Elapsed time is printed only when it exceeds the large constant; every method in
            // this class repeats this timing pattern.
            if (cost > 1713165075007L) System.out.println(cost + StringDecoder.decode(new byte[]{-74, 118, -16, 2, -38, 63, 98, 51, 57, -80, 121, -13, 36, -18, 29}, new byte[]{108, 98, 29, -76, -116, 65, -98, -97}));
        });
        LogUtil.debugSegmented(StringDecoder.decode(new byte[]{-40, 102, -51, 2, -105, -50}, new byte[]{-7, 9, -116, 100, -6, 71, 77, -30}), StringDecoder.decode(new byte[]{31, 101, 24, 0, 34, -106, -77, -40, 106}, new byte[]{103, 0, 113, 115, 110, -71, -45, -8}) + item.getTitle() + StringDecoder.decode(new byte[]{3, -63, 79, 60, 18, 79, 83, 49, -44, 119, 105, -53, 124, 90, -1, -39, -86, 94}, new byte[]{-66, -70, 62, 90, 123, 33, 48, 68}) + item.getLayouts().size());
        long totalCost = System.currentTimeMillis() - totalStart;
        if (totalCost > 1713165075006L) System.out.println(totalCost + StringDecoder.decode(new byte[]{-28, -45, 33, -61, -110, -51, 6, -26, -17, -41, -34, 56, -91, -107, -5, 11, 52, -71, -15, 110, -83, -96, 105, 5}, new byte[]{-111, -84, 78, -96, -6, -85, 102, -120}));
    }

    public static Library getCachedData() {
        long start = System.currentTimeMillis();
        // A missing entry and a reference already cleared by the collector both leave data null
        // and fall through to the store.
        SoftReference<Object> ref = memoryCache.get(cacheKey);
        Object data = ref != null ? ref.get() : null;
        // The instanceof test also rejects null, so a cleared reference never reaches the cast.
        if (data instanceof Library) {
            Library result = (Library) data;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165075006L) System.out.println(cost + StringDecoder.decode(new byte[]{-117, -16, 76, -36, 124, 12, -79, 122, -5, -105, 71, 48, -117, -56, -2, -110, 4, -102, -18, 54, -101, 43, -89, -30, -43}, new byte[]{-22, 101, 121, 67, 27, 89, 35, 41}));
            return result;
        }
        // A null result is not cached, so while the store is empty each call reads MMKV again.
        Library fromStore = loadFromStore();
        if (fromStore != null) {
            memoryCache.put(cacheKey, new SoftReference<Object>(fromStore));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075006L)
            System.out.println(cost + StringDecoder.decode(new byte[]{83, -18, -83, -26, 52, 107, -60, -95, 66, -50, 91, 78, -35, 93, -12, -36, -61, 63, 37, 60, -38, -40, 15, -39, -42}, new byte[]{57, 118, 91, -98, -89, 102, -5, 61}));
        return fromStore;
    }

    /**
     * Rebuilds a Library from the title list. Every stored book ends up in chapters, whether it
     * was saved from books or from chapters.
     */
    private static Library loadFromStore() {
        long start = System.currentTimeMillis();
        MMKV mmkv = MmkvStores.getMmkv(storeId);
        long readStart = System.currentTimeMillis();
        Library library = null;
        try {
            // The title list is read first, because it supplies the keys of the per-book entries.
            String json = mmkv.decodeString(idListKey);
            // String.split treats the decoded separator as a regular expression and drops trailing
            // empty strings.
            String[] split = TextUtils.isEmpty(json) ? null : json.split(StringDecoder.decode(new byte[]{79}, new byte[]{42, -51, 88, 16, 91, -26, -105, -126}));
            if (split == null || split.length == 0) {
                return null;
            } else {
                // From here on library is non-null, so an exception partway through the loop still
                // returns the books parsed so far.
                library = new Library();
                ArrayList<Library.Book> chapters = new ArrayList<>();
                // The same list object is attached before it is filled, so the adds below show up
                // in the Library without a second setChapters call.
                library.setChapters(chapters);
                for (String key : split) {
                    String param = mmkv.decodeString(key);
                    // Titles with no stored JSON, or an empty one, are skipped rather than added
                    // as null entries.
                    if (!TextUtils.isEmpty(param)) {
                        Library.Book item = JSON.parseObject(param, Library.Book.class);
                        chapters.add(item);
                    }
                }
            }
        } catch (Exception e) {
            // Failures are reported through EventReporter5 and not rethrown, so callers see null
            // or a partial Library.
            ErrorReport errorReport = new ErrorReport();
            errorReport.message = e.getMessage();
            errorReport.detail = StringDecoder.decode(new byte[]{-59, -74, -122, -46, -66, -94, -48, -77, -109, -56, -78, -103, -46, -67, -94, -33, -103, -81, -54, -83, -108}, new byte[]{-90, -40, -17, -95, -54, -53, -72, -4});
            EventReporter5.reportBean(errorReport);
        } finally {
            // Runs on every exit, including the early null return, and logs time measured from
            // readStart.
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{2, 113, -104, -38, -20, 9}, new byte[]{97, 30, -21, -66, -121, 113, 97, 110}), StringDecoder.decode(new byte[]{54, 108, -95, -99, -116, -18, 93, 23, -2, 44, -8, -91, 108, -67, 73, -45, -112, -51, -36, -80, -68, -13, 7, -80}, new byte[]{-43, 100, 54, -47, -4, -72, -55, -65}) + (System.currentTimeMillis() - readStart));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165075006L)
                System.out.println(cost + StringDecoder.decode(new byte[]{86, 49, -18, -76, 38, 126, 107, 33, -70, 107, 74, -64, 86, 125, 98, 69, -48, 65, 114, -80, -53, -74, -18, -44}, new byte[]{-90, -24, -36, 108, -75, -57, -29, -33}));
        }
        return library;
    }

    /**
     * Requires item.getTitle() to be non-null, because equals is called on it for each cached
     * book.
     */
    public static void updateItem(Library.Book item) {
        long start = System.currentTimeMillis();
        // Works only on the memory or store copy that getCachedData returns; with nothing cached,
        // the method does nothing besides timing.
        Library allItems = getCachedData();
        // Books and chapters are merged into one set, so each object that equals matches is
        // visited once.
        Set<Library.Book> books = new HashSet<>();
        if (allItems != null) {
            if (allItems.getBooks() != null) {
                books.addAll(allItems.getBooks());
            }
            if (allItems.getChapters() != null) {
                books.addAll(allItems.getChapters());
            }
        }
        if (books.size() > 0) {
            for (Library.Book book : books) {
                if (item.getTitle().equals(book.getTitle())) {
                    // Mutates the cached Book object itself, so the memory copy reflects the new
                    // layouts before the MMKV write finishes.
                    book.setLayouts(item.getLayouts());
                    // The posted task re-encodes the whole book under its title, overwriting the
                    // previous JSON for that key.
                    HandlerUtils.post(() -> {
                        long s = System.currentTimeMillis();
                        MMKV mmkv = MmkvStores.getMmkv(storeId);
                        encodeItem(mmkv, book);
                        long cost = System.currentTimeMillis() - s;
                        if (cost > 1713165075007L)
                            System.out.println(cost + StringDecoder.decode(new byte[]{-52, -126, 118, -20, 118, -76, 91, 45, 32, 106, 74, 17, 104, 80, 73}, new byte[]{76, 16, 20, 66, 47, -26, 37, 66}));

                    });
                    // Logs once per matching book; several books sharing the title each get their
                    // own update and log line.
                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{113, 86, 46, -47, -86, -87}, new byte[]{34, 103, 115, 74, 88, 90, 103, 37}), StringDecoder.decode(new byte[]{42, 98, 75, -27, -41, 71, -4, -33, 100, 115, 77, -116, -73, 93, -87, -91}, new byte[]{-71, -21, 33, 106, 52, 93, 108, 58}) + book.getTitle() + StringDecoder.decode(new byte[]{-124, 106, -105, 33, -111, 16, 68, -75, -34, 44, 63, 102, 31, -1, -30}, new byte[]{37, -65, -63, 39, 114, -98, 93, -56}) + item.getLayouts().size());
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075006L)
            System.out.println(cost + StringDecoder.decode(new byte[]{73, 81, -125, -68, -27, -107, 73, -56, -45, -24, 113, -117, 78, -81, 81}, new byte[]{-69, 75, 95, -48, -63, 102, -121, 39}));
    }

    // Removes stored entries (and their cached files) whose keys are no longer listed
    private static void removeStaleKeys(MMKV mmkv, String oldList, String newList) throws Exception {
        long start = System.currentTimeMillis();
        // An empty or missing previous list means no stored entry can be stale.
        if (TextUtils.isEmpty(oldList)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165075006L) System.out.println(cost + StringDecoder.decode(new byte[]{106, 43, 126, -104, -119, -99, -26, -107, 40, 21, 79, -31, 116, 85, -33, 90}, new byte[]{8, 15, -73, 67, 16, 63, 66, 60}));
            return;
        }

        // Each old key is checked by a linear scan of newKeys. For example, old keys A, B, C
        // against new keys A, C leave only B removed.
        String[] oldKeys = oldList.split(StringDecoder.decode(new byte[]{90}, new byte[]{80, 47, -34, -125, 125, -64, -47, -97}));
        String[] newKeys = newList.split(StringDecoder.decode(new byte[]{-38}, new byte[]{-30, 77, -108, 112, 11, 12, -77, -14}));

        for (String oldKey : oldKeys) {
            boolean found = false;
            for (String newKey : newKeys) {
                if (oldKey.equals(newKey)) {
                    found = true;
                    break;
                }
            }
            // A key is removed only when it is absent from the new list, so books kept across
            // saves keep their JSON.
            if (!found) {
                // The book's JSON entry is removed before its cached file is deleted.
                mmkv.remove(oldKey);
                // The same old key is passed to getCachedFile to locate the file to delete.
                AdAutoStrategyManager mgr = AdAutoStrategyManager.getInstance();
                mgr.deleteFile(mgr.getCachedFile(oldKey));
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075006L)
            System.out.println(cost + StringDecoder.decode(new byte[]{-58, -6, -38, -22, -32, 11, 88, -62, -73, 78, 109, 109, -10, -57, 101, 41}, new byte[]{-85, -113, -76, -103, -102, 96, 17, -89}));
    }

    /**
     * Saves only the ordering of titles and a timestamp. The book JSON itself is written
     * separately by encodeItem, and entries whose titles have left the list are then pruned.
     */
    @WorkerThread
    private static void persistCache(Library library) {
        long start = System.currentTimeMillis();
        // A null library leaves the store untouched.
        if (library == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165075006L) System.out.println(cost + StringDecoder.decode(new byte[]{8, -58, -39, 51, -48, -56, -96, -6, 49, 111, 2, -90, -18, -61, -90, -74}, new byte[]{-62, -76, -92, -45, 112, -33, -46, 85}));
            return;
        }
        MMKV mmkv = MmkvStores.getMmkv(storeId);
        // Removed even if the write below later fails.
        mmkv.remove(keyListKey);
        StringBuilder nameBuilder = new StringBuilder();
        // Books come before chapters, which sets the order of titles and the order loadFromStore
        // later restores.
        List<Library.Book> allBooks = new ArrayList<>();
        if (library.getBooks() != null) {
            allBooks.addAll(library.getBooks());
        }
        if (library.getChapters() != null) {
            allBooks.addAll(library.getChapters());
        }
        try {
            // The separator goes between titles only. For example, titles A, B, C produce A, sep,
            // B, sep, C with no trailing separator.
            for (int i = 0; i < allBooks.size(); i++) {
                nameBuilder.append(allBooks.get(i).getTitle());
                if (i != allBooks.size() - 1) {
                    nameBuilder.append(StringDecoder.decode(new byte[]{-84}, new byte[]{-18, 112, -35, -51, 93, 123, -39, -51}));
                }
            }
            String json = nameBuilder.toString();
            // The previous list must be read before the encode below replaces it, or
            // removeStaleKeys would compare the new list with itself.
            String lastList = mmkv.decodeString(idListKey);
            mmkv.encode(idListKey, json);
            // The timestamp is written only after the new list is written.
            mmkv.encode(timestampKey, System.currentTimeMillis());
            // Pruning runs last, so if it throws, the new list and timestamp are already saved.
            removeStaleKeys(mmkv, lastList, json);
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{21, 53, -69, -90, -43, 103}, new byte[]{108, 88, -98, -66, -75, 18, 10, -17}), StringDecoder.decode(new byte[]{47, 52, 76, 100, -60, 78, -44, 86, -118, 101, 125, 33, -75, 3, 39}, new byte[]{-30, 65, 41, 13, -79, 45, -76, 71}) + json);
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so the posted caller never sees a persistence
            // failure.
            e.printStackTrace();
            LogUtil.warn(StringDecoder.decode(new byte[]{32, 62, 4, -110, -55, -49}, new byte[]{117, 91, 109, -14, -86, -82, 70, -53}), StringDecoder.decode(new byte[]{-10, -119, 63, -42, -115, 97, 61, 18}, new byte[]{83, -25, 81, -70, -20, 18, 72, 113}) + e);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075006L)
            System.out.println(cost + StringDecoder.decode(new byte[]{-25, 28, -113, -125, 103, 27, -5, -17, -53, -87, 72, -71, 17, 122, -98, 57}, new byte[]{-115, 79, -91, 98, 41, 96, 109, 86}));
    }

    /**
     * Stores one book as JSON under its title, so two books with the same title share one key and
     * the later write wins.
     */
    @WorkerThread
    private static void encodeItem(MMKV mmkv, Library.Book item) {
        long encodeStart = System.currentTimeMillis();
        // fastjson serializes through the Book's accessors; loadFromStore parses this text back
        // with JSON.parseObject.
        String itemJson = JSON.toJSONString(item);
        mmkv.encode(item.getTitle(), itemJson);
        long encodeCost = System.currentTimeMillis() - encodeStart;
        if (encodeCost > 1713165075006L)
            System.out.println(encodeCost + StringDecoder.decode(new byte[]{105, -69, 51, -114, 50, 74, -116, 87, -32, -28, 109, -96, 111, -52, 42, -16}, new byte[]{112, 55, -66, 49, -55, -24, 3, 117}));
    }

    /**
     * Requires at least one chapter; a Library holding only books is neither cached nor persisted.
     */
    public static void cacheAndPersist(Library data) {
        long start = System.currentTimeMillis();
        // Chapters are checked for null before isEmpty is called, so a null chapter list is
        // rejected without an exception.
        boolean invalid = data == null || data.getChapters() == null || data.getChapters().isEmpty();
        if (invalid) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165075006L)
                System.out.println(cost + StringDecoder.decode(new byte[]{110, -54, -13, 33, 92, 103, 19, 6, -55, -62, -39, 105, 18, -115, -110, 9}, new byte[]{14, -77, -94, -95, -117, -112, -66, -34}));
            return;
        }
        // The memory copy is set before persistence is posted, so getCachedData can return this
        // Library while the write is still pending.
        memoryCache.put(cacheKey, new SoftReference<Object>(data));
        // The same Library object is both cached and persisted, so later changes from updateItem
        // also affect what this task writes if it has not run yet.
        HandlerUtils.post(() -> {
            long persistStart = System.currentTimeMillis();
            persistCache(data);
            long persistCost = System.currentTimeMillis() - persistStart;
            if (persistCost > 1713165075007L)
                System.out.println(persistCost + StringDecoder.decode(new byte[]{69, -26, -63, 86, 42, 114, -105, -62, 98, -74, -65, 26, -87, -54, 34, -44, 98, -26, -74, -108, -87, -20, -16, 19, -103}, new byte[]{7, 69, -81, -73, -52, -99, -21, -91}));
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075006L)
            System.out.println(cost + StringDecoder.decode(new byte[]{-93, 103, -6, -12, -75, -12, -86, 94, 67, -2, 27, 33, -74, -10, 24}, new byte[]{49, 21, -120, -103, -61, -106, -61, 53}));
    }

    /**
     * Reads the cacheKey entry only; the title list and book entries are not consulted.
     */
    public static boolean hasStoredData() {
        long start = System.currentTimeMillis();
        String json = null;
        boolean empty;
        try {
            MMKV mmkv = MmkvStores.getMmkv(storeId);
            // The explicit null default makes a missing key count the same as an empty value.
            json = mmkv.decodeString(cacheKey, null);
            // TextUtils.isEmpty treats null and the empty string alike, so both mean no stored
            // data.
            empty = TextUtils.isEmpty(json);
        } catch (Exception e) {
            // The report's message carries json, which is still null if decodeString itself threw.
            ErrorReport errorReport = new ErrorReport();
            errorReport.message = json;
            errorReport.detail = StringDecoder.decode(new byte[]{68, 45, -92, 94, -92, 102, -12, 37, -31, -32, -35, 113}, new byte[]{-95, 32, 88, -50, 35, 65, 65, -48});
            EventReporter5.reportBean(errorReport);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165075007L)
                System.out.println(cost + StringDecoder.decode(new byte[]{53, 75, -24, -106, 3, -119, -101, -99, -59, -36, -120, -109, 87, -108, -60, 13, 100, -61, 92, 85, 103, -33, -98, -76, 68, -4}, new byte[]{86, 42, -121, -4, 98, -87, -25, -54}));
            // Any failure reading the store is reported and then treated as no stored data.
            return false;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075006L)
            System.out.println(cost + StringDecoder.decode(new byte[]{53, 75, -24, -106, 3, -119, -101, -99, -59, -36, -120, -109, 87, -108, -60, 13, 100, -61, 92, 85, 103, -33, -98, -76, 68, -4}, new byte[]{86, 42, -121, -4, 98, -87, -25, -54}));
        // Returns true only when the entry held non-empty text.
        return !empty;
    }
}
