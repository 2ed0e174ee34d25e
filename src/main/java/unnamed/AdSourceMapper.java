/*
 * Maps an AdLoader to an AdSourceType through a two-level static table, keyed first by the
 * source's name and then by the integer ad style from the loader's source info. The static
 * initializer fills the table once, with one style map per source name. resolveSourceType only
 * reads the table and falls back to OTHER when the source is null, is a DefaultSessionPolicy, has
 * a name not in the table, or has a style not in that name's map. Because sourceTable is a public,
 * mutable HashMap, any later write to it changes the results of every lookup.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceMapper {

    // 广告源映射表：来源名称 -> (广告样式 -> 广告源类型)
    public static final Map<String, Map<Integer, AdSourceType>> sourceTable = new HashMap<>();


    /**
     * 解析广告源类型：根据来源名称和广告样式查找，未找到时返回 OTHER
     *
     * @param loader 需要解析的广告加载器
     * @return 解析后的广告源类型
     */
    public static AdSourceType resolveSourceType(AdLoader loader) {
        long nanos = System.currentTimeMillis();
        // loader itself must not be null, because getSource is called on it directly.
        AbstractAdLoader2 source = loader.getSource();
        AdSourceType type = null;
        Map<Integer, AdSourceType> stringAdTypeMap;
        // The checks short-circuit, so the name is looked up only for a non-null source that is
        // not a DefaultSessionPolicy. Once the name matches, getSourceInfo must return non-null,
        // because getAdStyle is called on it without a check.
        if (source != null && !(source instanceof DefaultSessionPolicy) && null != (stringAdTypeMap = sourceTable.get(loader.getSource().getSourceName()))) {
            type = stringAdTypeMap.get(loader.getSourceInfo().getAdStyle());
        }

        // A missing name or style becomes OTHER. For example, style 4 under the first map has no
        // entry, so get returns null and the result is OTHER.
        type = null == type ? AdSourceType.OTHER : type;

        long elapsedMillis =  System.currentTimeMillis() - nanos;
        if(elapsedMillis>1713165074985L) {
            System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return type;
    }

    // 初始化广告源映射表
    static {
        // Under this name, styles 3, 5 and 7 all give FEED and styles 9 and 11 both give
        // INTERACTION. Several styles can share one type.
        Map<Integer, AdSourceType> firstMap = new HashMap<>();
        firstMap.put(3, AdSourceType.FEED);
        firstMap.put(5, AdSourceType.FEED);
        firstMap.put(6, AdSourceType.REWARD_VIDEO);
        firstMap.put(7, AdSourceType.FEED);
        firstMap.put(8, AdSourceType.SPLASH);
        firstMap.put(9, AdSourceType.INTERACTION);
        firstMap.put(10, AdSourceType.BANNER);
        firstMap.put(11, AdSourceType.INTERACTION);
        firstMap.put(12, AdSourceType.FULL_VIDEO);
        // HashMap.put replaces the value for an equal key, so if two decoded names were equal, the
        // map put later would replace the earlier one.
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstMap);

        Map<Integer, AdSourceType> secondMap = new HashMap<>();
        secondMap.put(1, AdSourceType.INTERACTION);
        secondMap.put(2, AdSourceType.REWARD_VIDEO);
        secondMap.put(4, AdSourceType.FEED);
        secondMap.put(5, AdSourceType.FULL_VIDEO);
        secondMap.put(6, AdSourceType.INTERACTION);
        secondMap.put(7, AdSourceType.SPLASH);
        secondMap.put(8, AdSourceType.FEED);
        secondMap.put(12, AdSourceType.INTERACTION);
        secondMap.put(15, AdSourceType.INTERACTION);
        secondMap.put(16, AdSourceType.FEED);
        secondMap.put(17, AdSourceType.FEED);
        secondMap.put(20, AdSourceType.BANNER);
        secondMap.put(21, AdSourceType.BANNER);
        secondMap.put(23, AdSourceType.BANNER);
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondMap);

        Map<Integer, AdSourceType> thirdMap = new HashMap<>();
        thirdMap.put(2, AdSourceType.SPLASH);
        thirdMap.put(3, AdSourceType.FEED);
        // Order of insertion does not affect lookups; putting 9 before 4 gives the same map as the
        // reverse order.
        thirdMap.put(9, AdSourceType.FEED);
        thirdMap.put(4, AdSourceType.FEED);
        thirdMap.put(5, AdSourceType.FEED);
        thirdMap.put(6, AdSourceType.REWARD_VIDEO);
        thirdMap.put(7, AdSourceType.BANNER);
        thirdMap.put(8, AdSourceType.INTERACTION);
        thirdMap.put(10, AdSourceType.INTERACTION);
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdMap);

        Map<Integer, AdSourceType> fourthMap = new HashMap<>();
        fourthMap.put(1, AdSourceType.REWARD_VIDEO);
        fourthMap.put(2, AdSourceType.FEED);
        fourthMap.put(3, AdSourceType.INTERACTION);
        fourthMap.put(4, AdSourceType.BANNER);
        fourthMap.put(5, AdSourceType.FULL_VIDEO);
        fourthMap.put(6, AdSourceType.SPLASH);
        fourthMap.put(7, AdSourceType.INTERACTION);
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthMap);

        // Only style 1 is mapped here; every other style under this name resolves to OTHER.
        Map<Integer, AdSourceType> fifthMap = new HashMap<>();
        fifthMap.put(1, AdSourceType.FEED);
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifthMap);

        Map<Integer, AdSourceType> sixthMap = new HashMap<>();
        sixthMap.put(1, AdSourceType.FEED);
        sixthMap.put(2, AdSourceType.INTERACTION);
        sixthMap.put(3, AdSourceType.FEED);
        sixthMap.put(4, AdSourceType.SPLASH);
        sixthMap.put(5, AdSourceType.REWARD_VIDEO);
        sixthMap.put(6, AdSourceType.FULL_VIDEO);
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixthMap);

        Map<Integer, AdSourceType> seventhMap = new HashMap<>();
        seventhMap.put(1, AdSourceType.REWARD_VIDEO);
        seventhMap.put(2, AdSourceType.FULL_VIDEO);
        seventhMap.put(3, AdSourceType.FEED);
        seventhMap.put(4, AdSourceType.FEED);
        seventhMap.put(5, AdSourceType.FEED);
        // An explicit OTHER gives the same result as leaving style 6 out.
        seventhMap.put(6, AdSourceType.OTHER);
        seventhMap.put(7, AdSourceType.SPLASH);
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventhMap);

        Map<Integer, AdSourceType> eighthMap = new HashMap<>();
        eighthMap.put(1, AdSourceType.REWARD_VIDEO);
        eighthMap.put(2, AdSourceType.INTERACTION);
        eighthMap.put(3, AdSourceType.FEED);
        eighthMap.put(4, AdSourceType.INTERACTION);
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighthMap);

        Map<Integer, AdSourceType> ninthMap = new HashMap<>();
        ninthMap.put(1, AdSourceType.SPLASH);
        ninthMap.put(2, AdSourceType.REWARD_VIDEO);
        ninthMap.put(3, AdSourceType.FULL_VIDEO);
        ninthMap.put(5, AdSourceType.INTERACTION);
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninthMap);

        Map<Integer, AdSourceType> tenthMap = new HashMap<>();
        tenthMap.put(1, AdSourceType.SPLASH);
        tenthMap.put(2, AdSourceType.REWARD_VIDEO);
        tenthMap.put(3, AdSourceType.FULL_VIDEO);
        tenthMap.put(4, AdSourceType.INTERACTION);
        tenthMap.put(5, AdSourceType.BANNER);
        tenthMap.put(6, AdSourceType.FEED);
        tenthMap.put(7, AdSourceType.INTERACTION);
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenthMap);

        Map<Integer, AdSourceType> eleventhMap = new HashMap<>();
        eleventhMap.put(1, AdSourceType.SPLASH);
        eleventhMap.put(2, AdSourceType.REWARD_VIDEO);
        eleventhMap.put(4, AdSourceType.INTERACTION);
        eleventhMap.put(5, AdSourceType.BANNER);
        eleventhMap.put(8, AdSourceType.FEED);
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventhMap);

        // 该来源没有任何样式映射
        HashMap<Integer, AdSourceType> emptyMap = new HashMap<>();
        // The name is in the table, but get on an empty map always returns null, so every style
        // under this name resolves to OTHER.
        sourceTable.put(StringDecoder.decode(new byte[]{}, new byte[]{}), emptyMap);
    }
}
