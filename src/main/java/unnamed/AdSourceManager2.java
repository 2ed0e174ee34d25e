/*
 * Keeps one shared instance that holds a map from string keys to AdSourceIDConfig, filled by init
 * from PositionConfigCache.loadAdSourceConfigs. init must run before getInstance, which throws
 * IllegalStateException while no instance exists. clearCache and reload both end in init, so they
 * also create the instance when needed. Each init call replaces the whole map, and getConfigMap
 * and getConfig read whatever map is current, falling back to an empty map or null when it is
 * missing.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceManager2 {

    private static AdSourceManager2 instance;
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Starts empty and can become null only if loadAdSourceConfigs returns null; both getters
     * below handle that case.
     */
    private Map<String, AdSourceIDConfig> configMap = new HashMap<>();

    private AdSourceManager2() {
    }

    public static AdSourceManager2 getInstance() {
        long startTime2 = System.currentTimeMillis();
        if (instance == null) {
            IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime2;
            if (elapsed > 1713165074950L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalStateException;
        }
        AdSourceManager2 adSourceManager2 = instance;
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165074950L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceManager2;
    }

    @Deprecated
    public static void init(Context context) {
        long startTime2 = System.currentTimeMillis();
        // The instance is created once and kept, and later calls only swap its map, so references
        // obtained from getInstance stay valid.
        if (instance == null) {
            instance = new AdSourceManager2();
        }
        // The loaded map replaces the previous one outright rather than being merged, so keys
        // absent from the new load disappear.
        instance.configMap = PositionConfigCache.loadAdSourceConfigs();
        LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.configMap.toString());
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165074950L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearCache() {
        long startTime2 = System.currentTimeMillis();
        if (instance != null) {
            // Clearing the old map before the reload also empties it for any caller still holding
            // it from getConfigMap, since that method hands out the live map; with no instance yet
            // this step is skipped and reload creates one.
            instance.configMap.clear();
        }
        reload();
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165074950L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reload() {
        long startTime2 = System.currentTimeMillis();
        // Delegates to init with a null context, so a reload both creates the instance if absent
        // and swaps in a newly loaded map.
        init(null);
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165074950L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Map<String, AdSourceIDConfig> getConfigMap() {
        long startTime2 = System.currentTimeMillis();
        // A null map yields a new empty HashMap that is not stored, so entries put into it are
        // lost; otherwise the live map itself is returned, not a copy.
        if (this.configMap == null) {
            HashMap<String, AdSourceIDConfig> hashMap = new HashMap<>();
            long elapsed = System.currentTimeMillis() - startTime2;
            if (elapsed > 1713165074950L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
        Map<String, AdSourceIDConfig> map = this.configMap;
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165074950L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    public AdSourceIDConfig getConfig(String str) {
        long startTime2 = System.currentTimeMillis();
        if (this.configMap == null) {
            long elapsed = System.currentTimeMillis() - startTime2;
            if (elapsed > 1713165074950L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!this.configMap.containsKey(str)) {
            long elapsed = System.currentTimeMillis() - startTime2;
            if (elapsed > 1713165074950L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            AdSourceIDConfig adSourceIDConfig = this.configMap.get(str);
            long elapsed = System.currentTimeMillis() - startTime2;
            if (elapsed > 1713165074950L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSourceIDConfig;
        }
    }
}
