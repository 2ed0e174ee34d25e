/*
 * Draws text with an outline. It keeps a second TextView whose paint strokes the glyphs in the
 * stroke color and draws it before this view's own filled text. Text, layout params, measure and
 * layout calls are passed on to that inner view, so both draw the same string in the same bounds.
 */
package com.syvetor.answer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.syvetor.answer.R

/**
 * 带边框的textview
 */
open class CustomStrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var mStrokeWidth = 0f
    var mStrokeColor = Color.WHITE
    var borderText: TextView? = null

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomStrokeTextView)
            mStrokeColor = ta.getColor(
                R.styleable.CustomStrokeTextView_customStrokeColor, Color.WHITE
            )
            // If the attributes are absent, the width stays 0 and the color stays white.
            mStrokeWidth = ta.getFloat(R.styleable.CustomStrokeTextView_customStrokeWidth, 0f)
            ta.recycle()
        }
        // The inner view is built from the same attrs, so it takes the same text attributes as
        // this view.
        borderText = TextView(context, attrs, defStyleAttr)
        var paint = borderText!!.paint
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = mStrokeWidth
        borderText!!.setTextColor(mStrokeColor)
        // Gravity is copied only here, so later gravity changes on this view are not passed to the
        // inner view.
        borderText!!.gravity = gravity
    }

    override fun onDraw(canvas: Canvas) {
        // The outline is drawn first so that the filled text is painted over it.
        borderText?.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        borderText?.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val text: CharSequence? = borderText!!.text
        // Copies this view's text to the inner view when the two differ and requests a redraw.
        // Both views are then measured with the same specs.
        if (text == null || text != this.text) {
            borderText?.text = this.text
            this.postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        borderText?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Changes only the drawn outline color, and mStrokeColor keeps its earlier value.
     */
    fun setBorderStrokeColor(color: Int) {
        borderText?.setTextColor(color)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        borderText?.layoutParams = params
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        borderText?.setText(text, type)
    }
}
