/*
 * With a single method, a lambda can serve as the upload end.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 统计数据的上传端：StatUploader 把一批统计事件交给它发出（BaseNativeAd 实现）。
 */
public interface AdEventListener4 {
    void requestAd(JSONObject body);
}
