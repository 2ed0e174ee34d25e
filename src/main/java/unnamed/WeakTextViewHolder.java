/*
 * Base for binders that reach a TextView only through a WeakReference, so holding this object does
 * not keep the view alive. getView returns null when no view was given or the view has been
 * collected, so callers must check the result.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * <p>
 * 软弱的TextView持有者
 * </p>
 *
 */
public abstract class WeakTextViewHolder implements ViewBinder {

    // 弱引用，方便自动释放
    private WeakReference<TextView> viewRef;

    public WeakTextViewHolder(TextView view) {
        if (view != null) {
            viewRef = new WeakReference<>(view);
        }
    }

    public TextView getView() {
        long startTime = System.currentTimeMillis();
        TextView view = viewRef == null ? null : viewRef.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
