/*
 * Receives the result of loading a position config: either the parsed config or an error code with
 * a message.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置加载的结果回调（Metrics 携带它；AdPositionHandler、AdRequestManager 实现它）。
 */
public interface LoadCallback2 {
    void onConfigLoaded(PositionConfigBean config);

    void onError(int code, String message);
}
