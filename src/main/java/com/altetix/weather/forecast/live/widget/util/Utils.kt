package com.altetix.weather.forecast.live.widget.util

import android.app.Application
import android.content.Context

/**
 * Holds the application context for code that has no context of its own (SpUtils, AppModule).
 * App.onCreate calls init before anything reads it.
 */
class Utils private constructor(val context: Context) {

    companion object {
        lateinit var instance: Utils

        fun init(application: Application) {
            instance = Utils(application)
        }

        val appContext: Context
            get() = instance.context
    }
}
