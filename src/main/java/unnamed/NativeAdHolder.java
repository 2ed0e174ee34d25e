/*
 * Binds one native ad layout to the views the base click handler asks for, with each getter
 * looking up its view in rootView by id. The constructor styles the optional marquee title
 * according to a config value and hides it, and setInteractive shows it again after the parent's
 * handling. The title, icon and logo getters return null, and the click and call-to-action getters
 * both return the tv_ad_btn view. setupCloseButton installs a BannerImageRenderer on the container
 * from getBannerContainer. Each method times its own body and prints only past a fixed threshold.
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

public class NativeAdHolder extends BaseAdClickHandler {
    /**
     * 广告滚动标题
     */
    private final View adMarqueeView;

    public NativeAdHolder(Context context, ViewGroup adContainer, int adMarqueeViewConfig) {
        super(context, adContainer);
        // rootView must already be set by the super constructor, because the lookup runs right
        // after it.
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        // The marquee view is optional in the layout, and every use of it in this constructor sits
        // behind this check.
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(adMarqueeViewConfig);
            // Config 2 sets a pair of one repeated color, and config 3 sets two three-color
            // arrays. Any other value keeps only the style applied above.
            if (adMarqueeViewConfig == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{-25423, -25423});
            } else if (adMarqueeViewConfig == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743},
                        new int[]{-42663, -786638, -11796484});
            }
            // Stays hidden until setInteractive shows it.
            ViewUtils.hide(adMarqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null tells the base class this layout has no separate title view; the tv_ad_title view
        // is returned as the description instead.
        return null;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The layout's title text view serves as the description field.
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Uses the same id as getCtaView, so the tap target and the call-to-action text are one
        // view.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setInteractive(boolean interactive) {
        long startTime = System.currentTimeMillis();
        super.setInteractive(interactive);
        // Shown whatever the value of interactive, and after the parent's handling; adMarqueeView
        // is null here when the layout lacks that id.
        ViewUtils.show(adMarqueeView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null means this layout has no icon view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();
        // The renderer is bound to the fl_ad_img container; no close-button view is touched here.
        setRenderer(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @Nullable
    public ViewGroup findShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Annotated Nullable because this layout may lack the shake group.
        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // close_btn is looked up on each call, and nothing is cached.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null means this layout has no logo view.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id that the getters above look up must exist in this layout for them to return
        // non-null views.
        int layoutResId = R.layout.yg_sdk_native_ad_style_10;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }
}
