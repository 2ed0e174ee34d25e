/*
 * Shrinks an activity's content child while a soft keyboard covers the window, by listening for
 * global layout passes. On each pass it measures the visible frame height. When that height
 * differs from the last pass, it sets the child's layout height to the visible part if more than a
 * quarter of the content is covered, or back to the full content height otherwise. Call detach to
 * remove the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 键盘弹出时调整Activity内容视图的高度
 */
public class WindowResizeHelper {

    /**
     * The first child of android.R.id.content. Its layout params must be FrameLayout.LayoutParams,
     * or the cast in the constructor fails.
     */
    private View contentChild;
    /**
     * Starts at 0, so the first layout pass with a non-zero visible height always runs the resize.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams contentParams;
    private final FrameLayout content;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Must be called after the activity's content view is set. Otherwise getChildAt(0) returns
     * null and adding the listener throws.
     */
    public WindowResizeHelper(Activity activity) {

        //获取Activity的内容视图
        content = activity.findViewById(android.R.id.content);
        contentChild = content.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                long startTime = System.currentTimeMillis();

                onLayoutChange(WindowResizeHelper.this);

                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1713165075065L){
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        //监听视图树中全局布局发生改变或者View树中的某个View的可视状态发生改变时所要调用的回调函数
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    /**
     * 计算视图可视高度
     *
     * @return int
     */
    private int computeUsableHeight() {

        long startTime = System.currentTimeMillis();

        //测量窗口可见区域的大小
        Rect r = new Rect();
        contentChild.getWindowVisibleDisplayFrame(r);
        int result = r.bottom - r.top;

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075065L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    //布局改变
    public static void onLayoutChange(WindowResizeHelper WindowResizeHelper) {

        long startTime = System.currentTimeMillis();

        //去修复页面
        WindowResizeHelper.resizeContentIfNeeded();

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075065L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用于修复页面
     */
    private void resizeContentIfNeeded() {

        long startTime = System.currentTimeMillis();

        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int contentViewHeight = content.getMeasuredHeight();
            //被遮挡的高度 = content的测量高度 - 可见高度
            int heightDifference = contentViewHeight - usableHeightNow;

            //如果该高度大于content高度的1/4，视为键盘弹出
            if (heightDifference > (contentViewHeight / 4)) {
                //Android 4.4 及以上加上状态栏高度
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentParams.height = contentViewHeight - heightDifference + StatusBarUtils.getStatusBarHeight(content.getResources());
                } else {
                    contentParams.height = contentViewHeight - heightDifference;
                }
            } else {
                contentParams.height = contentViewHeight;
            }
            //请求布局
            contentChild.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075065L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Safe to call again: after the first call the listener is null and the method returns early.
     * It does not restore the child's height.
     */
    public void detach() {

        long startTime = System.currentTimeMillis();

        if (null == layoutListener) {
            return;
        }

        if (null != contentChild) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075065L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
