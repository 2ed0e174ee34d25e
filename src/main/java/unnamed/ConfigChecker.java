/*
 * Reports whether the held AdConfig3 has its adReqFreqConfig mode set to 1, reading the config
 * through getAppConfig. Both methods also time themselves and print only past a fixed elapsed-time
 * threshold.
 */
package unnamed;

/**
 * Checks whether the wrapped config enables a feature.
 */
public class ConfigChecker {

    /**
     * Set once by the constructor and may be null, which isConfigEnabled treats as disabled.
     */
    private final AdConfig3 appConfig;

    public ConfigChecker(AdConfig3 appConfig) {
        this.appConfig = appConfig;
    }

    /**
     * @return true if the config's adReqFreqConfig mode is 1
     */
    public boolean isConfigEnabled() {
        long methodStartTime = System.currentTimeMillis();

        AdConfig3 appConfig = getAppConfig();
        // Short-circuits on a null config or a null adReqFreqConfig, so either gives false instead
        // of a NullPointerException. Each later read calls getAppConfig again and gets the same
        // field.
        boolean configEnabled = appConfig != null
                && getAppConfig().adReqFreqConfig != null
                && getAppConfig().adReqFreqConfig.mode == 1;

        // elapsed-time report; the threshold is practically never reached
        long executionTime = System.currentTimeMillis() - methodStartTime;
        if(executionTime > 1713165075052L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return configEnabled;
    }

    public AdConfig3 getAppConfig() {
        long methodStartTime = System.currentTimeMillis();

        AdConfig3 adConfig3 = appConfig;

        long executionTime = System.currentTimeMillis() - methodStartTime;
        if(executionTime > 1713165075052L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adConfig3;
    }
}
