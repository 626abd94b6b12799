/*
 * Runs a medium home-screen weather widget. When the system calls onUpdate, it places the bare
 * layout and asks WidgetWorkScheduler for an update of type typeCached. A tap on the refresh
 * button comes back through onReceive as a broadcast; that shows a progress bar, requests a
 * typeMap update and brings the button back two seconds later. Weather data arrives from outside
 * through updateWidgetById or updateAllWidgets, and both hand it to updateWidgetViews, which
 * builds a full RemoteViews and pushes it. onDeleted clears the per-widget value kept in
 * AppSettings and cancels any work registered under it.
 */
package com.altetix.weather.forecast.live.widget.newwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews

import androidx.core.widget.updateAppWidget

import app.android.ext.SafeRunner
import app.common.TimeFormatter
import app.common.WeatherIconMapper
import app.prefs.AppSettings

import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean
import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity

import androidx.core.util.SizeFCompat

import java.util.Locale

import kotlin.math.roundToInt

class WidgetMaterialMedium : AppWidgetProvider() {

    /**
     * Only defers to the base class; nothing extra happens when the first widget of this kind is
     * added.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Broadcasts without an action return here, so they never reach super.onReceive and none
        // of the provider callbacks run for them.
        if (intent == null || intent.action == null) return

        val action: String = intent.action!!

        when (action) {
            REFRESH_ACTION -> {
                // The extra defaults to -1 when missing, and the check below discards that, along
                // with an id of 0.
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                if (appWidgetId > 0) {
                    // The progress bar is shown before the work is scheduled, so the tap gets
                    // feedback at once; it is a partial update, so the weather data on screen
                    // stays.
                    showProgress(context, appWidgetId)
                    // Bring the refresh button back after the progress indicator
                    SafeRunner.runDelayed({
                        showRefreshButton(context, appWidgetId)
                    }, 2000, null)
                    // The 2000 ms delay above is fixed and is not tied to this scheduled work, so
                    // the button can reappear before or after the data arrives.
                    WidgetWorkScheduler.instance.updateSingleWidget(
                        WidgetUpdateWork.typeMap,
                        appWidgetId
                    )
                }
            }
        }

        // The base class is called for every action, including REFRESH_ACTION, so it can still
        // dispatch the standard widget broadcasts to onUpdate and onDeleted.
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        for (appWidgetId in appWidgetIds) {
            // The factory builds the bare layout with no data, so the widget shows its layout
            // defaults until updateWidgetViews fills it; the single size given is 270 by 110.
            appWidgetManager.updateAppWidget(appWidgetId, listOf(SizeFCompat(270f, 110f))) {
                RemoteViews(context.packageName, R.layout.widget_weather_forecast_medium)
            }
            // One request is made for each id the system passes in, so several widgets updated
            // together get separate requests.
            WidgetWorkScheduler.instance.updateSingleWidget(
                WidgetUpdateWork.typeCached,
                appWidgetId
            )
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // The stored key is read before it is cleared, because after setWelcome(id, null) it can
        // no longer be read back; a null key leaves nothing to cancel.
        appWidgetIds.forEach { id ->
            val key = AppSettings.INSTANCE.getWelcome(id)
            AppSettings.INSTANCE.setWelcome(id, null)
            key?.let { WidgetWorkScheduler.instance.cancelWidgetUpdateForKey(it) }
        }
    }

    companion object {
        /**
         * This string links the PendingIntent built in setRefreshClick to the branch in onReceive,
         * so the two must match exactly.
         */
        const val REFRESH_ACTION = "com.altetix.weather.forecast.live.widget.WeatherForecastAppWidgetMedium.REFRSH"

