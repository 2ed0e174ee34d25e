/*
 * Binds one native banner layout to the view accessors it overrides from BaseAdClickHandler. It
 * names the layout resource and finds the title, call-to-action button and banner container inside
 * rootView. The description, ad tag, logo, close button and icon accessors all return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerNativeAdView extends BaseAdClickHandler {
    public BannerNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return (TextView) this.rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ImageView getAdTagView() {
        return null;
    }

    @Override
    @NonNull
    public View getClickView() {
        return getCtaView();
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) this.rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getCtaView() {
        return (TextView) this.rootView.findViewById(R.id.default_btn);
    }

    /**
     * Installs a BannerImageRenderer over the container that getBannerContainer finds, so rootView
     * must already hold the inflated layout when this runs; no close button is configured.
     */
    @Override
    public void setupCloseButton() {
        setRenderer(new BannerImageRenderer(getBannerContainer()));
    }

    @Override
    public View getCloseButton() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    /**
     * The lookups above search rootView for ids from this layout, so each id they use needs to
     * exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_21;
    }
}
