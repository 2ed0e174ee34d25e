/*
 * Banner page style that supplies a layout id and hands BannerPage each slot's view, looked up by
 * id in rootView. A bottom call-to-action button pulses without end, and click handling and the
 * call-to-action share that button. There is no logo view, and the image style is a constant.
 * Every getter times its body and prints the cost only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle8View extends BannerPage {

    /**
     * Looked up once in the constructor and returned by both getCtaView and getClickView.
     */
    private final TextView bottomButton;

    public InteractionStyle8View(Context context, ViewGroup container) {
        super(context, container);

        // rootView must already be set by the super constructor, since the lookup runs right after
        // it.
        bottomButton = rootView.findViewById(R.id.bottom_btn);

        // Scales from 90% to 105% on both axes around the view's center, the 0.5 pivots being
        // fractions of its own size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9F, 1.05F, 0.9F, 1.05F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // Reverse with infinite repeat makes it grow and then shrink forever; at 200 ms per pass,
        // one full pulse takes 400 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // Attached to the button and started here, so the pulse runs without any call from
        // BannerPage.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * Returns the view with id title, or null if the layout has no such id; the other findViewById
     * getters follow the same rule.
     */
    @Override
    public TextView getTitleView() {
        long tm_start = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.title);
        long tm_end = System.currentTimeMillis();
        long cost = tm_end - tm_start;
        if (cost > 1713165075133L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long tm_start = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.sub_title);
        long tm_end = System.currentTimeMillis();
        long cost = tm_end - tm_start;
        if (cost > 1713165075133L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownView() {
        long tm_start = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.native_interction_countdown_text);
        long tm_end = System.currentTimeMillis();
        long cost = tm_end - tm_start;
        if (cost > 1713165075133L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long tm_start = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long tm_end = System.currentTimeMillis();
        long cost = tm_end - tm_start;
        if (cost > 1713165075133L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same button as getCtaView, so the click target is the pulsing button; being
     * marked NonNull, it relies on bottom_btn existing in the layout.
     */
    @NonNull
    @Override
    public View getClickView() {
        long tm_start = System.currentTimeMillis();
        View btn = getCtaView();
        long tm_end = System.currentTimeMillis();
        long cost = tm_end - tm_start;
        if (cost > 1713165075133L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    /**
     * Always returns null: this style has no logo slot, so callers must allow a null logo.
     */
    @Override
    public ImageView getLogoView() {
        long tm_start = System.currentTimeMillis();
        long tm_end = System.currentTimeMillis();
        long cost = tm_end - tm_start;
        if (cost > 1713165075133L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long tm_start = System.currentTimeMillis();
        ViewGroup adContainer = rootView.findViewById(R.id.advanced_view_container);
        long tm_end = System.currentTimeMillis();
        long cost = tm_end - tm_start;
        if (cost > 1713165075133L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainer;
    }

    @Override
    public TextView getCtaView() {
        long tm_start = System.currentTimeMillis();
        TextView result = bottomButton;
        long tm_end = System.currentTimeMillis();
        long cost = tm_end - tm_start;
        if (cost > 1713165075133L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseButton() {
        long tm_start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long tm_end = System.currentTimeMillis();
        long cost = tm_end - tm_start;
        if (cost > 1713165075133L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;

    }

    /**
     * Always returns the constant 1.
     */
    @Override
    public int getImageStyle() {
        long tm_start = System.currentTimeMillis();
        int result = 1;
        long tm_end = System.currentTimeMillis();
        long cost = tm_end - tm_start;
        if (cost > 1713165075133L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public ImageView getIconView() {
        long tm_start = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.icon);
        long tm_end = System.currentTimeMillis();
        long cost = tm_end - tm_start;
        if (cost > 1713165075133L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The layout resource that every id lookup in this class depends on.
     */
    @Override
    public int getLayoutId() {
        long tm_start = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_8;
        long tm_end = System.currentTimeMillis();
        long cost = tm_end - tm_start;
        if (cost > 1713165075133L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
