/*
 * Reads the whole display's width in pixels from the system resources' display metrics.
 */
package com.altetix.weather.forecast.live.widget.util

import android.content.res.Resources

/**
 * The display's size in pixels.
 */
object ScreenUtils {

    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenWidth(): Int = screenWidth()
}
