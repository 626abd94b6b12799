/*
 * Draws an allergy-value line chart from the integer list in data. Setting data invalidates the
 * view, and onDraw rebuilds the screen points from data and the size captured in onSizeChanged. It
 * then paints four layers in order: dashed guide lines, the smoothed curve over a gradient fill,
 * point markers, and value labels. The curve is a parametric spline, made by running calculate
 * separately on the x and y coordinates and sampling each pair of segments in step. The paints are
 * created once at construction; onSizeChanged adds the fill gradient, so layout must happen before
 * the fill looks right.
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
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.common.CurveSegment
import app.common.DisplayUnits
import java.util.Collections
import java.util.LinkedList

class AllergyDetailChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Assigning a new list only stores it and requests a redraw; the points are derived later,
     * inside onDraw.
     */
    var data: List<Int>? = null
        set(value) {
            field = value
            invalidate()
        }
    val count: Int
        get() = data?.size ?: 0


    private val DEFAULT_LINE_COLOR = 0xFF00FF00.toInt()
    private val DEFAULT_POINT_COLOR = 0xFF00FF00.toInt()
    private val DEFAULT_BIG_POINT_COLOR = 0x88FFFFFF.toInt()
    private val DEFAULT_TEXT_COLOR = 0xFFFFFFFF.toInt()
    private val DEFAULT_DASH_LINE_COLOR = 0x9AFFFFFF.toInt()
    /**
     * Each spline segment is drawn as this many straight pieces.
     */
    private val STEPS = 20
    private val MAX_TEMP_COLOR = 0xFFF58220.toInt()
    private val MIN_TEMP_COLOR = 0xFF056C21.toInt()
    private val OTHER_TEMP_COLOR = 0x13FFFFFF

    private var pointColor = DEFAULT_POINT_COLOR
    private val tempTextColor = DEFAULT_TEXT_COLOR
    private val lineColor = DEFAULT_LINE_COLOR
    private val dashedLineColor = DEFAULT_DASH_LINE_COLOR
    private val fontSize = DisplayUnits.converter.spToPx(12f)
    private val textMargin = DisplayUnits.converter.dpToPx(12f)
    private val bottomPadding = DisplayUnits.converter.dpToPx(12f)
    private val pointRadius = DisplayUnits.converter.dpToPx(2f)
    private val pointBigRadius = DisplayUnits.converter.dpToPx(4f)

    private val textBgPadding = DisplayUnits.converter.dpToPx(4f)
    private val slidePadding = DisplayUnits.converter.dpToPx(26f)
    private val minDashedLineLength = DisplayUnits.converter.dpToPx(12f)
    private val triangleLength = DisplayUnits.converter.dpToPx(10f)

    /**
     * Screen positions for data, one per value in the same order, rebuilt on every onDraw by
     * setupPoints.
     */
    private val points = ArrayList<Point>()

    private var maxTempPoint: Point? = null
    private var minTempPoint: Point? = null

    private var viewWidth = 0
    private var viewHeight = 0


    private lateinit var pointPaint: Paint
    private lateinit var tempPaint: Paint
    private lateinit var linePaint: Paint
    private lateinit var dashedLinePaint: Paint

    private lateinit var textBgPaint: Paint
    private lateinit var charPaint: Paint

    /**
     * Runs after the property initializers above, so the paints read colors that are already set.
     */
    init {
        init(context)
    }

    // Natural cubic spline segments through the given coordinates
    private fun calculate(x: List<Float>): List<CurveSegment> {
        // n is the number of segments, one fewer than the number of coordinates. The forward sweep
        // fills c and d, and back substitution fills D, the per-knot derivative terms.
        val n = x.size - 1
        val c = FloatArray(n + 1)
        val d = FloatArray(n + 1)
        val D = FloatArray(n + 1)
        c[0] = 1f / 2f
        for (i in 1 until n) {
            c[i] = 1f / (4f - c[i - 1])
        }
        c[n] = 1f / (2f - c[n - 1])
        d[0] = c[0] * ChooseLocationFragment.slopeTerm(x[0], x[1], 3f)
        for (i in 1 until n) {
            d[i] = c[i] * (ChooseLocationFragment.slopeTerm(x[i - 1], x[i + 1], 3f) - d[i - 1])
        }
        d[n] = c[n] * (ChooseLocationFragment.slopeTerm(x[n - 1], x[n], 3f) - d[n - 1])
        D[n] = d[n]
        for (i in n - 1 downTo 0) {
            D[i] = d[i] - c[i] * D[i + 1]
        }
        // Each segment receives its start value, its start derivative and two higher-order
        // coefficients built from neighbouring D values and a slopeTerm value.
        val list = LinkedList<CurveSegment>()
        for (i in 0 until n) {
            list.add(
                CurveSegment(
                    x[i],
                    D[i],
                    ChooseLocationFragment.slopeTerm(x[i], x[i + 1], 3f) - 2 * D[i] - D[i + 1],
                    ChooseLocationFragment.slopeTerm(x[i + 1], x[i], 2f) + D[i] + D[i + 1]
                )
            )
        }
        return list
    }

    private fun drawCurve(canvas: Canvas) {
        val xList = ArrayList<Float>()
        val yList = ArrayList<Float>()
        for (p in points) {
            xList.add(p.x.toFloat())
            yList.add(p.y.toFloat())
        }

        // With only one or two points, no curve or fill is drawn, and only the dashed lines,
        // markers and labels appear.
        if (xList.size > 2 && yList.size > 2) {
            val segmentsX = calculate(xList)
            val segmentsY = calculate(yList)

            val curvePath = Path()
            val backgoundPath = Path()
            // The x and y segment lists have the same length, so index i refers to the same span
            // in both. For five values there are 4 segments, giving 4 × 20 = 80 line pieces after
            // the initial moveTo.
            curvePath.moveTo(segmentsX[0].evaluate(0f), segmentsY[0].evaluate(0f))
            for (i in 0 until segmentsX.size) {
                for (k in 1..STEPS) {
                    val p = k.toFloat() / STEPS
                    curvePath.lineTo(segmentsX[i].evaluate(p), segmentsY[i].evaluate(p))
                }
            }

            // Screen y grows downward, so the maximum y is the lowest point, and the fill bottom
            // sits minDashedLineLength below it.
            val arrowY = Collections.max(points) { o1, o2 -> (o1.y - o2.y) }.y + minDashedLineLength
            backgoundPath.moveTo(segmentsX[0].evaluate(0f), segmentsY[0].evaluate(0f))
            backgoundPath.addPath(curvePath)

            // Closes the fill shape with a vertical edge down from the last point, a horizontal
            // edge back, and a closing edge up to the start.
            backgoundPath.lineTo(points.last().x.toFloat(), arrowY.toFloat())
            backgoundPath.lineTo(points.first().x.toFloat(), arrowY.toFloat())
            backgoundPath.close()

            // The fill goes first so the curve stroke stays visible on top of it.
            canvas.drawPath(backgoundPath, charPaint)
            canvas.drawPath(curvePath, linePaint)
        }
    }

    private fun drawDashedLine(canvas: Canvas) {
        // points is rebuilt from data in setupPoints. This size check skips drawing if the two
        // ever differ.
        if (data == null || points.size != data!!.size)
            return

        val left = points[0].x.toFloat()
        val right = points[points.size - 1].x.toFloat()
        // This uses the same baseline as the fill bottom in drawCurve, so the horizontal dashed
        // line runs along the fill's lower edge.
        val y = Collections.max(points) { o1, o2 -> (o1.y - o2.y) }.y + minDashedLineLength

        val path = Path()
        path.moveTo(left, y.toFloat())
        path.lineTo(right, y.toFloat())
        canvas.drawPath(path, dashedLinePaint)
        // Reuses one Path, resetting it before each vertical dash from a point down to the
        // baseline.
        for (point in points) {
            path.reset()
            path.moveTo(point.x.toFloat(), point.y.toFloat())
            path.lineTo(point.x.toFloat(), y.toFloat())
            canvas.drawPath(path, dashedLinePaint)
        }
    }

    private fun drawPoints(canvas: Canvas) {
        if (data == null || points.size != data!!.size)
            return

        // The shared paint is recoloured on each pass: first a translucent 4dp halo, then a 2dp
        // solid dot centred on it.
        for (point in points) {
            pointPaint.setColor(DEFAULT_BIG_POINT_COLOR)
            canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), pointBigRadius.toFloat(), pointPaint)
            pointPaint.setColor(DEFAULT_POINT_COLOR)
            canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), pointRadius.toFloat(), pointPaint)
        }
    }

    private fun drawTemp(canvas: Canvas) {
        if (data == null || points.size != data!!.size)
            return

        for (i in 0 until data!!.size) {
            val text = "${data!![i]}"
            val textWidth = tempPaint.measureText(text)
            drawTextBackground(canvas, points[i], text)

            // Centres the label horizontally on the point and places its baseline textMargin plus
            // half the halo radius above the point.
            canvas.drawText(
                text,
                (points[i].x - textWidth / 2).toFloat(),
                (points[i].y - textMargin - pointBigRadius / 2).toFloat(),
                tempPaint
            )
        }
    }

    private fun drawTextBackground(canvas: Canvas, point: Point, text: String) {
        if (data == null)
            return

        if (points.size != data!!.size)
            return
    }

    private fun init(context: Context) {
        initPaints(context)
    }

    private fun initPaints(context: Context) {
        pointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        pointPaint.color = pointColor
        pointPaint.style = Paint.Style.FILL

        linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint.color = lineColor
        linePaint.strokeWidth = DisplayUnits.converter.dpToPx(1f).toFloat()
        linePaint.style = Paint.Style.STROKE
        linePaint.isDither = true

        tempPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        tempPaint.color = tempTextColor
        tempPaint.textSize = fontSize.toFloat()

        dashedLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dashedLinePaint.color = dashedLineColor
        dashedLinePaint.strokeWidth = DisplayUnits.converter.dpToPx(0.5f).toFloat()
        dashedLinePaint.style = Paint.Style.STROKE
        dashedLinePaint.isDither = true
        // Gives 2dp dashes with 2dp gaps and a phase of 1.
        dashedLinePaint.pathEffect = DashPathEffect(floatArrayOf(
            DisplayUnits.converter.dpToPx(2f).toFloat(),
            DisplayUnits.converter.dpToPx(2f).toFloat()),1f)

        textBgPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textBgPaint.style = Paint.Style.FILL_AND_STROKE
        textBgPaint.strokeJoin = Paint.Join.ROUND
        textBgPaint.strokeCap = Paint.Cap.ROUND
        textBgPaint.isDither = true

        charPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        charPaint.style = Paint.Style.FILL
        charPaint.strokeJoin = Paint.Join.ROUND
        charPaint.strokeCap = Paint.Cap.ROUND
        charPaint.isDither = true
    }

    private fun setupPoints() {
        // Clearing points here makes onDraw return before drawing anything when there is no data.
        if (data == null || data!!.isEmpty()) {
            points.clear()
            return
        }
        val max = data!!.maxOrNull()!!
        val min = data!!.minOrNull()!!
        // The average uses integer division. For [1, 2] the average is 1 and the max is 2, so
        // allSame is false. allSame is true exactly when max equals min, and that guard keeps the
        // divide by (max - min) below from ever dividing by zero.
        val avarage = data!!.sum() / data!!.size
        val allSame = avarage == min && avarage == max
        points.clear()
        // This is the vertical space left after reserving room for the label above and the dashed
        // baseline below.
        val allTempsRangeY = viewHeight - fontSize - textMargin - bottomPadding - pointBigRadius / 2 - minDashedLineLength
        val allTempsRangeX = viewWidth - slidePadding * 2 - pointBigRadius
        // Dividing by at least 1 stops a single value from dividing by zero. Example, assuming
        // 26px padding and a 4px radius: width 400 gives a range of 344, five values give xStep
        // 86, and x runs from 28 to 372.
        val xStep = allTempsRangeX / Math.max(1, data!!.size - 1)
        for (i in 0 until data!!.size) {
            val x = pointBigRadius / 2 + slidePadding + xStep * i
            if (allSame)
                // When all values are equal, every point goes on the vertical centre line, giving
                // a flat chart.
                points.add(Point(x, viewHeight / 2))
            else {
                // Highest value maps to the top of the drawing range
                val y = fontSize + textMargin +
                        bottomPadding - pointBigRadius / 2 +
                        (ChooseLocationFragment
                            .slopeTerm(data!![i].toFloat(), max.toFloat(), allTempsRangeY.toFloat()) / (max - min)).toInt()
                points.add(Point(x, y))
            }
        }
        // The smallest y is the highest point on screen, which holds the largest value. The
        // largest y holds the smallest value.
        maxTempPoint = Collections.min(points) { o1, o2 -> (o1.y - o2.y) }
        minTempPoint = Collections.max(points) { o1, o2 -> (o1.y - o2.y) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Points are recomputed on each draw, so changes to data or size always take effect on the
        // next frame.
        setupPoints()
        if (points.isEmpty())
            return
        drawDashedLine(canvas)
        drawCurve(canvas)
        drawPoints(canvas)
        drawTemp(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        // The fill fades from translucent white at the top to fully transparent at the bottom of
        // the view. It is rebuilt here because it depends on the height.
        charPaint.shader =
            LinearGradient(0f,0f, 0f, viewHeight.toFloat(),
                Color.parseColor("#78ffffff"), 0, Shader.TileMode.CLAMP)
    }
}
