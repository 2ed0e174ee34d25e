/*
 * Supplies the layout and child views that BannerPage needs for one interaction ad style.
 * getLayoutId names the layout, and the getters look up views in rootView by id on every call
 * rather than caching them. The exception is the bottom button, which the constructor finds once,
 * sets pulsing, and returns as the click target. setNativeDate lets the superclass fill the common
 * views first and then copies the ad's call-to-action text onto that button.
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

public class InteractionAdView extends BannerPage {

    private final TextView bottomButton;

    public InteractionAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // rootView is read straight after super(...), so this relies on the BannerPage constructor
        // having already set it; the button is kept in a field for getClickView and setNativeDate.
        bottomButton = rootView.findViewById(R.id.bottom_btn);

        // Pulsing scale animation on the bottom button
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f,1.05f,0.9f,1.05f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        // The scale runs from 90% to 105% around the view's centre. With REVERSE and INFINITE
        // repeats, it grows for 200 ms and shrinks for 200 ms, a 400 ms pulse that never stops on
        // its own.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getTitleView() {
        long startTime2 = System.currentTimeMillis();
        // findViewById returns null if the inflated layout lacks this id, and that null is passed
        // on to the caller.
        TextView textView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165075130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long startTime2 = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165075130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownView() {
        long startTime2 = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165075130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime2 = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165075130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime2 = System.currentTimeMillis();
        // setAnimation in the constructor would already have thrown on a null button, so the field
        // returned here is non-null once construction succeeds.
        TextView bottomButton2 = this.bottomButton;
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165075130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomButton2;
    }

    @Override
    public ImageView getLogoView() {
        long startTime2 = System.currentTimeMillis();
        // This style supplies no logo view and always returns null.
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165075130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime2 = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165075130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long startTime2 = System.currentTimeMillis();
        // The CTA view is default_btn, separate from the bottom button; setNativeDate writes the
        // call-to-action text onto the bottom button only, and this view is not touched here.
        TextView textView = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165075130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long startTime2 = System.currentTimeMillis();
        View findViewById = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165075130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public int getImageStyle() {
        long startTime2 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165075130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the constant 1 for every ad of this style.
        return 1;
    }

    @Override
    public ImageView getIconView() {
        long startTime2 = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165075130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime2 = System.currentTimeMillis();
        // Chooses the layout whose ids the getters in this class look up.
        int i = R.layout.yg_sdk_interction_style_10;
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165075130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public void setNativeDate(AdBase<?> adBase) {
        long startTime2 = System.currentTimeMillis();
        // The superclass runs first, so its handling of adBase is done before the bottom button
        // text is set; a null adBase still reaches super but leaves the button text unchanged.
        super.setNativeDate(adBase);
        if (adBase != null) {
            bottomButton.setText(adBase.getCallToAction());
        }
        long elapsed = System.currentTimeMillis() - startTime2;
        if (elapsed > 1713165075130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
