/*
 * Binds the views of one interaction ad layout for BannerPage. getLayoutId names the layout, and
 * each getter looks up one child of rootView by id, so rootView must already hold that layout
 * before any getter runs, or the lookups return null. Every method also times its own body and
 * prints the elapsed milliseconds only when they exceed a fixed limit. getImageStyle returns the
 * constant 1, and getLogoView returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionViewHolder extends BannerPage {

    /**
     * Passes context and parent unchanged to BannerPage.
     */
    public InteractionViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout resource whose ids the getters below look up.
        int layoutId = R.layout.yg_sdk_interction_style_2;
        long endTime = System.currentTimeMillis();
        // The same timing pattern recurs in every method: two wall-clock reads, with output only
        // when their difference passes the constant. For example, a start of 1000 and an end of
        // 1003 give 3, which stays below the limit, so nothing prints.
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075131L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075131L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always 1 for this layout; no view lookup is involved.
        return 1;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // The cast is checked only at run time: a view of another type under this id throws
        // ClassCastException, and a missing id gives null.
        ImageView view = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075131L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // Relies on the generic findViewById to infer ImageView, so a type mismatch fails with
        // ClassCastException at the assignment.
        ImageView view = rootView.findViewById(R.id.little_icon);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075131L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        // getClickView returns this same btn id, so the call-to-action text and the click target
        // are one view.
        TextView view = (TextView) rootView.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075131L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075131L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.des);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075131L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        // Returned for the caller to update; nothing in this class writes its text.
        TextView view = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075131L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Typed as a plain View, so the close control may be any view type in the layout.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075131L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Marked NonNull, but findViewById returns null when btn is absent, so the layout must contain
     * that id.
     */
    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075131L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Inner container for banner content; null if the layout lacks the id.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.banner_container_inner);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075131L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713165075131L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null because this layout supplies no logo view, so callers must handle null.
        return null;
    }
}
