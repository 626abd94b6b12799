package com.altetix.weather.forecast.live.widget.views

/**
 * Arithmetic of the cubic splines that AllergyDetailChartView and WeatherHoursChartView draw, and of
 * their value-to-height scaling.
 */
object ChooseLocationFragment {

    /** factor * (to - from): 3 * (x[i + 1] - x[i]) in a spline's slope equations. */
    fun slopeTerm(from: Float, to: Float, factor: Float): Float = factor * (to - from)

    /** The same difference, under the name WeatherHoursChartView uses. */
    fun scaledDifference(from: Float, to: Float, factor: Float): Float = slopeTerm(from, to, factor)
}
