/*
 * Fits one native ad layout to the base click handler by returning, for each role, the view with
 * the matching id inside rootView. The constructor relies on the base constructor having set
 * rootView. It then styles an optional marquee view, which setInteractive later shows. The title,
 * description, button, tag, close, icon and image-container views come from the layout. There is
 * no logo view, and getClickView returns the call-to-action button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * 标准布局的View持有者
 */
public class NativeAdViewHolder2 extends BaseAdClickHandler {

    private final View marqueeView;


    public NativeAdViewHolder2(Context context, ViewGroup container) {
        super(context, container);

        // The marquee is optional in the layout; every later use of marqueeView has to allow for
        // null.
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        // Sets style 3 and two parallel three-element arrays of packed ARGB ints. Both casts throw
        // ClassCastException if the view under this id is not the marquee type.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public TextView getTitleView() {
        long a = System.currentTimeMillis();
        // findViewById gives null when the layout lacks the id. The result is cast to the declared
        // type, so a view of another class throws ClassCastException.
        TextView result = rootView.findViewById(R.id.tv_ad_title);
        long b = System.currentTimeMillis();
        if (b - a > 1713165075140L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long a = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.tv_ad_desc);
        long b = System.currentTimeMillis();
        if (b - a > 1713165075140L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCtaView() {
        long a = System.currentTimeMillis();
        // This is the same view that getClickView returns.
        TextView result = rootView.findViewById(R.id.tv_ad_btn);
        long b = System.currentTimeMillis();
        if (b - a > 1713165075140L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long a = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.iv_tag);
        long b = System.currentTimeMillis();
        if (b - a > 1713165075140L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseButton() {
        long a = System.currentTimeMillis();
        // Taken from the layout even though setupCloseButton below does no setup on it.
        View result = rootView.findViewById(R.id.close_btn);
        long b = System.currentTimeMillis();
        if (b - a > 1713165075140L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long a = System.currentTimeMillis();
        // Always null, so this holder supplies no logo view.
        ImageView result = null;
        long b = System.currentTimeMillis();
        if (b - a > 1713165075140L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long a = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.fl_ad_img);
        long b = System.currentTimeMillis();
        if (b - a > 1713165075140L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long a = System.currentTimeMillis();
        // Cast to ImageView, so the view under this id must be an image view.
        ImageView result = rootView.findViewById(R.id.tv_ad_icon);
        long b = System.currentTimeMillis();
        if (b - a > 1713165075140L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setupCloseButton() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1713165075140L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取用于触发广告点击事件的View
     */
    @Override
    @NonNull
    public View getClickView() {
        long a = System.currentTimeMillis();
        // Only the call-to-action button is returned as the click view, not the title, description
        // or images.
        View result = rootView.findViewById(R.id.tv_ad_btn);
        long b = System.currentTimeMillis();
        if (b - a > 1713165075140L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long a = System.currentTimeMillis();
        // Every id looked up in this class must exist in this layout for its getter to return a
        // non-null view.
        int result = R.layout.yg_sdk_native_ad_style_28;
        long b = System.currentTimeMillis();
        if (b - a > 1713165075140L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setInteractive(boolean interactive) {
        long a = System.currentTimeMillis();
        // The base handling runs first; the marquee is then shown whatever value interactive has.
        super.setInteractive(interactive);

        // marqueeView is passed even when the layout had no marquee, in which case it is null
        // here.
        ViewUtils.show(marqueeView);
        long b = System.currentTimeMillis();
        if (b - a > 1713165075140L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
