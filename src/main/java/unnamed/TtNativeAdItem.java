/*
 * Adapts a TTNativeAd, kept as target in AdBase, to the generic ad accessors, mostly by forwarding
 * a single call to the SDK object. Text getters read from target on every call. getImageUrls is
 * the exception: it builds its URL list once into the inherited names field. onRegisterViews hands
 * the clickable views to the SDK and turns its click and show callbacks into postClicked and
 * postShown. onViewAttached sends a single view into that path when a reflective probe of AdBase
 * finds no matching method. release destroys the SDK object and swallows any exception it throws.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TtNativeAdItem extends AdBase<TTNativeAd> {

    public AdLoader adLoader;

    /**
     * Passes the SDK ad and listener to AdBase, which exposes the ad as target for every accessor
     * below.
     */
    public TtNativeAdItem(TTNativeAd nativeAd, AdListener2 adListener, AdLoader adLoader) {
        super(nativeAd, adListener);
        this.adLoader = adLoader;
    }
    /**
     * Returns the icon's image URL, not the ad's text title; null when the SDK ad has no icon.
     */
    @Override
    public String getTitle() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        
  TTImage icon = target.getIcon();
  if (icon != null) {
        String result = icon.getImageUrl();
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075409L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return result;
    }
  long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
  if(hashCodeTotalTimeHandId>1713165075409L){
        System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
  }
  return null;

    }

    /**
     * Starts from an empty string and keeps it if the media extra map is null, has no entry under
     * the key, or holds a non-JSONObject value.
     */
    @Override
    public String getButtonText() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        String buttonText = "";
        Map<String, Object> map = target.getMediaExtraInfo();
        if (map != null) {
  // A wrong value type raises ClassCastException; the catch turns that, and any other failure,
  // into the empty default instead of propagating.
  try {
                JSONObject ext = (JSONObject) map.get(StringDecoder.decode(new byte[]{},new byte[]{ } ));
                if (ext != null) {
                    buttonText = ext.optString(StringDecoder.decode(new byte[]{},new byte[]{ } ));
                }
            } catch (Exception ignored) {
}

        }
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075409L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return buttonText;
    }

    /**
     * Lazily fills the inherited names list on the first call and returns that same list
     * afterwards, so later changes to the SDK image list are not reflected.
     */
    @Override
    public List<String> getImageUrls() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        
  
        // If the SDK image list is null, an empty list is still cached, so later calls skip the
        // lookup and keep returning it empty.
        if (names == null) {
            names = new ArrayList<>();
            List<TTImage> imageList = target.getImageList();
            if (imageList != null) {
  for (TTImage image : imageList) {
                    names.add(image.getImageUrl());
                }

            }

        }
        List<String> result = names;
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075409L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return result;
    }

    /**
     * Registers interaction only when target exists and at least one clickable view is given;
     * otherwise it does nothing and no click or show callbacks are wired.
     */
    @Override
    public void onRegisterViews(@NonNull ViewGroup root, @NonNull List<View> clickableViews) {
        long currentTimeMillisHandId = System.currentTimeMillis();
        
  
        if (target != null && clickableViews != null && clickableViews.size() > 0) {
  // A null root is replaced by the first clickable view when that view is a ViewGroup, otherwise
  // by its parent. If that view has no parent, root stays null.
  if (root == null) {
                View view = clickableViews.get(0);
                if (view instanceof ViewGroup) {
                    root = (ViewGroup) view;
                } else {
                    if (view.getParent() != null) {
                        root = (ViewGroup) view.getParent();
                    }

                }

            }
            // Two separate copies of the same list are passed, so every given view counts both as
            // a normal click view and as a creative click view, and the SDK holds neither caller
            // list.
            List<View> adCreativeClickViews = new ArrayList<>(clickableViews);
            List<View> mTitle = new ArrayList<>(clickableViews);
            // A fresh download listener is attached on every registration, replacing any earlier
            // one on the same ad.
            target.setDownloadListener(new AppDownloadListener());
            // The interaction listener maps both kinds of click to postClicked and the show event
            // to postShown, so AdBase listeners cannot tell the two click kinds apart.
            target.registerViewForInteraction(root, adCreativeClickViews, mTitle, new TTNativeAd.AdInteractionListener() {

                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long currentTimeMillisHandId = System.currentTimeMillis();
                    postClicked();
                    long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
                    if(hashCodeTotalTimeHandId>1713165075417L){
                      System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long currentTimeMillisHandId = System.currentTimeMillis();
                    postClicked();
                    long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
                    if(hashCodeTotalTimeHandId>1713165075417L){
                      System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long currentTimeMillisHandId = System.currentTimeMillis();
                    postShown();
                    long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
                    if(hashCodeTotalTimeHandId>1713165075417L){
                      System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
                    }
                }
            });
        }


        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075409L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
    }

    /**
     * Probes AdBase by reflection for a method declared with this name and a (ViewGroup, List)
     * signature. getDeclaredMethod sees only AdBase's own declarations, not inherited ones.
     */
    @Override
    public void onViewAttached(@NonNull ViewGroup root, @NonNull View view) {
        long currentTimeMillisHandId = System.currentTimeMillis();
        
  boolean found = false;
        String methodSignature = StringDecoder.decode(new byte[]{},new byte[] {} );

        try {
            AdBase.class.getDeclaredMethod(methodSignature, ViewGroup.class, List.class);
            // When the probe succeeds, nothing is registered here; registration is left to the
            // list-based path.
            found = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Fall back to registering the single view when the list-based registration is unavailable
        if (!found) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{},new byte[]{ } ));
            // Wraps the attached view in a one-element list so it reaches onRegisterViews, where
            // it becomes the first clickable view used to derive a root if root is null.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(view);
            onRegisterViews(root, clickableViews);
        }


        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075409L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
    }

    /**
     * Supplies the drawable used as this ad source's tag icon.
     */
    @Override
    public int getIconRes() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        int result = R.drawable.ygsdk_csj_ad_tag;
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075409L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return result;
    }

    /**
     * TextUtils.isEmpty is true for both null and empty text, so either case falls back to the
     * fixed default label.
     */
    @Override
    public String getCallToAction() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        String text = target.getButtonText();
        if (TextUtils.isEmpty(text)) {
            text = StringDecoder.decode(new byte[]{},new byte[]{ } );
        }

        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075409L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return text;
    }

    /**
     * The description slot is filled from the SDK ad's source field, and may be null if the SDK
     * returns none.
     */
    @Override
    public String getDescriptionText() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        String result = target.getSource();
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075409L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return result;
    }

    /**
     * Returns whatever view the SDK ad exposes, so it may be null for ads that provide none.
     */
    @Override
    public View getMediaView() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        View result = target.getAdView();
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075409L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return result;
    }

    /**
     * True only when the SDK interaction type equals 4; any other type returns false.
     */
    @Override
    public boolean hasVideo() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        boolean result = target.getInteractionType() == 4;
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075409L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return result;
    }

    /**
     * Any exception from destroy is swallowed, so release never throws to the caller even if the
     * SDK object is already torn down.
     */
    @Override
    public void release() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        
  try {
            target.destroy();
        } catch (Exception ignored) {
}

        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075409L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
    }


    /**
     * The subtitle slot carries the SDK ad's title.
     */
    @Override
    public String getSubtitle() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        String result = target.getTitle();
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075409L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return result;
    }

    /**
     * The headline slot carries the SDK ad's description, the reverse of what the names suggest;
     * callers get title text from getSubtitle.
     */
    @Override
    public String getHeadline() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        String result = target.getDescription();
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075409L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return result;
    }

    /**
     * Returns a fixed decoded constant and does not consult target.
     */
    @Override
    public String getSource() {
        long currentTimeMillisHandId = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{},new byte[]{ } );
        long hashCodeTotalTimeHandId = System.currentTimeMillis() - currentTimeMillisHandId;
        if(hashCodeTotalTimeHandId>1713165075409L){
          System.out.println(hashCodeTotalTimeHandId+StringDecoder.decode(new byte[]{},new byte[]{ } ));
        }
        return result;
    }
}
