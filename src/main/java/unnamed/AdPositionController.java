/*
 * Tracks one ad position's request lifecycle in a single shared ResponseInfo and sends it through
 * EventReporter5 at three points: reportData when beginRequest starts a request, reportResult at
 * the end of processLoadResult, and reportNetworkStats from storeChainNode. Config methods such as
 * fillRequestInfo, applyAutoConfig, applyManualConfig, updateToken and updateExpireTime fill
 * fields before a load. recordRequest drives prepareLoad, then startLoad, then processLoadResult,
 * and handleLoadResult and applyFallback record an outcome and then pass through
 * retryOnServerError. Two atomic flags gate repeats: initialized is set when initState generates a
 * request id, and requesting is set when processLoadResult gets past its checks. A new load is
 * skipped only while both flags are set, and only retryOnServerError's normal path clears them.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 指定广告位的请求状态记录与上报
 */
public class AdPositionController {

    public static final int MODE_MULTI = 0;

    public static final int MODE_SINGLE = 1;

    public static final String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Name given at construction; the constructor copies it into the request detail, and
     * fillRequestInfo copies it again.
     */
    private final String positionName;

    /**
     * The one record that every method mutates and every report sends; the generated request id is
     * stored in its host field, which getRequestId returns.
     */
    private final ResponseInfo requestInfo;

    /**
     * Set by initState once a request id exists; cleared, together with requesting, only in
     * retryOnServerError's normal path.
     */
    private final AtomicBoolean initialized;

    /**
     * Set once processLoadResult passes its host and slot-id checks; together with initialized, it
     * makes prepareLoad skip another load.
     */
    private final AtomicBoolean requesting;

    /**
     * Uptime of the first recordRequest since construction or reset; null means none has been
     * recorded, and logStartUptime then uses the current uptime.
     */
    private Long startUptime;

    /**
     * Both flags start false, so the first recordRequest generates an id and then starts a load.
     */
    public AdPositionController(String position) {
        this.positionName = position;
        requestInfo = new ResponseInfo();
        requestInfo.setDetail(positionName);
        initialized = new AtomicBoolean(false);
        requesting = new AtomicBoolean(false);
    }

