/*
 * Wraps two asynchronous UMShareAPI calls for the WEIXIN platform and relays their UMAuthListener
 * events to a Callback2. removeWeixinAuth deletes the stored authorization, and
 * fetchWeixinUserInfo reads the user's profile map into an AdResult. Outcomes go to onSuccess,
 * onError or onCancel as the listener reports them, and a null callback turns every event into a
 * no-op.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuthHelper {
    public static void removeWeixinAuth(Activity activity, final Callback2 callback) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            // onStart is ignored in both listeners, so the callback hears only the outcome.
            @Override // com.umeng.socialize.UMAuthListener
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override // com.umeng.socialize.UMAuthListener
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                if (callback != null) {
                    // Deletion returns no data, so onSuccess receives null and callers must not
                    // read the result.
                    callback.onSuccess(null);
                }
            }

            @Override // com.umeng.socialize.UMAuthListener
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                if (callback != null) {
                    // The action code and throwable are dropped, so every deletion failure reports
                    // the same error string.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.umeng.socialize.UMAuthListener
            public void onCancel(SHARE_MEDIA share_media, int action) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public static void fetchWeixinUserInfo(Activity activity, final Callback2 callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override // com.umeng.socialize.UMAuthListener
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override // com.umeng.socialize.UMAuthListener
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                if (callback != null) {
                    // Each of the eleven fields is looked up under its own decoded key, and a key
                    // missing from the map leaves that field null rather than failing. The map
                    // itself is used without a null check.
                    AdResult result = new AdResult();
                    result.firstInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.secondInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.thirdInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.fourthInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.fifthInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.sixthInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.seventhInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.eighthInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.ninthInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.tenthInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.eleventhInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onSuccess(result);
                }
            }

            @Override // com.umeng.socialize.UMAuthListener
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                if (callback != null) {
                    // The message is a decoded prefix, the action code, a decoded separator and
                    // then the throwable's message, or an empty string when there is no throwable.
                    // For example, action 2 with message "timeout" gives prefix + "2" + separator
                    // + "timeout".
                    callback.onError(new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(action).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(throwable != null ? throwable.getMessage() : "").toString());
                }
            }

            @Override // com.umeng.socialize.UMAuthListener
            public void onCancel(SHARE_MEDIA share_media, int action) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }
}
