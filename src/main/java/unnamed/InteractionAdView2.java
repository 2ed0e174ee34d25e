/*
 * Builds an interstitial ad page on the yg_sdk_interction_style_7 layout, on top of BannerPage.
 * The constructor looks up two optional views in rootView and starts endless animations on
 * whichever ones are present. The overridden getters hand the base class the views it fills or
 * wires up: most are fresh findViewById lookups, some return null, and getClickView returns the
 * button found in the constructor. initIndicator attaches CountdownTextHolder, which rewrites the
 * countdown text on each tick and hides the view once the count goes below zero.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插屏广告, 支持布局
 * yg_sdk_interction_style_7
 */
public class InteractionAdView2 extends BannerPage {

    private TextView adButton;

    public InteractionAdView2(Context context, ViewGroup root) {
        super(context, root);

        // The light background spins around its own centre, one full turn every 3000 ms. The
        // linear interpolator keeps the speed even, so the restart of each loop does not show. It
        // is skipped if the layout has no such view.
        View lightBg = rootView.findViewById(R.id.light_bg);
        if (lightBg != null) {
            RotateAnimation rotateAnimation = new RotateAnimation(0,
                    360f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
            );
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }

        adButton = (TextView) rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // The button pulses around its centre between 70% and 105% of its size. With REVERSE
            // and INFINITE it grows and then shrinks back without end, and each half of the cycle
            // takes 200 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f,
                    1.05f,
                    0.7f,
                    1.05f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
            );
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            adButton.setAnimation(scaleAnimation);
            // setAnimation only attaches the animation to the view; start is called so that it
            // runs right away.
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.ad_des);
    }

    @Override
    public TextView getCountdownView() {
        return rootView.findViewById(R.id.countdown_tv);
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.native_interction_ad_tag);
    }

    @NonNull
    @Override
    public View getClickView() {
        // The pulsing button is the only view reported as clickable for the ad.
        return adButton;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.banner_container);
    }

    @Override
    public void initIndicator() {
        // getCountdownView does a new lookup here, so the holder wraps whatever countdown_tv view
        // the layout contains when this runs.
        setPageListener(new CountdownTextHolder(getCountdownView()));
    }

    @Override
    public TextView getCtaView() {
        return null;
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_7;
    }

    public static class CountdownTextHolder extends WeakTextViewHolder {

        public CountdownTextHolder(TextView view) {
            super(view);
        }

        @Override
        public void onCountdownTick(int seconds) {
            // getView can give null, so the text is set only when a view is still available.
            TextView view = getView();
            if (view != null) {
                // The decoded string is used as a format template for the remaining seconds, and
                // the result is rendered as HTML so that markup in it takes effect.
                view.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), seconds)));
            }
            // A negative count ends the countdown. For example, a tick with 3 only updates the
            // text, while a tick with -1 sets the text and then hides the view.
            if (seconds < 0) {
                ViewUtils.hide(view);
            }
        }
    }
}
