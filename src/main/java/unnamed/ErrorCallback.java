package unnamed;

/** Outcome of a payment (WeChat or Alipay): paid, or failed with a code and a message. */
public interface ErrorCallback {
    void onSuccess();

    void onFail(int code, String message);
}
