/*
 * Adapts one Baidu content feed entry for a multi-type list adapter. getItemType inspects the SDK
 * native data inside the wrapped BaiduInfoData to choose a video, multi-image or single-image
 * layout. The remaining getters read straight through to that same object. Click and impression
 * calls are forwarded to it so the SDK can record them, and clicks are also reported to Sensors
 * Data auto-tracking. The wrapped data is set once in the constructor and is never replaced.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.baidu.BaiduInfoData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoData;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

// 信息流-百度
public class BaiduFeedItem implements MultiItemEntity, InfoData {
    /**
     * View type codes returned by getItemType; TYPE_GROUP_IMAGE (0) is also the value used when no
     * rule matches.
     */
    public final static int TYPE_GROUP_IMAGE = 0;
    public final static int TYPE_VIDEO = 1;
    public final static int TYPE_SINGLE_IMAGE = 2;
    /**
     * Single source for every getter; it is assumed non-null, since no method checks it before
     * use.
     */
    private final BaiduInfoData data;
    public BaiduFeedItem(BaiduInfoData data) {
        this.data = data;
    }
    /**
     * Rules are tried in order and the first match wins, so video outranks image counts. An item
     * whose type matches the video rule is a video even if it carries three image URLs.
     */
    @Override
    public int getItemType() {
        IBasicCPUData basicCPUData = data.getmNative();
        String type = basicCPUData.getType();
        List<String> smallImageList = basicCPUData.getSmallImageUrls();
        List<String> imageUrls = basicCPUData.getImageUrls();
        // Video if the type equals the first decoded type string, or equals the second one and
        // also has a non-empty video URL.
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(basicCPUData.getVUrl()))) {
            return TYPE_VIDEO;
        }
        // Either list alone is enough. A small-image list of 1 with an image list of 4 gives
        // TYPE_GROUP_IMAGE because the second list reaches 3.
        if ((smallImageList != null && smallImageList.size() >= 3) || (imageUrls != null && imageUrls.size() >= 3)) {
            return TYPE_GROUP_IMAGE;
        }
        // Exactly one URL in either list; a null list simply fails its own check.
        if ((smallImageList != null && smallImageList.size() == 1) || (imageUrls != null && imageUrls.size() == 1)) {
            return TYPE_SINGLE_IMAGE;
        }
        // Reached with, for example, two images or none, and returns 0, the same code as
        // TYPE_GROUP_IMAGE.
        return 0;
    }
    public String getAppPermissionUrl() {
        return data.getAppPermissionUrl();
    }
    public String getAppPrivacyUrl() {
        return data.getAppPrivacyUrl();
    }
    public long getHotCount() {
        return data.getHotCount();
    }
    public InfoType getInfoType() {
        return data.getInfoType();
    }
    public int getVideoDuration() {
        return data.getVideoDuration();
    }
    /**
     * Lets the Baidu data handle the click first, then reports the view click to Sensors Data.
     */
    @SensorsDataInstrumented
    public void handleClick(View view) {
        data.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    public int getCommentCount() {
        return data.getCommentCount();
    }
    public String getAuthor() {
        return data.getAuthor();
    }
    public String getAppVersion() {
        return data.getAppVersion();
    }
    public String getVideoThumbImage() {
        return data.getVideoThumbImage();
    }
    public String getAppBrandName() {
        return data.getAppBrandName();
    }
    public boolean isAppDownload() {
        return data.isAppDownload();
    }
    public String getHotImage() {
        return data.getHotImage();
    }
    public String getAppPackageName() {
        return data.getAppPackageName();
    }
    public String getHotTitle() {
        return data.getHotTitle();
    }
    public String getAppPublisher() {
        return data.getAppPublisher();
    }
    public String getTitle() {
        return data.getTitle();
    }
    public List<String> getSmallImages() {
        return data.getSmallImages();
    }
    public String getUpdateTime() {
        return data.getUpdateTime();
    }
    public ContentType getContentType() {
        return data.getType();
    }
    public List<String> getImages() {
        return data.getImages();
    }
    public String getLabel() {
        return data.getLabel();
    }
    public int getVideoPlayCount() {
        return data.getVideoPlayCount();
    }
    public BaiduInfoData getBaiduInfoData() {
        return data;
    }
    /**
     * Forwards the impression to the wrapped data; no analytics call is made here.
     */
    public void recordImpression(View view) {
        data.onImpression(view);
    }
}
