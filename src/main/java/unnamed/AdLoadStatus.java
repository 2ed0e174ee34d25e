package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Debug holder: the head loader of the sequence that last retried (AdSequenceLoader). */
public class AdLoadStatus {
    public static volatile AdLoader head;

    private AdLoadStatus() {
    }
}
