package app.common

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts dp and sp to pixels with the display's density. The whole-pixel forms round to the
 * nearest pixel; [converter] gives the exact (fractional) pixels that drawing code needs.
 */
object DisplayUnits {

    private val metrics get() = Resources.getSystem().displayMetrics

    /** The same converter under the names its callers use. */
    val instance: DisplayUnits get() = this
    val units: DisplayUnits get() = this

    /** Fractional pixels, for Paint and Canvas measures. */
    val converter: Exact get() = Exact

    fun dpToPx(dp: Float): Int = (dp * metrics.density).roundToInt()

    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    fun dp(dp: Int): Int = dpToPx(dp)

    fun toPx(dp: Int): Int = dpToPx(dp)

    fun dp2px(dp: Float): Float = dp * metrics.density

    fun sp2px(sp: Float): Float = sp * metrics.scaledDensity

    object Exact {
        fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

        fun dpToPx(dp: Int): Float = dpToPx(dp.toFloat())

        fun spToPx(sp: Float): Float = sp * Resources.getSystem().displayMetrics.scaledDensity
    }
}
