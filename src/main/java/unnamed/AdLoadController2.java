/*
 * Drives one ad load request, held in a shared AbstractAdLoadChain, through the AdLoadCallback
 * hooks by reading and writing flags on that state object. onChainStart takes a snapshot of the
 * best price per ad position from the loader list. Only its first caller goes on, and that caller
 * either delivers the result at once or waits for AdStrategyManager. The result is posted to
 * applyResults, which records load status, binds prices, clears the slot cache and hands off to
 * onChainExhausted on the UI thread. onChainExhausted either leaves the work to the bound delegate
 * node or marks the request unloaded and schedules an update or a refresh. Every method times
 * itself and prints the duration only when it passes a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 implements AdLoadCallback {

  /**
   * 当前加载请求的状态信息
   */
  private final AbstractAdLoadChain requestState;
  /**
   * Guards onChainStart: the first compareAndSet from false to true wins, and nothing in this
   * class sets it back, so one controller dispatches at most one load.
   */
  private final AtomicBoolean running;
  /**
   * Tag and prefix are copied once at construction, so later changes to these fields on
   * requestState are not seen here.
   */
  private final String tag;
  private final String logPrefix;

  /**
   * 构造 AdLoadController2
   */
  public AdLoadController2(AbstractAdLoadChain requestState) {
    this.requestState = requestState;
    this.running = new AtomicBoolean(false);
    this.tag = requestState.logTag;
    this.logPrefix = requestState.tagPrefix;
  }

  /**
   * 分发广告加载结果
   */
  private void dispatchLoad(Map<String, Double> ecpmMap, Boolean isBidCache) {
    // Reached only through the wrapped callback built in onChainStart; applyResults is posted
    // through HandlerUtils instead of running inline, and it gets the price map captured when the
    // chain started.
    long start = System.currentTimeMillis();
    LogUtil.info(tag, logPrefix +
          StringDecoder.decode(new byte[]{}, new byte[]{}));
    HandlerUtils.post(() -> this.applyResults(ecpmMap));
    long l = System.currentTimeMillis() - start;
    if (l > 1713165074987L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 开始加载广告
   */
  private void startAdLoad() {
    long start = System.currentTimeMillis();
    // Set before starting, so that onChainExhausted picks scheduleUpdate over scheduleRefresh when
    // no delegate is bound; in this class only this method sets isAsync.
    requestState.isAsync = true;
    LogUtil.info(tag, logPrefix +
          StringDecoder.decode(new byte[]{}, new byte[]{}));
    onChainStart();
    long l = System.currentTimeMillis() - start;
    if (l > 1713165074987L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 更新记录广告加载状态
   */
  private void reportLoadState(boolean isAvailable) {
    long start = System.currentTimeMillis();
    // Without an ad request the status is dropped and nothing else happens.
    if (requestState.getAdRequest() != null) {
      // 请求执行结果记录
      requestState.getAdRequest().setLoadStatus(requestState.placeId, isAvailable);
    }
    long l = System.currentTimeMillis() - start;
    if (l > 1713165074987L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 收集广告源价格信息
   */
  private Map<String, Double> collectPrices() {
    // Walks the loader list from headLoader and keeps the highest price for each ad position ID,
    // counting only loaders that succeeded or finished; loaders that are neither bidding nor have
    // a bidPrice count as -1. Example: A(pos1, bidding, 3.5), B(pos1, finished, no bid) and
    // C(pos2, still pending) give {pos1=3.5}. An empty list or one with only pending loaders gives
    // an empty map.
    long start = System.currentTimeMillis();
    Map<String, Double> result = new HashMap<>();
    AdLoader current = requestState.headLoader;
    while (current != null) {
      // 跳过两种状态都不满足的加载器
      if (!current.isLoadSuccess() && !current.isLoadFinished()) {
        current = current.getNext();
        continue;
      }
      String positionId = current.getSourceInfo().getAdPositionID();
      double price = -1;
      if (current.isBidding() || current.bidPrice != null) {
        price = current.getEcpm();
      }
      // A repeated position keeps the larger price; a stored null counts as -1, and on equal
      // prices the first entry stays.
      if (!result.containsKey(positionId)) {
        result.put(positionId, price);
      } else {
        Double old = result.get(positionId);
        if (old == null) {
          old = -1.0;
        }
        if (price > old) {
          result.put(positionId, price);
        }
      }
      // 获取下一个信息
      current = current.getNext();
    }
    long l = System.currentTimeMillis() - start;
    if (l > 1713165074987L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * 应用广告加载结果
   */
  private void applyResults(Map<String, Double> result) {
    // The status passed on is true only when ConfigMatcher finds a config for the source ID, sub
    // ID and source type. The last step is posted to the UI thread, so onChainExhausted reads the
    // delegate only after the prices have been bound and the cache cleared.
    long start = System.currentTimeMillis();
    // 3. 更新广告加载记录标志，
    reportLoadState(ConfigMatcher.hasConfig(this.requestState.adSourceId,
          this.requestState.subId, this.requestState.getSourceType()));
    // 4. 将价格结果绑定到对应加载节点
    this.requestState.fillBidResults(result, this.requestState.delegate);
    // 5. 清除广告槽位的预加载缓存，
    new AdSlot3.SlotRefresher(requestState.adRequest).clearCache();
    // 6. 在主线程完成最终的加载逻辑
    HandlerUtils.runOnUi(this::onChainExhausted);
    long l = System.currentTimeMillis() - start;
    if (l > 1713165074987L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onChainLooped() {
    long start = System.currentTimeMillis();
    // isCompleted lets a loop start the chain at most once, and later loops are ignored.
    if (!requestState.isCompleted) {
      requestState.isCompleted = true;
      LogUtil.debugSegmented(tag, logPrefix +
            StringDecoder.decode(new byte[]{}, new byte[]{}));
      onChainStart();
    }
    long l = System.currentTimeMillis() - start;
    if (l > 1713165074987L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onChainStart() {
    long start = System.currentTimeMillis();
    // 1. 获取广告源价格信息，
    Map<String, Double> ecpmMap = collectPrices();
    if (!running.compareAndSet(false, true)) {
      long l = System.currentTimeMillis() - start;
      if (l > 1713165074987L) {
        // 检测耗时
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // 已启动过，则不重复执行请求
      return;
    }
    // 2. 创建结果回调，
    ResultCallback3<Boolean> callback = isBidCache -> dispatchLoad(ecpmMap, isBidCache);
    // 3. 创建 OnceCallback 单次执行回调处理，防重复
    OnceCallback<Boolean> onceCallback = new OnceCallback<>(callback);
    // 4. 创建 DelayedLoaderCallback 延迟回调处理，
    DelayedLoaderCallback<Boolean> delayedLoaderCallback = new DelayedLoaderCallback<>(onceCallback, 60, false);
    // 5. 根据缓存状态决定立即回调或等待
    if (PositionConfigCache.isSnapshotPending()) {
      delayedLoaderCallback.onResult(true);
    } else {
      // 添加后续处理逻辑
      delayedLoaderCallback.setFollowUp(() -> {
        long l2 = System.currentTimeMillis();
        AdStrategyManager.getInstance().removeCallback(delayedLoaderCallback);
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1713165074987L) {
          // 检测耗时
          System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      });
      AdStrategyManager.getInstance().runWhenReady(delayedLoaderCallback);
    }
    long l = System.currentTimeMillis() - start;
    if (l > 1713165074987L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public boolean isValid() {
    long start = System.currentTimeMillis();
    // With no delegate, the request is flagged for fallback and full refresh before the exhaustion
    // check runs.
    if (requestState.delegate == null) {
      requestState.fallbackEnabled = true;
      requestState.fullRefresh = true;
    } else {
      LogUtil.debugSegmented(tag, logPrefix +
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // An exhausted request starts the chain and returns false; otherwise the chain is left alone
    // and the method returns true.
    if (requestState.isExhausted()) {
      LogUtil.info(tag, logPrefix +
            StringDecoder.decode(new byte[]{}, new byte[]{}));
      onChainStart();
    } else {
      long l = System.currentTimeMillis() - start;
      if (l > 1713165074987L) {
        // 检测耗时
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
    }
    long l = System.currentTimeMillis() - start;
    if (l > 1713165074987L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return false;
  }

  @Override
  public Runnable createTimeoutTask() {
    long start = System.currentTimeMillis();
    // The returned task does nothing until it runs; when it runs, it marks the request
    // asynchronous and starts the chain, under the same running guard as every other start.
    Runnable runnable = this::startAdLoad;
    long l = System.currentTimeMillis() - start;
    if (l > 1713165074987L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return runnable;
  }

  /**
   * 完成广告加载处理
   */
  @Override
  public void onChainExhausted() {
    long start = System.currentTimeMillis();
    AdChainNode node = requestState.delegate;
    // 1. 若有绑定的节点，则交由其处理
    if (node != null) {
      node.getAdInfo();
      long l = System.currentTimeMillis() - start;
      if (l > 1713165074987L) {
        // 检测耗时
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // 2. 无广告源绑定，处理失败逻辑
    LogUtil.info(tag, logPrefix +
          StringDecoder.decode(new byte[]{}, new byte[]{}));
    // 3. 标记为未加载状态，
    requestState.loaded = false;
    // 4. 若为异步刷新模式，则执行更新，
    if (requestState.isAsync) {
      requestState.scheduleUpdate();
    } else {
      // 5. 否则执行刷新加载，
      requestState.scheduleRefresh();
    }
    long l = System.currentTimeMillis() - start;
    if (l > 1713165074987L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onChainReset() {
    long start = System.currentTimeMillis();
    // loaded follows whether a best loader exists; with none, the state is cleared with true
    // first, and an update is scheduled in both cases.
    AdLoader headLoader = this.requestState.selectBestLoader();
    this.requestState.loaded = headLoader != null;
    if (headLoader == null) {
      this.requestState.clear(true);
    }
    this.requestState.scheduleUpdate();
    long l = System.currentTimeMillis() - start;
    if (l > 1713165074987L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
