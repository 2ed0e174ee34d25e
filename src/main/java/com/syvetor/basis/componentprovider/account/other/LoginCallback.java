package com.syvetor.basis.componentprovider.account.other;

/** Progress of a third-party sign-in: it started (with which service), or it failed. */
public interface LoginCallback {
    enum LOGIN_STYLE {
        WEIXIN, ALIPAY
    }

    void onLoginStart(LOGIN_STYLE style);

    void onError();
}
