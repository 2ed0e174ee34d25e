/*
 * Holds one drama record for fastjson, which maps fields through their @JSONField names. Several
 * of those names differ from the Java field names: id, total, current, desc, scriptAuthor and
 * csjDPDrama. copy makes a fresh instance that starts again at episode 1. toString prints every
 * field except csjDramaData.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 短剧信息
 *
 */
public class DramaInfo{

    /**
     * 短剧上下架状态，上架
     */
    public static final int STATUS_ONLINE = 1;

    /**
     * 短剧上下架的状态，下架
     */
    public static final int STATUS_OFFLINE = 0;

    /**
     * 短剧ID
     */
    @JSONField(name = "id")
    public long dramaId;

    /**
     * 短剧标题
     */
    @JSONField(name = "title")
    public String title;

    /**
     * 封面图片
     */
    @JSONField(name = "coverImage")
    public String coverImage;

    /**
     * 短剧上、下架状态 1 上架，0 下架
     */
    @JSONField(name = "status")
    public int status = 0;

    /**
     * 全部集数
     */
    @JSONField(name = "total")
    public int totalEpisodes;

    /**
     * 当前播放集数
     */
    @JSONField(name = "current")
    public int currentEpisode = 1;

    /**
     * 短剧类型
     */
    @JSONField(name = "type")
    public String type;

    /**
     * 短剧简介
     */
    @JSONField(name = "desc")
    public String description;

    /**
     * 法务剧名
     */
    @JSONField(name = "scriptName")
    public String scriptName;

    /**
     * 编剧
     */
    @JSONField(name = "scriptAuthor")
    public String author;

    /**
     * 第三方短剧数据
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDramaData;

    /**
     * Every field is copied by plain assignment. csjDramaData ends up as the same object reference
     * in both instances, not a deep copy, and a null info throws NullPointerException on the first
     * field read.
     */
    public static DramaInfo copy(DramaInfo info){
        DramaInfo dramaInfo = new DramaInfo();
        dramaInfo.dramaId = info.dramaId;
        dramaInfo.title = info.title;
        dramaInfo.coverImage = info.coverImage;
        dramaInfo.status = info.status;
        dramaInfo.totalEpisodes = info.totalEpisodes;
        // The source episode is not carried over: a source at episode 5 of 20 gives a copy at
        // episode 1 of 20.
        dramaInfo.currentEpisode = 1;
        dramaInfo.type = info.type;
        dramaInfo.description = info.description;
        dramaInfo.scriptName = info.scriptName;
        dramaInfo.author = info.author;
        dramaInfo.csjDramaData = info.csjDramaData;
        return dramaInfo;
    }

    @Override
    public String toString(){
        // The fixed text between values comes from decode calls. A quote character follows each
        // String field but no numeric field, and the text ends with a closing brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaId + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodes + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEpisode + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + author + '\'' + '}';
    }
}
