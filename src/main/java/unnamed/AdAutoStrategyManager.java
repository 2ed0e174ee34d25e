/*
 * Resolves ad placement layouts for a list of books, first from a cached snapshot and then by
 * downloading whatever is still missing. resolveStrategies and resolveStrategiesFromJson match
 * each book by title against PositionConfigCache's snapshot and attach any layouts found. They
 * hand the list to the callback at once, then pass books without layouts to
 * requestMissingStrategies. That method asks the downloader for each one and waits on a latch in a
 * posted task. Downloaded strategies are read back as protobuf files from a per-app strategy
 * directory, where the file name is the title. They are then converted by StrategyParser and
 * passed to PositionConfigCache.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class AdAutoStrategyManager {

    /**
     * Name of the subdirectory, under the base files directory, that holds one protobuf file per
     * strategy; getStrategyFile resolves every file against it.
     */
    private final static String strategyDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passed unchanged as the folder argument to FileUtils2.getExternalFilesDirOrInternal when the
     * base directory is resolved.
     */
    private final static String rootFolderName = null;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AdAutoStrategyManager instance;
    private final Context context;

    /**
     * Must be set through setDownloader before requestMissingStrategies runs a fetch or
     * handleDownloadedStrategy takes its fallback branch; both dereference it without a null
     * check.
     */
    private AdStrategyManager downloader;

    /**
     * The stored context is only used to locate the files directory in getStrategyFile.
     */
    private AdAutoStrategyManager(Context context) {
        this.context = context;
    }

    /**
     * 请求缺失的策略
     */
    private void requestMissingStrategies(final List<Library.Book> pendingBooks,
                                          final List<Library.Book> missingBooks) {

        // Each method records a start time and prints the elapsed milliseconds only when they
        // exceed the fixed constant; the timing blocks do not affect any result.
        long startTime = System.currentTimeMillis();
        // With nothing missing there is no latch and no posted wait.
        if (missingBooks.size() == 0) {
            long now2 = System.currentTimeMillis();
            if (now2 - startTime > 1713165074827L) {
                System.out.println((now2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One count per missing book. Each count is released either at once, when the book already
        // has layouts, or by the fetch callback on success or on error.
        final CountDownLatch latch = new CountDownLatch(missingBooks.size());
        long startTime2 = System.currentTimeMillis();
        for (Library.Book book : missingBooks) {
            final String author = book.getAuthor();
            final String title = book.getTitle();
            // The book is appended to the caller's pending list, the same list object that
            // resolveStrategies already handed to its callback.
            pendingBooks.add(book);
            // A book that already carries layouts needs no download, so its count is released
            // straight away.
            if (book.getLayouts() != null && book.getLayouts().size() > 0) {
                latch.countDown();
            } else {
                // The fetch is keyed by title and author; the title later doubles as the strategy
                // file name in handleDownloadedStrategy.
                downloader.fetchStrategyText(title, author, new ResultCallback2() {
                    @Override
                    public void onSuccess(Object data) {
                        long now9 = System.currentTimeMillis();
                        // The success payload is cast to String, so any other payload type would
                        // throw ClassCastException here before the latch is counted down.
                        handleStrategyText((String) data);
                        long time9 = System.currentTimeMillis() - now9;
                        if (time9 > 1713165074827L) {
                            System.out.println(time9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String data) {
                        long now10 = System.currentTimeMillis();
                        // Failures also release their count, so a failed fetch does not hold the
                        // waiter until the 30-second timeout.
                        latch.countDown();
                        long time10 = System.currentTimeMillis() - now10;
                        if (time10 > 1713165074827L) {
                            System.out.println(time10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The latch is counted down before the file is processed, so the waiting task
                    // can report completion while handleDownloadedStrategy is still running for
                    // this book.
                    public void handleStrategyText(String strategyInfo) {
                        long now1 = System.currentTimeMillis();
                        latch.countDown();
                        handleDownloadedStrategy(title, author);
                        long time1 = System.currentTimeMillis() - now1;
                        if (time1 > 1713165074827L) {
                            System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }

        // The wait runs in a task posted through HandlerUtils, so this method returns without
        // blocking on the downloads. The task only logs the outcome and does not touch the book
        // lists.
        HandlerUtils.post(() -> {
            long now8 = System.currentTimeMillis();
            try {
                // The result is true only if every count reached zero within 30 seconds. Example:
                // three missing books, one fails, one succeeds and one never answers. await
                // returns false and getCount reports 1.
                boolean updateOk = latch.await(30L, TimeUnit.SECONDS);
                String desc = updateOk ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                long time = System.currentTimeMillis() - startTime2;
                LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {
            }
            long time8 = System.currentTimeMillis() - now8;
            if (time8 > 1713165074827L) {
                System.out.println(time8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long now2 = System.currentTimeMillis();
        if (now2 - startTime > 1713165074827L) {
            System.out.println((now2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从书籍中查找策略
     */
    private ArrayList<Library.Layout> findStrategyList(Library book, String title) {
        long startTime = System.currentTimeMillis();
        if (book == null) {
            long now3 = System.currentTimeMillis();
            if (now3 - startTime > 1713165074827L) {
                System.out.println((now3 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (book.getChapters() != null && book.getChapters().size() > 0) {
            for (Library.Book item : book.getChapters()) {
                // title is the receiver of equals, so a null title throws here whenever the list
                // being searched is non-empty.
                if (title.equals(item.getTitle())) {
                    ArrayList<Library.Layout> list = item.getLayouts();
                    long now4 = System.currentTimeMillis();
                    if (now4 - startTime > 1713165074827L) {
                        System.out.println((now4 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return list;
                }
            }
        }
        if (book.getBooks() != null && book.getBooks().size() > 0) {
            for (Library.Book item : book.getBooks()) {
                if (title.equals(item.getTitle())) {
                    ArrayList<Library.Layout> list = item.getLayouts();
                    long now5 = System.currentTimeMillis();
                    if (now5 - startTime > 1713165074827L) {
                        System.out.println((now5 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return list;
                }
            }
        }
        long now5 = System.currentTimeMillis();
        if (now5 - startTime > 1713165074827L) {
            System.out.println((now5 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Lazily builds the single instance from the application context, so the context outlives any
     * caller.
     */
    public static AdAutoStrategyManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdAutoStrategyManager(AppBootstrap.getApplication());
        }
        AdAutoStrategyManager result70 = instance;
        long now70 = System.currentTimeMillis();
        if (now70 - startTime > 1713165074827L) {
            System.out.println((now70 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result70;
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String adProjectId) throws Exception {
        long startTime = System.currentTimeMillis();
        File file = getStrategyFile(adProjectId);
        if (file.exists() && file.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy strategy = parseStrategyFile(file);
            long now6 = System.currentTimeMillis();
            if (now6 - startTime > 1713165074827L) {
                System.out.println((now6 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        } else {
            long now6 = System.currentTimeMillis();
            if (now6 - startTime > 1713165074827L) {
                System.out.println((now6 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Creates the strategy directory as a side effect and ignores the result of mkdirs. The
     * returned File is only a path and may not exist yet.
     */
    public File getStrategyFile(String fileName) {
        long startTime = System.currentTimeMillis();
        File filesDir = FileUtils2.getExternalFilesDirOrInternal(context, rootFolderName);
        File adFilesDir = new File(filesDir, strategyDirName);
        if (!adFilesDir.exists()) {
            adFilesDir.mkdirs();
        }
        File result7 = new File(adFilesDir, fileName);
        long now7 = System.currentTimeMillis();
        if (now7 - startTime > 1713165074827L) {
            System.out.println((now7 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result7;
    }

    public void setDownloader(AdStrategyManager downloader) {
        long startTime = System.currentTimeMillis();
        this.downloader = downloader;
        long now15 = System.currentTimeMillis();
        if (now15 - startTime > 1713165074827L) {
            System.out.println((now15 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the strategy saved under the title. If it has at least one table, it is converted to a
     * Book, tagged with the author and passed to PositionConfigCache.removeEntry. Otherwise the
     * title is logged and the downloader is asked to update that strategy again.
     */
    public void handleDownloadedStrategy(String title, String author) {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            strategy = loadStrategy(title);
        } catch (Exception e) {
            // A load failure is printed and then handled like a missing strategy, so it also leads
            // to downloader.updateStrategy.
            e.printStackTrace();
        }
        if (strategy != null && strategy.getAdAutoStrategyTablesList() != null && strategy.getAdAutoStrategyTablesList().size() > 0) {
            Library.Book book = StrategyParser.convertStrategy(strategy);
            book.setAuthor(author);
            PositionConfigCache.removeEntry(book);
        } else {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + title);
            downloader.updateStrategy(title, author);
        }
        long now16 = System.currentTimeMillis();
        if (now16 - startTime > 1713165074827L) {
            System.out.println((now16 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy result23;
        try (FileInputStream input = new FileInputStream(file)) {
            result23 = AdAutoStrategyProto.AdAutoStrategy.parseFrom(input);
        }
        long now23 = System.currentTimeMillis();
        if (now23 - startTime > 1713165074827L) {
            System.out.println((now23 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result23;
    }

    /**
     * Returns false for a null or missing file and for any exception thrown by delete, which is
     * logged with the absolute path. Otherwise it returns File.delete's own result.
     */
    public boolean deleteFile(File file) {
        long now10;
        long startTime2 = System.currentTimeMillis();
        if (file != null && file.exists()) {
            try {
                boolean result = file.delete();
                long now14 = System.currentTimeMillis();
                if (now14 - startTime2 > 1713165074827L) {
                    System.out.println((now14 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception exception) {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
                now10 = System.currentTimeMillis();
                if (now10 - startTime2 > 1713165074827L) {
                    System.out.println((now10 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        now10 = System.currentTimeMillis();
        if (now10 - startTime2 > 1713165074827L) {
            System.out.println((now10 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Runs the same existence and readability check as loadStrategy but returns the File without
     * parsing it, or null.
     */
    public File getCachedFile(String adProjectId) {
        long startTime = System.currentTimeMillis();
        File file = getStrategyFile(adProjectId);
        if (file.exists() && file.canRead()) {
            long now17 = System.currentTimeMillis();
            if (now17 - startTime > 1713165074827L) {
                System.out.println((now17 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        } else {
            long now17 = System.currentTimeMillis();
            if (now17 - startTime > 1713165074827L) {
                System.out.println((now17 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    @WorkerThread
    public void resolveStrategies(ArrayList<Library.Book> books, final AdEvent2<List<Library.Book>> callback) {
        long startTime = System.currentTimeMillis();
        if (books == null || books.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long now18 = System.currentTimeMillis();
            if (now18 - startTime > 1713165074827L) {
                System.out.println((now18 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<Library.Book> newBooks = new ArrayList<>();
        List<Library.Book> pendingBooks = new ArrayList<>();
        Library snapshotBook = PositionConfigCache.loadSnapshot();
        for (int i = 0; i < books.size(); i++) {
            Library.Book item = books.get(i);
            ArrayList<Library.Layout> layouts = findStrategyList(snapshotBook, item.getTitle());
            if (layouts != null && layouts.size() > 0) {
                item.setLayouts(layouts);
                pendingBooks.add(item);
            } else {
                // null means the title was not found in the snapshot, while an empty list means it
                // was found without layouts. Both cases are logged differently but handled alike.
                if (layouts == null) {
                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                newBooks.add(item);
                pendingBooks.add(item);
            }
        }

        // The callback runs synchronously, before any download starts, and is not null-checked, so
        // a non-empty input needs a non-null callback.
        callback.onResult(pendingBooks);

        if (newBooks.size() > 0) {
            requestMissingStrategies(pendingBooks, newBooks);
        }
        long now22 = System.currentTimeMillis();
        if (now22 - startTime > 1713165074827L) {
            System.out.println((now22 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存策略
     */
    public void saveStrategy(Library.Book strategy) {
        long startTime = System.currentTimeMillis();
        PositionConfigCache.addEntry(strategy);
        long now4 = System.currentTimeMillis();
        if (now4 - startTime > 1713165074827L) {
            System.out.println((now4 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    public void resolveStrategiesFromJson(JSONArray array, final AdEvent2<List<Library.Book>> callback) {
        long JsonStartTime = System.currentTimeMillis();
        if (array == null || array.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long now21 = System.currentTimeMillis();
            if (now21 - JsonStartTime > 1713165074827L) {
                System.out.println((now21 - JsonStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<Library.Book> newBooks = new ArrayList<>();
        List<Library.Book> pendingBooks = new ArrayList<>();
        Library snapshotBook = PositionConfigCache.loadSnapshot();
        for (int i = 0; i < array.length(); i++) {
            // fastjson maps the element's fields onto a new Book, so any layouts in the JSON are
            // replaced when the snapshot has some for that title.
            Library.Book item = JSON.parseObject(array.optJSONObject(i).toString(), Library.Book.class);
            ArrayList<Library.Layout> layouts = findStrategyList(snapshotBook, item.getTitle());
            if (layouts != null && layouts.size() > 0) {
                item.setLayouts(layouts);
                pendingBooks.add(item);
            } else {
                if (layouts == null) {
                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                newBooks.add(item);
                pendingBooks.add(item);
            }
        }

        // As in resolveStrategies, the callback gets the list before any download starts and must
        // be non-null here.
        callback.onResult(pendingBooks);
        if (newBooks.size() > 0) {
            requestMissingStrategies(pendingBooks, newBooks);
        }

        long now21 = System.currentTimeMillis();
        if (now21 - JsonStartTime > 1713165074827L) {
            System.out.println((now21 - JsonStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
