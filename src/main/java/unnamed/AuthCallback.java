package unnamed;

/** Outcome of the Alipay sign-in: the Alipay user id (as a Label), or why it failed. */
public interface AuthCallback {
    void onSuccess(Label label);

    void onFailure(String message);
}
