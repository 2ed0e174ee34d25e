/*
 * Drives a full-screen splash ad. It binds the ad's title, subtitle, icon, tag and button views,
 * renders the main image with a blurred copy as background, and runs a three-second ring countdown
 * that ends by clicking the close button. setNativeDate looks up the ring, close button and
 * background, builds the ValueAnimator, and lets the base class bind the ad. It then calls
 * showSplashLayout, which posts startProgressAnimation so it runs after layout. The renderer from
 * setupCloseButton blurs each applied bitmap into the background view. cancelAnimator stops the
 * countdown without triggering the close click.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

// 开屏的
public class SplashAdScreen extends BaseAdClickHandler {

    /**
     * Countdown animator, created in setNativeDate and set to null by cancelAnimator.
     * startProgressAnimation leaves it alone while it is null.
     */
    private ValueAnimator animator;


    /**
     * These static accessors give the anonymous renderer and animator listeners below a route to
     * the private fields. They read the field at call time, so they return null before
     * setNativeDate has run.
     */
    public static ImageView getBgImage(SplashAdScreen splashAdScreen) {

        long currentTimeMillis = System.currentTimeMillis();

        ImageView imageView = splashAdScreen.bgImage;

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075144L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    public static CircleProgressView2 getProgressView(SplashAdScreen splashAdScreen) {

        long currentTimeMillis = System.currentTimeMillis();

        CircleProgressView2 progressView = splashAdScreen.progressView;

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075144L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return progressView;
    }

    public static View getCloseView(SplashAdScreen splashAdScreen) {

        long currentTimeMillis = System.currentTimeMillis();

        View closeButton = splashAdScreen.closeButton;

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075144L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return closeButton;
    }

    /**
     * Only passes to the base class; the countdown views are looked up later, in setNativeDate.
     */
    public SplashAdScreen(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    // 进度条
    private CircleProgressView2 progressView;

    // 倒计时按钮
    private View closeButton;
    //背景
    private ImageView bgImage;

    @Override
    public int getLayoutId() {

        long currentTimeMillis = System.currentTimeMillis();

        // Layout resource id given to the base class; every id looked up below is expected inside
        // it.
        int i = R.layout.yg_sdk_splash_style_layout_1;
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075144L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long currentTimeMillis = System.currentTimeMillis();

        ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075144L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }

    @Override
    public ImageView getIconView() {

        long currentTimeMillis = System.currentTimeMillis();

        ImageView imageView = rootView.findViewById(R.id.ad_icon);

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075144L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    @Override
    public ImageView getLogoView() {

        long currentTimeMillis = System.currentTimeMillis();

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075144L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {

        long currentTimeMillis = System.currentTimeMillis();

        TextView textView = rootView.findViewById(R.id.ad_subtitle);

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075144L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public ImageView getAdTagView() {

        long currentTimeMillis = System.currentTimeMillis();

        ImageView imageView = rootView.findViewById(R.id.ad_tag);

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075144L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    @Override
    public TextView getTitleView() {

        long currentTimeMillis = System.currentTimeMillis();

        TextView textView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075144L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public TextView getCtaView() {

        long currentTimeMillis = System.currentTimeMillis();

        TextView textView = rootView.findViewById(R.id.default_btn);

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075144L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @NonNull
    @Override
    public View getClickView() {

        long currentTimeMillis = System.currentTimeMillis();

        // The other-content layout is the click area; showSplashLayout makes this same view
        // visible.
        View view = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075144L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public void setupCloseButton() {

        long currentTimeMillis = System.currentTimeMillis();

        // Anonymous subclass that adds a blurred background on top of the normal image rendering.
        BannerImageRenderer bannerImageRenderer = new BannerImageRenderer(getBannerContainer()) {

            @Override
            public void applyBitmap(Bitmap bitmap, ImageView imageView) {

                long currentTimeMillis = System.currentTimeMillis();

                // The main image is applied first, so it still shows when blurring fails.
                super.applyBitmap(bitmap, imageView);

                // Blurring reads the same bitmap but writes into a new one, so the image just
                // applied is not changed.
                Bitmap blurBitmap = blurBitmap(imageView.getContext(), bitmap);


                if (blurBitmap != null) {
                    // CENTER_CROP fills the background view at any aspect ratio by cutting edges.
                    // bgImage is assigned only in setNativeDate, so that call must have happened
                    // before this runs.
                    getBgImage(SplashAdScreen.this).setScaleType(ImageView.ScaleType.CENTER_CROP);

                    getBgImage(SplashAdScreen.this).setImageBitmap(blurBitmap);

                } else {
                    // startProgressAnimation also sets this view's visibility by screen ratio, so
                    // whichever of the two runs later decides it.
                    ViewUtils.hide(getBgImage(SplashAdScreen.this));
                }

                long useTime = System.currentTimeMillis() - currentTimeMillis;
                if (useTime > 1713165075143L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


        };

        bannerImageRenderer.setImageStyle(1);
        setRenderer(bannerImageRenderer);

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075144L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public View getCloseButton() {

        long currentTimeMillis = System.currentTimeMillis();

        // Returns the cached field rather than doing a lookup, so it is null until setNativeDate
        // assigns it.
        View view = closeButton;

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075144L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    public void cancelAnimator() {

        long currentTimeMillis = System.currentTimeMillis();

        if (animator != null) {
            // Listeners go before cancel because ValueAnimator.cancel on a running animation also
            // calls onAnimationEnd, which would click the close button.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            // Clearing the field makes a later startProgressAnimation skip the start.
            animator = null;
        }


        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075144L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the other-content layout visible and defers the countdown start to the image
     * container's message queue.
     */
    public void showSplashLayout() {

        long currentTimeMillis = System.currentTimeMillis();

        ViewGroup bannerContainer = getBannerContainer();
        rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);

        // Posting runs startProgressAnimation after the pending layout pass, so rootView has
        // measured sizes when the ratio is checked. Run directly, those sizes could still be 0.
        bannerContainer.post(

                new Runnable() {

                    @Override
                    public void run() {

                        long currentTimeMillis = System.currentTimeMillis();

                        // 开始倒计时动画

                        startProgressAnimation();

                        long useTime = System.currentTimeMillis() - currentTimeMillis;
                        if (useTime > 1713165075144L) {
                            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

        );

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075144L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows or hides the blurred background by screen shape, then starts the countdown if an
     * animator exists.
     */
    public void startProgressAnimation() {

        long currentTimeMillis = System.currentTimeMillis();

        if (rootView != null) {
            // Ratio of measured height to width. For example, 1080 by 2340 gives about 2.17, above
            // 16/9 (about 1.78), so the background shows. 1080 by 1920 equals 16/9 exactly and is
            // not greater, so it hides. With width 0 the float division gives NaN, which compares
            // false and hides, or infinity, which shows.
            float v = 1.0F * rootView.getMeasuredHeight() / rootView.getMeasuredWidth();
            if (v > 16.0f / 9.0f) {
                ViewUtils.show(bgImage);
            } else {
                ViewUtils.hide(bgImage);
            }
        }

        // The animator is null after cancelAnimator or before setNativeDate, and then no countdown
        // runs.
        if (animator != null) {
            animator.start();
        }

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075144L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a blurred, tinted copy the same size as bitmap, or null on any exception. That
     * includes a null bitmap or a tint string that parseColor rejects.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {

        long currentTimeMillis = System.currentTimeMillis();

        // Declared outside try so finally can destroy it on success and on failure.
        RenderScript rs = null;
        try {
            // 创建输出图像
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

            // 创建 RenderScript 实例
            rs = RenderScript.create(context.getApplicationContext());

            // 创建输入和输出 Allocation
            Allocation input = Allocation.createFromBitmap(rs, bitmap);
            Allocation outputAllocation = Allocation.createFromBitmap(rs, output);

            // 创建 ScriptIntrinsicBlur 实例
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            // 设置模糊半径（1-25）
            blurScript.setRadius(5.0f);

            // 设置输入 Allocation
            blurScript.setInput(input);

            // 执行模糊操作
            blurScript.forEach(outputAllocation);
            // 将处理后的数据复制到输出图像
            outputAllocation.copyTo(output);

            // A color is painted over the whole blurred image; drawColor blends it by the color's
            // alpha.
            Canvas canvas = new Canvas(output);
            int mask = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            canvas.drawColor(mask);
            return output;
        } catch (Exception e) {
            // Any failure, from RenderScript or parseColor, yields null, which the renderer above
            // turns into hiding the background.
            return null;
        } finally {
            if (rs != null) {
                // Releases the RenderScript context whether the blur succeeded or not.
                rs.destroy();
            }

            long useTime = System.currentTimeMillis() - currentTimeMillis;
            if (useTime > 1713165075144L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Entry point for the splash: it prepares the countdown views and animator, lets the base
     * class bind the ad, then shows the layout and starts the countdown.
     */
    @Override
    public void setNativeDate(AdBase<?> adResponse) {

        long currentTimeMillis = System.currentTimeMillis();


        // The countdown views are looked up here rather than in the constructor. A missing
        // progress ring or close button throws NullPointerException on the lines below.
        progressView = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        bgImage = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

        Context context = progressView.getContext();
        int processWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);

        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(processWidth);

        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Margins equal half the ring stroke on each side, and the int cast floors odd widths:
            // 9 px gives 4 px, as does 8 px.
            int marginP = (int) (processWidth / 2.0f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(marginP, marginP, marginP, marginP);
            // The params are set again so the margin change takes effect; other layout-params
            // types keep their margins.
            closeButton.setLayoutParams(layoutParams);
        }

        // 创建动画
        animator = ValueAnimator.ofFloat(0, 1.0f);
        // Each frame passes the 0-to-1 fraction to the ring. At 1.5 s of the 3 s run it gets 0.5
        // under the default accelerate-decelerate curve.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                long currentTimeMillis = System.currentTimeMillis();

                float animatedValue = (float) animation.getAnimatedValue();

                getProgressView(SplashAdScreen.this).updateProcess(animatedValue);

                long useTime = System.currentTimeMillis() - currentTimeMillis;
                if (useTime > 1713165075143L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

                long currentTimeMillis = System.currentTimeMillis();

                long useTime = System.currentTimeMillis() - currentTimeMillis;
                if (useTime > 1713165075143L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                long currentTimeMillis = System.currentTimeMillis();

                // Reaching the end runs the close button's click handling as if the user had
                // tapped it.
                getCloseView(SplashAdScreen.this).performClick();

                long useTime = System.currentTimeMillis() - currentTimeMillis;
                if (useTime > 1713165075143L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

                long currentTimeMillis = System.currentTimeMillis();

                long useTime = System.currentTimeMillis() - currentTimeMillis;
                if (useTime > 1713165075143L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

                long currentTimeMillis = System.currentTimeMillis();

                long useTime = System.currentTimeMillis() - currentTimeMillis;
                if (useTime > 1713165075143L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // 动画持续时间
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));

        // Base binding runs after the animator exists and before the animator is handed to the
        // ring and started.
        super.setNativeDate(adResponse);
        // The ring receives the same animator instance whose update listener drives it.
        progressView.setAnimator(animator);

        // Called last, so the countdown starts only once the ad views are bound.
        showSplashLayout();

        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1713165075144L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
