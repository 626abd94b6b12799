package app.common

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts dp and sp to whole pixels with the display's density, rounded to the nearest pixel.
 */
object DisplayUnits {

    private val metrics get() = Resources.getSystem().displayMetrics

    /** The same converter under the names its callers use. */
    val instance: DisplayUnits get() = this
    val units: DisplayUnits get() = this

    val converter: DisplayUnits get() = this

    fun dpToPx(dp: Float): Int = (dp * metrics.density).roundToInt()

    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    fun spToPx(sp: Float): Int = (sp * metrics.scaledDensity).roundToInt()

    fun dp(dp: Int): Int = dpToPx(dp)

    fun toPx(dp: Int): Int = dpToPx(dp)

    fun dp2px(dp: Float): Int = dpToPx(dp)

    fun sp2px(sp: Float): Int = spToPx(sp)
}
