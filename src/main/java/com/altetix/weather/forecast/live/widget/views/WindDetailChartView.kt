/*
 * Draws a line chart of the integers in data as a smoothed curve over a faded fill, with halo
 * dots, value labels and dashed drop lines to a shared baseline. Assigning data invalidates the
 * view. Every onDraw then rebuilds the points list from data and from the size stored by
 * onSizeChanged, before the draw helpers read it. The smoothing splines the x and y pixel
 * coordinates separately against the point index, so the curve passes through every point. Paints
 * are built once at construction, and only the fill gradient depends on the view height.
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
import java.util.LinkedList

class WindDetailChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val DEFAULT_LINE_COLOR = 0xffffff00.toInt()
    private val DEFAULT_POINT_COLOR = 0xffffff00.toInt()
    private val DEFAULT_BIG_POINT_COLOR = 0x88ffffff.toInt()
    private val DEFAULT_TEXT_COLOR = 0xffffffff.toInt()
    private val DEFAULT_DASH_LINE_COLOR = 0x9affffff.toInt()

    /**
     * Number of straight pieces each spline segment is split into when drawCurve flattens it into
     * the path.
     */
    private val STEPS = 20
    private val MAX_TEMP_COLOR = 0xfff58220.toInt()
    private val MIN_TEMP_COLOR = 0xff056c21.toInt()
    private val OTHER_TEMP_COLOR = 0x13ffffff
    private val pointColor: Int
    private val tempTextColor: Int

    private val lineColor: Int
    private val dashedLineColor: Int
    private val fontSize: Int
    private val textMargin: Int
    private val bottomPadding: Int
    private val pointRadius: Int
    private val pointBigRadius: Int
    private val textBgPadding: Int
    private val slidePadding: Int
    private val minDashedLineLength: Int
    private val triangleLength: Int

    private lateinit var linePaint: Paint
    private lateinit var pointPaint: Paint
    private lateinit var tempPaint: Paint
    private lateinit var textBgPaint: Paint
    private lateinit var charPaint: Paint
    private lateinit var dashedLinePaint: Paint

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    /**
     * Pixel positions, one per data value in the same order; rebuilt by setupPoints on every draw
     * and read by all draw helpers.
     */
    private val points = ArrayList<Point>()
    private var maxTempPoint: Point? = null
    private var minTempPoint: Point? = null

    /**
     * Only assigning a new value schedules a redraw through invalidate.
     */
    var data: List<Int>? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Sizes and colors come from fixed values here; attrs and defStyle are only passed on to View.
     */
    init {
        pointColor = DEFAULT_POINT_COLOR
        tempTextColor = DEFAULT_TEXT_COLOR
        lineColor = DEFAULT_LINE_COLOR
        dashedLineColor = DEFAULT_DASH_LINE_COLOR
        fontSize = DisplayUnits.converter.spToPx(12f)
        textMargin = DisplayUnits.converter.dpToPx(12f)
        bottomPadding = DisplayUnits.converter.dpToPx(12f)
        pointRadius = DisplayUnits.converter.dpToPx(2)
        pointBigRadius = DisplayUnits.converter.dpToPx(4f)
        textBgPadding = DisplayUnits.converter.dpToPx(4f)
        slidePadding = DisplayUnits.converter.dpToPx(26)
        minDashedLineLength = DisplayUnits.converter.dpToPx(12f)
        triangleLength = DisplayUnits.converter.dpToPx(10)
        init(context)
    }

    val count: Int
        get() = if (data == null) 0 else data!!.size

    /**
     * Draws a horizontal dashed baseline minDashedLineLength below the lowest point (largest y),
     * from the first point's x to the last, then a dashed drop line from each point down to it.
     * The size check skips drawing when points does not match data, as when data is empty but
     * points is left from an earlier draw.
     */
    private fun drawDashedLine(canvas: Canvas) {
        if (data == null) return
        if (points.size != data!!.size) return
        val startX = points[0].x
        val endX = points[points.size - 1].x
        val maxY = points.maxBy { it.y }!!.y + minDashedLineLength
        val path = Path()
        path.moveTo(startX.toFloat(), maxY.toFloat())
        path.lineTo(endX.toFloat(), maxY.toFloat())
        canvas.drawPath(path, dashedLinePaint)
        for (point in points) {
            path.reset()
            val y = point.y
            path.moveTo(point.x.toFloat(), y.toFloat())
            path.lineTo(point.x.toFloat(), maxY.toFloat())
            canvas.drawPath(path, dashedLinePaint)
        }
    }

    /**
     * Each point gets a translucent halo of pointBigRadius, then a solid dot of pointRadius; the
     * halo goes first so the dot stays on top, and the shared paint's color is reset before each
     * circle.
     */
    private fun drawPoints(canvas: Canvas) {
        if (data == null) return
        if (points.size != data!!.size) return
        for (point in points) {
            pointPaint.color = DEFAULT_BIG_POINT_COLOR
            canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), pointBigRadius.toFloat(), pointPaint)
            pointPaint.color = DEFAULT_POINT_COLOR
            canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), pointRadius.toFloat(), pointPaint)
        }

    }

    private fun drawTextBackground(canvas: Canvas, point: Point, text: String) {
        if (data == null) return
        if (points.size != data!!.size) return
    }

    private fun init(context: Context) {
        initPaints(context)
    }

    /**
     * charPaint gets its shader later in onSizeChanged, once the height is known.
     */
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
            // Equal dash and gap lengths with a phase of 1 give the dotted baseline and drop
            // lines.
            val pathEffect = DashPathEffect(
                floatArrayOf(
                    DisplayUnits.converter.dpToPx(2).toFloat(),
                    DisplayUnits.converter.dpToPx(2).toFloat()
                ), 1f
            )
            setPathEffect(pathEffect)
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

    /**
     * Values map linearly: the largest lands at the top offset and the smallest at the top offset
     * plus height, which leaves room for labels above. The lowest point ends at viewHeight minus
     * twice pointBigRadius/2 minus minDashedLineLength, so the baseline below it sits about
     * pointBigRadius above the bottom edge. Null or empty data returns before points is cleared.
     */
    private fun setupPoints() {
        if (data == null || data!!.isEmpty()) return
        val maxTemp = data!!.max()!!
        val minTemp = data!!.min()!!

        val avgTemp = data!!.sum() / data!!.size
        // The integer average equals both min and max only when every value is the same. The
        // points then lie flat at mid-height, which also keeps maxTemp - minTemp below from being
        // zero.
        var isLine = avgTemp == minTemp && avgTemp == maxTemp
        points.clear()

        val totalWidth = viewWidth - this.slidePadding * 2 - pointBigRadius
        // Integer spacing between neighbours; max(1, ...) keeps a single value from dividing by
        // zero. Example: width 1000, slidePadding 78 and pointBigRadius 12 give totalWidth 832.
        // For five values that makes w 208, so x runs from 84 to 916.
        val w = totalWidth / Math.max(1, data!!.size - 1)
        for (i in data!!.indices) {
            val x = slidePadding + pointBigRadius / 2 + w * i
            if (isLine) {
                points.add(Point(x, viewHeight / 2))
            } else {
                val height =
                    (viewHeight - fontSize - textMargin - bottomPadding - pointBigRadius / 2 - minDashedLineLength).toFloat()
                val top =
                    fontSize + textMargin + bottomPadding - pointBigRadius / 2 +
                        ((maxTemp.toFloat() - data!![i]) * height / (maxTemp.toFloat() - minTemp)).toInt()
                points.add(Point(x, top))
            }
        }
        maxTempPoint = points.minBy { it.y }
        minTempPoint = points.maxBy { it.y }
    }

    // Natural cubic spline coefficients, one segment per pair of neighbouring values
    private fun calculate(x: List<Float>): List<CurveSegment> {
        // Solves the tridiagonal system for the slope at each knot. A forward sweep fills a with
        // reciprocal pivots and b with the swept right-hand side, and back substitution fills r.
        // At least two values are needed, since x[1] is read. Example: x = [0, 3, 0] gives a =
        // [0.5, 0.286, 0.583], b = [4.5, -1.286, -4.5] and slopes r = [4.5, 0, -4.5].
        val n = x.size
        val h = x.size - 1

        val a = FloatArray(n)
        val b = FloatArray(n)
        val r = FloatArray(n)

        a[0] = 0.5f
        for (i in 1 until h) a[i] = 1 / (4 - a[i - 1])
        a[h] = 1 / (2 - a[h - 1])

        b[0] = (x[1] - x[0]) * 3f * a[0]
        for (i in 1 until h) b[i] = ((x[i + 1] - x[i - 1]) * 3f - b[i - 1]) * a[i]
        b[h] = ((x[h] - x[h - 1]) * 3f - b[h - 1]) * a[h]

        r[h] = b[h]
        for (i in h - 1 downTo 0) r[i] = b[i] - a[i] * r[i + 1]

        val list = LinkedList<CurveSegment>()
        // Read as s0 + s1·t + s2·t² + s3·t³ for t from 0 to 1, the coefficients give x[i] at t = 0
        // and x[i+1] at t = 1, with slopes r[i] and r[i+1] at the ends, so neighbouring segments
        // join smoothly.
        for (i in 0 until h) {
            val s0 = x[i]
            val s1 = r[i]
            val s2 = (x[i + 1] - x[i]) * 3f - 2 * r[i] - r[i + 1]
            val s3 = (x[i] - x[i + 1]) * 2f + r[i] + r[i + 1]
            list += CurveSegment(s0, s1, s2, s3)
        }
        return list
    }

    /**
     * Both coordinate lists are splined against the point index and each segment is traced in
     * STEPS straight pieces; two or fewer points draw no curve.
     */
    private fun drawCurve(canvas: Canvas) {
        val xPoints = ArrayList<Float>(); val yPoints = ArrayList<Float>()
        for (point in this.points) {
            xPoints.add(point.x.toFloat());
            yPoints.add(point.y.toFloat())
        }
        if (xPoints.size <= 2 || yPoints.size <= 2) return

        val xSegments = calculate(xPoints)
        val ySegments = calculate(yPoints)

        val path = Path().apply { moveTo(xSegments[0].valueAt(0f), ySegments[0].valueAt(0f)) }
        for (x in xSegments.indices) for (i in 1..STEPS) path.lineTo(
            xSegments[x].valueAt(i / STEPS.toFloat()), ySegments[x].valueAt(
                i / STEPS.toFloat()
            )
        )
        // Same baseline as drawDashedLine, so the fill closes on the dashed baseline.
        val maxHeight = points.maxBy { it.y }!!.y + minDashedLineLength
        val fillPath = Path().apply {
            moveTo(xSegments[0].valueAt(0f), ySegments[0].valueAt(0f))
            addPath(path)
            // 右下角
            lineTo(this@WindDetailChartView.points.last().x.toFloat(), maxHeight.toFloat())
            // 左下角
            lineTo(this@WindDetailChartView.points.first().x.toFloat(), maxHeight.toFloat())
            close();
        }

        // The gradient fill goes down first so the stroke stays visible over it.
        canvas.drawPath(fillPath, charPaint)
        canvas.drawPath(path, linePaint)
    }

    /**
     * Each value is centred over its point, with its text baseline textMargin plus
     * pointBigRadius/2 above the point's centre. setupPoints reserves fontSize plus textMargin at
     * the top so the highest label fits.
     */
    private fun drawTemp(canvas: Canvas) {
        if (data == null) return
        if (points.size != data!!.size) return
        for (i in 0 until data!!.size) {
            val text = data!![i].toString()
            val textWidth = tempPaint.measureText(text)
            drawTextBackground(canvas, points[i], text)
            canvas.drawText(
                text, points[i].x - textWidth / 2,
                (points[i].y - textMargin - pointBigRadius / 2).toFloat(), tempPaint
            )
        }
    }

    /**
     * Points are rebuilt on every draw so a new data list or size is picked up. Curve and fill are
     * drawn last, so they paint over the dots, labels and dashed lines.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setupPoints()
        if (points.isEmpty()) return
        drawDashedLine(canvas)
        drawPoints(canvas)
        drawTemp(canvas)
        drawCurve(canvas)
    }

    /**
     * Stores the size that setupPoints lays out against and rebuilds the fill gradient to run from
     * translucent white at the top to fully transparent (color 0) at the bottom edge.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        charPaint.shader = LinearGradient(
            0f, 0f, 0f, viewHeight.toFloat(), Color.parseColor("#78ffffff"), 0, Shader.TileMode.CLAMP)
    }

}
