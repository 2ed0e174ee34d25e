/*
 * Binds the third native ad style's layout to the ad click handler by finding each ad part inside
 * the root view passed to the constructor. Each getter looks its view up by id on every call
 * rather than caching it, and returns null when the layout lacks that id. The logo and
 * call-to-action slots return null outright, so callers must cope with their absence. The banner
 * container found here is also the view that setupCloseButton hands to a BannerImageRenderer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class  NewsStyle3AdView extends BaseAdClickHandler {
    public NewsStyle3AdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title is read from the news_info view, while the description below is read from
        // news_title, so each getter follows its id, not the id's name.
        TextView view = (TextView) rootView.findViewById(R.id.news_info);
        long offset = System.currentTimeMillis() - startTime;
        if (offset > 1713165075141L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.news_title);
        long offset = System.currentTimeMillis() - startTime;
        if (offset > 1713165075141L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long offset = System.currentTimeMillis() - startTime;
        if (offset > 1713165075141L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The click target is the title view rather than the whole root, so a tap only counts on
        // the title text; because it calls getTitleView, changing that lookup also moves the click
        // area.
        TextView view = getTitleView();
        long offset = System.currentTimeMillis() - startTime;
        if (offset > 1713165075141L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    // 此样式没有该图片视图
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long offset = System.currentTimeMillis() - startTime;
        if (offset > 1713165075141L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null rather than throwing leaves it to the caller to skip the logo for this
        // style.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The same container is used as the target of the renderer set in setupCloseButton.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long offset = System.currentTimeMillis() - startTime;
        if (offset > 1713165075141L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    // 此样式没有该文本视图
    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long offset = System.currentTimeMillis() - startTime;
        if (offset > 1713165075141L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();
        // This installs a banner image renderer instead of touching the close button; since
        // getBannerContainer looks the view up again, each call builds a new renderer over the
        // current container.
        setRenderer(new BannerImageRenderer(getBannerContainer()));
        long offset = System.currentTimeMillis() - startTime;
        if (offset > 1713165075141L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // The return type is plain View, so any view type may carry the close_btn id.
        View view = rootView.findViewById(R.id.close_btn);
        long offset = System.currentTimeMillis() - startTime;
        if (offset > 1713165075141L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id looked up above must exist in this layout; switching to another layout without
        // those ids makes the getters return null.
        int layoutId = R.layout.yg_sdk_native_ad_style_3;
        long offset = System.currentTimeMillis() - startTime;
        if (offset > 1713165075141L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

}
