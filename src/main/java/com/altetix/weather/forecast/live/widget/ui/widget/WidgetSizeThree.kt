/*
 * Draws a one-row home-screen weather widget from today's conditions, the first daily forecast and
 * a location record, and keeps it updated. System callbacks (update, delete, enable) and the
 * refresh button's broadcast hand the real work to WidgetWorkScheduler, which is expected to feed
 * data back through updateAllWidgets or updateWidgetIfPresent. Both of those end in updateWidget,
 * which rebuilds the whole RemoteViews and pushes it. Per-widget location keys live in AppSettings
 * under getWelcome/setWelcome, and a widget with a stored key is skipped by the default-location
 * path. Refresh feedback uses partial updates that only swap progress and button visibility.
 */
package com.altetix.weather.forecast.live.widget.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.RemoteViews

import app.prefs.AppSettings

import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean
import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity

import app.common.Analytics
import app.common.TimeFormatter
import app.common.WeatherIconMapper

import app.android.ext.SafeRunner

import java.util.ArrayList
import java.util.Locale

import kotlin.math.roundToInt

/**
 * WidgetSizeThree — 4×1 classic weather widget.
 */
class WidgetSizeThree : AppWidgetProvider() {

    /**
     * Reads each removed widget's stored location key before clearing it, because the key is
     * needed to cancel the scheduled update work for that location; a widget with no key has
     * nothing to cancel.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        Analytics.INSTANCE.logEvent("RemoveWidget", null)
        for (id in appWidgetIds) {
            val locKey = AppSettings.INSTANCE.getWelcome(id)
            AppSettings.INSTANCE.setWelcome(id, null)
            if (locKey != null) {
                WidgetWorkScheduler.instance.cancelWidgetUpdateForKey(locKey)
            }
        }
    }

    /**
     * Called by the framework when the first instance of this provider is placed, so these events
     * are logged once per provider rather than per widget.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Analytics.INSTANCE.logEvent("AddWidget", null)
        Analytics.INSTANCE.logEventWithParam("WidgetAbout", "AddwidgetType", "classic_41")
    }

    /**
     * Only queues a cached-data update per widget id; nothing is drawn here.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (id in appWidgetIds) {
            WidgetWorkScheduler.instance.updateSingleWidget(
                WidgetUpdateWork.typeCached, id
            )
        }
    }

    /**
     * A null intent or action returns before super.onReceive, so the base provider's dispatch to
     * onUpdate, onDeleted and onEnabled does not run for it.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null || intent.action == null) return
        when (intent.action) {
            REFRESH_ACTION -> {
                val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                // The extra defaults to -1 when missing, and both that and 0 are rejected, so only
                // a positive widget id starts a refresh.
                if (widgetId > 0) {
                    showProgress(context, widgetId)
                    // The button comes back after 2000 ms whether or not the queued map update has
                    // finished.
                    SafeRunner.runDelayed({ showRefreshButton(context, widgetId) }, 2000, null)
                    WidgetWorkScheduler.instance.updateSingleWidget(
                        WidgetUpdateWork.typeMap, widgetId
                    )
                }
            }
        }
        super.onReceive(context, intent)
    }

    companion object {
        /**
         * Must match both the action set in bindRefreshClick and the case in onReceive, or taps on
         * the refresh button are ignored.
         */
        const val REFRESH_ACTION = "com.altetix.weather.forecast.live.widget.ClassicWeatherWidget41.REFRSH"

