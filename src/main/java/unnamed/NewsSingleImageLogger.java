/*
 * Extends the platform loader only to add logging. logDisplay writes an error-level line naming
 * the class, placement, position and effective source. onBind logs the source id after the
 * parent's binding has run.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

/**
 * 新闻单图广告加载器，在展示与绑定时输出日志
 */
public class NewsSingleImageLogger extends PlatformAdLoader {

    public NewsSingleImageLogger(Context context, AbstractAdLoader2 abstractLoader,
                                 PositionConfigBean.PositionConfigItem positionConfig,
                                 AdListener2 adListener, SlotState slotState, String tag) {
        super(context, abstractLoader, positionConfig, adListener, slotState, tag);
    }
    /**
     * 输出展示日志，sourceId 为空或为默认值时使用 platform
     */
    @Override
    public void logDisplay(String data) {
        long startTime = System.currentTimeMillis();

        String plt = platform;
        // The source id replaces the platform only when it is non-empty and differs from the
        // decoded default string; for example, a null sourceId leaves plt equal to platform.
        if (!TextUtils.isEmpty(sourceId) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceId)) {
            plt = sourceId;
        }
        // Locale.CHINA fixes the formatting of the pattern regardless of the device locale.
        String tag = String.format(Locale.CHINA,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                NewsSingleImageLogger.class.getSimpleName(), placementId, positionId, plt);
        LogUtil.error(logTag, tag);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074994L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBind() {
        long startTime = System.currentTimeMillis();
        // The parent binding runs first, so the log line below is written only after it returns
        // without throwing.
        super.onBind();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074994L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
