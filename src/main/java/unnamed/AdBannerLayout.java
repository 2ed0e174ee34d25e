/*
 * Supplies the view bindings for one ad list item: the item layout resource, plus views looked up
 * by id inside the inherited container. The title, image container and close button come from
 * findViewById on that container. The description, call-to-action, ad tag, logo and icon getters
 * all return null. setupCloseButton hands the image container to a BannerImageRenderer through
 * setRenderer, and getClickView makes the whole container the click target.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdBannerLayout extends BaseAdClickHandler {
    /**
     * Both arguments go to the superclass; every lookup below reads the inherited container field,
     * so the item layout must already be inflated into it.
     */
    public AdBannerLayout(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long __time_start = System.currentTimeMillis();
        // Layout resource the superclass is expected to inflate for this ad item.
        int ret= R.layout.yg_sdk_video_home_list_ad_item;
        long __time_end = System.currentTimeMillis();
        if (__time_end - __time_start > 1713165075142L) System.out.println((__time_end - __time_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public TextView getTitleView() {
        long __time_start = System.currentTimeMillis();
        // findViewById returns null when no child has this id; the cast throws ClassCastException
        // if the view found is not a TextView.
        TextView ret= (TextView) container.findViewById(R.id.title);
        long __time_end = System.currentTimeMillis();
        if (__time_end - __time_start > 1713165075142L) System.out.println((__time_end - __time_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public TextView getDescView() {
        long __time_start = System.currentTimeMillis();
        // Null here means this layout has no description view.
        TextView ret= null;
        long __time_end = System.currentTimeMillis();
        if (__time_end - __time_start > 1713165075142L) System.out.println((__time_end - __time_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public TextView getCtaView() {
        long __time_start = System.currentTimeMillis();
        // Null: the layout offers no call-to-action text view.
        TextView ret= null;
        long __time_end = System.currentTimeMillis();
        if (__time_end - __time_start > 1713165075142L) System.out.println((__time_end - __time_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long __time_start = System.currentTimeMillis();
        // The same image container is passed to the renderer in setupCloseButton.
        ViewGroup ret= (ViewGroup) container.findViewById(R.id.image_container);
        long __time_end = System.currentTimeMillis();
        if (__time_end - __time_start > 1713165075142L) System.out.println((__time_end - __time_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public void setupCloseButton() {
        long __time_start = System.currentTimeMillis();
        // Despite the method name, this installs the banner image renderer; it calls
        // getBannerContainer, so if the layout is not yet in the container the renderer receives
        // null.
        setRenderer(new BannerImageRenderer(getBannerContainer()));
        long __time_end = System.currentTimeMillis();
        if (__time_end - __time_start > 1713165075142L) System.out.println((__time_end - __time_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseButton() {
        long __time_start = System.currentTimeMillis();
        // Returned as a plain View, so the close control may be any view type with this id.
        View ret= container.findViewById(R.id.close_btn);
        long __time_end = System.currentTimeMillis();
        if (__time_end - __time_start > 1713165075142L) System.out.println((__time_end - __time_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public ImageView getAdTagView() {
        long __time_start = System.currentTimeMillis();
        // This layout has no ad tag, logo or icon image; these three getters return null.
        ImageView ret= null;
        long __time_end = System.currentTimeMillis();
        if (__time_end - __time_start > 1713165075142L) System.out.println((__time_end - __time_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public ImageView getLogoView() {
        long __time_start = System.currentTimeMillis();
        ImageView ret= null;
        long __time_end = System.currentTimeMillis();
        if (__time_end - __time_start > 1713165075142L) System.out.println((__time_end - __time_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public ImageView getIconView() {
        long __time_start = System.currentTimeMillis();
        ImageView ret= null;
        long __time_end = System.currentTimeMillis();
        if (__time_end - __time_start > 1713165075142L) System.out.println((__time_end - __time_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @NonNull
    @Override
    public View getClickView() {
        long __time_start = System.currentTimeMillis();
        // Returning the container itself makes a tap anywhere in the item count as an ad click;
        // the @NonNull promise holds only while the container field is set.
        ViewGroup ret= container;
        long __time_end = System.currentTimeMillis();
        if (__time_end - __time_start > 1713165075142L) System.out.println((__time_end - __time_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
}
