package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

/**
 * <p>desc 试题组的实例类
 */
@Keep
public class ExamGroupDto {

    @JSONField(name = "commonUrls")
    public Map<String, String> commonUrls;
    @JSONField(name = "exams")
    public List<Exam> exams;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + commonUrls +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + exams +
                "}";
    }

    public static class AnswerVo {
        @JSONField(name = "correct")
        public boolean correct;
        @JSONField(name = "answerName")
        public String answerName;

        public boolean isCorrect() {
            return correct;
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + answerName + "'" +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + correct +
                    "}";
        }
    }

    public static class Exam {
        @JSONField(name = "answerVos")
        public List<AnswerVo> answerVos;
        @JSONField(name = "coverUrl")
        public String coverUrl;
        @JSONField(name = "examId")
        public int examId;
        @JSONField(name = "playUrl")
        public String playUrl;
        @JSONField(name = "question")
        public String question;

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + answerVos +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + "'" +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + examId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + playUrl + "'" +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + question + "'" +
                    "}";
        }
    }
}
