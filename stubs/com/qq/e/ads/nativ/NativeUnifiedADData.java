// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), not served by any registry: a plain
// replacement with only the members the project calls. NativeUnifiedADData: a self-render ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.IBidding;

import java.util.List;
import java.util.Map;

public interface NativeUnifiedADData extends IBidding {
    int getECPM();
    String getECPMLevel();
    Map<String, Object> getExtraInfo();
    String getTitle();
    String getDesc();
    String getIconUrl();
    String getImgUrl();
    List<String> getImgList();
    int getAdPatternType();
    boolean isAppAd();
    NativeUnifiedADAppMiitInfo getAppMiitInfo();
    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
                      List<View> clickViews);
    void setNativeAdEventListener(NativeADEventListener listener);
    void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener);
    void resume();
    void destroy();
}
