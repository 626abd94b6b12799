package com.altetix.weather.forecast.live.widget.service.every

import android.content.Context
import app.prefs.AppSettings

/**
 * The daily briefing switch (`sp_briefing`) as the briefing service reads and turns it off.
 */
object EveryDayBriefing {
    fun canShowBriefing(context: Context): Boolean = AppSettings.INSTANCE.briefing

    /** Turns the briefing off and cancels its daily job, as the settings switch does. */
    fun disableBriefing(context: Context) {
        AppSettings.INSTANCE.briefing = false
        EveryDayJobHelper.cancel(context)
    }
}
