package unnamed;

/** The answer of AdConfigManager.requestConfig: the account config the server gave, or why there is none. */
public interface ConfigResultListener {
    void onSuccess(AdConfigBean config);

    void onFailure(String reason);
}
