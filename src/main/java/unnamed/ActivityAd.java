package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class ActivityAd extends TTFeedAdLoader {


    public ActivityAd(Context context, AbstractAdLoader2 reportHelper, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, SlotState positionSetting, String scene) {
        super(context, reportHelper, positionConfigItem, adListener, positionSetting, scene);
    }

    @Override
    public void onActivityResume(Activity activity) {
        long timing_start = System.currentTimeMillis();
        super.onActivityResume(activity);
        long timing_end = System.currentTimeMillis();
        long duration = timing_end - timing_start;
        if (duration > 1713165075402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
