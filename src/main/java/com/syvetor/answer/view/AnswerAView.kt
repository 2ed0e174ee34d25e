/*
 * Shows a title and a description from a ShowSplashInnerABean as HTML and animates a progress bar
 * from 0 to its max over a duration taken from the bean. bind() fills the texts but builds the
 * animator only on the first call or when the duration changes. Attaching the view starts the
 * animation again from zero, and detaching cancels it, so it runs only while the view is in a
 * window.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.syvetor.answer.R
import com.syvetor.answer.bean.ShowSplashInnerABean

/**
 * 标题、描述和进度条动画视图
 */
class AnswerAView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =0):
        FrameLayout(context, attrs, defStyleAttr) {
    private var titleView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var descView: TextView? = null
    /**
     * Default length in milliseconds, kept while the bean supplies zero or a negative value.
     */
    private var progressDuration = 5000L
    private var animator: ValueAnimator? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.gz_answer_a_layout, this, true)
        titleView = findViewById(R.id.title_tv)
        progressBar = findViewById(R.id.progress_bar)
        descView = findViewById(R.id.desc_tv)
        // The animator uses this max as its end value, so the bar moves in 1000 steps.
        progressBar?.max = 1000
    }

    private fun updateProgress(view: AnswerAView, animation: ValueAnimator) {
        view.progressBar?.let {
            it.progress = (animation.animatedValue as Int).toInt()
        }
    }

    private fun restartAnimator() {
        // Cancelling before starting makes the bar run again from 0 even if it was already
        // running.
        animator?.cancel()
        animator?.start()
    }

    fun bind(bean: ShowSplashInnerABean){
        titleView?.let {
            it.text = Html.fromHtml(bean.title ?: "")
        }
        descView?.let {
            it.text = Html.fromHtml(bean.desc ?: "")
        }
        val newDuration = bean.progressTimeMillis
        var changed = false
        // A zero, negative or unchanged value keeps the current duration: 3000 replaces 5000, but
        // 0 keeps 5000.
        if(newDuration > 0 && progressDuration != newDuration) {
            progressDuration = newDuration
            changed = true
        }
        // Rebinding with the same duration keeps the existing animator, so the bar is not reset.
        if(animator ==null || changed) {
            animator?.cancel()
            animator = ValueAnimator.ofInt(0, progressBar?.max ?: 1000)
                    .setDuration(progressDuration).apply {
                addUpdateListener { animation ->
                    updateProgress(this@AnswerAView, animation)
                }
                interpolator = DecelerateInterpolator()
            }
            // If the view is not attached yet, onAttachedToWindow starts the animator instead.
            if (isAttachedToWindow) animator?.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAnimator()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }
}
