/*
 * Drives a home-screen widget that shows a location's clock and date, the current temperature,
 * description and icon, today's min/max range and up to four following days. The lifecycle
 * callbacks do not draw weather content themselves: they log analytics, ask WidgetWorkScheduler
 * for update work, or clear the per-widget value kept in AppSettings. Drawing happens in
 * bindWidgetContent, which the companion helpers call with TodayBean, DayDetailBean and
 * LocListBean data that is already loaded. bindWidgetContent builds a complete RemoteViews and
 * pushes it with updateAppWidget. The refresh button broadcasts refreshAction back to this
 * provider, which swaps the button for a progress bar by partial updates while work is scheduled.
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
import java.util.TimeZone

import kotlin.math.roundToInt

/**
 * Transparent daily forecast widget showing the current weather and a short daily forecast.
 */
class WidgetSizeFour : AppWidgetProvider() {
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // onEnabled runs when the first instance of this provider is placed, so these events mark
        // that first placement rather than every added widget.
        Analytics.INSTANCE.logEvent("AddWidget", null)
        Analytics.INSTANCE.logEventWithParam("WidgetAbout", "AddwidgetType", "widget_transparent_daily")
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            // Each id gets its own typeCached request, so several placed widgets lead to several
            // scheduled updates.
            WidgetWorkScheduler.instance.updateSingleWidget(WidgetUpdateWork.typeCached, appWidgetId)
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Intents with no action return here before super.onReceive, so they never reach the
        // default dispatch.
        if (intent == null || intent.action == null)
            return
        when (intent.action) {
            refreshAction -> {
                val appWidgetId = intent.getIntExtra("appWidgetId", -1)
                // The extra falls back to -1 when it is absent, and any id that is not positive is
                // ignored.
                if (appWidgetId > 0) {
                    showProgressBar(context, appWidgetId)
                    // The button is restored after a fixed 2000 ms whether or not the scheduled
                    // typeMap work has finished by then.
                    SafeRunner.runDelayed({
                        resetRefreshButton(context, appWidgetId)
                    }, 2000L, null)
                    WidgetWorkScheduler.instance.updateSingleWidget(WidgetUpdateWork.typeMap, appWidgetId)
                }
            }
            else -> {

            }
        }
        // AppWidgetProvider.onReceive routes the standard widget broadcasts to onUpdate, onDeleted
        // and onEnabled, so removing this call would stop those callbacks.
        super.onReceive(context, intent)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        Analytics.INSTANCE.logEvent("RemoveWidget", null)
        for (appWidgetId in appWidgetIds) {
            // The stored value is read before it is cleared, because it is the key used to cancel
            // that widget's scheduled work.
            val wd: String? = AppSettings.INSTANCE.getWelcome(appWidgetId)
            AppSettings.INSTANCE.setWelcome(appWidgetId, null)
            if (wd != null) {
                WidgetWorkScheduler.instance.cancelWidgetUpdateForKey(wd)
            }
        }
    }

    companion object {
        fun bindWidgetContent(
            context: Context,
            appWidgetId: Int,
            today: TodayBean,
            daily: DayDetailBean,
            location: LocListBean
        ) {
            // A fresh RemoteViews is built on each call and then applied with updateAppWidget, so
            // every view this widget shows must be set here, not only the values that changed.
            val views = RemoteViews(context.packageName, R.layout.widget_weather_transparent_daily)
            // The progress layer is hidden while AppSettings.isRefresh() is true and shown
            // otherwise.
            views.setViewVisibility(R.id.ly_progress, if (AppSettings.INSTANCE.isRefresh()) View.GONE else View.VISIBLE)
            views.setTextViewText(R.id.tv_city_touming, location.locationName)
            try {
                // For a key such as "abc##Paris" the label becomes "Paris" and replaces
                // locationName; a failure here is logged and locationName stays.
                if (location.key.contains("##")) {

                    views.setTextViewText(
                        R.id.tv_city_touming,
                        location.key.split("##")[1]
                    )
                }
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
            }
            // Both TextClock views follow the location's zone when one is present; otherwise they
            // keep the device zone.
            location.timeZone?.name?.let { tzName ->
                views.setString(R.id.widget_clock, "setTimeZone", tzName)
                views.setString(R.id.widget_week_touming, "setTimeZone", tzName)
            }
            // tz falls back to the device default and is used only for the weekday names of the
            // grid items below.
            val tz = location.timeZone?.timeZone ?: TimeZone.getDefault()
            location.timeZone?.let { zone ->
                views.setString(R.id.widget_clock, "setTimeZone", zone.name)
                views.setString(R.id.widget_week_touming, "setTimeZone", zone.name)
            }
            // The same pattern goes into both the 12-hour and 24-hour slots, so the date line does
            // not depend on the system clock setting. Setting 0 gives day first, e.g. "05/03
            // Wed"; any other value gives month first.
            if (AppSettings.INSTANCE.getUpdateDateFormat() == 0) {
                views.setCharSequence(R.id.widget_week_touming, "setFormat12Hour", "dd/MM   EE")
                views.setCharSequence(R.id.widget_week_touming, "setFormat24Hour", "dd/MM   EE")
            } else {
                views.setCharSequence(R.id.widget_week_touming, "setFormat12Hour", "MM/dd   EE")
                views.setCharSequence(R.id.widget_week_touming, "setFormat24Hour", "MM/dd   EE")
            }
            // hh is used when TimeFormatter reports a 12-hour clock and kk otherwise, again
            // written to both slots so the system setting cannot override it.
            if (TimeFormatter.INSTANCE.is12HourClock()) {
                views.setCharSequence(R.id.widget_clock, "setFormat12Hour", "hh:mm")
                views.setCharSequence(R.id.widget_clock, "setFormat24Hour", "hh:mm")
            } else {
                views.setCharSequence(R.id.widget_clock, "setFormat12Hour", "kk:mm")
                views.setCharSequence(R.id.widget_clock, "setFormat24Hour", "kk:mm")
            }
            // The first forecast day fills the today min/max text; the following days
            // (up to five days in total) are added as grid items.
            if (!daily.dailyForecasts.isEmpty()) {
                // The grid is emptied before items are added so that repeated updates do not stack
                // day items; when the list is empty this step is skipped.
                views.removeAllViews(R.id.grid_daily_weather_touming)
                // With 7 forecast days, count is 5: index 0 fills the today range and indices 1 to
                // 4 become four grid items. With 1 day, only the range is set and the grid stays
                // empty.
                val count = Math.min(5, daily.dailyForecasts.size)
                for (i in 0 until count) {
                    val day = daily.dailyForecasts[i]
                    if (i == 0) {
                        if (AppSettings.INSTANCE.getTempUnit() == 0) {
                            val locale = Locale.getDefault()
                            // The range is written min first, then max, using the device locale
                            // for digits. The grid items below format with Locale.ENGLISH instead.
                            views.setTextViewText(
                                R.id.tv_temp_max_min_touming,
                                String.format(
                                    locale,
                                    "%d\u00b0 ~ %d \u00b0",
                                    day.tempMinC,
                                    day.tempMaxC
                                )
                            )
                        } else {
                            val locale = Locale.getDefault()
                            views.setTextViewText(
                                R.id.tv_temp_max_min_touming,
                                String.format(
                                    locale,
                                    "%d\u00b0 ~ %d \u00b0",
                                    day.tempMinF,
                                    day.tempMaxF
                                )
                            )
                        }
                    } else {
                        val item =
                            RemoteViews(context.packageName, R.layout.widget_daily_transparent_item)
                        item.setTextViewText(
                            R.id.tv_week_day_touming,
                            TimeFormatter.INSTANCE.getDayOfWeekLong(day.epochDateMillis, tz)
                        )
                        // Temp unit 0 selects the C fields; any other value selects the F fields.
                        if (AppSettings.INSTANCE.getTempUnit() == 0) {
                            val locale = Locale.ENGLISH
                            item.setTextViewText(
                                R.id.tv_item_temp_touming,
                                String.format(
                                    locale,
                                    "%d\u00b0/%d\u00b0",
                                    day.tempMinC,
                                    day.tempMaxC
                                )
                            )
                        } else {
                            val locale = Locale.ENGLISH
                            item.setTextViewText(
                                R.id.tv_item_temp_touming,
                                String.format(
                                    locale,
                                    "%d\u00b0/%d\u00b0",
                                    day.tempMinF,
                                    day.tempMaxF
                                )
                            )
                        }
                        // The forecast icons always pass true for the daytime flag, unlike the
                        // current icon, which uses today.isDayTime.
                        item.setImageViewResource(
                            R.id.img_weather_item_icon_touming,
                            WeatherIconMapper.INSTANCE.getIconResForStyle(day.dayIcon, true)
                        )
                        views.addView(R.id.grid_daily_weather_touming, item)
                    }
                }
            }
            views.setTextViewText(R.id.tv_weather_desc_touming, today.weatherDesc)
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                // roundToInt rounds half up, so a tempC of 21.5 shows as "22°" and 21.4 shows as
                // "21°".
                views.setTextViewText(R.id.tv_temp_value_touming, today.tempC.roundToInt().toString() + "\u00b0")
            } else {
                views.setTextViewText(R.id.tv_temp_value_touming, today.tempF.roundToInt().toString() + "\u00b0")
            }
            views.setImageViewResource(
                R.id.img_weather_icon_touming,
                WeatherIconMapper.INSTANCE.getIconResForStyle(today.iconId, today.isDayTime)
            )
            // Tapping the content area opens MainActivity through a PendingIntent that carries
            // "HANDLER_ACTION_WIDGET".
            views.setOnClickPendingIntent(
                R.id.ly_content_touming,
                MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            )
            // The refresh click has to be bound on every full update, because this RemoteViews
            // replaces the earlier one, click handler included.
            bindRefreshClick(context, views, appWidgetId)
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
        }

        /**
         * Binds only when appWidgetId belongs to this provider, so an id from another widget class
         * is ignored.
         */
        fun updateWidgetIfPresent(
            context: Context,
            today: TodayBean,
            daily: DayDetailBean,
            location: LocListBean,
            appWidgetId: Int
        ) {
            val manager = AppWidgetManager.getInstance(context)
            val match: Int? =
                manager.getAppWidgetIds(ComponentName(context, WidgetSizeFour::class.java))
                    .firstOrNull { it == appWidgetId }
            if (match != null) {
                bindWidgetContent(context, match, today, daily, location)
            }
        }

        /**
         * Binds every instance of this provider that has no value stored under getWelcome; nothing
         * happens when today is null.
         */
        fun updateUnconfiguredWidgets(
            context: Context,
            today: TodayBean?,
            daily: DayDetailBean,
            location: LocListBean
        ) {
            if (today == null) return
            for (widgetId in AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, WidgetSizeFour::class.java))) {
                if (AppSettings.INSTANCE.getWelcome(widgetId) == null) {
                    bindWidgetContent(context, widgetId, today, daily, location)
                }
            }
        }

        fun bindRefreshClick(context: Context, views: RemoteViews, appWidgetId: Int) {
            val intent = Intent(context, WidgetSizeFour::class.java)
                .setAction(refreshAction)
                .putExtra("appWidgetId", appWidgetId)
            // Using appWidgetId as the request code gives each widget its own PendingIntent, and
            // FLAG_UPDATE_CURRENT refreshes the extra on an existing one.
            val pendingIntent = PendingIntent.getBroadcast(
                context, appWidgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent)
        }

        /**
         * partiallyUpdateAppWidget merges only these two visibility changes into the current
         * widget, leaving the weather content in place.
         */
        fun showProgressBar(context: Context, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_transparent_daily)
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, View.GONE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views)
        }

        /**
         * This reverses showProgressBar and is also a partial update, so the bound content and
         * click handlers stay as they were.
         */
        fun resetRefreshButton(context: Context, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_transparent_daily)
            views.setViewVisibility(R.id.progress_bar, View.GONE)
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views)
        }

        /**
         * onReceive compares incoming actions with this exact string, and bindRefreshClick sends
         * it, so the two must stay identical.
         */
        const val refreshAction =
            "com.altetix.weather.forecast.live.widget.WeatherTransparentDailyWidget.REFRSH"
    }
}
