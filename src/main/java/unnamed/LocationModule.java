/*
 * Acts as an AppHolder that serves the ad tracker config with a fixed priority and order of -1 and
 * takes the city from the UserInfo held by the UserService found through ServiceLocator. It
 * performs no location lookup: requestLocation answers only through the callback's error path.
 * attachApplication leaves all application handling to AppHolder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

/**
 * 定位模块
 */
public class LocationModule extends AppHolder implements AdTrackerConfig {

    /**
     * 获取优先级
     * @param context context
     * @return 优先级
     */
    @Override
    public int getPriority(Context context) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075115L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A constant -1 whatever the context; getOrder below returns the same value.
        return -1;
    }

    /**
     * 附加应用程序上下文
     * @param app A {@link Application}
     */
    @Override
    public void attachApplication(Application app) {
        long startTime = System.currentTimeMillis();
        // All application handling stays in AppHolder; this override adds only the timing around
        // it.
        super.attachApplication(app);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075115L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取最近定位信息
     * @return 定位信息
     */
    @Override
    public String getCurrentCity() {
        long startTime = System.currentTimeMillis();
        // The service returned by ServiceLocator is dereferenced without a check, so it must be
        // non-null here; getUserInfo itself may return null, which is handled below.
        UserInfo userInfo = ServiceLocator.get(UserService.class).getUserInfo();
        String city = null;
        if (userInfo != null) {
            // The city may still be null if the user info carries none; it is returned unchanged.
            city = userInfo.getCurrentCity();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165075115L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return city;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075115L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no user info the city is reported as null, not as an empty string.
        return null;
    }

    @Override
    public int getOrder(Context context) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075115L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * 直接回调结果
     * @param context context
     * @param callback callback
     */
    @Override
    public void requestLocation(Context context, ResultCallback2<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            // onError is the only callback invoked, so callers never receive a Boolean result;
            // with a null callback the call does nothing apart from timing.
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075115L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
