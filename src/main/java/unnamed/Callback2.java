/*
 * Reports one of three outcomes: an AdResult on success, nothing on cancel, a message string on
 * error.
 */
package unnamed;

public interface Callback2 {
    String TEXT_D = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 成功
     */
    void onSuccess(AdResult result);

    /**
     * 取消
     */
    void onCancel();

    /**
     * 失败
     */
    void onError(String error);
}
