/*
 * Native ad page built on BannerPage that binds to the layout yg_sdk_interction_style_5 and hands
 * the base class the views to fill. These are the description, countdown, ad tag, banner container
 * and close button, plus one button that serves as both click target and call-to-action. The
 * constructor starts two endless animations, a spinning light background and a pulsing button, as
 * soon as rootView is available. initIndicator registers a CountdownUpdater on the countdown text
 * view as the page listener. setNativeDate lets the base class bind the ad first and then rewrites
 * the button text from the ad's call-to-action.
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

public class InteractionAd extends BannerPage {

    /**
     * Looked up once in the constructor and reused by getClickView, getCtaView and setNativeDate;
     * it is null when the layout has no ad_btn.
     */
    private TextView adButton;

    public InteractionAd(Context context, ViewGroup container) {
        super(context, container);

        // 执行设置横条动画
        View lightBg = rootView.findViewById(R.id.light_bg);
        // The null check lets a layout without light_bg skip the spin.
        if (lightBg != null) {
            // One full turn about the view's own centre (0.5, 0.5 relative to self) every 3000 ms,
            // repeated forever; the linear interpolator keeps the speed constant, so there is no
            // visible pause at 360 degrees.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }

        /// 执行设置按钮动画
        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales between 70% and 105% about the button's centre, so the button briefly grows
            // slightly past its normal size.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // REVERSE with INFINITE repeats makes the button pulse: 200 ms growing from 0.7 to
            // 1.05, then 200 ms shrinking back, a 400 ms cycle.
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No title view is mapped for this layout, so callers get null.
        return null;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // Looked up on every call rather than cached, so each caller gets the view currently under
        // rootView.
        TextView descView = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        TextView countdownView = rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView adTagView = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The same button as getCtaView, so a tap on the call-to-action counts as the ad click.
        TextView button = adButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view is mapped for this layout, so callers get null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public void initIndicator() {
        long startTime = System.currentTimeMillis();
        // The countdown view is looked up once here and wrapped in a CountdownUpdater that becomes
        // the page listener.
        setPageListener(new CountdownUpdater(getCountdownView()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Page listener holding the countdown TextView through WeakTextViewHolder, whose getView can
     * return null, so each tick checks it before writing.
     */
    public static class CountdownUpdater extends WeakTextViewHolder {

        public CountdownUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onCountdownTick(int seconds) {
            long startTime = System.currentTimeMillis();
            TextView countdown = getView();
            // Skips the text update when the view is no longer available.
            if (countdown != null) {
                // The decoded format string receives the seconds and the result is parsed as HTML,
                // so the format can carry markup.
                countdown.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), seconds)));
            }
            // A negative count hides the countdown, for example a tick of -1; a tick of 0 is still
            // displayed.
            if (seconds < 0) {
                ViewUtils.hide(countdown);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075132L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView button = adButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed image style value of 1 for this layout.
        return 1;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void setNativeDate(AdBase<?> ad) {
        long startTime = System.currentTimeMillis();
        // Base class binding runs first, so the call-to-action text below is applied after it.
        super.setNativeDate(ad);
        // 设置按钮文本
        String buttonText = ad.getCallToAction();
        if (adButton != null) {
            // A null text, or one of two characters or fewer, leaves the button's current text;
            // for example "Go" is ignored while "Open" is used.
            if (buttonText != null && buttonText.length() > 2) {
                // replaceAll treats its first argument as a regular expression and its second as a
                // replacement that may refer to groups with $.
                String targetButtonText = ad.getCallToAction().replaceAll(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Drops one trailing newline only when the last newline is the final character:
                // "Open\n" becomes "Open", while "Open\n\n" keeps one newline.
                if (targetButtonText.lastIndexOf("\n") == (targetButtonText.length() - 1)) {
                    targetButtonText = targetButtonText.substring(0, targetButtonText.length() - 1);
                }
                adButton.setText(targetButtonText);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
