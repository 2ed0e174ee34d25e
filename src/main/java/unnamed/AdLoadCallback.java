package unnamed;

/** What a bidding chain (AbstractAdLoadChain) asks of the strategy that drives it. */
public interface AdLoadCallback {
    /** Every loader of the chain has had its turn. */
    void onChainLooped();

    /** The chain starts (or restarts) loading. */
    void onChainStart();

    /** Whether the chain has loaders to run; false once it reported the failure. */
    boolean isValid();

    /** The task the chain posts when its load times out. */
    Runnable createTimeoutTask();

    /** No loader of the chain can give an ad. */
    void onChainExhausted();

    /** Drops the chain's loaders and reports the failure. */
    void onChainReset();
}
