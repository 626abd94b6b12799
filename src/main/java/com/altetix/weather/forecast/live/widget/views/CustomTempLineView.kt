/*
 * Draws a rounded bar along the view's height with three layers: a dark gray track, a gradient
 * segment covering part of the height, and a white dot marking progress. All geometry, the corner
 * radius and the shader are computed in onSizeChanged from the current size and the start, end and
 * percent values. onDraw only paints these cached shapes. setPercentProgressValue stores new
 * values and reruns onSizeChanged once the view has a size, so it may be called before layout.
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

class CustomTempLineView : View {
    private var mPaint: Paint? = null
    private var mPaintBG: Paint? = null

    private var blackPointPaint: Paint? = null
    private var mRectGradientBG: RectF? = null
    private var mRectGradient: RectF? = null

    private var linearGradient: LinearGradient? = null

    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * One dp in pixels, set in init; it insets both rects and reduces the dot radius and center by
     * half of it, using integer division.
     */
    private var blackPointPadding = 0
    private var whitePointHeight = 0f
    private var whitePointHeightCircle = 0f
    private var whitePointLength = 0
    /**
     * Fraction of the dot's travel along the bar; 0 hides the dot entirely in onDraw.
     */
    private var percentProgress = 0f

    private var circleCX = 0f
    private var circleCY = 0f

    /**
     * Fractions of the view height where the gradient segment starts and ends: with height 100,
     * 0.1 and 0.8 give a segment from y = 10 + padding to y = 80.
     */
    private var startProgress = 0.1f
    private var endProgress = 0.8f
    private var mColors = mutableListOf<Int>()

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        blackPointPadding = DisplayUnits.dpToPx(1)

        //渐变背景
        mPaint = Paint()

        //填充背景
        mPaintBG = Paint()
        // white paint for the progress circle
        blackPointPaint = Paint().apply {
            color = Color.WHITE
        }
        mPaintBG?.apply {
            color = Color.DKGRAY
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Both rects stay null until the first onSizeChanged, so nothing is drawn before layout; a
        // radius of width / 2 makes the ends fully round.
        mRectGradientBG?.let {
            canvas.drawRoundRect(
                it, whitePointHeight, whitePointHeight, mPaintBG!!
            )
        }

        // present data progress
        mRectGradient?.let {
            canvas.drawRoundRect(
                it, whitePointHeight, whitePointHeight, mPaint!!
            )
        }

        // if not 0 show Circle Progress
        if (percentProgress != 0f) {
            blackPointPaint?.let { paint ->
                canvas.drawCircle(
                    circleCX, circleCY, whitePointHeightCircle, paint
                )
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The shorter side, used to limit how far the dot can travel.
        whitePointLength = if (w > h) h else w
        viewWidth = w
        viewHeight = h

        mRectGradientBG = RectF(
            8f,
            blackPointPadding.toFloat(),
            width.minus(blackPointPadding).minus(8f).toFloat(),
            height.toFloat(),
        )

        mRectGradient = RectF(
            0f,
            //padding of white circle
            blackPointPadding + (height.times(startProgress)),
            width.minus(blackPointPadding).toFloat(),
            height * endProgress
        )

        // Despite the names, the first value holds the height and the second the width; the
        // gradient runs vertically from y = width to y = height and is clamped outside that range.
        val mGradientColors: Float = height.toFloat()
        val mGradientColorsHeight: Float = width.toFloat()


        // LinearGradient needs at least two colors, so a shorter list is replaced by the two
        // default levels; clear and add change the list object passed to setPercentProgressValue.
        if (mColors.size < 2) {
            //add default color
            mColors.clear()
            mColors.add(context.resources.getColor(R.color.color_temp_level_1))
            mColors.add(context.resources.getColor(R.color.color_temp_level_2))
        }
        //new array color
        val _color = mColors.toIntArray()

        linearGradient = LinearGradient(
            0f,
            mGradientColorsHeight,
            0f,
            mGradientColors,
            _color,
            null,
            Shader.TileMode.CLAMP
        )
        mPaint?.shader = linearGradient


        whitePointHeight = (width / 2).toFloat()
        whitePointHeightCircle = (width / 2).toFloat() - blackPointPadding / 2

        circleCX = (viewWidth.toFloat() / 2).minus(blackPointPadding / 2)
        // The dot moves down from y = width by (height - shorter side) × percent: with w = 20, h =
        // 100 and 0.5 it sits at 20 + 80 × 0.5 = 60, and at 1 it reaches 100.
        circleCY = width + (viewHeight.minus(whitePointLength) * percentProgress)
    }

    fun setPercentProgressValue(
        _percentProgressValue: Float,
        _startProgressValue: Float,
        _endProgress: Float,
        _colors: MutableList<Int>
    ) {
        startProgress = _startProgressValue
        endProgress = _endProgress
        percentProgress = _percentProgressValue
        mColors = _colors
        // Before layout width and height are 0, so the stored values are applied by the
        // framework's first onSizeChanged.
        if (width > 0 && height > 0) onSizeChanged(width, height, width, height)
        invalidate()
    }
}
