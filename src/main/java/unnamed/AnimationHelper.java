/*
 * Loads remote animations and images into Android views, choosing between Lottie and Glide by the
 * lower-cased ending of the URL. Most public entry points check their arguments and then hand off
 * to loadLottieUrl for animations, or to loadImageResized and loadImageWithError for Glide images,
 * so the suffix constants decide which library handles a URL. Lottie loads started through
 * loadLottieUrl loop forever and play at once, while Glide requests are tied to the given context
 * or view through Glide.with. Callers learn the outcome only through loadAnimationWithCallback,
 * which maps either library's success or failure onto a LoadCallback.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class AnimationHelper {
    /**
     * URLs ending with this suffix are loaded by Glide with DiskCacheStrategy.DATA, which keeps
     * the downloaded source bytes on disk rather than transformed results.
     */
    private static final String CACHED_IMAGE_SUFFIX = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Suffix that both loadMedia and preloadAnimation route to Lottie; it is compared against the
     * lower-cased URL, so it can only match if it is itself lower case.
     */
    private static final String ANIMATION_SUFFIX = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Second suffix handled by Lottie in loadMedia only; preloadAnimation sends such URLs to Glide
     * instead.
     */
    private static final String SECOND_ANIMATION_SUFFIX = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * The cache key is passed to fromUrlSync as the URL, so the composition is fetched and parsed
     * on the calling thread before playback starts; any exception from loading or applying it is
     * caught and printed rather than thrown to the caller.
     */
    public static void loadCachedAnimation(LottieAnimationView animationView, String cacheKey) {
        try {
            animationView.setComposition(LottieCompositionFactory.fromUrlSync(AppBootstrap.getApplication(), cacheKey).getValue());
            animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears Lottie's composition cache for the application context.
     */
    public static void clearCachedAnimation(String cacheKey) {
        LottieCompositionFactory.clearCache(AppBootstrap.getApplication());
    }

    /**
     * Plays the URL as a looping animation with no load or failure listeners.
     */
    public static void loadUrlAnimation(LottieAnimationView animationView, String url) {
        loadLottieUrl(animationView, url, null, null);
    }

    /**
     * Passes 0 for both sizes, which loadImageResized treats as no override, so Glide sizes the
     * image to the view.
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        loadImageResized(context, imageView, url, 0, 0);
    }

    /**
     * Returns without effect on an empty URL or a null view. Animation suffixes go to Lottie's own
     * URL loader; every other URL is drawn by Glide into the same view, which works because
     * LottieAnimationView is an ImageView. Unlike loadLottieUrl, the repeat count is left
     * unchanged here.
     */
    public static void loadMedia(Context context, LottieAnimationView animationView, String url) {
        if (TextUtils.isEmpty(url) || animationView == null) {
            return;
        }
        if (url.toLowerCase().endsWith(ANIMATION_SUFFIX)) {
            animationView.setAnimationFromUrl(url);
            animationView.playAnimation();
        } else if (url.toLowerCase().endsWith(SECOND_ANIMATION_SUFFIX)) {
            animationView.setAnimationFromUrl(url);
            animationView.playAnimation();
        } else {
            loadImage(context, animationView, url);
        }
    }

    /**
     * Warms a cache without touching the view, which is only checked for null. Only
     * ANIMATION_SUFFIX URLs start a Lottie fetch, whose result is not kept here but goes into
     * Lottie's composition cache; all other URLs, including SECOND_ANIMATION_SUFFIX ones, are
     * preloaded into Glide's cache.
     */
    public static void preloadAnimation(Context context, LottieAnimationView animationView, String url) {
        if (TextUtils.isEmpty(url) || animationView == null) {
            return;
        }
        if (url.toLowerCase().endsWith(ANIMATION_SUFFIX)) {
            LottieCompositionFactory.fromUrl(context, url);
        } else {
            RequestBuilder<Drawable> builder = Glide.with(context).load(url);
            builder.preload();
        }
    }

    private static void loadAnimationFromUrl(final LottieAnimationView animationView, final String url) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                try {
                    URL u = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) u.openConnection();
                    connection.setRequestMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
                    connection.connect();

                    if (connection.getErrorStream() != null) {
                        return;
                    }
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return;
                    }

                    String contentType = connection.getContentType();
                    if (contentType.contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                        final InputStream inputStream = connection.getInputStream();
                        final ZipInputStream zipInputStream = new ZipInputStream(inputStream);

                        LottieCompositionFactory.fromZipStream(zipInputStream, null)
                                .addListener(new LottieListener<LottieComposition>() {
                                    @Override
                                    public void onResult(LottieComposition composition) {
                                        animationView.setComposition(composition);
                                        animationView.setRepeatCount(LottieDrawable.INFINITE);
                                        animationView.playAnimation();

                                        try {
                                            zipInputStream.close();
                                            inputStream.close();
                                            connection.disconnect();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    } else if (contentType.contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                        animationView.setAnimationFromUrl(url);
                        animationView.setRepeatCount(LottieDrawable.INFINITE);
                        animationView.playAnimation();
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Does nothing for an empty URL or a null view. The failure listener replaces any earlier one
     * set on the view, while the composition listener is added alongside any already registered.
     * Playback is requested right away and loops indefinitely.
     */
    public static void loadLottieUrl(LottieAnimationView animationView, String url, LottieOnCompositionLoadedListener compositionListener, LottieListener<Throwable> throwableResultListener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (animationView != null) {
            animationView.setAnimationFromUrl(url);
            if (throwableResultListener != null) {
                animationView.setFailureListener(throwableResultListener);
            }
            if (compositionListener != null) {
                animationView.addLottieOnCompositionLoadedListener(compositionListener);
            }
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.playAnimation();
        }
    }

    /**
     * Returns early on an empty URL or a null view. Only URLs without CACHED_IMAGE_SUFFIX get
     * errorImage as their error and fallback drawable; CACHED_IMAGE_SUFFIX URLs get data-only disk
     * caching and no error drawable.
     */
    public static void loadImageWithError(Context context, ImageView imageView, String url, int errorImage) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        if (url.toLowerCase().endsWith(CACHED_IMAGE_SUFFIX)) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            RequestOptions options = new RequestOptions()
                    .error(errorImage)
                    .fallback(errorImage);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }


    /**
     * Returns early on an empty URL or a null view. Both branches apply the same size rule, and
     * CACHED_IMAGE_SUFFIX URLs also cache their source data on disk.
     */
    public static void loadImageResized(Context context, ImageView imageView, String url, int width, int height) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        if (url.toLowerCase().endsWith(CACHED_IMAGE_SUFFIX)) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            // The override applies only when both sizes are positive: (300, 200) requests a
            // 300x200 image, while (300, 0) or (0, 0) leaves Glide to size it by the view.
            if (width > 0 && height > 0) {
                options = options.override(width, height);
            }
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            RequestOptions options = new RequestOptions();
            if (width > 0 && height > 0) {
                options = options.override(width, height);
            }

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * Same as loadAnimationWithCallback with no callback, so neither outcome is reported.
     */
    public static void loadAnimation(LottieAnimationView animationView, String primaryUrl, String fallbackUrl) {
        loadAnimationWithCallback(animationView, primaryUrl, fallbackUrl, null);
    }

    /**
     * A non-empty primaryUrl always wins and is played by Lottie; fallbackUrl is used only when
     * primaryUrl is null or empty. The callback may be null, in which case the load still runs but
     * nothing is reported.
     */
    public static void loadAnimationWithCallback(LottieAnimationView animationView, String primaryUrl, String fallbackUrl, LoadCallback loadCallback) {
        if (!TextUtils.isEmpty(primaryUrl)) {
            loadLottieUrl(
                    animationView,
                    primaryUrl,
                    composition -> {
                        if (loadCallback != null) {
                            loadCallback.success();
                        }
                    },
                    new LottieListener<Throwable>() {
                        @Override
                        public void onResult(Throwable result) {
                            if (loadCallback != null) {
                                loadCallback.error();
                            }
                        }
                    }
            );
        } else {
            // This branch reads the context from animationView, so the view must be non-null here,
            // unlike the Lottie branch, which accepts a null view. IMMEDIATE priority moves this
            // request ahead of others queued in Glide.
            RequestBuilder<Drawable> request = Glide.with(animationView.getContext())
                    .load(fallbackUrl)
                    .priority(Priority.IMMEDIATE);
            request.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (loadCallback != null) {
                                loadCallback.success();
                            }
                            // Returning false lets Glide carry on and set the drawable on the
                            // view; true would leave the target untouched.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (loadCallback != null) {
                                loadCallback.error();
                            }
                            // False again, so Glide still applies its own error handling to the
                            // target after the callback runs.
                            return false;
                        }
                    })
                    .into(animationView);
        }
    }



}
