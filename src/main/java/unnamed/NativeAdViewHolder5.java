/*
 * Supplies the views of one native ad layout to BaseAdClickHandler through its overridden getters.
 * Only three getters yield something: getIconView looks up R.id.iv_ad_icon inside the inherited
 * container, getClickView returns the container itself, and getLayoutId names
 * R.layout.yg_sdk_native_ad_style_24. The title, description, ad tag, logo, banner container,
 * call-to-action and close button getters all return null, and setupCloseButton does nothing, so
 * the base class receives no view for any of those elements. Each method times itself and prints
 * the elapsed time only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder5 extends BaseAdClickHandler {

    /**
     * The getters below read the inherited container field rather than the adView argument
     * directly.
     */
    public NativeAdViewHolder5(Context context, ViewGroup adView) {
        super(context, adView);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, so this layout gives the base class no title view.
        return null;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // The search covers only the inherited container, so the result is null if the layout
        // inside it has no view with this id.
        ImageView iconView = this.container.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    @NonNull
    public View getClickView() {
        long start = System.currentTimeMillis();
        // The whole container is the click target. Because the method is @NonNull, container must
        // already be set when this is called.
        ViewGroup adView = this.container;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCtaView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setupCloseButton() {
        // Does no setup, which matches getCloseButton returning null.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The view ids used by this holder are looked up in this layout; iv_ad_icon must exist in
        // it for getIconView to return a view.
        int layoutResId = R.layout.yg_sdk_native_ad_style_24;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713165075139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }
}
