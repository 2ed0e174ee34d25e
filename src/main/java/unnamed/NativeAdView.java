/*
 * Binds one native ad's data into a template view tree and then gives that tree back to the ad
 * object for display and click handling. The constructor inflates the subclass's layout once and
 * stores that root in bannerContainer and four alias fields. applyExtras can set fallback title
 * and description strings, which are used whenever the ad's own subtitle or headline is empty.
 * setNativeDate fills each view the subclass returns, where a null getter skips that step. It may
 * add a shake layer, and it ends with setLoader, attachView and registerViews on the ad.
 */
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

import com.nostra13.universalimageloader.core.ImageLoader;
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
    // the same inflated root, under the names the templates read it by
    protected ViewGroup rootView, container, root, adContainer;
    private String title;
    private String description;

    public boolean interactive;

    public boolean exposed;

    public boolean closeEnabled;

    private boolean shakeEnabled;
    private int layoutStyle;

    /**
     * getLayoutId runs during this super constructor, before any subclass field initializers, so
     * it must not depend on subclass instance state.
     */
    public NativeAdView(Context context, ViewGroup parent) {
        Context ctx = context.getApplicationContext();
        appContext = ctx;
        // Passing parent with attachToRoot false makes the inflater build layout params for that
        // parent without adding the view to it.
        bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        rootView = container = root = adContainer = bannerContainer;
        // If a logo view exists, the render callback is set to an image-load callback on it; a
        // later setRenderer call replaces that callback.
        setupCloseButton();
    }

    public void setupCloseButton() {
        ImageView closeBtn = getLogoView();
        if (closeBtn == null) {
            return;
        }
        setRenderer(new ImageViewLoadCallback(closeBtn));
    }

    /**
     * Subtitle feeds the title view. When the subtitle is null or empty, the text falls back to
     * the extras.
     */
    private String resolveTitle(AdBase<?> data) {
        String candidate = data.getSubtitle();
        return TextUtils.isEmpty(candidate) ? resolveFallbackText() : candidate;
    }

    private String resolveDescription(AdBase<?> data) {
        String candidate = data.getHeadline();
        return TextUtils.isEmpty(candidate) ? resolveFallbackText() : candidate;
    }

    /**
     * Prefers the title extra and otherwise uses the description extra, which may itself be null
     * and so leave the view with no text.
     */
    private String resolveFallbackText() {
        return !TextUtils.isEmpty(title) ? title : description;
    }

    /**
     * Adds the overlay on the first global layout pass, when the container's measured size and
     * position are known. The listener removes itself, so the work runs once for each call.
     */
    private void addShakeLayer() {
        LogUtil.debugSegmented(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 用户自己没有设置，需要添加控件
        ViewGroup adRenderContainer = getBannerContainer();
        adRenderContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adRenderContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The container must already sit inside a ViewGroup parent when layout happens,
                // because the layer is added to that parent as a sibling.
                ViewGroup parent = (ViewGroup) adRenderContainer.getParent();
                View shakeLayer = LayoutInflater.from(adRenderContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(adRenderContainer.getMeasuredWidth(), adRenderContainer.getMeasuredHeight());
                // 这里如果包裹的是 FrameLayout 的话，保持绝对位置，和父视图一样大。如果使用其它的，比如 LinearLayout 的话，可能需要使用 margin 来指定位置了
                parent.addView(shakeLayer, params);
                // Copying the container's X and Y places the same-size layer exactly over it.
                shakeLayer.setX(adRenderContainer.getX());
                shakeLayer.setY(adRenderContainer.getY());
            }
        });
    }

    public abstract ViewGroup getBannerContainer();

    @Nullable
    public ViewGroup findShakeContainer() {
        return null;
    }

    /**
     * The order is CTA, container, icon, title, desc, then click view. Null views are skipped, and
     * a view returned by two getters is listed twice.
     */
    public List<View> collectClickViews() {
        List<View> result = new ArrayList<>();
        addIfNotNull(result, getCtaView());
        addIfNotNull(result, getBannerContainer());
        addIfNotNull(result, getIconView());
        addIfNotNull(result, getTitleView());
        addIfNotNull(result, getDescView());
        addIfNotNull(result, getClickView());
        return result;
    }

    public void addIfNotNull(List<View> target, View view) {
        if (view != null) {
            target.add(view);
        }
    }

    /**
     * Both fields are overwritten whenever the map is non-empty, so a key that is missing sets its
     * field to null. A null or empty map leaves the previous values unchanged.
     */
    public void applyExtras(Map<String, String> extras) {
        if (extras != null && extras.size() > 0) {
            title = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            description = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + description;
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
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

    public void setRenderer(AdRenderListener callback) {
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
        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (data == null) {
            return;
        }

        // The title view takes the resolved subtitle, and the desc view further down takes the
        // resolved headline. The description view shows getDescriptionText and is set to GONE when
        // that text is empty.
        TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(resolveTitle(data));
        }

        TextView descriptionView = getDescriptionView();
        if (descriptionView != null) {
            String desc = data.getDescriptionText();
            if (TextUtils.isEmpty(desc)) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(desc);
            }
        }

        // A non-zero icon resource wins over a body URL. For example, if iconRes is set and body
        // holds a URL, only the resource is shown. With neither, the tag view is hidden.
        if (data.getIconRes() != 0) {
            ImageView icon = getAdTagView();
            if (icon != null) {
                icon.setImageResource(data.getIconRes());
            }
            ViewUtils.show(icon);
        } else if (!TextUtils.isEmpty(data.getBody())) {
            ImageView img = getAdTagView();
            if (img != null) {
                ImageLoader.getInstance().displayImage(data.getBody(), img, ImageLoaderInit.getOptions());
            }
            ViewUtils.show(img);
        } else {
            ViewUtils.hide(getAdTagView());
        }

        TextView ctaView = getCtaView();
        if (ctaView != null) {
            ctaView.setText(data.getCallToAction());
        }

        TextView contentView = getDescView();
        if (contentView != null) {
            contentView.setText(resolveDescription(data));
        }

        AdRenderListener callback = this.callback;

        if (callback != null) {
            callback.bindAd(data);
        }

        // A container returned by findShakeContainer (null by default) has the layer inflated
        // straight into it. Without one, the overlay is added beside the banner only when
        // layoutStyle is 51.
        if(shakeEnabled){
            ViewGroup targetParent = findShakeContainer();
            if(targetParent != null){
                LayoutInflater layoutInflater = LayoutInflater.from(targetParent.getContext());
                layoutInflater.inflate(R.layout.yg_sdk_layout_shake_layer, targetParent, true);
            } else if(layoutStyle == 51){
                addShakeLayer();
            }
        }
        // The icon URL comes from getTitle, or from the first image URL when that is empty. The
        // icon goes INVISIBLE, keeping its space, only when getTitle is null and there are no
        // image URLs.
        ImageView icon = getIconView();
        if (icon != null) {
            String iconUrl = data.getTitle();
            if (TextUtils.isEmpty(iconUrl)) {
                List<String> urls = data.getImageUrls();
                if (urls != null && urls.size() > 0) {
                    iconUrl = urls.get(0);
                }
            }
            if (iconUrl != null) {
                icon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(iconUrl, icon, ImageLoaderInit.getOptions());
            } else {
                icon.setVisibility(View.INVISIBLE);
            }
        }

        // Tags on the render container let later code recover the layout id and this renderer from
        // the view alone.
        final ViewGroup adRenderContainer = getBannerContainer() != null ? getBannerContainer() : getInflatedContainer();
        adRenderContainer.setTag(R.id.tag_layout_id, getLayoutId());
        adRenderContainer.setTag(R.id.tag_native_render, this);
        List<View> clickViews = collectClickViews();
        ViewGroup adViewContainer = getInflatedContainer();
        // The loader is set first, then the view pair is attached, then the click views are
        // registered on that same container.
        data.setLoader(this);
        data.attachView(adRenderContainer, adViewContainer);
        data.registerViews(adRenderContainer, clickViews);
    }
}
