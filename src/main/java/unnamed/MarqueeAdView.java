/*
 * Binds a native ad layout with a marquee border view, mapping each ad-slot getter of
 * BaseAdClickHandler to a view id in rootView. The constructor styles the marquee by the style
 * number and hides it; setInteractive later runs the base handling and then shows it. The icon,
 * logo and title slots return null. The layout therefore fills only the image container,
 * description, tag, call-to-action button and close button, and that button is also the click
 * area. setupCloseButton only installs a BannerImageRenderer over the image container.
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
import com.talratra.guang.pack.view.AdMarqueeView;

// 广告VIew
public class MarqueeAdView extends BaseAdClickHandler {

    /**
     * Marquee border, looked up once in the constructor. It stays null when the layout has no
     * adMarqueeView, and then every styling step is skipped.
     */
    private final View marqueeView;

    /**
     * style picks the marquee look: 2 gives a single gold color pair, 3 gives two three-color
     * arrays, and any other value only passes the style number on. The base constructor runs
     * first, so rootView is available before the lookup.
     */
    public MarqueeAdView(Context context, ViewGroup rootView, int style) {

        super(context, rootView);
        // The view is held as a plain View but cast to AdMarqueeView below, so an element with
        // this id of another type throws ClassCastException.
        marqueeView = this.rootView.findViewById(R.id.adMarqueeView);
        // Styling and hiding happen only when the view exists; the border then stays invisible
        // until setInteractive shows it.
        if (marqueeView != null) {
            // 设置样式
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
            // 设置颜色
            if (style == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{0xFFFFCC00, 0xFFFFCC00});
            } else if (style == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-40033, -569857, -7048707},
                        new int[]{-5966677, -786638, -22433});
            }
            // 隐藏
            ViewUtils.hide(marqueeView);
        }
    }

    @Override
    public int getLayoutId() {

        long currentTimeMillis = System.currentTimeMillis();

        // Layout resource id given to the base class; the getters below look up ids expected
        // inside it.
        int i = R.layout.yg_sdk_native_ad_style_11;
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075135L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long currentTimeMillis = System.currentTimeMillis();

        // Image container that setupCloseButton hands to the banner renderer.
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075135L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }

    @Override
    public ImageView getIconView() {

        long currentTimeMillis = System.currentTimeMillis();

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075135L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no icon slot, so null is returned and callers must allow for it.
        return null;
    }

    @Override
    public ImageView getLogoView() {

        long currentTimeMillis = System.currentTimeMillis();

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075135L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {

        long currentTimeMillis = System.currentTimeMillis();

        TextView textView = rootView.findViewById(R.id.tv_ad_title);

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075135L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public ImageView getAdTagView() {

        long currentTimeMillis = System.currentTimeMillis();

        ImageView imageView = rootView.findViewById(R.id.iv_tag);

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075135L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    @Override
    public TextView getTitleView() {

        long currentTimeMillis = System.currentTimeMillis();
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075135L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The title slot is empty; the view with id tv_ad_title is returned from getDescView
        // instead.
        return null;
    }

    @Override
    public TextView getCtaView() {

        long currentTimeMillis = System.currentTimeMillis();

        TextView textView = rootView.findViewById(R.id.tv_ad_btn);

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075135L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @NonNull
    @Override
    public View getClickView() {

        long currentTimeMillis = System.currentTimeMillis();

        // Same button as getCtaView, so the click area is the call-to-action button alone rather
        // than the whole layout. The @NonNull contract holds only if the layout contains
        // tv_ad_btn.
        View inflate = rootView.findViewById(R.id.tv_ad_btn);

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075135L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return inflate;
    }

    @Override
    public void setupCloseButton() {

        long currentTimeMillis = System.currentTimeMillis();

        // Only installs a renderer over the image container from getBannerContainer; the close
        // button itself is found through getCloseButton.
        setRenderer(new BannerImageRenderer(getBannerContainer()));

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075135L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup findShakeContainer() {

        long currentTimeMillis = System.currentTimeMillis();

        // Optional shake container; findViewById returns null when the layout lacks it, which
        // matches @Nullable.
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_shake_group);

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075135L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }

    @Override
    public void setInteractive(boolean activate) {

        long currentTimeMillis = System.currentTimeMillis();

        // Base handling runs first. The marquee is then shown whatever activate is, so the border
        // appears even when activate is false.
        super.setInteractive(activate);
        // 显示动画
        ViewUtils.show(marqueeView);

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075135L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {

        long currentTimeMillis = System.currentTimeMillis();

        View view = rootView.findViewById(R.id.close_btn);

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075135L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }
}
