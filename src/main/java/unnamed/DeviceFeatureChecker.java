/*
 * Reads a boolean flag by reflection and returns false on API levels below Lollipop. Otherwise it
 * loads a class by a decoded name and calls one method on it with no receiver to get a config
 * object. It then calls a second method on that object and returns its result when that result is
 * a Boolean. A missing method, a null config, a non-Boolean result or any thrown error all yield
 * false.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class DeviceFeatureChecker {
    public static boolean isFlagEnabled() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getMethodName = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (getMethodName == null) {
                return false;
            }
            // A null receiver works only when this method is static; otherwise invoke throws and
            // the catch below returns false.
            Object config = getMethodName.invoke(null);
            if (config == null) {
                return false;
            }
            Method getFlagMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (getFlagMethod == null) {
                return false;
            }
            Object result = getFlagMethod.invoke(config);
            if (result instanceof Boolean) {
                return (Boolean) result;
            }
        } catch (Throwable e) {
            // Stack traces are printed only in debug builds, and the method falls through to
            // return false.
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
