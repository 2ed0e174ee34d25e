/*
 * Binds a second interstitial ad layout to the BannerPage slots and adds two looping animations.
 * The constructor caches the bottom button, which serves as both the click target and the
 * call-to-action label. It then starts a spinning light view and a pulse on that button.
 * initIndicator attaches a CountdownTextUpdater to the countdown text so that page ticks rewrite
 * it. setNativeDate trims the call-to-action text before putting it on the button. The title and
 * logo slots return null because this layout has neither.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle9View extends BannerPage {

    /**
     * Looked up once and shared by getClickView, getCtaView and setNativeDate, so the click target
     * and the CTA label are the same view.
     */
    private final TextView bottomButton;

    public InteractionStyle9View(Context context, ViewGroup container) {
        super(context,container);
        // rootView can already be used here because the super constructor has run.
        bottomButton=rootView.findViewById(R.id.bottom_btn);

        View foLight=rootView.findViewById(R.id.fo_light);
        // One full turn about the view's own centre (0.5, 0.5 relative to self) every 6000 ms. It
        // repeats forever, and the linear interpolator keeps the speed even across each loop.
        Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        foLight.startAnimation(rotateAnimation);

       // Scales the button between 90% and 105% about its centre. With REVERSE repeat it grows and
       // then shrinks, so two 200 ms legs make one 400 ms pulse.
       Animation animation2=new ScaleAnimation(0.9f , 1.05f,0.9f ,1.05f,Animation.RELATIVE_TO_SELF , 0.5f , Animation.RELATIVE_TO_SELF , 0.5f );
        animation2.setRepeatMode(Animation.REVERSE);
        animation2.setRepeatCount(Animation.INFINITE);
        AccelerateDecelerateInterpolator ai = new AccelerateDecelerateInterpolator();
        animation2.setInterpolator(ai);
        animation2.setDuration(200);
        // setAnimation only attaches the animation to the view; start() then marks it to begin at
        // the next animation frame.
        bottomButton.setAnimation(animation2);
        animation2.start();
    }

    /**
     * This layout has no title slot, so null is returned.
     */
    @Override
    public TextView getTitleView() {
        long t = System.currentTimeMillis();
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long t = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.sub_title);
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }


    @Override
    public TextView getCountdownView() {
        long t = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView()  {
        long t = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }


    @Override
    @NonNull
    public View getClickView()  {
        long t = System.currentTimeMillis();
        TextView view = bottomButton;
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView()  {
        long t = System.currentTimeMillis();
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer()  {
        long t = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }


    /**
     * Replaces the base indicator setup with a listener that writes the remaining seconds into the
     * countdown text. getCountdownView is called once here, and the listener keeps that view
     * through WeakTextViewHolder.
     */
    @Override
    public void initIndicator()  {
        long t = System.currentTimeMillis();
        setPageListener(new CountdownTextUpdater(getCountdownView()));
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same view as getClickView, so the CTA text and the click area move together in the pulse
     * animation.
     */
    @Override
    public TextView getCtaView()  {
        long t = System.currentTimeMillis();
        TextView view = bottomButton;
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton()  {
        long t = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle()  {
        long t = System.currentTimeMillis();
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }


    @Override
    public ImageView getIconView() {
        long t = System.currentTimeMillis();
        ImageView imageView=rootView.findViewById(R.id.icon);
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId()  {
        long t = System.currentTimeMillis();
        int layoutResId = R.layout.yg_sdk_interction_style_9;
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
       return layoutResId;
    }

    /**
     * advertInfo must not be null here, because getCallToAction is called on it right after the
     * base call.
     */
    @Override
    public void setNativeDate(AdBase<?> advertInfo)  {
        long t = System.currentTimeMillis();
        super.setNativeDate(advertInfo);
        String content=advertInfo.getCallToAction();
        // Only texts longer than two characters replace the label. For example, "OK" (length 2) or
        // a null value leaves the layout's default text on the button.
        if (bottomButton!=null&&content!=null&&content.length()>2){
            // Rewrites the text with a regex replaceAll before display; this re-reads
            // getCallToAction rather than using content.
            String text=advertInfo.getCallToAction().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 去掉末尾的换行
            if (text.lastIndexOf("\n")==text.length()-1){
                text=  text.substring(0,text.length()-1);
            }
            bottomButton.setText(text);
          }
        long t2 = System.currentTimeMillis()-t;
        if(t2>1713165075134L){
            System.out.println(t2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Page listener that formats each countdown tick into the held TextView; when getView()
     * returns null, the tick is skipped.
     */
    public static class CountdownTextUpdater extends WeakTextViewHolder{
        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onCountdownTick(int remainSeconds) {
            long t = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                // Positive seconds go through a format pattern with the number as its single
                // argument, while zero or negative values show a fixed text instead.
                if (remainSeconds > 0) {
                    String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                    textView.setText(String.format(prefix,Integer.valueOf(remainSeconds)));

                } else {
                    textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long t2 = System.currentTimeMillis()-t;
			if(t2>1713165075133L){
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
