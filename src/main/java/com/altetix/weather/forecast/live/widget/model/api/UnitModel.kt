package com.altetix.weather.forecast.live.widget.model.api

/**
 * Unit conversions for the readings the server gives in metric units (km, km/h, mm, mbar, °C).
 */
object UnitModel {

    fun celsiusToFahrenheit(celsius: Float): Float = celsius * 9f / 5f + 32f

    fun fahrenheitToCelsius(fahrenheit: Float): Float = (fahrenheit - 32f) * 5f / 9f

    fun km2mi(km: Float): Float = km * 0.621371f

    fun km2m(km: Float): Int = Math.round(km * 1000f)

    /** km/h to miles per hour. */
    fun km2mph(kmh: Float): Double = kmh * 0.621371

    /** km/h to knots. */
    fun km2kt(kmh: Float): Double = kmh * 0.539957

    fun mm2cm(mm: Float): Float = mm / 10f

    fun mm2in(mm: Float): Float = mm * 0.0393701f

    fun mbar2bar(mbar: Float): Float = mbar / 1000f

    fun mbar2inHg(mbar: Float): Float = mbar * 0.02953f

    fun mbar2mmHg(mbar: Float): Float = mbar * 0.750062f

    fun mbar2psi(mbar: Float): Float = mbar * 0.0145038f
}
