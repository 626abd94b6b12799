package com.altetix.weather.forecast.live.widget.util.ext

/**
 * Runs [block]; anything it throws is printed and goes no further.
 */
fun tryTask(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
