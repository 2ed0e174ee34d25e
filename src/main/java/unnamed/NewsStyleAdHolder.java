/*
 * Binds the views of the yg_sdk_native_ad_style_25 layout for a native ad as a BaseAdClickHandler
 * subclass. Each getter looks up a child of the inherited root by id or returns null for parts
 * this style does without: title, logo and call-to-action. setupCloseButton relies on
 * getBannerContainer to install an image renderer with rounded corners. Every method wraps its
 * work in the same timing check, which prints elapsed milliseconds with a StringDecoder message
 * only above a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.io.PrintStream;

public class NewsStyleAdHolder extends BaseAdClickHandler {
    public NewsStyleAdHolder(Context context, ViewGroup group) {
        super(context, group);
    }

    /**
     * Returns null, so callers get no separate title view; the ad's text goes through getDescView
     * instead.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075139L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(message.toString());
        }

        return null;
    }

    /**
     * The description is bound to the news_title view, so description text appears where this
     * layout shows its headline. findViewById returns null if the root lacks that id.
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView)this.root.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075139L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(message.toString());
        }

        return view;
    }

    /**
     * The ad badge image; null if the inflated root has no ad_tag child.
     */
    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView)this.root.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075139L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(message.toString());
        }

        return view;
    }

    /**
     * Returns the whole root, so a tap anywhere on the ad's view counts as a click.
     */
    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = this.root;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075139L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(message.toString());
        }

        return group;
    }

    /**
     * No logo slot in this style; callers receive null.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075139L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(message.toString());
        }

        return null;
    }

    /**
     * The news_single_img container holds the ad image and is handed to the renderer in
     * setupCloseButton.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = (ViewGroup)this.root.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075139L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(message.toString());
        }

        return group;
    }

    /**
     * No call-to-action view in this style; callers receive null.
     */
    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075139L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(message.toString());
        }

        return null;
    }

    /**
     * Installs a BannerImageRenderer on the banner container, with the corner radius in pixels
     * from yg_sdk_ad_style_15_corner, and leaves the close button alone. The root must already
     * hold the layout, or the container lookup returns null.
     */
    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();
        this.setRenderer(new BannerImageRenderer(this.getBannerContainer(), this.root.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075139L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(message.toString());
        }

    }

    /**
     * The close control is whatever view carries the iv_btn id.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = this.root.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075139L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(message.toString());
        }

        return view;
    }

    /**
     * The layout whose ids all the getters above look up.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_25;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075139L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(message.toString());
        }

        return layoutId;
    }
}
