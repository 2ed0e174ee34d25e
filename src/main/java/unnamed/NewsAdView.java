/*
 * Supplies the concrete views for a single-image news-style native ad, so the base click handler
 * can bind ad content into them. Most getters look up a child of the inherited container by
 * resource id. The ad tag, logo and close button getters return null, so those elements are absent
 * for this style. Taps go to the call-to-action text view, and setupCloseButton attaches a
 * rounded-corner image renderer to the banner container. Every lookup goes through
 * container.findViewById, so the container must already hold the matching layout before these
 * getters return real views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView extends BaseAdClickHandler {

    /**
     * Passes both arguments straight to the base class, which holds the container field that every
     * view lookup below searches.
     */
    public NewsAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns null when the container has no view with this id, and the same
        // holds for the other lookups in this class.
        TextView newsTitle = container.findViewById(R.id.news_title);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1713165075136L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newsTitle;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis1 = System.currentTimeMillis();
        TextView newsInfo = container.findViewById(R.id.news_info);
        long timeCost1 = System.currentTimeMillis() - currentTimeMillis1;
        if (timeCost1 > 1713165075136L) {
            System.out.println(timeCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newsInfo;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis2 = System.currentTimeMillis();
        long timeCost2 = System.currentTimeMillis() - currentTimeMillis2;
        if (timeCost2 > 1713165075136L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getClickView() {
        long currentTimeMillis3 = System.currentTimeMillis();
        // Reuses getCtaView, so taps register on the button text view rather than the whole ad.
        // Because the method is marked NonNull, the layout must contain tv_btn.
        TextView buttonView = getCtaView();
        long timeCost3 = System.currentTimeMillis() - currentTimeMillis3;
        if (timeCost3 > 1713165075136L) {
            System.out.println(timeCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis4 = System.currentTimeMillis();
        long timeCost4 = System.currentTimeMillis() - currentTimeMillis4;
        if (timeCost4 > 1713165075136L) {
            System.out.println(timeCost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis5 = System.currentTimeMillis();
        // Fetched as a ViewGroup so the renderer installed in setupCloseButton can place the ad
        // image inside it.
        ViewGroup newsImg = container.findViewById(R.id.news_single_img);
        long timeCost5 = System.currentTimeMillis() - currentTimeMillis5;
        if (timeCost5 > 1713165075136L) {
            System.out.println(timeCost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newsImg;
    }


    @Override
    public TextView getCtaView() {
        long currentTimeMillis6 = System.currentTimeMillis();
        TextView tvBtn = container.findViewById(R.id.tv_btn);
        long timeCost6 = System.currentTimeMillis() - currentTimeMillis6;
        if (timeCost6 > 1713165075136L) {
            System.out.println(timeCost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tvBtn;
    }

    @Override
    public void setupCloseButton() {
        long currentTimeMillis7 = System.currentTimeMillis();
        // Despite the method name, this step touches no close button. It only installs a
        // BannerImageRenderer over the banner container, with a corner size read in pixels from a
        // dimension resource so the ad image is drawn with rounded corners.
        setRenderer(new BannerImageRenderer(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long timeCost7 = System.currentTimeMillis() - currentTimeMillis7;
        if (timeCost7 > 1713165075136L) {
            System.out.println(timeCost7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        // Returning null means this style shows no close button.
        long currentTimeMillis8 = System.currentTimeMillis();
        long timeCost8 = System.currentTimeMillis() - currentTimeMillis8;
        if (timeCost8 > 1713165075136L) {
            System.out.println(timeCost8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis9 = System.currentTimeMillis();
        // Resource id of the layout whose ids (news_title, news_info, news_single_img, tv_btn) the
        // getters above search.
        int ygSdkNativeAdStyle15 = R.layout.yg_sdk_native_ad_style_15;
        long timeCost9 = System.currentTimeMillis() - currentTimeMillis9;
        if (timeCost9 > 1713165075136L) {
            System.out.println(timeCost9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ygSdkNativeAdStyle15;
    }
}
