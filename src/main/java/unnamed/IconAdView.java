/*
 * Supplies BannerPage with the views of layout yg_sdk_interction_style_13: each getter looks its
 * view up in rootView by id on every call, with no caching, and the countdown and logo getters
 * return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class IconAdView extends BannerPage {

    public IconAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.naive_interction_title_tv);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.naive_interction_subTitle_tv);
    }

    @Override
    public TextView getCountdownView() {
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.native_interction_ad_tag);
    }

    @NonNull
    @Override
    public View getClickView() {
        // Marked non-null, so the layout must contain this id for callers relying on the
        // annotation.
        return rootView.findViewById(R.id.naive_interction_ad_click_btn);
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
        return rootView.findViewById(R.id.tv_action_text);
    }

    @Override
    public void setupCloseButton() {
        // After the base setup, sets the tv_status_bar view's height to the status-bar height read
        // from the context resources.
        super.setupCloseButton();
        rootView.findViewById(R.id.tv_status_bar).getLayoutParams().height =
                StatusBarUtils.getStatusBarHeight(getContext().getResources());
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public int getImageStyle() {
        // Returns a constant, so every instance reports the same image style.
        return 1;
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_13;
    }
}
