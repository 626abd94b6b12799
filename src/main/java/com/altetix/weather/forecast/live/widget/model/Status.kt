package com.altetix.weather.forecast.live.widget.model

/**
 * The state of a Resource.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
