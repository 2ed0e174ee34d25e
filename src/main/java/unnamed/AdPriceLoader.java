package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A revenue/count task run by AdLoadManager2; it answers with a value for the session's status. */
public interface AdPriceLoader {
    interface Callback2 {
        void onResult(String value);
    }

    /** Runs for one loaded ad. */
    void load(AdLoader loader, Callback2 callback);

    /** Runs on its own (at start). */
    void load(Callback2 callback);

    /** The status slot the result is recorded under. */
    int getPriority();
}
