/*
 * Renders an hourly temperature chart into an off-screen bitmap as wide as the screen and 72 dp
 * tall. createHourlyChartBitmap first calls setupPoints, which maps each hour's Fahrenheit value
 * to a pixel point and records the highest and lowest points in shared fields. It then draws
 * dashed guide lines, label bubbles, temperature text, a smooth curve and dots, in that order, all
 * with one reused Paint. The curve comes from calculate, which fits a cubic spline to the x values
 * and another to the y values; drawCurve samples both in step.
 */
package com.altetix.weather.forecast.live.widget.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF

import app.common.CurveSegment
import app.common.DisplayUnits
import app.prefs.AppSettings

import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.util.ScreenUtils

import java.util.Collections
import java.util.LinkedList

/**
 * A hourly chart of weather
 */
class HourChartBitmap {
    private val defaultLineColor = 0x88FFFFFF.toInt()
    private val defaultPointColor = 0xFFFFFFFF.toInt()
    private val defaultBigPointColor = 0x88FFFFFF.toInt()
    private val defaultTextColor = 0xFFFFFFFF.toInt()
    private val defaultDashLineColor = 0x9AFFFFFF.toInt()
    /**
     * Number of straight pieces each spline segment is cut into when the curve is drawn.
     */
    private val steps = 20

    private val maxTempColor = -2120421
    private val minTempColor = -12073170
    private val otherTempColor = 0x13FFFFFF

    private val fontSize = DisplayUnits.converter.spToPx(12f)
    private val textMargin = DisplayUnits.converter.dpToPx(12f)
    private val bottomPadding = DisplayUnits.converter.dpToPx(2f)
    private val pointRadius = DisplayUnits.converter.dpToPx(2f)
    private val pointBigRadius = DisplayUnits.converter.dpToPx(4f)
    private val textBgPadding = DisplayUnits.converter.dpToPx(4f)
    
    // 水平预留空间，保证首尾数据点不会紧贴边缘
    private val slidePadding = DisplayUnits.converter.dpToPx(26f)

    //最小虚线长度
    private val minDashedLineLength = DisplayUnits.converter.dpToPx(12f)

    private val triangleLength = DisplayUnits.converter.dpToPx(10f)
    private val precipTextSize = DisplayUnits.converter.spToPx(10f)

    // 内部画布宽度和高度(宽度使用屏幕宽度)
    private val viewWidth = ScreenUtils.getScreenWidth()
    private val viewHeight = DisplayUnits.converter.dpToPx(72f)

    // min/max point
    private var maxTempPoint = Point()
    /**
     * setupPoints overwrites both on each call: maxTempPoint is the point with the smallest y (top
     * of the chart) and minTempPoint the one with the largest y; drawTextBackground compares
     * against them to pick bubble colours.
     */
    private var minTempPoint = Point()


    /**
     * 使用三次样条曲线算法
     * 根据传过来的数据来计算出数据曲线函数的集合
     *
     * @param x 传过来的数据
     * @return 通过数据点的一次、二次、三次函数集合
     */
    private fun calculate(x: List<Int>): List<CurveSegment> {
        // 这儿从0开始，则定义的n-1其实取的是x的最后一个值, n
        val n = x.size - 1
        // u为消元系数，y为前向消元结果，l为回代得到的各点一阶导数值
        val y = FloatArray(x.size)
        // Solves the tridiagonal system for the first derivatives of a natural cubic spline with
        // unit spacing (diagonal 2, 4, …, 4, 2; off-diagonals 1) by forward elimination and back
        // substitution. Needs at least two values, because x[1] is read. Example x=[0,10,20]:
        // u=[0.5, 2/7, 7/12], y=[15, 90/7, 10], l=[10, 10, 10], the constant slope of evenly
        // spaced input.
        val l = FloatArray(x.size)
        val u = FloatArray(x.size)

        // 得到u中的值
        u[0] = 0.5f
        for (i in 1 until n) {
            // Inverse pivot of each interior row after the row above is eliminated; interior rows
            // have 4 on the diagonal.
            u[i] = 1 / (4f - u[i - 1])
        }
        // The last row has 2 on the diagonal, the natural end condition, just like the first row
        // that gives u[0] = 1/2.
        u[n] = 1 / (2f - u[n - 1])

        // 得到y以及之后所有的数据
        y[0] = 3f * (x[1] - x[0]) * u[0]
        for (i in 1 until n) {
            // The right-hand side 3·(x[i+1] − x[i−1]), minus the eliminated term from the previous
            // row, scaled by the pivot.
            y[i] = (3 * (x[i + 1] - x[i - 1]) - y[i - 1]) * u[i]
        }
        y[n] = (3 * (x[n] - x[n - 1]) - y[n - 1]) * u[n]


        // 回代得到l
        l[n] = y[n]
        for (i in n - 1 downTo 0) {
            // Back substitution from the last row upward produces each point's slope.
            l[i] = y[i] - u[i] * l[i + 1]
        }

        // segmentList是要传递出来的随着切线x轴的依次增加的函数集合，并依次加入其中
        val segmentList = LinkedList<CurveSegment>()
        // 计算函数
        for (i in 0 until n) {
            // Hermite form: read as a + b·t + c·t² + d·t³ for t in [0,1], these give x[i] at t=0
            // and x[i+1] at t=1, with slopes l[i] and l[i+1], so neighbouring segments join
            // smoothly.
            val segment = CurveSegment(
                x[i].toFloat(),
                l[i],
                3 * (x[i + 1] - x[i]) - 2 * l[i] - l[i + 1],
                2 * (x[i] - x[i + 1]) + l[i] + l[i + 1]
            )

            segmentList.add(segment)
        }
        // n+1 input values yield n segments.
        return segmentList
    }

