/*
 * Binds one fixed native-ad layout to the view roles the base click handler asks for. Each getter
 * looks up a view by id in the inherited rootView, so a result is null until that view hierarchy
 * exists or if the layout lacks the id. Every method also reads the clock before and after its
 * work and prints only if the elapsed milliseconds exceed a fixed threshold; the returned value
 * does not depend on that branch.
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

public class NativeAdView3 extends BaseAdClickHandler {

    public NativeAdView3(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    @NonNull
    public View getClickView() {
        // Clicks are routed through the call-to-action button, so changing getCtaView changes the
        // click target too.
        long l = System.currentTimeMillis();
        TextView callToActionView = getCtaView();
        long offset = System.currentTimeMillis() - l;
        if (offset > 1713165075135L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callToActionView;
    }

    @Override
    public ImageView getLogoView() {
        long l = System.currentTimeMillis();
        long j = System.currentTimeMillis() - l;
        if (j > 1713165075135L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no logo, so callers always get null here.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long l = System.currentTimeMillis();
        // The description role maps to the discount tag view, not to the subtitle that getDescView
        // returns.
        TextView descriptionView = (TextView) rootView.findViewById(R.id.discount_tag);
        long j = System.currentTimeMillis() - l;
        if (j > 1713165075135L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionView;
    }

    @Override
    public TextView getCtaView() {
        long l = System.currentTimeMillis();
        TextView btnView = rootView.findViewById(R.id.default_btn);
        long j = System.currentTimeMillis() - l;
        if (j > 1713165075135L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        long j = System.currentTimeMillis() - l;
        if (j > 1713165075135L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void setupCloseButton() {
        long l = System.currentTimeMillis();
        // Installs a banner image renderer on the banner container instead of touching the close
        // view, which getCloseButton only looks up; it relies on getBannerContainer finding its
        // view.
        setRenderer(new BannerImageRenderer(getBannerContainer()));
        long j = System.currentTimeMillis() - l;
        if (j > 1713165075135L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @Nullable
    public ViewGroup findShakeContainer() {
        long l = System.currentTimeMillis();
        // A layout without the shake group yields null here, so callers must handle the nullable
        // result.
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_shake_group);
        long j = System.currentTimeMillis() - l;
        if (j > 1713165075135L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseButton() {
        long l = System.currentTimeMillis();
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long j = System.currentTimeMillis() - l;
        if (j > 1713165075135L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public ImageView getIconView() {
        long l = System.currentTimeMillis();
        ImageView iconView = rootView.findViewById(R.id.ad_icon);
        long j = System.currentTimeMillis() - l;
        if (j > 1713165075135L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        // Every id looked up in this class belongs to this layout; switching layouts requires each
        // of those ids to exist in the new one.
        int layoutId = R.layout.yg_sdk_native_ad_style_1;
        long j = System.currentTimeMillis() - l;
        if (j > 1713165075135L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getAdTagView() {
        long l = System.currentTimeMillis();
        ImageView adTag = rootView.findViewById(R.id.ad_tag);
        long j = System.currentTimeMillis() - l;
        if (j > 1713165075135L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        // Title and subtitle come from separate ids; getDescView supplies the subtitle.
        TextView titleView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long j = System.currentTimeMillis() - l;
        if (j > 1713165075135L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getDescView() {
        long l = System.currentTimeMillis();
        TextView subtitleView = rootView.findViewById(R.id.ad_subtitle);
        long j = System.currentTimeMillis() - l;
        if (j > 1713165075135L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitleView;
    }

}
