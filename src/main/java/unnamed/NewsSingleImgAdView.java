/*
 * Ad view for a single-image news style, built on BaseAdClickHandler. It reports layout
 * yg_sdk_native_ad_style_26, makes the whole adContainer the click target, and draws the creative
 * through a BannerImageRenderer bound to the news_single_img view. The title, description, ad tag,
 * logo, CTA and close-button getters all return null, so this style exposes only the image and the
 * click area.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImgAdView extends BaseAdClickHandler {

    /**
     * Passes both arguments to the base class; adContainer, used by the getters below, is
     * inherited from it.
     */
    public NewsSingleImgAdView(final Context context, final ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long costID = System.currentTimeMillis();

        // elapsed-time report; the threshold is far beyond any real duration
        long used = System.currentTimeMillis() - costID;
        if (used > 1713165075139L) {
            System.out.println(used+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public TextView getDescView() {
        long costID = System.currentTimeMillis();

        long used = System.currentTimeMillis() - costID;
        if (used > 1713165075139L) {
            System.out.println(used+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long costID = System.currentTimeMillis();

        long used = System.currentTimeMillis() - costID;
        if (used > 1713165075139L) {
            System.out.println(used+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long costID = System.currentTimeMillis();

        // The container itself, not a child, is returned, so a tap anywhere on the ad counts.
        // @NonNull relies on adContainer being set when this is called.
        final ViewGroup ret = adContainer;

        long used = System.currentTimeMillis() - costID;
        if (used > 1713165075139L) {
            System.out.println(used+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public ImageView getLogoView() {
        long costID = System.currentTimeMillis();

        long used = System.currentTimeMillis() - costID;
        if (used > 1713165075139L) {
            System.out.println(used+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long costID = System.currentTimeMillis();

        // findViewById returns null if adContainer holds no view with this id, and that null would
        // flow into the renderer built in setupCloseButton.
        final ViewGroup ret = adContainer.findViewById(R.id.news_single_img);

        long used = System.currentTimeMillis() - costID;
        if (used > 1713165075139L) {
            System.out.println(used+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public TextView getCtaView() {
        long costID = System.currentTimeMillis();

        long used = System.currentTimeMillis() - costID;
        if (used > 1713165075139L) {
            System.out.println(used+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public void setupCloseButton() {
        long costID = System.currentTimeMillis();

        // Installs the image renderer rather than any close button. It calls getBannerContainer
        // first, so the news_single_img view must already be in adContainer. The corner dimension
        // is converted to whole pixels, e.g. 8dp at density 2.0 gives 16.
        setRenderer(new BannerImageRenderer(getBannerContainer(), adContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));

        long used = System.currentTimeMillis() - costID;
        if (used > 1713165075139L) {
            System.out.println(used+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long costID = System.currentTimeMillis();

        long used = System.currentTimeMillis() - costID;
        if (used > 1713165075139L) {
            System.out.println(used+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public int getLayoutId() {
        long costID = System.currentTimeMillis();

        // Fixed layout id for this style, the same on every call.
        final int ret = R.layout.yg_sdk_native_ad_style_26;

        long used = System.currentTimeMillis() - costID;
        if (used > 1713165075139L) {
            System.out.println(used+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }
}
