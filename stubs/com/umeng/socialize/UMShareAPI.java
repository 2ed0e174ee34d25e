package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

/**
 * Stand-in for Umeng share's UMShareAPI (WeChat sign-in through Umeng). Without the WeChat app
 * getPlatformInfo reports an error, as the SDK does; deleteOauth always completes.
 */
public class UMShareAPI {
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI(context);
        return instance;
    }

    /**
     * Checks WeChat's package whatever the media.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        if (!isInstall(activity, media)) {
            listener.onError(media, ACTION_GET_PROFILE, new IllegalStateException("WeChat is not installed"));
            return;
        }
        // With WeChat installed, this stub reports a cancel; the real SDK opens WeChat and returns
        // the profile through onComplete.
        listener.onCancel(media, ACTION_GET_PROFILE);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        listener.onComplete(media, ACTION_DELETE, new HashMap<>());
    }
}
