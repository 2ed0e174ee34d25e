/*
 * Binds a fixed native-ad layout to the view accessors that BaseAdClickHandler's callers use. Each
 * getter looks its child up by id in rootView on every call rather than caching it. The only held
 * state is the marquee view: it is hidden on construction and shown or hidden whenever
 * setInteractive runs, after the base class has handled the flag. Several slots have no view in
 * this layout and return null. The click target and the call-to-action text share one id, so both
 * getters return the same view, and setupCloseButton builds its renderer from the banner container
 * getter.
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

public class NativeAdStyleView extends BaseAdClickHandler {

  
    /**
     * The only view looked up once and kept; setInteractive toggles it, so it must be resolved in
     * the constructor rather than on demand.
     */
    private final View adMarqueeView;
 /**
  * Uses rootView right after super returns, so the base constructor must have made rootView
  * available by then.
  */
 public NativeAdStyleView(Context context, ViewGroup root) {
        super(context, root);
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        // The layout may lack this id, in which case findViewById gives null and the initial hide
        // is skipped.
        if (adMarqueeView != null) {
  
            ViewUtils.hide(adMarqueeView);
        }
    }

    /**
     * This layout has no title view, so callers always get null here and must treat the title slot
     * as absent.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075142L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return null;
    }

    /**
     * Returns the view with the tv_ad_title id as the description slot; the lookup happens on each
     * call, so the result follows whatever rootView holds now.
     */
    @Override
    public TextView getDescView() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075142L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return view;
    }

    /**
     * Looks up iv_tag on each call; null if the inflated layout has no such id.
     */
    @Override
    public ImageView getAdTagView() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075142L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return view;
    }

    /**
     * Marked non-null, so callers may skip a null check; this relies on the layout always
     * containing tv_ad_btn.
     */
    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075142L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return view;
    }

    /**
     * The base class handles the flag first, then the marquee visibility is made to match it:
     * shown when interactive, hidden otherwise.
     */
    @Override
    public void setInteractive(boolean interactive) {
        long currentTimeMillisHandId = System.currentTimeMillis();
        super.setInteractive(interactive);
  
        // Reuses the field resolved in the constructor, so this toggle affects only the view found
        // at construction time.
        if (interactive) {
            ViewUtils.show(adMarqueeView);
        } else {
            ViewUtils.hide(adMarqueeView);
        }
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075142L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }

    }
  /**
   * No logo view exists in this layout, so null is always returned.
   */
  @Override
    public ImageView getLogoView() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075142L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return null;
    }

    /**
     * Resolved fresh each time; setupCloseButton passes this container to BannerImageRenderer, so
     * a missing fl_ad_img id would reach the renderer as null.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075142L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return group;
    }

    /**
     * Same id as getClickView, so the call-to-action text and the click target are one and the
     * same TextView.
     */
    @Override
    public TextView getCtaView() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075142L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return view;
    }

    /**
     * Despite the name, this only installs a BannerImageRenderer built over the current banner
     * container; it does not touch getCloseButton's view.
     */
    @Override
    public void setupCloseButton() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        this.setRenderer(new BannerImageRenderer(getBannerContainer()));
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075142L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
    }

    /**
     * Nullable because the layout may not contain fl_shake_group; callers must handle a null
     * container.
     */
    @Nullable
    @Override
    public ViewGroup findShakeContainer() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075142L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return group;
    }


    /**
     * Looks up close_btn on each call and may return null if the layout lacks it.
     */
    @Override
    public View getCloseButton() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075142L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return view;
    }

    /**
     * Supplies the description slot from the discount_tag view, which is separate from
     * getDescView's tv_ad_title view.
     */
    @Override
    public TextView getDescriptionView() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.discount_tag);
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075142L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return view;
    }


    /**
     * No icon view in this layout; the icon slot always yields null.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075142L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return null;
    }




    /**
     * Names the layout resource to inflate; the ids used by every getter above must exist in it,
     * or those getters return null.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        int layoutResId = R.layout.yg_sdk_native_ad_style_8;
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075142L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return layoutResId;
    }
}
