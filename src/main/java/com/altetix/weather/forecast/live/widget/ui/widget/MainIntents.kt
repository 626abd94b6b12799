package com.altetix.weather.forecast.live.widget.ui.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * MainActivity.createPendingIntent, naming MainActivity by class name: MainActivity comes into the
 * build with the app's start-up wiring.
 */
object MainIntents {
    const val MAIN_ACTIVITY = "com.altetix.weather.forecast.live.widget.ui.home.MainActivity"

    fun createPendingIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(action).setClassName(context, MAIN_ACTIVITY)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
