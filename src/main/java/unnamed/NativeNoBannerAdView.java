/*
 * Binds a BaseAdClickHandler to the native no-banner layout. getLayoutId names the layout, and
 * most getters find a child view by id in the inherited rootView. getBannerContainer returns
 * rootView itself, getLogoView returns null and setupCloseButton does nothing except time itself.
 * setNativeDate passes the ad straight to the base class. Every method times its body and prints
 * the elapsed milliseconds only when they exceed a fixed constant, which never changes what the
 * method returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeNoBannerAdView extends BaseAdClickHandler {

    /**
     * Forwards the context and root view to BaseAdClickHandler, which owns rootView.
     */
    public NativeNoBannerAdView(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // This layout uses the ids title, sub_title, btn and icon. Each must exist in
        // yg_sdk_native_ad_style_no_banner, or its lookup returns null.
        TextView titleTextView = rootView.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075143L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleTextView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView subTitleTextView = rootView.findViewById(R.id.sub_title);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075143L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitleTextView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView adTagImageView = rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075143L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagImageView;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The click target is the CTA button, so @NonNull holds only while the layout contains
        // btn.
        TextView buttonView = getCtaView();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075143L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075143L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view is provided, so callers must handle null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Callers get the whole ad view as the banner container rather than a child of it.
        ViewGroup bannerContainer = rootView;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075143L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView defaultButton = rootView.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075143L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultButton;
    }

    @Override
    public void setupCloseButton() {
        // Only the timing runs here. No renderer is set, unlike the style-14 view, and the close
        // button is still reached through getCloseButton.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075143L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Returns null if the layout has no close_btn.
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075143L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView iconImageView = rootView.findViewById(R.id.icon);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075143L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconImageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This layout must contain every id the getters look up.
        int layoutId = R.layout.yg_sdk_native_ad_style_no_banner;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075143L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void setNativeDate(AdBase<?> ad) {
        long startTime = System.currentTimeMillis();
        // The base class binds the ad of any type parameter. This override only adds the timing
        // around that call.
        super.setNativeDate(ad);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165075143L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
