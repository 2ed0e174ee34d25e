/*
 * Supplies the views and button styling for a native banner ad to BaseAdClickHandler. Each view
 * getter looks up an id inside the inherited rootView, and getLayoutId names the layout resource
 * for this style. The call-to-action button gets a rounded gradient background and an optional
 * text color from two fields that setGradientColors and setButtonTextColor change. Those changes
 * show only on the next getCtaView call. setupCloseButton wires a BannerImageRenderer to the
 * banner container, using the fixed style from getImageStyle, while the logo and close-button
 * getters return null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class NativeBannerAdView extends BaseAdClickHandler {
    // 默认渐变色
    private int[] gradientColors = new int[]{-703155, -3656204};
    // 按钮文字颜色（默认值）
    private int buttonTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public NativeBannerAdView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Fixed style value 2 under the ImageStyle annotation. setupCloseButton passes it to the
     * renderer, so changing it here changes the style the renderer is given.
     */
    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 2;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Views are looked up on every call, not cached. findViewById returns null when the layout
        // lacks the id.
        TextView titleView = rootView.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // Same per-call lookup as the title, against the ad_des id.
        TextView tv_desc = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv_desc;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView ad_tag = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad_tag;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Declared @NonNull, which holds only as long as the layout keeps an element with the
        // click_view id.
        View click_view = rootView.findViewById(R.id.click_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return click_view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view, so callers get null and must handle its absence.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This container is the one setupCloseButton hands to the image renderer.
        ViewGroup ret = rootView.findViewById(R.id.ad_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 设置按钮渐变色（覆盖默认值）
     * @param colors 渐变颜色数组，只有一个颜色时两端颜色相同
     */
    public void setGradientColors(int[] colors) {
        long startTime = System.currentTimeMillis();
        // Two or more colors replace the field with the caller's own array, not a copy, so later
        // edits to that array change the next gradient. A single color is doubled, so {c} becomes
        // {c, c} and gives a flat fill. Null or empty input leaves the current colors untouched.
        if (colors != null && colors.length > 1) {
            this.gradientColors = colors;
        } else if (colors != null && colors.length == 1) {
            // 如果只有一个颜色，则两端颜色一致
            this.gradientColors = new int[]{colors[0], colors[0]};
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        // Each call builds a fresh background, so colors set after an earlier call apply here.
        TextView btn_reg = rootView.findViewById(R.id.ad_btn);

        // 使用用户设置的渐变色（或默认值）创建背景
        if (gradientColors != null && gradientColors.length > 1) {
            // The gradient runs from bottom-left to top-right, and the corner radius comes from
            // FloatConverter applied to 22.
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            drawable.setCornerRadius(FloatConverter.floatToIntChecked(22F));
            drawable.setShape(GradientDrawable.RECTANGLE);
            btn_reg.setBackground(drawable);
        }

        // 应用自定义文字颜色
        if (buttonTextColor != 0) {
            // Reached only for a non-zero color. After setButtonTextColor(0) the view keeps
            // whatever color it already has.
            btn_reg.setTextColor(buttonTextColor);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn_reg;
    }

    @Override
    public void setupCloseButton() {
        long startTime = System.currentTimeMillis();
        // Installs a renderer built over the banner container with the fixed image style.
        // getBannerContainer must find its view first, because the renderer is constructed on it.
        BannerImageRenderer rendererImage = new BannerImageRenderer(getBannerContainer());
        rendererImage.setImageStyle(getImageStyle());
        setRenderer(rendererImage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no close button, so callers get null.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This is the layout resource whose ids the getters in this class look up.
        int yg_sdk_video_draw_style_layout = R.layout.yg_sdk_video_draw_style_layout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_video_draw_style_layout;
    }
    public void setButtonTextColor(int textColor) {
        long startTime = System.currentTimeMillis();
        // Stored only. It takes effect on the next getCtaView call, and 0 disables applying it.
        this.buttonTextColor = textColor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView ad_icon = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075144L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad_icon;
    }
}
