/*
 * Schedules a widget data update when the screen turns on, at most once per 15 minutes, and
 * ignores other actions. The throttle timestamp lives in the companion object, so all receiver
 * instances in the process share it. It starts at 0, so the first screen-on after the process
 * starts always triggers an update.
 */
package com.altetix.weather.forecast.live.widget.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.concurrent.TimeUnit

class UpdateBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null || intent.action == null) return
        when (intent.action) {
            Intent.ACTION_SCREEN_ON -> {
                val now = System.currentTimeMillis()
                // With the last update at minute 0, a screen-on at minute 14 is skipped and one at
                // minute 15 schedules an update.
                if (now - lastReceivedTime >= UPDATE_INTERVAL_MILLIS) {
                    lastReceivedTime = now
                    WidgetWorkScheduler.instance.scheduleDataUpdate(true, false)
                }
            }
        }
    }

    companion object {
        private val UPDATE_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(15L)

        /**
         * The last time an intent was received and eventually performed an update.
         */
        var lastReceivedTime: Long = 0
    }
}
