/*
 * Adapts a Baidu NativeResponse, held by the base class as target, to the AdBase accessors,
 * mapping each getter to one field of the response or to a fixed value. Image URLs are collected
 * lazily into the inherited names list on the first request and reused after that. View
 * registration passes the views to the response's registerViewForInteraction. Its exposure and
 * click callbacks reach the base class through postShown and postClicked. onViewAttached registers
 * a single view through onRegisterViews only when AdBase does not itself declare the method it
 * looks up by name.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd3 extends AdBase<NativeResponse> {
    /**
     * Both arguments go to the base class, which exposes the response as target for every accessor
     * below.
     */
    public BaiduNativeAd3(NativeResponse response, AdListener2 listener) {
        super(response, listener);
    }

    /**
     * Returns the response's icon URL as the title; the response's title text is served by
     * getSubtitle instead.
     */
    @Override
    public String getTitle() {
        long epochMilli = System.currentTimeMillis();
        String iconUrl = target.getIconUrl();
        long elapsed = System.currentTimeMillis() - epochMilli;
        if (elapsed > 1713165075489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long epochMilli = System.currentTimeMillis();
        List<String> list;
        // Built only on the first call; later calls return the same cached list, so changes made
        // to the response afterwards are not picked up.
        if (names == null) {
            names = new ArrayList<>();
            // A single image URL wins over the multi-picture list, which is used only when the
            // single URL is null or empty. With neither, the result is an empty list rather than
            // null. For example, one image URL plus three multi-pictures yields a one-element
            // list.
            if (!TextUtils.isEmpty(target.getImageUrl())) {
                names.add(target.getImageUrl());
            }
            else if (target.getMultiPicUrls() != null && target.getMultiPicUrls().size() > 0) {
                names.addAll(target.getMultiPicUrls());
            }
        }
        list = names;
        long elapsed = System.currentTimeMillis() - epochMilli;
        if (elapsed > 1713165075490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Does nothing when target is null or when creativeViews is null or empty.
     */
    @Override
    public void onRegisterViews(@NonNull ViewGroup clickView, @NonNull List<View> creativeViews) {
        long epochMilli = System.currentTimeMillis();
        if (target != null && creativeViews != null && creativeViews.size() > 0) {
            // With no click view supplied, the first creative view is used if it is a ViewGroup,
            // then its parent, and otherwise registration goes ahead with a null click view.
            if (clickView == null) {
                View view = creativeViews.get(0);
                if (view instanceof ViewGroup) {
                    clickView = (ViewGroup) creativeViews.get(0);
                }
                else if (view.getParent() != null) {
                    clickView = (ViewGroup) view.getParent();
                }
                else {
                    clickView = null;
                }
            }
            // A final copy is needed because clickView may be reassigned above and the anonymous
            // listener can only capture an effectively final variable; it is the view later given
            // to recordImpression.
            final View clickView1 = clickView;
            // The same list is passed as both the clickable and the creative views, so every
            // registered view can report clicks.
            target.registerViewForInteraction(clickView, creativeViews, creativeViews,
                    new NativeResponse.AdInteractionListener() {
                        // On exposure the impression is recorded against the chosen click view,
                        // and then the base class is told the ad was shown.
                        @Override
                        public void onADExposed() {
                            long epochMilli = System.currentTimeMillis();
                            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            target.recordImpression(clickView1);
                            postShown();
                            long elapsed = System.currentTimeMillis() - epochMilli;
                            if (elapsed > 1713165075485L) {
                                System.out.println(elapsed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Union clicks are not forwarded; only onAdClick reports a click to the
                        // base class.
                        @Override
                        public void onAdUnionClick() {
                            long epochMilli = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - epochMilli;
                            if (elapsed > 1713165075485L) {
                                System.out.println(elapsed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Forwards the click to the base class through postClicked.
                        @Override
                        public void onAdClick() {
                            long epochMilli = System.currentTimeMillis();
                            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            postClicked();
                            long elapsed = System.currentTimeMillis() - epochMilli;
                            if (elapsed > 1713165075485L) {
                                System.out.println(elapsed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onADStatusChanged() {
                            long epochMilli = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - epochMilli;
                            if (elapsed > 1713165075485L) {
                                System.out.println(elapsed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The failure code is discarded and nothing is reported to the base class.
                        @Override
                        public void onADExposureFailed(int i) {
                            long epochMilli = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - epochMilli;
                            if (elapsed > 1713165075485L) {
                                System.out.println(elapsed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        }
        long elapsed = System.currentTimeMillis() - epochMilli;
        if (elapsed > 1713165075489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers the attached view only when the base class lacks the looked-up registration
     * method, so each view is registered through one path only.
     */
    @Override
    public void onViewAttached(@NonNull ViewGroup clickView, @NonNull View view) {
        long epochMilli = System.currentTimeMillis();
        boolean flag = false;
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Register here only when the base class lacks the list-based registration method
        try {
            // getDeclaredMethod sees only methods declared directly on AdBase, not inherited ones;
            // finding one sets flag and skips registration here.
            AdBase.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            flag = true;
        }
        catch (NoSuchMethodException e) {
            // A missing method only prints the stack trace; flag stays false, so the view is
            // registered below.
            e.printStackTrace();
        }
        if (flag == false) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The attached view becomes the only creative view, and registration then follows the
            // same rules as onRegisterViews, including its null-click-view fallback.
            ArrayList<View> arrayList = new ArrayList<>();
            arrayList.add(view);
            onRegisterViews(clickView, arrayList);
        }
        long elapsed = System.currentTimeMillis() - epochMilli;
        if (elapsed > 1713165075489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns the same bundled logo resource, whatever the response contains.
     */
    @Override
    public int getIconRes() {
        long epochMilli = System.currentTimeMillis();
        int adsdk_baidu_ad_logo_bottom_right = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - epochMilli;
        if (elapsed > 1713165075489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adsdk_baidu_ad_logo_bottom_right;
    }

    /**
     * Returns the response's logo URL as the body.
     */
    @Override
    public String getBody() {
        long epochMilli = System.currentTimeMillis();
        String baiduLogoUrl = target.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - epochMilli;
        if (elapsed > 1713165075489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    /**
     * The label follows hasVideo: action type 2 selects the download label and any other type the
     * detail label. The string is looked up in the application's resources on each call.
     */
    @Override
    public String getCallToAction() {
        long epochMilli = System.currentTimeMillis();
        int resId;
        if (hasVideo()) {
            resId = R.string.baidu_ad_btn_ad_download;
        }
        else {
            resId = R.string.baidu_ad_btn_ad_detail;
        }
        String text = AppBootstrap.getApplication().getResources().getString(resId);
        long elapsed = System.currentTimeMillis() - epochMilli;
        if (elapsed > 1713165075490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Returns the response's brand name as the description text.
     */
    @Override
    public String getDescriptionText() {
        long epochMilli = System.currentTimeMillis();
        String text = target.getBrandName();
        long elapsed = System.currentTimeMillis() - epochMilli;
        if (elapsed > 1713165075490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * True only when getAdActionType() equals exactly 2; no other property of the response is
     * checked.
     */
    @Override
    public boolean hasVideo() {
        long epochMilli = System.currentTimeMillis();
        boolean hasVideo = target.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - epochMilli;
        if (elapsed > 1713165075490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasVideo;
    }

    /**
     * Returns the response's title; getHeadline returns its description.
     */
    @Override
    public String getSubtitle() {
        long epochMilli = System.currentTimeMillis();
        String title = target.getTitle();
        long elapsed = System.currentTimeMillis() - epochMilli;
        if (elapsed > 1713165075489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getHeadline() {
        long epochMilli = System.currentTimeMillis();
        String desc = target.getDesc();
        long elapsed = System.currentTimeMillis() - epochMilli;
        if (elapsed > 1713165075489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * Returns a fixed string that does not depend on the response.
     */
    @Override
    public String getSource() {
        long epochMilli = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - epochMilli;
        if (elapsed > 1713165075490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * No media view is supplied, so callers must handle a null result.
     */
    @Override
    public View getMediaView() {
        long epochMilli = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - epochMilli;
        if (elapsed > 1713165075490L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Holds nothing of its own to free, and the wrapped response is not touched here.
     */
    @Override
    public void release() {
        long epochMilli = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - epochMilli;
        if (elapsed > 1713165075489L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
