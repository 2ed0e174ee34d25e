/*
 * Looks up, once at class load, a field inside Toast and a Handler field on that field's type, so
 * callers can swap a toast's handler for a SafeHandler wrapping the original.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHandlerHook2 extends Toast {
  private static Field tnField = null;
  private static Field handlerField = null;

  static {
    // A failed lookup is swallowed and leaves the fields null; hookToast then fails inside its try
    // and leaves the toast unchanged.
    try {
      tnField = Toast.class.getDeclaredField(StringDecoder.decode( new byte[]{}, new byte[]{}));
      tnField.setAccessible(true);
      handlerField = tnField.getType().getDeclaredField(StringDecoder.decode( new byte[]{}, new byte[]{}));
      handlerField.setAccessible(true);
    } catch (Exception e) {

    }
  }

  public ToastHandlerHook2(Context context) {
    super(context);
  }

  // 用包装后的 Handler 替换 Toast 内部的 Handler
  public static void hookToast(Toast toast) {
    try {
      Object o = tnField.get(toast);
      Handler h = (Handler)handlerField.get(o);
      // Calling this twice on one toast wraps the already wrapped handler again.
      handlerField.set(o,new SafeHandler(h));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
