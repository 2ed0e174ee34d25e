/*
 * Shows an animated dialog in the drama_common_animation_dialog2 style that neither the back key
 * nor an outside tap can close, and paints the navigation bar with color_000000.
 */
package com.syvetor.answer.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.R
import com.syvetor.basis.base.dialog.AnimationDialog

class FanliSuccessRedEnvelopeViewDialog : AnimationDialog {

    constructor(context: Context):super(context, R.style.drama_common_animation_dialog2){ }

    override fun getLayoutResource(): Int {
        return R.layout.gz_answer_main_fragment
    }
    override fun init() {
        // getWindow can return null, so the bar color is set only when a window exists.
        var window = window
        if (null != window) {
            BarUtils.setNavBarColor(window, ContextCompat.getColor(window.context, R.color.color_000000))
        }

        // 设置 Dialog 属性
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
    @SuppressLint("")
    override fun onStart() {
        super.onStart()
    }

}
