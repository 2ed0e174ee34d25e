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
    public ImageView getIconView6() {
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        return getCtaButton();
    }

    @Override
    public ImageView getMediaView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) this.rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getCtaButton() {
        return (TextView) this.rootView.findViewById(R.id.default_btn);
    }

    @Override
    public void setupCloseButton() {
        setImageRenderer(new BannerImageRenderer(getBannerContainer()));
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_21;
    }
}
