/*
 * Static helpers that route through ARouter. navigateTo and navigateWithTransition parse a URL and
 * navigate with a callback whose onLost reaches trackLostNavigation. Outside debug builds, that
 * method sends a Sensors Analytics event for the lost URI. A navigation exception is printed and
 * then shown as a toast on the UI thread: the raw message in debug builds and a fixed decoded text
 * otherwise. getFragment and openPage navigate by path with no callback, so their lost routes are
 * not tracked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于封装基于ARouter路由的导航
 */

public class NavigationHelper {
    /* 跳前往页面 */
    public static void navigateTo(final String url,final Context context) {
            DebugConfig.isDebug();
            // A null or empty URL returns silently, with no toast and no tracking.
            if(TextUtils.isEmpty(url)){
                return;
            }
            try {
                ARouter.getInstance().build(Uri.parse(url))
                        .navigation(context, new NavCallback() {
                            // Arrival needs no handling; only lost routes are acted on.
                            @Override
                            public void onArrival(Postcard postcard) {
                            }
                            @Override
                            public void onLost(Postcard postcard) {
                                // The base handling runs first, then the lost route is reported.
                                super.onLost(postcard);
                                onNavigationLost(postcard);
                            }
                        });
            } catch(final Exception e) {
                e.printStackTrace();
                // The toast is posted through HandlerUtils.runOnUi, since the catch may run off
                // the main thread. Debug builds show the exception text to help diagnosis, and
                // release builds show a fixed message.
                if (DebugConfig.isDebug()) {
                    HandlerUtils.runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils2.showMessage(context, e.getMessage());
                        }
                    });
                } else {
                    HandlerUtils.runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils2.showMessage(context, StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    });
                }
            }
    }

    /* 带转场动画的页面跳转*/
    public static void navigateWithTransition(final String url, final Activity activity, final  int enterAnim, final  int exitAnim) {
            DebugConfig.isDebug();
            if(TextUtils.isEmpty(url)){
                return;
            }
            try {
                // The animations are attached to the postcard, and the activity is passed as the
                // navigation context for the transition.
                ARouter.getInstance().build(Uri.parse(url)).withTransition(enterAnim, exitAnim)
                        .navigation(activity, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {

                            }
                            @Override
                            public void onLost(Postcard postcard) {
                                super.onLost(postcard);
                                onNavigationLost(postcard);
                            }
                        });
            } catch(final Exception e) {
                e.printStackTrace();
                // The toast uses the application context rather than the activity that failed to
                // navigate.
                final Context context = activity.getApplicationContext();
                if (DebugConfig.isDebug()) {
                    HandlerUtils.runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils2.showMessage(context, e.getMessage());
                        }
                    });
                } else {
                    HandlerUtils.runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils2.showMessage(context,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
            }
    }

    public static void onNavigationLost(Postcard postcard) {
        trackLostNavigation(postcard);
    }

    /**
     * Retrieves a Fragment Object via its RouterPath.
     */
    public static Fragment getFragment(String fragmentPath) {
        // Returns whatever navigation() yields, cast to Fragment. A route that resolves to another
        // type throws ClassCastException.
        return (Fragment) ARouter.getInstance()
                .build(fragmentPath)
                .navigation();
    }

    /**
     * track lost navigation issue
     */
    private static void trackLostNavigation(Postcard postcard) {
        Uri uri = postcard.getUri();
        // The URI is read first, but nothing is reported in debug builds or when the postcard has
        // no URI.
        if (DebugConfig.isDebug()) {
            return;
        }
        if (uri == null) {
            return;
        }
        try {
            // The event carries the URI as a string plus one fixed decoded key/value pair. A
            // JSONException is printed, and the event is dropped.
            JSONObject param  = new JSONObject();
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                    new byte[]{}), param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 打开H5页面
     */
    public static void openPage(String h5Title, String h5Url) {
        // Opens the decoded H5 route, passing the URL, a true flag and the title as extras. No
        // context or callback is given, so a lost route goes untracked.
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), h5Url)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), h5Title)
                .navigation();
    }

}
