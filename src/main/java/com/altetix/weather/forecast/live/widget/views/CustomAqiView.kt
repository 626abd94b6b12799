/*
 * Draws a horizontal bar filled with a left-to-right gradient of six level colors, with a round
 * marker placed along it by a progress fraction. onSizeChanged builds the bar rectangle, gradient
 * shader and radii from the view's size. setPercentProgressValue moves the marker and redraws.
 * Both compute the marker center with the same formula, so progress set before layout takes effect
 * once the size is known. onDraw paints the bar, then a circle of half the view height, then a
 * smaller circle inset by the padding.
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

import com.altetix.weather.forecast.live.widget.R

import app.common.DisplayUnits

class CustomAqiView : View {

    private var mPaint: Paint? = null
    private var blackPointPaint: Paint? = null
    private var whitePointPaint: Paint? = null
    private var mRectGradient: RectF? = null
    private var linearGradient: LinearGradient? = null

    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Inset of the bar from the top and bottom edges, and the gap between the outer and inner
     * marker circles.
     */
    private var blackPointPadding = 0


    private var blackPointHeight = 0f
    private var whitePointHeight = 0f
    private var whitePointLength = 0
    private var percentProgress = 0f
    private var circleCX = 0f


    /**
     * The colors are read from the context during construction, after the View superclass has been
     * set up.
     */
    private val mColors = intArrayOf(
        context.resources.getColor(R.color.color_new_level_1),
        context.resources.getColor(R.color.color_new_level_2),
        context.resources.getColor(R.color.color_new_level_3),
        context.resources.getColor(R.color.color_new_level_4),
        context.resources.getColor(R.color.color_new_level_5),
        context.resources.getColor(R.color.color_new_level_6)
    )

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
        blackPointPadding = DisplayUnits.units.toPx(1)
        mPaint = Paint()
        whitePointPaint = Paint().apply { color = Color.WHITE }
        blackPointPaint = Paint().apply { color = Color.WHITE }
    }


    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mRectGradient != null) {
            // Uses half the view height as the corner radius, which gives the bar rounded ends.
            canvas.drawRoundRect(mRectGradient!!, whitePointHeight, whitePointHeight, mPaint!!)
        }
        if (blackPointPaint != null) {
            canvas.drawCircle(circleCX, whitePointHeight, whitePointHeight, blackPointPaint!!)
        }
        if (whitePointPaint != null) {
            canvas.drawCircle(
                circleCX, whitePointHeight, blackPointHeight,
                whitePointPaint!!
            )
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 填充圆点的实际宽度
        whitePointLength = if (w > h) h else w

        viewWidth = w
        viewHeight = h
        mRectGradient =
            RectF(0f, blackPointPadding.toFloat(), width.toFloat(), height - blackPointPadding.toFloat())
        linearGradient =
            LinearGradient(0f, 0f, width.toFloat(), 0f, mColors, null, Shader.TileMode.CLAMP)
        mPaint?.setShader(linearGradient)

        // Integer division, so a height of 21 gives 10.
        whitePointHeight = (height / 2).toFloat()
        // For example, a height of 20 and padding 1 give an inner radius of 9.
        blackPointHeight = height / 2 - blackPointPadding.toFloat()
        // For example, w=200, h=20 and progress 0.5 give (200-20)*0.5+10 = 100.
        circleCX = (viewWidth - whitePointLength) * percentProgress + whitePointHeight
    }

    /**
     * A fraction from 0 to 1 keeps the marker center between half the height and the width minus
     * half the height. Before layout, width and marker size are 0, so the center is only
     * provisional.
     */
    fun setPercentProgressValue(_percentProgressValue: Float) {
        percentProgress = _percentProgressValue
        circleCX = (viewWidth - whitePointLength) * percentProgress + whitePointHeight
        invalidate()
    }
}
