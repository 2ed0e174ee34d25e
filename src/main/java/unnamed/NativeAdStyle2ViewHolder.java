/*
 * Maps the view slots of native ad style 2 to views found by id in rootView, inside the layout
 * named by getLayoutId. The description, logo and icon slots return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 样式2的 viewHolder
 */
public class NativeAdStyle2ViewHolder extends BaseAdClickHandler {

    public NativeAdStyle2ViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.sceneadsdk_default_ad_title);

    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @NonNull
    @Override
    public View getClickView() {
        // The click target is the call-to-action button itself, so getClickView and getCtaView
        // return the same view.
        return getCtaView();
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getCtaView() {
        return rootView.findViewById(R.id.default_btn);
    }

    @Override
    public void setupCloseButton() {
        // Sets a BannerImageRenderer that draws into the advanced_view_container view; the close
        // button view itself comes from getCloseButton.
        setRenderer(new BannerImageRenderer(getBannerContainer()));
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_2;
    }
}