        fun setRefreshClick(context: Context, rv: RemoteViews, appWidgetId: Int) {
            // The request code is the widget id, so each widget gets its own PendingIntent. Under
            // FLAG_UPDATE_CURRENT, widgets sharing one request code would share one intent, and
            // the last id written into the extra would win.
            rv.setOnClickPendingIntent(
                R.id.btn_refresh, PendingIntent.getBroadcast(
                    context, appWidgetId,
                    Intent(context, WidgetMaterialMedium::class.java)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        .setAction(REFRESH_ACTION),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }

        /**
         * Builds every view of one widget from today's conditions, the hourly list and the daily
         * forecast, and replaces that widget's whole content with it.
         */
        fun updateWidgetViews(
            context: Context, appWidgetId: Int,
            current: TodayBean,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
        ) {
            // A fresh RemoteViews is built from the layout on each call, so any view not set below
            // falls back to its layout default after the full update at the end.
            val mRootView = RemoteViews(context.packageName, R.layout.widget_weather_forecast_medium)
            val appWidgetManager = AppWidgetManager.getInstance(context)

            mRootView.setTextViewText(R.id.city, locationModel.locationName)
            mRootView.setImageViewResource(R.id.iv_res_drawable, WeatherIconMapper.INSTANCE.getIconResForStyle(current.iconId, current.isDayTime))
            mRootView.setTextViewText(R.id.des, current.weatherDesc)

            // Unit 0 takes the Celsius field and any other value the Fahrenheit one; for example,
            // a tempC of 21.6 rounds to 22 and shows as "22°".
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                val s = current.tempC.roundToInt().toString() + "°"
                mRootView.setTextViewText(R.id.temp, s)
            } else {
                val s = current.tempF.roundToInt().toString() + "°"
                mRootView.setTextViewText(R.id.temp, s)
            }

            // With an empty hourly list, the four hour slots keep whatever the fresh layout gives
            // them.
            if (hourlyItems.isNotEmpty()) {
                // Every third hour, at most six entries
                val hourInfoFilterToday = hourlyItems
                    .filterIndexed { index, hour -> index % 3 == 0 }
                    .let { it.subList(0, minOf(6, it.size)) }

                // Clears any child views added to this container; the hour slots filled below are
                // fixed views set by id.
                mRootView.removeAllViews(R.id.notification_linear)
                // The pattern follows the clock setting, so 14:00 shows as "2:00 PM" with a
                // 12-hour clock and as "14:00" otherwise.
                val format = if (TimeFormatter.INSTANCE.is12HourClock()) "h:mm a" else "HH:mm"

                // The icon choice depends on whether that hour is in daylight; weatherIcon is
                // asserted non-null.
                mRootView.setImageViewResource(R.id.iv_hour_four_one, WeatherIconMapper.INSTANCE.getIconResForStyle(hourInfoFilterToday[0].weatherIcon!!, hourInfoFilterToday[0].isDaylight))
                mRootView.setImageViewResource(R.id.iv_hour_four_two, WeatherIconMapper.INSTANCE.getIconResForStyle(hourInfoFilterToday[1].weatherIcon!!, hourInfoFilterToday[1].isDaylight))
                mRootView.setImageViewResource(R.id.iv_hour_four_three, WeatherIconMapper.INSTANCE.getIconResForStyle(hourInfoFilterToday[2].weatherIcon!!, hourInfoFilterToday[2].isDaylight))
                mRootView.setImageViewResource(R.id.iv_hour_four_four, WeatherIconMapper.INSTANCE.getIconResForStyle(hourInfoFilterToday[3].weatherIcon!!, hourInfoFilterToday[3].isDaylight))

                // The unit setting is read again for each slot, with the same Celsius or
                // Fahrenheit split as the current temperature.
                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    val s = hourInfoFilterToday[0].tempC.roundToInt().toString() + "°"
                    mRootView.setTextViewText(R.id.tv_temp_hour_four_one, s)
                } else {
                    val s = hourInfoFilterToday[0].tempF.roundToInt().toString() + "°"
                    mRootView.setTextViewText(R.id.tv_temp_hour_four_one, s)
                }

                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    val s = hourInfoFilterToday[1].tempC.roundToInt().toString() + "°"
                    mRootView.setTextViewText(R.id.tv_temp_hour_four_two, s)
                } else {
                    val s = hourInfoFilterToday[1].tempF.roundToInt().toString() + "°"
                    mRootView.setTextViewText(R.id.tv_temp_hour_four_two, s)
                }

                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    val s = hourInfoFilterToday[2].tempC.roundToInt().toString() + "°"
                    mRootView.setTextViewText(R.id.tv_temp_hour_four_three, s)
                } else {
                    val s = hourInfoFilterToday[2].tempF.roundToInt().toString() + "°"
                    mRootView.setTextViewText(R.id.tv_temp_hour_four_three, s)
                }

                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    val s = hourInfoFilterToday[3].tempC.roundToInt().toString() + "°"
                    mRootView.setTextViewText(R.id.tv_temp_hour_four_four, s)
                } else {
                    val s = hourInfoFilterToday[3].tempF.roundToInt().toString() + "°"
                    mRootView.setTextViewText(R.id.tv_temp_hour_four_four, s)
                }

                // Each hour label is formatted with the location's time zone when one is present;
                // otherwise null is passed on to the formatter.
                mRootView.setTextViewText(R.id.tv_hour_hour_four_one, TimeFormatter.INSTANCE.formatWithPattern(hourInfoFilterToday[0].epochDateMillies, format, locationModel.timeZone?.timeZone))
                mRootView.setTextViewText(R.id.tv_hour_hour_four_two, TimeFormatter.INSTANCE.formatWithPattern(hourInfoFilterToday[1].epochDateMillies, format, locationModel.timeZone?.timeZone))
                mRootView.setTextViewText(R.id.tv_hour_hour_four_three, TimeFormatter.INSTANCE.formatWithPattern(hourInfoFilterToday[2].epochDateMillies, format, locationModel.timeZone?.timeZone))
                mRootView.setTextViewText(R.id.tv_hour_hour_four_four, TimeFormatter.INSTANCE.formatWithPattern(hourInfoFilterToday[3].epochDateMillies, format, locationModel.timeZone?.timeZone))
            }

            // Only the first daily entry fills the max and min fields; with no daily entries, they
            // keep their layout defaults.
            if (dailyDataResouce.dailyForecasts.isNotEmpty()) {
                val dailyForecasts = dailyDataResouce.dailyForecasts[0]

                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    // The values go through "%d" with the default locale, so they are formatted as
                    // they are, with no rounding step here.
                    mRootView.setTextViewText(R.id.max_min_max, String.format(Locale.getDefault(), "%d" + "°", dailyForecasts.tempMaxC))
                    mRootView.setTextViewText(R.id.max_min_min, String.format(Locale.getDefault(), "%d" + "°", dailyForecasts.tempMinC))
                } else {
                    mRootView.setTextViewText(R.id.max_min_max, String.format(Locale.getDefault(), "%d" + "°", dailyForecasts.tempMaxF))
                    mRootView.setTextViewText(R.id.max_min_min, String.format(Locale.getDefault(), "%d" + "°", dailyForecasts.tempMinF))
                }
            }

            // A tap anywhere on the widget uses the PendingIntent that
            // MainActivity.createPendingIntent builds for the string "HANDLER_ACTION_WIDGET".
            val intent2 = MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            mRootView.setOnClickPendingIntent(R.id.view_root, intent2)
            // The refresh click has to be set again on each full build, because the full update
            // replaces the earlier views along with their click handlers.
            setRefreshClick(context, mRootView, appWidgetId)
            appWidgetManager.updateAppWidget(appWidgetId, mRootView)
        }

        /**
         * Updates only if the given id is still one of this provider's bound widgets; an id that
         * is not bound is ignored without error.
         */
        fun updateWidgetById(
            context: Context,
            current: TodayBean,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            appWidgetId: Int,
        ) {
            val componentName = ComponentName(context, WidgetMaterialMedium::class.java)
            val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName)

            // firstOrNull returns the same id, so this only tests that the id belongs to the list.
            val widgetId = appWidgetIds.firstOrNull { it == appWidgetId }
            widgetId?.let {
                updateWidgetViews(context, it, current, hourlyItems, dailyDataResouce, locationModel)
            }
        }

        fun updateAllWidgets(
            context: Context,
            current: TodayBean,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
        ) {
            val componentName = ComponentName(context, WidgetMaterialMedium::class.java)
            // Every widget that passes the filter below gets the same data, so nothing here tells
            // apart the locations of different widgets.
            val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName)

            // Widgets that have a value stored under their id in AppSettings.INSTANCE.getWelcome are left
            // out of this bulk update.
            appWidgetIds
                .filter { AppSettings.INSTANCE.getWelcome(it) == null }
                .forEach { widgetId ->
                    updateWidgetViews(context, widgetId, current, hourlyItems, dailyDataResouce, locationModel)
                }
        }

        /**
         * A partial update merges only these visibility changes into the current views, so the
         * text and icons set by updateWidgetViews stay on screen.
         */
        fun showRefreshButton(context: Context, appWidgetId: Int) {
            val rv = RemoteViews(context.packageName, R.layout.widget_weather_forecast_medium)
            rv.setViewVisibility(R.id.progress_bar, View.GONE)
            rv.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, rv)
        }

        /**
         * This is the reverse of showRefreshButton and is also a partial update, so the weather
         * data stays visible while the progress bar shows.
         */
        fun showProgress(context: Context, appWidgetId: Int) {
            val rv = RemoteViews(context.packageName, R.layout.widget_weather_forecast_medium)
            rv.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            rv.setViewVisibility(R.id.btn_refresh, View.GONE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, rv)
        }
    }
}
