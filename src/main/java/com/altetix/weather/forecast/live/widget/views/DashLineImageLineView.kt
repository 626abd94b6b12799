/*
 * Draws one 1 dp dashed line, along the top edge when the view is wider than tall and down the
 * left edge otherwise, with paint, path and dash effect built once by init().
 */
package com.altetix.weather.forecast.live.widget.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.util.AttributeSet
import android.view.View

class DashLineImageLineView @JvmOverloads constructor(
    private val ct: Context, attrs: AttributeSet? = null,
    defStyle: Int = -1
) : View(ct, attrs, defStyle) {
    private val defaultColor = -0x66ffffff

    private var mPath: Path? = null
    private var mPaint: Paint? = null
    private var effects: PathEffect? = null

    /**
     * Dashes are 8 px drawn and 9 px gap, starting at phase 0.
     */
    private fun init() {
        //paint object
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint!!.style = Paint.Style.STROKE
        mPaint!!.color = defaultColor
        mPaint!!.strokeWidth =
            dip2px(
                ct,
                1f
            ).toFloat()

        // path object
        mPath = Path()
        //float[] = 8 Default line  padding = 9
        effects = DashPathEffect(floatArrayOf(8f, 9f), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPath!!.moveTo(0f, 0f)
        if (width > height) {
            mPath!!.lineTo(width.toFloat(), 0f)
        } else {
            mPath!!.lineTo(0f, height.toFloat())
        }
        mPaint!!.pathEffect = effects
        canvas.drawPath(mPath!!, mPaint!!)
    }

    companion object {
        private fun dip2px(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds to the nearest pixel: 1 dp at density 2.625
            // gives 3.125, which becomes 3.
            return (dpValue * scale + 0.5f).toInt()
        }
    }

    /**
     * Kotlin runs initializers in order, so this block must follow the null property initializers,
     * or they would overwrite what init() sets.
     */
    init {
        init()
    }
}
