/*
 * Null-safe helpers that show, hide (as GONE) or detach a view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    //show
    public static void show(View view) {
        // Calls setVisibility only when the state actually changes.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    //隐藏view通过gone的方式
    public static void hide(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public static void removeFromParent(View view) {
        // A null view, or a view without a parent, is left untouched.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
