/*
 * Ad slot on top of AdSequenceLoader. The constructor records the owner, assigns a decoded
 * positionId, logs it and installs an AdLoadManager3 as the requester. setConfig stores the config
 * both in config2 and in that requester. shouldFallback reports true until a non-empty config is
 * held. Each method apart from the constructor times its own body and prints the elapsed time only
 * when it passes a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AdSlot2 extends AdSequenceLoader {

    public PositionConfigBean config2;
    /**
     * Field initializers run after super() returns, so this uses whatever posKey holds at that
     * point; logTag is final and never changes afterwards.
     */
    public final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + posKey;
    public NavItem host;

    public AdSlot2(NavItem owner, PositionConfigBean config) {
        super(owner, config);
        String id = positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        host = owner;
        LogUtil.info(logTag, id);
        // This runs last, so isLoadable() is called after host and positionId are assigned. The
        // config passed here is the constructor argument; config2 stays null until setConfig is
        // called, and until then shouldFallback returns true.
        requester = new AdLoadManager3(this, config, owner, isLoadable());
    }

    @Override
    public String getLogTag() {
        long timeMillis = System.currentTimeMillis();
        String tag = this.logTag;
        long currentTimeMillis = System.currentTimeMillis() - timeMillis;
        if (currentTimeMillis > 1713165074965L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * 设置广告位配置
     *
     * @param config 配置
     */
    public void setConfig(PositionConfigBean config) {
        long timeMillis = System.currentTimeMillis();
        this.config2 = config;
        // Keeps the requester in step with config2, so this object and the requester see the same
        // config object.
        requester.setPositionConfig(config);
        long currentTimeMillis = System.currentTimeMillis() - timeMillis;
        if (currentTimeMillis > 1713165074965L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean shouldFallback() {
        long timeMillis = System.currentTimeMillis();
        // The null test comes first, so isEmpty() is never called on null. Example: before
        // setConfig, or with a config whose isEmpty() is true, the result is true.
        boolean noConfig = this.config2 == null || this.config2.isEmpty();
        long currentTimeMillis = System.currentTimeMillis() - timeMillis;
        if (currentTimeMillis > 1713165074965L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return noConfig;
    }

    /**
     * 设置超时时间
     *
     * @param timeout 超时时间
     */
    public void setTimeout(long timeout) {
        long timeMillis = System.currentTimeMillis();
        // Only the inherited timeout field is updated; unlike setConfig, the requester is not
        // told.
        this.timeout = timeout;
        long currentTimeMillis = System.currentTimeMillis() - timeMillis;
        if (currentTimeMillis > 1713165074965L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void getAdInfo() {
        long timeMillis = System.currentTimeMillis();
        // All loading work is left to the superclass; this override adds only the timing wrapper.
        super.getAdInfo();
        long currentTimeMillis = System.currentTimeMillis() - timeMillis;
        if (currentTimeMillis > 1713165074965L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
