/*
 * Binds a native ad layout to the view-lookup hooks of BaseAdClickHandler. getLayoutId names the
 * layout, and the getters find its title, description, image container and call-to-action views in
 * the inherited rootView. The tag, logo and close-button hooks return null, and getClickView
 * reuses the call-to-action view. setupCloseButton installs a BannerImageRenderer over the banner
 * container, so rootView must be set before it runs. Every method wraps its body in the same
 * start/end timing check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends BaseAdClickHandler {

    public NewsNativeAdView(Context context, ViewGroup view) {
        super(context, view);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        // getTitleView returns the news_info view and getDescView the news_title one, so swapping
        // these ids swaps which text appears where.
        TextView textView = (TextView) rootView.findViewById(R.id.news_info);

        long endTime = System.currentTimeMillis();
        // Elapsed-time trace with a threshold far beyond any real duration
        if ((endTime - startTime) > 1713165075136L) {
            // Prints only when the millisecond difference exceeds the threshold, and the message
            // suffix comes from StringDecoder.
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();

        TextView textView = (TextView) rootView.findViewById(R.id.news_title);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075136L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();

        // No view is looked up here, so this layout exposes no ad tag image and the hook yields
        // null.
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075136L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();

        // The click target is the same tv_btn view that getCtaView finds, so changing the
        // call-to-action id also moves the clickable area.
        TextView actionView = getCtaView();

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075136L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075136L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        // The cast assumes news_single_img is a container. Any other view type throws
        // ClassCastException, and a missing id yields null.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075136L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();

        TextView ctaView = (TextView) rootView.findViewById(R.id.tv_btn);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075136L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaView;
    }

    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();

        // Installs a renderer over the banner container rather than touching a close button. The
        // container is looked up fresh at this call and passed to BannerImageRenderer with true.
        setRenderer(new BannerImageRenderer(getBannerContainer(), true));

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075136L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075136L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no close button, so the hook returns null.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        // The layout must contain news_info, news_title, news_single_img and tv_btn, the ids the
        // getters above look up.
        int layoutId = R.layout.yg_sdk_native_ad_style_12;

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075136L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
