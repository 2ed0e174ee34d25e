/*
 * Keeps one tracking id and one random config version per instance and stamps them onto ad loaders
 * whose source type matches a fixed string. bindLoader takes the id from the first matching loader
 * it sees and copies id and version onto each matching loader passed to it. propagateToChain walks
 * a linked chain of loaders and writes the same pair onto every matching node. Both methods share
 * adId, so whatever bindLoader has latched before the chain walk is what the chain receives.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告追踪器
 */
public class AdTracker {

    /**
     * Stays null until bindLoader sees its first matching loader; after that nothing reassigns it.
     */
    private String adId = null;

    private int configVersion;

    public AdTracker(String posId) {
        // Drawn once per tracker, so every loader stamped by this instance carries the same
        // version.
        this.configVersion = AdIdGenerator.generateRandomNumber();
        LogUtil.debugSegmented(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + configVersion);
    }

    /**
     * 为符合条件的 loader 写入 adId 与 configVersion
     */
    public void bindLoader(AdLoader loader) {
        long l = System.currentTimeMillis();
        if (loader == null) {
            long j = System.currentTimeMillis() - l;
            if (j > 1713165074990L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean isTargetType = StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(loader.getSource().getSourceType());

        if (isTargetType) {
            // Only the first matching loader sets the id: with loaders A (id a1) then B (id b2),
            // both end up with trackAdId a1.
            if (adId == null) {
                adId = loader.getAdId();
                LogUtil.debugSegmented(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + configVersion
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            }
            loader.trackAdId = adId;
            loader.configVersion = configVersion;
        }
        long j = System.currentTimeMillis() - l;
        if (j > 1713165074990L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 沿 loader 链表为符合条件的节点写入相同参数
     *
     * @param headLoader 链头节点
     */
    public void propagateToChain(AdChainNode headLoader, String secId) {
        long l = System.currentTimeMillis();
        LogUtil.debugSegmented(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + secId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + configVersion
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
        // A null chain, or a chain without a first loader, leaves the loop body unrun.
        AdLoader current = headLoader != null ? headLoader.headLoader : null;
        while (current != null) {
            // A loader with no source yields null, which the equals() call never matches, so that
            // loader is skipped.
            String currentSecId = current.getSource() != null ? current.getSource().getSourceType() : null;
            boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{})
                    .equals(currentSecId);
            if (matches) {
                // Writes adId even while it is still null, which happens when no matching loader
                // has reached bindLoader yet.
                current.trackAdId = adId;
                current.configVersion = configVersion;
            }
            current = current.getNext();
        }
        long j = System.currentTimeMillis() - l;
        if (j > 1713165074990L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
