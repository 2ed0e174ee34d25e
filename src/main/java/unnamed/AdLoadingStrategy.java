/*
 * Decides whether an ad position can load from a chain of ad loaders and hands showing to
 * AdDisplayController. canLoad takes the loader from pollNextLoader and tests whether it can be
 * used. If it fails, findLoader picks a replacement, which is logged, moved to the head in place
 * of the discarded loader, and tested again by recursion. With no loader at all, the decision
 * passes to the parent chain when one exists. isLoadable reports false on every call.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadingStrategy extends AbstractAdLoader {

    public AdLoadingStrategy(NavItem positionItem, PositionConfigBean positionConfig) {
        super(positionItem, positionConfig);
        // tagPrefix is put in front of log messages such as the one in canLoad. It reads
        // positionId and adType, so it has to run after super(...).
        tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isLoadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = pollNextLoader(true);
        if (adLoader != null) {
            // Operator precedence makes this (not showing and not downloading and not priority) OR
            // (valid and not expired), and either half alone passes. For example, a loader that is
            // showing but valid and unexpired still returns true.
            if (!adLoader.isShowing() && !adLoader.isDownloading() && !adLoader.isPriority()
                    || !!adLoader.isValid() && !PrioritizedAdLoader.isLoaderExpired(adLoader)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165074976L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The current loader cannot be used: switch to another one and check again
            AdLoader nextAdLoader = findLoader(adLoader, adLoader.isPriority());
            // findLoader gets the rejected loader and its priority flag. A null result means no
            // replacement exists, and this chain reports false.
            if (nextAdLoader != null) {
                LogUtil.infoToFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAdLoader.getSourceName(), bidEnabled);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Discarding and moving to the head both happen before the recursive canLoad. That
                // call then runs the same test on whatever pollNextLoader returns next.
                discardLoader(adLoader);
                moveToHead(nextAdLoader);
                boolean result = canLoad();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1713165074976L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165074976L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (parentChain != null) {
            boolean result = parentChain.canLoad();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165074976L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713165074976L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int position) {
        long currentTimeMillis = System.currentTimeMillis();
        // Showing is handed off with this strategy, the activity and the position index.
        AdDisplayController.showLoadedAd(this, activity, position);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165074976L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
