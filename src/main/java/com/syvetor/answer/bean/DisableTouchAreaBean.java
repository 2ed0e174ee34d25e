/*
 * An area given by the page in dp, with x and y for its position and w and h for its size.
 * fastjson fills the public fields by key, and a missing key leaves 0.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * <p>desc 前端指定的不响应视频触摸的区域（dp）
 */
@Keep
public class DisableTouchAreaBean {

    @JSONField(name = "x")
    public int x;
    @JSONField(name = "y")
    public int y;
    @JSONField(name = "w")
    public int w;
    @JSONField(name = "h")
    public int h;

    /**
     * These accessors let bean-style serialisers read and write the same four values as the public
     * fields.
     */
    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }
    public int getW() { return w; }
    public void setW(int w) { this.w = w; }
    public int getH() { return h; }
    public void setH(int h) { this.h = h; }
}
