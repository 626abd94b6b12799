/*
 * Draws a bar that fills upward from the bottom by progressValue percent, painted with a four-stop
 * bottom-to-top gradient chosen by type. At zero progress it draws a translucent solid stub
 * instead. setupRect and setupShader build the rect and paint from the stored size and progress;
 * both return early while the view has no size, and onSizeChanged calls both once it has one. The
 * type and progressValue setters rerun them only when the value changes, and onDraw just fills the
 * stored rect.
 */
package com.altetix.weather.forecast.live.widget.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import com.altetix.weather.forecast.live.widget.R

class RectShaderLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var rect: RectF? = null
    private var viewWidth = 0
    private var viewHeight = 0


    /**
     * Only the shader depends on type, so the rect is left as it is.
     */
    var type:String? = null
        set(value) {
            if(value != field) {
                field = value
                setupShader()
                invalidate()
            }
        }

    private val paintInner = Paint(Paint.ANTI_ALIAS_FLAG)
        .apply { style = Paint.Style.FILL }


    @ColorInt
    private fun getColor(id: Int) = resources.getColor(id)

    private fun setupRect() {
        if (viewWidth <= 0 || viewHeight <= 0) {
            return
        }

        // At zero progress a solid stub covers the bottom tenth: height 200 gives a rect from y
        // 180 to 200.
        if (progressValue == 0f) {
            paintInner.shader = null
            paintInner.color = getColor(R.color.transparent_30p)
            rect = RectF(
                0f,
                viewHeight * 0.9f,
                viewWidth.toFloat(),
                viewHeight.toFloat()
            )


        } else {
            // The fill rises from the bottom: progressValue 40 on height 200 puts its top at y
            // 120.
            rect = RectF(
                0f,
                (1 - precentProgress)*viewHeight,
                viewWidth.toFloat(),
                viewHeight.toFloat()
            )

        }


    }


    private fun  setupShader() {
        if (viewWidth <= 0 || viewHeight <= 0) {
            return
        }


        if (progressValue == 0f) {
            paintInner.color = getColor(R.color.transparent_30p)

            paintInner.shader = null
            return
        }

        // Stops are measured from the bottom edge, because the gradient runs upward.
        val composedPositions: FloatArray = floatArrayOf(0f,0.33f, 0.67f, 1f) // 每层颜色边界的比例

        // A null type and any string other than rain, snow or ice both get the mix colours.
        var composedColorArray = type?.let {
            when(it) {
                "rain" -> intArrayOf(
                    getColor(R.color.color_rain_m1),
                    getColor(R.color.color_rain_m2),
                    getColor(R.color.color_rain_m3),
                    getColor(R.color.color_rain_m4)
                )
                "snow" -> intArrayOf(
                    getColor(R.color.color_snow_m1),
                    getColor(R.color.color_snow_m2),
                    getColor(R.color.color_snow_m3),
                    getColor(R.color.color_snow_m4)
                )

                "ice" -> intArrayOf(
                    getColor(R.color.color_ice_m1),
                    getColor(R.color.color_ice_m2),
                    getColor(R.color.color_ice_m3),
                    getColor(R.color.color_ice_m4)
                )
                else -> intArrayOf(
                    getColor(R.color.color_mix_m1),
                    getColor(R.color.color_mix_m2),
                    getColor(R.color.color_mix_m3),
                    getColor(R.color.color_mix_m4)
                )

            }
        } ?:  intArrayOf(
            getColor(R.color.color_mix_m1),
            getColor(R.color.color_mix_m2),
            getColor(R.color.color_mix_m3),
            getColor(R.color.color_mix_m4)
        )



        // With a shader set, the paint still applies this colour's alpha, so this replaces the
        // alpha left by the zero-progress colour.
        paintInner.color = getColor(R.color.white)
        // The gradient covers the whole height whatever the progress, so a partial bar shows only
        // the lower stops: at 40 it ends between m2 and m3.
        paintInner.shader = LinearGradient(
            0f,
            this.height.toFloat(),
            0f,
            0f,  // 从底边到顶边
            composedColorArray,
            composedPositions, // 使用比例数组
            Shader.TileMode.CLAMP
        )




    }

    /**
     * Percent to fraction: 40 gives 0.4.
     */
    val precentProgress: Float
        get() = (progressValue.toFloat()) / 100f

    @Keep
    var progressValue: Float = 0f
        set(value) {
            // Both the rect and the shader depend on whether progress is zero, so both are
            // rebuilt, and the bar is redrawn.
            if(value != field) {
                field = value
                setupRect()
                setupShader()
                invalidate()
            }
        }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect?.let {
            canvas.drawRect(it, paintInner)
        }


    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The size is stored so setters called later can rebuild without waiting for another size
        // change.
        viewWidth = w
        viewHeight = h

        setupShader()
        setupRect()
    }
}
