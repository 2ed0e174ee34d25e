/*
 * AdLoader for a slot that never loads an ad. loadAd logs the position id, reports a load failure
 * naming the position, source id and platform, then calls loadNext. showAd does nothing beyond its
 * timing check, and getAdSourceType always reports ERROR. The constructor captures the source's
 * placement id and the slot's platform, and substitutes a DefaultSessionPolicy when no source is
 * given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {

    public PlatformAdLoader(Context ctx, AbstractAdLoader2 source, PositionConfigBean.PositionConfigItem slotCfg, AdListener2 listener, SlotState state, String code) {
        super(ctx, source, slotCfg, listener, state, code);
        // The id is read from the given source before the null fallback below, so a null source
        // yields an empty id rather than the DefaultSessionPolicy's.
        this.sourceId = source != null ? source.getPlacementId() : "";
        // slotCfg is dereferenced without a null check, so a null config throws
        // NullPointerException here.
        this.platform = slotCfg.getAdPlatform();
        this.source = source != null ? source : new DefaultSessionPolicy();
    }

    public String sourceId;
    public String platform;
    public AbstractAdLoader2 source;

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); // 超过阈值
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
        // The failure is reported before loadNext is called, so the failure for this loader comes
        // first.
        this.onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.platform + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); // 超过阈值
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.ERROR;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); // 超过阈值
        }
        return result;
    }

    @Override
    public AbstractAdLoader2 getSource() {
        long startTime = System.currentTimeMillis();
        AbstractAdLoader2 result = this.source;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); // 超过阈值
        }
        return result;
    }
}
