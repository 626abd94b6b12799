/*
 * Draws the values in data as a row of dots joined by a smooth curve inside a custom View.
 * onSizeChanged records the view size, and each onDraw rebuilds points from data and that size,
 * then draws the dots and the curve. The curve comes from cubic spline segments fitted separately
 * to the x and y coordinates of points, each sampled at fixed steps.
 */
package com.altetix.weather.forecast.live.widget.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.common.CurveSegment
import app.common.DisplayUnits
import java.util.Collections
import java.util.LinkedList
import kotlin.math.max

class TempMaxChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val DEFAULT_LINE_COLOR = -0x10000
    private val DEFAULT_POINT_COLOR = -0x10000
    private val DEFAULT_BIG_POINT_COLOR = -0x77000001

    /**
     * Number of straight pieces each spline segment is split into; drawCurve evaluates t = 1/20
     * through 20/20.
     */
    private val STEPS = 20

    private val MAX_TEMP_COLOR = -0xa7de0
    private val MIN_TEMP_COLOR = -0xfa93df
    private val OTHER_TEMP_COLOR = 0x13FFFFFF

    private val pointColor = DEFAULT_POINT_COLOR
    private val lineColor = DEFAULT_LINE_COLOR

    private val bottomPadding = DisplayUnits.dpToPx(12f)
    private val pointRadius = DisplayUnits.dpToPx(2f)
    private val pointBigRadius = DisplayUnits.dpToPx(4f)
    private val slidePadding = DisplayUnits.dpToPx(26f)
    private val minDashedLineLength = DisplayUnits.dpToPx(12f)

    private lateinit var linePaint: Paint
    private lateinit var pointPaint: Paint
    private lateinit var charPaint: Paint

    private val points = ArrayList<Point>()

    private var viewHeight: Int = 0
    private var viewWidth: Int = 0

    /**
     * maxTempPoint gets the smallest y (highest on screen, largest value) and minTempPoint the
     * largest y.
     */
    private var maxTempPoint: Point? = null
    private var minTempPoint: Point? = null

    /**
     * Computes cubic spline segments through the given values.
     */
    private fun calculate(x: List<Float>): List<CurveSegment> {
        // Finds the slope b[i] at each knot with the Thomas algorithm: f holds reciprocal pivots
        // (diagonal 2 at the ends, 4 inside), k the forward pass and the downward loop
        // back-substitutes. Segment i is a cubic in t from 0 to 1 running from x[i] to x[i+1].
        // Needs at least two values, since f[size-2] is read. For x = [0, 3, 6]: f ≈ 0.5, 0.286,
        // 0.583; k ≈ 4.5, 3.857, 3.0; b = 3, 3, 3, so a2 = a3 = 0 and each segment is x[i] + 3t.
        val size = x.size
        var f = FloatArray(size)
        val k = FloatArray(size)
        val b = FloatArray(size)
        f[0] = 0.5f
        for (i in 1 until size - 1) {
            f[i] = 1 / (4 - f[i - 1])
        }
        f[size - 1] = 1 / (2 - f[size - 2])
        k[0] = 3 * (x[1] - x[0]) * f[0]

        for (i in 1 until size - 1) {
            k[i] = (3 * (x[i + 1] - x[i - 1]) - k[i - 1]) * f[i]
        }
        k[size - 1] = (3 * (x[size - 1] - x[size - 2]) - k[size - 2]) * f[size - 1]
        b[size - 1] = k[size - 1]
        for (i in size - 2 downTo 0) {
            b[i] = k[i] - f[i] * b[i + 1]
        }
        val list = LinkedList<CurveSegment>()
        var i = 0
        while (i < size - 1) {
            val a0 = x[i]
            val a1 = b[i]
            val a2 = 3 * (x[i + 1] - x[i]) - 2 * b[i] - b[i + 1]
            val a3 = 2 * (x[i] - x[i + 1]) + b[i] + b[i + 1]
            list.add(CurveSegment(a0, a1, a2, a3))
            i++
        }
        return list
    }

    private fun drawCurve(canvas: Canvas) {
        val listX = ArrayList<Float>()
        val listY = ArrayList<Float>()
        for (point in points) {
            listX.add(point.x * 1f)
            listY.add(point.y * 1f)
        }
        // With one or two values only the dots are drawn. x and y are fitted independently against
        // the point index, so the curve still passes through every point.
        if (listX.size > 2 && listY.size > 2) {
            val segsX = calculate(listX)
            val segsY = calculate(listY)
            val fillPath = Path()
            val curvePath = Path()
            fillPath.moveTo(segsX[0].valueAt(0f), segsY[0].valueAt(0f))
            var j: Int
            for (i in segsX.indices) {
                j = 1
                if (1 > STEPS) {
                    continue
                }
                // j starts at 1 because t = 0 repeats the previous segment's end, so each segment
                // adds exactly STEPS lines.
                while (true) {
                    val t = j * 1f / STEPS
                    val x = segsX[i].valueAt(t)
                    val y = segsY[i].valueAt(t)
                    fillPath.lineTo(x, y)
                    if (j == STEPS) break
                    j++
                }
            }
            // Screen y grows downward, so the largest y is the lowest point; curvePath closes
            // along a line minDashedLineLength below it.
            val maxY = Collections.max(points) { point, t1 -> point.y - t1.y }.y + minDashedLineLength
            curvePath.moveTo(segsX[0].valueAt(0f), segsY[0].valueAt(0f))
            curvePath.addPath(fillPath)
            curvePath.lineTo(points.last().x.toFloat(), maxY.toFloat())
            curvePath.lineTo(points.first().x.toFloat(), maxY.toFloat())
            curvePath.close()
            canvas.drawPath(fillPath, linePaint)
        }

    }

    private fun drawPoints(canvas: Canvas) {
        val data = data ?: return
        if (points.size != data.size) {
            return
        }
        // A pointBigRadius circle is drawn first and a pointRadius dot over it, with the shared
        // paint's color switched between them.
        for (i in points.indices) {
            // 外部圆圈颜色
            pointPaint.color = DEFAULT_BIG_POINT_COLOR
            canvas.drawCircle(
                points[i].x.toFloat(), points[i].y.toFloat(), pointBigRadius.toFloat(), pointPaint
            )

            // 里面圆点颜色
            pointPaint.color = DEFAULT_POINT_COLOR
            canvas.drawCircle(
                points[i].x.toFloat(), points[i].y.toFloat(), pointRadius.toFloat(), pointPaint
            )


        }
    }

    private fun drawTextBackground(canvas: Canvas,point: Point, text: String) {
        val data = data ?: return
        if (points.size != data.size) {
            return
        }
    }

    /* 初始化操作 */
    init {
        init()
    }

    private fun init() {
        initPaints()
    }

    private fun initPaints() {
        pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = pointColor
            style = Paint.Style.FILL
        }

        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = lineColor
            strokeWidth = DisplayUnits.dpToPx(1f).toFloat()
            style = Paint.Style.STROKE
            isDither = true
        }

        charPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            isDither = true
        }
    }

    private fun setupPoints() {
        points.clear()
        val data = data ?: return
        if (data.isEmpty()) return
        val maxTemp = data.max()
        val minTemp = data.min()

        // all values equal: points go on the vertical middle
        val isContainsSingle = data.sum() / data.count() == minTemp && data.sum() / data.size == maxTemp

        points.clear()
        // at least one interval, so a single value does not divide by zero
        val step = (viewWidth - 2 * slidePadding - pointBigRadius) / max(1, data.size - 1)

        // With pixel sizes slidePadding 52, pointBigRadius 8, width 1000 and five values: step =
        // (1000 - 104 - 8) / 4 = 222, so x runs from 56 to 944, all in integer arithmetic.
        for (k in data.indices) {
            val x = step * k + slidePadding + pointBigRadius / 2
            // Equal values would make maxTemp - minTemp zero in the scaling below, so they are
            // centred vertically instead.
            if (isContainsSingle) {
                points.add(Point(x, viewHeight / 2))
            } else {
                // The largest value maps to dayLength and the smallest to dayLength + dayHeight.
                // With height 200, bottomPadding 24, pointBigRadius 8, minDashedLineLength 24:
                // dayLength 20, dayHeight 148; for values 30 to 20, 25 lands at 20 + 74 = 94.
                val dayLength = bottomPadding - pointBigRadius / 2
                val dayHeight = (viewHeight - bottomPadding - pointBigRadius / 2 - minDashedLineLength).toFloat()
                val y = dayLength + ((maxTemp.toFloat() - data[k]) * dayHeight / (maxTemp.toFloat() - minTemp)).toInt()
                points.add(Point(x, y))
            }
        }

        maxTempPoint = Collections.min(points) { point, t1 -> point.y - t1.y }
        minTempPoint = Collections.max(points) { point, t1 -> point.y - t1.y }
    }

    var data: List<Int>? = null
        set(value) {
            field = value
            invalidate()
        }

    val count: Int
        get() {
            val data = data ?: return 0
            return data.size
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Because points are rebuilt on every draw, new data or size needs no other step; the
        // curve is drawn after the dots and so lies over them.
        setupPoints()
        if (points.isEmpty()) return
        drawPoints(canvas)
        drawCurve(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        // The gradient spans the full new height, from the parsed color at the top to 0
        // (transparent) at the bottom.
        charPaint.shader = LinearGradient(
            0f, 0f, 0f, viewHeight.toFloat(), Color.parseColor("#78ffffff"), 0, Shader.TileMode.CLAMP
        )
    }
}
