/*
 * Wraps a com.qq.e NativeUnifiedADData in the AdBase contract. Its getters map fields of the ad
 * data (icon URL, title, description, image list, app name) onto the base accessors.
 * onRegisterViews binds the ad into a NativeAdContainer, sends click and exposure callbacks to
 * postClicked and postShown, and reports SDK errors through StatsReporter2 along with the three
 * report strings given at construction. For a video-pattern ad, getMediaView must be called before
 * onRegisterViews, because the MediaView it creates is the one onRegisterViews binds.
 * onViewAttached falls back to onRegisterViews with a one-view list when reflection finds no
 * matching method declared on AdBase.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAdWrapper extends AdBase<NativeUnifiedADData> {
    /**
     * Side length of the square proxy click view added in onRegisterViews, computed once from
     * 15.0f by FloatConverter when the class loads.
     */
    private static final int iconSizePx = FloatConverter.floatToIntChecked(15.0f);
    /**
     * Stays null until getMediaView runs for an ad whose pattern type is 2. onRegisterViews binds
     * video playback only when this field is non-null.
     */
    private MediaView mediaView;
    /**
     * This field, reportPosition and sourceTag are passed unchanged to StatsReporter2 when the ad
     * reports an error.
     */
    private final String reportAdId;
    private final String reportPosition;
    private final String sourceTag;
    /**
     * May be null when the shorter constructor is used. onRegisterViews then builds a default
     * option and stores it here, so later calls reuse it.
     */
    private VideoOption videoOption;

    public NativeUnifiedAdWrapper(NativeUnifiedADData nativeUnifiedADData, VideoOption videoOption, String sourceTag, String reportPosition, String reportAdId, AdListener2 adListener2) {
        super(nativeUnifiedADData, adListener2);
        this.sourceTag = sourceTag;
        this.reportPosition = reportPosition;
        this.reportAdId = reportAdId;
        this.videoOption = videoOption;
    }

    /**
     * Delegates with a null VideoOption, which leaves the default option to be built in
     * onRegisterViews.
     */
    public NativeUnifiedAdWrapper(NativeUnifiedADData nativeUnifiedADData, String sourceTag, String reportPosition, String reportAdId, AdListener2 adListener2) {
        this(nativeUnifiedADData, (VideoOption) null, sourceTag, reportPosition, reportAdId, adListener2);
    }

    /**
     * This static accessor and the two below let the anonymous event listener in onRegisterViews
     * read the private report fields of the enclosing wrapper.
     */
    public static String getReportAdId(NativeUnifiedAdWrapper nativeUnifiedAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeUnifiedAdWrapper.reportAdId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075346L) {
            System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getReportPosition(NativeUnifiedAdWrapper nativeUnifiedAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeUnifiedAdWrapper.reportPosition;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075346L) {
            System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSourceTag(NativeUnifiedAdWrapper nativeUnifiedAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeUnifiedAdWrapper.sourceTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075346L) {
            System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Searches the ancestors of viewGroup, starting with its parent and not with viewGroup itself.
     * The loop runs for i = 0 to 5, so it checks at most six ancestors. For example, a container
     * that is the grandparent is found on the second pass. The method returns null when the chain
     * ends in a null parent, or when none of the six levels is a NativeAdContainer.
     */
    private NativeAdContainer findAdContainer(ViewGroup viewGroup) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewParent parent = viewGroup.getParent();
        for (int i = 0; i <= 5; i++) {
            if (parent instanceof NativeAdContainer) {
                NativeAdContainer nativeAdContainer = (NativeAdContainer) parent;
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713165075346L) {
                    System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdContainer;
            } else if (parent == null) {
                break;
            } else {
                // Moves one level up before the next pass, which is why the loop counts levels
                // rather than views.
                parent = parent.getParent();
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713165075346L) {
            System.out.println(currentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the icon URL of the ad data, not its title.
     */
    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String iconUrl = this.target.getIconUrl();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075346L) {
            System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * Builds the list once into the inherited names field and returns that same list on every
     * later call. Changes to the ad data after the first call therefore do not show up.
     */
    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.names == null) {
            this.names = new ArrayList<>();
            List<String> imgList = this.target.getImgList();
            // When the ad has no image list, the single image URL is used instead. The result then
            // always holds exactly one entry, even if that URL is null.
            if (imgList == null || imgList.isEmpty()) {
                this.names.add(this.target.getImgUrl());
            } else {
                this.names.addAll(imgList);
            }
        }
        List<String> list = this.names;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075346L) {
            System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns at once when the group is null or the view list is null or empty. Otherwise it binds
     * the ad in the nearest NativeAdContainer ancestor, creating one when none exists, and then
     * installs the event listener. A video binding is added when a media view exists.
     */
    @Override
    public void onRegisterViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (viewGroup == null || list == null || list.isEmpty()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713165075346L) {
                System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The context of the group is used both to create the container and proxy view and for
        // bindAdToView.
        Context context = viewGroup.getContext();
        NativeAdContainer adContainer = findAdContainer(viewGroup);
        List<View> clickViews;
        if (adContainer == null) {
            // No container around the group: add one and forward clicks on the first view to a small proxy view
            adContainer = new NativeAdContainer(context);
            // The new container fills the group. Each call that finds no container ancestor adds
            // another container, because the one added here is a child and findAdContainer only
            // searches ancestors.
            viewGroup.addView(adContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View proxyView = new View(context);
            clickViews = new ArrayList<>();
            clickViews.add(proxyView);
            // Only this proxy is registered with the SDK as a click view in this branch, so the
            // views in the list never reach bindAdToView directly.
            adContainer.addView(proxyView, iconSizePx, iconSizePx);
            // This replaces any click listener already set on the first view. Other views in the
            // list get no click forwarding.
            list.get(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Forwards the tap to the registered proxy so that the SDK sees a click on one
                    // of its bound views. The same tap is then reported to SensorsData
                    // auto-tracking.
                    proxyView.performClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713165075346L) {
                        System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // With an existing container, every view in the list is registered as a click view as
            // given.
            clickViews = list;
        }
        NativeAdContainer nativeAdContainer = adContainer;
        // Logs the size of the original list, even when only the proxy view was registered.
        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + list.size());
        // Passes null as the third argument and the chosen click views as the fourth.
        this.target.bindAdToView(context, nativeAdContainer, null, clickViews);
        this.target.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                // Clicks reported by the SDK go to postClicked in AdBase. The proxy-forwarded taps
                // reach it through this path.
                NativeUnifiedAdWrapper.this.postClicked();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713165075346L) {
                    System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Combines the error code and message, joined by a decoded separator, into one
                // text for the report.
                String errorText = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                // Reports event code 1 with the source tag, position and ad id of this wrapper.
                // This callback does not call any AdBase method.
                StatsReporter2.getInstance(AppBootstrap.getApplication()).reportCodeEvent(1, NativeUnifiedAdWrapper.getSourceTag(NativeUnifiedAdWrapper.this), NativeUnifiedAdWrapper.getReportPosition(NativeUnifiedAdWrapper.this), NativeUnifiedAdWrapper.getReportAdId(NativeUnifiedAdWrapper.this), errorText);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713165075346L) {
                    System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Exposure is reported through postShown in AdBase.
                NativeUnifiedAdWrapper.this.postShown();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713165075346L) {
                    System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Status changes are not acted on.
            @Override
            public void onADStatusChanged() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713165075346L) {
                    System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Video binding depends on getMediaView having already created the view. If
        // onRegisterViews runs first, the ad is bound without its media view.
        if (this.mediaView != null) {
            if (this.videoOption == null) {
                this.videoOption = new VideoOption.Builder().build();
            }
            // None of the media callbacks below acts on video events beyond the shared timing
            // check.
            this.target.bindMediaView(this.mediaView, this.videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713165075346L) {
                        System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713165075346L) {
                        System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713165075346L) {
                        System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoInit() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713165075346L) {
                        System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int i) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713165075346L) {
                        System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713165075346L) {
                        System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713165075346L) {
                        System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713165075346L) {
                        System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713165075346L) {
                        System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713165075346L) {
                        System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1713165075346L) {
                        System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713165075346L) {
            System.out.println(currentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Whether it binds depends on reflection. When AdBase declares a method with the decoded name
     * that takes (ViewGroup, List), this method does nothing. Otherwise it wraps the single view
     * in a list and hands it to onRegisterViews.
     */
    @Override
    public void onViewAttached(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean methodFound = true;
        // Only bind through the list variant when the base class does not declare the looked-up method
        try {
            // getDeclaredMethod searches only methods declared directly on AdBase, not inherited
            // ones, and the result is discarded. Only whether the lookup throws matters.
            AdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{ViewGroup.class, List.class});
        } catch (NoSuchMethodException e) {
            // A missing method is the expected trigger for the fallback, yet its stack trace is
            // still printed before the flag is cleared.
            e.printStackTrace();
            methodFound = false;
        }
        if (!methodFound) {
            LogUtil.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList arrayList = new ArrayList();
            arrayList.add(view);
            onRegisterViews(viewGroup, (List<View>) arrayList);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075346L) {
            System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns 0 for this ad type.
     */
    @Override
    public int getIconRes() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075346L) {
            System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns a fixed decoded string and does not read the ad data.
     */
    @Override
    public String getCallToAction() {
        long currentTimeMillis = System.currentTimeMillis();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075346L) {
            System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Returns a fixed decoded string rather than any value from the ad data.
     */
    @Override
    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075346L) {
            System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Returns the title of the ad data.
     */
    @Override
    public String getDescriptionText() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = this.target.getTitle();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075346L) {
            System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Creates the MediaView only for pattern type 2, using the application context, and caches it
     * for reuse. For any other pattern type it returns null and leaves the field unset, so no
     * video is bound later.
     */
    @Override
    public View getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.target.getAdPatternType() == 2) {
            if (this.mediaView == null) {
                this.mediaView = new MediaView(AppBootstrap.getApplication());
            }
            MediaView mediaView2 = this.mediaView;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713165075346L) {
                System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mediaView2;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713165075346L) {
            System.out.println(currentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Returns the isAppAd flag of the ad data.
     */
    @Override
    public boolean hasVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isAppAd = this.target.isAppAd();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075346L) {
            System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAppAd;
    }

    /**
     * Destroys the wrapped ad data and silently ignores any exception from destroy. The target
     * reference is kept, so another call destroys the same data again.
     */
    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        Object data = this.target;
        if (data != null) {
            try {
                ((NativeUnifiedADData) data).destroy();
            } catch (Exception unused) {
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075346L) {
            System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers the app name from the MIIT info and falls back to the ad title when that info is
     * missing or its app name is empty. getAppMiitInfo is called again for each check and for the
     * read.
     */
    @Override
    public String getSubtitle() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.target.getAppMiitInfo() == null || TextUtils.isEmpty(this.target.getAppMiitInfo().getAppName())) {
            String title = this.target.getTitle();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713165075346L) {
                System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return title;
        }
        String appName = this.target.getAppMiitInfo().getAppName();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713165075346L) {
            System.out.println(currentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * Returns the description of the ad data.
     */
    @Override
    public String getHeadline() {
        long currentTimeMillis = System.currentTimeMillis();
        String desc = this.target.getDesc();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713165075346L) {
            System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }
}
