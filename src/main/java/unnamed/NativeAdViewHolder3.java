/*
 * Binds one native ad layout to the click-handling base class. getLayoutId names the layout
 * resource, and the view getters look up title, banner container and close button inside rootView.
 * The description, ad tag, logo and call-to-action getters return null, so base-class code must
 * cope with those slots being absent for this style. setupCloseButton installs a
 * BannerImageRenderer on the banner container, and the whole root view is the click target. The
 * getters read rootView, so it must be set before they are called.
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
 * NativeAdViewHolder3 - 原生广告
 */
public class NativeAdViewHolder3 extends BaseAdClickHandler {

    /**
     * Passes context and container straight to the base class, and adds no state of its own.
     */
    public NativeAdViewHolder3(Context context, ViewGroup adContainer) {
        // 调用父类的构造函数，传入上下文和广告容器
        super(context, adContainer);
    }

    @Override
    public int getLayoutId() {
        long t0 = System.currentTimeMillis();

        // Layout resource for this style. The ids looked up below must exist in it, or
        // findViewById returns null.
        int result = R.layout.yg_sdk_native_ad_style_23;

        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075139L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long t0 = System.currentTimeMillis();

        // Title text view looked up by id in the inflated root.
        TextView result = rootView.findViewById(R.id.news_title);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075139L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long t0 = System.currentTimeMillis();

        // 不需要描述
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075138L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style shows no description, so the slot is reported as absent.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long t0 = System.currentTimeMillis();

        // 不需要这个
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075139L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ad tag image in this style.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long t0 = System.currentTimeMillis();

        // 不需要这个
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075139L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo image in this style.
        return null;
    }

    @Override
    public TextView getCtaView() {
        long t0 = System.currentTimeMillis();

        // 不需要这个
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075139L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No call-to-action view in this style.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();

        // The banner area is looked up as a ViewGroup so that a renderer can place content inside
        // it.
        ViewGroup result = rootView.findViewById(R.id.news_single_img);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075139L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseButton() {
        long t0 = System.currentTimeMillis();

        // Close button found by id in the root view.
        View result = rootView.findViewById(R.id.close_btn);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075139L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setupCloseButton() {
        long t0 = System.currentTimeMillis();

        // Despite the method name, this builds an image renderer for the banner container, fetched
        // through getBannerContainer, so it targets the same view that getter returns.
        BannerImageRenderer renderer = new BannerImageRenderer(getBannerContainer(), true);
        // Registers the renderer with the base class, which keeps it for drawing the ad.
        setRenderer(renderer);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075139L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long t0 = System.currentTimeMillis();

        // The entire root is the click target. The @NonNull contract holds only while rootView is
        // set.
        ViewGroup result = rootView;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075139L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
