package com.altetix.weather.forecast.live.widget.util

/**
 * The app's default preference file (SpUtils "spUtils"), for values that are not settings.
 */
object Config {
    val prefs: SpUtils get() = SpUtils.factory.default
}
