/*
 * Adapts a Baidu NativeResponse to the AdBase interface: the getters read fields of the wrapped
 * response, onRegisterViews binds click and exposure handling, and getMediaView builds a video
 * player view. Exposure and click events from the SDK are passed on through postShown and
 * postClicked. The image list and the player view are built on first request and cached, and the
 * player needs the context stored at construction.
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

/**
 * 百度原生广告
 */
public class BaiduNativeAd2 extends AdBase<NativeResponse> {
    /**
     * Player view created on the first getMediaView call for a video ad and returned by every
     * later call.
     */
    public XNativeView xNativeView;

    /**
     * Needed only to construct xNativeView; when it is null, getMediaView returns null.
     */
    private Context context;

    public BaiduNativeAd2(Context context, NativeResponse nativeResponse, AdListener2 adResolver) {
        super(nativeResponse, adResolver);
        setContext(context);
    }

    @Override
    public String getTitle() {
        return target.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built once; a response with neither a single image nor multiple pictures
        // leaves a cached empty list that is never rebuilt.
        if (names == null) {
            names = new ArrayList<>();
            //单图
            if (!TextUtils.isEmpty(target.getImageUrl())) {
                names.add(target.getImageUrl());
            } else if (target.getMultiPicUrls() != null && target.getMultiPicUrls().size() > 0) {
                //多图
                names.addAll(target.getMultiPicUrls());
            }
        }
        return names;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup root, @NonNull List<View> clickViews) {
        // Registers nothing when there is no response or no click views.
        if (target == null || clickViews == null || clickViews.size() <= 0) {
            return;
        }

        View impressionView = root;

        // Without a root, a container is taken from the first click view: the view itself if it is
        // a ViewGroup, otherwise its parent. For example, a lone button inside a LinearLayout
        // makes the LinearLayout both root and impression view. A detached view leaves root null
        // and no impression view.
        if (root == null) {
            View view = clickViews.get(0);

            if (view instanceof ViewGroup) {
                root = (ViewGroup) view;
                impressionView = root;
            } else if (view.getParent() != null) {
                root = (ViewGroup) view.getParent();
                impressionView = root;
            } else {
                impressionView = null;
            }
        }

        // A final copy of the impression view, so the anonymous listener can use it.
        final View exposedView = impressionView;
        target.registerViewForInteraction(root, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The impression is recorded against the chosen view before the shown event is
                // forwarded.
                target.recordImpression(exposedView);
                postShown();
            }

            @Override
            public void onADStatusChanged() {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClick() {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                postClicked();
            }

            @Override
            public void onAdUnionClick() {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposureFailed(int i) {
            }
        });
    }

    @Override
    public void onViewAttached(@NonNull ViewGroup root, @NonNull View clickView) {
        boolean flag = false;
        // This name is looked up below as an AdBase method taking a ViewGroup and a List.
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});// 函数名
        try {
            AdBase.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            flag = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Registration goes through onRegisterViews only when that lookup fails. The single click
        // view is wrapped in a one-element list.
        if (!flag) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);

            onRegisterViews(root, clickViews);
        }
    }

    /**
     * 广告渠道商的图标资源
     */
    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    /**
     * 广告渠道商的Logo地址
     */
    @Override
    public String getBody() {
        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getBaiduLogoUrl());
        return target.getBaiduLogoUrl();
    }

    @Override
    public String getCallToAction() {
        // hasVideo selects between the download label and the detail label.
        int strId = hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AppBootstrap.getApplication().getResources().getString(strId);
    }

    @Override
    public String getDescriptionText() {
        return target.getBrandName();
    }

    /**
     * 设置传入的context，用于创建视频View对象
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View getMediaView() {
        // No player is built without a video URL or a positive duration.
        if (TextUtils.isEmpty(target.getVideoUrl()) || target.getDuration() <= 0) {
            LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (context == null) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // The ad item is attached before render starts playback. Later calls reuse this view
        // instead of building another one.
        if (xNativeView == null) {
            xNativeView = new XNativeView(context);
            // 设置播放时是否显示进度条
            xNativeView.setShowProgress(true);
            // 设置进度条颜色
            xNativeView.setProgressBarColor(Color.GRAY);
            // 设置进度条背景颜色
            xNativeView.setProgressBackgroundColor(Color.BLACK);
            // 设置播放器进度条高度
            xNativeView.setProgressHeightInDp(1);
            xNativeView.setNativeItem(target);
            //开始播放。
            xNativeView.render();
        }

        return xNativeView;
    }

    @Override
    public boolean hasVideo() {
        // Compares the ad's action type with 2.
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
        // Returns a decoded constant and does not read the response.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void release() {
    }
}
