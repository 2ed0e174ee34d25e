/*
 * Loads advertising position configurations and related settings from a config client and hands
 * the results to callbacks. loadConfig either delivers a preset config from AdPolicyManager at
 * once or requests one over the network. Successes pass through resolveConfig, which may swap in a
 * disk-cached config. Failures pass through handleLoadError, which falls back to disk or preset
 * configs. Both end in dispatchConfig, which fills a missing ip and copies position-level values
 * onto every ad and bid item before notifying the handler. The loader is a process-wide singleton
 * holding the application context and one client; the other public loaders parse preload,
 * high-eCPM pool and product-to-position mapping responses with fastjson.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPositionConfigLoader {

  /**
   * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
   * loader to other threads.
   */
  private static volatile AdPositionConfigLoader instance;

  private final Context appContext;

  private final AdConfigClient configNetwork;

  private final BottomAdConfigLoader prefetchRegistry;

  private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

  private AdPositionConfigLoader(Context context) {
    // Keeps the application context rather than the caller's context, so the singleton does not
    // retain a short-lived component such as an activity.
    appContext = context.getApplicationContext();
    configNetwork = new AdConfigClient(appContext);
    prefetchRegistry = new BottomAdConfigLoader();
  }

  public static AdPositionConfigLoader getInstance(Context context) {
    long startTime = System.currentTimeMillis();
    try {
      // Double-checked locking: the unsynchronized check avoids locking after the first creation,
      // and the second check inside the lock stops two threads that both saw null from each
      // building an instance. Only the first caller's context is used; later contexts are ignored.
      if (instance == null) {
        synchronized (AdPositionConfigLoader.class) {
          if (instance == null) {
            instance = new AdPositionConfigLoader(context);
          }
        }
      }
      return instance;
    } finally {
      // The finally block runs on every return, measuring the time spent and printing it only when
      // it passes the threshold; the same pattern wraps each method and callback below.
      long costTime = System.currentTimeMillis() - startTime;
      if (costTime > 1713165074833L) {
        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Requests the basic preload settings and parses the JSON response into a PreLoadBean. A parsed
   * bean goes to onSuccess. A null parse result goes to onError with a fixed message, and a
   * network failure goes to onError with the Volley error's message.
   */
  public void loadPreLoadConfig(ResultCallback2<PreLoadBean> callback) {
    long startTime = System.currentTimeMillis();
    configNetwork.requestBasic(response -> {
      long innerStart = System.currentTimeMillis();
      // The response object is turned back into a string so fastjson can bind it to the bean
      // class.
      String jsonString = response.toString();
      PreLoadBean preLoadBean = com.alibaba.fastjson.JSON.parseObject(jsonString, PreLoadBean.class);
      if (preLoadBean != null) {
        callback.onSuccess(preLoadBean);
        long innerCost = System.currentTimeMillis() - innerStart;
        if (innerCost > 1713165074834L) {
          System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }
      callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
      long innerCost = System.currentTimeMillis() - innerStart;
      if (innerCost > 1713165074834L) {
        System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }, error -> {
      long innerStart = System.currentTimeMillis();
      callback.onError(error.getMessage());
      long innerCost = System.currentTimeMillis() - innerStart;
      if (innerCost > 1713165074833L) {
        System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1713165074833L) {
      System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void loadConfig(Metrics metrics) {
    long startTime = System.currentTimeMillis();
    // Both listeners close over metrics, so every result, preset or network, is routed through
    // resolveConfig or handleLoadError for this same position.
    Response.Listener<PositionConfigBean> successListener = bean -> resolveConfig(metrics, bean);
    Response.ErrorListener errorListener = error -> handleLoadError(metrics, error);
    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The policy manager decides from the position description and the enabled flag whether a
    // preset config may be used.
    PositionConfigHolder holder = AdPolicyManager.getInstance().resolveAdResult(metrics.getDescription(), metrics.isEnabled());
    PositionConfigBean presetConfig;
    // A preset config, when present, is delivered directly instead of requesting it
    if (holder.presetCacheEnabled && (presetConfig = holder.getPositionConfig()) != null) {
      LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getDescription()
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Marking the bean as coming from the preset cache matters later: isRemoteAllowed then
      // refuses the disk write, so a preset config is only kept in memory. This path runs
      // resolveConfig synchronously on the caller's thread, while the network path calls back when
      // the request finishes.
      presetConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
      presetConfig.setUsePresetCache(true);
      successListener.onResponse(presetConfig);
    } else {
      configNetwork.requestAdConfig(metrics, successListener, errorListener);
    }
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1713165074833L) {
      System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Handles a successful load. The position id is recorded first. If the bean asks for a previous
   * strategy (isUsePreStg), the disk-cached config for the position replaces it when one exists;
   * otherwise the received bean is used. The chosen bean then goes through dispatchConfig with a
   * wrapper callback that stores it and forwards it to the handler from metrics.
   */
  private void resolveConfig(Metrics metrics, PositionConfigBean config) {
    long startTime = System.currentTimeMillis();
    PositionConfigCache.recordPositionId(metrics.getDescription());
    PositionConfigBean cachedConfig = null;
    if (config != null) {
      // Clearing the local-cache flag marks the bean as received rather than restored;
      // handleLoadError sets the same flag to true for fallback configs.
      config.setLocalCacheConfig(false);
      if (config.isUsePreStg()) {
        LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getDescription());
        cachedConfig = PositionConfigCache.loadPositionConfig(metrics.getDescription());
        if (cachedConfig != null) {
          if (AppBootstrap.isDebug()) {
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(cachedConfig));
          }
          cachedConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    }
    // Example: a server bean with usePreStg true and a cached bean on disk means the cached bean
    // is dispatched. With usePreStg false, or no cached bean, the server bean is used, and a null
    // one becomes onError(-1, ...) in dispatchConfig.
    final PositionConfigBean fallbackConfig = (cachedConfig != null) ? cachedConfig : config;
    dispatchConfig(metrics, new LoadCallback2() {
      @Override
      public void onConfigLoaded(PositionConfigBean response) {
        long innerStart = System.currentTimeMillis();
        if (response != null) {
          // A true result means none of preset strategy, bid-without-pages or preset cache
          // applies, so the config is persisted to disk for later fallback; otherwise it is held
          // only in memory. The cache write happens before the handler is notified.
          if (AdPositionConfigLoader.checkRemoteAllowed(AdPositionConfigLoader.this, metrics, response)) {
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getDescription()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigCache.savePositionConfigToDisk(metrics.getDescription(), response);
          } else {
            PositionConfigCache.cacheInMemory(metrics.getDescription(), response);
          }
        }
        // The handler is optional; with none set, the config is still cached but nobody is told.
        if (metrics.getHandler() != null) {
          metrics.getHandler().onConfigLoaded(response);
        }
        long innerCost = System.currentTimeMillis() - innerStart;
        if (innerCost > 1713165074833L) {
          System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onError(int errorCode, String errorMessage) {
        long innerStart = System.currentTimeMillis();
        if (metrics.getHandler() != null) {
          metrics.getHandler().onError(errorCode, errorMessage);
        }
        long innerCost = System.currentTimeMillis() - innerStart;
        if (innerCost > 1713165074833L) {
          System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    }, fallbackConfig);
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1713165074834L) {
      System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Falls back to a stored config when the request fails. A NoConnectionError skips every lookup
   * and goes straight to the handler's onError. For other errors, positions without pages try the
   * disk cache, then the type-0 preset from AdPolicyManager. Positions with pages only log a
   * warning and report the error.
   */
  private void handleLoadError(Metrics metrics, VolleyError error) {
    long startTime = System.currentTimeMillis();
    PositionConfigBean cachedConfig = null;
    if (!(error instanceof NoConnectionError)) {
      if (!metrics.hasPages()) {
        cachedConfig = PositionConfigCache.loadPositionConfig(metrics.getDescription());
        if (cachedConfig == null) {
          LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
              StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getClass().getSimpleName());
          cachedConfig = AdPolicyManager.getInstance().resolveAdResultByType(metrics.getDescription(), 0).getPositionConfig();
          if (cachedConfig == null) {
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getDescription()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        } else {
          LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
              StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      } else {
        LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
      }
    }
    Pair<Integer, String> errorInfo = buildErrorInfo(error);
    if (cachedConfig != null) {
      // The fallback is flagged as a local config, and its reason records the error code and
      // message, which applyBeanToItems then copies onto each item.
      cachedConfig.setLocalCacheConfig(true);
      cachedConfig.setUseLocalStgReason(errorInfo.first
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.second);
      // Dispatches straight to the metrics handler, bypassing the wrapper in resolveConfig, so the
      // fallback is never written back to disk. It is cached in memory only afterwards, once the
      // handler has been called.
      dispatchConfig(metrics, metrics.getHandler(), cachedConfig);
      PositionConfigCache.cacheInMemory(metrics.getDescription(), cachedConfig);
      long costTime = System.currentTimeMillis() - startTime;
      if (costTime > 1713165074834L) {
        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    } else {
      // Without a fallback, the derived code and message are reported; with no handler the error
      // is dropped.
      if (metrics.getHandler() != null) {
        metrics.getHandler().onError(errorInfo.first, errorInfo.second);
      }
      long costTime = System.currentTimeMillis() - startTime;
      if (costTime > 1713165074834L) {
        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Maps a Volley error to a code and message. The default message is the error's simple class
   * name, a separator and its message. A server error keeps its own code with a prefixed message,
   * and a ParseError gives -500 with the stack trace appended frame by frame. A TimeoutError gives
   * 500 and a NoConnectionError -500, both with a fixed message. Any other error gives -1 with the
   * default message; for example, a TimeoutError yields (500, fixed text).
   */
  private Pair<Integer, String> buildErrorInfo(VolleyError error) {
    long startTime = System.currentTimeMillis();
    int errorCode;
    String errorMessage;
    errorMessage = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{})
        + error.getMessage();
    if (error instanceof YGServerError) {
      errorCode = ((YGServerError) error).getErrorCode();
      errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
    } else if (error instanceof ParseError) {
      errorCode = -500;
      StringBuilder stackBuilder = new StringBuilder();
      stackBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      for (StackTraceElement element : error.getStackTrace()) {
        stackBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stackBuilder.append(element.toString());
      }
      errorMessage = errorMessage + stackBuilder.toString();
    } else if (error instanceof TimeoutError) {
      errorCode = 500;
      errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
    } else if (error instanceof NoConnectionError) {
      errorCode = -500;
      errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
    } else {
      errorCode = -1;
    }
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1713165074833L) {
      System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return new Pair<Integer, String>(errorCode, errorMessage);
  }

  /**
   * Final delivery step shared by the success and fallback paths. An algorithm strategy starts
   * SyncStateManager syncing even when there is no callback. A null callback ends here, and a null
   * or empty config is reported as onError(-1, ...). Otherwise the placement key fills a missing
   * ip before the items are updated, so every item inherits the filled-in ip.
   */
  private void dispatchConfig(Metrics metrics, LoadCallback2 callback, PositionConfigBean config) {
    long startTime = System.currentTimeMillis();
    if (config != null && config.isAlgStrategy()) {
      SyncStateManager.getInstance().startSync();
    }
    if (callback == null) {
      long costTime = System.currentTimeMillis() - startTime;
      if (costTime > 1713165074833L) {
        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    if (config == null || config.isEmpty()) {
      callback.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
      long costTime = System.currentTimeMillis() - startTime;
      if (costTime > 1713165074833L) {
        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    if (TextUtils.isEmpty(config.getIp())) {
      config.setIp(AdPositionManager.getInstance().getPlacementKey());
    }
    // Both the regular ad items and the bid items get the same parent fields, with the metrics
    // name as product id and the description as position id.
    applyBeanToItems(metrics.getName(), metrics.getDescription(), config, config.getAdConfig());
    applyBeanToItems(metrics.getName(), metrics.getDescription(), config, config.getBidConfigs());
    callback.onConfigLoaded(config);
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1713165074833L) {
      System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Copies the position-level fields of parent onto each item in place, overwriting whatever the
   * item held; the position's show limit becomes each item's max show count. A null list does
   * nothing. The name and description may be null, as in applyPoolConfigs.
   */
  private void applyBeanToItems(String name, String description, PositionConfigBean parent, ArrayList<PositionConfigBean.PositionConfigItem> items) {
    long startTime = System.currentTimeMillis();
    if (items == null) {
      long costTime = System.currentTimeMillis() - startTime;
      if (costTime > 1713165074833L) {
        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    for (PositionConfigBean.PositionConfigItem item : items) {
      item.setVAdPosId(parent.getVAdPosId());
      item.setVadPosName(parent.getVadPosName());
      item.setAdProductID(name);
      item.setAdPositionID(description);
      item.setStgId(parent.getStgId());
      item.setStgName(parent.getStgName());
      item.setCrowdId(parent.getCrowdId());
      item.setModuleId(parent.getModuleId());
      item.setModuleName(parent.getModuleName());
      item.setCpAdPosId(parent.getCpAdPosId());
      item.setAdPosName(parent.getAdPosName());
      item.setAdPositionType(parent.getAdPositionType());
      item.setAdPositionTypeName(parent.getAdPositionTypeName());
      item.setMaxShowCount(parent.getShowLimit());
      item.setEcpmLimit(parent.getEcpmLimit());
      item.setMuted(parent.getMuted());
      item.setIp(parent.getIp());
      item.setAutoStrategyId(parent.getAutoStrategyId());
      item.setAutoStrategyType(parent.getAutoStrategyType());
      item.setBidStrategyType(parent.getBidStrategyType());
      item.setUsePresetCache(parent.isUsePresetCache());
      item.setUseLocalStgReason(parent.getUseLocalStgReason());
    }
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1713165074833L) {
      System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Static entry point to the private check, called from the anonymous callback in resolveConfig
   * with the enclosing loader passed in explicitly.
   */
  public static boolean checkRemoteAllowed(AdPositionConfigLoader loader, Metrics metrics, PositionConfigBean config) {
    long startTime = System.currentTimeMillis();
    boolean result = loader.isRemoteAllowed(metrics, config);
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1713165074834L) {
      System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  // True only when the config uses neither a preset strategy, a bid strategy without pages, nor the preset cache
  private boolean isRemoteAllowed(Metrics metrics, PositionConfigBean response) {
    long startTime = System.currentTimeMillis();
    boolean skipWrite = false;
    boolean forceHandle = false;
    // A bid-strategy config counts as forced only when the position has no pages, whether the list
    // is null or empty.
    if (response.isBidStrategy() && (metrics.getPages() == null || metrics.getPages().size() == 0)) {
      forceHandle = true;
    }
    boolean usePreStg = response.isUsePreStg();
    boolean usePresetCache = response.isUsePresetCache();
    if (usePreStg || forceHandle || usePresetCache) {
      skipWrite = false;
    } else {
      skipWrite = true;
    }
    // Logs only the reason for keeping a config out of the disk write; the preset-cache case has
    // no log line.
    if (LogUtil.isEnabled() && !skipWrite) {
      if (usePreStg) {
        LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else if (forceHandle) {
        LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1713165074833L) {
      System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return skipWrite;
  }

  /**
   * Turns each pool config into a position-like config: the pool id becomes both ad position ids
   * and the pool name becomes the position name. This must happen before applyBeanToItems so the
   * items copy the pool values. Items get no product id and the pool id as position id, and a null
   * list is skipped.
   */
  private void applyPoolConfigs(List<? extends PositionConfigBean> configs) {
    long startTime = System.currentTimeMillis();
    if (configs != null) {
      for (PositionConfigBean config : configs) {
        config.setCpAdPosId(config.getAdPoolId());
        config.setVAdPosId(config.getAdPoolId());
        config.setAdPosName(config.getAdPoolName());
        applyBeanToItems(null, config.getAdPoolId(), config, config.getAdConfig());
        applyBeanToItems(null, config.getAdPoolId(), config, config.getBidConfigs());
      }
    }
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1713165074833L) {
      System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Requests the high-eCPM pool configuration; success goes to parseHighEcpmConfig and failure to
   * onError with the Volley error's message.
   */
  public void loadHighEcpmConfig(ResultCallback2<HighEcpmPositionConfigBean> callback) {
    long startTime = System.currentTimeMillis();
    configNetwork.requestWithCount(response -> parseHighEcpmConfig(callback, response), error -> {
      long innerStart = System.currentTimeMillis();
      callback.onError(error.getMessage());
      long innerCost = System.currentTimeMillis() - innerStart;
      if (innerCost > 1713165074833L) {
        System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1713165074833L) {
      System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void parseHighEcpmConfig(ResultCallback2<HighEcpmPositionConfigBean> callback, JSONObject response) {
    long startTime = System.currentTimeMillis();
    String jsonString = response.toString();
    // Parses the response with fastjson, then normalizes the four pool lists: regular, error,
    // bottom and error-bottom. onSuccess receives the result even when parsing returns null,
    // unlike loadPreLoadConfig.
    HighEcpmPositionConfigBean configBean = com.alibaba.fastjson.JSON.parseObject(jsonString, HighEcpmPositionConfigBean.class);
    if (configBean != null) {
      applyPoolConfigs(configBean.poolConfigs);
      applyPoolConfigs(configBean.errorPoolConfigs);
      applyPoolConfigs(configBean.bottomAdPoolConfigs);
      applyPoolConfigs(configBean.errorBottomAdPoolConfigs);
    }
    callback.onSuccess(configBean);
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1713165074833L) {
      System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Fetches the mapping from ad product ids to position ad ids. The response must hold a JSON
   * array under a fixed key. optJSONArray returns null when the key is missing or is not an array,
   * and that case, like a network failure, reports onError(null) with no message. Otherwise the
   * array is re-serialized and parsed into a bean list.
   */
  public void loadProdIdMappings(ResultCallback2<List<AdProdID2PosAdIDBean>> callback) {
    long startTime = System.currentTimeMillis();
    configNetwork.fetchConfig(response -> {
      long innerStart = System.currentTimeMillis();
      JSONArray posAdIdArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (posAdIdArray == null) {
        callback.onError(null);
      } else {
        List<AdProdID2PosAdIDBean> beans = com.alibaba.fastjson.JSON.parseArray(posAdIdArray.toString(), AdProdID2PosAdIDBean.class);
        callback.onSuccess(beans);
      }
      long innerCost = System.currentTimeMillis() - innerStart;
      if (innerCost > 1713165074834L) {
        System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }, error -> {
      long innerStart = System.currentTimeMillis();
      callback.onError(null);
      long innerCost = System.currentTimeMillis() - innerStart;
      if (innerCost > 1713165074834L) {
        System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });
    long costTime = System.currentTimeMillis() - startTime;
    if (costTime > 1713165074833L) {
      System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
