/*
 * Draws an hourly temperature chart in which each data entry becomes a point, spread evenly across
 * the width and scaled in height between the warmest entry (top) and the coldest. Dashed drop
 * lines, dot markers, labelled bubbles and a smoothed, gradient-filled curve are painted over
 * those points. The view relies on onSizeChanged having stored viewWidth, viewHeight and the fill
 * gradient. onDraw then rebuilds the shared points list through setupPoints on every pass, and
 * each draw step reads that list. Setting data or a different unit invalidates the view, and the
 * draw helpers return early when points and data differ in size.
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
import java.util.Collections
import java.util.LinkedList
import kotlin.math.max

class WeatherHoursChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val DEFAULT_LINE_COLOR = 0x88ffffff.toInt()
    private val DEFAULT_POINT_COLOR = Color.WHITE
    private val DEFAULT_BIG_POINT_COLOR = 0x88ffffff.toInt()
    private val DEFAULT_TEXT_COLOR = Color.WHITE
    private val DEFAULT_DASH_LINE_COLOR = 0x9affffff.toInt()
    /**
     * Number of straight line pieces drawCurve uses to approximate each spline segment between two
     * neighbouring points.
     */
    private val STEPS = 20
    private val MAX_TEMP_COLOR = 0xfff58220.toInt()
    private val MIN_TEMP_COLOR = 0xff056c21.toInt()
    private val OTHER_TEMP_COLOR = 0x13ffffff.toInt()
    private val pointColor = Color.WHITE
    private val tempTextColor = Color.WHITE
    private val lineColor = 0x88ffffff.toInt()
    private val dashedLineColor = 0x9affffff.toInt()
    private val fontSize = DisplayUnits.sp2px(12f)
    private val textMargin = DisplayUnits.dp2px(12f)
    private val bottomPadding = DisplayUnits.dp2px(12f)
    private val pointRadius = DisplayUnits.dp2px(2f)
    private val pointBigRadius = DisplayUnits.dp2px(4f)
    private val textBgPadding = DisplayUnits.dp2px(4f)
    private val slidePadding = DisplayUnits.dp2px(26f)
    private val minDashedLineLength = DisplayUnits.dp2px(12f)
    private val triangleLength = DisplayUnits.dp2px(10f)

    private lateinit var pointPaint: Paint
    private lateinit var linePaint: Paint
    private lateinit var tempPaint: Paint
    private lateinit var dashedLinePaint: Paint
    private lateinit var textBgPaint: Paint
    private lateinit var charPaint: Paint

    /**
     * setupPoints sets these to Point objects held in points, so drawTextBackground can match them
     * by identity; maxTempPoint is the highest on screen and minTempPoint the lowest.
     */
    private var maxTempPoint: Point? = null
    private var minTempPoint: Point? = null

    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Rebuilt by setupPoints on every onDraw with one pixel position per data entry, in the same
     * order, so index i pairs with data[i].
     */
    private val points = ArrayList<Point>()

    /**
     * A value of 0 labels with tempC and any other value with tempF; only the label text changes,
     * because the layout always uses tempC.
     */
    var unit = 0
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var data: List<HourListBean>? = null
        set(value) {
            // invalidate leads to onDraw, which recomputes points from the new list.
            field = value
            invalidate()
        }

    val count: Int
        get() = data?.size ?: 0

    init {
        init(context)
    }

    // Natural cubic spline coefficients for each segment between consecutive values.
    private fun calculate(x: List<Float>): List<CurveSegment> {
        // The three passes solve a tridiagonal system: d holds the forward elimination factors, d2
        // the eliminated right-hand sides built from scaledDifference of neighbouring values, and
        // dy the slopes found by back substitution. At least two values are required, since x[1]
        // and d[n-2] are read; drawCurve only calls this with three or more.
        val n = x.size
        val d = FloatArray(n)
        val d2 = FloatArray(n)
        val dy = FloatArray(n)
        d[0] = 0.5f
        for (i in 1 until n - 1) {
            d[i] = (1 / (4 - d[i - 1]))
        }
        d[n - 1] = (1 / (2 - d[n - 2]))
        d2[0] = d[0] * ChooseLocationFragment.scaledDifference(x[0], x[1], 3f)
        for (i in 1 until n - 1) {
            d2[i] = (d[i] * (ChooseLocationFragment.scaledDifference(x[i - 1], x[i + 1], 3f) - d2[i - 1]))
        }
        d2[n - 1] = (d[n - 1] * (ChooseLocationFragment.scaledDifference(x[n - 2], x[n - 1], 3f) - d2[n - 2]))
        dy[n - 1] = d2[n - 1]
        for (i in n - 2 downTo 0) {
            dy[i] = (d2[i] - d[i] * dy[i + 1])
        }
        val segments = LinkedList<CurveSegment>()

        // Segment i spans x[i] to x[i+1] and uses the slopes at both ends, so n values give n-1
        // segments.
        for (i in 0 until n - 1) {
            segments.add(
                CurveSegment(
                    a = x[i],
                    b = dy[i],
                    c = ChooseLocationFragment.scaledDifference(x[i], x[i + 1], 3f) - 2 * dy[i] - dy[i + 1],
                    d = ChooseLocationFragment.scaledDifference(x[i + 1], x[i], 2f) + dy[i] + dy[i + 1]
                )
            )
        }
        return segments
    }

    private fun drawCurve(canvas: Canvas) {
        val pointXs = mutableListOf<Float>()
        val pointYs = mutableListOf<Float>()
        points.forEach { p ->
            pointXs.add(p.x.toFloat())
            pointYs.add(p.y.toFloat())
        }
        // With fewer than three points no curve is drawn, so a two-entry list shows dots and
        // labels but no line.
        if (pointXs.size <= 2 || pointYs.size <= 2) {
            return
        }
        // X and Y are splined separately against the point index, which gives a parametric curve
        // through every point; each segment is sampled at u = 1/20 up to 20/20 after the path
        // starts at segment 0 with u = 0.
        val xSegments = calculate(pointXs)
        val ySegments = calculate(pointYs)
        val path = Path()
        val fillPath = Path()
        path.moveTo(xSegments[0].evaluate(0f), ySegments[0].evaluate(0f))
        xSegments.indices.forEach { i ->
            (1..STEPS).forEach { stepIndex ->
                val u = stepIndex / STEPS.toFloat()
                path.lineTo(
                    xSegments[i].evaluate(u),
                    ySegments[i].evaluate(u)
                )
            }
        }
        // The largest y is the lowest point on screen, so the fill reaches minDashedLineLength
        // below it, matching the dashed baseline from drawDashedLine.
        val baseLinePosition =
            (Collections.max(points) { point, t1 -> point.y - t1.y }.y + minDashedLineLength).toFloat()
        fillPath.moveTo(xSegments[0].evaluate(0f), ySegments[0].evaluate(0f))
        // The fill copies the curve, drops from the last point to the baseline, runs back under
        // the first point and closes, so the charPaint gradient covers the area under the line.
        fillPath.addPath(path)
        fillPath.lineTo(points.last().x.toFloat(), baseLinePosition)
        fillPath.lineTo(points.first().x.toFloat(), baseLinePosition)
        fillPath.close()
        canvas.drawPath(fillPath, charPaint)
        // The stroke is drawn after the fill so the line stays on top of it.
        canvas.drawPath(path, linePaint)
    }

    private fun drawDashedLine(canvas: Canvas) {
        // Null data, or points out of step with data, skips drawing; drawPoints, drawTemp and
        // drawTextBackground repeat this guard.
        data?.let {
            if (points.size != it.size) {
                return
            }
        } ?: return
        val xLeft = points[0].x
        val xRight = points[points.size - 1].x
        val baseLinePosition = Collections.max(points) { point, t1 -> point.y - t1.y }.y + minDashedLineLength
        val path = Path()
        path.moveTo(xLeft.toFloat(), baseLinePosition.toFloat())
        path.lineTo(xRight.toFloat(), baseLinePosition.toFloat())
        canvas.drawPath(path, dashedLinePaint)

        // Draws one vertical dashed line from each point down to the baseline, reusing the same
        // path after reset.
        points.forEach { p ->
            path.reset()
            path.moveTo(p.x.toFloat(), p.y.toFloat())
            path.lineTo(p.x.toFloat(), baseLinePosition.toFloat())
            canvas.drawPath(path, dashedLinePaint)
        }

    }

    private fun drawPoints(canvas: Canvas) {
        data?.let {
            if (points.size != it.size) {
                return
            }
        } ?: return

        // Each point is a translucent disc of pointBigRadius with a solid dot of pointRadius on
        // top; the shared paint's colour is switched before each circle.
        points.forEach {
            pointPaint.color = DEFAULT_BIG_POINT_COLOR
            canvas.drawCircle(
                it.x.toFloat(),
                it.y.toFloat(),
                pointBigRadius.toFloat(),
                pointPaint
            )
            pointPaint.color = DEFAULT_POINT_COLOR
            canvas.drawCircle(
                it.x.toFloat(),
                it.y.toFloat(),
                pointRadius.toFloat(),
                pointPaint
            )
        }

    }

    private fun drawTemp(canvas: Canvas) {
        data?.let {
            if (points.size != it.size) {
                return
            }
        } ?: return
        data?.let {
            for (i in 0 until it.size) {
                // toInt truncates toward zero, so a tempC of 21.8 is labelled "21°".
                val text = if (unit == 0) {
                    "${it[i].tempC.toInt()}°"
                } else {
                    "${it[i].tempF.toInt()}°"
                }
                val textWidth = tempPaint.measureText(text)
                // The bubble is painted before the text so the text sits on it; the text is
                // centred by subtracting half its measured width from the point's x.
                drawTextBackground(
                    canvas,
                    points[i],
                    text
                )
                canvas.drawText(
                    text,
                    (points[i].x - textWidth / 2).toFloat(),
                    (points[i].y - textMargin - pointBigRadius / 2).toFloat(),
                    tempPaint
                )
            }
        }


    }

    private fun drawTextBackground(
        canvas: Canvas,
        point: Point,
        text: String
    ) {
        data?.let {
            if (points.size != it.size) {
                return
            }
        } ?: return
        // Picks the bubble colour by identity; if one Point is both minimum and maximum, the
        // minimum colour wins because it is checked first.
        val color = when {
            point === minTempPoint -> MIN_TEMP_COLOR
            point === maxTempPoint -> MAX_TEMP_COLOR
            else -> OTHER_TEMP_COLOR
        }
        textBgPaint.color = color
        val targetRect = Rect()
        tempPaint.getTextBounds(text, 0, text.length, targetRect)

        // The box is the text bounds widened by textBgPadding on each side. Its bottom ends
        // textBgPadding below the label baseline used in drawTemp, and half-widths use integer
        // division.
        val left = point.x - targetRect.width() / 2 - textBgPadding
        val right = point.x + targetRect.width() / 2 + textBgPadding
        val top =
            point.y - textMargin - pointBigRadius / 2 - targetRect.height() - textBgPadding
        val bottom = top + targetRect.height() + 2 * textBgPadding
        canvas.drawRoundRect(
            RectF(
                left.toFloat(), top.toFloat(), right.toFloat(),
                bottom.toFloat()
            ),
            DisplayUnits.dp2px(3f).toFloat(), DisplayUnits.dp2px(3f).toFloat(), textBgPaint
        )

        // The pointer triangle has a base triangleLength wide along the bubble bottom and an apex
        // under point.x, triangleLength times 30° in radians (about 0.52 of the base) below it.
        val path = Path()
        path.moveTo(
            (point.x - triangleLength / 2).toFloat(),
            bottom.toFloat()
        )
        path.lineTo(
            (point.x + triangleLength / 2).toFloat(),
            bottom.toFloat()
        )
        path.lineTo(
            point.x.toFloat(),
            (bottom + triangleLength * Math.toRadians(30.0)).toFloat()
        )
        path.lineTo(
            (point.x - triangleLength / 2).toFloat(),
            bottom.toFloat()
        )
        path.close()
        canvas.drawPath(path, textBgPaint)
    }

    private fun init(context: Context) {
        initPaints(context)
    }

    private fun initPaints(context: Context) {
        // This colour is overwritten in drawPoints before each circle.
        pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = pointColor
            style = Paint.Style.FILL
        }

        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = lineColor
            strokeWidth = DisplayUnits.dp2px(1f).toFloat()
            style = Paint.Style.STROKE
            isDither = true
        }
        tempPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = tempTextColor
            textSize = fontSize.toFloat()
        }
        dashedLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = dashedLineColor
            strokeWidth = DisplayUnits.dp2px(.5f).toFloat()
            style = Paint.Style.STROKE
            isDither = true
            pathEffect =
                DashPathEffect(
                    floatArrayOf(DisplayUnits.dp2px(2f).toFloat(), DisplayUnits.dp2px(2f).toFloat()),
                    1f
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
        // Null or empty data returns before points is cleared.
        val data = data ?: return
        if (data.isEmpty()) {
            return
        }
        // The extremes and the average all use truncated tempC values, and avgTemp uses integer
        // division.
        val maxTemp = data.maxByOrNull { it.tempC }!!.tempC.toInt()
        val minTemp = data.minByOrNull { it.tempC }!!.tempC.toInt()
        var totalTempNum = 0
        data.forEach {
            totalTempNum += it.tempC.toInt()
        }
        val avgTemp = totalTempNum / data.size
        // isSame holds when all truncated temperatures are equal; every point then sits at mid
        // height, which also avoids dividing by a zero delfT.
        val isSame = (avgTemp == minTemp) && (avgTemp == maxTemp)
        points.clear()
        // Example: if width comes out at 900 px with four entries, unitLength is 900 / 3 = 300, so
        // x steps 0, 300, 600 and 900 beyond the left offset.
        val width = viewWidth - slidePadding * 2 - pointBigRadius
        val unitLength = width / max(1, data.size - 1)
        for (i in data.indices) {
            val x = unitLength * i + slidePadding + pointBigRadius / 2
            if (isSame) {
                points.add(
                    Point(
                        x, viewHeight / 2
                    )
                )
            } else {
                // initY is the top of the plotting band, leaving room for a label above it, and
                // pointSection is the band's height. y = initY + pointSection * (maxTemp - temp) /
                // (maxTemp - minTemp). With a maximum of 30, a minimum of 20 and a temperature of
                // 25, the point lands halfway down the band.
                val initY =
                    fontSize + textMargin + bottomPadding - pointBigRadius / 2
                val pointSection =
                    viewHeight - fontSize - textMargin - bottomPadding - pointBigRadius / 2 - minDashedLineLength
                val deltaT = maxTemp - data[i].tempC
                val delfT = (maxTemp - minTemp).toFloat()
                points.add(
                    Point(
                        x,
                        initY + (pointSection * deltaT / delfT).toInt()
                    )
                )
            }
        }
        // The smallest y marks the warmest entry, because warmer temperatures map higher on
        // screen.
        maxTempPoint =
            Collections.min(points) { point, t1 -> point.y - t1.y }
        minTempPoint = Collections.max(points) { point, t1 -> point.y - t1.y }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Points are recomputed on every frame from the current size and data.
        setupPoints()
        if (points.isEmpty()) {
            return
        }
        // The layers are drawn as dashed lines, then dots, then labels, then the curve, so the
        // fill and line are painted over the earlier layers.
        drawDashedLine(canvas)
        drawPoints(canvas)
        drawTemp(canvas)
        drawCurve(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The fill gradient runs from translucent white at the top of the view to fully
        // transparent (colour 0) at the bottom.
        viewWidth = w
        viewHeight = h
        charPaint.shader = LinearGradient(
            0f, 0f, 0f, viewHeight.toFloat(),
            Color.parseColor("#78ffffff"), 0, Shader.TileMode.CLAMP
        )
    }

}
