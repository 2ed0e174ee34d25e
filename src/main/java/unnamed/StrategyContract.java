package unnamed;

/** Makes the per-style ad channel and gives its quota (AdStrategySelector's strategies). */
public interface StrategyContract {
    AdChannel createStrategy(String style);

    int resolvePriority(String style);
}
