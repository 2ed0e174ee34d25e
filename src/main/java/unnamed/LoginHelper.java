/*
 * Singleton that sends Alipay and WeChat authorization and login requests to their helpers after
 * it resolves an Activity and checks AppHelper permissions. The Context-taking entry points
 * authorize, login and requestAuth first map the context to an Activity, falling back to
 * ActivityTracker2's current one, and return silently when none is found. loginWechat signals a
 * start to the optional LoginCallback, then reuses login and passes cancel and error outcomes
 * back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginHelper implements AlipayAuthProvider,WeixinAuthProvider,WeixinLoginProvider{
    @Override
    public void cancelAuthorize(Context context, AlipayAuthListener alipayAuthListener) {

    }

    public static LoginHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * INSTANCE is created when this holder class is first initialized, and the JVM runs that
     * initialization only once, even under concurrent access.
     */
    public static class SingletonHolder {
        private static final LoginHelper INSTANCE = new LoginHelper();

        public static LoginHelper getInstance() {
            return INSTANCE;
        }

        private SingletonHolder() {
        }
    }

    private LoginHelper() {
    }

    @Override
    public void authorize(Context context, AlipayAuthListener alipayAuthListener) {
        // A null context, or no resolvable Activity, ends the call without notifying the listener.
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker2.getCurrentActivity();
            if (activity == null) {
                return;
            }
        }
        // A failed check is reported through the listener's onError, so the listener must be
        // non-null on this path.
        final boolean areEquals = AppHelper.checkPermissionOne();
        if (!areEquals) {
            alipayAuthListener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthHelper.authorize(activity, alipayAuthListener);
    }

    @Override
    public void login(Context context, Callback2 callback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker2.getCurrentActivity();
            if (activity == null) {
                return;
            }
        }
        final boolean areEquals = AppHelper.checkPermissionWithContext(activity);
        if (!areEquals) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WeixinAuthHelper.fetchWeixinUserInfo(activity, callback);
    }

    @Override
    public void loginWechat(String username, Context context, @Nullable final LoginCallback loginCallback) {
        // A failed check returns before onLoginStart, so loginCallback receives no event at all.
        if (!AppHelper.checkPermissionWithContext(context)) {
            return;
        }
        if (loginCallback != null) {
            loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
        }
        login(context, new Callback2Adapter() {
            @Override
            public void onSuccess(AdResult adResult) {
                // Success only runs the adapter's default, and loginCallback gets no success event
                // here.
                super.onSuccess(adResult);
            }

            // Cancel and error both map to loginCallback.onError, which carries no detail.
            @Override
            public void onCancel() {
                super.onCancel();
                if (loginCallback != null) {
                    loginCallback.onError();
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                if (loginCallback != null) {
                    loginCallback.onError();
                }
            }
        });
    }

    @Override
    public void requestAuth(Context context, Callback2 callback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker2.getCurrentActivity();
            if (activity == null) {
                return;
            }
        }
        // Runs once an Activity is resolved, with no permission check, unlike login and authorize.
        WeixinAuthHelper.removeWeixinAuth(activity, callback);
    }
}
