/*
 * Builds an AdLoader for one position, but only when the request's placement source matches one
 * expected value compared without regard to case; on a mismatch it logs an error and returns null.
 * A null request becomes an empty source and a null item becomes ad type -1, so both still reach
 * the source check instead of failing on a null dereference. The loader itself comes from
 * AdLoaderFactory2 with every argument passed through unchanged. The result is then logged: the
 * loader's class name on success, or the ad type when the factory returns null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator implements AdLoaderProvider {

    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, AbstractAdLoader2 request, PositionConfigBean.PositionConfigItem item, AdListener2 callback, SlotState container, String posKey) {
        long orig_startTimeMillis = System.currentTimeMillis();

        // 取广告位来源和广告类型，缺失时使用默认值
        String source = request != null ? request.getPlacementId() : "";
        int adType = item != null ? item.getAdType() : -1;
        // The log tag is built for each call around posKey, so lines from different positions can
        // be told apart.
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + posKey + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // 检查来源是否匹配，不匹配则直接返回 null
        if (!source.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    source + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long orig_endTimeMillis = System.currentTimeMillis();
            long currentCallDuration = (orig_endTimeMillis - orig_startTimeMillis);
            if (currentCallDuration > 1713165075479L)
                System.out.println(currentCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // 使用 AdLoaderFactory2 创建加载器
        AdLoader loader = AdLoaderFactory2.createLoader(context, request, item, callback, container, posKey);

        // 日志记录结果
        if (loader != null) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long orig_endTimeMillis = System.currentTimeMillis();
        long currentCallDuration = (orig_endTimeMillis - orig_startTimeMillis);
        if (currentCallDuration > 1713165075479L)
            System.out.println(currentCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }
}
