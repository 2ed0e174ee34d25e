/*
 * Maps the views of the fifth self-rendered native ad layout onto the lookup hooks declared by
 * BaseAdClickHandler. getLayoutId names the layout resource, and most other getters search the
 * inherited bannerContainer with findViewById. They therefore depend on that container already
 * holding this layout, and they return null when an id is absent. Each method times its own work
 * and prints the elapsed milliseconds only when they exceed a fixed threshold. setupCloseButton is
 * the one hook with a side effect: it installs a renderer bound to the image container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * 自渲染广告布局文件5，广告位容器View, 广告title text, 广告icon, 广告文字描述、以及点击按钮
 */
public class NativeAdStyle5Holder extends BaseAdClickHandler {

    /**
     * Passes the context and host view group straight to the base class, since this holder keeps
     * no fields of its own.
     */
    public NativeAdStyle5Holder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ids looked up below must exist in this layout with matching view types; swapping the
        // layout without them makes the casts throw ClassCastException or the lookups return null.
        int res = R.layout.yg_sdk_native_ad_style_5;

        // The start time is subtracted from the current time, giving elapsed milliseconds; the
        // same check wraps every method below.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075141l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decodeBase64ToString(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad image area is the view with id fl_ad_img, and it must be a ViewGroup or the cast
        // fails.
        ViewGroup res = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075141l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decodeBase64ToString(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 文字描述
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title comes from tv_ad_icon_name, while tv_ad_title is returned by getDescView, so
        // the two ids are not interchangeable.
        TextView res = (TextView) bannerContainer.findViewById(R.id.tv_ad_icon_name);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075141l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decodeBase64ToString(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView res = (TextView) bannerContainer.findViewById(R.id.tv_ad_title);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075141l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decodeBase64ToString(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ImageView getIconView() {

        long currentTimeMillis = System.currentTimeMillis();
        // The icon is iv_ad_icon and must be an ImageView for the cast to succeed.
        ImageView res = (ImageView) bannerContainer.findViewById(R.id.iv_ad_icon);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075141l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decodeBase64ToString(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ImageView getLogoView() {

        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075141l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decodeBase64ToString(new byte[]{}, new byte[]{}));
        }
        // This style supplies no logo view, so null is returned after the timing check.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad tag badge is iv_tag and must be an ImageView.
        ImageView res = (ImageView) bannerContainer.findViewById(R.id.iv_tag);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075141l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decodeBase64ToString(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // tv_ad_btn serves as both the click target and, through getCtaView, the call-to-action
        // text, so one view receives both roles.
        View res = bannerContainer.findViewById(R.id.tv_ad_btn);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075141l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decodeBase64ToString(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is the same view that getClickView returns, but it is cast to TextView here, so the
        // button in the layout must be a TextView or a subclass of one.
        TextView res = (TextView) bannerContainer.findViewById(R.id.tv_ad_btn);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075141l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decodeBase64ToString(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void setupCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Installs a BannerImageRenderer over the fl_ad_img container via setRenderer. The close
        // button itself is resolved separately by getCloseButton.
        setRenderer(new BannerImageRenderer(getBannerContainer()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075141l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decodeBase64ToString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @Nullable
    public ViewGroup findShakeContainer() {

        long currentTimeMillis = System.currentTimeMillis();
        // Declared @Nullable because findViewById yields null when fl_shake_group is missing from
        // the layout.
        ViewGroup res = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075141l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decodeBase64ToString(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // close_btn is returned as a plain View without a cast, so any view type works there.
        View res = bannerContainer.findViewById(R.id.close_btn);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075141l) {
            System.out.println(currentTimeMillis2 + StringDecoder.decodeBase64ToString(new byte[]{}, new byte[]{}));

        }
        return res;
    }
}
