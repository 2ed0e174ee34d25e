/*
 * Gives a BannerPage one concrete native-ad layout: getLayoutId names the layout, and each getter
 * returns one of its child views by id. The getters search the inherited container with
 * findViewById, so each returns null when that hierarchy lacks the id. setNativeDate lets the
 * superclass bind the ad first and then loads the ad's image into the banner_2 view. Every method
 * wraps its work in the same millisecond timing check used across this code.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 外层展示样式
 */
public class NativeInteractionHolder extends BannerPage {

    /**
     * The container that every getter searches is a field inherited from BannerPage.
     */
    public NativeInteractionHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The view ids looked up below must exist in this layout for the getters to return non-null
     * views.
     */
    @Override
    public int getLayoutId() {
        long nanos=System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_4;
        long millis=System.currentTimeMillis()-nanos;
        // Prints the elapsed milliseconds only when they exceed the fixed threshold; every method
        // here repeats this check.
        if (millis > 1713165075132L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long nanos=System.currentTimeMillis();
        TextView view = container.findViewById(R.id.title);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165075132L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long nanos=System.currentTimeMillis();
        TextView view = container.findViewById(R.id.des);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165075132L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long nanos=System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.little_icon);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165075132L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long nanos=System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.native_interction_ad_tag);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165075132L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Declared non-null, so it depends on the layout containing R.id.btn; getCtaView returns the
     * same view, so the call-to-action text is also the click target.
     */
    @NonNull
    @Override
    public View getClickView() {
        long nanos=System.currentTimeMillis();
        View view = container.findViewById(R.id.btn);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165075132L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The logo role is filled by the banner_2 image, which setNativeDate also loads with the ad's
     * image.
     */
    @Override
    public ImageView getLogoView() {
        long nanos=System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.banner_2);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165075132L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long nanos=System.currentTimeMillis();
        ViewGroup group = container.findViewById(R.id.banner_container);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165075132L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Same id as getClickView; the generic findViewById result is cast to TextView here, so a btn
     * that is not a TextView throws ClassCastException.
     */
    @Override
    public TextView getCtaView() {
        long nanos=System.currentTimeMillis();
        TextView view = container.findViewById(R.id.btn);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165075132L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long nanos=System.currentTimeMillis();
        View view = container.findViewById(R.id.naive_interction_ad_close_btn);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165075132L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCountdownView() {
        long nanos=System.currentTimeMillis();
        TextView view = container.findViewById(R.id.native_interction_countdown_text);
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165075132L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Fixed at 1 for every instance of this holder; nothing here interprets the value.
     */
    @Override
    public int getImageStyle() {
        long nanos=System.currentTimeMillis();
        int imageStyle = 1;
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165075132L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageStyle;
    }

    @Override
    public void setNativeDate(AdBase<?> adBase) {
        long nanos=System.currentTimeMillis();
		// Superclass binding runs first; the logo view is then looked up again by id rather than
		// cached.
		super.setNativeDate(adBase);
        ImageView bannerView = getLogoView();
        // Guards layouts without banner_2, where findViewById returns null; a new
        // ImageViewLoadCallback is created on every bind.
        if(bannerView != null) {
            new ImageViewLoadCallback(bannerView).bindAd(adBase);
        }
        long millis=System.currentTimeMillis()-nanos;
        if (millis > 1713165075132L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
