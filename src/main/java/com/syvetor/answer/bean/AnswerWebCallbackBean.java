/*
 * Holds the page's answer-progress callback as fastjson binds it. Each field takes the JSON key
 * named in its @JSONField, and @Keep keeps those names through code shrinking.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * <p>desc 前端答题回调（pageSelect）：答题进度和下一批题目
 */
@Keep
public class AnswerWebCallbackBean {

    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;
    @JSONField(name = "correctTotal")
    public int correctTotal;
    @JSONField(name = "currChallengeCorrect")
    public int currChallengeCorrect;
    @JSONField(name = "showVideoAd")
    public boolean showVideoAd;
    @JSONField(name = "isTheLastExam")
    public boolean isTheLastExam;
    /**
     * Stays null when the reply has no exams key; the counts stay 0 and the flags stay false when
     * their keys are missing.
     */
    @JSONField(name = "exams")
    public List<ExamGroupDto.Exam> exams;
}
