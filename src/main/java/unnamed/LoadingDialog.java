/*
 * Extends a themed Android Dialog that may inflate its own layout and also keeps a second progress
 * dialog, built lazily by ProgressDialogFactory and shown or dismissed on its own. The stopped
 * flag is set by onStop and cleared by onStart, and showDialog skips the progress dialog while it
 * is set. show and dismiss catch exceptions from the framework and log them, and setContentView
 * keeps contentView matching the view last set. Each method prints its duration only when it
 * passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LoadingDialog extends Dialog {

  /**
   * One tag shared by all instances, used when show or dismiss fails.
   */
  private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * Starts false, so showDialog works before this dialog has ever started.
   */
  private boolean stopped;
  public View contentView;
  /**
   * The cached progress dialog, separate from this Dialog, so dismissDialog and dismiss close
   * different windows.
   */
  public Dialog dialog;
  public Activity activity;
  /**
   * Zero, which the one-argument constructor passes, means onCreate inflates nothing.
   */
  private int layoutId;

  public LoadingDialog(Context context) {
    this(context, R.style.SSdkCustomDialog, 0);
  }

  public LoadingDialog(Context context, int layoutId) {
    this(context, R.style.SSdkCustomDialog, layoutId);
  }

  public LoadingDialog(Context context, int theme, int layoutId) {
    super(context, theme);
    // The context must be an Activity, or this cast throws ClassCastException and construction
    // fails.
    this.activity = (Activity) context;
    this.layoutId = layoutId;
  }

  public void dismissDialog() {
    long start = System.currentTimeMillis();
    // Closes only the progress dialog and leaves this one open; before showDialog has built it,
    // this does nothing.
    if (this.dialog != null) {
      this.dialog.dismiss();
    }
    long l = System.currentTimeMillis() - start;
    if (l > 1713165075073L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public View getContentView() {
    long start = System.currentTimeMillis();
    long l = System.currentTimeMillis() - start;
    if (l > 1713165075073L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // Null until onCreate inflates a positive layoutId or setContentView is called.
    return this.contentView;
  }

  @Override
  public void dismiss() {
    long start = System.currentTimeMillis();
    try {
      // Any exception from the framework dismiss is logged with its stack trace and not rethrown.
      super.dismiss();
    } catch (Exception e) {
      LogUtil.errorThrowable(logTag, e);
    }
    long l = System.currentTimeMillis() - start;
    if (l > 1713165075073L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public Dialog createDialog() {
    long start = System.currentTimeMillis();
    // Builds a new dialog on each call; showDialog caches the result, so this runs once per
    // instance through that path.
    AlertDialog progressDialog = ProgressDialogFactory.createProgressDialog(this.activity);
    long l = System.currentTimeMillis() - start;
    if (l > 1713165075073L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return progressDialog;
  }

  public boolean isDialogShowing() {
    long start = System.currentTimeMillis();
    long l = System.currentTimeMillis() - start;
    if (l > 1713165075073L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return this.dialog != null && this.dialog.isShowing();
  }

  public void showDialog() {
    long start = System.currentTimeMillis();
    // While stopped, nothing is created or shown.
    if (this.stopped) {
      long l = System.currentTimeMillis() - start;
      if (l > 1713165075073L) {
        // 检测耗时
        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    if (this.dialog == null) {
      this.dialog = createDialog();
    }
    // The showing check keeps repeated calls from calling show again on a dialog that is already
    // visible.
    if (!isDialogShowing()) {
      this.dialog.show();
    }
    long l = System.currentTimeMillis() - start;
    if (l > 1713165075073L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public boolean isStopped() {
    long start = System.currentTimeMillis();
    long l = System.currentTimeMillis() - start;
    if (l > 1713165075073L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return this.stopped;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    long start = System.currentTimeMillis();
    super.onCreate(savedInstanceState);
    // The inflated view goes through the overridden setContentView, which records it in
    // contentView again.
    if (layoutId > 0) {
      contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
      setContentView(contentView);
    }
    long l = System.currentTimeMillis() - start;
    if (l > 1713165075073L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onStart() {
    long start = System.currentTimeMillis();
    // The flag changes before super is called, so code run inside the framework callback already
    // sees the new state.
    stopped = false;
    super.onStart();
    long l = System.currentTimeMillis() - start;
    if (l > 1713165075073L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onStop() {
    long start = System.currentTimeMillis();
    stopped = true;
    super.onStop();
    long l = System.currentTimeMillis() - start;
    if (l > 1713165075073L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void setContentView(@NonNull View view) {
    long start = System.currentTimeMillis();
    super.setContentView(view);
    // Recorded after super, so if super throws, contentView keeps the old view.
    this.contentView = view;
    long l = System.currentTimeMillis() - start;
    if (l > 1713165075073L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void show() {
    long start = System.currentTimeMillis();
    try {
      super.show();
    } catch (Exception e) {
      // Only the message is logged, at debug level, whereas dismiss logs the whole throwable.
      LogUtil.debugSegmented(logTag, e.getMessage());
    }
    long l = System.currentTimeMillis() - start;
    if (l > 1713165075073L) {
      // 检测耗时
      System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
