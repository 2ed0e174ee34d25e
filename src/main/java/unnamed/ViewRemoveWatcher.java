/*
 * Calls a listener when a view leaves a parent ViewGroup. Given a target, watchViewRemoval
 * installs an OnHierarchyChangeListener on the parent that fires when that exact child is removed.
 * Without one, it adds a zero-sized ObservableRemoveView to the parent and relays that view's
 * remove callback. A null parent returns early, and exceptions thrown by the listener are
 * swallowed. logTimingOnly and the timing blocks only measure elapsed time and print a decoded
 * message past a fixed threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemoveWatcher {

    public static void logTimingOnly(
            ViewGroup parent,
            ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1713165074826L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(cost + message);
        }
    }

    /**
     * 监听指定视图的移除事件
     * @param parent 父容器
     * @param target 需要监听的目标视图（可为null，此时向父容器插入一个ObservableRemoveView并监听其移除）
     * @param listener 移除回调
     */
    public static void watchViewRemoval(
            ViewGroup parent,
            View target,
            ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();

        // Nothing can be watched without a parent, so the call ends here with no listener
        // installed.
        if (parent == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1713165074826L) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(cost + message);
            }

            return;
        }

        if (target != null) {
            // 实现 ViewGroup.OnHierarchyChangeListener
            ViewGroup.OnHierarchyChangeListener hierarchyListener = new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    long startTime0 = System.currentTimeMillis();


                    long cost0 = System.currentTimeMillis() - startTime0;
                    if (cost0 > 1713165074826L) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(cost0 + message);
                    }
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    long startTime0 = System.currentTimeMillis();

                    // Compared by identity, so only the exact target instance triggers; removal of
                    // any other child is ignored, and a null listener makes this a no-op.
                    if (listener != null && target == child) {
                        // Exceptions from the listener are swallowed so they do not escape the
                        // parent's removal dispatch.
                        try {
                            listener.onRemove();
                        } catch (Exception e) {
                            // 忽略回调异常
                        }
                    }

                    long cost0 = System.currentTimeMillis() - startTime0;
                    if (cost0 > 1713165074826L) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(cost0 + message);
                    }
                }
            };
            // A ViewGroup holds a single hierarchy listener, so this replaces any earlier one, and
            // a later call replaces this one. It stays installed after the target is gone.
            parent.setOnHierarchyChangeListener(hierarchyListener);

        } else {   // 分支 target为null

            // 创建一个空ObservableRemoveView
            ObservableRemoveView mView = new ObservableRemoveView(parent.getContext());
            // This is the (child, width, height) overload of addView, so the marker view is added
            // with zero width and height.
            parent.addView(mView,0,0);

            // The marker view is added even when listener is null; the null check happens only
            // when the callback fires.
            mView.setRemoveListener(()-> {
                long startTime0 = System.currentTimeMillis();

                if (null != listener) {
                    try {
                        listener.onRemove();
                    } catch (Exception e0) {
                        // 忽略回调异常
                    }
                }

                long cost0 = System.currentTimeMillis() - startTime0;
                if (cost0 > 1713165074826L) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(cost0 + message);
                }
            });

        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713165074826L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(cost + message);
        }
    }
}
