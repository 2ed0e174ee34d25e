/*
 * Starts or stops an AdCacheMonitor in response to EventBus config events carrying
 * highPriceUnshowRecycleStatus. register3 must run before events reach onGlobalConfig2Event on the
 * main thread, and unregister3 stops delivery. Each of the three methods times its work and prints
 * the cost only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheMonitorController {

    /**
     * Holds at most one monitor; null whenever the status is off.
     */
    private AdCacheMonitor cacheMonitor;

    public void unregister3() {
        long tm_start = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long tm_end = System.currentTimeMillis();

        long cost = tm_end - tm_start;
        if (cost > 1713165075057L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void register3() {
        long tm_start = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long tm_end = System.currentTimeMillis();
        long cost = tm_end - tm_start;
        if (cost > 1713165075057L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A status of 1 creates, registers and starts a monitor only if none exists, so repeated
     * events do not stack monitors. Any other value stops, unregisters and drops it, while a
     * missing config or frequency block leaves the state as is. Example: statuses 1, 1, 0 create
     * one monitor and then stop it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(ConfigChecker e) {
        long tm_start = System.currentTimeMillis();
        AdConfig3 config = e.getAppConfig();

        if (config != null) {
            AdConfig3.AdReqFreqConfig adReqFreqConfig = config.adReqFreqConfig;
            if (adReqFreqConfig != null) {
                int status = adReqFreqConfig.highPriceUnshowRecycleStatus;
                if (status == 1 /* Status = 1 表示开启 */) {
                    if (cacheMonitor == null) {
                        cacheMonitor = new AdCacheMonitor();
                        cacheMonitor.register();
                        cacheMonitor.start();
                    }
                } else {
                    if (cacheMonitor != null) {
                        cacheMonitor.stop();
                        cacheMonitor.unregister();
                    }
                    cacheMonitor = null;

                    LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long tm_end = System.currentTimeMillis();
        long cost = tm_end - tm_start;
        if (cost > 1713165075057L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
