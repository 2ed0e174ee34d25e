/*
 * Inflates a tip layout into itself. TipListener declares callbacks for showing, dismissing and
 * clicking, and nothing in this class calls them.
 */
package com.syvetor.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syvetor.answer.R
import unnamed.StringDecoder

/**
 * 新用户提示View
 */
class NewUserTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        /**
         * Computed once through StringDecoder when the companion is first used.
         */
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private lateinit var tipView: View
    init {
        // With attachToRoot set to true, inflate returns this FrameLayout rather than the inflated
        // child.
        tipView = LayoutInflater.from(context).inflate(R.layout.gz_answer_new_user_tip,this,true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    interface TipListener {
        fun onTipShow()
        fun onDismiss(selfView: View);
        fun onTipClick(view: View)
    }
}
