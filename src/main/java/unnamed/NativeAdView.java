package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class NativeAdView implements AdStyle {
    public static final boolean FLAG_ENABLED = true;
    public static final boolean FLAG_DISABLED = false;

    public AdRenderListener callback;
    private Context appContext;
    public ViewGroup bannerContainer;
    private String title;
    private String description;

    public boolean interactive;

    public boolean exposed;

    public boolean closeEnabled;

    private boolean shakeEnabled;
    private int layoutStyle;

    public NativeAdView(Context context, ViewGroup parent) {
        Context ctx = context.getApplicationContext();
        appContext = ctx;
        bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        setupCloseButton();
    }

    public void setupCloseButton() {
        ImageView closeBtn = getCloseButton();
        if (closeBtn == null) {
            return;
        }
        setCallback(new ImageViewLoadCallback(closeBtn));
    }

    private String resolveTitle(AdBase<?> data) {
        String candidate = data.getTitle();
        return TextUtils.isEmpty(candidate) ? resolveFallbackText() : candidate;
    }

    private String resolveDescription(AdBase<?> data) {
        String candidate = data.getDescription();
        return TextUtils.isEmpty(candidate) ? resolveFallbackText() : candidate;
    }

    private String resolveFallbackText() {
        return !TextUtils.isEmpty(title) ? title : description;
    }

    private void addShakeLayer() {
        SdkLog.debugSegmented(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 用户自己没有设置，需要添加控件
        ViewGroup adRenderContainer = getBannerContainer();
        adRenderContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adRenderContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ViewGroup parent = (ViewGroup) adRenderContainer.getParent();
                View shakeLayer = LayoutInflater.from(adRenderContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(adRenderContainer.getMeasuredWidth(), adRenderContainer.getMeasuredHeight());
                // 这里如果包裹的是 FrameLayout 的话，保持绝对位置，和父视图一样大。如果使用其它的，比如 LinearLayout 的话，可能需要使用 margin 来指定位置了
                parent.addView(shakeLayer, params);
                shakeLayer.setX(adRenderContainer.getX());
                shakeLayer.setY(adRenderContainer.getY());
            }
        });
    }

    @Nullable
    public ViewGroup findShakeContainer() {
        return null;
    }

    public List<View> collectClickViews() {
        List<View> result = new ArrayList<>();
        addIfNotNull(result, getCtaView());
        addIfNotNull(result, getBannerContainer());
        addIfNotNull(result, getIconView());
        addIfNotNull(result, getTitleView());
        addIfNotNull(result, getContentView());
        addIfNotNull(result, getClickView());
        return result;
    }

    public void addIfNotNull(List<View> target, View view) {
        if (view != null) {
            target.add(view);
        }
    }

    public void applyExtras(Map<String, String> extras) {
        if (extras != null && extras.size() > 0) {
            title = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            description = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + description;
            SdkLog.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        }
    }

    @Override
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    @Override
    public void setCloseEnabled(boolean supported) {
        this.closeEnabled = supported;
    }

    @Override
    public Context getContext() {
        return appContext;
    }

    @Override
    public <T extends ViewGroup> T getInflatedContainer() {
        return (T) bannerContainer;
    }

    @Override
    public void setExposed(boolean exposed) {
        this.exposed = exposed;
    }

    public void setCallback(AdRenderListener callback) {
        this.callback = callback;
    }

    public AdRenderListener getCallback() {
        return callback;
    }

    public void setShakeEnabled(boolean arg) {
        shakeEnabled = arg;
    }

    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public void setNativeDate(AdBase<?> data) {
        SdkLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (data == null) {
            return;
        }

        TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(resolveTitle(data));
        }

        TextView descriptionView = getDescriptionView();
        if (descriptionView != null) {
            String desc = data.getSubTitle();
            if (TextUtils.isEmpty(desc)) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(desc);
            }
        }

        if (data.getLogoResId() != 0) {
            ImageView icon = getLogoView();
            if (icon != null) {
                icon.setImageResource(data.getLogoResId());
            }
            ViewUtils.show(icon);
        } else if (!TextUtils.isEmpty(data.getLogoUrl())) {
            ImageView img = getLogoView();
            if (img != null) {
                ImageLoaderHelper.getInstance().displayImage(data.getLogoUrl(), img, ImageOptions.getOptions());
            }
            ViewUtils.show(img);
        } else {
            ViewUtils.hide(getLogoView());
        }

        TextView ctaView = getCtaView();
        if (ctaView != null) {
            ctaView.setText(data.getButtonText());
        }

        TextView contentView = getContentView();
        if (contentView != null) {
            contentView.setText(resolveDescription(data));
        }

        AdRenderListener callback = this.callback;

        if (callback != null) {
            callback.onRender(data);
        }

        if(shakeEnabled){
            ViewGroup targetParent = findShakeContainer();
            if(targetParent != null){
                LayoutInflater layoutInflater = LayoutInflater.from(targetParent.getContext());
                layoutInflater.inflate(R.layout.yg_sdk_layout_shake_layer, targetParent, true);
            } else if(layoutStyle == 51){
                addShakeLayer();
            }
        }
        ImageView icon = getIconView();
        if (icon != null) {
            String iconUrl = data.getImageUrl();
            if (TextUtils.isEmpty(iconUrl)) {
                List<String> urls = data.getImageUrls();
                if (urls != null && urls.size() > 0) {
                    iconUrl = urls.get(0);
                }
            }
            if (iconUrl != null) {
                icon.setVisibility(View.VISIBLE);
                ImageLoaderHelper.getInstance().displayImage(iconUrl, icon, ImageOptions.getOptions());
            } else {
                icon.setVisibility(View.INVISIBLE);
            }
        }

        final ViewGroup adRenderContainer = getBannerContainer();
        adRenderContainer.setTag(R.id.tag_layout_id, getLayoutId());
        adRenderContainer.setTag(R.id.tag_native_render, this);
        List<View> clickViews = collectClickViews();
        ViewGroup adViewContainer = getInflatedContainer();
        data.setNativeRender(this);
        data.registerContainer(adRenderContainer, adViewContainer);
        data.registerClickViews(adRenderContainer, clickViews);
    }
}
