/*
 * Runs a tiered ad-loading chain over a list of AdCandidate entries. load() allows only one doLoad
 * pass at a time. Each pass uses getLoadRange to pick an inclusive priority window and loadInRange
 * to start the unstarted candidates in it, arming a per-loader timeout on the main-thread handler.
 * The handler handles three message kinds: load messages posted by startChannelLoad become load()
 * calls, follow-up messages restart a pass, and timeouts go through onLoaded, which reruns
 * selectAndLoad. When selectAndLoad finds a successful candidate it sets the exhausted flag and
 * prunes the controller's unstarted loaders, and from then on passes stop early. The loading,
 * exhausted and retryPending flags and the loadedKeys set are the shared state that keeps passes
 * from overlapping and loaders from being queued twice.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdChainLoader implements AdChainCallback {
  /**
   * Set when load() is called while a pass is already running. The running doLoad clears it on its
   * normal exit and posts one follow-up pass, so any number of overlapping requests collapse into
   * a single extra pass.
   */
  public final AtomicBoolean retryPending = new AtomicBoolean(false);
  /**
   * Controller that owns the loader linked list, the timeout value and the cancelled flag, and
   * performs the actual loader starts and bid recording.
   */
  private final AdLoadController strategy;
  /**
   * True while a doLoad pass is posted or running. load() takes it with compare-and-set, and every
   * exit of doLoad releases it, including the exhausted, no-range and throwing exits.
   */
  private final AtomicBoolean loading;
  /**
   * Once true, doLoad returns without picking a range and load messages only call retryIfNeeded.
   * It is set by selectAndLoad when a winner is found and by markExhausted, and nothing in this
   * class clears it.
   */
  private final AtomicBoolean exhausted;
  /**
   * Cache keys already passed through startChannelLoad. A loader whose key is present is neither
   * re-added to its channel nor re-announced. Only destroy and clearAll empty it.
   */
  public final Set<String> loadedKeys;
  /**
   * Bound to the main looper, so all messages are handled one at a time on the main thread.
   */
  public final Handler mainHandler;
  /**
   * Goes in arg1 of a load message. Only TYPE_RETRY makes the handler read the loader weight from
   * arg2 as the priority.
   */
  private static final int TYPE_NORMAL = 1;
  private static final int TYPE_RETRY = 2;
  /**
   * Means "no priority" in messages and "nothing ready" from findReadyIndex. A priority that is
   * not positive only changes log text.
   */
  private static final int NO_INDEX = -1;
  /**
   * The three message codes are distinct so that one handleMessage can route on msg.what.
   */
  private static final int MSG_LOAD = 2;
  private static final int MSG_FAILED = 3;
  private static final int MSG_TIMEOUT = 4;
  /**
   * Candidate list read by every selection method. It is assigned by setItems and set to null by
   * destroy. getLoadRange uses the priority of its last element as the upper cap of a window.
   */
  public List<AdCandidate> items;
  /**
   * Decides which AdChannel a loader belongs to. Used both when registering a loader and when
   * checking whether it may start.
   */
  private final AdStrategySelector channelFactory;
  /**
   * placeId, debugTag, logTag and sceneId only prefix log lines. They are filled by setLogInfo and
   * setSceneId.
   */
  private String placeId;
  private String debugTag;
  private String logTag;
  private String sceneId;

  /**
   * mgr is stored as strategy and is also captured by the handler, which reads its cancelled flag
   * before turning a message into a load.
   */
  public AdChainLoader(AdLoadController mgr) {
    strategy = mgr;
    loading = new AtomicBoolean(false);
    exhausted = new AtomicBoolean(false);
    loadedKeys = new HashSet<>();
    mainHandler =
        new Handler(Looper.getMainLooper()) {
          @Override
          public void handleMessage(@NonNull Message msg) {
            long startTime = System.currentTimeMillis();
            int what = msg.what;
            if (what == MSG_LOAD) {
              // Only retry-type messages carry the weight as a priority; normal ones pass
              // NO_INDEX. Either way, downstream the priority affects only log wording.
              boolean isRetry = msg.arg1 == TYPE_RETRY;
              int priority = isRetry ? msg.arg2 : NO_INDEX;
              final String adKey = (String) msg.obj;
              // Once a winner exists, no further pass is scheduled. The controller is instead
              // given the chance to run its own pending retry.
              if (getExhausted(AdChainLoader.this).get()) {
                String baseLog =
                    StringDecoder.decode(new byte[] {}, new byte[] {})
                        + adKey
                        + StringDecoder.decode(new byte[] {}, new byte[] {});
                if (isRetry) {
                  baseLog +=
                      StringDecoder.decode(
                          new byte[] {
                            -56,
                            -103,
                            -102,
                            -46,
                            -76,
                            -79,
                            -34,
                            -68,
                            -87,
                            -56,
                            -78,
                            -82
                          },
                          new byte[] {});
                } else {
                  baseLog +=
                      StringDecoder.decode(
                          new byte[] {
                            -56,
                            -103,
                            -102,
                            -46,
                            -76,
                            -79,
                            -35,
                            -112,
                            -120,
                            -59,
                            -116,
                            -108
                          },
                          new byte[] {});
                }
                LogUtil.info(logTag, placeId + baseLog + StringDecoder.decode(new byte[] {}, new byte[] {}));
                retryIfNeeded();
              } else {
                // When the chain is not exhausted, the request is reposted as a MSG_FAILED message
                // with the same key and priority, and a later handler turn turns it into load().
                mainHandler.obtainMessage(MSG_FAILED, priority, 0, adKey).sendToTarget();
              }
            } else if (what == MSG_FAILED) {
              String key = msg.obj == null ? null : (String) msg.obj;
              int priority = msg.arg1;
              // A cancelled controller drops the request. The key is null when the message is
              // doLoad's follow-up or comes from an unkeyed load message.
              if (!mgr.cancelled) {
                load(key, priority);
              }
            } else if (what == MSG_TIMEOUT) {
              // obj is the loader object passed to scheduleTimeout. The message does not arrive if
              // cancelTimeout removed it earlier.
              AdLoader loader = (AdLoader) msg.obj;
              dispatchLoaded(AdChainLoader.this, loader);
            }
            long curr = System.currentTimeMillis() - startTime;
            if (curr > 1713165074990L) {
              System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
          }
        };
    channelFactory = new AdStrategySelector();
  }

  /**
   * Static accessor through which the handler's anonymous subclass reads the flag.
   */
  public static AtomicBoolean getExhausted(AdChainLoader chain) {
    long startTime = System.currentTimeMillis();
    AtomicBoolean result = chain.exhausted;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1713165074991L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * Handles a loader whose timeout message fired. It notifies the loader of the timeout and
   * registers it through startChannelLoad, which does nothing if the key is already known. It then
   * reruns selection so an already-succeeded candidate can win, and finally lets the controller
   * try its fallback for that loader.
   */
  private void onLoaded(AdLoader loader) {
    long startTime = System.currentTimeMillis();
    LogUtil.warn(
        logTag,
        placeId
            + StringDecoder.decode(new byte[] {}, new byte[] {})
            + loader.getCacheKey()
            + StringDecoder.decode(new byte[] {}, new byte[] {}));
    loader.onLoadTimeout();
    startChannelLoad(loader, false);
    selectAndLoad(loader);
    LogUtil.debugSegmented(
        logTag, placeId + StringDecoder.decode(new byte[] {}, new byte[] {}));
    strategy.tryFallbackLoad(loader);
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  private Handler getMainHandler() {
    long startTime = System.currentTimeMillis();
    Handler result = mainHandler;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1713165074991L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * One selection pass. It returns at once if the chain is exhausted, computes a window, and
   * starts the loaders in it. It then releases the loading guard and, if requests arrived
   * meanwhile, queues one follow-up. key and priority are used only in log text.
   */
  private void doLoad(String key, int priority) {
    long startTime = System.currentTimeMillis();
    try {
      if (exhausted.get()) {
        if (LogUtil.isEnabled()) {
          String log =
              StringDecoder.decode(new byte[] {}, new byte[] {})
                  + key
                  + StringDecoder.decode(new byte[] {}, new byte[] {});
          if (priority > 0) {
            log += StringDecoder.decode(new byte[] {}, new byte[] {});
          } else {
            log += StringDecoder.decode(new byte[] {}, new byte[] {});
          }
          LogUtil.info(
              logTag, placeId + log + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Releases the guard so the next load() can start a pass. This early exit does not clear
        // retryPending, so a queued request stays marked.
        loading.compareAndSet(true, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074991L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
      }
      int[] range = getLoadRange();
      // null means getLoadRange found no candidate that is unstarted or still loading in scope, so
      // there is nothing to start.
      if (null == range) {
        loading.compareAndSet(true, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074991L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
      }
      loadInRange(range[0], range[1]);
      LogUtil.info(
          logTag,
          placeId
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + key
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    } catch (Throwable e) {
      // The guard is released before rethrowing. Otherwise a single failed pass would make every
      // later load() only set retryPending.
      loading.compareAndSet(true, false);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713165074991L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      throw e;
    }
    loading.compareAndSet(true, false);
    // Consumed atomically, so only one exit acts on the overlapping requests.
    if (retryPending.compareAndSet(true, false)) {
      // If this pass or a callback exhausted the chain in the meantime, the pending request is
      // dropped.
      if (exhausted.get()) {
        long curr = System.currentTimeMillis() - startTime;
        if (curr > 1713165074991L) {
          System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return;
      }
      LogUtil.info(
          logTag,
          placeId + StringDecoder.decode(new byte[] {}, new byte[] {}));
      // The follow-up is sent through the handler with a null key and NO_INDEX. It becomes
      // load(null, NO_INDEX) on the main thread unless the controller has been cancelled by then.
      mainHandler.obtainMessage(MSG_FAILED, NO_INDEX, 0, null).sendToTarget();
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1713165074991L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Posts a timeout message whose obj is the loader itself, delayed by the controller's timeout.
   * cancelTimeout removes it by the same object, so each loader's timer is cancelled
   * independently.
   */
  private void scheduleTimeout(AdLoader loader) {
    long startTime = System.currentTimeMillis();
    Handler handler = getMainHandler();
    handler.sendMessageDelayed(
        handler.obtainMessage(MSG_TIMEOUT, loader), strategy.timeout);
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  public static String getLogTag(AdChainLoader chain) {
    long startTime = System.currentTimeMillis();
    String result = chain.logTag;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1713165074991L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * Returns the priority, not the list position, of the first candidate in list order that
   * finished successfully and is not yet used; otherwise NO_INDEX. For example, priorities 1, 1, 2
   * with only the second entry succeeded gives 1.
   */
  private int findReadyIndex() {
    long startTime = System.currentTimeMillis();
    for (AdCandidate wrapper : items) {
      if (wrapper.loader.loadFinished && wrapper.loader.loadSucceeded && !wrapper.loader.isUsed()) {
        LogUtil.debugSegmented(
            logTag,
            placeId
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + wrapper.loader.getDescription()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + wrapper.priority
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
        int result = wrapper.priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074991L) {
          System.out.println(
              elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
      }
    }
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return NO_INDEX;
  }

  /**
   * Static bridge through which the handler reaches the private onLoaded.
   */
  public static void dispatchLoaded(AdChainLoader chain, AdLoader loader) {
    long startTime = System.currentTimeMillis();
    chain.onLoaded(loader);
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  private boolean isLogEnabled() {
    long startTime = System.currentTimeMillis();
    boolean enabled = LogUtil.isEnabled();
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return enabled;
  }

  public static String getPlaceId(AdChainLoader chain) {
    long startTime = System.currentTimeMillis();
    String result = chain.placeId;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1713165074991L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * Removes only timeout messages whose obj is this exact loader; other loaders' timers and other
   * message kinds stay queued.
   */
  private void cancelTimeout(AdLoader loader) {
    long startTime = System.currentTimeMillis();
    getMainHandler().removeMessages(MSG_TIMEOUT, loader);
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Returns an inclusive [start, end] priority window for the next pass, or null when
   * findFirstAvailable finds no waiting candidate. If a ready candidate exists at priority r > 0,
   * the window runs from the first waiting candidate's priority up to r. Otherwise it spans step
   * tiers past start, capped at the last item's priority: start 4, step 3 and last 10 give [4, 7],
   * while last 5 gives [4, 5].
   */
  @WorkerThread
  public int[] getLoadRange() {
    long startTime = System.currentTimeMillis();
    int[] range = new int[2];
    int readyIndex = findReadyIndex();
    AdCandidate pendingWrapper = findFirstAvailable(readyIndex);
    if (null == pendingWrapper) {
      if (LogUtil.isEnabled()) {
        int leftBoundaryIndex = readyIndex;
        // Used only for the log line. With nothing ready, the last item's priority is reported as
        // the boundary.
        if (NO_INDEX == readyIndex) {
          leftBoundaryIndex = items.get(items.size() - 1).priority;
        }
        String indexLog =
            readyIndex > 0
                ? StringDecoder.decode(new byte[] {}, new byte[] {})
                    + leftBoundaryIndex
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                : StringDecoder.decode(new byte[] {}, new byte[] {});
        LogUtil.warn(
            logTag,
            placeId + indexLog + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713165074991L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return null;
    }

    // A readyIndex of 0 falls through to the step-based window, just like NO_INDEX.
    if (readyIndex > 0) {
      range[0] = pendingWrapper.priority;
      range[1] = readyIndex;
      long curr = System.currentTimeMillis() - startTime;
      if (curr > 1713165074991L) {
        System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return range;
    }

    int start = pendingWrapper.priority;
    AdConfig3 config = PositionConfigCache.loadAdShowRecord();
    // Step comes from the stored show-record config, or 3 when none is stored.
    int step = (null == config ? 3 : config.retryCount);
    // start + step is inclusive, so the window covers up to step + 1 priority values before the
    // cap.
    int end = Math.min(items.get(items.size() - 1).priority, start + step);
    if (LogUtil.isEnabled()) {
      LogUtil.debugSegmented(
          logTag,
          placeId
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + pendingWrapper.loader.getCacheKey()
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + pendingWrapper.loader.getDescription()
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + start
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + step
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + start
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + end
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    range[0] = start;
    range[1] = end;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1713165074991L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return range;
  }

  @Override
  public void setItems(List<AdCandidate> list) {
    long startTime = System.currentTimeMillis();
    items = list;
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Walks the candidates in order looking for a started one whose loader finished successfully.
   * Once a candidate that is not a finished failure has been passed, the walk stops at the next
   * priority change. When a candidate is found the chain is marked exhausted and every loader of
   * the controller's list that has not started loading is removed.
   *
   * @return true if a candidate was found, or if there is nothing to select (no items or already
   *     exhausted); false otherwise
   */
  @Override
  public boolean selectAndLoad(AdLoader ad) {
    long startTime = System.currentTimeMillis();
    // A null ad gives an empty key, which is used only in logs.
    String adKey = ad != null ? ad.getCacheKey() : "";
    if (isLogEnabled()) {
      LogUtil.debugSegmented(
          debugTag,
          placeId
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + adKey
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    // This also returns true after destroy, because items is null then.
    if (items == null || items.size() == 0 || exhausted.get()) {
      if (isLogEnabled()) {
        LogUtil.debugSegmented(
            debugTag,
            placeId
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + adKey
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1713165074991L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return true;
    }
    AdCandidate wrapper = null;
    int lastOrder = 0;
    // flag turns true at the first candidate that is unstarted or still loading; finished failures
    // only update lastOrder. After that, the walk continues only within the same priority. For
    // example, [1 failed, 1 loading, 2 succeeded] stops at the priority-2 entry and returns false,
    // while [1 loading, 1 succeeded] picks the second entry.
    boolean flag = false;
    for (AdCandidate nextWrapper : items) {
      int order = nextWrapper.priority;
      if (flag) {
        if (isLogEnabled()) {
          LogUtil.debugSegmented(
              debugTag,
              placeId
                  + StringDecoder.decode(new byte[] {}, new byte[] {})
                  + lastOrder
                  + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        if (lastOrder != order) {
          if (isLogEnabled()) {
            LogUtil.debugSegmented(
                debugTag,
                placeId
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + lastOrder
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
          }
          break;
        }
      }
      if (nextWrapper.started.get()) {
        AdLoader next = nextWrapper.loader;
        if (next.loadFinished) {
          if (next.loadSucceeded) {
            if (isLogEnabled()) {
              String stateDesc = describeState(nextWrapper.loader);
              LogUtil.debugSegmented(
                  debugTag,
                  placeId
                      + StringDecoder.decode(new byte[] {}, new byte[] {})
                      + nextWrapper.loader.getCacheKey()
                      + StringDecoder.decode(new byte[] {}, new byte[] {})
                      + order
                      + StringDecoder.decode(new byte[] {}, new byte[] {})
                      + stateDesc
                      + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            wrapper = nextWrapper;
            break;
          }

          if (isLogEnabled()) {
            String stateDesc = describeState(nextWrapper.loader);
            LogUtil.debugSegmented(
                debugTag,
                placeId
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + nextWrapper.loader.getCacheKey()
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + order
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + stateDesc);
          }

          lastOrder = order;
          continue;
        }
        if (isLogEnabled()) {
          LogUtil.debugSegmented(
              debugTag,
              placeId
                  + StringDecoder.decode(new byte[] {}, new byte[] {})
                  + nextWrapper.loader.getCacheKey()
                  + StringDecoder.decode(new byte[] {}, new byte[] {})
                  + order
                  + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
      } else if (isLogEnabled()) {
        LogUtil.debugSegmented(
            debugTag,
            placeId
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + nextWrapper.loader.getCacheKey()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + order
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      lastOrder = order;
      flag = true;
    }
    if (wrapper != null) {
      AdLoader target = wrapper.loader;
      // The flag is set before pruning, so any pass or load message handled afterwards stops
      // early.
      exhausted.set(true);
      LogUtil.debugSegmented(
          logTag,
          placeId
              + sceneId
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + target.getCacheKey()
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + target.weight
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + target.getDescription()
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
      // Walks the controller's linked list from its head. The next link is read before
      // removeAndRecord, so unlinking cur does not cut the walk short. Only loaders that report no
      // load start are removed.
      AdLoader cur = strategy.headLoader;
      while (cur != null) {
        AdLoader nxt = cur.getNext();
        if (!cur.isLoadStarted()) {
          strategy.removeAndRecord(cur, true);
          if (isLogEnabled()) {
            LogUtil.debugSegmented(
                debugTag,
                placeId
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + cur.getCacheKey()
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + cur.weight
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
          }
        }
        cur = nxt;
      }
    }
    boolean value = wrapper != null;
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return value;
  }

  @Override
  public void markExhausted() {
    long startTime = System.currentTimeMillis();
    exhausted.set(true);
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void setLogInfo(String tag, String hash, String name) {
    long startTime = System.currentTimeMillis();
    placeId = hash;
    debugTag = name;
    logTag = tag;
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void cancelLoader(AdLoader nextLoader, boolean notify) {
    long startTime = System.currentTimeMillis();
    cancelTimeout(nextLoader);
    selectAndLoad(nextLoader);
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void destroy() {
    long startTime = System.currentTimeMillis();
    if (null != mainHandler) {
      mainHandler.removeCallbacksAndMessages(null);
    }
    loadedKeys.clear();
    items = null;
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void onLoadError(AdLoader loader, int errorCode) {
    long startTime = System.currentTimeMillis();
    boolean loading = loader.loadFinished;
    LogUtil.error(
        logTag,
        placeId
            + StringDecoder.decode(new byte[] {}, new byte[] {})
      );
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Returns the first candidate in list order that is unstarted or still loading, passing over
   * finished ones. When rightBoundaryIndex > 0, the walk ends with null at the first finished
   * candidate whose priority exceeds the boundary. Unstarted or loading entries are returned as
   * soon as they are reached, so the boundary applies only to finished entries. For example,
   * boundary 2 with [1 finished, 3 finished, 3 unstarted] gives null.
   */
  public AdCandidate findFirstAvailable(int rightBoundaryIndex) {
    long startTime = System.currentTimeMillis();
    for (AdCandidate wrapper : items) {
      if (!wrapper.started.get()) {
        long curr = System.currentTimeMillis() - startTime;
        if (curr > 1713165074991L) {
          System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return wrapper;
      }
      AdLoader loader = wrapper.loader;
      if (!loader.loadFinished) {
        long curr = System.currentTimeMillis() - startTime;
        if (curr > 1713165074991L) {
          System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return wrapper;
      }
      if (rightBoundaryIndex > 0) {
        int orderIndex = wrapper.priority;
        if (orderIndex > rightBoundaryIndex) {
          LogUtil.info(
              logTag,
              placeId + StringDecoder.decode(new byte[] {}, new byte[] {}));
          break;
        }
      }
    }
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return null;
  }

  /**
   * Entry point for a pass. Only the caller that flips loading from false to true posts doLoad
   * through HandlerUtils.post; any other caller just sets retryPending, which the running pass
   * turns into one follow-up. adKey and priority only shape the log text, which is skipped for an
   * empty key.
   */
  public void load(String adKey, int priority) {
    long startTime = System.currentTimeMillis();
    if (loading.compareAndSet(false, true)) {
      if (LogUtil.isEnabled() && !TextUtils.isEmpty(adKey)) {
        String log =
            priority > 0
                ? StringDecoder.decode(new byte[] {}, new byte[] {}) + priority + StringDecoder.decode(new byte[] {}, new byte[] {})
                : StringDecoder.decode(new byte[] {}, new byte[] {});
        LogUtil.info(
            logTag,
            placeId
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + adKey
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + log);
      }

      HandlerUtils.post(
          () -> {
            doLoad(adKey, priority);
          });
    } else {
      if (LogUtil.isEnabled() && !TextUtils.isEmpty(adKey)) {
        String log =
            priority > 0
                ? StringDecoder.decode(new byte[] {}, new byte[] {}) + priority + StringDecoder.decode(new byte[] {}, new byte[] {})
                : StringDecoder.decode(new byte[] {}, new byte[] {});
        LogUtil.info(
            logTag,
            placeId
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + adKey
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + log);
      }
      retryPending.set(true);
    }
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Registers a loader once per cache key. It adds the loader to the channel chosen by the
   * selector and posts a load message with the retry type in arg1, the weight in arg2 and the key
   * in obj. A repeated call with the same key returns before any side effect.
   */
  public void startChannelLoad(AdLoader ad, boolean isRetry) {
    long startTime = System.currentTimeMillis();
    if (isLoaded(ad)) {
      long curr = System.currentTimeMillis() - startTime;
      if (curr > 1713165074991L) {
        System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return;
    }
    loadedKeys.add(ad.getCacheKey());
    getChannel(ad).add(ad);
    mainHandler
        .obtainMessage(
            MSG_LOAD, isRetry ? TYPE_RETRY : TYPE_NORMAL, ad.weight, ad.getCacheKey())
        .sendToTarget();
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public boolean isBetterThan(AdLoader ad, AdLoader tail) {
    long startTime = System.currentTimeMillis();
    if (ad.weight == tail.weight) {
      int index = 0;
      int t1 = 0;
      int t2 = 0;
      for (AdCandidate wrapper : items) {
        index += 1;
        AdLoader target = wrapper.loader;
        if (target == ad) {
          t1 = index;
        } else if (target == tail) {
          t2 = index;
        }
        if (t1 > 0 && t2 > 0) {
          break;
        }
      }
      // When ad and tail are the same loader, only t1 is ever set, so the result is true.
      boolean better = t1 > 0 && (t2 == 0 || t1 < t2);
      long curr = System.currentTimeMillis() - startTime;
      if (curr > 1713165074991L) {
        System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return better;
    }
    boolean result = ad.weight > tail.weight;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1713165074991L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  @Override
  public String describeState(AdLoader loader) {
    long startTime = System.currentTimeMillis();
    String result = (loader.isUsed() ? StringDecoder.decode(new byte[] {}, new byte[] {}) : "") +
        (loader.loadFinished
            ? (loader.loadSucceeded
                ? StringDecoder.decode(new byte[] {}, new byte[] {})
                : loader.isTimedOut()
                    ? StringDecoder.decode(new byte[] {}, new byte[] {})
                    : StringDecoder.decode(new byte[] {}, new byte[] {}))
            : loader.isLoadStarted()
                ? StringDecoder.decode(new byte[] {}, new byte[] {})
                : StringDecoder.decode(new byte[] {}, new byte[] {}));
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1713165074991L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  @Override
  public boolean isExhausted() {
    long startTime = System.currentTimeMillis();
    boolean result = exhausted.get();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1713165074991L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * Compares by cache key, so distinct loaders that share a key count as one.
   */
  public boolean isLoaded(AdLoader loader) {
    long startTime = System.currentTimeMillis();
    boolean result = loadedKeys.contains(loader.getCacheKey());
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1713165074991L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  @Override
  public void retry() {
    long startTime = System.currentTimeMillis();
    load(null, NO_INDEX);
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void requestLoad(AdLoader ad, boolean isRetry) {
    long startTime = System.currentTimeMillis();
    startChannelLoad(ad, isRetry);
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * The selector is asked on every call. Both registration and the canLoad check in loadInRange go
   * through here.
   */
  public AdChannel getChannel(AdLoader loader) {
    long startTime = System.currentTimeMillis();
    AdChannel result = channelFactory.selectStrategy(loader);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1713165074991L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * Scans the whole list and acts on candidates whose priority lies within [start, end],
   * inclusive. Already-started candidates are skipped, as are those their channel refuses. Refused
   * ones stay unstarted, so a later pass can try them again.
   */
  public void loadInRange(int start, int end) {
    long startTime = System.currentTimeMillis();
    for (AdCandidate wrapper : items) {
      int order = wrapper.priority;
      if (order < start) {
        continue;
      }
      if (order > end) {
        continue;
      }
      if (wrapper.started.get()) {
        if (LogUtil.isEnabled()) {
          String state = describeState(wrapper.loader);
          LogUtil.debugSegmented(
              debugTag,
              placeId
                  + StringDecoder.decode(new byte[] {}, new byte[] {})
                  + wrapper.loader.getCacheKey()
                  + StringDecoder.decode(new byte[] {}, new byte[] {})
                  + wrapper.priority
                  + StringDecoder.decode(new byte[] {}, new byte[] {})
                  + state
                  + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        continue;
      }
      AdChannel channel = getChannel(wrapper.loader);
      if (!channel.canLoad(wrapper.loader)) {
        LogUtil.debugSegmented(
            logTag,
            placeId
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + wrapper.loader.getCacheKey()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + wrapper.priority
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + channel.getChannelName()
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
        continue;
      }
      // Records a bid on the controller's request for each loader actually started.
      strategy.getAdRequest().recordBid(strategy.reqKey);
      // The started flag is set and the timeout armed before the asynchronous start. That way,
      // findFirstAvailable and selectAndLoad treat the candidate as in flight from this point, and
      // the timer covers the whole load.
      wrapper.started.set(true);
      scheduleTimeout(wrapper.loader);
      strategy.startLoaderInternalAsync(wrapper.loader);
      LogUtil.info(
          logTag,
          placeId
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + wrapper.loader.getCacheKey()
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + wrapper.priority
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + channel.getChannelName()
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Hands control back to the controller only when it reports a pending retry; otherwise does
   * nothing.
   */
  public void retryIfNeeded() {
    long startTime = System.currentTimeMillis();
    if (strategy.hasPendingRetry()) {
      LogUtil.debugSegmented(
          logTag,
          placeId + StringDecoder.decode(new byte[] {}, new byte[] {}));
      strategy.loadNext();
    }
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void setSceneId(String scene) {
    long startTime = System.currentTimeMillis();
    sceneId = scene;
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void clearAll() {
    long startTime = System.currentTimeMillis();
    loadedKeys.clear();
    mainHandler.removeCallbacksAndMessages(null);
    long curr = System.currentTimeMillis() - startTime;
    if (curr > 1713165074991L) {
      System.out.println(curr + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
}
