/*
 * Tracks the soft keyboard of a window by comparing the decor view's bottom with the window's
 * visible display frame after each layout pass. getKeyboardHeight does the measuring and keeps a
 * baseline in static fields shared by every window that uses this class. observeSoftInput
 * registers a global-layout listener that calls back only when the measured height changes, and
 * stores it as a view tag so that removeListener, called later, can find and remove it.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * 软键盘工具类
 */
public final class SoftInputUtils {

    /**
     * Tag key under which observeSoftInput stores its listener and removeListener reads it back.
     */
    private static final int listenerTagKey = -8;

    /**
     * Static, like keyboardHeight, so readings from different windows overwrite each other.
     */
    private static int maxViewBottom = 0;

    /**
     * Baseline gap recorded while the gap was small enough to count as no keyboard; larger gaps
     * are reported relative to it.
     */
    private static int keyboardHeight = 0;

    /**
     * 私有构造方法
     */
    private SoftInputUtils() {
        // Throws even when reached by reflection, so no instance can exist.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads a dimension resource looked up by name.
     */
    private static int getResourceHeightA() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // No zero-id check here: if the name is not found, getDimensionPixelSize throws
        // Resources.NotFoundException.
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Reads a dimension resource looked up by name, or 0 if it does not exist.
     */
    private static int getResourceHeightB() {
        int resourceHeight = 0;
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when nothing matches, so a missing resource counts as a height
        // of 0.
        if (resourceId != 0) {
            resourceHeight = resources.getDimensionPixelSize(resourceId);
        }
        return resourceHeight;
    }

    /**
     * 移除监听
     *
     * @param window 应用窗口
     */
    public static void removeListener(@NonNull final Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        final Object listenerTag = contentView.getTag(listenerTagKey);
        // Only unregisters from the tree observer; the tag itself stays set.
        if (listenerTag instanceof ViewTreeObserver.OnGlobalLayoutListener && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listenerTag);
        }
    }

    /**
     * 键盘高度
     *
     * @param window 应用窗口
     * @return 键盘高度
     */
    public static int getKeyboardHeight(@NonNull final Window window) {
        final View contentView = window.getDecorView();
        final Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // Taking the larger bottom keeps the gap below from going negative.
        SoftInputUtils.maxViewBottom = Math.max(contentView.getBottom(), rect.bottom);
        int visibleHeight = SoftInputUtils.maxViewBottom - rect.bottom;
        // Gaps up to the sum of both resource heights count as no keyboard: the gap becomes the
        // baseline and 0 is returned. Example: decor bottom 2000, frame bottom 1900, sum 150 gives
        // gap 100, baseline 100, result 0; later a frame bottom of 1200 gives gap 800, which is
        // above 150, so the result is 800 - 100 = 700.
        if (visibleHeight <= getResourceHeightB() + getResourceHeightA()) {
            SoftInputUtils.keyboardHeight = visibleHeight;
            return 0;
        }
        return visibleHeight - SoftInputUtils.keyboardHeight;
    }

    /**
     * 观察软键盘改变
     *
     * @param activity 当前活动
     * @param listener 监听器
     */
    public static void observeSoftInput(@NonNull final Activity activity,
                                        @NonNull final OnSoftInputChangedListener listener) {
        observeSoftInput(activity.getWindow(), listener);
    }

    /**
     * 观察软键盘改变
     *
     * @param window   应用窗口
     * @param listener 监听器
     */
    public static void observeSoftInput(@NonNull final Window window,
                                        @NonNull final OnSoftInputChangedListener listener) {
        // Cleared before the first measurement below, so every reading is taken without this flag.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the value, since captured locals
        // must be effectively final.
        final int[] lastKeyboardHeight = {getKeyboardHeight(window)};
        final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // This local shadows the static keyboardHeight field, which
                        // getKeyboardHeight keeps as its baseline.
                        int keyboardHeight = getKeyboardHeight(window);
                        // Calls back only on a change, so repeated layouts at the same height
                        // produce no callback.
                        if (lastKeyboardHeight[0] != keyboardHeight) {
                            listener.onSoftInputChanged(keyboardHeight);
                            lastKeyboardHeight[0] = keyboardHeight;
                        }
                    }
                };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // A second call on the same window replaces this tag, leaving the earlier listener
        // registered but out of removeListener's reach.
        contentView.setTag(listenerTagKey, globalLayoutListener);
    }

    /**
     * 软键盘是否已显示
     *
     * @param activity 当前活动
     * @return true 显示 false 未显示
     */
    public static boolean isKeyboardShowing(@NonNull final Activity activity) {
        // Gaps within the baseline threshold yield 0, so they count as not showing.
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    public interface OnSoftInputChangedListener {

        void onSoftInputChanged(int height);

    }
}
