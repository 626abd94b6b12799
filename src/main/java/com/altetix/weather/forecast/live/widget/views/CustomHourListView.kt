/*
 * Draws a chart of hourly temperatures. Each item becomes a Point, with x spread evenly across the
 * width and y scaled so the warmest item sits highest. Around the points it draws dashed guide
 * lines, dots, labels in rounded tags and a smoothed curve with a fading fill. onSizeChanged
 * stores the view size and builds the fill gradient. Every onDraw rebuilds the points from data
 * and that size, then paints dashed lines, dots, labels and finally the curve, so later layers
 * cover earlier ones.
 */
package com.altetix.weather.forecast.live.widget.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.common.CurveSegment
import app.common.DisplayUnits
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import java.util.ArrayList
import java.util.LinkedList

class CustomHourListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    
    /**
     * ARGB colors with alpha in the top byte: 0x88 gives a half-transparent white, 0x13 a faint
     * tint.
     */
    private val LINE_COLOR_DEFAULT = 0x88ffffff.toInt()
    private val DEFAULT_POINT_COLOR = 0xffffffff.toInt()
    private val DEFAULT_BIG_POINT_COLOR = 0x88ffffff.toInt()
    private val DEFAULT_TEXT_COLOR = 0xffffffff.toInt()
    private val DEFAULT_DASH_LINE_COLOR = 0x9affffff.toInt()
    /**
     * Number of straight pieces each spline segment is cut into in drawCurve.
     */
    private val STEPS = 20
    private val MAX_TEMP_COLOR = 0xfff58220.toInt()
    private val MIN_TEMP_COLOR = 0xff056c21.toInt()
    private val OTHER_TEMP_COLOR = 0x13ffffff.toInt()
    private val pointColor = DEFAULT_POINT_COLOR
    private val tempTextColor = DEFAULT_TEXT_COLOR
    private val lineColor = LINE_COLOR_DEFAULT
    private val dashedLineColor = DEFAULT_DASH_LINE_COLOR
    private val fontSize = DisplayUnits.converter.spToPx(12f)
    private val textMargin = DisplayUnits.converter.dpToPx(12f)
    private val bottomPadding = DisplayUnits.converter.dpToPx(12f)
    private val pointRadius = DisplayUnits.converter.dpToPx(2)
    private val pointBigRadius = DisplayUnits.converter.dpToPx(4f)
    private val textBgPadding = DisplayUnits.converter.dpToPx(4f)
    private val slidePadding = DisplayUnits.converter.dpToPx(26)
    private val minDashedLineLength = DisplayUnits.converter.dpToPx(12f)
    private val triangleLength = DisplayUnits.converter.dpToPx(10)

    private lateinit var pointPaint: Paint
    private lateinit var linePaint: Paint
    private lateinit var tempPaint: Paint
    private lateinit var dashedLinePaint: Paint
    private lateinit var textBgPaint: Paint
    private lateinit var charPaint: Paint

    /**
     * Refilled by setupPoints on every draw, one Point per data item and in the same order, so
     * index i matches data[i].
     */
    private val points = ArrayList<Point>()

    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Any assignment redraws, even the same list, because the points are rebuilt only inside
     * onDraw.
     */
    var data: List<HourListBean>? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 0 shows tempC and any other value shows tempF; it redraws only when the value actually
     * changes.
     */
    var unit: Int = 0
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * Compared by identity in drawTextBackground to pick a label's tag color.
     */
    private var maxTempPoint: Point? = null
    private var minTempPoint: Point? = null

    /**
     * This block follows the color and size properties, so they are already set when the paints
     * read them; placed above them, it would read default zeros.
     */
    init {
        init(context)
    }

    fun getCount(): Int {
        return data?.size ?: 0
    }

    private fun init(context: Context) {
        initPaints(context)
    }

    private fun initPaints(context: Context) {
        pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = pointColor
            style = Paint.Style.FILL
        }

        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = lineColor
            strokeWidth = DisplayUnits.converter.dpToPx(1).toFloat()
            style = Paint.Style.STROKE
            isDither = true
        }

        tempPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = tempTextColor
            textSize = fontSize.toFloat()
        }

        dashedLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = dashedLineColor
            strokeWidth = DisplayUnits.converter.dpToPx(0.5f).toFloat()
            style = Paint.Style.STROKE
            isDither = true
            pathEffect = DashPathEffect(
                floatArrayOf(
                    DisplayUnits.converter.dpToPx(2).toFloat(),
                    DisplayUnits.converter.dpToPx(2).toFloat()
                ), 1f
            )
        }

        textBgPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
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
        // Null or empty data leaves points as they were, and onDraw then draws from that list.
        if (data.isNullOrEmpty()) return

        val maxTemp = data!!.maxByOrNull { it.tempC }!!.tempC.toInt()
        val minTemp = data!!.minByOrNull { it.tempC }!!.tempC.toInt()
        // Integer average of the truncated temperatures; it matches both maxTemp and minTemp only
        // when those two are equal, which is what averageTempSame tests before range becomes zero.
        val averageTemp = data!!.sumOf { it.tempC.toInt() } / data!!.size

        val averageTempSame = (averageTemp == maxTemp) and (averageTemp == minTemp)

        points.clear()
        // Holds the whole usable width. For example, with slidePadding 50 and pointBigRadius 8 on
        // a 1000 px view, it is 892; five items give itemWidth 223 and x values 54, 277, 500, 723
        // and 946.
        val widthPerItem = viewWidth - slidePadding * 2 - pointBigRadius
        // maxOf keeps a single item from dividing by zero and places that item at the left edge.
        val itemWidth = widthPerItem / maxOf(1, data!!.size - 1)

        data!!.forEachIndexed { index, item ->
            val x = slidePadding + itemWidth * index + pointBigRadius / 2
            // Equal temperatures draw a flat row at mid height instead of dividing by a zero
            // range.
            val y: Int = if (averageTempSame) {
                viewHeight / 2
            } else {
                // The top band is reserved for the label above the warmest point, and
                // minDashedLineLength is kept free below the coldest point.
                val startY = fontSize + textMargin + bottomPadding - pointBigRadius / 2
                val height =
                    (viewHeight - fontSize - textMargin - bottomPadding - pointBigRadius / 2 - minDashedLineLength).toFloat()
                val range = (maxTemp - minTemp).toFloat()
                // Linear mapping from temperature to y. With maxTemp 30, minTemp 20 and height
                // 200, an item at 25 gets offset 100, halfway down.
                val offset = (maxTemp - item.tempC) * height / range
                startY + offset.toInt()
            }
            points.add(Point(x, y))
        }

        // Smallest y is the warmest point. On ties the first in order wins, so a flat row makes
        // both fields the same Point.
        maxTempPoint = points.minByOrNull { it.y }
        minTempPoint = points.maxByOrNull { it.y }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        // The vertical gradient spans the full height, so the curve's fill fades to transparent
        // toward the bottom.
        charPaint.shader = LinearGradient(
            0f, 0f, 0f, viewHeight.toFloat(), Color.parseColor("#78ffffff"), Color.TRANSPARENT, Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setupPoints()
        if (points.isNotEmpty()) {
            drawDashedLine(canvas)
            drawPoints(canvas)
            drawTemp(canvas)
            drawCurve(canvas)
        }
    }

    private fun drawPoints(canvas: Canvas) {
        // Checks that the points still match the data item for item before indexing them together.
        if (data == null || points.size != data!!.size) return
        points.forEach { point ->
            pointPaint.color = DEFAULT_BIG_POINT_COLOR
            canvas.drawCircle(
                point.x.toFloat(), point.y.toFloat(), pointBigRadius.toFloat(), pointPaint
            )
            pointPaint.color = DEFAULT_POINT_COLOR
            canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), pointRadius.toFloat(), pointPaint)
        }
    }

    private fun drawTemp(canvas: Canvas) {
        if (data == null || points.size != data!!.size) return
        for (i in data!!.indices) {
            val temp = if (unit == 0) {
                "${data!![i].tempC.toInt()}°"
            } else {
                "${data!![i].tempF.toInt()}°"
            }
            val textWidth = tempPaint.measureText(temp)
            // The tag is drawn before the text so the text stays visible on it.
            drawTextBackground(canvas, points[i], temp)
            canvas.drawText(
                temp,
                (points[i].x - textWidth / 2),
                (points[i].y - textMargin - pointBigRadius / 2).toFloat(),
                tempPaint
            )
        }
    }

    private fun drawTextBackground(canvas: Canvas, point: Point, text: String) {
        if (data == null || points.size != data!!.size) return
        val tempBgColor = when {
            // Tested before the max case, so when one Point is both (all temperatures equal) its
            // tag gets MIN_TEMP_COLOR.
            point === minTempPoint -> MIN_TEMP_COLOR
            point === maxTempPoint -> MAX_TEMP_COLOR
            else -> OTHER_TEMP_COLOR
        }
        textBgPaint.color = tempBgColor

        val bounds = Rect()
        tempPaint.getTextBounds(text, 0, text.length, bounds)

        val left = point.x - bounds.width() / 2 - textBgPadding
        val right = point.x + bounds.width() / 2 + textBgPadding
        // The box runs from textBgPadding above the text's measured height down to textBgPadding
        // below the baseline used in drawTemp.
        val top = point.y - textMargin - pointBigRadius / 2 - bounds.height() - textBgPadding
        val bottom = top + bounds.height() + textBgPadding * 2

        val backgroundRect = RectF()
        backgroundRect.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

        val radius = (DisplayUnits.converter.dpToPx(3).toFloat())
        canvas.drawRoundRect(backgroundRect, radius, radius, textBgPaint)

        // Small pointer below the label, pointing at the data point
        val trianglePath = Path()
        trianglePath.moveTo((point.x - triangleLength / 2).toFloat(), bottom.toFloat())
        trianglePath.lineTo((point.x + triangleLength / 2).toFloat(), bottom.toFloat())
        // The tip lies triangleLength × 0.5236 (30° in radians) below the box: with triangleLength
        // 20, about 10.5 px.
        trianglePath.lineTo(
            point.x.toFloat(), (bottom + triangleLength * Math.toRadians(30.0)).toFloat()
        )
        trianglePath.lineTo((point.x - triangleLength / 2).toFloat(), bottom.toFloat())
        trianglePath.close()
        canvas.drawPath(trianglePath, textBgPaint)
    }

    private fun drawDashedLine(canvas: Canvas) {
        if (data == null || points.size != data!!.size) return
        val left = points[0].x
        val right = points[points.size - 1].x
        // The baseline sits minDashedLineLength below the lowest point, the same level drawCurve
        // uses to close its fill.
        val bottom = points.maxBy { it.y }.y + minDashedLineLength

        val path = Path()
        path.moveTo(left.toFloat(), bottom.toFloat())
        path.lineTo(right.toFloat(), bottom.toFloat())
        canvas.drawPath(path, dashedLinePaint)

        points.forEach { point ->
            path.reset()
            path.moveTo(point.x.toFloat(), point.y.toFloat())
            path.lineTo(point.x.toFloat(), bottom.toFloat())
            canvas.drawPath(path, dashedLinePaint)
        }
    }

    private fun drawCurve(canvas: Canvas) {
        val xs = ArrayList<Float>()
        val ys = ArrayList<Float>()

        points.forEach { point ->
            xs.add(point.x.toFloat())
            ys.add(point.y.toFloat())
        }
        // Fewer than three points draw no curve.
        if (xs.size <= 2 || ys.size <= 2) return
        // x and y get separate splines over the point index, so the curve is parametric and passes
        // through every point.
        val xSegments = calculate(xs)
        val ySegments = calculate(ys)
        val path = Path()
        val fillPath = Path()

        path.moveTo(xSegments[0].valueAt(0.0f), ySegments[0].valueAt(0.0f))
        for (j in xSegments.indices) {
            // Steps start at 1 because position 0 of each segment repeats the end of the one
            // before.
            for (step in 1..STEPS) {
                val position = step.toFloat() / STEPS
                path.lineTo(
                    xSegments[j].valueAt(position), ySegments[j].valueAt(position)
                )
            }
        }
        val maxY = points.maxBy { it.y }.y + minDashedLineLength
        fillPath.moveTo(xSegments[0].valueAt(0.0f), ySegments[0].valueAt(0.0f))
        // The curve outline is closed down to the baseline and back, forming the area filled with
        // the gradient; the stroked line is drawn last so it stays on top of the fill.
        fillPath.addPath(path)
        fillPath.lineTo(points.last().x.toFloat(), maxY.toFloat())
        fillPath.lineTo(points.first().x.toFloat(), maxY.toFloat())
        fillPath.close()
        canvas.drawPath(fillPath, charPaint)
        canvas.drawPath(path, linePaint)
    }


    // Natural cubic spline: one cubic segment between each pair of consecutive values
    private fun calculate(x: List<Float>): List<CurveSegment> {
        // n is the number of segments. Each D[i] is the slope at value i, found by solving the
        // tridiagonal system with rows 1-4-1 inside and 2-1 at the two ends.
        val n = x.size - 1
        val gamma = FloatArray(n + 1)
        val delta = FloatArray(n + 1)
        val D = FloatArray(n + 1)

        gamma[0] = 1.0f / 2.0f
        // Forward sweep: gamma holds the reciprocal of each reduced pivot, and delta carries the
        // reduced right-hand side.
        for (i in 1 until n) {
            gamma[i] = 1 / (4 - gamma[i - 1])
        }
        gamma[n] = 1 / (2 - gamma[n - 1])
        delta[0] = 3 * (x[1] - x[0]) * gamma[0]
        for (i in 1 until n) {
            delta[i] = (3 * (x[i + 1] - x[i - 1]) - delta[i - 1]) * gamma[i]
        }
        delta[n] = (3 * (x[n] - x[n - 1]) - delta[n - 1]) * gamma[n]
        D[n] = delta[n]
        // Back substitution fills D from the last slope down to the first.
        for (i in n - 1 downTo 0) {
            D[i] = delta[i] - gamma[i] * D[i + 1]
        }
        val cubics = LinkedList<CurveSegment>()
        for (i in 0 until n) {
            // These coefficients make a + b·t + c·t² + d·t³ equal x[i] at t = 0 and x[i+1] at t =
            // 1, with slopes D[i] and D[i+1] there. For the evenly spaced values 0, 10, 20, every
            // D is 10 and c and d are 0, so each segment is a straight line.
            val a = x[i]
            val b = D[i]
            val c = 3 * (x[i + 1] - x[i]) - 2 * D[i] - D[i + 1]
            val d = 2 * (x[i] - x[i + 1]) + D[i] + D[i + 1]
            cubics.add(CurveSegment(a, b, c, d))
        }
        return cubics
    }


}
