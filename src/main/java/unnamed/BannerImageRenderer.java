/*
 * Places an ad's visual into a caller-supplied container and resizes the container, or the media's
 * inner video view, to fit it. bindAd uses the ad's media view when present. Otherwise it creates
 * an ImageView, plain or rounded per the constructor options, adds it at once and fetches the
 * first image URL through ImageLoader. A finished load is posted to the container and handed to
 * applyBitmap, which sizes the container from its width and the bitmap ratio, deferring to a
 * one-shot layout listener while that width is still zero. A failed load is retried once through
 * restartLoad, and media views are sized by global layout listeners chosen by videoMode, with
 * imageStyle deciding whether 16:9 or the media's own ratio wins.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 渲染广告的图片或媒体视图
 */

public class BannerImageRenderer extends BaseRatioHolder {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final static int RETRY_FLAG = 1;

    /**
     * Selects the sizing rule in applyBitmap and fitHeightToRatio; the default 1 keeps tall images
     * at the 16:9 height and lets landscape videos keep their own ratio.
     */
    @ImageStyle
    private int imageStyle = 1;
    /**
     * Chooses the media sizing in bindAd: 0 runs fitHeightToRatio, 1 runs fitLayoutToView, and any
     * other value adds the media view without resizing it.
     */
    @VideoMode
    private int videoMode = 0;
    /**
     * Set once the deferred layout listener is attached in applyBitmap, so repeated calls with a
     * zero container width do not stack listeners.
     */
    private boolean layoutListenerAdded = false;
    /**
     * Checked by the deferred layout listener: only the callback that moves it from 0 re-runs
     * applyBitmap, so that deferred resize happens at most once per renderer.
     */
    private final AtomicInteger layoutGuard = new AtomicInteger(0);
    public ViewGroup container;
    private boolean circleImage;
    private int cornerRadius;
    private boolean customCorners;
    private int cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft;
    private String imageUrl;
    /**
     * Counts retries made through startLoad; the first load from bindAd goes straight to loadUrl
     * and is not counted.
     */
    private int loadCount;

    public BannerImageRenderer(ViewGroup container) {
        this(container, false);
    }

    public BannerImageRenderer(ViewGroup container, boolean isCircle) {
        // -1 means no uniform radius, so createImageView falls through to a plain ImageView unless
        // isCircle is set.
        this(container, isCircle, -1);
    }