    private void prepareLoad(AdSlot3 adSlot) {
        // Each method records the wall-clock time before and after its work and prints the
        // difference only when it is above a fixed threshold; the printout never changes the
        // result.
        long s = System.currentTimeMillis();
        boolean isDebug = initialized.get();
        boolean isRequesting = requesting.get();
        // A load is skipped only when both flags are true. Example: initialized true and
        // requesting false (an id exists but no result has been reported) still reaches startLoad,
        // and no new id is generated.
        if (!isDebug || !isRequesting) {
            if (!isDebug) {
                LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Generating the id here means that, if the id is non-empty, applyCacheUpdate
                // inside processLoadResult finds a host and does not call beginRequest.
                initState();
            } else {
                LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            startLoad(adSlot);
        }
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private AdChainNode unwrapNode(AdChainNode chainNode) {
        long s = System.currentTimeMillis();
        // Only a type-0 AbstractAdLoadChain is treated as a wrapper, and only one level is
        // skipped; getNext may return null, which both callers turn into -2.
        if (chainNode.getAdType() == 0 && chainNode instanceof AbstractAdLoadChain) {
            chainNode = ((AbstractAdLoadChain) chainNode).getNext();
        }
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return chainNode;
    }

    private void initState() {
        long s = System.currentTimeMillis();
        // Every call overwrites the stored id with a fresh one, so all later reports carry the new
        // request identity.
        requestInfo.setHost(AdIdGenerator.generateRequestId());
        LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + requestInfo.getHost());
        initialized.set(true);
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void applyCacheUpdate(int curState, String id) {
        long s = System.currentTimeMillis();
        AdConfig2 adConfigVP = AppBootstrap.getConfig();
        // Nothing changes unless a config exists and the process is ready.
        if (adConfigVP != null && AppBootstrap.isProcessReady()) {
            adConfigVP.setInitialized(true);
            // Only curState 1, passed by processLoadResult, can start a request, and only when no
            // id is stored; reportFailure passes 0, so it only marks the config initialized.
            if (curState == 1 && TextUtils.isEmpty(requestInfo.getHost())) {
                beginRequest(id);
            }
        }
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private String extractId(SlotState adPosition) {
        long s = System.currentTimeMillis();
        String id = adPosition != null ? adPosition.getLabel() : null;
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return id;
    }

    private void retryOnServerError(AdSlot3 adSlot) {
        long s = System.currentTimeMillis();
        boolean updated = true;
        // For code 500 with a non-empty note (the configId from fillRequestInfo), the tracker for
        // that id is made visible if it was not enabled. In that case the flags stay set and no
        // network stats are sent, so prepareLoad will not load again until something clears them.
        if (requestInfo.getCode() == 500) {
            String token = requestInfo.getNote();
            if (!TextUtils.isEmpty(token)) {
                SlotTracker listener = adSlot.getOrCreateTracker(token);
                if (!listener.isEnabled()) {
                    listener.setVisible(true);
                    updated = false;
                }
            }
        }
        // Priority is refreshed from the chain in both branches, before the flags are looked at.
        requestInfo.setPriority(findChainResult(adSlot.getConfig()));
        if (updated) {
            // Clearing both flags lets the next recordRequest generate a new id and run a full
            // load again.
            requesting.set(false);
            initialized.set(false);
            storeChainNode(adSlot.getConfig());
        } else {
            LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void startLoad(AdSlot3 adSlot) {
        long s = System.currentTimeMillis();
        LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        processLoadResult(adSlot);
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Walks from the config node toward the root and returns one of these: -1 for null input; -2
     * when unwrapping leaves nothing, when a loaded node is found, or when a live root gives no
     * decision; 0 for a qualifying empty node; the ad type of an over-level node that is not
     * inited; or the status of its first unfinished loader.
     */
    private int findChainResult(AdChainNode adChainNode) {
        long s = System.currentTimeMillis();
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        // 遍历到链尾仍未得到结果时使用的值
        int fallback = -1;
        if (adChainNode == null) {
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long e = System.currentTimeMillis();
            long diff = e - s;
            if (diff > 1713165075031L) {
                System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return -1;
        }
        AdChainNode next = unwrapNode(adChainNode);
        // -2 is what a loaded node, or a live root with no decision, returns, because those
        // branches break without assigning a value.
        int result = -2;
        if (next == null) {
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long e = System.currentTimeMillis();
            long diff = e - s;
            if (diff > 1713165075031L) {
                System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return -2;
        }
        while (true) {
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + next.getAdType());
            boolean isLoaded = next.isLoaded();
            boolean isDestroyed = next.isDestroyed();
            if (isLoaded) {
                LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + next.getAdType());
                break;
            }
            // Destroyed nodes are skipped upward. A destroyed node with no parent sets fallback to
            // -2, and the null check below then ends the walk with that value.
            if (isDestroyed) {
                if (next.getParentChain() == null) {
                    LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    fallback = -2;
                }
                next = next.getParentChain();
            } else {
                // checkCycle returning false marks the current node as over-level.
                boolean isOverLevel = !next.checkCycle();
                // Emptiness counts only if the starting node is inited or the current node is an
                // AdSlot2; the inited check is on the start node, not the current one.
                if (next.isEmpty() && (adChainNode.isInited() || next instanceof AdSlot2)) {
                    result = 0;
                    LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + result);
                    break;
                }
                if (isOverLevel) {
                    // An over-level node that is not inited reports its ad type. An inited one
                    // reports its first unfinished loader's status, or keeps -2 when
                    // getFirstUnfinished returns null.
                    if (!next.isInited()) {
                        result = next.getAdType();
                        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + result);
                        break;
                    }
                    AdLoader loadStatus = next.getFirstUnfinished();
                    if (loadStatus != null) {
                        result = loadStatus.getStatus();
                    }
                    LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + result);
                    break;
                }
                // A live root that matched none of the rules above ends the walk with -2.
                if (next.getParentChain() == null) {
                    LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    break;
                }
                next = next.getParentChain();
            }
            if (next == null) {
                result = fallback;
                break;
            }
        }
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    private void storeChainNode(AdChainNode adChainNode) {
        long s = System.currentTimeMillis();
        // The value from traverseChain becomes the limit just before the network stats report, so
        // the report carries the chain position at that moment.
        int limit = traverseChain(adChainNode);
        requestInfo.setLimit(limit);
        LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        EventReporter5.reportNetworkStats(requestInfo);
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void applyAutoConfig(PositionConfigBean newConfig) {
        long s = System.currentTimeMillis();
        // Retry count is the only difference from applyManualConfig: auto writes 1, manual writes
        // 0, and reset writes 2.
        requestInfo.setRetryCount(1);
        requestInfo.setHint(newConfig.getAutoStrategyId());
        requestInfo.setAttempts(newConfig.getAutoStrategyType());
        // Count becomes 1 (markLoaded) when the position has at least one ad config item, and 2
        // (markFailed) otherwise; processLoadResult later checks for 1.
        boolean hasNewConfig = newConfig.getAdConfig() != null && newConfig.getAdConfig().size() > 0;
        if (hasNewConfig) {
            markLoaded();
        } else {
            markFailed();
        }
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void updateExpireTime(long remainingTime) {
        long s = System.currentTimeMillis();
        requestInfo.setExpiry(remainingTime);
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void saveNode(AdChainNode adChainNode) {
        long s = System.currentTimeMillis();
        // Sends network stats for any given chain without touching the flags or the priority.
        LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        storeChainNode(adChainNode);
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void applyManualConfig(PositionConfigBean newConfig) {
        long s = System.currentTimeMillis();
        requestInfo.setRetryCount(0);
        requestInfo.setHint(newConfig.getAutoStrategyId());
        requestInfo.setAttempts(newConfig.getAutoStrategyType());
        boolean hasNewConfig = newConfig.getAdConfig() != null && newConfig.getAdConfig().size() > 0;
        if (hasNewConfig) {
            markLoaded();
        } else {
            markFailed();
        }
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void recordRequest(AdSlot3 adSlot, String currentLevel, String currentSlot) {
        long s = System.currentTimeMillis();
        // With ads disabled, neither a load nor startUptime is recorded.
        if (!AppBootstrap.getConfig().isAdEnabled()) {
            long e = System.currentTimeMillis();
            long diff = e - s;
            if (diff > 1713165075031L) {
                System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        prepareLoad(adSlot);
        // Only the first call after construction or reset stores the uptime; later calls just log
        // the current uptime next to the stored one.
        if (startUptime == null) {
            long current = SystemClock.uptimeMillis();
            LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + currentLevel + StringDecoder.decode(new byte[] {}, new byte[] {}) + currentSlot + StringDecoder.decode(new byte[] {}, new byte[] {}) + current);
            startUptime = current;
        } else {
            LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + currentLevel + StringDecoder.decode(new byte[] {}, new byte[] {}) + currentSlot + StringDecoder.decode(new byte[] {}, new byte[] {}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[] {}, new byte[] {}) + startUptime);
        }
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void reportFailure(String id) {
        long s = System.currentTimeMillis();
        // curState 0 never starts a request; it only marks the config initialized when a config
        // exists and the process is ready.
        applyCacheUpdate(0, id);
        LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void handleLoadResult(AdSlot3 adSlot, AdLoader loader, NamedCode result) {
        long s = System.currentTimeMillis();
        // Result code 701 is ignored entirely: no field changes and no report is sent.
        if (result != null && result.getCode() == 701) {
            long e = System.currentTimeMillis();
            long diff = e - s;
            if (diff > 1713165075031L) {
                System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // Without a request id, or with ads disabled, the outcome is only logged.
        if (requestInfo.getHost() == null || !AppBootstrap.getConfig().isAdEnabled()) {
            LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            if (loader != null) {
                // Loader statistics replace the weight and ratio that processLoadResult may have
                // taken from the tracker source.
                requestInfo.setWeight(loader.getStatistics().getWeight());
                requestInfo.setRatio(loader.getStatistics().getRatio());
            }
            // Marks the outcome inactive, the opposite of applyFallback, which marks it active.
            requestInfo.setActive(false);
            if (result != null) {
                requestInfo.applyCode(result.getCode());
                requestInfo.setLabel(result.getName());
            }
            LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            retryOnServerError(adSlot);
        }
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void updateToken(ConfigMatcher.MatchResult matchResult) {
        long s = System.currentTimeMillis();
        // Net effect: a non-empty key always ends up as the hint. A null result or an empty key
        // leaves the hint unchanged.
        String configKey = matchResult != null ? matchResult.key : null;
        if (TextUtils.isEmpty(configKey)) {
            long e = System.currentTimeMillis();
            long diff = e - s;
            if (diff > 1713165075031L) {
                System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        String infoKey = requestInfo.getHint();
        if (TextUtils.isEmpty(infoKey) || !configKey.equals(infoKey)) {
            requestInfo.setHint(configKey);
        }
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void fillRequestInfo(PositionConfigBean positionConfig, String configId) {
        long s = System.currentTimeMillis();
        requestInfo.setDetail(positionName);
        requestInfo.setMessage(positionConfig.getAdPosName());
        requestInfo.setIndex(positionConfig.getAdPositionType());
        requestInfo.setUrl(positionConfig.getAdPositionTypeName());
        // The config's position id overwrites the host field, which holds the request id, so
        // getRequestId returns it until initState generates a new one.
        requestInfo.setHost(positionConfig.getVAdPosId());
        requestInfo.setKey(positionConfig.getVadPosName());
        requestInfo.setText(positionConfig.getStgId());
        requestInfo.setSummary(positionConfig.getStgName());
        requestInfo.setBody(positionConfig.getCrowdId());
        // The configId becomes the note, which retryOnServerError uses as the tracker key on code
        // 500.
        requestInfo.setNote(configId);
        // 取最后一项配置的 priorityS
        PositionConfigBean.PositionConfigItem item = positionConfig.getAdConfig() != null
                && positionConfig.getAdConfig().size() > 0 ?
                positionConfig.getAdConfig().get(positionConfig.getAdConfig().size() - 1) :
                null;
        // Depth is the priorityS of the last item; with three items that is the one at index 2,
        // and with no items depth is 0.
        int depth = item != null ? item.getPriorityS() : 0;
        requestInfo.setDepth(depth);
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void applyFallback(AdSlot3 adSlot, AdLoader loader) {
        long s = System.currentTimeMillis();
        if (requestInfo.getHost() == null || !AppBootstrap.getConfig().isAdEnabled()) {
            LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            if (loader != null) {
                requestInfo.setWeight(loader.getStatistics().getWeight());
                requestInfo.setRatio(loader.getStatistics().getRatio());
            }
            // Records a success as active, level 0, code 200 and an empty label, then continues
            // through retryOnServerError the same way handleLoadResult does.
            requestInfo.setActive(true);
            requestInfo.setLevel(0);
            requestInfo.setCode(200);
            requestInfo.setLabel("");
            LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            retryOnServerError(adSlot);
        }
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the ad type of the first finished or loaded node found walking toward the root, or
     * -1 or -2 for the cases below; storeChainNode stores this value as the limit.
     */
    public int traverseChain(AdChainNode node) {
        long s = System.currentTimeMillis();
        LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        int result = -1;
        if (node == null) {
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long e = System.currentTimeMillis();
            long diff = e - s;
            if (diff > 1713165075031L) {
                System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return -1;
        }
        AdChainNode chainNode = unwrapNode(node);
        if (chainNode == null) {
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long e = System.currentTimeMillis();
            long diff = e - s;
            if (diff > 1713165075031L) {
                System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return -2;
        }
        // A ChainedAdLoader left after unwrapping returns -1 without any walk.
        if (chainNode instanceof ChainedAdLoader) {
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long e = System.currentTimeMillis();
            long diff = e - s;
            if (diff > 1713165075031L) {
                System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return -1;
        }

        do {
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + chainNode.getAdType());
            // Example: the start node is neither finished nor loaded, and its parent is finished
            // with ad type 3, so the result is 3.
            if (chainNode.isFinished()) {
                result = chainNode.getAdType();
                LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + result);
                break;
            }
            boolean parentNotExist = chainNode.getParentChain() == null;
            boolean isLoadStarted = chainNode.isLoadStarted();
            // A root that has started loading but is neither finished nor loaded returns -1 at
            // once. A root that has not started loading ends the loop, which also gives -1.
            if (parentNotExist && isLoadStarted) {
                LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                long e = System.currentTimeMillis();
                long diff = e - s;
                if (diff > 1713165075031L) {
                    System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return -1;
            }
            if (chainNode.isLoaded()) {
                result = chainNode.getAdType();
                LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + result);
                break;
            }
            chainNode = chainNode.getParentChain();
        } while (chainNode != null);

        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    public long logStartUptime(String level) {
        long s = System.currentTimeMillis();
        // Uses the current uptime when recordRequest has not stored one, so the returned value is
        // never null.
        long tails = startUptime != null ? startUptime : SystemClock.uptimeMillis();
        LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionName + StringDecoder.decode(new byte[] {}, new byte[] {}) + level + StringDecoder.decode(new byte[] {}, new byte[] {}) + (tails));
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tails;
    }

    public void processLoadResult(AdSlot3 adSlot) {
        long s = System.currentTimeMillis();
        AdLoader loader = adSlot.getCurrentLoader();
        SlotState position = adSlot.getAdPosition();
        // A missing config gives an empty slot id, and the check below then stops the method.
        String slotId = adSlot.getConfig() != null ? adSlot.getConfig().getPlaceId() : "";
        // Can call beginRequest to create an id when none is stored yet.
        applyCacheUpdate(1, extractId(position));
        // Nothing is reported while the host is still null, for example when applyCacheUpdate
        // skipped beginRequest because the config was missing or the process was not ready.
        if (requestInfo.getHost() == null) {
            LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long e = System.currentTimeMillis();
            long diff = e - s;
            if (diff > 1713165075031L) {
                System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        if (TextUtils.isEmpty(slotId)) {
            LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long e = System.currentTimeMillis();
            long diff = e - s;
            if (diff > 1713165075031L) {
                System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // From here on a result will be reported; together with initialized, this blocks
        // prepareLoad until retryOnServerError clears both flags.
        requesting.set(true);
        long end = SystemClock.uptimeMillis();
        requestInfo.setEndTime(end);
        // Timestamp keeps the first end time until reset clears it.
        if (requestInfo.getTimestamp() == null) {
            requestInfo.setTimestamp(end);
        }
        // Usage is the end time minus the start time that beginRequest sets; the remaining time is
        // logged next to it.
        long usage = requestInfo.getEndTime() - requestInfo.getStartTime();
        long interval = requestInfo.getRemainingTime();
        LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + usage + StringDecoder.decode(new byte[] {}, new byte[] {}) + interval);
        BookRecord source = adSlot.getOrCreateTracker(slotId).getSource();
        // A tracker source with a region supplies every rate field. Otherwise, a count of 1 (from
        // markLoaded) sets scale to -1 and blanks title and path, and any other count only sets
        // scale to 0.
        if (source != null && !TextUtils.isEmpty(source.getRegion())) {
            requestInfo.setWeight(source.getBaseRate());
            requestInfo.setRatio(source.getRate());
            requestInfo.setScale(source.getRatio2());
            requestInfo.setTitle(source.getRegion());
            requestInfo.setPath(source.getLabel2());
        } else if (requestInfo.getCount() == 1) {
            requestInfo.setScale(-1);
            requestInfo.setTitle("");
            requestInfo.setPath("");
        } else {
            requestInfo.setScale(0);
        }
        // Enabled starts false and becomes true only when the refresher is available and a current
        // loader exists.
        requestInfo.setEnabled(false);
        AdSlot3.SlotRefresher pos = new AdSlot3.SlotRefresher(adSlot);
        // With an available refresher, count becomes 4 if there is a loader and 3 if not, and
        // offset is -2. Otherwise the offset comes from findChainResult, and the time that call
        // took is logged.
        if (pos.isAvailable()) {
            if (loader != null) {
                requestInfo.setEnabled(true);
                requestInfo.setCount(4);
            } else {
                requestInfo.setCount(3);
            }
            requestInfo.setOffset(-2);
        } else {
            long tails = System.currentTimeMillis();
            int result = findChainResult(adSlot.getConfig());
            requestInfo.setOffset(result);
            long diff = System.currentTimeMillis() - tails;
            LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + requestInfo.getOffset() + StringDecoder.decode(new byte[] {}, new byte[] {}) + diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Flag copies enabled only the first time after reset, so later reports keep that first
        // value.
        if (requestInfo.getFlag() == null) {
            requestInfo.setFlag(requestInfo.isEnabled());
        }
        // If initialized is still false here, it is set and a fresh id replaces the current one
        // before the result report.
        if (initialized.compareAndSet(false, true)) {
            LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            initState();
        }
        LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        EventReporter5.reportResult(requestInfo);
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void reset() {
        long s = System.currentTimeMillis();
        // Clears per-request measurements before the next request. The request id, note, hint,
        // both flags and the timing start are left as they are.
        requestInfo.setExpiry(0L);
        startUptime = null;
        requestInfo.setRetryCount(2);
        requestInfo.setFlag(null);
        requestInfo.setTimestamp(null);
        requestInfo.setPriority(-1);
        requestInfo.setWeight(0);
        requestInfo.setRatio(0);
        requestInfo.setScale(-1.0);
        requestInfo.setPath("");
        requestInfo.setTitle("");
        requestInfo.setCount(0);
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void markLoaded() {
        long s = System.currentTimeMillis();
        // Count 1 is read by processLoadResult's source fallback, which runs before any overwrite
        // with 3 or 4.
        requestInfo.setCount(1);
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void beginRequest(String reason) {
        long s = System.currentTimeMillis();
        // An empty reason keeps any earlier reason.
        if (!TextUtils.isEmpty(reason)) requestInfo.setReason(reason);
        if (!AppBootstrap.getConfig().isAdEnabled()) {
            LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long e = System.currentTimeMillis();
            long diff = e - s;
            if (diff > 1713165075031L) {
                System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Start time is set only when ads are enabled; processLoadResult subtracts it from the end
        // time.
        requestInfo.setStartTime(SystemClock.uptimeMillis());
        LogUtil.debugSegmented(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Each request begun here gets a new id before reportData sends the record.
        initState();
        EventReporter5.reportData(requestInfo);
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void markFailed() {
        long s = System.currentTimeMillis();
        requestInfo.setCount(2);
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getRequestId() {
        long s = System.currentTimeMillis();
        String rs = requestInfo.getHost();
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return rs;
    }

    public ResponseInfo getRequestInfo() {
        long s = System.currentTimeMillis();
        // Returns the same instance this controller keeps changing, not a snapshot.
        ResponseInfo rs = requestInfo;
        long e = System.currentTimeMillis();
        long diff = e - s;
        if (diff > 1713165075031L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return rs;
    }
}
