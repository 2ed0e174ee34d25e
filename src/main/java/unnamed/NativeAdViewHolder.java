/*
 * Supplies the views of one native ad layout to BaseAdClickHandler. Each getter looks up a child
 * of the rootView handed to the superclass by its resource ID, and getLayoutId names the layout
 * resource. setupCloseButton installs a BannerImageRenderer on the container from
 * getBannerContainer, so it depends on that lookup succeeding. Every method times itself and
 * prints the elapsed milliseconds with a decoded label only above a fixed threshold.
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
 * Adds no fields of its own; all state, including rootView, comes from BaseAdClickHandler.
 */
public class NativeAdViewHolder extends BaseAdClickHandler {
    // 构造函数
    public NativeAdViewHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        // 耗时检查，超过阈值时打印
        long currentTimeMillis = System.currentTimeMillis();
        // findViewById returns null when the ID is absent from rootView's hierarchy, and the cast
        // passes that null through. A view of another type would make the cast throw
        // ClassCastException.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
        long l = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time here covers only the single findViewById lookup.
        if (l > 1713165075142L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description is read from tv_ad_title, while getTitleView reads tv_ad_icon_name.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075142L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075142L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The @NonNull contract relies on rootView containing tv_ad_btn, because findViewById
        // itself returns null for a missing ID.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075142L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075142L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no logo view, so null is returned once the timing check has run.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075142L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        // getClickView resolves this same tv_ad_btn ID, so the click target and the call-to-action
        // text are one view.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075142L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setupCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call creates a new BannerImageRenderer bound to whatever getBannerContainer finds
        // at that moment, so fl_ad_img must already be inside rootView.
        setRenderer(new BannerImageRenderer(getBannerContainer()));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075142L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @Nullable
    public ViewGroup findShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Marked @Nullable because fl_shake_group may be absent, and callers must handle a null
        // container.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075142L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close control is returned as a plain View, so no cast can fail here.
        View view = rootView.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075142L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075142L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The getters above find their views only if rootView holds a hierarchy with the IDs they
        // search for.
        int layoutId = R.layout.yg_sdk_native_ad_style_7;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713165075142L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