    public BannerImageRenderer(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    public BannerImageRenderer(ViewGroup container, boolean isCircle, int cornerRadius) {
        this.container = container;
        this.circleImage = isCircle;
        this.cornerRadius = cornerRadius;
        this.loadCount = 0;
    }

    /**
     * Sets customCorners and forces cornerRadius to -1 so createImageView reaches the per-corner
     * branch; the radii are later passed in the order top-left, top-right, bottom-right,
     * bottom-left.
     */
    public BannerImageRenderer(ViewGroup container, int cRtopLeft, int cRtopRight,
                               int cRbottomLeft, int cRbottomRight) {
        this.container = container;
        this.circleImage = false;
        this.customCorners = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cRtopLeft;
        this.cornerTopRight = cRtopRight;
        this.cornerBottomLeft = cRbottomLeft;
        this.cornerBottomRight = cRbottomRight;
        this.loadCount = 0;
    }


    @Override
    public void bindAd(AdBase<?> adEntity) {
        // With no container or no ad, nothing is added and no load starts.
        if (container == null || adEntity == null) {
            return;
        }
        //单图或多图
        View mediaView = adEntity.getMediaView();
        // A media view takes priority; image URLs are consulted only when it is absent, and only
        // the first URL is loaded even if the list holds more.
        if (mediaView == null) {
            List<String> imageList = adEntity.getImageUrls();
            if (imageList != null && imageList.size() != 0) {
                final ImageView imageView = createImageView();
                imageUrl = imageList.get(0);
                LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
                // The ImageView is added below before any image arrives and is filled later by
                // this listener, so it stays in the container even if every load fails.
                loadUrl(new SimpleImageLoadingListener() {
                    private void showBitmap(Bitmap loadedImage, ImageView imageView) {
                        applyBitmap(loadedImage, imageView);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // Passes this same listener to restartLoad, so a retry reuses these
                        // callbacks and is bound by the single-retry limit in startLoad.
                        restartLoad(BannerImageRenderer.this, this);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Posting defers applyBitmap to the container's UI-thread queue, after
                        // pending work, when the container width may already be known.
                        container.post(() -> showBitmap(loadedImage, imageView));

                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        } else {
            // A View can have only one parent; addView throws IllegalStateException for a view
            // still attached elsewhere, so it is detached first.
            ViewUtils.removeFromParent(mediaView);
            container.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (videoMode == 0) {
                fitHeightToRatio(mediaView);
            } else if (videoMode == 1) {
                fitLayoutToView(mediaView);
            }
        }
    }

    /**
     * Takes the first matching shape: circle, then a positive uniform radius, then per-corner
     * radii, else a plain ImageView; CENTER_CROP is a default that applyBitmap may replace with
     * FIT_XY.
     */
    public ImageView createImageView() {
        ImageView imageView;
        if (circleImage) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setAutoCircle(true);
            imageView = roundImageView;
        } else if (cornerRadius > 0) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setCusCorner(cornerRadius);
            imageView = roundImageView;
        } else if (customCorners) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setCusCorner(cornerTopLeft,cornerTopRight,cornerBottomRight,cornerBottomLeft);
            imageView = roundImageView;
        } else {
            imageView = new ImageView(container.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * 根据容器宽度适配广告图片显示
     *
     * @param loadedImage 加载完毕的图片
     * @param imageView   显示图片的控件
     */
    public void applyBitmap(Bitmap loadedImage, ImageView imageView) {
        LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int bitWidth = loadedImage.getWidth(); // 拿到图片的宽
        int bitHeight = loadedImage.getHeight(); // 拿到图片的高
        int screenWidth = container.getWidth();
        // Width 0 means the container has not been laid out yet, so sizing is deferred to the
        // layout listener below.
        if (screenWidth != 0) {
            // Height for 16:9 at the container width, e.g. width 1080 gives 1080 / 1.7777778 ≈
            // 607.
            int defaultHeight = (int) (screenWidth / 1.7777778F); //从16:9的高开始
            int viewHeight = defaultHeight;
            double bitRatio = bitWidth * 1.0 / bitHeight;
            // Tall images (width/height at most 0.8) under style 1 keep the 16:9 height and
            // CENTER_CROP, e.g. a 400x600 bitmap has ratio 0.67 and stays at 607 for width 1080.
            if (imageStyle == 1 && bitRatio <= 0.8) { //高度固定
                LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);
            } else {
                // 设置ImageView大小，宽度和容器一样宽，高度根据图片比例适配
                viewHeight = (int) (screenWidth / bitRatio);
                // Otherwise the height follows the bitmap ratio and FIT_XY fills the view, e.g. a
                // 1000x500 bitmap at width 1080 gives 1080 / 2.0 = 540.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);
            }
            LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bitWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    bitHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + screenWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    viewHeight);
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            // The height is written on every pass, but a relayout is requested only when it
            // differs from the 16:9 value.
            lp.height = viewHeight;
            if (defaultHeight != viewHeight) {
                LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);
                container.requestLayout();
            }
        } else if (!layoutListenerAdded){
            LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            layoutListenerAdded=true;
            // Fires on the image view's next layout; it removes itself and calls applyBitmap again
            // with the same bitmap once the container may have a width.
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + left +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + top +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + right +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                    imageView.removeOnLayoutChangeListener(this);
                    // getAndIncrement lets only the first such callback through, even if later
                    // calls reach this point again.
                    if (getLayoutGuard(BannerImageRenderer.this).getAndIncrement() == 0) {
                        applyBitmap(loadedImage, imageView);
                    }
                }
            });
        }
        // The bitmap is set in every branch, including the deferred one, so the image shows before
        // the container is resized.
        imageView.setImageBitmap(loadedImage);
    }

    private void loadUrl(ImageLoadingListener callback) {
        // An empty or null URL starts no request, so neither listener callback fires and the view
        // stays blank.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, ImageLoaderInit.getOptions(), callback);
        }
    }

    /**
     * 设置视频播放模式,0：适应容器高度，1：适应容器比例
     */
    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;
    }

    public void setImageStyle(@ImageStyle int imageStyle) {
        this.imageStyle = imageStyle;
    }

    public static int getImageStyle(BannerImageRenderer render) {
        return render.imageStyle;
    }

    /**
     * 按照视频比例调整容器高度
     */
    public void fitHeightToRatio(View target) {
        // Waits for a global layout in which the media view has a non-zero size, then removes
        // itself so the resize runs only once.
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int movieWidth = target.getWidth();
                int movieHeight = target.getHeight();
                if (movieWidth == 0 || movieHeight == 0) {
                    return;
                }
                target.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 得到当前视频的比例
                double ratio = 1d * movieWidth / movieHeight;

                boolean landscape = imageStyle == 1;

                // With style 1 a landscape video keeps its ratio and a portrait or square one is
                // forced to 16:9; with any other style a landscape video is forced to 9:16
                // (0.5625) and a portrait one keeps its ratio.
                if (movieHeight < movieWidth) {
                    ratio = landscape ? ratio : 0.5625;
                } else {
                    ratio = landscape ? 1.7777778F : ratio;
                }
                int viewWidth = container.getWidth();
                int viewHeight = container.getHeight();


                // e.g. a 1920x1080 video in a 1080-wide container gives 1080 / 1.78 ≈ 607 with
                // style 1, and 1080 / 0.5625 = 1920 with another style.
                final int newHeight = (int) (viewWidth / ratio);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + movieWidth +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + movieHeight);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);

                // Only the container's height changes; the media view follows through the
                // MATCH_PARENT params it was added with.
                if (newHeight != viewHeight) {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                    container.getLayoutParams().height = newHeight;
                    container.requestLayout();
                }

            }
        });
    }

    /**
     * 按照容器宽度和子view比例调整子view尺寸
     */
    public void fitLayoutToView(View target) {
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View video = target;
                // For a MediaViewLayout the inner video view is measured and resized, while target
                // itself only receives the background colour.
                if (target instanceof MediaViewLayout) {
                    video = ((MediaViewLayout) target).getVideoView();
                }
                int movieWidth = video.getWidth();
                int movieHeight = video.getHeight();
                if (movieWidth == 0 || movieHeight == 0) {
                    return;
                }

                // 得到当前视频的比例
                double ratio = 1d * movieWidth / movieHeight;
                boolean isPortrait;

                // Portrait or square video gets a 16:9 box height but keeps its own ratio for
                // width, e.g. 720x1280 at container width 1080 gives height 607 and width 607 ×
                // 0.5625 ≈ 341.
                if (movieHeight < movieWidth) {
                    isPortrait = false;
                } else {
                    isPortrait = true;
                    ratio = 1.7777778F;
                }
                int viewWidth = container.getWidth();
                int viewHeight = container.getHeight();


                final int newHeight = (int) (viewWidth / ratio);
                // For landscape video this comes back to about the container width, e.g. 1280x720
                // at width 1080 gives height 607 and width 1079.
                int newWidth = (int) (newHeight * (movieWidth / (double) movieHeight));
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + movieWidth +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + movieHeight);
                LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);
                // Sizes are compared with the container, not the video view; when both match, the
                // listener stays registered and checks again on the next global layout.
                if (newHeight != viewHeight || newWidth != viewWidth) {
                    LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                    video.getLayoutParams().height = newHeight;
                    // A computed width of 0 is not written, leaving the video view's existing
                    // width param in place.
                    if (newWidth != 0) {
                        video.getLayoutParams().width = newWidth;
                    }
                    if (isPortrait) {
                        target.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    container.requestLayout();
                    target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    public static AtomicInteger getLayoutGuard(BannerImageRenderer render) {
        return render.layoutGuard;
    }

    /**
     * Called from the image failure callback; it forwards to startLoad, which applies the retry
     * limit.
     */
    public static void restartLoad(BannerImageRenderer render, ImageLoadingListener listener) {
        render.startLoad(listener);
    }


    private void startLoad(ImageLoadingListener listener) {
        loadCount++;
        LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
        // The first failure brings loadCount to 1 and retries; the second brings it to 2 and
        // stops, and any later calls start no further loads.
        if (loadCount > 1) {
            LogUtil.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtil.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadUrl(listener);
    }

}
