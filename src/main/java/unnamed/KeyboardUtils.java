/*
 * Static helpers that show or hide the soft keyboard through the Context's InputMethodManager.
 * hideKeyboardIfActive checks isActive first and hides only when the manager reports it active.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static boolean isKeyboardActive(Context context) {
        // getSystemService(Class) may return null, which counts here as not active.
        InputMethodManager im = context.getSystemService(InputMethodManager.class);
        return im != null && im.isActive();
    }

    public static void hideKeyboardIfActive(Context context, View view) {
        if (isKeyboardActive(context)) {
            hideKeyboard(context, view);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = context.getSystemService(InputMethodManager.class);
        // The view supplies the window token. A flag of 0 asks for no special hide or show
        // behaviour.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = context.getSystemService(InputMethodManager.class);
        imm.showSoftInput(view, 0);
    }
}
