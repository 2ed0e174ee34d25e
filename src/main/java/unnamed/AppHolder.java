/*
 * Base for an ad-load listener that keeps the Application handed to attachApplication and returns
 * it as both the Application and the Context. Until attachApplication runs, both getters return
 * null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class AppHolder implements AdLoadListener2 {
  public Application application;

  @Override
  @CallSuper
  public void attachApplication(Application application) {
    long startTs = System.currentTimeMillis();
    this.application = application;
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074665L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public final Application getApplication() {
    long startTs = System.currentTimeMillis();
    Application tmp = this.application;
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074665L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tmp;
  }

  @Override
  public final Context getContext() {
    long startTs = System.currentTimeMillis();
    // Same object as getApplication, only seen through its Context type.
    Context tmp = (Context)this.application;
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074665L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tmp;
  }
}
