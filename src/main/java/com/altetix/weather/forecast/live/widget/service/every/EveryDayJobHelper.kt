package com.altetix.weather.forecast.live.widget.service.every

import android.content.Context

/**
 * Schedules and cancels the daily briefing job ([EveryDayJobService]).
 */
object EveryDayJobHelper {
    /** The delay to the next run: 20:00 before 8:00, else 8:00 of the next day. */
    val delayMillis: Long
        get() = EveryDayJobService.computeDelayMillis()

    fun schedule(context: Context) {
        EveryDayJobService.scheduleJob(context)
    }

    fun cancel(context: Context) {
        EveryDayJobService.cancelJob(context)
    }
}
