package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** What a chain holds after a round: the candidate (primary) loader and the one selected as backup. */
public class AdChainState {
    public AdLoader candidate;
    public AdLoader selected;
}
