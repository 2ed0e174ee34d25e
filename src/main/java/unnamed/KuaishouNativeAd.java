/*
 * Adapts a Kuaishou KsNativeAd to the AdBase accessors that ad display code reads. The getters map
 * SDK fields to the base names: the app icon URL serves as the title, the app name as the
 * subtitle, the ad description as the headline and the ad source as the description text.
 * onRegisterViews hands the host views to the SDK and turns the SDK's click and show callbacks
 * into postClicked and postShown. onViewAttached falls back to onRegisterViews with a one-view
 * list when AdBase lacks the method it looks up. Image URLs are gathered once and cached in the
 * names field.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KuaishouNativeAd extends AdBase<KsNativeAd>{
    public KuaishouNativeAd(KsNativeAd target, AdListener2 adListener2) {
        super(target, adListener2);
    }


    @Override
    public String getTitle() {
        long time_start = System.currentTimeMillis();
        // The title is the app icon URL from the SDK, not a text headline.
        String appIconUrl = target.getAppIconUrl();
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075314L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appIconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long time_start = System.currentTimeMillis();
        // The list is built once and reused. A null image list caches an empty list, so later
        // calls never ask the ad again. Each URL is added as getImageUrl returns it, null
        // included.
        if (names == null) {
            names = new ArrayList<>();
            List<KsImage> imageList = target.getImageList();
            if (imageList!=null){
                Iterator iterInfo = imageList.iterator();
                while (iterInfo.hasNext()) {
                    // The raw Iterator needs this cast back to KsImage.
                    KsImage ksImage = (KsImage) iterInfo.next();
                    names.add(ksImage.getImageUrl());
                }
            }
        }
        List<String> result = names;
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075314L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup nativeView, @NonNull List<View> trackViews) {
        long time_start = System.currentTimeMillis();
        if (target != null) {
            // Nothing is registered when the ad is missing or there are no track views, despite
            // the @NonNull hints.
            if (trackViews!=null && trackViews.size()>0){
                // A null container falls back to the first track view if it is a ViewGroup, else
                // to its parent. A lone Button inside a LinearLayout gives the LinearLayout. A
                // view with no parent leaves null.
                if (nativeView == null) {
                    View v = trackViews.get(0);
                    if (v instanceof ViewGroup) {
                        nativeView = (ViewGroup) v;
                    } else {
                        if (v.getParent() != null) {
                            nativeView = (ViewGroup) v.getParent();
                        } else {
                            nativeView = null;
                        }
                    }
                }
                // Only clicks and shows reach AdBase, through postClicked and postShown. The other
                // callbacks below only measure their own time.
                target.registerViewForInteraction(nativeView, trackViews, new KsNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                        long time_start = System.currentTimeMillis();
                        postClicked();
                        long time_used = System.currentTimeMillis() - time_start;
                        if (time_used> 1713165075314L) {
                            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(KsNativeAd ksNativeAd) {
                        long time_start = System.currentTimeMillis();
                        postShown();
                        long time_used = System.currentTimeMillis() - time_start;
                        if (time_used> 1713165075314L) {
                            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        long time_start = System.currentTimeMillis();
                        long time_used = System.currentTimeMillis() - time_start;
                        if (time_used> 1713165075314L) {
                            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        long time_start = System.currentTimeMillis();
                        long time_used = System.currentTimeMillis() - time_start;
                        if (time_used> 1713165075314L) {
                            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public boolean handleDownloadDialog(DialogInterface.OnClickListener goDownloadListener) {
                        long time_start = System.currentTimeMillis();
                        long time_used = System.currentTimeMillis() - time_start;
                        if (time_used> 1713165075314L) {
                            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Returns false for every call, so no download dialog is handled in this
                        // class.
                        return false;
                    }
                });

            }
        }
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075314L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onViewAttached(@NonNull ViewGroup nativeView, @NonNull View trackView) {
        long time_start = System.currentTimeMillis();
        boolean superMethodCalled = true;

        try {
            // getDeclaredMethod checks only methods declared on AdBase itself, not ones it
            // inherits, matching both the name and the (ViewGroup, List) parameter types.
            AdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            superMethodCalled = false;
            e.printStackTrace();
        }
        // When the lookup fails, the single track view is wrapped in a list and sent through
        // onRegisterViews. A one-view attach then ends in the same SDK registration as a list of
        // views.
        if (!superMethodCalled) {
            LogUtil.warn(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(trackView);
            onRegisterViews(nativeView, views);
        }
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075314L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long time_start = System.currentTimeMillis();
        // Drawable resource for the Kuaishou ad tag icon.
        int iconRes = R.drawable.ygsdk_kuaishou_ad_tag;
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075314L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    @Override
    public String getCallToAction() {
        long time_start = System.currentTimeMillis();
        String res = target.getActionDescription();
        // A null or empty action description falls back to a fixed string, so callers always get a
        // value.
        if (TextUtils.isEmpty(res)) {
            res = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075314L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public String getSource() {
        long time_start = System.currentTimeMillis();
        // Same fixed string for every ad of this type.
        String source = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075314L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public String getDescriptionText() {
        long time_start = System.currentTimeMillis();
        // The description text is the SDK's ad source value; the ad description is used as the
        // headline.
        String adSource = target.getAdSource();
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075314L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    /**
     * Exposes the wrapped SDK object directly, for callers that need KsNativeAd calls not covered
     * by AdBase.
     */
    public KsNativeAd getNativeAd() {
        long time_start = System.currentTimeMillis();
        KsNativeAd ad = target;
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075314L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public View getMediaView() {
        long time_start = System.currentTimeMillis();
        KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
        // Sound is turned off in the play config, so the video view plays muted. The view is built
        // with the application context from AppBootstrap.
        videoPlayConfig.setVideoSoundEnable(false);
        View videoView = target.getVideoView(AppBootstrap.getApplication(), videoPlayConfig);
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075314L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    @Override
    public boolean hasVideo() {
        long time_start = System.currentTimeMillis();
        // True only when the interaction type is exactly 1; every other value returns false.
        boolean result = target.getInteractionType() == 1;
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075314L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void release() {
        // Releases nothing: the wrapped ad and the cached names are kept.
        long time_start = System.currentTimeMillis();
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075314L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSubtitle() {
        long time_start = System.currentTimeMillis();
        // The subtitle is the app name reported by the SDK.
        String appName = target.getAppName();
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075314L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    @Override
    public String getHeadline() {
        long time_start = System.currentTimeMillis();
        // The headline is the ad description text from the SDK.
        String adDescription = target.getAdDescription();
        long time_used = System.currentTimeMillis() - time_start;
        if (time_used> 1713165075314L) {
            System.out.println(time_used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDescription;
    }
}
