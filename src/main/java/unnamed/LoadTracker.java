package unnamed;

/**
 * The load tracker a bidding chain (AbstractAdLoadChain) holds a slot for. The first commit calls
 * none of its members, so it has none.
 */
public class LoadTracker {
}
