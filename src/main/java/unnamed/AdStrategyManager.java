/*
 * Runs one shared ad-strategy manager that fetches strategy lists over the network in three forms
 * (protobuf, protobuf file and JSON), tracks whether the main load has finished, and hands
 * per-item file downloads to a FileDownloader. The constructor registers this manager as the
 * downloader on the shared AdAutoStrategyManager store, then builds the FileDownloader over that
 * same store. Callbacks passed to runWhenReady before the main load finishes are queued and later
 * released by flushPending, which both loadStrategies outcomes call. The file and JSON paths merge
 * directly listed books with strategies that the store resolves asynchronously before notifying
 * their listener.
 */
package unnamed;

import com.android.volley.Response;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager {
    /**
     * The state starts IDLE; handleProtoResponse sets it to LOADED on every success, and
     * handleError moves it to FAILED only from IDLE, so a success is never overwritten by a later
     * error.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;
    private static final String DECODED_STRING = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final boolean DEBUG_ENABLED = false;
    private final StrategyLoader requester;
    /**
     * Guarded by its own monitor in runWhenReady, removeCallback and flushPending; the state field
     * itself is read and written without a lock.
     */
    private final List<ResultCallback3<Boolean>> pendingCallbacks = new ArrayList<>();
    private int state = STATE_IDLE;

    private final AdAutoStrategyManager strategyStore;
    private final FileDownloader loader;

    /**
     * setDownloader(this) is called before the FileDownloader is built, so the store already
     * points back at this manager when the loader is given the store.
     */
    public AdStrategyManager() {
        requester = new StrategyLoader(AppBootstrap.getApplication());
        strategyStore = AdAutoStrategyManager.getInstance();
        strategyStore.setDownloader(this);
        loader = new FileDownloader(strategyStore);
    }

    /**
     * Delegates to InstanceHolder, whose static field is created by JVM class initialization on
     * first access, which the JVM runs once even under concurrent callers.
     */
    public static AdStrategyManager getInstance() {
        final long entry = System.currentTimeMillis();
        final AdStrategyManager store = InstanceHolder.getInstance();
        final long time = System.currentTimeMillis() - entry;
        if (time > 1713165074829L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return store;
    }

    /**
     * Static accessor for the store, used by the anonymous callback in fetchStrategy through
     * AdStrategyManager.this.
     */
    public static AdAutoStrategyManager getStore(AdStrategyManager manager) {
        final long entry = System.currentTimeMillis();
        final AdAutoStrategyManager store = manager.strategyStore;
        final long time = System.currentTimeMillis() - entry;
        if (time > 1713165074830L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return store;
    }

    /**
     * Forwards to refreshFile without a callback, so the caller learns nothing about the outcome
     * here.
     */
    public void updateStrategy(String id, String promotionIdAndVersion) {
        final long entry = System.currentTimeMillis();
        loader.refreshFile(id, promotionIdAndVersion);
        final long time = System.currentTimeMillis() - entry;
        if (time > 1713165074829L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True for both LOADED and FAILED, so it means the main load attempt has finished, not that it
     * succeeded.
     */
    public boolean isReady() {
        final long entry = System.currentTimeMillis();
        final boolean ready = state != STATE_IDLE;
        final long time = System.currentTimeMillis() - entry;
        if (time > 1713165074829L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ready;
    }

    /**
     * The state is read once into currentState so the queue-or-answer choice and the boolean
     * passed both come from the same value.
     */
    public void runWhenReady(ResultCallback3<Boolean> callback) {
        final long entry = System.currentTimeMillis();
        final int currentState = state;
        if (currentState == STATE_IDLE) {
            // Not loaded yet: queue the callback until flushPending runs
            synchronized (pendingCallbacks) {  // Lock on same target as used in flushPending
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingCallbacks.add(callback);
            }
        } else {
            // Already settled: answers at once on the caller's thread, with true only for LOADED;
            // queued callbacks instead run later on the UI thread.
            callback.onResult(currentState == STATE_LOADED);
        }
        final long time = System.currentTimeMillis() - entry;
        if (time > 1713165074829L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Success goes to handleProtoResponse and failure to handleError; only this path changes state
     * and flushes queued callbacks.
     */
    public void loadStrategies(ResultCallback2<Library> callback) {
        final long entry = System.currentTimeMillis();
        requester.requestStrategy(
                response -> handleProtoResponse(callback, response),
                exception -> handleError(callback, exception)
        );
        final long time = System.currentTimeMillis() - entry;
        if (time > 1713165074829L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passes the caller's callback straight to the loader, so the downloaded text goes to the
     * caller and the store is not told about it here.
     */
    public void fetchStrategyText(String id, String promotionIdAndVersion, ResultCallback2<String> callback) {
        final long entry = System.currentTimeMillis();
        loader.loadFile(id, promotionIdAndVersion, callback);
        final long time = System.currentTimeMillis() - entry;
        if (time > 1713165074829L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void fetchStrategy(String id, String promotionIdAndVersion) {
        final long entry = System.currentTimeMillis();
        // Raw-typed callback, so onSuccess receives an Object and casts it to String before
        // handing it on.
        loader.loadFile(id, promotionIdAndVersion, new ResultCallback2() {
            @Override
            public void onError(final String errorCode) {
                final long entry = System.currentTimeMillis();
                final long time = System.currentTimeMillis() - entry;
                if (time > 1713165074829L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The downloaded string is not used; only the id and promotionIdAndVersion are passed
            // to the store.
            public void handleSuccess(final String s) {
                final long entry = System.currentTimeMillis();
                getStore(AdStrategyManager.this).handleDownloadedStrategy(id, promotionIdAndVersion);
                final long time = System.currentTimeMillis() - entry;
                if (time > 1713165074829L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(final Object o) {
                final long entry = System.currentTimeMillis();
                handleSuccess((String) o);
                final long time = System.currentTimeMillis() - entry;
                if (time > 1713165074829L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        final long time = System.currentTimeMillis() - entry;
        if (time > 1713165074829L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void removeCallback(ResultCallback3<Boolean> callback) {
        final long entry = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            pendingCallbacks.remove(callback);
        }
        final long time = System.currentTimeMillis() - entry;
        if (time > 1713165074829L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Errors go straight to errorListener, and neither outcome changes state or releases queued
     * callbacks.
     */
    public void loadFromFile(Response.Listener<Library> listener,
                             Response.ErrorListener errorListener) {
        final long entry = System.currentTimeMillis();
        requester.requestStrategyFile(
                result -> handleFileResponse(listener, result), errorListener
        );
        final long time = System.currentTimeMillis() - entry;
        if (time > 1713165074829L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same shape as loadFromFile but the requester returns JSON, which handleJsonResponse turns
     * into a Library.
     */
    public void loadFromCache(Response.Listener<Library> listener,
                              Response.ErrorListener errorListener) {
        final long entry = System.currentTimeMillis();
        requester.requestStrategyJson(
                result -> handleJsonResponse(listener, result), errorListener
        );
        final long time = System.currentTimeMillis() - entry;
        if (time > 1713165074829L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleFileResponse(Response.Listener listener,
                                    AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        final long entry = System.currentTimeMillis();
        // commons first receives the library's books, and each book is also saved into the store,
        // before the chapters are resolved.
        final Library library = StrategyParser.parseResponse(response);
        final ArrayList<Library.Book> commons = new ArrayList<>();
        final List<Library.Book> books = library.getBooks();
        commons.addAll(books);
        for (final Library.Book entity : books)
            strategyStore.saveStrategy(entity);
        final ArrayList<Library.Book> entities = library.getChapters();
        // Resolution finishes in a callback, after which the resolved strategies are appended
        // behind the books and the combined list replaces the library's chapters; with 2 books and
        // chapters resolving to 3 strategies, the listener sees 5 chapters, books first.
        strategyStore.resolveStrategies(entities, strategies -> {
            final long start = System.currentTimeMillis();
            commons.addAll(strategies);
            library.setChapters(commons);
            if (listener != null) listener.onResponse(library);
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165074829L) System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        final long time = System.currentTimeMillis() - entry;
        if (time > 1713165074829L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Unlike the file path, the parsed books are not saved into the store, and setChapters is
     * called once, before commons is filled, and not again after resolution.
     */
    private void handleJsonResponse(Response.Listener listener, JSONObject result) {
        final long entry = System.currentTimeMillis();
        final Library library = new Library();
        final ArrayList<Library.Book> commons = new ArrayList<>();
        library.setChapters(commons);
        final String booksKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        @SuppressWarnings("unchecked")
        final List<Library.Book> adCommons = JSON.parseArray(result.optJSONArray(booksKey).toString(), Library.Book.class);
        commons.addAll(adCommons);
        final JSONArray entities = result.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        strategyStore.resolveStrategiesFromJson(entities, strategies -> {
            final long start = System.currentTimeMillis();
            commons.addAll(strategies);
            if (listener != null) listener.onResponse(library);
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713165074829L) System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        final long time = System.currentTimeMillis() - entry;
        if (time > 1713165074829L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleProtoResponse(ResultCallback2<Library>
                                             callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        final long entry = System.currentTimeMillis();
        // The state is set before the callback runs, so the callback and anything it triggers
        // already see isReady as true.
        state = STATE_LOADED;
        final Library library = StrategyParser.convertResponse(response);
        callback.onSuccess(library);
        flushPending(true);
        final long time = System.currentTimeMillis() - entry;
        if (time > 1713165074830L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleError(ResultCallback2<Library> callback, VolleyError exception) {
        final long entry = System.currentTimeMillis();
        // The caller is told first; getMessage on the VolleyError can yield null, which is passed
        // through unchanged.
        callback.onError(exception.getMessage());
        // Only an IDLE state moves to FAILED, so an error after an earlier success leaves the
        // state LOADED.
        if (state == STATE_IDLE) state = STATE_FAILED;
        flushPending(false);
        final long time = System.currentTimeMillis() - entry;
        if (time > 1713165074830L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called from both outcomes of loadStrategies; with an empty queue it neither logs nor posts
     * anything.
     */
    private void flushPending(boolean value) {
        final long entry = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0)
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each queued callback is posted to the UI thread with the same value, and the posted
            // runnables run after the lock is released.
            for (final ResultCallback3<Boolean> callback : pendingCallbacks)
                HandlerUtils.runOnUi(() -> {
                    final long start = System.currentTimeMillis();
                    callback.onResult(value);
                    final long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713165074830L) System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
                });
            // Clearing under the same lock means a callback is never posted twice, and one removed
            // by removeCallback before this point is never posted.
            pendingCallbacks.clear();
        }
        final long time = System.currentTimeMillis() - entry;
        if (time > 1713165074829L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Holder class whose static field is initialized on first access to getInstance, so the
     * manager and its store links are created only when first requested.
     */
    public static final class InstanceHolder {
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private InstanceHolder() {
        }

        public static AdStrategyManager getInstance() {
            final long entry = System.currentTimeMillis();
            final AdStrategyManager adStrategyManager = INSTANCE;
            final long time = System.currentTimeMillis() - entry;
            if (time > 1713165074829L) System.out.println(time  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adStrategyManager;
        }
    }
}
