/*
 * Single-method callback interface, usable as a lambda, for load-more requests.
 */
package com.altetix.weather.forecast.live.widget.views

fun interface OnLoadMoreListener {
    fun onLoadMore()
}
