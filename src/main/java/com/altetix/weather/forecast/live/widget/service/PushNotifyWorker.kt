/*
 * Builds a once-a-day weather notification from a WorkManager job. doWork leaves early if today's
 * date matches the saved push date or if the briefing setting is off. Otherwise it resolves a
 * location key from the default location, a GPS lookup or the last local key. It then zips the
 * location, today's conditions and the daily forecast into one Triple for buildNotification.
 * buildNotification registers the channel, saves today's date, fills a compact and an expanded
 * RemoteViews and posts both under one fixed id, so each push replaces the one before it.
 */
package com.altetix.weather.forecast.live.widget.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.loc.ObservableRxLoc
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity
import com.altetix.weather.forecast.live.widget.util.SpUtils
import com.altetix.weather.forecast.live.widget.util.Utils
import app.common.Analytics
import app.common.TimeFormatter
import app.common.WeatherIconMapper
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.functions.Function3
import java.util.TimeZone
import app.prefs.AppSettings
import app.repository.WeatherRepository
import app.rx.schedulers.OnErrorEmptyHelper

/**
 * 推送通知
 */
@HiltWorker
class PushNotifyWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val repository: WeatherRepository
) : Worker(context, workerParams) {

    /**
     * Reads through applicationContext, so text follows the app's resources, not any activity's
     * configuration.
     */
    private fun getLocalizedString(@StringRes id: Int): String = applicationContext.getString(id)

    /**
     * Runs on WorkManager's background thread, so the blocking Rx calls below are allowed here;
     * every path returns success, so a failed push is not retried by WorkManager.
     */
    override fun doWork(): Result {
        // Pattern gives year, unpadded month and two-digit day in the device zone; it must match
        // the string written by saveLastPushDate for the same-day check to work.
        val pushDate = TimeFormatter.INSTANCE.formatWithPattern(
            System.currentTimeMillis(),
            "yyyy/M/dd",
            TimeZone.getDefault()
        )
        // lastPushDate is written by buildNotification only, so a day whose fetch produced no
        // notification can still push on a later run that same day.
        if (pushDate == lastPushDate) {   //No repeat push
            return Result.success()
        }
        if (!AppSettings.INSTANCE.briefing) {
            return Result.success()
        }

        // Location order is the saved default, then a GPS fix resolved to a key, then the last
        // local key.
        var key: String? = AppSettings.INSTANCE.getDefaultLocation()
        if (key == null) {
            try {
                // blockingFirst waits for the first fix and geo result; an error or an empty
                // stream throws, is swallowed, and key stays null so the fallback below takes
                // over.
                key = ObservableRxLoc.location(applicationContext).flatMap { location ->
                    repository.fetchGeoPosition(
                        location.latitude.toFloat(),
                        location.longitude.toFloat()
                    )
                }.blockingFirst().key

                // The key may carry a display name after "##"
                if (key.contains("##")) {
                    // A key such as "1234##Paris" becomes "1234", because the fetch calls below
                    // need the bare key.
                    key = key.split("##")[0]
                }
            } catch (ignore: Exception) {
            }
        }
        // Also catches an empty key returned by the geo lookup, not only a null one.
        if (key == null || key.isEmpty()) {
            key = AppSettings.INSTANCE.getLastLocal()
        }
        // With no usable key from any source the worker ends without posting anything.
        if (key != null && key.isNotEmpty()) {
            val observable1 = repository.fetchLocationByKey(key)
            // Items whose data is null are dropped rather than passed on, so zip gets nothing from
            // this source for them.
            val observable2 = repository.fetchTodayByKey(key, true)
                .filter { it.data != null }
                .map { it.data }
            // Asks for 10 days, but buildNotification reads only the first entry.
            val observable3 = repository.fetchDailyByKey(key, 10, true)
                .doOnNext { }
                .filter { it.data != null }
                .map { it.data }

            // Explicit parameter types let the lambda be wrapped as an RxJava Function3 below.
            val zipFunction =
                { t1: LocListBean, t2: TodayBean, t3: DayDetailBean ->
                    Triple(t1, t2, t3)
                }

            // zip emits only after all three sources have emitted, pairing their items in order;
            // if any source ends without an item, no Triple is produced.
            val observableZip = Observable.zip(
                observable1,
                observable2,
                observable3,
                Function3(zipFunction)
            )
            // The stream passes through the OnErrorEmptyHelper transformer, then blocks this
            // thread until it ends; one notification is built for each Triple emitted.
            observableZip.compose(OnErrorEmptyHelper.INSTANCE.onErrorEmptyTransformer()).blockingSubscribe {
                buildNotification(it.first, it.second, it.third)
            }
        }
        return Result.success()
    }

    /**
     * 保存最后一次发送推送的时间
     */
    fun saveLastPushDate(key: String) {
        // Mode 0 is a private preference file; the stored value is the formatted date string that
        // doWork compares with today.
        SpUtils.factory.getOrCreate("preferencesConfig", 0).putStringValue("sp_local_pushtime", key, false)
    }

    /**
     * 创建通知渠道
     */
    fun createNotificationChannel2() {
        //只在Android O之上生效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later, posting needs a registered channel; registering an id that
            // already exists does not reset settings the user changed on it.
            val notificationChannel = NotificationChannel(
                CHANNEL_ID,
                "Weather Push",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            //关闭光效
            notificationChannel.enableLights(false)
            //配置呼吸灯颜色
            notificationChannel.lightColor = Color.GREEN
            notificationChannel.setShowBadge(false)
            // Sound, vibration, lights and badge are all turned off, so the push appears without
            // alerting.
            notificationChannel.setSound(null, null)
            //设置振动模式
            notificationChannel.vibrationPattern = null
            notificationChannel.enableVibration(false)
            notificationChannel.enableLights(false)
            //设置可否在锁定屏幕上显示和在哪种模式显示 "_PRIVATE/PUBLIC/SECRET"等不同模式
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            //最后再注册该渠道到系统
            val notificationManager: NotificationManager =
                Utils.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Returns null until the first push has been saved, so the first run always passes the
     * same-day check.
     */
    val lastPushDate: String?
        get() = SpUtils.factory.getOrCreate("preferencesConfig", 0).getStringValue("sp_local_pushtime", null)

    fun buildNotification(
        locationModel: LocListBean,
        currentConditionModel: TodayBean,
        dailyForecastModel: DayDetailBean
    ) {
        // Runs on each push, before the date is saved and the notification is posted.
        createNotificationChannel2()
        // Saving before the views are filled means an exception later in this method still counts
        // as today's push.
        saveLastPushDate(
            TimeFormatter.INSTANCE.formatWithPattern(
                System.currentTimeMillis(),
                "yyyy/M/dd",
                TimeZone.getDefault()
            )
        )

        val isDaytime = currentConditionModel.isDayTime

        // The first daily entry feeds both layouts; isDaytime from current conditions picks
        // whether its day or night half is shown in the compact layout.
        val item = dailyForecastModel.dailyForecasts[0]
        val icon = if (isDaytime) item.dayIcon else item.nightIcon

        Analytics.INSTANCE.logEvent("FE_NOTIFY_PUSH", null)

        // Compact layout: one summary of the day or night half chosen by isDaytime.
        val remoteView = RemoteViews(
            applicationContext.packageName,
            R.layout.provider_notification_type_detail
        )
        // 0 selects the Celsius fields here and below; any other value selects Fahrenheit.
        val tempUnit = AppSettings.INSTANCE.getTempUnit()
        remoteView.setInt(
            R.id.ly_info,
            "setBackgroundColor", ContextCompat.getColor(
                applicationContext,
                WeatherIconMapper.INSTANCE.getBackgroundColorRes(
                    icon,
                    isDaytime
                )
            )
        )
        // Dates are formatted in the location's own time zone when it is present.
        remoteView.setTextViewText(
            R.id.mtv_week,
            TimeFormatter.INSTANCE.getDayOfWeekLong(item.epochDateMillis, locationModel.timeZone?.timeZone)
        )
        remoteView.setTextViewText(
            R.id.mtv_date,
            TimeFormatter.INSTANCE.formatDayMonth(item.epochDateMillis, locationModel.timeZone?.timeZone)
        )
        // A failure while reading the phrase is printed and the rest of the layout is still
        // filled.
        runCatching {
            remoteView.setTextViewText(
                R.id.mtv_data_info_des,
                if (isDaytime) item.day.shortPhrase else item.night.shortPhrase
            )
        }.onFailure {
            it.printStackTrace()
        }
        // Starts from locationName; the block below replaces it with the part after "##" when the
        // key has one, e.g. "1234##Paris" shows "Paris".
        remoteView.setTextViewText(R.id.mtv_loc, locationModel.locationName)
        // A key ending in "##" with nothing after it throws here; the exception is printed and
        // locationName stays.
        runCatching {
            if (locationModel.key.contains("##")) {
                remoteView.setTextViewText(
                    R.id.mtv_loc,
                    locationModel.key.split("##")[1]
                )
            }
        }.onFailure {
            it.printStackTrace()
        }

        remoteView.setImageViewResource(
            R.id.img_weather,
            WeatherIconMapper.INSTANCE.getIconResForStyle(if (isDaytime) item.dayIcon else item.nightIcon, isDaytime)
        )
        // Compact layout shows max then min, e.g. "25°" and " / 14°".
        if (tempUnit == 0) {
            remoteView.setTextViewText(R.id.mtv_temp_max, "${item.tempMaxC}°")
            remoteView.setTextViewText(R.id.mtv_temp_min, " / ${item.tempMinC}°")
        } else {
            remoteView.setTextViewText(R.id.mtv_temp_max, "${item.tempMaxF}°")
            remoteView.setTextViewText(R.id.mtv_temp_min, " / ${item.tempMinF}°")
        }

        // Precipitation comes from the day half, whether isDaytime is true or false.
        remoteView.setTextViewText(
            R.id.mtv_precip,
            getLocalizedString(R.string.str_Precip) + ": " + item.day.precipitationProbability + "%"
        )

        remoteView.setTextViewText(
            R.id.tv_day_or_night,
            getLocalizedString(if (isDaytime) R.string.str_day else R.string.str_night)
        )

        // Expanded layout: the day and night halves side by side.
        val remoteView2w = RemoteViews(
            applicationContext.packageName,
            R.layout.provider_notification_type_info_big
        )

        // The same colour from the chosen icon is applied to all three panels, including the night
        // one during daytime.
        remoteView2w.setInt(
            R.id.view_data_info_date,
            "setBackgroundColor",
            ContextCompat.getColor(applicationContext, WeatherIconMapper.INSTANCE.getBackgroundColorRes(if (isDaytime) item.dayIcon else item.nightIcon, isDaytime))
        )
        remoteView2w.setInt(
            R.id.view_data_info_day,
            "setBackgroundColor",
            ContextCompat.getColor(applicationContext, WeatherIconMapper.INSTANCE.getBackgroundColorRes(if (isDaytime) item.dayIcon else item.nightIcon, isDaytime))
        )
        remoteView2w.setInt(
            R.id.view_data_info_night,
            "setBackgroundColor",
            ContextCompat.getColor(applicationContext, WeatherIconMapper.INSTANCE.getBackgroundColorRes(if (isDaytime) item.dayIcon else item.nightIcon, isDaytime))
        )

        remoteView2w.setTextViewText(
            R.id.mtv_week,
            TimeFormatter.INSTANCE.getDayOfWeekLong(item.epochDateMillis, locationModel.timeZone?.timeZone)
        )
        remoteView2w.setTextViewText(
            R.id.mtv_date,
            TimeFormatter.INSTANCE.formatDayMonth(item.epochDateMillis, locationModel.timeZone?.timeZone)
        )
        // Icons use fixed day and night styles here, independent of isDaytime.
        remoteView2w.setImageViewResource(
            R.id.iv_drawable_res_icon,
            WeatherIconMapper.INSTANCE.getIconResForStyle(item.dayIcon, true)
        )
        remoteView2w.setImageViewResource(
            R.id.iv_drawable_res_icon_night,
            WeatherIconMapper.INSTANCE.getIconResForStyle(item.nightIcon, false)
        )
        remoteView2w.setTextViewText(R.id.mtv_day_desc, item.day.longPhrase)
        remoteView2w.setTextViewText(R.id.iv_night_des, item.night.longPhrase)
        remoteView2w.setTextViewText(
            R.id.mtv_loc,
            locationModel.locationName + ", " + locationModel.countryName
        )

        // Only the day line carries the UV index, appended after the precipitation percentage.
        remoteView2w.setTextViewText(
            R.id.mtv_day_precip,
            getLocalizedString(R.string.str_Precip) + ": " + item.day.precipitationProbability + "%" + "   " + getLocalizedString(
                R.string.str_info_uv
            ) + " " + item.uvIndex!!.value
        )
        remoteView2w.setTextViewText(
            R.id.mtv_night_precip,
            getLocalizedString(R.string.str_Precip) + ": " + item.night.precipitationProbability + "%"
        )

        val dayWind = item.day.wind
        val nightWind = item.night.wind
        // 0 to 3 pick km/h, mph, m/s or kt; any other value leaves both wind lines at the layout's
        // defaults.
        when (AppSettings.INSTANCE.getWeedUnit()) {
            0 -> {
                remoteView2w.setTextViewText(
                    R.id.mtv_day_wind, getLocalizedString(R.string.str_Wind) + ": " +
                            dayWind.getSpeedByKmh() + " " + getLocalizedString(R.string.str_kmh) + ", " + dayWind.getDirectionName()
                )
                remoteView2w.setTextViewText(
                    R.id.mtv_night_wind, getLocalizedString(R.string.str_Wind) + ": " +
                            nightWind.getSpeedByKmh() + " " + getLocalizedString(R.string.str_kmh) + ", " + nightWind.getDirectionName()
                )
            }

            1 -> {
                remoteView2w.setTextViewText(
                    R.id.mtv_day_wind, getLocalizedString(R.string.str_Wind) + ": " +
                            dayWind.getSpeedByMph() + " " + getLocalizedString(R.string.str_mph) + ", " + dayWind.getDirectionName()
                )
                remoteView2w.setTextViewText(
                    R.id.mtv_night_wind, getLocalizedString(R.string.str_Wind) + ": " +
                            nightWind.getSpeedByMph() + " " + getLocalizedString(R.string.str_mph) + ", " + nightWind.getDirectionName()
                )
            }

            2 -> {
                remoteView2w.setTextViewText(
                    R.id.mtv_day_wind, getLocalizedString(R.string.str_Wind) + ": " +
                            dayWind.getSpeedByMs() + " " + getLocalizedString(R.string.str_ms) + ", " + dayWind.getDirectionName()
                )
                remoteView2w.setTextViewText(
                    R.id.mtv_night_wind, getLocalizedString(R.string.str_Wind) + ": " +
                            nightWind.getSpeedByMs() + " " + getLocalizedString(R.string.str_ms) + ", " + nightWind.getDirectionName()
                )
            }

            3 -> {
                remoteView2w.setTextViewText(
                    R.id.mtv_day_wind, getLocalizedString(R.string.str_Wind) + ": " +
                            dayWind.getSpeedByKt() + " " + getLocalizedString(R.string.str_kt) + ", " + dayWind.getDirectionName()
                )
                remoteView2w.setTextViewText(
                    R.id.mtv_night_wind, getLocalizedString(R.string.str_Wind) + ": " +
                            nightWind.getSpeedByKt() + " " + getLocalizedString(R.string.str_kt) + ", " + nightWind.getDirectionName()
                )
            }
        }

        // The expanded layout marks temperatures with arrows, e.g. "↑25°" and "↓14°".
        if (tempUnit == 0) {
            remoteView2w.setTextViewText(R.id.mtv_temp_max, "↑${item.tempMaxC}°")
            remoteView2w.setTextViewText(R.id.mtv_temp_min, "↓${item.tempMinC}°")
        } else {
            remoteView2w.setTextViewText(R.id.mtv_temp_max, "↑${item.tempMaxF}°")
            remoteView2w.setTextViewText(R.id.mtv_temp_min, "↓${item.tempMinF}°")
        }

        // The small icon comes from current conditions, not from the daily forecast.
        val mBuilder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(
                WeatherIconMapper.INSTANCE.getIconResForStyle(
                    currentConditionModel.iconId,
                    currentConditionModel.isDayTime
                )
            )
            .setCustomContentView(remoteView)
            .setContent(remoteView)
            .setCustomBigContentView(remoteView2w)

        // The action string lets MainActivity tell that it was opened from this push.
        val notificationIntent =
            MainActivity.createIntent(applicationContext, "HANDLER_ACTION_PUSH_NOTIFY")

        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP with
        // SINGLE_TOP reuses an existing MainActivity instead of stacking a new one.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent
        // with the same match; FLAG_IMMUTABLE meets the mutability flag Android 12 and later
        // require.
        val contentIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Defaults of 0 and a null sound keep the builder from adding alerts on versions without
        // channels.
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSound(null)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .setFullScreenIntent(contentIntent, true)
            .setOngoing(true)
            .setDefaults(0)

        // The fixed id with a null tag makes each new push replace the previous notification.
        NotificationManagerCompat.from(applicationContext).notify(null, NOTIFICATION_ID, mBuilder.build())
    }

    /**
     * The channel id must stay the same between runs, or each change registers a second channel.
     */
    companion object {
        const val NOTIFICATION_ID = 34
        const val CHANNEL_ID = "DATAINFO_PUSH_CHANNEL_ID"
    }
}
