/*
 * On a boot-completed broadcast, schedules background work once per process: data updates when the
 * notification setting is on or any widget exists, and the daily push worker and job when the
 * briefing setting is on.
 */
package com.altetix.weather.forecast.live.widget.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.prefs.AppSettings
import com.altetix.weather.forecast.live.widget.service.every.EveryDayJobHelper

/**
 * BootReceiver.
 * on boot finish, schedule the job by [WidgetWorkScheduler]
 */
class BootBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return
        if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
            // The companion flag makes later boot broadcasts in the same process do nothing after
            // the first one has run.
            if (!initialized) {
                if (AppSettings.INSTANCE.isNotification() || WidgetWorkScheduler.instance.hasAnyWidget(context)) {
                    WidgetWorkScheduler.instance.scheduleDataUpdate(true, false)
                }
                if (AppSettings.INSTANCE.getBriefing()) {
                    //每日简报
                    WidgetWorkScheduler.instance.schedulePushNotifyWorker()
                    EveryDayJobHelper.schedule(context)
                }

                initialized = true
            }
        }
    }

    companion object {
        var initialized = false
    }
}
