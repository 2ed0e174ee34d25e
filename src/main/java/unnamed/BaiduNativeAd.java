/*
 * Adapts a Baidu NativeResponse to the AdBase interface by mapping the response's text, image and
 * logo fields onto the base accessors and reporting exposures and clicks through postShown and
 * postClicked. onViewAttached uses reflection to check whether AdBase declares a list-based
 * registration method, and only if it does not does it pass the single attached view to
 * onRegisterViews. getMediaView builds a video view only for responses with a video URL and a
 * positive duration, and it needs the Context given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends AdBase<NativeResponse> {
    private Context context;
    private XNativeView nativeView;

    public BaiduNativeAd(Context context, NativeResponse response, AdListener2 listener2) {
        super(response, listener2);
        setContext(context);
    }


    @Override
    public String getTitle() {
        return target.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built once into the inherited names list. A non-empty single image URL wins, and the
        // multi-picture URLs are copied only when it is empty. If neither exists, the list stays
        // empty, and later calls return that same empty list without querying the response again.
        if (names == null) {
            names = new ArrayList<>();
            if (!TextUtils.isEmpty(target.getImageUrl())) {
                names.add(target.getImageUrl());
            } else {
                if (target.getMultiPicUrls() != null && target.getMultiPicUrls().size() > 0) {
                    names.addAll(target.getMultiPicUrls());
                }
            }
        }
        return names;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup content, @NonNull List<View> clickable) {

        // Nothing is registered when there is no response or no clickable view.
        if (target != null && clickable != null
                && clickable.size() > 0) {
            View root = null;
            ViewGroup group = null;
            // Without a content container, the first clickable view decides. A ViewGroup is used
            // directly, a plain view is replaced by its parent cast to ViewGroup, and a plain view
            // with no parent leaves both root and group null.
            if (content == null) {
                root = clickable.get(0);
                if (root instanceof ViewGroup) {
                    group = (ViewGroup) root;
                } else if (root.getParent() != null) {
                    group = (ViewGroup) root.getParent();
                    root = group;
                } else {
                    root = null;
                }
            } else {
                group = content;
                root = content;
            }
            // An effectively final copy, so the listener can hand it to recordImpression when the
            // exposure fires.
            View anchor = root;
            // The same clickable list is passed as both view-list arguments.
            target.registerViewForInteraction(group, clickable, clickable, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded against the chosen root before the base class is
                    // notified.
                    target.recordImpression(anchor);
                    postShown();
                }

                @Override
                public void onAdClick() {
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    postClicked();
                }

                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onADStatusChanged() {

                }

                @Override
                public void onAdUnionClick() {

                }
            });
        }
    }

    @Override
    public void onViewAttached(@NonNull ViewGroup viewGroup, @NonNull View view) {
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean has = false;
        try {
            // getDeclaredMethod searches only AdBase itself, not its superclasses. A
            // NoSuchMethodException leaves has false, which triggers the fallback below.
            AdBase.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            has = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Fall back to registering the single view when the base class lacks the list-based method
        if (!has) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<View> clickViews = new ArrayList<>();
            clickViews.add(view);
            onRegisterViews(viewGroup, clickViews);
        }
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getBody() {
        return target.getBaiduLogoUrl();
    }

    @Override
    public String getCallToAction() {
        // hasVideo is true only when the action type equals 2, which selects the download label;
        // any other type gets the detail label.
        int id = hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AppBootstrap.getApplication().getResources().getString(id);
    }

    @Override
    public String getDescriptionText() {
        return target.getBrandName();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View getMediaView() {
        // An empty video URL or a duration of 0 or less means no media view, so null is returned.
        if (TextUtils.isEmpty(target.getVideoUrl()) || target.getDuration() <= 0) {
            return null;
        }
        if (context == null) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // The view is created, styled and rendered once, and later calls return the same instance.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(target);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public boolean hasVideo() {
        return target.getAdActionType() == 2;
    }

    @Override
    public String getSubtitle() {
        return target.getTitle();
    }

    @Override
    public String getHeadline() {
        return target.getDesc();
    }

    @Override
    public String getSource() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void release() {

    }
}
