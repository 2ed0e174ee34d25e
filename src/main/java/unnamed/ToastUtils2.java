/*
 * Builds and shows Android toasts, either as fresh instances from makeToast or through one shared
 * instance kept in cachedToast. The two show methods post their work to the UI thread through
 * HandlerUtils.runOnUiThread, create the shared toast lazily under a lock on the class, then set
 * its text and show it. Every toast made here on API 25 is passed to ToastHandlerHook2.hookToast.
 * The shared toast's duration is fixed when it is first made: if showMessageWithDuration(ctx, "a",
 * false) runs first, a later showMessage(ctx, "b") reuses that short toast.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 静态Toast工具类，缓存单个Toast实例供反复显示。
 */
public class ToastUtils2 {
    /**
     * 缓存的Toast实例
     */
    private static Toast cachedToast;

    /**
     * 通过字符串资源ID和显示时长构造Toast
     * @return 构造完成的Toast实例，调用 .show() 即可显示
     */
    public static Toast makeToastFromResource(Context context, @StringRes int resId, int duration) {
        long startTime = System.currentTimeMillis();
        // getText keeps any styling in the resource string; an unknown resId throws
        // Resources.NotFoundException before any toast is made.
        Toast makeToastFromResourceResult = makeToast(context, context.getResources().getText(resId), duration);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074684L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return makeToastFromResourceResult;
    }
    /**
     * 设置缓存的Toast实例（覆盖已有实例）
     * @param toast 要缓存的Toast实例
     * @return 传入的Toast，方便链式调用
     */
    public static Toast setCachedToast(Toast toast) {
        long startTime = System.currentTimeMillis();
        // Replaces whatever toast was cached without cancelling it; the next show call reuses the
        // new one.
        ToastUtils2.cachedToast = toast;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074684L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * 获取缓存的Toast实例
     *
     * @return 缓存的Toast，未设置时为null
     */
    public static Toast getCachedToast() {
        long startTime = System.currentTimeMillis();
        // Null until a show method or setCachedToast stores a toast.
        Toast toast = ToastUtils2.cachedToast;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074684L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;

    }

    /**
     * 用缓存的Toast显示文字，首次创建时使用长时长
     *
     * @param context 上下文，取其ApplicationContext创建Toast
     * @param message 要显示的文字内容
     */
    public static void showMessage(Context context, String message) {
        long startTime = System.currentTimeMillis();
        // The Runnable captures context and message, so the caller's context stays referenced
        // until the task runs.
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // Checked twice: the outer test skips the lock once a toast exists, and the inner
                // test stops a thread that waited on the lock from replacing the toast another
                // thread just made.
                if (getCachedToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getCachedToast() == null) {
                            // Uses the application context so the long-lived shared toast holds no
                            // activity; the empty text is a placeholder that setText replaces
                            // below.
                            setCachedToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                            // Only toasts made on API 25 (N_MR1) go through the hook.
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastHandlerHook2.hookToast(getCachedToast());
                            }
                        }
                    }
                }
                // Each call only changes the text and shows the same instance again; no new Toast
                // is created after the first.
                getCachedToast().setText(message);
                getCachedToast().show();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713165074683L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074684L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用缓存的Toast显示文字，时长仅在首次创建Toast时生效
     *
     * @param context      上下文，取其ApplicationContext创建Toast
     * @param message      要显示的文字内容
     * @param isLongDuration 为true使用长时长，为false使用短时长
     */
    public static void showMessageWithDuration(Context context, String message, boolean isLongDuration) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                if (getCachedToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getCachedToast() == null) {
                            // isLongDuration matters only here, on first creation; once a toast is
                            // cached its duration stays whatever later callers pass.
                            setCachedToast(Toast.makeText(context.getApplicationContext(), "", isLongDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastHandlerHook2.hookToast(getCachedToast());
                            }
                        }
                    }
                }
                getCachedToast().setText(message);
                getCachedToast().show();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713165074684L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074684L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构造一个不缓存的Toast实例，API 25 上交给 ToastHandlerHook 处理
     * @param context 上下文
     * @param text    Toast文字内容
     * @param duration 显示时长：Toast.LENGTH_LONG / Toast.LENGTH_SHORT
     * @return 构造完成的Toast实例，调用 .show() 即可显示
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long startTime = System.currentTimeMillis();
        // Uses the context as given, not its application context, and the result is never cached.
        Toast makeToastResult = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastHandlerHook2.hookToast(makeToastResult);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074684L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return makeToastResult;
    }

}
