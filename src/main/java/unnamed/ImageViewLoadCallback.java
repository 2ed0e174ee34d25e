/*
 * Binds an ad to one ImageView by handing its first image URL to Universal Image Loader, and times
 * the call.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageViewLoadCallback extends BaseRatioHolder {

    private ImageView imageView;

    public ImageViewLoadCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void bindAd(AdBase<?> adInfo) {

        long start = System.currentTimeMillis();
        String url = null;
        // A null view, a null URL list or an empty URL list leaves the view unchanged.
        if (imageView != null) {
            final List<String> imageUrls = adInfo.getImageUrls();
            if (imageUrls != null && !imageUrls.isEmpty()) {
                url = imageUrls.get(0);
                ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderInit.getOptions());
            }
        }
        long end = System.currentTimeMillis();
        // The elapsed milliseconds are printed only when they exceed this fixed threshold.
        if (end - start > 1713165075125L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
