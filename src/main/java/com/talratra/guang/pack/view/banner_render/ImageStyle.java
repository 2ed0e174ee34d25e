package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How the banner renderer sizes an image: 0 default, 1 keep the height for tall images, 2 the draw-feed card. */
@IntDef({0, 1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
