/*
 * Supplies BaseAdClickHandler with the views of one native ad layout: the layout resource, the
 * whole root view as the click target, and the banner container, close button and icon found in it
 * by id. The title, description, ad tag, logo and call-to-action getters return null, so this
 * layout offers none of them. setupCloseButton attaches a BannerImageRenderer to the banner
 * container with a corner radius taken from resources. Every lookup reads rootView, so it must be
 * set before any getter or setupCloseButton runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleNativeAdView extends BaseAdClickHandler {

    /**
     * Passes context and parent straight to the base class; this class keeps no fields of its own
     * and reads rootView from the base.
     */
    public NewsSingleNativeAdView(Context mContext, ViewGroup parent) {
        super(mContext, parent);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075138L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075138L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075138L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The entire root is returned, so a tap anywhere in the ad counts as a click; the @NonNull
        // promise holds only while rootView is set.
        ViewGroup viewGroup = rootView;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075138L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075138L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when news_single_img is absent, and the cast passes that null
        // on to setupCloseButton and the renderer.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075138L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075138L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();
        // The container is looked up again here, and getDimensionPixelSize turns the
        // yg_sdk_ad_style_15_corner dimension into whole pixels before it reaches the renderer.
        BannerImageRenderer renderer = new BannerImageRenderer(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setRenderer(renderer);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075138L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Null when the inflated layout has no close_btn.
        View viewById = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075138L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // A missing iv_ad_icon yields null; a view with that id that is not an ImageView makes the
        // cast throw ClassCastException.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075138L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The getters look up news_single_img, close_btn and iv_ad_icon, so this layout must
        // define those ids for them to return views.
        int yg_sdk_native_ad_style_20 = R.layout.yg_sdk_native_ad_style_20;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075138L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_20;
    }

}
