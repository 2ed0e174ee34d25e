/*
 * Binds one interstitial ad layout to the view slots that the base class BannerPage asks for.
 * getLayoutId names the layout resource, and each getter looks up a child of rootView by id and
 * returns it. The ad tag and logo getters return null because this layout has neither.
 * setNativeDate first lets the base class fill the shared slots, then fills a second icon, title
 * and subtitle row from the same ad data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

/**
 * 样式6的布局
 */
public class InteractionStyle6View extends BannerPage {

    /**
     * Adds no setup of its own; every view lookup happens when a getter is called.
     */
    public InteractionStyle6View(Context context, ViewGroup container) {
        super(context,container);
    }



    /**
     * The main title comes from R.id.title, while setNativeDate fills the separate title_2 view
     * itself.
     */
    @Override
    public TextView getTitleView()  {
        long t = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * The description slot is sub_title; sub_title_2 is written separately in setNativeDate.
     */
    @Override
    public TextView getDescView()  {
        long t = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.sub_title);
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * The countdown text is the view with id sceneAdSdk_count_down_close.
     */
    @Override
    public TextView getCountdownView()  {
        long t = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * This layout has no ad tag image, so callers of getAdTagView always get null here and must
     * handle it.
     */
    @Override
    public ImageView getAdTagView()  {
        long t = System.currentTimeMillis();
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getClickView()  {
        long t = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.bottom_container);
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * No logo slot exists in this layout, so null is returned.
     */
    @Override
    public ImageView getLogoView()  {
        long t = System.currentTimeMillis();
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
       return null;
    }

    /**
     * The cast requires fl_empty_ad_container to be a ViewGroup in the layout, otherwise a
     * ClassCastException is thrown.
     */
    @Override
    public ViewGroup getBannerContainer()  {
        long t = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_empty_ad_container);
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }


    @Override
    public TextView getCtaView()  {
        long t = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.tv_view);
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Overrides the base close-button setup with a body that does no work, so whatever the base
     * version does is not run for this style.
     */
    @Override
    public void setupCloseButton()  {
        long t = System.currentTimeMillis();
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton()  {
        long t = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.iv_close);
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView()  {
        long t = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.icon);
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The ids looked up by the getters and by setNativeDate must all exist in this layout
     * resource.
     */
    @Override
    public int getLayoutId()  {
        long t = System.currentTimeMillis();
        int layoutResId = R.layout.yg_sdk_interction_style_6;
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
       return layoutResId;
    }

    @Override
    public void setNativeDate(AdBase<?> advertInfo)  {
        long t = System.currentTimeMillis();
        // The base call runs first so the shared slots are bound before the extra row below is
        // filled.
        super.setNativeDate(advertInfo);

        // A null ad leaves the extra icon and text row as the layout defines it.
        if (advertInfo!=null){

            ImageView imageView=(ImageView)rootView.findViewById(R.id.iv_app_icon_small);
            // Loads the small icon through Universal Image Loader with the shared ImageLoaderInit
            // options, using the ad's getTitle() value as the image address.
            ImageLoader.getInstance().displayImage(advertInfo.getTitle(),imageView, ImageLoaderInit.getOptions());
            TextView titleTv=(TextView)rootView.findViewById(R.id.title_2);
            // title_2 shows getSubtitle() and sub_title_2 shows getHeadline(); if either id is
            // missing from the layout, setText throws NullPointerException.
            titleTv.setText(advertInfo.getSubtitle());
            TextView descTv=(TextView)rootView.findViewById(R.id.sub_title_2);
            descTv.setText(advertInfo.getHeadline());
        }

        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
