/*
 * Draws a vertical bar: a dark grey rounded track with a rounded fill laid over it. The fill's
 * height is a fraction of the view's height, and it is painted with a top-to-bottom colour
 * gradient. setPercentProgressValue stores the fraction and picks the colours. onSizeChanged turns
 * them into the two rects, the shader and the corner radius, and onDraw only paints what it built.
 * LinearGradient needs at least two colours, so setPercentProgressValue has to run before the view
 * is first sized.
 */
package com.altetix.weather.forecast.live.widget.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.common.DisplayUnits
import com.altetix.weather.forecast.live.widget.R

class PrecipVerticalLineView : View {

    /**
     * Track rect; it stays null until the first onSizeChanged, so nothing is drawn before then.
     */
    private var mRectGradientBG: RectF? = null
    private var mRectGradient: RectF? = null
    /**
     * Gradient colours, cleared and refilled on each setPercentProgressValue, so it holds two to
     * six entries.
     */
    private val mColors: MutableList<Int> = mutableListOf()
    private var mPaint: Paint? = null
    private var mPaintBG: Paint? = null
    private var linearGradient: LinearGradient? = null
    private var whitePointLength = 0
    private var viewWidth = 0
    private var viewHeight = 0
    private var blackPointPadding = 0
    /**
     * Corner radius for both rects: half the view width, which rounds the ends of the bar.
     */
    private var whitePointHeight = 0f
    private var endProgress: Float = 0f
    private var blackPointPaint: Paint? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // One dp in pixels; it trims the right edge of both rects and the top of the track.
        blackPointPadding = DisplayUnits.instance.dp(1)
        mPaint = Paint()
        mPaintBG = Paint()
        blackPointPaint = Paint()
        blackPointPaint?.setColor(Color.WHITE)
        mPaintBG?.setColor(Color.DKGRAY)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mRectGradientBG?.let {
            canvas.drawRoundRect(
                it, whitePointHeight, whitePointHeight,
                mPaintBG!!
            )
        }
        mRectGradient?.let {
            canvas.drawRoundRect(it, whitePointHeight, whitePointHeight, mPaint!!)
        }

    }

    /**
     * progress is a fraction from 0 to 1. Levels 1 and 2 are always added, so the gradient has at
     * least two colours. Each threshold crossed adds one more, so 0.6 gives levels 1–4. The rect
     * and gradient are built in onSizeChanged, which runs again here once the view has a size.
     */
    fun setPercentProgressValue(progress: Float) {
        endProgress = progress
        mColors.clear()
        mColors.add(context.resources.getColor(R.color.color_temp_level_1))
        mColors.add(context.resources.getColor(R.color.color_temp_level_2))
        if (endProgress > 0.3) {
            mColors.add(context.resources.getColor(R.color.color_temp_level_3))
        }
        if (endProgress > 0.5) {
            mColors.add(context.resources.getColor(R.color.color_temp_level_4))
        }
        if (endProgress > 0.7) {
            mColors.add(context.resources.getColor(R.color.color_temp_level_5))
        }

        if (endProgress > 0.9) {
            mColors.add(context.resources.getColor(R.color.color_temp_level_6))
        }
        if (width > 0 && height > 0) onSizeChanged(width, height, width, height)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        whitePointLength = if (w > h) h else w
        viewWidth = w
        viewHeight = h

        // For a 40 px wide view with 3 px padding, the track runs from x 8 to 29 and the fill from
        // 0 to 37, so the fill sticks out past the track on both sides.
        mRectGradientBG = RectF(
            8f,
            blackPointPadding.toFloat(),
            width.toFloat() - blackPointPadding - 8,
            height.toFloat()
        )
        // The fill grows down from the top: with height 200 and endProgress 0.6, its bottom is at
        // y 120.
        mRectGradient =
            RectF(0f, 0f, width.toFloat() - blackPointPadding, height.toFloat() * endProgress)
        //渐变色设置
        linearGradient = LinearGradient(
            0f,
            0f,
            0f,
            height * 1f,
            mColors.toIntArray(),
            null,
            Shader.TileMode.CLAMP
        )
        mPaint?.setShader(linearGradient)
        whitePointHeight = (width / 2).toFloat()
    }
}
