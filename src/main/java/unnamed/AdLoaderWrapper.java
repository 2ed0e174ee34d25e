/*
 * Turns a position's ad configuration into a list of load candidates, pairing each configured ad
 * with the platform bid result held by the host controller and with the region that matches its
 * eCPM price. Sorting, processing, ranking, loading and logging are left to AdLoadManager3.
 * buildItems gets its platform matches from host.bidResults through findPlatformByName, and
 * bindLoader later hands the same match to the loader as bid info, so the host's results must be
 * filled before items are built. Every method except the constructor times its own body and prints
 * the elapsed milliseconds when they exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AdLoaderWrapper extends AdLoadManager3 {
    /**
     * Held here so findPlatformByName can read the host's bidResults map; the same object is also
     * passed to the superclass constructor.
     */
    public AdLoadController host;
    public AdLoaderWrapper(AdLoadController host, PositionConfigBean config, NavItem nav, boolean bidding) {
        super(host, config, nav, bidding);
        this.host = host;
    }

    @Override
    public List<AdCandidate> buildItems() {
        // Builds at most one AdCandidate per config entry, in config order; a null or empty ad
        // config gives an empty list rather than null.
        long lMethodStart = System.currentTimeMillis();
        List<AdCandidate> adCandidateList = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfigItems = positionConfig.getAdConfig();
        if (adConfigItems != null && adConfigItems.size() > 0) {
            AdCandidate adCandidate = null;
            for (PositionConfigBean.PositionConfigItem configItem : adConfigItems) {
                double ecpmPrice = configItem.getEcpmPrice();
                // The platform lookup may fall back to a default key and may still return null; a
                // region is only searched for when a platform was found.
                ConfigMatcher.MatchResult platform = findPlatformByName(configItem.getAdPlatform());
                Library.Region item = null;
                if (platform != null) {
                    item = ConfigMatcher.findItemAt(ecpmPrice, platform);
                }
                // A missing platform, or a price that falls in no region of that platform, drops
                // the entry; the two warnings differ only in whether the platform's offset can be
                // shown.
                if (item == null) {
                    if (platform == null) {
                        if (LogUtil.isEnabled()) {
                            LogUtil.warn(name, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else if (LogUtil.isEnabled()) {
                        LogUtil.warn(name, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.offset
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    continue;
                }

                // A positive weight acts as a minimum price: with weight 5.0 an entry priced 3.2
                // is skipped while one priced 5.0 is kept, and a weight of zero or less turns the
                // check off. Unlike the other logs, this warning is written without checking
                // LogUtil.isEnabled.
                if (platform.weight > 0 && ecpmPrice < platform.weight) {
                    LogUtil.warn(name, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.offset
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.weight
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // A fresh candidate is made for each accepted entry, so the variable declared
                // before the loop never makes two list positions share one object; it carries the
                // platform match, the raw config item and the region.
                adCandidate = new AdCandidate();
                adCandidate.match = platform;
                adCandidate.item = configItem;
                adCandidate.region = item;
                adCandidateList.add(adCandidate);

                // The info log also reports the region's start and end page for the accepted
                // entry.
                if (LogUtil.isEnabled()) {
                    LogUtil.info(name, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.offset
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getStartPage()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getEndPage()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long lMethodCost = System.currentTimeMillis() - lMethodStart;
        if (lMethodCost > 1713165074986L) {
            System.out.println(lMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCandidateList;
    }

    /**
     * 按平台名查找配置，未包含该平台时改用备用键查找
     */
    public ConfigMatcher.MatchResult findPlatformByName(String p) {
        long lMethodStart = System.currentTimeMillis();
        // If the fallback key is absent too, get returns null and buildItems skips the entry with
        // a warning.
        if (!host.bidResults.containsKey(p)) {
            p = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        ConfigMatcher.MatchResult matchResult = host.bidResults.get(p);

        long lMethodCost = System.currentTimeMillis() - lMethodStart;
        if (lMethodCost > 1713165074986L) {
            System.out.println(lMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matchResult;
    }

    @Override
    public void bindLoader(AdCandidate candidate, AdLoader loader) {
        long lMethodStart = System.currentTimeMillis();
        // Superclass binding runs first, then the platform match chosen in buildItems is passed as
        // the loader's bid info, with null as the second argument.
        super.bindLoader(candidate, loader);
        loader.setBidInfo(candidate.match, null);
        long lMethodCost = System.currentTimeMillis() - lMethodStart;
        if (lMethodCost > 1713165074986L) {
            System.out.println(lMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This method, processItems and assignRanks only wrap the superclass call in the timing check
     * and return its result unchanged.
     */
    @Override
    public List sortItems(List items, Comparator comparator) {
        long lMethodStart = System.currentTimeMillis();
        List list = super.sortItems(items, comparator);

        long lMethodCost = System.currentTimeMillis() - lMethodStart;
        if (lMethodCost > 1713165074986L) {
            System.out.println(lMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public List processItems(List items) {
        long lMethodStart = System.currentTimeMillis();
        List<AdCandidate> adCandidates = super.processItems(items);

        long lMethodCost = System.currentTimeMillis() - lMethodStart;
        if (lMethodCost > 1713165074986L) {
            System.out.println(lMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCandidates;
    }

    @Override
    public List assignRanks(List items) {
        long lMethodStart = System.currentTimeMillis();
        List<AdCandidate> adCandidates = super.assignRanks(items);

        long lMethodCost = System.currentTimeMillis() - lMethodStart;
        if (lMethodCost > 1713165074986L) {
            System.out.println(lMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCandidates;
    }

    @Override
    public void logResult(List<AdCandidate> items) {
        long lMethodStart = System.currentTimeMillis();
        super.logResult(items);
        // After the superclass logs the result, the number of surviving candidates is recorded
        // against this position's placeId; items must not be null, since size() is called on it.
        adPosition.getAdRequest().recordCount(adPosition.placeId, items.size());

        long lMethodCost = System.currentTimeMillis() - lMethodStart;
        if (lMethodCost > 1713165074986L) {
            System.out.println(lMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(@MainThread AdEvent2 param) {
        long lMethodStart = System.currentTimeMillis();
        // Loading itself is left entirely to the superclass.
        super.loadAds(param);

        long lMethodCost = System.currentTimeMillis() - lMethodStart;
        if (lMethodCost > 1713165074986L) {
            System.out.println(lMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This method and setLogNames only forward their arguments to the superclass inside the timing
     * check.
     */
    @Override
    public void setPositionConfig(PositionConfigBean config) {
        long lMethodStart = System.currentTimeMillis();
        super.setPositionConfig(config);

        long lMethodCost = System.currentTimeMillis() - lMethodStart;
        if (lMethodCost > 1713165074986L) {
            System.out.println(lMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogNames(String table, String posName) {
        long lMethodStart = System.currentTimeMillis();
        super.setLogNames(table, posName);

        long lMethodCost = System.currentTimeMillis() - lMethodStart;
        if (lMethodCost > 1713165074986L) {
            System.out.println(lMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
