/*
 * Binds a single-image news ad layout to the click-handling base class by answering its view
 * lookups. The title and banner lookups search rootView, which comes from the base class and must
 * be set before either lookup runs. The banner container serves both as the click target and as
 * the host of an image renderer. The description, tag, logo, call-to-action and close-button
 * methods always return null, so this style never supplies those views. Each method carries the
 * same elapsed-time print guard as the data holder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 新闻单图广告样式 控制层
 */
public class NewsSingleImageAdView extends BaseAdClickHandler {


    public NewsSingleImageAdView(Context context, ViewGroup container) {
        super(context, container);
    }
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_13;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075136L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Each call runs a fresh findViewById search, and it throws NullPointerException if
        // rootView is still null.
        TextView result = rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075136L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075136L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null on every call, so this style supplies no description text view.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075136L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The click target is the same container that getBannerContainer returns, not a separate
        // button.
        View result = getBannerContainer();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075136L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075136L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075136L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075136L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();
        // This override sets up no close button. It creates a new BannerImageRenderer on the
        // banner container and passes it to setRenderer, and each call builds another renderer.
        setRenderer(new BannerImageRenderer(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075136L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075136L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null, matching setupCloseButton, which installs only a renderer.
        return null;
    }

}
