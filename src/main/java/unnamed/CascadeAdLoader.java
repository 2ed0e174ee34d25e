/*
 * An ad slot decides whether it can load by looking at the loader polled from its chain. A loader
 * in an unusable state is discarded, the next candidate is moved to the head, and the check runs
 * again on the new head. When the chain gives no loader, the answer comes from the parent chain if
 * there is one. isLoadable reports false, and showing is handed to AdDisplayController. The
 * constructor builds the log prefix from the position key, the nav item tag and the ad type.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class CascadeAdLoader extends AdSlot2 {
    public CascadeAdLoader(NavItem navItem, PositionConfigBean positionConfigBean) {
        super(navItem, positionConfigBean);
        this.tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + navItem.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isLoadable() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074976L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false unconditionally, whatever the state of the loaders.
        return false;
    }

    @Override
    public boolean canLoad() {
        AdLoader inLoader;
        long start = System.currentTimeMillis();
        inLoader = pollNextLoader(true);

        if (inLoader != null) {
            // a loader that is not failed, loading or expired, or that is neither available nor expired, can be used as is
            if ((inLoader.isFailed() || inLoader.isLoading() || inLoader.isExpired()) && (inLoader.isReady() || PrioritizedAdLoader.isLoaderExpired(inLoader))) {
                // The expiry flag of the loader being replaced is passed on when choosing the
                // replacement.
                AdLoader nextLoader = pollLoaderNoFallback(inLoader.isExpired());
                if (nextLoader != null) {
                    String tag = this.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName();
                    LogUtil.infoToFile(this.logTag, tag, this.bidEnabled);
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The loader is discarded and the replacement moved to the head before the
                    // recursive canLoad, so that call checks the replacement and not the discarded
                    // loader.
                    discardLoader(inLoader);
                    moveToHead(nextLoader);
                    boolean canLoad = canLoad();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1713165074976L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return canLoad;
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1713165074976L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // When no replacement exists the slot reports false. The parent chain is not
                // consulted here; it is only consulted when nothing was polled at all.
                return false;
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074976L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The polled loader needs no replacement, so the slot can load.
            return true;
        }
        // This is reached only when pollNextLoader returned null.
        if (this.parentChain != null) {
            boolean canLoad = this.parentChain.canLoad();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165074976L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return canLoad;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074976L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int type) {
        long start = System.currentTimeMillis();
        AdDisplayController.showLoadedAd(this, activity, type);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074976L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