        /**
         * Collects the ids first and renders in a second pass, so only widgets with no per-widget
         * location entry receive this default data.
         */
        fun updateAllWidgets(
            context: Context,
            current: TodayBean,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, WidgetSizeThree::class.java))
            // Only widgets without their own configured location follow the default one
            val appWidgetIds = ArrayList<Int>()
            for (appWidgetId in ids) {
                if (AppSettings.INSTANCE.getWelcome(appWidgetId) == null) {
                    appWidgetIds.add(appWidgetId)
                }
            }
            for (appWidgetId in appWidgetIds) {
                updateWidget(context, appWidgetId, current, dailyDataResouce, locationModel)
            }
        }

        /**
         * Draws only when the id is still one of this provider's widgets, so an id from a deleted
         * widget or another provider class is silently ignored.
         */
        fun updateWidgetIfPresent(
            context: Context,
            resource: TodayBean,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            appWidgetId: Int
        ) {
            val ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, WidgetSizeThree::class.java))
            for (id in ids) {
                if (id == appWidgetId) {
                    updateWidget(context, id, resource, dailyDataResouce, locationModel)
                    break
                }
            }
        }

        /**
         * Builds a fresh RemoteViews and sends it as a full update, so every view and click
         * handler the widget needs must be set in this method.
         */
        fun updateWidget(
            context: Context,
            appWidgetId: Int,
            current: TodayBean,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val views = RemoteViews(context.packageName, R.layout.widget_layout_4x1_transparent)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // The progress overlay is hidden when isRefresh() is true and shown otherwise.
            views.setViewVisibility(
                R.id.ly_progress,
                if (AppSettings.INSTANCE.isRefresh()) android.view.View.GONE else android.view.View.VISIBLE
            )

            // The stored alpha fraction scales to 0–255 and truncates, so 0.5 gives 127 over a
            // black background.
            views.setInt(
                R.id.widget_root, "setBackgroundColor",
                Color.argb(
                    (255f * AppWidgetConfig.classic41Config().getLoadAlpha(appWidgetId)).toInt(),
                    0, 0, 0
                )
            )
            // Applying the location's zone to the date and time clocks makes them show local time
            // there; with no zone they follow the device.
            val timeZone = locationModel.timeZone?.name
            if (timeZone != null) {
                views.setString(R.id.tc_date, "setTimeZone", timeZone)
                views.setString(R.id.tc_time_ap, "setTimeZone", timeZone)
                views.setString(R.id.tc_time, "setTimeZone", timeZone)
            }
            views.setTextViewText(R.id.tv_location, " | " + locationModel.locationName)
            try {
                // A key such as "abc##Paris" relabels the widget " | Paris"; any exception is
                // printed and the locationName label remains.
                if (locationModel.key.contains("##")) {
                    views.setTextViewText(
                        R.id.tv_location,
                        " | " + locationModel.key.split("##")[1]
                    )
                }
            } catch (th: Throwable) {
                th.printStackTrace()
            }
            // Setting 0 puts the day before the month, otherwise the month comes first; both the
            // 12- and 24-hour patterns are set alike so the system clock mode does not change the
            // date layout.
            if (AppSettings.INSTANCE.getUpdateDateFormat() == 0) {
                views.setCharSequence(R.id.tc_date, "setFormat12Hour", "EE, dd MMM")
                views.setCharSequence(R.id.tc_date, "setFormat24Hour", "EE, dd MMM")
            } else {
                views.setCharSequence(R.id.tc_date, "setFormat12Hour", "EE, MMM dd")
                views.setCharSequence(R.id.tc_date, "setFormat24Hour", "EE, MMM dd")
            }
            // In 12-hour mode the time and the AM/PM marker go to separate views; in 24-hour mode
            // "kk" counts hours 1–24 and an empty pattern blanks the marker view.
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

            // Only the first daily entry is used, minimum before maximum; with an empty list the
            // range view keeps whatever the layout already holds.
            if (dailyDataResouce.dailyForecasts.isNotEmpty()) {
                val dailyData = dailyDataResouce.dailyForecasts[0]
                // Unit setting 0 selects the Celsius fields, any other value the Fahrenheit ones.
                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    views.setTextViewText(
                        R.id.tv_temp_max_min,
                        String.format(
                            Locale.getDefault(), "%d° ~ %d °",
                            dailyData.tempMinC, dailyData.tempMaxC
                        )
                    )
                } else {
                    views.setTextViewText(
                        R.id.tv_temp_max_min,
                        String.format(
                            Locale.getDefault(), "%d° ~ %d °",
                            dailyData.tempMinF, dailyData.tempMaxF
                        )
                    )
                }
            }

            views.setImageViewResource(
                R.id.img_icon,
                WeatherIconMapper.INSTANCE.getIconResForStyle(current.iconId, current.isDayTime)
            )
            views.setTextViewText(R.id.tv_weather_desc, current.weatherDesc)

            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                // Current temperature rounds to the nearest whole degree, so 21.5 shows as "22°";
                // the feels-like value is rounded with Math.round and inserted into a string
                // resource.
                views.setTextViewText(R.id.tv_temp, "${current.tempC.roundToInt()}°")
                views.setTextViewText(
                    R.id.tv_feels_like,
                    context.getString(R.string.str_real_feel_format, "" + Math.round(current.realFeelTempC))
                )
            } else {
                views.setTextViewText(R.id.tv_temp, "${current.tempF.roundToInt()}°")
                views.setTextViewText(
                    R.id.tv_feels_like,
                    context.getString(R.string.str_real_feel_format, "" + Math.round(current.realFeelTempF))
                )
            }
            // A tap anywhere on the root opens the PendingIntent that
            // MainActivity.createPendingIntent builds for this tag.
            views.setOnClickPendingIntent(
                R.id.widget_root,
                MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            )
            // Re-bound on every full update because the pushed RemoteViews replaces the previous
            // click handlers.
            bindRefreshClick(context, views, appWidgetId)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        /**
         * The widget id doubles as the request code so each widget gets its own PendingIntent;
         * extras alone do not tell intents apart, so widgets sharing a request code would end up
         * sharing one PendingIntent.
         */
        fun bindRefreshClick(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
            remoteViews.setOnClickPendingIntent(
                R.id.btn_refresh,
                PendingIntent.getBroadcast(
                    context, appWidgetId,
                    Intent(context, WidgetSizeThree::class.java)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        .setAction(REFRESH_ACTION),
                    201326592
                )
            )
        }

        /**
         * A partial update changes only these two visibilities and leaves the rest of the widget
         * as drawn; it undoes showProgress.
         */
        fun showRefreshButton(context: Context, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_layout_4x1_transparent)
            views.setViewVisibility(R.id.progress_bar, android.view.View.GONE)
            views.setViewVisibility(R.id.btn_refresh, android.view.View.VISIBLE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views)
        }

        /**
         * Swaps the refresh button for the spinner while onReceive's queued update runs.
         */
        fun showProgress(context: Context, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_layout_4x1_transparent)
            views.setViewVisibility(R.id.progress_bar, android.view.View.VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, android.view.View.GONE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views)
        }
    }
}
