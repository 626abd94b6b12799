/*
 * Drives the 4x2 "normal" weather widget: it answers system widget broadcasts and builds the full
 * RemoteViews for each instance. The views draw on today's conditions, the daily forecast and a
 * location. System updates and refresh taps only hand work to WidgetWorkScheduler. Drawing happens
 * in updateWidget, reached through updateWidgetIfPresent for one given id or updateAllWidgets for
 * widgets with no saved location key. That per-widget key lives in AppSettings, and removing a
 * widget clears it.
 */
package com.altetix.weather.forecast.live.widget.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RemoteViews
import app.android.ext.SafeRunner
import app.common.Analytics
import app.common.TimeFormatter
import app.common.WeatherIconMapper
import app.prefs.AppSettings
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean
import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity
import java.util.Locale
import kotlin.math.roundToInt

class WidgetSizeEight : AppWidgetProvider() {

    /**
     * The saved key is read before it is cleared, so the scheduled update for that key can still
     * be cancelled. Widgets without a key have nothing to cancel.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        Analytics.INSTANCE.logEvent("RemoveWidget", null)
        for (widgetId in appWidgetIds) {
            val countryId = AppSettings.INSTANCE.getWelcome(widgetId)
            AppSettings.INSTANCE.setWelcome(widgetId, null)
            if (countryId != null) {
                WidgetWorkScheduler.instance.cancelWidgetUpdateForKey(countryId)
            }
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Analytics.INSTANCE.logEvent("AddWidget", null)
        Analytics.INSTANCE.logEventWithParam("WidgetAbout", "AddwidgetType", "normal_42")
    }


    /**
     * Only the refresh action is handled here. Every intent with a non-null action, the refresh
     * included, then goes to super, which dispatches the standard update, delete and enable
     * broadcasts to the methods above. Intents with no action are dropped.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            if (intent.action != null) {
                when (intent.action) {
                    REFRESH_ACTION -> {
                        // The id defaults to -1, so the > 0 check skips the refresh when the extra
                        // is missing.
                        val appWidgetId: Int =
                            intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                        if (appWidgetId > 0) {
                            showLoading(context, appWidgetId)
                            // The spinner is swapped back to the refresh button after a fixed 2000
                            // ms, whether or not the scheduled data update has finished by then.
                            SafeRunner.runDelayed({ showIdle(context, appWidgetId) }, 2000, null)
                            WidgetWorkScheduler.instance.scheduleDataUpdate(false, false)
                        }
                    }
                }
                super.onReceive(context, intent)
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (widgetId in appWidgetIds) {
            // Builds no views here; it requests a typeCached update from the scheduler for each
            // id.
            WidgetWorkScheduler.instance.updateSingleWidget(WidgetUpdateWork.typeCached, widgetId)
        }
    }


    companion object {

        const val REFRESH_ACTION = "com.altetix.weather.forecast.live.widget.NormalWeatherWidget42.REFRSH"

        /**
         * Draws only if appWidgetId belongs to this provider. For example, if the provider holds
         * ids 4 and 9, a call with 12 does nothing.
         */
        fun updateWidgetIfPresent(
            context: Context, resource: TodayBean, dailyDataResouce: DayDetailBean,
            locationModel: LocListBean, appWidgetId: Int,
        ) {
            val allWidgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, WidgetSizeEight::class.java))
            var foundId: Int? = null
            for (id in allWidgetIds) {
                if (id == appWidgetId) {
                    foundId = id
                    break
                }
            }
            if (foundId != null) {
                updateWidget(context, foundId, resource, dailyDataResouce, locationModel)
            }
        }

        /**
         * Only widgets with no saved location key are redrawn, since they follow the current
         * location. Widgets tied to a city are left alone here.
         */
        fun updateAllWidgets(
            context: Context, current: TodayBean, dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
        ) {
            val allWidgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, WidgetSizeEight::class.java))
            val freeWidgetIds = mutableListOf<Int>()
            for (id in allWidgetIds) {
                if (AppSettings.INSTANCE.getWelcome(id) == null) {
                    freeWidgetIds.add(id)
                }
            }
            for (id in freeWidgetIds) {
                updateWidget(context, id, current, dailyDataResouce, locationModel)
            }
        }

        fun updateWidget(
            context: Context, appWidgetId: Int, current: TodayBean,
            dailyDataResouce: DayDetailBean, locationModel: LocListBean,
        ) {

            // A fresh RemoteViews sent with updateAppWidget replaces the whole widget, so every
            // view state has to be set again on each call.
            val views = RemoteViews(context.packageName, R.layout.widget_layout_4x2_normal)

            views.setViewVisibility(
                R.id.ly_progress,
                if (AppSettings.INSTANCE.isRefresh()) GONE else VISIBLE
            )

            val widgetManager = AppWidgetManager.getInstance(context)

            // The date and both clock views get the location's time zone by name, so they show
            // that place's local time. With no zone they keep the device's zone.
            val timeZB = locationModel.timeZone
            if (timeZB != null && timeZB.name != null) {
                views.setString(R.id.tc_date, "setTimeZone", timeZB.name)
                views.setString(R.id.tc_time, "setTimeZone", timeZB.name)
                views.setString(R.id.tc_time_ap, "setTimeZone", timeZB.name)
            }
            views.setTextViewText(R.id.tv_location, locationModel.locationName)
            // The locationName stays unless the key contains "##". For example, a key "abc##Paris"
            // shows "Paris".
            try {
                // Keys with "##" carry the display name after the separator
                if (locationModel.key.contains("##")) {
                    val parts = locationModel.key.split("##")
                    views.setTextViewText(R.id.tv_location, parts[1])
                }

            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Format 0 puts the day of the month before the month name, and any other value puts
            // the month first. Both the 12- and 24-hour patterns get the same string, so the
            // system's 24-hour setting cannot switch the pattern.
            if (AppSettings.INSTANCE.getUpdateDateFormat() == 0) {
                views.setCharSequence(R.id.tc_date, "setFormat12Hour", "EEEE, dd MMMM")
                views.setCharSequence(R.id.tc_date, "setFormat24Hour", "EEEE, dd MMMM")
            } else {
                views.setCharSequence(R.id.tc_date, "setFormat12Hour", "EEEE, MMMM dd")
                views.setCharSequence(R.id.tc_date, "setFormat24Hour", "EEEE, MMMM dd")
            }

            // The clock style follows TimeFormatter, not the system setting. The 12-hour case puts
            // the AM/PM marker in its own view, and the 24-hour case blanks that view.
            if (TimeFormatter.INSTANCE.is12HourClock()) {
                views.setCharSequence(R.id.tc_time, "setFormat12Hour", "h:mm")
                views.setCharSequence(R.id.tc_time, "setFormat24Hour", "h:mm")
                views.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "aa")
                views.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "aa")
            } else {
                views.setCharSequence(R.id.tc_time, "setFormat12Hour", "kk:mm")
                views.setCharSequence(R.id.tc_time, "setFormat24Hour", "kk:mm")
                views.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "")
                views.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "")
            }

            // Only the first daily forecast is used, and an empty list leaves the min/max text as
            // the layout had it. Unit 0 selects Celsius and any other value Fahrenheit. The
            // minimum is printed before the maximum.
            if (dailyDataResouce.dailyForecasts.isNotEmpty()) {
                val day = dailyDataResouce.dailyForecasts[0]
                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    val maxTemperatureText = String.format(
                        Locale.getDefault(), "%d° / %d °",
                        day.tempMinC,
                        day.tempMaxC
                    )
                    views.setTextViewText(R.id.tv_temp_max_min, maxTemperatureText)
                } else {
                    val maxTemperatureText = String.format(
                        Locale.getDefault(), "%d° / %d °",
                        day.tempMinF,
                        day.tempMaxF
                    )
                    views.setTextViewText(R.id.tv_temp_max_min, maxTemperatureText)
                }
            }

            views.setImageViewResource(
                R.id.img_icon,
                WeatherIconMapper.INSTANCE.getIconResForStyle(current.iconId, current.isDayTime)
            )

            val config = AppWidgetConfig.normalConfig()
            // Alpha 0..1 is scaled to a percent and truncated, e.g. 0.949 becomes 94. From 95 up
            // the background is drawn at full strength, at 5 or below it is hidden, and in between
            // setAlpha receives the alpha scaled to 0..255.
            val alphaPercent = (config.getLoadAlpha(appWidgetId) * 100).toInt()
            if (alphaPercent >= 95) {
                views.setImageViewResource(
                    R.id.img_bg,
                    WeatherIconMapper.INSTANCE.getThemedWidgetBackground(
                        current.iconId,
                        current.isDayTime
                    )
                )
                views.setViewVisibility(R.id.img_bg, VISIBLE)
            } else if (alphaPercent <= 5) {
                views.setViewVisibility(R.id.img_bg, GONE)
            } else {
                views.setImageViewResource(
                    R.id.img_bg,
                    WeatherIconMapper.INSTANCE.getThemedWidgetBackground(
                        current.iconId,
                        current.isDayTime
                    )
                )
                views.setViewVisibility(R.id.img_bg, VISIBLE)
                // For example, a saved alpha of 0.5 gives a percent of 50, which falls in the
                // middle band, and setAlpha receives 127 because 127.5 is truncated.
                views.setInt(
                    R.id.img_bg, "setAlpha", (config.getLoadAlpha(appWidgetId) * 255).toInt(),
                )
            }

            views.setTextViewText(R.id.tv_weather_desc, current.weatherDesc)

            // The current temperature is rounded to the nearest whole degree, so 21.5 becomes 22.
            // Unlike the min/max line, it carries the unit letter.
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                views.setTextViewText(R.id.tv_temp, "${current.tempC.roundToInt()}°C")
            } else {
                views.setTextViewText(R.id.tv_temp, "${current.tempF.roundToInt()}°F")
            }

            views.setOnClickPendingIntent(
                R.id.widget_root,
                MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            )
            bindRefreshClick(context, views, appWidgetId)
            widgetManager.updateAppWidget(appWidgetId, views)
        }

        fun bindRefreshClick(
            context: Context, remoteViews: RemoteViews, appWidgetId: Int,
        ) {
            // The widget id is used as the request code, so each widget gets its own
            // PendingIntent. With one shared code, FLAG_UPDATE_CURRENT would overwrite the extra,
            // and every button would refresh the last id bound.
            val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                context, appWidgetId,
                Intent(context, WidgetSizeEight::class.java)
                    .setAction(REFRESH_ACTION)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            remoteViews.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent)
        }

        /**
         * partiallyUpdateAppWidget changes only the two visibilities set here and leaves the rest
         * of the widget as last drawn. showIdle reverses the same two.
         */
        fun showLoading(context: Context, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_layout_4x2_normal)
            views.setViewVisibility(R.id.progress_bar, VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, GONE)

            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
        }

        fun showIdle(context: Context, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_layout_4x2_normal)
            views.setViewVisibility(R.id.progress_bar, GONE)
            views.setViewVisibility(R.id.btn_refresh, VISIBLE)

            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
        }
    }
}
