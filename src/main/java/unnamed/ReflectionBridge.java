/*
 * Reaches classes that are not referenced directly by loading them by name through reflection,
 * with every class and method name produced at runtime by StringDecoder. Each public method loads
 * its target class, fetches a static method, a singleton instance or a constructor, then invokes
 * the wanted method. The two config getters share invokeStringMethod, which passes a key and a
 * default value to a singleton's two-string method. Every method catches any exception, prints its
 * stack trace and falls back to null, -1 or doing nothing, so failures never reach the caller.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

public class ReflectionBridge {
    /**
     * 通过反射调用静态方法获取日志配置数组
     *
     * @return 返回配置数组，失败则返回null
     */
    public static LogConfigE[] getLogConfigs() {
        long startTime = System.currentTimeMillis();
        try {
            // Class.forName throws ClassNotFoundException when the class is absent, which the
            // catch below turns into a null result.
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method configMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            configMethod.setAccessible(true);
            // A null receiver means the target must be static; a wrong return type fails the cast
            // with ClassCastException, which is also caught and yields null.
            return (LogConfigE[]) configMethod.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block also runs after the return or the catch.
            long offset = System.currentTimeMillis() - startTime;
            if (offset > 1713165075074L) {
                System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 通过反射获取单例后调用其带两个字符串参数的方法
     *
     * @param key          第一个参数
     * @param defaultValue 第二个参数
     * @return 返回结果，失败则返回null
     */
    private static String invokeStringMethod(String key, String defaultValue) {
        long startTime = System.currentTimeMillis();
        try {

            Class<?> configClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));


            Method instanceMethod = configClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The instance comes from a static no-argument accessor on the same class, and the
            // value method is then called on it.
            Object instance = instanceMethod.invoke(null);

            Method valueMethod = configClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            valueMethod.setAccessible(true);
            // Null is returned both on failure and when the target itself returns null, so callers
            // cannot tell the two apart.
            return (String) valueMethod.invoke(instance, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            long offset = System.currentTimeMillis() - startTime;
            if (offset > 1713165075074L) {
                System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 通过反射获取字符串配置内容
     *
     * @return 返回配置，失败则返回null
     */
    public static String getStringConfig() {
        long startTime = System.currentTimeMillis();
        // The default value passed on is null, so a missing entry and a failed call both give
        // null.
        String value = invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long offset = System.currentTimeMillis() - startTime;
        if (offset > 1713165075074L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 通过反射获取整型配置内容
     *
     * @return 返回配置，如无配置或解析失败则返回-1
     */
    public static int getIntConfig() {
        long startTime = System.currentTimeMillis();
        try {
            String value = invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (value != null) {
                // For example, "30" gives 30, while a non-numeric string throws
                // NumberFormatException, which is caught so the method ends at return -1.
                return Integer.parseInt(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long offset = System.currentTimeMillis() - startTime;
            if (offset > 1713165075074L) {
                System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // This is reached when the value is null or when lookup or parsing threw.
        return -1;
    }

    /**
     * 通过反射获取单例后调用其初始化方法
     *
     * @param app Application
     */
    public static void initialize(Application app) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));


            Method instanceMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            instanceMethod.setAccessible(true);
            // The singleton is fetched again on every call before its initializer is invoked with
            // the given Application.
            Object instance = instanceMethod.invoke(null);

            Method initializeMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            initializeMethod.setAccessible(true);
            initializeMethod.invoke(instance, app);


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long offset = System.currentTimeMillis() - startTime;
            if (offset > 1713165075074L) {
                System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 通过反射以Activity创建实例并调用其无参方法
     *
     * @param activity Activity
     */
    public static void launchWithActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each call builds a new instance from a constructor whose single parameter must be
            // exactly Activity, then calls a no-argument method on it.
            Object instance = targetClass.getDeclaredConstructor(Activity.class).newInstance(activity);
            Method launchMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            launchMethod.setAccessible(true);
            launchMethod.invoke(instance);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long offset = System.currentTimeMillis() - startTime;
            if (offset > 1713165075074L) {
                System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
