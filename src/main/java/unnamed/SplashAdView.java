/*
 * Supplies a BannerPage with the pieces of one ad layout: the layout resource to inflate, a fixed
 * image style, and typed lookups of child views inside the inherited rootView. Each getter wraps
 * its work in the same wall-clock timing check used by the other files and returns the lookup
 * result unchanged. rootView must already hold the inflated layout before any view getter runs,
 * since findViewById is called on it directly and a null rootView throws NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SplashAdView extends BannerPage {
    /**
     * Passes the context and parent container straight to BannerPage; this subclass adds no
     * fields.
     */
    public SplashAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long startTimeMillis = System.currentTimeMillis();
        // The cast assumes the view with id title is a TextView; another widget type throws
        // ClassCastException, while a missing id yields null, which the cast lets through to the
        // caller.
        TextView tv = (TextView) rootView.findViewById(R.id.title);
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        // Same gate as in the listener class but with a larger constant; the print runs only when
        // the measured gap exceeds it.
        if (statTimeMillis > 1713165075132L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public TextView getDescView() {
        long startTimeMillis = System.currentTimeMillis();
        TextView tv = (TextView) rootView.findViewById(R.id.des);
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165075132L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public ImageView getIconView() {
        long startTimeMillis = System.currentTimeMillis();
        ImageView iv = (ImageView) rootView.findViewById(R.id.little_icon);
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165075132L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv;
    }

    @Override
    public ImageView getLogoView() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165075132L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view is looked up; callers always get null here and must handle the missing
        // logo.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTimeMillis = System.currentTimeMillis();
        ImageView iv = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165075132L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv;
    }

    @Override
    public View getCloseButton() {
        long startTimeMillis = System.currentTimeMillis();
        // Returned as a plain View with no cast, so any widget type with this id works as the
        // close button.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165075132L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTimeMillis = System.currentTimeMillis();
        // getCtaView looks up the same R.id.btn, so one button serves as both click target and
        // call-to-action text; the @NonNull here holds only if the layout contains that id.
        View view = rootView.findViewById(R.id.btn);
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165075132L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTimeMillis = System.currentTimeMillis();
        // The cast requires banner_container to be a ViewGroup subclass; any other View type
        // throws ClassCastException.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165075132L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long startTimeMillis = System.currentTimeMillis();
        // Because this id also backs getClickView, the view must be a TextView such as a Button
        // for this cast to succeed.
        TextView tv = (TextView) rootView.findViewById(R.id.btn);
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165075132L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public TextView getCountdownView() {
        long startTimeMillis = System.currentTimeMillis();
        TextView tv = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165075132L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public int getLayoutId() {
        long startTimeMillis = System.currentTimeMillis();
        // Only the generated R field is read, so the timed span covers no real work.
        int layoutId = R.layout.yg_sdk_interction_style_3;
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165075132L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public int getImageStyle() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165075132L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the fixed value 1 with no lookup; its effect depends on the BannerPage code that
        // reads getImageStyle.
        return 1;
    }
}
