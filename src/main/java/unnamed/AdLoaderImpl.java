/*
 * An ad load controller for one nav item that builds a fixed log prefix at construction, passes
 * only eligible loaders to the parent's appendLoader, and stores each ready loader under reqKey.
 * When a head loader already exists, the ready loader is re-saved and moved to the head. tryFill
 * and canLoad return false unconditionally.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderImpl extends AdLoadController {

    public AdLoaderImpl(NavItem navItem) {
        super(navItem);
        // lvl1 keeps its default unless the alternate mode matches, and lvl2 stays empty when none
        // of the four mode checks pass; the checks run in order, so the first matching mode wins.
        String lvl1 = StringDecoder.decode(new byte[]{}, new byte[]{}),
                lvl2 = "";
        if (AdConfig4.isPrimaryMode()) {
            lvl2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig4.isSecondaryMode()) {
            lvl2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig4.isTertiaryMode()) {
            lvl2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig4.isAlternateMode()) {
            lvl2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            lvl1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The prefix is built once, so a later mode change does not alter it; posKey and adType
        // are read from the superclass after super(navItem) has returned.
        this.tagPrefix = lvl1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + posKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + navItem.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + lvl2 + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean tryFill(AdLoader adl) {
        long l = System.currentTimeMillis();
        long cost = System.currentTimeMillis()-l;
        if(cost > 1713165074981L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader adl) {
        long l = System.currentTimeMillis();
        // Ineligible loaders are logged with the prefix and returned from early, so
        // super.appendLoader never receives them.
        if (!adl.isEligible()) {
            LogUtil.info(this.logTag, this.tagPrefix + adl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis()-l;
            if(cost > 1713165074981L){
                System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.appendLoader(adl);
        long cost = System.currentTimeMillis()-l;
        if(cost > 1713165074981L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long l = System.currentTimeMillis();
        long cost = System.currentTimeMillis()-l;
        if(cost > 1713165074981L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int eventId) {
        long l = System.currentTimeMillis();
        long cost = System.currentTimeMillis()-l;
        if(cost > 1713165074981L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderReady(AdLoader adl) {
        long l = System.currentTimeMillis();
        LogUtil.infoToFile(this.logTag, this.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), bidEnabled);
        // With no head loader, the ready loader is only saved under reqKey. Otherwise it is first
        // removed (with false as the second argument), then saved again and passed to moveToHead,
        // so it is not held twice before being reordered.
        if (this.headLoader == null) {
            saveLoader(reqKey, adl);
        } else {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(adl, false);
            saveLoader(reqKey, adl);
            moveToHead(adl);
        }
        // The parent's handler runs only after the save and reorder steps above have finished.
        super.onLoaderReady(adl);
        long cost = System.currentTimeMillis()-l;
        if(cost > 1713165074981L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
