/*
 * Connects the views of the style-16 native ad layout to the slots that BaseAdClickHandler asks
 * for. Each getter looks up an id inside the inherited container field, or returns the container
 * itself or null. Because findViewById returns null when an id is missing, these lookups give
 * results only after the container holds this layout. setupCloseButton calls getBannerContainer
 * and installs a rounded-corner banner renderer on it. Every method wraps its work in the same
 * elapsed-time check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle16Holder extends BaseAdClickHandler {
    /**
     * Both arguments go to the base class, and the inherited container is the root that every
     * lookup below searches.
     */
    public NativeAdStyle16Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        // This style has no title view, so the method returns null.
        long sT = System.currentTimeMillis();
        long e = System.currentTimeMillis() - sT;
        // elapsed-time check that practically never fires
        if (e > 1713165075137L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long sT = System.currentTimeMillis();
        // The description comes from the news_title view, so this layout shows its description
        // text there.
        TextView tv = container.findViewById(R.id.news_title);
        long e = System.currentTimeMillis() - sT;
        if (e > 1713165075137L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public ImageView getAdTagView() {
        long sT = System.currentTimeMillis();
        // The ad tag is an ImageView found by id, and it is null if the layout lacks ad_tag.
        ImageView iv = container.findViewById(R.id.ad_tag);
        long e = System.currentTimeMillis() - sT;
        if (e > 1713165075137L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv;
    }

    @NonNull
    @Override
    public View getClickView() {
        long sT = System.currentTimeMillis();
        // The whole container is returned as the click view, not a child, and it is marked
        // non-null for callers.
        ViewGroup cv = container;
        long e = System.currentTimeMillis() - sT;
        if (e > 1713165075137L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cv;
    }

    @Override
    public ImageView getLogoView() {
        long sT = System.currentTimeMillis();
        // This style has no logo, so null is returned.
        ImageView cv = null;
        long e = System.currentTimeMillis() - sT;
        if (e > 1713165075137L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cv;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long sT = System.currentTimeMillis();
        // The news_single_img view is the banner container, and setupCloseButton also reads it.
        ViewGroup cv = container.findViewById(R.id.news_single_img);
        long e = System.currentTimeMillis() - sT;
        if (e > 1713165075137L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cv;
    }

    @Override
    public TextView getCtaView() {
        long sT = System.currentTimeMillis();
        // This style has no call-to-action view, so the method returns null.
        long e = System.currentTimeMillis() - sT;
        if (e > 1713165075137L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setupCloseButton() {
        long sT = System.currentTimeMillis();
        // getDimensionPixelSize turns the corner dimension into whole pixels. If news_single_img
        // is not yet in the container, the renderer is given a null container.
        setRenderer(new BannerImageRenderer(getBannerContainer(),
                container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long e = System.currentTimeMillis() - sT;
        if (e > 1713165075137L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long sT = System.currentTimeMillis();
        // The close button is the iv_btn view, found fresh on each call.
        View bv = container.findViewById(R.id.iv_btn);
        long e = System.currentTimeMillis() - sT;
        if (e > 1713165075137L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bv;
    }

    @Override
    public int getLayoutId() {
        long sT = System.currentTimeMillis();
        // The method returns only the style-16 layout resource id; it does not inflate the layout.
        int i = R.layout.yg_sdk_native_ad_style_16;
        long e = System.currentTimeMillis() - sT;
        if (e > 1713165075137L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
