package unnamed;

import android.content.Context;

/** Alipay authorisation of the sign-in module (LoginHelper). */
public interface AlipayAuthProvider {
    void authorize(Context context, AlipayAuthListener listener);

    void cancelAuthorize(Context context, AlipayAuthListener listener);
}