    /**
     * 画出这些散点的最终曲线
     *
     * @param canvas 画布
     * @param points 传过来的这些数据点的point的list集合
     */
    private fun drawCurve(canvas: Canvas, points: List<Point>, paint: Paint) {
        paint.reset()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = defaultLineColor
        // set the line width
        paint.strokeWidth = DisplayUnits.converter.dpToPx(1f).toFloat()
        paint.style = Paint.Style.STROKE
        paint.isDither = true
        // 作为x轴的集合，从原数据中取出
        val x: MutableList<Int> = ArrayList()
        // x and y are each splined against the point index, which gives a parametric curve through
        // every point.
        for (point in points) {
            x.add(point.x)
        }
        // 作为y轴的集合，从给定的数据中取出
        val y: MutableList<Int> = ArrayList()
        for (point in points) {
            y.add(point.y)
        }

        // 判断形成曲线必要条件：最少三个点，以及任何一个x,y是对应的
        if (x.size > 2 && y.size > 2) {
            // cx和cy是生成的函数的集合
            val cx: List<CurveSegment> = calculate(x)
            val cy: List<CurveSegment> = calculate(y)
            val path = Path()
            path.moveTo(cx[0].evaluate(0f), cy[0].evaluate(0f))
            for (i in cx.indices) {

                // Each segment is sampled at t = 1/steps … 1. Three points give two segments and
                // therefore 40 lineTo calls.
                for (j in 1..steps) {
                    path.lineTo((cx[i]).evaluate(j.toFloat() / steps), (cy[i]).evaluate(j.toFloat() / steps))
                }
            }
            canvas.drawPath(path, paint)
        }
    }

    /**
     * 根据这些数据点画出虚线
     *
     * @param canvas 画布
     * @param points 传过来的这些数据点的point的list集合
     */
    private fun drawDashedLine(canvas: Canvas, points: List<Point>?, paint: Paint) {
        // An empty list returns before the paint is touched.
        if (points == null || points.isEmpty()) {
            return
        }
        paint.reset()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = defaultDashLineColor
        // set the line width
        paint.strokeWidth = DisplayUnits.converter.dpToPx(0.5f).toFloat()
        paint.style = Paint.Style.STROKE
        paint.isDither = true
        val dotLength = DisplayUnits.converter.dpToPx(2f).toFloat()
        // Dashes and gaps of 2 dp each, with a phase offset of 1.
        paint.pathEffect = DashPathEffect(floatArrayOf(dotLength, dotLength), 1f)
        val startX = points[0].x
        val endX = points[points.size - 1].x
        // The baseline sits minDashedLineLength below the lowest drawn point, the one with the
        // largest y; a vertical dashed line then drops from every point to it.
        val y = Collections.max(points) { o1, o2 -> o1.y - o2.y }.y + minDashedLineLength
        val path = Path()
        path.moveTo(startX.toFloat(), y.toFloat())
        path.lineTo(endX.toFloat(), y.toFloat())
        canvas.drawPath(path, paint)
        // draw the line connecting to points
        for (point in points) {
            path.reset()
            val top = point.y
            val x = point.x
            path.moveTo(x.toFloat(), top.toFloat())
            path.lineTo(x.toFloat(), y.toFloat())
            canvas.drawPath(path, paint)
        }
    }

