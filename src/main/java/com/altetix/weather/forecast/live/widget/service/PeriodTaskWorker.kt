/*
 * Runs as a Hilt-injected WorkManager job that finds a location key, fetches weather alerts for it
 * and posts a notification only when the alert ID differs from the last one posted. doWork calls
 * loadAlarms, which tries the saved default location, then a blocking device fix converted to a
 * geo key, then the last saved location. It then zips the location details with the alert data and
 * hands each pair to showAlarmNotification. The last posted alert ID is kept in shared
 * preferences, so later runs skip an alert already shown.
 */
package com.altetix.weather.forecast.live.widget.service

import android.content.Context
import android.location.Location
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.common.Analytics
import app.prefs.AppSettings
import app.repository.WeatherRepository
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.loc.ObservableRxLoc
import com.altetix.weather.forecast.live.widget.model.api.AlarmModel
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity
import com.altetix.weather.forecast.live.widget.util.SpUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

@HiltWorker
class PeriodTaskWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    val repository: WeatherRepository
) :
    Worker(context, workerParams) {

    /**
     * Errors from loading are printed and swallowed, so the job always reports success and
     * WorkManager does not retry it.
     */
    override fun doWork(): Result {
        try {
            loadAlarms()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return Result.success()
    }

    private fun loadAlarms() {
        var loc: String? = AppSettings.INSTANCE.getDefaultLocation()
        if (loc == null) {
            try {
                val location: String = ObservableRxLoc.location(applicationContext)
                    .flatMap { position: Location ->
                        repository.fetchGeoPosition(
                            position.latitude.toFloat(),
                            position.longitude.toFloat()
                        )
                    }.blockingFirst().key
                // A key containing "##" keeps only the text before the first separator, so "A##B"
                // becomes "A"; any other key is used whole.
                loc = if (location.contains("##")) location.split("##").toTypedArray()[0] else location
            } catch (ignore: java.lang.Exception) {
                // Falls back to the last saved location below.
            }
        }
        if (loc == null) {
            loc = AppSettings.INSTANCE.getLastLocal()
        }
        if (loc != null) {
            val finalLoc: String = loc
            // A failed location lookup becomes an empty stream instead of an error. Because zip
            // pairs items one to one, an empty stream yields no pair and so no notification.
            val locBean =
                repository.fetchLocationByKey(finalLoc).onErrorResumeNext(Observable.empty())
            // Alert responses with null data are filtered out. blockingSubscribe delivers each
            // zipped pair on the worker thread before returning.
            Observable.zip(
                locBean,
                repository.fetchAlarm(finalLoc)
                    .filter { it.data != null }
                    .map { it.data },
                BiFunction { t1: LocListBean, t2: AlarmModel -> AlarmWithLocation(t2, t1) }
            ).blockingSubscribe { locBeanAlarmWithLoc: AlarmWithLocation? ->
                showAlarmNotification(locBeanAlarmWithLoc)
            }
        }
    }

    private fun showAlarmNotification(dataHolder: AlarmWithLocation?) {
        if (dataHolder == null) {
            return
        }
        val alarm = dataHolder.alertModel
        val locBean = dataHolder.location
        val preferences: SpUtils = SpUtils.factory.getOrCreate("preferencesConfig", 0)
        // An unset preference reads as -1. The new ID is saved before the notification is built,
        // so a failure later in this method still marks the alert as shown.
        if (preferences.getIntValue("sp_last_alert_id", -1) == alarm.alertID) {
            return
        }
        Analytics.INSTANCE.logEventWithParam("fe_alarm_notify_push", null, null)
        preferences.putIntValue("sp_last_alert_id", alarm.alertID, false)


        val nbuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
        nbuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        nbuilder.setOnlyAlertOnce(true)
        nbuilder.setDefaults(0)
        nbuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
        nbuilder.setNumber(1)
        nbuilder.setAutoCancel(true)
        nbuilder.setContentTitle(alarm.descriptionString)
        nbuilder.setContentText(alarm.descriptionString)
        nbuilder.priority = NotificationCompat.PRIORITY_MAX
        nbuilder.setSmallIcon(R.mipmap.icon_alarm_orange)
        // The color is checked for red, then orange, then yellow. A null color throws, and the
        // catch keeps the orange icon, which is also left in place when no word matches.
        try {
            if (alarm.color!!.contains("red")) {
                nbuilder.setSmallIcon(R.mipmap.icon_alarm_red)
            } else if (alarm.color!!.contains("orange")) {
                nbuilder.setSmallIcon(R.mipmap.icon_alarm_orange)
            } else if (alarm.color!!.contains("yellow")) {
                nbuilder.setSmallIcon(R.mipmap.icon_alarm_yellow)
            }
        } catch (e: Throwable) {
            nbuilder.setSmallIcon(R.mipmap.icon_alarm_orange)
        }
        if (locBean != null) {
            nbuilder.setContentInfo(locBean.locationName + ", " + locBean.countryName)
        }
        nbuilder.setContentIntent(
            MainActivity.createPendingIntent(
                applicationContext,
                "HANDLER_ACTION_ALARM_NOTIFY"
            )
        )
        // The fixed null tag and NOTIFICATION_ID make each new alert replace the previous
        // notification instead of adding another.
        NotificationManagerCompat.from(applicationContext)
            .notify(null, NOTIFICATION_ID, nbuilder.build())
    }

    /**
     * Pairs an alert with its location details. The location is nullable, so the content info line
     * is skipped when it is absent.
     */
    class AlarmWithLocation(
        val alertModel: AlarmModel,
        val location: LocListBean?
    )

    companion object {
        // The name of the channel for notifications.
        val NOTIFICATION_CHANNEL_ID = "CHANNEL_ID_ALARM"

        // The ID for this type of notification.
        val NOTIFICATION_ID = 51
    }
}
