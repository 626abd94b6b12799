/*
 * Image view whose height is its measured width divided by an aspect ratio, read from XML or set
 * at runtime.
 */
package com.altetix.weather.forecast.live.widget.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.altetix.weather.forecast.live.widget.R

class CustomImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(
    context!!, attrs, defStyleAttr
) {

    companion object {
        private const val DEFAULT_ASPECT_RATIO = 1.91f
    }

    private var aspectRatio = DEFAULT_ASPECT_RATIO

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomImageView)
        // Index 0 of the styleable, defaulting to 1.0 when absent, so this replaces the initial
        // value.
        aspectRatio = array.getFloat(0, 1.00F)
        array.recycle()
    }

    /**
     * Height is forced to width divided by the ratio, truncated. For example, width 382 and ratio
     * 1.91 give 200.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec) / aspectRatio).toInt(),
                MeasureSpec.EXACTLY
            )
        )
    }

    fun setAspectRatio(ratio: Float) {
        aspectRatio = ratio
        // Triggers a new measure pass so the height is recomputed with the new ratio.
        requestLayout()
        invalidate()
    }
}
