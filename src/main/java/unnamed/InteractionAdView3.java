/*
 * Supplies a BannerPage with the views of one interstitial ad layout and animates its
 * call-to-action button. The constructor lets the superclass set up rootView, then finds the
 * bottom button and starts an endless pulsing scale on it. Each getter returns a view found in
 * rootView, a fixed value or null. For title, icon and logo it returns null, since this layout
 * looks up no such views. setNativeDate calls the superclass first and then writes the ad's
 * call-to-action text onto the same button that getClickView returns.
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

public class InteractionAdView3 extends BannerPage {
    /**
     * Looked up once in the constructor. It carries the pulse animation, serves as the click view
     * and shows the call-to-action text.
     */
    private final TextView bottomButton;

    public InteractionAdView3(Context context, ViewGroup nativeInteractionView) {
        super(context, nativeInteractionView);
        // rootView must already be set by the superclass constructor, because this lookup runs
        // right after super(...). If the layout has no bottom_btn, this is null and the animation
        // setup below throws a NullPointerException.
        bottomButton = rootView.findViewById(R.id.bottom_btn);

        // Pulsing scale animation on the bottom button
        Animation animation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE scales from 0.9 up to 1.0, then back down to 0.9, forever. At the
        // 200 ms duration one full pulse takes 400 ms, and the 0.5/0.5 self-relative pivot keeps
        // the button centred while it scales.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        // setAnimation only attaches the animation to the view, and start() on the next line sets
        // it running.
        bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public int getLayoutId() {
        long s = System.currentTimeMillis();
        // Fixed layout resource for this page. Every id looked up in the getters below must exist
        // in it, or that getter returns null.
        int result = R.layout.yg_sdk_interction_style_11;
        long e = System.currentTimeMillis() - s;
        if (e > 1713165075130L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getTitleView() {
        long s = System.currentTimeMillis();
        // Always null: this layout provides no title view.
        TextView result = null;
        long e = System.currentTimeMillis() - s;
        if (e > 1713165075130L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getDescView() {
        long s = System.currentTimeMillis();
        // Found again on every call rather than cached, so each call repeats the findViewById
        // search.
        TextView result = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long e = System.currentTimeMillis() - s;
        if (e > 1713165075130L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getCountdownView() {
        long s = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.native_interction_countdown_text);
        long e = System.currentTimeMillis() - s;
        if (e > 1713165075130L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public View getCloseButton() {
        long s = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.close_btn);
        long e = System.currentTimeMillis() - s;
        if (e > 1713165075130L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long s = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long e = System.currentTimeMillis() - s;
        if (e > 1713165075130L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    @NonNull
    public View getClickView() {
        long s = System.currentTimeMillis();
        // Returns the cached field. getCtaView looks up the same id, so both give the same view.
        // The @NonNull promise holds only if bottom_btn was found in the constructor.
        View result = bottomButton;
        long e = System.currentTimeMillis() - s;
        if (e > 1713165075130L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getImageStyle() {
        long s = System.currentTimeMillis();
        // Constant style value, the same for every ad shown in this page.
        int result = 1;
        long e = System.currentTimeMillis() - s;
        if (e > 1713165075130L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getIconView() {
        long s = System.currentTimeMillis();
        // Always null, as is getLogoView: no icon or logo is looked up in this layout.
        ImageView result = null;
        long e = System.currentTimeMillis() - s;
        if (e > 1713165075130L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long s = System.currentTimeMillis();
        ImageView result = null;
        long e = System.currentTimeMillis() - s;
        if (e > 1713165075130L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long s = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.advanced_view_container);
        long e = System.currentTimeMillis() - s;
        if (e > 1713165075130L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getCtaView() {
        long s = System.currentTimeMillis();
        // Looks up bottom_btn again, giving the same view as the bottomButton field and
        // getClickView.
        TextView result = rootView.findViewById(R.id.bottom_btn);
        long e = System.currentTimeMillis() - s;
        if (e > 1713165075130L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void setNativeDate(AdBase<?> ad) {
        long s = System.currentTimeMillis();
        // The superclass is called first and also receives a null ad. Only a non-null ad goes on
        // to set the button text.
        super.setNativeDate(ad);
        if (ad != null) {
            // Because bottomButton and getCtaView point at the same view, this text is what the
            // CTA view shows.
            bottomButton.setText(ad.getCallToAction());
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1713165075130L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
