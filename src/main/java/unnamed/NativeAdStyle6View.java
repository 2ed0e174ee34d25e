/*
 * Maps a second native-ad layout onto the same BaseAdClickHandler slots, with more of them filled
 * than a plain style: title, description, ad tag, banner, call-to-action button, close button and
 * icon are each found by id in the inherited container, and only the logo is null. Clicks go to
 * the button returned by getCtaView instead of the whole container. setupCloseButton installs a
 * BannerImageRenderer over the banner container, and every method prints its elapsed milliseconds
 * only when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle6View extends BaseAdClickHandler {
    /**
     * The base class stores the container that each findViewById below searches.
     */
    public NativeAdStyle6View(Context context, ViewGroup container) {
        super(context, container);
	}

    @Override
    public TextView getTitleView() {
		long _enterTime_ = System.currentTimeMillis();
        // The title is read from ad_title; a layout without that id yields null.
        TextView temp_var_tagName = container.findViewById(R.id.ad_title); long l = System.currentTimeMillis() - _enterTime_; if (l > 1713165075142L) {System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}return temp_var_tagName;
	}

     @Override
     public TextView getDescView() {
		 long _enterTime_ = System.currentTimeMillis();
         // The description has its own view here, des_tv, separate from the CTA.
         TextView temp_var_tagName = container.findViewById(R.id.des_tv); long l = System.currentTimeMillis() - _enterTime_; if (l > 1713165075142L) {System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}return temp_var_tagName;
	 }

    @Override
    public ImageView getAdTagView() {
		long _enterTime_ = System.currentTimeMillis();
        // The ad tag image is found by the ad_tag id.
        ImageView temp_var_tagName = container.findViewById(R.id.ad_tag); long l = System.currentTimeMillis() - _enterTime_; if (l > 1713165075142L) {System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}return temp_var_tagName;
	}

    @NonNull
    @Override
    public View getClickView() {
		long _enterTime_ = System.currentTimeMillis();
        // The click target is the CTA button, so only that button, not the rest of the ad, takes
        // clicks; this depends on btn being present in the layout.
        View temp_var_tagName = getCtaView(); long l = System.currentTimeMillis() - _enterTime_; if (l > 1713165075142L) {System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}return temp_var_tagName;
	}

    @Override
    public ImageView getLogoView() {
		long _enterTime_ = System.currentTimeMillis();
        // This layout has no logo, so null is returned.
        long l = System.currentTimeMillis() - _enterTime_; if (l > 1713165075142L) {System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}return null;
	}

    @Override
    public ViewGroup getBannerContainer() {
		long _enterTime_ = System.currentTimeMillis();
        // Banner media goes into fl_ad_img, which setupCloseButton hands to the renderer.
        ViewGroup temp_var_tagName = container.findViewById(R.id.fl_ad_img); long l = System.currentTimeMillis() - _enterTime_; if (l > 1713165075142L) {System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}return temp_var_tagName;
	}

    @Override
    public TextView getCtaView() {
		long _enterTime_ = System.currentTimeMillis();
        // The btn view acts both as call-to-action and, through getClickView, as click target.
        TextView temp_var_tagName = container.findViewById(R.id.btn); long l = System.currentTimeMillis() - _enterTime_; if (l > 1713165075142L) {System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}return temp_var_tagName;
	}

    @Override
    public void setupCloseButton() {
		long _enterTime_ = System.currentTimeMillis();
        // Installs the banner renderer over fl_ad_img; it needs container to hold the inflated
        // layout first, since it looks that view up.
        setRenderer(new BannerImageRenderer(getBannerContainer())); long l = System.currentTimeMillis() - _enterTime_; if (l > 1713165075142L) {System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public View getCloseButton() {
		long _enterTime_ = System.currentTimeMillis();
        // Unlike style 18, this layout has a dedicated close_btn view.
        View temp_var_tagName = container.findViewById(R.id.close_btn); long l = System.currentTimeMillis() - _enterTime_; if (l > 1713165075142L) {System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}return temp_var_tagName;
	}

    @Override
    public ImageView getIconView() {
		long _enterTime_ = System.currentTimeMillis();
        // The icon image is looked up by the icon_img id.
        ImageView temp_var_tagName = container.findViewById(R.id.icon_img); long l = System.currentTimeMillis() - _enterTime_; if (l > 1713165075142L) {System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}return temp_var_tagName;
	}

     @Override
    public int getLayoutId() {
		long _enterTime_ = System.currentTimeMillis();
        // The layout to inflate into container so that every id above resolves.
        int temp_var_tagName = R.layout.yg_sdk_native_ad_style_6; long l = System.currentTimeMillis() - _enterTime_; if (l > 1713165075142L) {System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}return temp_var_tagName;
	}
}
