/*
 * Holds one video's details for fastjson, whose @JSONField names fix the JSON key each public
 * field maps to. toString joins decoded labels with the field values, closes each string value
 * with an apostrophe and ends the whole text with a brace. copy builds a new instance by copying
 * the fields one by one.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 视频详细信息
 */
public class TubeInfo {

    @JSONField(name = "tubeName")
    public String tubeName;

    @JSONField(name = "playCount")
    public long playCount; // 播放次数

    @JSONField(name = "tubeId")
    public long tubeId;

    @JSONField(name = "coverUrl")
    public String coverUrl;

    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;

    @JSONField(name = "authorId")
    public String authorId;

    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;

    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    /**
     * Typed only as Object, so it holds whatever value the JSON key carries, and copy shares this
     * same reference rather than duplicating it.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object detailParam;

    @JSONField(name = "authorName")
    public String authorName;

    /**
     * The JSON key isFinished differs from the field name finished, so this annotation is what
     * links the two.
     */
    @JSONField(name = "isFinished")
    public boolean finished;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + authorId + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + finished +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + detailParam +
                '}';
    }

    /**
     * Makes a shallow copy: the primitives are duplicated, while the strings and detailParam point
     * to the same objects as in src. A null src throws NullPointerException at the first field
     * read.
     */
    public static TubeInfo copy(TubeInfo src) {
        TubeInfo dest = new TubeInfo();

        dest.authorId = src.authorId;
        dest.authorName = src.authorName;
        dest.tubeId = src.tubeId;
        dest.tubeName = src.tubeName;
        dest.totalEpisodeCount = src.totalEpisodeCount;
        dest.playCount = src.playCount;
        dest.coverUrl = src.coverUrl;
        dest.finished = src.finished;
        dest.freeEpisodeCount = src.freeEpisodeCount;
        dest.unlockEpisodeCount = src.unlockEpisodeCount;
        dest.detailParam = src.detailParam;

        return dest;
    }
}
