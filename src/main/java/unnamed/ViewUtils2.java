/*
 * Two static view helpers: one detaches a view from its parent and one converts
 * density-independent pixels to pixels. Each is timed and prints only when the elapsed time passes
 * a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils2 {
    public static void removeFromParent(View view) {
        long startTime = System.currentTimeMillis();
        // A null view, or a view whose parent is absent or is not a ViewGroup, is left untouched.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); // 超过阈值
        }
    }

    public static int dpToPx(Context context, float dp) {
        long startTime = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 10dp at density 2.625
        // gives 26.25 + 0.5 = 26.75, which casts to 26.
        int result = (int) (dp * density + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); // 超过阈值
        }
        return result;
    }
}
