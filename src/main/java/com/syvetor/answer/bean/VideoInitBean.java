package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import unnamed.StringDecoder;

@Keep
public class VideoInitBean {

    @JSONField(name = "active")
    public boolean active;
    @JSONField(name = "correctTotal")
    public int correctTotal;
    @JSONField(name = "height")
    public int height;
    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;
    @JSONField(name = "adVideoStart")
    public int adVideoStart;
    @JSONField(name = "adVideoInterval")
    public int adVideoInterval;

    @JSONField(name = "adIconUrl")
    public String adIconUrl;

    @JSONField(name = "adBoxIconUrl")
    public String adBoxIconUrl;

    @JSONField(name = "answerBottom")
    public int answerBottom;

    @JSONField(name = "answerAdInterval")
    public int answerAdInterval;

    @JSONField(name = "answerTimeoutSec")
    public long answerTimeoutSec;

    @JSONField(name = "challengeExamTotal")
    public int challengeExamTotal;

    @JSONField(name = "examGroupInfo")
    public ExamGroupDto examGroupInfo;

    @JSONField(name = "gameType")
    public int gameType;

    @JSONField(name = "adVideoIntervalTime")
    public int adVideoIntervalTime;

    @JSONField(name = "adBoxStart")
    public int adBoxStart;

    @JSONField(name = "adBoxInterval")
    public int adBoxInterval;

    @JSONField(name = "canSkipReward")
    public boolean canSkipReward;
    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;
    @JSONField(name = "questionViewTip")
    public String questionViewTip;

    /**
     * <p>desc 激励</p>
     */
    public static final int GAME_TYPE_EXCITATION = 0;
    /** <p>desc 宝箱*/
    public static final int GAME_TYPE_TREASURE_BOX = 1;

    /** <p>desc 激励加宝箱*/
    public static final int GAME_TYPE_EXCITATION_TREASURE_BOX = 2;

    /** <p>desc 挑战*/
    public static final int GAME_TYPE_CHALLENGE = 3;
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + active +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + height +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerExamTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adIconUrl + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxIconUrl + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerBottom +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerAdInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerTimeoutSec +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + challengeExamTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + examGroupInfo +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + gameType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoIntervalTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + canSkipReward +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + withdrawGuide +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + questionViewTip + "'" +
                "}";
    }
}
