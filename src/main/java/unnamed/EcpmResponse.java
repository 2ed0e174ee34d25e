/*
 * Holds the ecpm lists that fastjson fills from the JSON keys named in the annotations, one list
 * per ad type and one per ad code id. Both entry types sort by their grouping keys in ascending
 * order and, within a group, by execTime with the newest first.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 广告 ecpm 列表数据
 */
public class EcpmResponse {

    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;

    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            // Raw Comparable: comparing with anything other than a SeriesEcpm throws
            // ClassCastException.
            return compareByTypeAndTime((SeriesEcpm) o);
        }

        public int compareByTypeAndTime(SeriesEcpm other) {
            if (this == other) return 0;
            if (this.adType != other.adType) return Integer.compare(this.adType, other.adType);
            // The arguments are swapped to give descending time: with the same adType, execTime
            // 200 and execTime 100 put the 200 entry first.
            return Long.compare(other.execTime, this.execTime);
        }
    }

    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "codeId")
        public String codeId;

        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "adPlatform")
        public String adPlatform;

        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object that) {
            return compareByPlatformCodeAndTime((AdIdEcpm) that);
        }

        public int compareByPlatformCodeAndTime(AdIdEcpm that) {
            if (this == that) return 0;
            // A null adPlatform or codeId here throws NullPointerException.
            if (!this.adPlatform.equals(that.adPlatform)) return this.adPlatform.compareTo(that.adPlatform);
            if (!this.codeId.equals(that.codeId)) return this.codeId.compareTo(that.codeId);
            return Long.compare(that.execTime, this.execTime);
        }

    }
}
