/*
 * Builds an ad page with a continuously pulsing call-to-action button and a countdown label over
 * views inflated by BannerPage. Field initializers and the constructor look views up in rootView,
 * then start the pulse animation on the bottom button. Getters hand the base class views by id, or
 * null where the layout offers none. initIndicator installs a CountdownListener that writes the
 * remaining seconds into the countdown text and, once it reaches zero, swaps the countdown header
 * for the scene title image. setNativeDate copies the ad's call-to-action text onto the button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeCountdownView extends BannerPage {
    /**
     * Field initializers run after the BannerPage constructor returns, so rootView must already be
     * set by then.
     */
    private TextView bottomButton = rootView.findViewById(R.id.bottom_btn);
    private LinearLayout countdownTitleLayout = rootView.findViewById(R.id.ll_countdown_title);
    private ImageView sceneTitleImage;

    public NativeCountdownView(Context context, ViewGroup root) {
        super(context, root);
        sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);

        //declare the Scale Animation
        Animation animation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        bottomButton.setAnimation(animation);
        //call start() method on the animation you declared earlier
        animation.start();
    }

    /**
     * Static accessors that the inner CountdownListener uses to reach the header views.
     */
    public static LinearLayout getCountdownTitleLayout(NativeCountdownView view) {
        return view.countdownTitleLayout;
    }

    public static ImageView getSceneTitleImage(NativeCountdownView view) {
        return view.sceneTitleImage;
    }

    @Override
    public TextView getTitleView() {
        // Returns no title view; getLogoView and getIconView do the same.
        return null;
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.sceneadsdk_sub_title);
    }

    @Override
    public TextView getCountdownView() {
        return rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @NonNull
    @Override
    public View getClickView() {
        // The click target is the same bottom_btn view that getCtaView looks up again by id.
        return bottomButton;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public void initIndicator() {
        // A new listener wrapping the countdown text view is created on each call.
        setPageListener(new CountdownListener(getCountdownView()));
    }

    /**
     * Holds the text view through WeakTextViewHolder, so getView can return null and each tick
     * checks for that.
     */
    public class CountdownListener extends WeakTextViewHolder {

        public CountdownListener(TextView view) {
            super(view);
        }

        @Override
        public void onCountdownTick(int seconds) {
            TextView textView = getView();
            if (textView != null) {
                // For 3 the formatted text is shown; at 0 or below the text is left unchanged and
                // the header is swapped instead.
                if (seconds > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), seconds));
                } else {
                    getCountdownTitleLayout(NativeCountdownView.this).setVisibility(View.GONE);
                    getSceneTitleImage(NativeCountdownView.this).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public TextView getCtaView() {
        return rootView.findViewById(R.id.bottom_btn);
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
    public ImageView getIconView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_12;
    }

    @Override
    public void setNativeDate(AdBase<?> adData) {
        super.setNativeDate(adData);
        // A null adData leaves the button text unchanged.
        if (adData != null) {
            bottomButton.setText(adData.getCallToAction());
        }
    }

}
