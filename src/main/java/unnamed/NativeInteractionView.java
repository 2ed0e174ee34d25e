/*
 * Renders a native interstitial ad in a fixed layout by supplying the base page with the title,
 * description, call-to-action, countdown, ad-tag, close and banner views found by id in that
 * layout. Its image area is drawn by ImageBinder, which setupCloseButton installs as the renderer.
 * ImageBinder chooses between one large image rendered into the banner container and a strip of up
 * to three thumbnails loaded through Universal Image Loader.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

import java.util.List;

public class NativeInteractionView extends BannerPage {
    /**
     * Cap on the number of thumbnails added to the strip.
     */
    private static final int MAX_IMAGE_COUNT = 3;
    public NativeInteractionView(Context context, ViewGroup container) {
        super(context, container);
    }
    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_1;
    }
    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.naive_interction_title_tv);
    }
    @Override
    public TextView getDescView() {
        return container.findViewById(R.id.naive_interction_subTitle_tv);
    }
    @Override
    @NonNull
    public View getClickView() {
        // Declared non-null, so the title image id must exist in the layout.
        return container.findViewById(R.id.interction_title_img);
    }
    @Override
    public TextView getCtaView() {
        return container.findViewById(R.id.naive_interction_ad_click_btn);
    }
    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.naive_interction_bigimg_iv);
    }
    @Override
    public TextView getCountdownView() {
        return container.findViewById(R.id.native_interction_countdown_text);
    }
    @Override
    public ImageView getAdTagView() {
        return container.findViewById(R.id.native_interction_ad_tag);
    }
    @Override
    public void setupCloseButton() {
        // Installs the image renderer over the banner container and the thumbnail strip; the close
        // button view is not touched here.
        setRenderer(new ImageBinder(getBannerContainer(), container.findViewById(R.id.naive_interction_little_img_container)));
    }
    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.naive_interction_ad_close_btn);
    }
    @Override
    public ImageView getIconView() {
        // This layout has no icon view, so callers get null.
        return null;
    }
    @Override
    public ImageView getLogoView() {
        // There is no logo view either.
        return null;
    }
    public static class ImageBinder extends BaseRatioHolder {
        public ImageBinder(ViewGroup container, LinearLayout littleImgContainer) {
            this.container = container;
            this.imageContainer = littleImgContainer;
        }
        /**
         * Display options taken from ImageLoaderInit and shared by every thumbnail this binder
         * loads.
         */
        private DisplayImageOptions imageOptions = ImageLoaderInit.getOptions();
        private ViewGroup container;
        private LinearLayout imageContainer;
        /**
         * Draws one image into the banner container through a BannerImageRenderer, then makes that
         * container visible.
         */
        private void bindSingleImage(AdBase<?> adaSource) {
            BannerImageRenderer imageRenderer = new BannerImageRenderer(container);
            imageRenderer.setImageStyle(1);
            imageRenderer.bindAd(adaSource);
            ViewUtils.show(container);
        }
        private void bindThreeImages(AdBase<?> adaSource) {
            // Without a strip container there is nothing to fill, and the container stays as it
            // was.
            if (imageContainer == null) {
                return;
            }
            // Clears thumbnails from any earlier bind so views do not pile up when an ad is bound
            // again.
            imageContainer.removeAllViews();
            List<String> imageSources = adaSource.getImageUrls();
            // For example, 5 URLs give 3 thumbnails and 2 URLs give 2.
            int imageSourceCount = Math.min(imageSources.size(), MAX_IMAGE_COUNT);
            for (int i = 0; i < imageSourceCount; i++) {
                String imageSource = imageSources.get(i);
                // An empty URL leaves its slot out rather than filling it from later URLs, so the
                // strip can show fewer images than the count.
                if (TextUtils.isEmpty(imageSource)) {
                    continue;
                }
                ImageView imageView = new ImageView(imageContainer.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                imageContainer.addView(imageView);
                // The cast relies on addView having given the child LinearLayout parameters, so
                // this must stay after addView.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                // Width and margins are converted from fixed float values through FloatConverter.
                layoutParams.width = FloatConverter.floatToIntChecked(104f);
                layoutParams.setMargins(FloatConverter.floatToIntChecked(2.5f), 0, FloatConverter.floatToIntChecked(2f), 0);
                imageView.setLayoutParams(layoutParams);
                // The image loads asynchronously into the view just added.
                ImageLoader.getInstance().displayImage(imageSource, imageView, imageOptions);
            }
            // The strip is shown even when every URL was empty and no thumbnail was added.
            ViewUtils.show(imageContainer);
        }
        @Override
        public void bindAd(AdBase<?> adaSource) {
            // A null ad leaves both containers untouched.
            if (adaSource != null) {
                List<String> imageSources = adaSource.getImageUrls();
                // Any count above one uses the strip, so 2 URLs go to bindThreeImages, while 1
                // URL, an empty list or null uses the single large image.
                if (imageSources != null && imageSources.size() > 1) {
                    bindThreeImages(adaSource);
                    return;
                }
                bindSingleImage(adaSource);
            }
        }
    }
}
