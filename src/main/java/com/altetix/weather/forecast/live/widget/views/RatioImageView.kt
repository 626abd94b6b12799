/*
 * Image view whose height is set from its measured width divided by an aspect ratio; the ratio
 * comes from the first RatioImageView styleable attribute, or defaults to 1.
 */
package com.altetix.weather.forecast.live.widget.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.altetix.weather.forecast.live.widget.R

class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var aspectRatio = DEFAULT_ASPECT_RATIO


    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView)
        setAspectRatio(a.getFloat(0, DEFAULT_ASPECT_RATIO))
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Width 300 with ratio 1.5 gives height 200; the width spec is passed through unchanged.
        val newHeight = (width / aspectRatio).toInt()
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
        )
    }

    fun getAspectRatio(): Float = aspectRatio

    fun setAspectRatio(aspectRatio: Float) {
        this.aspectRatio = aspectRatio
        // The height depends on the ratio, so a new layout pass is requested.
        requestLayout()
        invalidate()
    }

    companion object {
        private const val DEFAULT_ASPECT_RATIO = 1f //默认是1:1
    }
}
