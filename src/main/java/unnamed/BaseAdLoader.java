/*
 * Shared base for ad loaders. It reads text fields from the object that createAdObject returns and
 * passes them to AdInfoReporter, and it copies bid records from BidRecordStore into the Baidu
 * RequestParameters builder. It also maps another loader's eCPM and placement to numbers, sends
 * errors to whichever listener type is attached, and renders any object's declared fields as text.
 * The ratio field is the only state kept between calls: parseRatio writes it and getRatioText
 * reads it, so the text always follows the latest parse.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseAdLoader extends AdLoader {

    /**
     * Starts at Double.MIN_VALUE, the smallest positive double, which marks "never parsed";
     * parseRatio replaces it with NO_VALUE, ERROR_VALUE or a parsed fraction.
     */
    private double ratio = Double.MIN_VALUE;
    private static final double NO_VALUE = -1.0;
    private static final double ERROR_VALUE = -2.0;

    public BaseAdLoader(Context context, AbstractAdLoader2 request, PositionConfigBean.PositionConfigItem adConfigItem, AdListener2 adListener, SlotState slotState, String placementId) {
        super(context, request, adConfigItem, adListener, slotState, placementId);
    }

    @Nullable
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void logAdInfo() {
        long startTime = System.currentTimeMillis();
        Object object = null;
        try {
            // Any Throwable from the factory is only logged, and the method goes on with a null
            // object.
            object = createAdObject();
        } catch (Throwable e) {
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String title = null;
        String desc = null;
        String image = null;
        String icon = null;
        String brand = null;
        if (object != null) {
            // These reflective lookups sit outside the try block, so an exception they raise
            // reaches the caller of logAdInfo.
            ReflectUtils reflect = ReflectUtils.reflect(object);

            Object brandValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object imageValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object titleValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object iconValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object descValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object extraValue = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

            // A field is kept only if it holds a String; any other type, or null, leaves that
            // value null for the reporter.
            if (brandValue instanceof String) {
                brand = (String) brandValue;
            }
            if (imageValue instanceof String) {
                image = (String) imageValue;
            }
            if (titleValue instanceof String) {
                title = (String) titleValue;
            }
            if (iconValue instanceof String) {
                icon = (String) iconValue;
            }
            if (descValue instanceof String) {
                desc = (String) descValue;
            }
            // The sixth value is logged but never passed to AdInfoReporter.
            LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + brand + StringDecoder.decode(new byte[]{}, new byte[]{}) + image + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + icon + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraValue);
        }
        // The reporter setters run even when no object was created, so all five values are then
        // null.
        AdInfoReporter.setAdTitle(title);
        AdInfoReporter.setAdDesc(desc);
        AdInfoReporter.setAdIcon(icon);
        AdInfoReporter.setAdImage(image);
        AdInfoReporter.setAdBrand(brand);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取比例字符串
     *
     * @return 比例字符串
     */
    public final String getRatioText() {
        long startTime = System.currentTimeMillis();
        String text;
        // Three cases: a missing input, a value never parsed (split by ad type five), and
        // everything else, which includes ERROR_VALUE and every parsed fraction.
        if (ratio == NO_VALUE) {
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ratio == Double.MIN_VALUE) {
            text = isTypeFive() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * 构建优先级映射
     *
     * @param hostLoader 主加载器
     * @return 优先级映射
     */
    public HashMap<String, Object> buildPriorityMap(AdLoader hostLoader) {
        long startTime = System.currentTimeMillis();
        HashMap<String, Object> priorityMap = new HashMap<>();
        // With a null host loader the map is returned empty.
        if (hostLoader != null) {
            // 主加载器不为空
            int adPercentage = (int) (hostLoader.getEcpm() * 100);
            priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPercentage);

            String placementId = hostLoader.getSource().getPlacementId();
            // The placement id is checked against the known ids in order and the first match wins,
            // giving codes 1 to 5 or 9. A null or unknown id reaches the final branch and gets 10,
            // because equals on a non-null string returns false for null.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId)) {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                priorityMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priorityMap;
    }

    /**
     * 解析比率
     *
     * @param adPercentage 广告占比
     * @return 比率
     */
    public final double parseRatio(@Nullable String adPercentage) {
        long startTime = System.currentTimeMillis();
        // Null and empty input both give NO_VALUE (-1.0), and text that Double.parseDouble rejects
        // gives ERROR_VALUE (-2.0).
        if (adPercentage != null && !adPercentage.isEmpty()) {
            try {
                ratio = Double.parseDouble(adPercentage);
                // Input is read as a percentage, e.g. "85" is stored and returned as 0.85.
                ratio = ratio / 100.0D;
            } catch (Exception e) {
                ratio = ERROR_VALUE;
            }
        } else {
            ratio = NO_VALUE;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

    /**
     * 构建百度请求参数
     *
     * @return 构建百度请求参数
     */
    public RequestParameters.Builder buildRequestParameters() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        BidRecordStore manager = BidRecordStore.getInstance();
        // The bid record is looked up by this loader's priority and its type-five flag, so two
        // loaders differing in either one get different records.
        ArrayMap<String, String> bidInfo = manager.getBidInfo(getPriority(), isTypeFive());
        LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isTypeFive() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (bidInfo != null ? bidInfo.toString() : ""));
        // With no record, the builder is returned without custom extras and nothing is reported.
        if (bidInfo != null) {
            // A key missing from the record gives null, which is passed to addCustExt unchanged.
            String firstExt = bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), firstExt);
            String secondExt = bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), secondExt);
            String thirdExt = bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdExt);
            String fourthExt = bidInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthExt);
            // The whole record, not just the four copied values, is reported as text.
            AdInfoReporter.setCustomExt(bidInfo.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * 是类型 5
     *
     * @return true 表示为类型5
     */
    public final boolean isTypeFive() {
        long startTime = System.currentTimeMillis();
        // The flag depends only on getAdType, so it changes only if the ad type changes.
        boolean typeFive = getAdType() == 5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeFive;
    }

    /**
     * 转存所有字段
     *
     * @param o 数据模型
     * @return 字段及数据转存
     */
    public String dumpFields(Object o) {
        long startTime = System.currentTimeMillis();
        // A null argument throws NullPointerException here.
        Class clz = o.getClass();
        StringBuilder sb = new StringBuilder();
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(clz.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(lineSeparator);
        // getDeclaredFields lists only fields declared in the object's own class, not inherited
        // ones.
        Field[] fields = clz.getDeclaredFields();
        for (Field field : fields) {
            // setAccessible lets private fields be read; a field that still cannot be read is
            // written as "null".
            field.setAccessible(true);
            sb.append("  ").append(field.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object v = null;
            try {
                v = field.get(o);
            } catch (IllegalAccessException ignored) {
            }
            sb.append(v).append(lineSeparator);
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void notifyError(int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        // Without a listener the error is dropped. Only an AdErrorListener gets the code, wrapped
        // with the message in a NamedCode; other listeners get just the message through
        // onAdFailed.
        if (listener != null) {
            if (listener instanceof AdErrorListener) {
                ((AdErrorListener) listener).onAdError(new NamedCode(errorCode, errorMessage));
            } else {
                listener.onAdFailed(errorMessage);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true here; the method is public and not final, so a subclass may override the
        // answer.
        return true;
    }
}
