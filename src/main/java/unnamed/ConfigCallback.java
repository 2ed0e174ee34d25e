package unnamed;

/** Told the session config once SessionManager has it. */
public interface ConfigCallback {
    void onResult(AdInfo2 config);
}
