/*
 * Supplies view lookups for one native ad layout to the BaseAdClickHandler base class: a title, an
 * ad tag and a single-image container. Each getter searches rootView, which the base class keeps
 * from the constructor, by resource id. The description, call-to-action, logo and close-button
 * getters return null, so the base class gets no view for those parts. The whole root view is the
 * click target. setupCloseButton attaches an image renderer to the single-image container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView2 extends BaseAdClickHandler {

    /**
     * The getters below return null from findViewById unless rootView contains the views of the
     * layout that getLayoutId names.
     */
    public NewsNativeAdView2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * Names the layout whose ids news_title, ad_tag and news_single_img are looked up by the
     * getters below.
     */
    @Override
    public int getLayoutId() {
        long allStart = System.currentTimeMillis();

        long allEnd = System.currentTimeMillis();
        long allCost = allEnd - allStart;
        if (allCost > 1713165075139L) {
            System.out.println(allCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_native_ad_style_27;
    }

    @Override
    public TextView getTitleView() {
        long allStart = System.currentTimeMillis();

        // findViewById searches rootView and all of its descendants, and returns null if no view
        // has this id.
        TextView titleView = rootView.findViewById(R.id.news_title);

        long allEnd = System.currentTimeMillis();
        long allCost = allEnd - allStart;
        if (allCost > 1713165075139L) {
            System.out.println(allCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    /**
     * Returns null, so the base class receives no description view from this layout.
     */
    @Override
    public TextView getDescView() {
        long allStart = System.currentTimeMillis();

        long allEnd = System.currentTimeMillis();
        long allCost = allEnd - allStart;
        if (allCost > 1713165075139L) {
            System.out.println(allCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCtaView() {
        long allStart = System.currentTimeMillis();

        long allEnd = System.currentTimeMillis();
        long allCost = allEnd - allStart;
        if (allCost > 1713165075139L) {
            System.out.println(allCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long allStart = System.currentTimeMillis();

        ImageView adTag = rootView.findViewById(R.id.ad_tag);

        long allEnd = System.currentTimeMillis();
        long allCost = allEnd - allStart;
        if (allCost > 1713165075139L) {
            System.out.println(allCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @Override
    public ImageView getLogoView() {
        long allStart = System.currentTimeMillis();

        long allEnd = System.currentTimeMillis();
        long allCost = allEnd - allStart;
        if (allCost > 1713165075139L) {
            System.out.println(allCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long allStart = System.currentTimeMillis();

        long allEnd = System.currentTimeMillis();
        long allCost = allEnd - allStart;
        if (allCost > 1713165075139L) {
            System.out.println(allCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long allStart = System.currentTimeMillis();

        long allEnd = System.currentTimeMillis();
        long allCost = allEnd - allStart;
        if (allCost > 1713165075139L) {
            System.out.println(allCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long allStart = System.currentTimeMillis();

        // The container is looked up again on every call instead of being cached; setupCloseButton
        // passes it to the renderer.
        ViewGroup newsSingleImg = rootView.findViewById(R.id.news_single_img);

        long allEnd = System.currentTimeMillis();
        long allCost = allEnd - allStart;
        if (allCost > 1713165075139L) {
            System.out.println(allCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newsSingleImg;
    }

    /**
     * Installs, through setRenderer, a BannerImageRenderer bound to the container from
     * getBannerContainer. No close button is set up here, and getCloseButton still returns null.
     */
    @Override
    public void setupCloseButton() {
        long allStart = System.currentTimeMillis();

        setRenderer(new BannerImageRenderer(getBannerContainer()));

        long allEnd = System.currentTimeMillis();
        long allCost = allEnd - allStart;
        if (allCost > 1713165075139L) {
            System.out.println(allCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
