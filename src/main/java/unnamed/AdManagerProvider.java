/*
 * Returns what clearModels gives back on the DebugModelManager instance for the context, printing
 * the elapsed milliseconds only if they exceed the fixed constant.
 */
package unnamed;

import android.content.Context;

public class AdManagerProvider {
  public static DebugModelManager getAdManager(Context context) {
    long startTime = System.currentTimeMillis();
    DebugModelManager result = DebugModelManager.getInstance(context).clearModels();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1713165075881L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); // 超过阈值
    }
    return result;
  }
}
