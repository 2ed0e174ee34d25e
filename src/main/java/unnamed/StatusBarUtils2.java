/*
 * Thin wrappers around StatusBarUtils for status bar height, padding, full-screen and color
 * settings. Each method forwards its arguments unchanged to one StatusBarUtils method, times the
 * call, and prints the elapsed milliseconds only when they exceed a fixed constant. Several
 * wrappers forward to a StatusBarUtils method with a different name, so each one's behavior is
 * that of the callee in its body.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class StatusBarUtils2 {

    /**
     * Returns the result of StatusBarUtils.getStatusBarHeight for the given resources.
     */
    public static int getNavigationBarHeight(Resources resources) {
        long token = System.currentTimeMillis();

        int r = StatusBarUtils.getStatusBarHeight(resources);

        long duration = System.currentTimeMillis() - token;
        if (duration > 1713165075069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return r;
    }

    public static void setStatusBarPadding(Context context, View target) {
        long token = System.currentTimeMillis();

        StatusBarUtils.applyStatusBarHeight(context, target);

        long duration = System.currentTimeMillis() - token;
        if (duration > 1713165075069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setFullScreen(Window window) {
        long token = System.currentTimeMillis();

        StatusBarUtils.setFullScreen(window);

        long duration = System.currentTimeMillis() - token;
        if (duration > 1713165075069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to StatusBarUtils.setStatusBarTranslucent, passing forceIconDark as its second
     * argument.
     */
    public static void setLightStatusBar(Activity activity, boolean forceIconDark) {
        long token = System.currentTimeMillis();

        StatusBarUtils.setStatusBarTranslucent(activity, forceIconDark);

        long duration = System.currentTimeMillis() - token;
        if (duration > 1713165075069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever StatusBarUtils.getStatusBarHeightOrZero yields, unlike
     * getNavigationBarHeight, which calls getStatusBarHeight.
     */
    public static int getStatusBarHeight(Resources res) {
        long token = System.currentTimeMillis();

        int r = StatusBarUtils.getStatusBarHeightOrZero(res);

        long duration = System.currentTimeMillis() - token;
        if (duration > 1713165075069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return r;
    }


    /**
     * Forwards to StatusBarUtils.setLightStatusBar.
     */
    public static void setTransparentStatusBar(Activity activity) {
        long token = System.currentTimeMillis();

        StatusBarUtils.setLightStatusBar(activity);

        long duration = System.currentTimeMillis() - token;
        if (duration > 1713165075069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to StatusBarUtils.setTransparentStatusBar.
     */
    public static void hideStatusBar(Activity activity) {
        long token = System.currentTimeMillis();

        StatusBarUtils.setTransparentStatusBar(activity);

        long duration = System.currentTimeMillis() - token;
        if (duration > 1713165075069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes all four arguments through in the same order; activity is annotated as non-null.
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean enableLightMode, int alpha, int darkMask) {
        long token = System.currentTimeMillis();

        StatusBarUtils.setStatusBarColor(activity, enableLightMode, alpha, darkMask);

        long duration = System.currentTimeMillis() - token;
        if (duration > 1713165075069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
