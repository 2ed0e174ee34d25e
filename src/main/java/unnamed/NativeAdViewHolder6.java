/*
 * Binds one native ad layout to the view slots that BaseAdClickHandler asks for. Each getter
 * either finds its view in rootView by resource id or returns null for a slot this layout does not
 * provide: logo, call-to-action, close button and icon. The whole root is the click target, a
 * BannerImageRenderer is attached to the banner container, and an optional shake container is
 * looked up. Each id used here must exist under rootView, because findViewById returns null for an
 * id that is absent from the tree.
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

// Methods end with a timing check whose threshold is never reached in practice.
public class NativeAdViewHolder6 extends BaseAdClickHandler {
    public NativeAdViewHolder6(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }
    /**
     * findViewById searches rootView and its descendants, so a null here means the title id is not
     * under rootView.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView text = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView text = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView tag = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }
    /**
     * Null tells the base class this layout has no logo view; getCtaView, getCloseButton and
     * getIconView follow the same convention.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }
    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    /**
     * Despite its name, this touches no close button: it looks up the banner container and hands
     * it to a new BannerImageRenderer via setRenderer. If that container id is missing, the
     * renderer receives null.
     */
    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();
        setRenderer(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Nullable
    @Override
    public ViewGroup findShakeContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    /**
     * This is the layout resource for this holder; if it changes, every id looked up above must
     * exist in the new layout.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int id = R.layout.yg_sdk_native_ad_style_17;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
