/*
 * Maps the parts of one native ad layout onto the views its base class asks for. getLayoutId picks
 * the layout resource, and each getter looks up its child by id in the inherited rootView, so a
 * getter returns null when the layout lacks that id. getLogoView returns null unconditionally, and
 * the click target is the same view as the call-to-action button. setupCloseButton installs a
 * BannerImageRenderer on the banner container, so rootView must already hold the inflated layout
 * when it runs.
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

public class NativeAdViewBinder extends BaseAdClickHandler {

    /**
     * Passes the context and parent straight to the base class; this class never assigns rootView,
     * which every getter depends on.
     */
    public NativeAdViewBinder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getCtaView() {
        long t0 = System.currentTimeMillis();
        TextView returnDto = rootView.findViewById(R.id.default_btn);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075138L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnDto;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();
        ViewGroup returnDto = rootView.findViewById(R.id.advanced_view_container);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075138L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnDto;
    }

    @Override
    public ImageView getLogoView() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075138L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo view, so callers of getLogoView get null.
        return null;
    }

    @Override
    public View getCloseButton() {
        long t0 = System.currentTimeMillis();
        View returnDto = rootView.findViewById(R.id.close_btn);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075138L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnDto;
    }

    @Override
    public void setupCloseButton() {
        long t0 = System.currentTimeMillis();
        // The renderer is built around whatever getBannerContainer returns at this moment, which
        // is null if advanced_view_container is absent.
        setRenderer(new BannerImageRenderer(getBannerContainer()));
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075138L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @Nullable
    public ViewGroup findShakeContainer() {
        long t0 = System.currentTimeMillis();
        // Returns null when the layout has no fl_shake_group, as the annotation allows.
        ViewGroup returnDto = rootView.findViewById(R.id.fl_shake_group);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075138L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnDto;
    }

    @Override
    public int getLayoutId() {
        long t0 = System.currentTimeMillis();
        // Any replacement layout must contain every id the getters look up, or those getters
        // return null.
        int returnDto = R.layout.yg_sdk_native_ad_style_2;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075138L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnDto;
    }

    @NonNull
    @Override
    public View getClickView() {
        long t0 = System.currentTimeMillis();
        // Clicks are bound to the default_btn button itself, not to the whole ad view.
        View returnDto = getCtaView();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075138L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnDto;
    }

    @Override
    public TextView getDescriptionView() {
        long t0 = System.currentTimeMillis();
        // This binds the discount tag, while getDescView binds the subtitle; these are two
        // different widgets.
        TextView returnDto = rootView.findViewById(R.id.discount_tag);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075138L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnDto;
    }

    @Override
    public ImageView getAdTagView() {
        long t0 = System.currentTimeMillis();
        ImageView returnDto = rootView.findViewById(R.id.ad_tag);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075138L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnDto;
    }

    @Override
    public TextView getDescView() {
        long t0 = System.currentTimeMillis();
        TextView returnDto = rootView.findViewById(R.id.ad_subtitle);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075138L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnDto;
    }

    @Override
    public ImageView getIconView() {
        long t0 = System.currentTimeMillis();
        ImageView returnDto = rootView.findViewById(R.id.ad_icon);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075138L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnDto;
    }

    @Override
    public TextView getTitleView() {
        long t0 = System.currentTimeMillis();
        TextView returnDto = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075138L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnDto;
    }
}
