/*
 * Supplies the views that BaseAdClickHandler asks for in one native ad style, all taken from a
 * single banner container. getLayoutId names the layout, and the close button and icon are found
 * in the container by resource ID. The whole container acts as the click target. The title,
 * description, ad tag, logo and call-to-action getters return null, and setupCloseButton does
 * nothing, so this style offers only an icon, a close button and a tappable area.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView2 extends BaseAdClickHandler {
    public NativeAdView2(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075138L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null; this style has no title view.
        return null;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075138L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null; this style has no description view.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075138L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null; this style has no ad tag view.
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        // Returning the container itself makes a tap anywhere inside it count as an ad click.
        ViewGroup viewGroup = this.bannerContainer;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075138L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075138L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null; this style has no logo view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup viewGroup = this.bannerContainer;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075138L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075138L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null; this style has no call-to-action view.
        return null;
    }

    @Override
    public void setupCloseButton() {
        // Does nothing, so any wiring of the close button must happen elsewhere.
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075138L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        // findViewById searches the container and its descendants. It returns null if no close_btn
        // is there, for example before the layout has been inflated into the container.
        View findViewById = this.bannerContainer.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075138L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // The cast throws ClassCastException if the view with this ID is not an ImageView.
        ImageView imageView = (ImageView) this.bannerContainer.findViewById(R.id.iv_ad_icon);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075138L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The lookups above find their views only if this layout holds close_btn and iv_ad_icon.
        int i = R.layout.yg_sdk_native_ad_style_22;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075138L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
