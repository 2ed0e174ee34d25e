/*
 * Supplies the layout and view lookups for one native ad style that BaseAdClickHandler binds, and
 * fills an optional row of image views from the ad's image URLs. The getters find the title,
 * description and close button inside container, make the whole container the click target, and
 * return null for the CTA, ad tag, logo and banner container. setNativeDate lets the base class
 * bind first, then calls bindImages when the layout holds a multiple_img_container. Each method is
 * wrapped in the same elapsed-time check, which prints only past a fixed threshold constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

import java.util.List;

public class NativeAdStyle4ViewHolder extends BaseAdClickHandler {

    public NativeAdStyle4ViewHolder(final Context context, final ViewGroup nativeAdView) {
        super(context, nativeAdView);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        // Layout for this style; the getters below look up news_title, news_info, close_btn and
        // multiple_img_container inside container by id.
        final int $ = R.layout.yg_sdk_native_ad_style_4;

        long endTime = System.currentTimeMillis();
        // The elapsed time is printed only when it exceeds the threshold constant; otherwise the
        // timing has no effect on the returned value.
        if ((endTime - startTime) > 1713165075141L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();

        // Returns the whole container, so a click anywhere on the ad is taken as its click.
        final ViewGroup $ = container;

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075141L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        // findViewById returns null if the inflated view has no news_title id, so callers may
        // receive null.
        final TextView $ = container.findViewById(R.id.news_title);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075141L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();

        // This style has no call-to-action view, so callers of getCtaView must accept null.
        final TextView $ = null;

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075141L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();

        // Description text comes from news_info; null if that id is absent from the container.
        final TextView $ = container.findViewById(R.id.news_info);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075141L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();

        // No ad tag image in this style; null is returned on every call.
        final ImageView $ = null;

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075141L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        // No logo image in this style; null is returned on every call.
        final ImageView $ = null;

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075141L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();

        // The close button is found by close_btn; null if that id is absent.
        final View $ = container.findViewById(R.id.close_btn);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075141L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        // No banner container in this style; null is returned on every call.
        final ViewGroup $ = null;

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075141L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $;
    }

    /**
     * Each child of linearLayout must be an ImageView, or the cast below fails with
     * ClassCastException.
     */
    private void bindImages(LinearLayout linearLayout, List<String> imageUrls) {
        long startTime = System.currentTimeMillis();

        // A null or empty URL list hides the whole row and loads nothing.
        if (imageUrls == null || imageUrls.isEmpty()) {
            ViewUtils.hide(linearLayout);
        } else {
            // 取较小的一个
            final int imageViewSize = Math.min(imageUrls.size(), linearLayout.getChildCount());
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                final ImageView imageView = (ImageView) linearLayout.getChildAt(i);
                if (i < imageViewSize) {
                    ViewUtils.show(imageView);
                    ImageLoader.getInstance().displayImage(imageUrls.get(i), imageView, ImageLoaderInit.getOptions());
                } else {
                    // INVISIBLE keeps the unused slot's space, so the shown images keep their
                    // positions in the row.
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            // Shown explicitly so that a row hidden by an earlier call with no URLs becomes
            // visible again.
            ViewUtils.show(linearLayout);
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075141L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(AdBase<?> ad) {
        long startTime = System.currentTimeMillis();

        // Base binding runs first; the image row is filled afterwards and only when the container
        // holds multiple_img_container.
        super.setNativeDate(ad);
        final LinearLayout linearLayout = container.findViewById(R.id.multiple_img_container);
        if (linearLayout != null) {
            bindImages(linearLayout, ad.getImageUrls());
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075141L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
