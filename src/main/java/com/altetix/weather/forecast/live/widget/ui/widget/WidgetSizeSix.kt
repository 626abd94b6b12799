/*
 * Draws a 4x2 home-screen widget that shows a location's clock, current weather and the day's
 * low/high temperatures, and handles its system callbacks. The system's onUpdate and the widget's
 * own refresh broadcast do not draw anything; they ask WidgetWorkScheduler to update one widget
 * id, and fetched data comes back through updateWidgetById or updateNewWidgets into updateWidget,
 * which builds the full layout. AppSettings holds a per-widget value read by getWelcome, which
 * links a widget id to a scheduler key. onDeleted clears that value and cancels the scheduled
 * work. showLoading and showIdle patch only the progress bar and refresh button, between full
 * redraws.
 */
package com.altetix.weather.forecast.live.widget.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean
import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity
import app.common.Analytics
import app.common.IntentUtils
import app.common.TimeFormatter
import app.common.WeatherIconMapper
import app.android.ext.SafeRunner
import app.prefs.AppSettings
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

class WidgetSizeSix : AppWidgetProvider() {
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        Analytics.INSTANCE.logEvent("RemoveWidget", null)
        appWidgetIds.forEach {
            // The stored key is read before it is cleared, because it is needed afterwards to
            // cancel that widget's scheduled work; a widget with no stored key has nothing to
            // cancel.
            val key = AppSettings.INSTANCE.getWelcome(it)
            AppSettings.INSTANCE.setWelcome(it, null)
            key?.let { k -> WidgetWorkScheduler.instance.cancelWidgetUpdateForKey(k) }
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Analytics.INSTANCE.logEvent("AddWidget", null)
        Analytics.INSTANCE.logEventWithParam("WidgetAbout", "AddwidgetType", "appollo")
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Returning here also skips super.onReceive, so the base class never dispatches intents
        // that have no action.
        if (intent == null || intent.action == null) return
        when (intent.action) {
            ACTION_REFRESH -> {
                val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                // The default of -1, and any id of 0 or below, is ignored, so a broadcast without
                // a widget id does nothing.
                if (widgetId > 0) {
                    showLoading(context, widgetId)
                    // The button comes back after 2000 ms on a fixed timer, whether or not the
                    // scheduled update has finished by then.
                    SafeRunner.runDelayed({
                        showIdle(context, widgetId)
                    }, 2000, null)
                    // A manual refresh asks for typeMap, while onUpdate below asks for typeCached.
                    WidgetWorkScheduler.instance.updateSingleWidget(
                        WidgetUpdateWork.typeMap, widgetId
                    )
                }
            }
        }
        // Custom actions are handled first, and super still runs, so standard widget broadcasts
        // still reach onUpdate, onDeleted and onEnabled.
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (widgetId in appWidgetIds) {
            WidgetWorkScheduler.instance.updateSingleWidget(
                WidgetUpdateWork.typeCached, widgetId
            )
        }
    }

