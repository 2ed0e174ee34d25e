/*
 * Abstract base for one native ad object of type T that binds ad views, exposes ad fields and
 * relays ad events to an AdListener2. attachView runs the onViewAttached hook and, 200 ms later on
 * the main thread, prepareViews passes the item view to registerViews. registerViews forwards to
 * the onRegisterViews hook only on its first call, guarded by the private loading flag. The post*
 * methods hand a Runnable to HandlerUtils.runOnUiThread, and the matching notify* method calls the
 * listener only if one is set. toJson gathers the abstract getters into a JSONObject.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdBase<T> {
  public List<String> names;
  /**
   * Ad object given to the constructor; subclasses read it, since this class only stores it.
   */
  public T target;
  public AdStyle loader;
  public AdListener2 adListener;
  /**
   * Set to true by the first registerViews call and never reset in this class, so onRegisterViews
   * runs at most once through registerViews per instance.
   */
  private boolean loading;
  /**
   * Tied to the main looper so the delayed prepareViews in attachView runs on the main thread
   * whatever thread called attachView.
   */
  public Handler handler;
  public static final String TAG = StringDecoder.decode(
      new byte[]{},
      new byte[]{});

  public AdBase(T target, @Nullable AdListener2 adListener) {
    this.target = target;
    setAdListener(adListener);
    handler = new Handler(Looper.getMainLooper());
    loading = false;
  }

  public void setAdListener(AdListener2 adListener) {
    long startTs = System.currentTimeMillis();
    this.adListener = adListener;
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074949L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Entry point for binding the ad content view and its clickable views; later calls only log a
   * warning.
   */
  public void registerViews(@NonNull ViewGroup contentView, @NonNull List<View> clickViews) {
    long startTs = System.currentTimeMillis();
    // Drops every pending Runnable on this handler, including a prepareViews still waiting from
    // attachView. If registerViews is called directly 50 ms after attachView, the delayed call is
    // cancelled, so registration is not attempted twice.
    handler.removeCallbacksAndMessages(null);
    if (!loading) {
      loading = true;
      onRegisterViews(contentView, clickViews);
    } else {
      LogUtil.warn(null,
          StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
    }
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074949L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Empty hook; subclasses override it to do the actual view registration for their ad type.
   */
  public void onRegisterViews(@NonNull ViewGroup contentView, @NonNull List<View> clickViews) {
    long startTs = System.currentTimeMillis();

    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074949L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Wraps the single item view in a one-element list as the click views and registers it in the
   * container; the warning is logged after registerViews whether or not registration actually ran.
   */
  private void prepareViews(View v, ViewGroup container) {
    long startTs = System.currentTimeMillis();
    List<View> views = new ArrayList<View>();
    views.add(v);
    registerViews(container, views);
    LogUtil.warn(null,
        StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074949L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Empty hook run synchronously before the delayed registration is scheduled.
   */
  public void onViewAttached(@NonNull ViewGroup container, @NonNull View v) {
    long startTs = System.currentTimeMillis();

    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074949L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void attachView(@NonNull ViewGroup contentView, @NonNull View itemView) {
    long startTs = System.currentTimeMillis();
    onViewAttached(contentView, itemView);
    // The 200 ms delay lets the view settle in its container before registration; cancelled if
    // registerViews runs first.
    handler.postDelayed(new Runnable() {
      public void run() {
        prepareViews(itemView, contentView);
      }
    }, 200L);
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074949L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public abstract String getTitle();

  public abstract String getDescriptionText();

  public abstract String getHeadline();

  public abstract String getSubtitle();

  @DrawableRes
  public abstract int getIconRes();

  public abstract List<String> getImageUrls();

  /**
   * Keys whose getter returns null are left out, since JSONObject.put with a null value removes
   * the key. If put throws JSONException, the exception is swallowed and the object is returned
   * holding only the keys added before the failure.
   */
  public JSONObject toJson() {
    long startTs = System.currentTimeMillis();
    JSONObject json = new JSONObject();
    try {
      json.put(StringDecoder.decode(
          new byte[]{},
          new byte[]{}),
          getHeadline());
      json.put(StringDecoder.decode(
          new byte[]{},
          new byte[]{}),
          getSubtitle());
      json.put(StringDecoder.decode(
          new byte[]{},
          new byte[]{}),
          getTitle());
      json.put(StringDecoder.decode(
          new byte[]{},
          new byte[]{}),
          getImageUrls());
      json.put(StringDecoder.decode(
          new byte[]{},
          new byte[]{}),
          getCallToAction());
    } catch (JSONException e) {
    }
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074949L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return json;
  }

  public abstract String getCallToAction();

  public abstract View getMediaView();

  public abstract String getSource();

  public abstract boolean hasVideo();

  public abstract void release();

  public void setLoader(AdStyle loader) {
    long startTs = System.currentTimeMillis();
    this.loader = loader;
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074948L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Nullable
  public AdListener2 getAdListener() {
    long startTs = System.currentTimeMillis();
    AdListener2 retByAdversarialRet = adListener;
    long endTs = System.currentTimeMillis() - startTs;
    if (endTs > 1713165074949L) {
      System.out.println(endTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return retByAdversarialRet;
  }

  /**
   * Does not notify directly; the listener call runs on the UI thread through HandlerUtils.
   */
  public void postShown() {
    long startTs = System.currentTimeMillis();
    HandlerUtils.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        notifyShown();
      }
    }, false);
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074948L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * A null adListener makes this a no-op, so events raised before setAdListener are lost rather
   * than queued.
   */
  private void notifyShown() {
    long startTs = System.currentTimeMillis();
    if (adListener != null) {
      adListener.onAdShowed();
    }
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074949L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void postClosed() {
    long startTs = System.currentTimeMillis();
    HandlerUtils.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        notifyClosed();
      }
    }, false);
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074949L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void notifyClosed() {
    long startTs = System.currentTimeMillis();
    if (adListener != null) {
      adListener.onAdClosed();
    }
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074949L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The NamedCode is captured final so the Runnable can pass it on once it runs on the UI thread.
   */
  public void postError(final NamedCode e) {
    long startTs = System.currentTimeMillis();
    HandlerUtils.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        notifyError(e);
      }
    }, false);
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074949L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void notifyError(NamedCode e) {
    long startTs = System.currentTimeMillis();
    if (adListener != null) {
      // Listeners that also implement AdErrorListener get the full NamedCode; plain listeners get
      // only its name, or null when e itself is null.
      if (adListener instanceof AdErrorListener) {
        ((AdErrorListener) adListener).onAdError(e);
      } else {
        adListener.onAdFailed(e != null ? e.getName() : null);
      }
    }
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074949L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void postClicked() {
    long startTs = System.currentTimeMillis();
    HandlerUtils.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        notifyClicked();
      }
    }, false);
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074949L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void notifyClicked() {
    long startTs = System.currentTimeMillis();
    if (adListener != null) {
      adListener.onAdClicked();
    }
    long duration = System.currentTimeMillis() - startTs;
    if (duration > 1713165074949L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Resource id of the view tag used for native rendering; the same constant for every instance.
   */
  public int getRenderTag() {
    long startTs = System.currentTimeMillis();
    int retByAdversarialRet = R.id.tag_native_render;
    long endTs = System.currentTimeMillis() - startTs;
    if (endTs > 1713165074949L) {
      System.out.println(endTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return retByAdversarialRet;
  }

  /**
   * Default returns null and ignores the given container; subclasses override it to supply a
   * wrapping container.
   */
  public ViewGroup getAdContainer(ViewGroup adContainer) {
    long startTs = System.currentTimeMillis();

    long endTs = System.currentTimeMillis() - startTs;
    if (endTs > 1713165074949L) {
      System.out.println(endTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  /**
   * This and the following getters default to null, so callers must handle null for ad types that
   * do not override them.
   */
  public String getDescription() {
    long startTs = System.currentTimeMillis();

    long endTs = System.currentTimeMillis() - startTs;
    if (endTs > 1713165074949L) {
      System.out.println(endTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  public String getButtonText() {
    long startTs = System.currentTimeMillis();

    long endTs = System.currentTimeMillis() - startTs;
    if (endTs > 1713165074949L) {
      System.out.println(endTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  public String getBody() {
    long startTs = System.currentTimeMillis();

    long endTs = System.currentTimeMillis() - startTs;
    if (endTs > 1713165074949L) {
      System.out.println(endTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  public String getAdvertiser() {
    long startTs = System.currentTimeMillis();

    long endTs = System.currentTimeMillis() - startTs;
    if (endTs > 1713165074949L) {
      System.out.println(endTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }
}
