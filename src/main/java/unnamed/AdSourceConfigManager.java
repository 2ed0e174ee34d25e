package unnamed;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/** Per-network id overrides (keyed by the upper-case network name) that AdConfig2 looks up before its own ids. */
public class AdSourceConfigManager {
    private static final AdSourceConfigManager INSTANCE = new AdSourceConfigManager();
    private final Map<String, AdSourceIDConfig> adSourceConfigMap = new HashMap<>();

    public static AdSourceConfigManager getInstance() {
        return INSTANCE;
    }

    public Map<String, AdSourceIDConfig> getAdSourceConfigMap() {
        return adSourceConfigMap;
    }
}
