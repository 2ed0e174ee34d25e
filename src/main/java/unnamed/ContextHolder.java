/*
 * One instance is made at class load. Its Config keeps no state, so each getDirName() call returns
 * the same build constant.
 */
package unnamed;

/**
 * 应用级配置的持有者：CrashReporter 由它取外部存储上的应用目录名（ConfigKeys4.sectionFilter）。
 */
public class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();
    private final Config config = new Config();

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        public String getDirName() {
            return ConfigKeys4.sectionFilter;
        }
    }
}
