/*
 * Builds its layout in code: a spinner and an image view are stacked in the centre of a
 * FrameLayout on a transparent window. setImageUrl then chooses which of the two is visible.
 */
package com.syvetor.basis.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;

/** The web page's loading screen: a spinner, or the page's own loading image when it gives one. */
public class LoadingV2Dialog extends Dialog {
    private final Activity activity;
    private final ImageView imageView;
    private final ProgressBar progressBar;

    public LoadingV2Dialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // Both views start visible, so until setImageUrl runs the spinner shows over an image view
        // with nothing to draw.
        FrameLayout root = new FrameLayout(activity);
        progressBar = new ProgressBar(activity);
        imageView = new ImageView(activity);
        root.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        // getWindow can be null, and then the dialog keeps its default background.
        if (getWindow() != null) {
            // A transparent window background means only the spinner or the image shows, with no
            // dialog frame around it.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setImageUrl(String imageUrl) {
        // Null and "" both count as no image, so the spinner is shown instead.
        boolean hasImage = !TextUtils.isEmpty(imageUrl);
        progressBar.setVisibility(hasImage ? ProgressBar.GONE : ProgressBar.VISIBLE);
        imageView.setVisibility(hasImage ? ImageView.VISIBLE : ImageView.GONE);
        // The load is skipped once the activity is finishing, because Glide ties the request to
        // that activity's lifecycle. In that case the image view is made visible but stays empty.
        if (hasImage && !activity.isFinishing()) {
            Glide.with(activity).load(imageUrl).into(imageView);
        }
    }
}
