/*
 * Binds a BannerPage to the style-14 interaction layout. getLayoutId names that layout, and the
 * getters look up the title, info text, ad tag, icon, button, close button and banner container by
 * id in the inherited rootView. The countdown, logo and description getters return null.
 * setupCloseButton builds a BannerImageRenderer on the banner container and hands it to the base
 * class through setRenderer. Each method times its own body and prints the elapsed milliseconds
 * only when they exceed a fixed constant, and the returned value never depends on that check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle14AdView extends BannerPage {
    /**
     * Passes the context and the host container straight to BannerPage; this class keeps no state
     * of its own.
     */
    public InteractionStyle14AdView(Context context, ViewGroup rootContainer) {
        super(context, rootContainer);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the inflated layout has no view with this id, so a
        // renamed id silently yields a null title.
        TextView titleTextView = rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        // This print depends only on the elapsed time and never alters the view that is returned.
        if ((endTime - startTime) > 1713165075131L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleTextView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView subTitleTextView = rootView.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075131L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitleTextView;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075131L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no countdown view, so any caller must handle null here.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView adTagImageView = rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075131L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagImageView;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The clickable area is the CTA button. Changing the id in getCtaView moves the click
        // target too, and the @NonNull contract holds only if the layout contains default_btn.
        View buttonView = getCtaView();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075131L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075131L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view, so the getter returns null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This single-image view is the target that setupCloseButton renders into.
        ViewGroup bannerContainer = rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075131L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView defaultButton = rootView.findViewById(R.id.default_btn);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075131L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultButton;
    }

    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize turns the corner dimension into whole pixels, so the radius scales
        // with screen density.
        int radius = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // Calling getBannerContainer here requires rootView to hold the inflated layout already.
        // The radius fills the first two corner arguments and 0 fills the last two.
        BannerImageRenderer bannerImageRenderer = new BannerImageRenderer(getBannerContainer(), radius, radius, 0, 0);
        bannerImageRenderer.setImageStyle(1);
        // The renderer goes to the base class. No close-button view is touched in this method,
        // despite its name.
        setRenderer(bannerImageRenderer);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075131L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // The close button is found by id. It is null if the layout lacks close_btn.
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075131L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075131L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no separate description view, so callers get null.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView iconImageView = rootView.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075131L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconImageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id lookup above must exist in this layout resource, or those getters return null.
        int layoutId = R.layout.yg_sdk_interction_style_14;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075131L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