    /**
     * 根据这些数据点画出所有的点
     *
     * @param canvas 画布
     * @param points 传过来的这些数据点的point的list集合
     */
    private fun drawPoints(canvas: Canvas, points: List<Point>?, paint: Paint) {
        // A null list returns; an empty one draws nothing.
        if (points == null) {
            return
        }
        paint.reset()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.style = Paint.Style.FILL
        for (point in points) {
            //draw the big point
            paint.color = defaultBigPointColor
            // The large translucent halo goes first so the smaller opaque dot lands on top;
            // reversing the order would hide the dot.
            canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), pointBigRadius.toFloat(), paint)
            // draw the point
            paint.color = defaultPointColor
            canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), pointRadius.toFloat(), paint)
        }
    }

    /**
     * 根据这些数据点画出文字背景颜色
     *
     * @param canvas 画布
     * @param points 传过来的这些数据点的point的list集合
     */
    private fun drawTempBackground(
        canvas: Canvas, points: List<Point>?,
        paint: Paint,
        data: List<HourListBean>?
    ) {
        // points is indexed by data position, so it needs at least data.size entries; setupPoints
        // supplies one per entry. Unit 0 selects tempC, and any other value selects tempF,
        // rounded.
        if (points == null || data == null) {
            return
        }
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = defaultTextColor
        paint.textSize = precipTextSize.toFloat()
        for (i in 0 until data.size) {
            val str =
                if (AppSettings.INSTANCE.getTempUnit() == 0) Math.round(data[i].tempC).toString() + "°" else Math.round(
                    data[i].tempF
                ).toString() + "°"
            // The bubble's colour is chosen inside drawTextBackground from the point itself.
            drawTextBackground(canvas, paint, points[i], str)
        }
    }

    /**
     * 根据这些数据点画出所有的温度
     *
     * @param canvas 画布
     * @param points 传过来的这些数据点的point的list集合
     */
    private fun drawTempText(
        canvas: Canvas, points: List<Point>?,
        paint: Paint,
        data: List<HourListBean>?
    ) {
        if (points == null || data == null) {
            return
        }
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = defaultTextColor
        paint.textSize = precipTextSize.toFloat()

        for (i in 0 until data.size) {
            val tempStr: String
            tempStr = if (AppSettings.INSTANCE.getTempUnit() == 0) {
                Math.round(data[i].tempC).toString() + "°"
            } else {
                Math.round(data[i].tempF).toString() + "°"
            }
            // The text is centred on the point by its measured width, with its baseline textMargin
            // plus half the big radius above the point.
            val width = paint.measureText(tempStr)
            canvas.drawText(
                tempStr, points[i].x - width / 2,
                (points[i].y - textMargin - pointBigRadius / 2).toFloat(), paint
            )
        }
    }

    /**
     * 画出温度文字背景,通过两个圆角+一个三角形组成
     *
     * @param canvas 画布
     * @param point  要画的点
     * @param str    要画的文字
     */
    private fun drawTextBackground(
        canvas: Canvas, paint: Paint,
        point: Point, str: String
    ) {
        val bounds = Rect() //获得文本界限
        paint.reset()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = defaultTextColor
        paint.textSize = precipTextSize.toFloat()
        paint.getTextBounds(str, 0, str.length, bounds)
        // The box pads the text bounds by textBgPadding on every side; its bottom b lands
        // textBgPadding below the baseline that drawTempText uses, so the text sits inside it.
        val l = point.x - bounds.width() / 2 - textBgPadding
        val r = point.x + bounds.width() / 2 + textBgPadding
        val t = point.y - textMargin - pointBigRadius / 2 - bounds.height() - textBgPadding
        val b = t + bounds.height() + textBgPadding * 2

        // draw a rectangle
        val textBg = RectF()
        textBg.set(l.toFloat(), t.toFloat(), r.toFloat(), b.toFloat())

        // the radius of text background
        val radius = DisplayUnits.converter.dpToPx(3f).toFloat()

        // the color of text background
        var bgColor = otherTempColor
        // Point equality compares coordinates; the lowest point is checked before the highest.
        if (point == minTempPoint) bgColor =
            minTempColor else if (point == maxTempPoint) bgColor = maxTempColor
        paint.reset()
        paint.color = bgColor
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.isDither = true

        // draw the text background
        canvas.drawRoundRect(textBg, radius, radius, paint)

        // draw the triangle
        val triangle = Path()
        triangle.moveTo((point.x - triangleLength / 2).toFloat(), b.toFloat())
        triangle.lineTo((point.x + triangleLength / 2).toFloat(), b.toFloat())
        // The apex sits below b by triangleLength times 30° in radians (about 0.52 ×
        // triangleLength), making a downward pointer toward the data point.
        triangle.lineTo(
            point.x.toFloat(), (b + triangleLength * Math.toRadians(30.0)).toFloat()
        )
        triangle.lineTo((point.x - triangleLength / 2).toFloat(), b.toFloat())
        triangle.close()
        canvas.drawPath(triangle, paint)
    }

    /**
     * 根据HourBean中的数据点设置每个点的point，以便画出散点图
     * 由x轴的点位置、与其对应的y轴的值，设置最低点和最高点的位置，算出每个温度转化成图表上y轴位置的比例，确定出每个点的位置。
     */
    private fun setupPoints(points: MutableList<Point>, data: List<HourListBean>?) {
        // Null or empty data returns without clearing points or updating the min/max fields.
        if (data == null || data.isEmpty()) {
            return
        }

        // Values are compared after rounding tempF, so temperatures that round to the same whole
        // degree count as all the same.
        val maxTempF = Math.round(Collections.max(data) { o1: HourListBean, o2: HourListBean ->
            Math.round(o1.tempF.toFloat()) - Math.round(o2.tempF.toFloat())
        }.tempF).toInt()
        val minTempF = Math.round(Collections.min(data) { o1: HourListBean, o2: HourListBean ->
            Math.round(o1.tempF.toFloat()) - Math.round(o2.tempF.toFloat())
        }.tempF).toInt()
        var totalTempF = 0
        for (hour in data) {
            totalTempF += hour.tempF.toInt()
        }
        val avgTempF = totalTempF / data.size
        // 温度全都一样，则画一条水平分割线，代表平均气温
        val isAllSame = minTempF == maxTempF
        points.clear()
        // 让绘制的x轴点起点和终点都空出一段距离，可供留白的预留空间
        val wR = (viewWidth - slidePadding * 2 - pointBigRadius) / Math.max(1, data.size - 1)

        //设置上阴影的高度
        val triagleLength = DisplayUnits.converter.dpToPx(3f)
        //data的大小数量，就是hour的数量
        for (i in data.indices) {
            // 每个横坐标
            val w = slidePadding + pointBigRadius / 2 + wR * i
            // Identical temperatures put every point at mid-height.
            if (isAllSame) {
                points.add(Point(w, viewHeight / 2))
            } else {
                // set the top position (take text into account)
                val top: Int = fontSize + textMargin + bottomPadding - pointBigRadius / 2 + triagleLength

                // set the value to top
                val value: Int = ((viewHeight - fontSize - textMargin - bottomPadding - pointBigRadius / 2 - minDashedLineLength) * (maxTempF - data[i].tempF) / (maxTempF - minTempF)).toInt()
                // value scales (maxTempF − temp) / (maxTempF − minTempF) into the usable height,
                // so the warmest hour lands at top. Example: range 60–80 °F, temp 70, height 100
                // px → 50; toInt truncates.
                val h = top + value
                points.add(Point(w, h))
            }
        }
        // Screen y grows downward, so the smallest y is the warmest point.
        maxTempPoint = Collections.min(points) { o1: Point, o2: Point -> o1.y - o2.y }
        minTempPoint = Collections.max(points) { o1: Point, o2: Point -> o1.y - o2.y }
    }


    /**
     * 绘制小时折线图的所有内容
     */
    fun createHourlyChartBitmap(data: List<HourListBean>): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = fontSize.toFloat()
        var points: MutableList<Point> = ArrayList()
        // 将hours中的数据转化为图表点数据
        setupPoints(points, data)
        val paintDraw = Paint()
        // 生成bitmap
        val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Layers are drawn back to front: dashed lines, bubbles, text, curve, then dots. paintDraw
        // is shared across all of them.
        drawDashedLine(canvas, points, paintDraw)
        drawTempBackground(canvas, points, paintDraw, data)
        drawTempText(canvas, points, paintDraw, data)
        drawCurve(canvas, points, paintDraw)
        drawPoints(canvas, points, paintDraw)
        // A new screen-width × 72 dp bitmap is returned to the caller.
        return bitmap
    }

}
