package unnamed;

/** Told the outcome of the device-id query: whether a real id was found, and the user id. */
public interface QueryCallback {
    void onResult(boolean success, String value);
}
