/*
 * Draws a daytime arc for the sun or moon above a horizon line, with rise and set times under its
 * ends and an icon placed at the share of the arc that has elapsed. onMeasure fixes the geometry
 * (radius, the bounding square in rect, horizonY and startDegrees) and computes the current angle.
 * setTimeInformation stores the rise and set instants and recomputes that angle. Each draw scales
 * the angle by progress, which startAnim drives from 0 to 100, and all draw steps share one Paint
 * and one Matrix.
 */
package com.altetix.weather.forecast.live.widget.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import app.prefs.TriStateOptions

import com.altetix.weather.forecast.live.widget.R

import app.common.DisplayUnits
import app.common.TimeFormatter

import androidx.core.content.res.ResourcesCompat

import java.lang.ref.WeakReference
import java.util.TimeZone

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin

class CustomMoonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * 动画进度，0~100
     */
    private var progress = 0
    /**
     * 画笔
     */
    private lateinit var paint: Paint
    /**
     * 太阳和月亮图的宽和高
     */
    private var sunSize = 0f
    /**
     * Left, top, right and bottom of the square that bounds the arc's circle, filled in onMeasure.
     * Top is sunSize / 2, so an icon centred on the highest arc point stays inside the view.
     */
    private val rect = FloatArray(4)

    /**
     * 控件宽高
     */
    private var width = 0f
    private var height = 0f
    private var textSize = 0f
    /**
     * Radius of the arc's circle. The circle's centre is at (width / 2, rect[1] + radius).
     */
    private var radius = 0f
    /**
     * Y of the horizon line. Both arc ends, the end dots and the closing edge of the fill sit on
     * it.
     */
    private var horizonY = 0f
    /**
     * 起始角度，及对称角度
     */
    private var startDegrees = 0f

    /**
     * 当前时刻，月亮应该转动的角度
     */
    private var degree = 0f

    //日出日落圆点的最小半径
    private var minCircleRadius = 0f

    //月亮日出日落时间，格式化后的字符串
    private var strStartTime = "06:00"
    private var strStopTime = "18:00"
    /**
     * Epoch milliseconds compared with System.currentTimeMillis() in getDegree. Both stay 0 until
     * setTimeInformation runs, so until then degree is the full sweep.
     */
    private var lgRiseTime = 0L
    private var lgSetTime = 0L

    //动画时长
    private val animDuration = 1500L
    /**
     * Created once in init. release removes its listeners without replacing them.
     */
    private var valueAnimator: ValueAnimator? = null

    //几个颜色
    private val colorArcOutline: Int = Color.parseColor("#a3fceb5f")
    /**
     * Parsed as #AARRGGBB, so the first two hex digits are alpha. The fill reuses this translucent
     * colour.
     */
    private val colorText: Int = Color.parseColor("#fffdfeff")
    private val colorBaseline: Int = Color.parseColor("#cefdfeff")
    private val colorShape: Int = Color.parseColor("#a3fceb5f")

    /**
     * Held weakly. getMoonBitmap and getSunBitmap decode again once a reference is collected or
     * cleared.
     */
    private var referenceMoonBitmap: WeakReference<Bitmap>? = null
    private var referenceSunBitmap: WeakReference<Bitmap>? = null

    /**
     * Initializers run in declaration order, so init only touches fields declared above it.
     * rotateAnimator, sunRotate and matrix are assigned after init returns.
     */
    init {
        init(context)
    }

    /**
     * Replaced on every startSunRotate call and only cancelled by stopSunRotate.
     */
    private var rotateAnimator: ValueAnimator? = null

    //小太阳的旋转角度
    private var sunRotate = 0f
    /**
     * Shared by drawLittleMoon and drawLittleSun, and each of them resets it before building its
     * transform.
     */
    internal var matrix = Matrix()

    private fun init(context: Context) {
        //最小半径
        minCircleRadius = DisplayUnits.dpToPx(5f).toFloat()
        initPaint()
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        //进度条的动画
        val valueAnimator = ValueAnimator.ofInt(0, 100)
        valueAnimator.duration = animDuration
        valueAnimator.interpolator = LinearInterpolator()
        // Each frame stores the new progress and requests a redraw.
        valueAnimator.addUpdateListener { animation: ValueAnimator ->
            progress = animation.animatedValue as Int
            postInvalidate()
        }
        // Cancel and end both pin progress to 100, so an animation that is cut short still leaves
        // the icon at its final angle.
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                progress = 100
                invalidate()
            }

            override fun onAnimationEnd(animation: Animator) {
                progress = 100
                invalidate()
            }
        })
        this.valueAnimator = valueAnimator
    }

    private fun initPaint() {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = ResourcesCompat.getFont(context!!, R.font.helvetical_light)
        this.paint = paint
    }

    private fun stopAnim() {
        if (valueAnimator != null) {
            valueAnimator!!.cancel()
        }
    }

    /**
     * 获取当前时刻转过的角度
     */
    fun getDegree(
        risTime: Long, setTime: Long, currentTime: Long
    ): Float {
        // Maps time to an angle along the visible sweep of 180 - 2 * startDegrees: 0 up to rise,
        // the full sweep from set onward, and linear in between. With startDegrees 10, rise 1000,
        // set 5000 and current 2000, the result is 160 * 1000 / 4000 = 40. If setTime is not after
        // risTime, any time past risTime yields the full sweep.
        if (currentTime <= risTime) return 0f
        return if (currentTime >= setTime) 180f - 2 * startDegrees else if (risTime + 1 <= currentTime && currentTime < setTime && setTime > risTime) (180f - 2 * startDegrees) * (currentTime - risTime) / (setTime - risTime) else 0f
    }

    //获取月亮的X坐标
    fun getSunCoordinateX(degree: Double): Int {
        // Angles are measured from the left end of the circle, rising over its top: 0 gives
        // rect[0], 90 the centre x and 180 rect[2]. The same angle plus 180 is the canvas angle
        // drawArc uses for that point, which is why the arc starts at 180 + startDegrees.
        return (rect[0] + radius * (1 - cos(Math.PI * 2 * degree / 360))).toInt()
    }

    //获取月亮的Y坐标
    fun getSunCoordinateY(degree: Double): Int {
        // 0 gives the centre y and 90 the top, rect[1]. Negative angles fall below the centre.
        return (rect[1] + radius * (1 - sin(Math.PI * 2 * degree / 360))).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawDetails(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Used only for layout offsets. drawRiseSetTime draws its text at 13dp.
        textSize = DisplayUnits.dpToPx(14f).toFloat()
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // UNSPECIFIED (e.g. inside a scrolling list) takes the same size as AT_MOST.
        when (widthMode) {
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> width = DisplayUnits.dpToPx(300f).toFloat()
            MeasureSpec.EXACTLY -> width = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        }
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        when (heightMode) {
            // The default height leaves 150dp for the arc plus 1.2 text lines for the times.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> height = DisplayUnits.dpToPx(150f).toFloat() + (textSize * 1.2).toFloat()
            MeasureSpec.EXACTLY -> height = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        }
        sunSize = DisplayUnits.dpToPx(24.57f).toFloat()
        //确定半径、中心点、角度
        radius =
            (if (width > (height - 1.2 * textSize) * 1.8) 0.4 * width else 0.8 * height - textSize * 1.2).toFloat()
        // With the 300dp by 166.8dp default size (textSize 14dp, ignoring rounding), 150 * 1.8 =
        // 270 is under 300, so radius = 0.4 * 300 = 120dp. horizonY = 0.9 * 166.8 - 16.8 =
        // 133.32dp.
        horizonY = (0.9 * height - 1.2 * textSize).toFloat()
        rect[0] = width / 2 - radius
        rect[1] = sunSize / 2
        rect[2] = width / 2 + radius
        rect[3] = sunSize / 2 + 2 * radius
        // The centre y is sunSize / 2 + radius, so sin(startDegrees) = (centre y - horizonY) /
        // radius puts both arc ends on the horizon. With the defaults, (132.285 - 133.32) / 120 ≈
        // -0.0086, about -0.49°, giving a sweep of about 181°.
        startDegrees = Math.toDegrees(
            asin(((sunSize / 2 + (radius - horizonY)) / radius).toDouble())
        ).toFloat()
        // Recomputed from the wall clock on every measure, using the last instants given to
        // setTimeInformation.
        degree = getDegree(lgRiseTime, lgSetTime, System.currentTimeMillis())
        setMeasuredDimension(width.toInt(), height.toInt())
    }

    /**
     * 刷新日出日落的时间
     *
     * @param type     0：12小时   1：24小时
     * @param lgRiseTime 日出时间
     * @param lgSetTime 日落时间
     * @param timeZone 时区
     */
    fun refreshTime(
        @TriStateOptions type: Int,
        lgRiseTime: Long,
        lgSetTime: Long,
        timeZone: TimeZone
    ) {
        // Only the labels change here; lgRiseTime, lgSetTime and degree keep their values, so the
        // icon does not move. A type of 0 picks a 12-hour pattern with an am/pm marker, and any
        // other value picks 24-hour.
        val format = if (type == 0) "h:mm a" else "HH:mm"
        strStartTime = TimeFormatter.INSTANCE.formatWithPattern(lgRiseTime, format, timeZone)
        strStopTime = TimeFormatter.INSTANCE.formatWithPattern(lgSetTime, format, timeZone)
        invalidate()
    }

    /**
     * 释放资源
     */
    fun release() {
        // Recycles the pixel memory and clears the references, so a later draw decodes fresh
        // bitmaps instead of using recycled ones.
        var bitmap = referenceMoonBitmap?.get()
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
        referenceMoonBitmap?.clear()

        bitmap = referenceSunBitmap?.get()
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
        referenceSunBitmap?.clear()
        // Cancelling before removing the listeners lets the cancel listener still pin progress to
        // 100.
        stopAnim()
        if (valueAnimator != null) {
            valueAnimator!!.removeAllUpdateListeners()
            valueAnimator!!.removeAllListeners()
        }
        stopSunRotate()
        if (rotateAnimator != null) {
            rotateAnimator!!.removeAllUpdateListeners()
            rotateAnimator!!.removeAllListeners()
        }
    }

    private fun drawDetails(canvas: Canvas) {
        // With degree 80 and progress 50, the icon sits at 40.
        val degreeAnimate = degree * progress / 100.toFloat() //动画中所在角度
        //底部椭圆弧，路径虚线
        drawArcOutline(canvas, colorArcOutline)
        //半透明填充
        drawArcPadding(canvas, colorArcOutline)
        //底部文字
        drawRiseSetTime(canvas, colorText)
        //底部横线
        drawBaseLine(canvas, colorBaseline)
        //初始的两个小点
        val hasStartDot = !(degreeAnimate <= 0)
        // The right-end dot shows until the icon is within 0.5° of the set end. The left-end dot
        // appears only once the icon has left the rise end.
        val hasEndDot = degreeAnimate <= 0 || degreeAnimate < 180 - 2 * startDegrees - 0.5f
        // The sun shows only strictly inside the sweep. At either end, including while progress is
        // still 0 before startAnim, the moon is drawn.
        if (degreeAnimate > 0 && degreeAnimate < 180 - 2 * startDegrees - 0.5f) {
            drawLittleSun(canvas)
        } else {
            drawLittleMoon(canvas)
        }
        // Drawn last, so the dots sit over the icon and the fill.
        drawRiseSetSun(canvas, colorShape, hasStartDot, hasEndDot)
    }

    //画椭圆弧
    private fun drawArcOutline(canvas: Canvas, colorArc: Int) {
        // Dashes of 2dp on and 2dp off along the visible sweep. pathEffect is cleared afterwards
        // because the paint is shared.
        paint.color = colorArc
        paint.strokeWidth = DisplayUnits.dpToPx(0.5f).toFloat()
        val dis = DisplayUnits.dpToPx(2f).toFloat()
        paint.pathEffect = DashPathEffect(floatArrayOf(dis, dis, dis, dis), 1f)
        paint.style = Paint.Style.STROKE
        val ovalPaddingArc = RectF()
        // This index assignment calls RectF.set(left, top, right, bottom), with coordinates
        // truncated to whole pixels.
        ovalPaddingArc[rect[0].toInt().toFloat(), rect[1].toInt().toFloat(), rect[2].toInt()
            .toFloat()] = rect[3].toInt().toFloat()
        canvas.drawArc(
            ovalPaddingArc,
            180f + startDegrees,
            180f - 2 * startDegrees,
            false,
            paint
        )
        paint.pathEffect = null
    }

    //画底部填充部分
    private fun drawArcPadding(canvas: Canvas, colorArc: Int) {
        // Fills the area under the arc travelled so far: the arc from the rise end, then a
        // straight drop to the horizon below the current point, then a close back to the rise end,
        // which already lies on the horizon. The FILL style set here stays on the paint for the
        // labels and dots drawn later in this frame.
        paint.color = colorArc
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.pathEffect = null
        val ovalPaddingArc = RectF()
        ovalPaddingArc[rect[0].toInt().toFloat(), rect[1].toInt().toFloat(), rect[2].toInt()
            .toFloat()] = rect[3].toInt().toFloat()
        val path = Path()
        path.addArc(
            ovalPaddingArc,
            180f + startDegrees,
            degree * progress / 100
        )
        path.lineTo(
            getSunCoordinateX((startDegrees + degree * progress / 100).toDouble()).toFloat(),
            horizonY.toInt().toFloat()
        )
        path.close()
        canvas.drawPath(path, paint)
    }

    //画底部横线
    private fun drawBaseLine(canvas: Canvas, baseLineColor: Int) {
        // drawLine ignores the paint style, so only the colour and stroke width matter here.
        paint.color = baseLineColor
        paint.pathEffect = null
        paint.strokeWidth = DisplayUnits.dpToPx(0.5f).toFloat()
        canvas.drawLine(0f, horizonY.toInt().toFloat(), width, horizonY.toInt().toFloat(), paint)
    }

    //画两端的圆点
    private fun drawRiseSetSun(
        canvas: Canvas, shapeColor: Int, hasStartDot: Boolean, hasEndDot: Boolean
    ) {
        // The dot radius is radius / 35 with a floor of 5dp. At radius 120dp that is about 3.4dp,
        // so the floor applies.
        val halfWidth = (radius / 35).coerceAtLeast(minCircleRadius)
        paint.color = shapeColor
        paint.pathEffect = null
        if (hasStartDot) {
            // 360 - startDegrees has the same cosine as startDegrees, which puts this dot at the
            // left (rise) end.
            canvas.drawCircle(
                getSunCoordinateX((360 - startDegrees).toDouble()).toFloat(), horizonY,
                halfWidth, paint
            )
        }
        if (hasEndDot) {
            // 180 + startDegrees mirrors the rise angle, which puts this dot at the right (set)
            // end.
            canvas.drawCircle(
                getSunCoordinateX((180 + startDegrees).toDouble()).toFloat(), horizonY,
                halfWidth, paint
            )
        }
    }

    //太阳和月亮图片
    private fun getMoonBitmap(): Bitmap {
        // Decodes on first use, and again whenever the weak reference has been collected or
        // cleared by release.
        if (referenceMoonBitmap == null) {
            referenceMoonBitmap = WeakReference(
                BitmapFactory.decodeResource(resources, R.drawable.drawable_default_res_moon)
            )
        }
        var bitmap = referenceMoonBitmap!!.get()
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(resources, R.drawable.drawable_default_res_moon)
            referenceMoonBitmap = WeakReference(bitmap)
        }
        return bitmap!!
    }

    private fun getSunBitmap(): Bitmap {
        if (referenceSunBitmap == null) {
            referenceSunBitmap = WeakReference(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.drawable_default_res_sun
                )
            )
        }
        var bitmap = referenceSunBitmap!!.get()
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(resources, R.drawable.drawable_default_res_sun)
            referenceSunBitmap = WeakReference(bitmap)
        }
        return bitmap!!
    }

    //画小月亮
    private fun drawLittleMoon(canvas: Canvas) {
        // Scales the bitmap to a sunSize square, then shifts it so its centre lands on the arc
        // point for the animated angle.
        val moonBitmap = getMoonBitmap()
        matrix.reset()
        matrix.postScale(sunSize / moonBitmap.width, sunSize / moonBitmap.height)
        matrix.postTranslate(
            getSunCoordinateX((startDegrees + degree * progress / 100).toDouble()).toFloat() - sunSize / 2,
            getSunCoordinateY((startDegrees + degree * progress / 100).toDouble()).toFloat() - sunSize / 2
        )
        paint.pathEffect = null
        canvas.drawBitmap(moonBitmap, matrix, paint)
    }

    //画小太阳
    private fun drawLittleSun(canvas: Canvas) {
        val sunBitmap = getSunBitmap()
        matrix.reset()
        matrix.postScale(sunSize / sunBitmap.width, sunSize / sunBitmap.height)
        // Pivots on the centre of the scaled bitmap, so the rotation must come after the scale and
        // before the translate.
        matrix.postRotate(sunRotate, sunSize / 2, sunSize / 2)
        matrix.postTranslate(
            getSunCoordinateX((startDegrees + degree * progress / 100).toDouble()).toFloat() - sunSize / 2,
            getSunCoordinateY((startDegrees + degree * progress / 100).toDouble()).toFloat() - sunSize / 2
        )
        paint.pathEffect = null
        canvas.drawBitmap(sunBitmap, matrix, paint)
    }

    //绘制日出日落时间
    private fun drawRiseSetTime(canvas: Canvas, timeColor: Int) {
        // Offsets use the 14dp textSize field. The start label moves 0.1 * textSize per character
        // left of rect[0], and the stop label 0.4 * textSize per character left of rect[2]. For
        // "06:00" that is 7dp and 28dp.
        paint.color = timeColor
        paint.textSize = DisplayUnits.dpToPx(13f).toFloat()
        paint.pathEffect = null
        var textX = (rect[0] - textSize * .1 * strStartTime.length).toFloat()
        // Labels sit below the horizon by half an icon plus 0.6 text heights.
        var textY = (horizonY.toDouble() + sunSize / 2 + textSize * 0.6).toFloat()
        canvas.drawText(strStartTime, textX, textY, paint)
        textX = (rect[2] - textSize * .4 * strStopTime.length).toFloat()
        textY = (horizonY.toDouble() + sunSize / 2 + textSize * 0.6).toFloat()
        canvas.drawText(strStopTime, textX, textY, paint)
    }

    //根据时间刷新日出日落的坐标，通知刷新
    fun setTimeInformation(
        @TriStateOptions type: Int, lgRiseTime: Long, lgSetTime: Long, timeZone: TimeZone
    ) {
        // Sets the same labels as refreshTime, but also stores the instants and recomputes degree
        // from the clock. startAnim and startSunRotate read that degree, so call this first.
        val format = if (type == 0) "h:mm a" else "HH:mm"
        strStartTime = TimeFormatter.INSTANCE.formatWithPattern(lgRiseTime, format, timeZone)
        strStopTime = TimeFormatter.INSTANCE.formatWithPattern(lgSetTime, format, timeZone)
        this.lgRiseTime = lgRiseTime
        this.lgSetTime = lgSetTime
        degree = getDegree(lgRiseTime, lgSetTime, System.currentTimeMillis())
        invalidate()
    }

    fun startAnim() {
        // Starts only when idle, so repeated calls don't restart the sweep. After it ends,
        // isStarted is false again and a new call replays it from 0.
        if (valueAnimator != null && !valueAnimator!!.isStarted && !valueAnimator!!.isRunning) {
            valueAnimator!!.start()
        }
    }

    //启动日出日落动画时候的旋转动画
    fun startSunRotate() {
        stopSunRotate()
        // Spins only while the sun is shown, with a 1° margin at the set end where drawDetails
        // uses 0.5°.
        if (!(degree > 0 && degree < 180 - 2 * startDegrees - 1)) {
            return
        }
        // One full turn every 2500 ms, repeated without end after a 300 ms start delay.
        rotateAnimator = ValueAnimator.ofFloat(0f, 360f).setDuration(2500L)
        rotateAnimator?.repeatCount = ValueAnimator.INFINITE
        rotateAnimator?.repeatMode = ValueAnimator.RESTART
        rotateAnimator?.interpolator = LinearInterpolator()
        rotateAnimator?.startDelay = 300
        rotateAnimator?.addUpdateListener { animation: ValueAnimator ->
            sunRotate = animation.animatedValue as Float
            // While the progress animation runs, it already redraws every frame. This listener
            // only redraws when that animator is idle or absent.
            if (valueAnimator?.isRunning != true) {
                postInvalidate()
            }
        }
        rotateAnimator!!.start()
    }

    //停止日出日落动画时候的旋转动画
    fun stopSunRotate() {
        // Listeners are removed before cancel, so no final update fires. The animator object stays
        // until the next startSunRotate replaces it.
        if (rotateAnimator != null) {
            rotateAnimator!!.removeAllUpdateListeners()
            rotateAnimator!!.removeAllListeners()
            rotateAnimator!!.cancel()
        }
    }

}
