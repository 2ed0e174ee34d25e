/*
 * Holds the text and progress time, in milliseconds, of an in-page ad, bound from JSON keys of the
 * same names. A missing progressTimeMillis stays 0.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * <p>desc 页内广告的标题、描述和进度时长
 */
@Keep
public class ShowSplashInnerABean {

    @JSONField(name = "title")
    public String title;
    @JSONField(name = "desc")
    public String desc;
    @JSONField(name = "progressTimeMillis")
    public long progressTimeMillis;
}
