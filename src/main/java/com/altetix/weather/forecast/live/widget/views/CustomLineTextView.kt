/*
 * Material text view that turns on anti-aliasing and underlines its text when it is constructed.
 */
package com.altetix.weather.forecast.live.widget.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet

import com.google.android.material.textview.MaterialTextView

class CustomLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialTextView(
    context!!, attrs, defStyle
) {

    init {
        init()
    }

    private fun init() {
        // Any Throwable is printed and swallowed, so construction continues.
        try {
            paint.isAntiAlias = true
            // OR keeps the flags already set.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