    companion object {
        /**
         * The same constant is set on the intent in bindRefreshButton and matched in onReceive, so
         * both stay in step if it changes.
         */
        const val ACTION_REFRESH = "com.altetix.weather.forecast.live.widget.clock.AppolloWidget.REFRSH"

        fun bindRefreshButton(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            val refreshIntent = Intent(context, WidgetSizeSix::class.java)
                .setAction(ACTION_REFRESH)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            // The widget id is used as the request code so that each widget gets its own
            // PendingIntent. Intent equality ignores extras, so with one shared code
            // FLAG_UPDATE_CURRENT would overwrite the id of every widget with the last one bound.
            val pendingIntent = PendingIntent.getBroadcast(
                context, widgetId, refreshIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            remoteViews.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent)
        }

        fun updateWidget(
            context: Context, i: Int, current: TodayBean, dailyDataResouce: DayDetailBean, locationModel: LocListBean
        ) {
            // updateAppWidget replaces the whole layout, so every view state the widget needs has
            // to be set on this one RemoteViews.
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_weather_apollo_4x2)
            val instance = AppWidgetManager.getInstance(context)
            val calendar = Calendar.getInstance()
            // The progress overlay is shown whenever AppSettings.isRefresh is false.
            remoteViews.setViewVisibility(
                R.id.ly_progress,
                if (AppSettings.INSTANCE.isRefresh) View.GONE else View.VISIBLE
            )
            val timeZBean = locationModel.timeZone
            if (timeZBean != null) {
                val name = timeZBean.name
                if (name != null) {
                    // setTimeZone is invoked by name on each clock view, so they show the
                    // location's local time and not the device's.
                    remoteViews.setString(R.id.widget_minite, "setTimeZone", name)
                    remoteViews.setString(R.id.time_up, "setTimeZone", name)
                    remoteViews.setString(R.id.time_down, "setTimeZone", name)
                    remoteViews.setString(R.id.widget_hour, "setTimeZone", name)
                    remoteViews.setString(R.id.time_day, "setTimeZone", name)
                    // The calendar gets the same zone so the AM/PM check below matches the clocks.
                    // If the location has no zone or no zone name, the device zone is used.
                    calendar.setTimeZone(locationModel.timeZone?.timeZone)
                }
            }
            // For example, at 14:00 location time AM_PM is PM, so time_up is hidden and time_down
            // is shown.
            if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
                remoteViews.setViewVisibility(R.id.time_up, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.time_down, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.time_up, View.GONE)
                remoteViews.setViewVisibility(R.id.time_down, View.VISIBLE)
            }
            remoteViews.setTextViewText(R.id.city, locationModel.locationName)
            try {
                // A key with "##" carries the city name after the separator
                if (locationModel.key.startsWith("##")) {
                    remoteViews.setTextViewText(
                        R.id.city,
                        locationModel.key.split("##")[1]
                    )
                }
            } catch (th: Throwable) {
                th.printStackTrace()
            }
            // A value of 0 selects day-first dates. The same pattern is set for both 12- and
            // 24-hour modes, so the device clock setting cannot switch it.
            if (AppSettings.INSTANCE.getUpdateDateFormat() == 0) {
                remoteViews.setCharSequence(R.id.time_day, "setFormat12Hour", "dd/MM   EE")
                remoteViews.setCharSequence(R.id.time_day, "setFormat24Hour", "dd/MM   EE")
            } else {
                remoteViews.setCharSequence(R.id.time_day, "setFormat12Hour", "MM/dd   EE")
                remoteViews.setCharSequence(R.id.time_day, "setFormat24Hour", "MM/dd   EE")
            }
            // "hh" shows hours 01 to 12 and "kk" shows 1 to 24. Both modes get the same pattern,
            // so the app's choice overrides the device's 24-hour setting.
            if (TimeFormatter.INSTANCE.is12HourClock()) {
                remoteViews.setCharSequence(R.id.widget_hour, "setFormat12Hour", "hh")
                remoteViews.setCharSequence(R.id.widget_hour, "setFormat24Hour", "hh")
            } else {
                remoteViews.setCharSequence(R.id.widget_hour, "setFormat12Hour", "kk")
                remoteViews.setCharSequence(R.id.widget_hour, "setFormat24Hour", "kk")
            }
            // Tapping the minute view or the hour view opens the same alarms intent, built with
            // request code 0.
            remoteViews.setOnClickPendingIntent(
                R.id.widget_minite,
                PendingIntent.getActivity(
                    context, 0, IntentUtils.Companion().createShowAlarmsIntent(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            remoteViews.setOnClickPendingIntent(
                R.id.widget_hour,
                PendingIntent.getActivity(
                    context, 0, IntentUtils.Companion().createShowAlarmsIntent(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            // Only the first daily forecast is used. If the list is empty, max_min keeps whatever
            // it showed before.
            if (dailyDataResouce.dailyForecasts.isNotEmpty()) {
                val dayListBean = dailyDataResouce.dailyForecasts[0]
                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    // The low comes first and then the high: tempMinC 12 and tempMaxC 20 give
                    // "12°/20 °". A unit setting of 0 selects the C fields, and any other value
                    // selects the F fields.
                    val format = String.format(
                        Locale.getDefault(),
                        "%d°/%d °",
                        dayListBean.tempMinC,
                        dayListBean.tempMaxC
                    )
                    remoteViews.setTextViewText(R.id.max_min, format)
                } else {
                    val format2 = String.format(
                        Locale.getDefault(),
                        "%d°/%d °",
                        dayListBean.tempMinF,
                        dayListBean.tempMaxF
                    )
                    remoteViews.setTextViewText(R.id.max_min, format2)
                }
            }
            remoteViews.setImageViewResource(
                R.id.img_icon,
                WeatherIconMapper.INSTANCE.getIconResForStyle(
                    current.iconId,
                    current.isDayTime
                )
            )
            remoteViews.setTextViewText(R.id.des, current.weatherDesc)
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                // roundToInt rounds halves up, so 21.5 is shown as "22°".
                remoteViews.setTextViewText(R.id.temp, current.tempC.roundToInt().toString() + "°")
            } else {
                remoteViews.setTextViewText(R.id.temp, current.tempF.roundToInt().toString() + "°")
            }
            remoteViews.setOnClickPendingIntent(
                R.id.view_root,
                MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            )

            // The refresh button is bound again on every full redraw, because the new RemoteViews
            // replaces the earlier click bindings.
            bindRefreshButton(context, remoteViews, i)

            instance.updateAppWidget(i, remoteViews)
        }

        fun updateWidgetById(
            context: Context, resource: TodayBean, dailyDataResouce: DayDetailBean, locationModel: LocListBean, i: Int
        ) {
            // The id is drawn only if it is still an installed instance of this provider, so data
            // arriving for a removed widget is dropped.
            val newWidgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, WidgetSizeSix::class.java))
            var widgetId: Int? = null
            for (id in newWidgetIds) {
                if (id == i) {
                    widgetId = id
                    break
                }
            }
            if (widgetId != null) {
                updateWidget(context, widgetId, resource, dailyDataResouce, locationModel)
            }
        }

        fun updateNewWidgets(
            context: Context, current: TodayBean, dailyDataResouce: DayDetailBean, locationModel: LocListBean
        ) {
            val newWidgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, WidgetSizeSix::class.java))
            // Only widgets with no stored scheduler key are picked. Ids that already have a key
            // are skipped here.
            val arrayList: MutableList<Int> = ArrayList<Int>()
            for (i in newWidgetIds) {
                val welcome: String? = AppSettings.INSTANCE.getWelcome(i)
                if (welcome == null) {
                    arrayList.add(i)
                }
            }
            for (i2 in arrayList) {
                updateWidget(context, i2, current, dailyDataResouce, locationModel)
            }
        }

        fun showIdle(context: Context, widgetId: Int) {
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_weather_apollo_4x2)
            remoteViews.setViewVisibility(R.id.progress_bar, View.GONE)
            remoteViews.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            val instance = AppWidgetManager.getInstance(context)
            // partiallyUpdateAppWidget changes just these two views and keeps the rest of the last
            // full layout, which a plain updateAppWidget with this sparse RemoteViews would wipe.
            instance.partiallyUpdateAppWidget(widgetId, remoteViews)
        }

        fun showLoading(context: Context, widgetId: Int) {
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_weather_apollo_4x2)
            // This is the reverse of showIdle: the spinner is shown and the button hidden, so
            // repeated taps cannot start another refresh until showIdle runs.
            remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.btn_refresh, View.GONE)
            val instance = AppWidgetManager.getInstance(context)
            instance.partiallyUpdateAppWidget(widgetId, remoteViews)
        }
    }
}
