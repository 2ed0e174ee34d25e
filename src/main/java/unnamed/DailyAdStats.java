/*
 * Plain data holder for one day's ad figures, mapped to and from JSON by fastjson through the
 * JSONField name on each public field. toString joins the fields into one readable summary.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DailyAdStats {
    /**
     * The three String fields are printed in single quotes by toString; the four long fields stay
     * 0 when they are never set.
     */
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;
    // 最近激励视频收益
    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;
    // 激励视频实时arpu
    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;
    // 数据日期
    @JSONField(name = "dataTime")
    public long dataTime;
    // 激励视频完成次数
    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;
    // 今日完成的激励视频次数
    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;
    // 开屏广告展示次数
    @JSONField(name = "splashShowCount")
    public long splashShowCount;

    @Override
    public String toString() {
        // Each value follows a fixed label string; the three String values are wrapped in single
        // quotes, and a null one prints as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dataTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + realtimeAllArpu + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + todayRewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + splashShowCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + firstRewardVideoEcpm + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastRewardVideoEcpms + "'}";
    }
}
