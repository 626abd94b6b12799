/*
 * Draws a chart of integer temperatures as dots joined by a smooth curve inside a custom View.
 * Setting data only requests a redraw, and each onDraw rebuilds the pixel points from data and
 * from the size that onSizeChanged stored. The x and y coordinates of the points are passed
 * separately through calculate, which returns one CurveSegment per gap between neighbouring
 * points. drawCurve samples those segments in step and joins the samples with short straight
 * lines.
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

class TempMinChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val DEFAULT_LINE_COLOR = -0xff0100

    private val DEFAULT_POINT_COLOR = -0xff0100

    private val DEFAULT_BIG_POINT_COLOR = -0x77000001

    private val DEFAULT_TEXT_COLOR = -0xff0100

    private val DEFAULT_DASH_LINE_COLOR = -0x65000001


    /**
     * Number of straight pieces drawn for each curve segment, so a chart with 5 points is drawn as
     * 4 × 20 = 80 line pieces.
     */
    private val STEPS = 20
    private val MAX_TEMP_COLOR = -0xa7de0

    private val MIN_TEMP_COLOR = -0xfa93df

    private val OTHER_TEMP_COLOR = 0x13ffffff

    private val pointColor = DEFAULT_POINT_COLOR

    private val tempTextColor = DEFAULT_TEXT_COLOR

    private val lineColor = DEFAULT_LINE_COLOR

    private val dashedLineColor = DEFAULT_DASH_LINE_COLOR

    /**
     * Dimensions are converted from dp to pixels once, when the view is constructed.
     */
    private val bottomPadding = DisplayUnits.converter.dpToPx(12.0f)

    private val pointRadius = DisplayUnits.converter.dpToPx(2.0f)

    private val pointBigRadius = DisplayUnits.converter.dpToPx(4.0f)

    private val textBgPadding = DisplayUnits.converter.dpToPx(4.0f)

    /**
     * Horizontal inset kept on both the left and the right edge before the points are spread
     * across the width.
     */
    private val slidePadding = DisplayUnits.converter.dpToPx(26.0f)

    /**
     * Reserved height at the bottom of the y mapping, so the lowest temperature sits this far
     * above the bottom padding.
     */
    private val minDashedLineLength = DisplayUnits.converter.dpToPx(12.0f)

    private val triangleLength = DisplayUnits.converter.dpToPx(10.0f)

    /**
     * Assigning a list only invalidates the view, and the points are recomputed in the next
     * onDraw.
     */
    var data: List<Int>? = null
        set(value) {
            field = value
            invalidate()
        }

    private val points = java.util.ArrayList<Point>()

    /**
     * Stays 0 until the first onSizeChanged call, so any points built before that use a zero width
     * and height.
     */
    private var viewWidth = 0

    private var viewHeight = 0

    private lateinit var pointPaint: Paint

    private lateinit var linePaint: Paint

    private lateinit var charPaint: Paint

    private var maxTempPoint: Point? = null

    private var minTempPoint: Point? = null

    init {
        // The paints are lateinit, so they must be created here before onSizeChanged assigns a
        // shader to charPaint.
        init(context)
    }

    private fun init(context: Context) {
        initPaints(context)
    }

    private fun initPaints(context: Context?) {
        pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = pointColor
            style = Paint.Style.FILL
        }
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = lineColor
            strokeWidth = DisplayUnits.converter.dpToPx(1.0f).toFloat()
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
        data?.let { data ->
            if (data.isNotEmpty()) {
                val maxTemp = data.maxOrNull()!!
                val minTemp = data.minOrNull()!!
                // Integer average, used only to detect the flat case.
                val average = data.sum() / data.size


                // This is true only when every value is equal. That case needs its own branch
                // because perHeight would be 0 and the division below would be by zero.
                val flat = average == minTemp && average == maxTemp

                points.clear()
                val width: Int =
                    this.viewWidth - slidePadding * 2 - pointBigRadius
                // Clamped to at least 1 so a single value does not divide by zero, and that value
                // is placed at the left inset.
                val key = max(1, data.size - 1)
                // Example with viewWidth 1000, slidePadding 78 and pointBigRadius 12: width is
                // 832, and 5 values give key 4 and spaceWidth 208. The x positions are then 84,
                // 292, 500, 708 and 916.
                val spaceWidth: Int = width / key
                for (i in data.indices) {
                    val startX: Int

                    val startY: Int

                    startX = i * spaceWidth + (pointBigRadius / 2 + slidePadding)
                    if (flat) {
                        startY = this.viewHeight / 2
                    } else {
                        val startY1 = this.bottomPadding - (pointBigRadius / 2)
                        val startY2 = this.viewHeight - this.bottomPadding
                        val startY3 = startY2 - (pointBigRadius / 2)
                        val triangleLength = this.minDashedLineLength
                        // Higher temperatures are placed nearer the top of the view
                        val offset = (maxTemp.toFloat() - data[i]) * (startY3 - triangleLength).toFloat()
                        val perHeight = maxTemp.toFloat() - minTemp
                        startY = startY1 + (offset / perHeight).toInt()
                    }
                    this.points.add(Point(startX, startY))
                }
                // The smallest y is the highest point on screen, which is the hottest value. The
                // next line takes the largest y, which is the coldest value.
                this.maxTempPoint = Collections.min(this.points) { p1, p2 -> p1.y - p2.y }
                this.minTempPoint = Collections.max(this.points) { p1, p2 -> p1.y - p2.y }
            }
        }
    }

    /**
     * Requires at least two values, because r[n − 1] is read with n = size − 1. The forward sweep
     * divides by diagonals 2, 4, …, 4, 2, as in a tridiagonal solve, so r[1] = 1 / (4 − 0.5) ≈
     * 0.286.
     */
    private fun calculate(x: List<Float>): List<CurveSegment> {
        val n = x.size - 1
        val r = FloatArray(x.size)
        val a = FloatArray(x.size)
        val b = FloatArray(x.size)
        r[0] = 0.5f
        var i: Int = 1
        while (i < n) {
            r[i] = 1 / (4 - r[i - 1])
            i += 1
        }

        r[n] = 1 / (2 - r[n - 1])

        a[0] = r[0] * ChooseLocationFragment.slopeTerm(x[0], x[1], 3f)
        i = 1
        while (i < n) {
            a[i] = r[i] * (ChooseLocationFragment.slopeTerm(x[i - 1], x[i + 1], 3f) - a[i - 1])
            i += 1
        }
        a[n] = r[n] * (ChooseLocationFragment.slopeTerm(x[n - 1], x[n], 3f) - a[n - 1])

        // Back substitution runs from the last index down to 0, and each b[i] depends on b[i + 1]
        // being solved already.
        b[n] = a[n]
        i = n - 1
        while (i >= 0) {
            b[i] = a[i] - r[i] * b[i + 1]
            i--
        }

        // Produces n segments for n + 1 values. Segment i uses b[i] and b[i + 1], so the results
        // of neighbouring segments share their derivative terms.
        val withControls = LinkedList<CurveSegment>()
        run {
            var i = 0
            while (i < n) {
                val p1 = x[i]
                val c1 = b[i]
                val c2 = ChooseLocationFragment.slopeTerm(x[i], x[i + 1], 3f) - 2 * b[i] - b[i + 1]
                val p2 = ChooseLocationFragment.slopeTerm(x[i + 1], x[i], 2f) + b[i] + b[i + 1]
                withControls.add(
                    CurveSegment(
                        p1,
                        c1,
                        c2,
                        p2
                    )
                )
                i++
            }
        }
        return withControls
    }


    private fun drawCurve(canvas: Canvas) {
        val pointsX = ArrayList<Float>()
        val pointsY = ArrayList<Float>()
        for (point in this.points) {
            pointsX.add(point.x.toFloat())
            pointsY.add(point.y.toFloat())
        }

        val xCurves: List<CurveSegment>
        val yCurves: List<CurveSegment>
        // With two or fewer points, no curve is drawn, and only the dots from drawPoints appear.
        if (pointsX.size > 2 && pointsY.size > 2) {
            xCurves = calculate(pointsX)
            yCurves = calculate(pointsY)
            val path = Path()
            val areaPath = Path()
            // The path starts at the point sampled at u = 0 of the first segment. Every later
            // sample is then added with lineTo, for u from 1/20 up to 1.
            path.moveTo(xCurves[0].evaluate(0.0f), yCurves[0].evaluate(0.0f))
            var i: Int = 0
            val ln = xCurves.size
            while (i < ln) {
                var j: Int = 1
                while (j <= STEPS) {
                    val u = j / STEPS.toFloat()
                    path.lineTo(xCurves[i].evaluate(u), yCurves[i].evaluate(u))
                    j += 1
                }
                i += 1
            }
            // Baseline placed minDashedLineLength below the lowest point on screen.
            val y1 = Collections.max(this.points) { p1, p2 -> p1.y - p2.y }!!.y + this.minDashedLineLength
            areaPath.moveTo(xCurves[0].evaluate(0.0f), yCurves[0].evaluate(0.0f))
            areaPath.addPath(path)
            areaPath.lineTo(
                this.points.last().x.toFloat(),
                y1.toFloat()
            )
            areaPath.lineTo(
                this.points.first().x.toFloat(),
                y1.toFloat()
            )
            areaPath.close()
            // Only the line path is stroked, with the one-pixel-wide linePaint.
            canvas.drawPath(path, this.linePaint)
        }
    }


    private fun drawPoints(canvas: Canvas) {

        // Nothing to draw unless every data value has a point
        data?.let { data ->
            if (this.points.size != data.size) {
                return
            }
            for (point in this.points) {
                val bigPoint: Point = point
                // Each point is drawn as a larger circle with an inner dot on top. The paint
                // colour is set back after every circle because both draws share one Paint.
                pointPaint.color = DEFAULT_BIG_POINT_COLOR
                canvas.drawCircle(
                    bigPoint.x.toFloat(),
                    bigPoint.y.toFloat(),
                    pointBigRadius.toFloat(),
                    pointPaint
                )
                pointPaint.color = DEFAULT_POINT_COLOR
                canvas.drawCircle(
                    point.x.toFloat(),
                    point.y.toFloat(),
                    pointRadius.toFloat(),
                    pointPaint
                )
            }
        }

    }

    private fun drawTextBackground(canvas: Canvas, point: Point, text: String) {
        if (data == null) {
            return
        }
        val pointsSize = points.size
        val dataSize = data!!.size

    }

    fun getCount(): Int {
        // Returns 0 when no data is set.
        return data?.size ?: 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Points are rebuilt on every draw, so changes to data or to the view size are always
        // picked up. Dots are drawn before the curve, so the curve lies on top of them.
        setupPoints()
        if (this.points.isEmpty()) {
            return
        } else {
            drawPoints(canvas)
            drawCurve(canvas)
        }

    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        // The vertical gradient runs from the top to the bottom of the view and is rebuilt
        // whenever the size changes.
        val maxTempGradient =
            LinearGradient(
                0.0f,
                0.0f,
                0.0f,
                viewHeight.toFloat(),
                Color.parseColor("#78ffffff"),
                0,
                Shader.TileMode.CLAMP
            )
        charPaint.shader = maxTempGradient
    }
}
