package unnamed;

import android.content.Context;

/** The preset-strategy policy (AdPolicyManager): which positions may load, and the preset config of a position. */
public interface AdPolicy {
    void init(Context context);

    boolean isAdAllowed(String positionId);

    PositionConfigHolder resolveAdResult(String positionId, boolean enabled);

    PositionConfigHolder resolveAdResultByType(String positionId, int type);

    void onTypeHandled(String positionId, int type);
}
