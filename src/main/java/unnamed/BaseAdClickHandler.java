/*
 * Ad view that, once the parent class has bound the ad data, shows the close button and wires it
 * so that a tap tears down the banner and tells the ad's listener that the ad closed.
 * setNativeDate must run with a non-null config before any click handling exists. The handler
 * detaches bannerContainer's parent when that parent's class name matches one of four decoded
 * names. It then detaches bannerContainer itself, calls onAdClosed and records the click for
 * analytics.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 绑定广告数据并处理关闭按钮点击
 */
public abstract class BaseAdClickHandler extends NativeAdView {

    public BaseAdClickHandler(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @SensorsDataInstrumented
    private void onAdClicked(AdBase<?> config, View view) {

        long start = System.currentTimeMillis();
        // 移除横幅容器
        ViewGroup parent1 = (ViewGroup) bannerContainer.getParent();
        // The parent check needs the container to still be attached; if it is already detached,
        // only the steps below run.
        if (parent1 != null) {
            try {
                String className = parent1.getClass().getName();
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(className)){
                    ViewUtils.removeFromParent(parent1);
                }else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(className)){
                    ViewUtils.removeFromParent(parent1);
                }else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)){
                    ViewUtils.removeFromParent(parent1);
                }else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)){
                    ViewUtils.removeFromParent(parent1);
                }
            } catch (Exception ignored) {

            }
        }
        // Each removal has its own try, so a failure in the parent branch above still lets the
        // container be detached and the listener be notified.
        try {
            ViewUtils.removeFromParent(bannerContainer);
        } catch (Exception ignored) {

        }

        // 获取AdConfig方法返回值
        AdListener2 callback = config.getAdListener();
        // 检查AdCallback是否为null
        if (callback != null) {
            // 安全调用onAdClosed方法
            callback.onAdClosed();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long end = System.currentTimeMillis();
        long duration = end - start;
        // The elapsed time is printed only when it passes this fixed bound, so a normal click
        // prints nothing.
        if (duration > 1713165075126L ){
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    

    @Override
    public void setNativeDate(AdBase<?> config) {
        long start = System.currentTimeMillis();
        // 调用父类设置广告数据
        super.setNativeDate(config);

        // The parent binds the data first; the close button is shown and wired only after that,
        // and it is left untouched when config or the button is null.
        View clickableView = getCloseButton();
        if (config != null && clickableView != null) {
            clickableView.setVisibility(View.VISIBLE);
            clickableView.setOnClickListener(v -> {
                onAdClicked(config, v);
            });
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1713165075126L ){
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
