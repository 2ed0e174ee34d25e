/*
 * Ad slot on top of AdSlot2 that accepts only valid loaders and, when a loader becomes ready,
 * saves it under the current request key and puts it at the head. isLoadable always returns true,
 * tryFill and canLoad always return false, and showAd does no work beyond timing itself.
 * appendLoader and onLoaderReady run their own checks first and then defer to the superclass, so
 * the base class's bookkeeping still runs for every accepted loader. Each method measures the
 * milliseconds since its entry and prints them only when they pass a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSlotImpl extends AdSlot2 {

    /**
     * tagPrefix joins decoded strings around posKey, the nav item's tag and adType. posKey and
     * adType are read after super returns, so they hold whatever the superclass constructor left
     * in them.
     */
    public AdSlotImpl(NavItem navItem, PositionConfigBean positionConfigBean) {
        super(navItem, positionConfigBean);
        this.tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + navItem.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isLoadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074977L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean tryFill(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074977L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // An invalid loader is logged with tagPrefix and dropped here, so super.appendLoader never
        // receives it.
        if (!adLoader.isValid()) {
            LogUtil.info(this.logTag, this.tagPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713165074977L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        super.appendLoader(adLoader);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713165074977L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074977L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074977L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void onLoaderReady(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.infoToFile(this.logTag, this.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidEnabled);
        // With no head loader yet, the new loader is only saved. Otherwise a note goes into
        // logBuffer, and the loader is removed and recorded with false. It is then saved again
        // under reqKey and moved to the head, so it ends up first whatever position it held
        // before.
        if (this.headLoader == null) {
            saveLoader(this.reqKey, adLoader);
        } else {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeAndRecord(adLoader, false);
            saveLoader(this.reqKey, adLoader);
            moveToHead(adLoader);
        }
        // The superclass handler runs only after the loader has been saved and positioned, so it
        // sees the updated order.
        super.onLoaderReady(adLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165074977L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
