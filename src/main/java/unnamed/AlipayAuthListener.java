package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/** Outcome of AlipayAuthHelper.authorize: the account, an error, or the user's cancel. */
public interface AlipayAuthListener {
    void onSuccess(AlipayAuthBean bean);

    void onError(String message);

    void onCancel();
}
