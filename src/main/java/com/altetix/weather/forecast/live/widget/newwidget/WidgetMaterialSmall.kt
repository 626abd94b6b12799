/*
 * Runs a small home-screen weather widget. onUpdate gives each widget its layout and schedules a
 * typeCached job for it. A tap on the refresh button sends a broadcast that shows a progress bar,
 * schedules a typeMap job and brings the button back after a delay. The companion's updateWidget
 * fills the layout from the forecast beans, and updateWidgetById and updateAllWidgets choose which
 * ids it runs for. The per-id welcome value in AppSettings is shared state: onDeleted clears it
 * and cancels work keyed by it, and updateAllWidgets skips any id that has one.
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

import androidx.core.util.SizeFCompat
import androidx.core.widget.updateAppWidget

import app.android.ext.SafeRunner
import app.common.WeatherIconMapper
import app.prefs.AppSettings

import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean
import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity


import kotlin.math.roundToInt

import java.util.Locale

class WidgetMaterialSmall : AppWidgetProvider() {

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Each id gets the bare layout at once, so the host has views before any data arrives. A
        // typeCached job is then scheduled to fill it in.
        appWidgetIds.forEach { widgetId ->
            // Provide the layout for a single 180x110 dp size.
            appWidgetManager.updateAppWidget(widgetId, listOf(SizeFCompat(180.0f, 110.0f))) {
                RemoteViews(
                    context.packageName,
                    R.layout.widget_weather_forecast_small
                )
            }
            WidgetWorkScheduler.instance.updateSingleWidget(
                WidgetUpdateWork.typeCached,
                widgetId
            )
        }
    }

    /**
     * The welcome key is read before it is cleared, because setWelcome(it, null) discards it. A
     * null key means no work was keyed to that widget, so nothing is cancelled.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        appWidgetIds.forEach {
            val key = AppSettings.INSTANCE.getWelcome(it)
            AppSettings.INSTANCE.setWelcome(it, null)
            if (key != null) {
                WidgetWorkScheduler.instance.cancelWidgetUpdateForKey(key)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Intents with no action skip super.onReceive as well, so the base class never sees them
        // and none of the standard widget callbacks run.
        if (intent != null && intent.action != null) {
            when (intent.action) {
                refreshAction -> {
                    // The -1 default and the > 0 check drop broadcasts that lack the widget-id
                    // extra. The check also rejects id 0.
                    val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                    if (widgetId > 0) {
                        showProgress(context, widgetId)
                        // Bring the refresh button back after two seconds.
                        SafeRunner.runDelayed({
                            showRefreshButton(context, widgetId)
                        }, 2000, null)
                        // A user refresh asks for a typeMap job, while onUpdate asks for
                        // typeCached.
                        WidgetWorkScheduler.instance.updateSingleWidget(
                            WidgetUpdateWork.typeMap,
                            widgetId
                        )
                    }
                }
            }
            // super is called after the custom branch, so update, delete and enable broadcasts
            // still reach the overridden callbacks.
            super.onReceive(context, intent)
        }
    }

    companion object {
        /**
         * This string must match in two places: the action set in bindRefreshIntent and the branch
         * in onReceive. Any change has to keep them equal.
         */
        const val refreshAction =
            "com.altetix.weather.forecast.live.widget.WeatherForecastAppWidgetSmall.REFRSH"

        fun bindRefreshIntent(
            context: Context,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            // The request code is the widget id, so each widget gets its own PendingIntent. With
            // one shared code, FLAG_UPDATE_CURRENT would overwrite the extra, and every widget's
            // button would refresh the last id bound.
            val intent = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                Intent(context, WidgetMaterialSmall::class.java)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    .setAction(refreshAction),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            remoteViews.setOnClickPendingIntent(
                R.id.btn_refresh,
                intent
            )
        }

        /**
         * Builds a fresh RemoteViews and pushes it as a full replacement. Any view state set
         * earlier, such as progress visibility, goes back to the layout's defaults.
         */
        fun updateWidget(
            context: Context,
            appWidgetId: Int,
            current: TodayBean,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_weather_forecast_small)
            val appWidgetManager = AppWidgetManager.getInstance(context)

            remoteViews.setTextViewText(R.id.city, locationModel.locationName)
            // Only the first daily entry feeds the max/min fields. An empty dailyForecasts list
            // throws here, before anything is pushed to the widget.
            val dailyData: DayListBean = dailyDataResouce.dailyForecasts.get(0)
            // A unit value of 0 selects the Celsius fields, and any other value selects
            // Fahrenheit. Max and min use toInt, which truncates: 21.8 shows as 21° and -3.7 as
            // -3°.
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                remoteViews.setTextViewText(
                    R.id.max_min_max,
                    String.format(Locale.getDefault(), "%d°", dailyData.tempMaxC.toInt())
                )
                remoteViews.setTextViewText(
                    R.id.max_min_min,
                    String.format(Locale.getDefault(), "%d°", dailyData.tempMinC.toInt())
                )
            } else {
                remoteViews.setTextViewText(
                    R.id.max_min_max,
                    String.format(Locale.getDefault(), "%d°", dailyData.tempMaxF.toInt())
                )
                remoteViews.setTextViewText(
                    R.id.max_min_min,
                    String.format(Locale.getDefault(), "%d°", dailyData.tempMinF.toInt())
                )
            }
            // The icon resource depends on both the icon id and the day flag, so the same
            // condition can show a day or a night drawing.
            remoteViews.setImageViewResource(
                R.id.iv_res_drawable,
                WeatherIconMapper.INSTANCE.getIconResForStyle(current.iconId, current.isDayTime)
            )
            remoteViews.setTextViewText(R.id.des, current.weatherDesc)
            // The current temperature uses roundToInt instead of toInt: 21.8 shows as 22° and -3.7
            // as -4°. It can therefore differ by one from a max/min built from the same value.
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                remoteViews.setTextViewText(
                    R.id.temp,
                    current.tempC.roundToInt().toString() + "°"
                )
            } else {
                remoteViews.setTextViewText(
                    R.id.temp,
                    current.tempF.roundToInt().toString() + "°"
                )
            }
            remoteViews.setOnClickPendingIntent(
                R.id.view_root,
                MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            )

            // The refresh click has to be bound again on every full update, because
            // updateAppWidget replaces the earlier views together with their click handlers.
            bindRefreshIntent(context, remoteViews, appWidgetId)

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }

        fun updateWidgetById(
            context: Context,
            current: TodayBean,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            appWidgetId: Int
        ) {
            // getAppWidgetIds returns only the ids that belong to this provider. An id from
            // another provider, or from a removed widget, finds no match and is ignored.
            val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
                ComponentName(context, WidgetMaterialSmall::class.java)
            )
            val id = appWidgetIds.firstOrNull { it == appWidgetId }
            if (id != null) {
                updateWidget(context, id, current, hourlyItems, dailyDataResouce, locationModel)
            }
        }

        fun updateAllWidgets(
            context: Context,
            current: TodayBean,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            // Update all non-welcome widgets.
            val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
                ComponentName(context, WidgetMaterialSmall::class.java)
            )
            // Ids with a welcome value stored are skipped, so only widgets without one get the
            // shared data.
            appWidgetIds.filter {
                AppSettings.INSTANCE.getWelcome(it) == null
            }.forEach {
                updateWidget(context, it, current, hourlyItems, dailyDataResouce, locationModel)
            }
        }

        fun showRefreshButton(
            context: Context,
            widgetId: Int
        ) {
            val views =
                RemoteViews(context.packageName, R.layout.widget_weather_forecast_small)
            views.setViewVisibility(R.id.progress_bar, View.GONE)
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // A partial update changes only these two visibilities and keeps the text, icon and
            // click intents from the last full update. Called before any full update, it has
            // nothing to merge into.
            appWidgetManager.partiallyUpdateAppWidget(widgetId, views)
        }

        fun showProgress(
            context: Context,
            widgetId: Int
        ) {
            val views =
                RemoteViews(context.packageName, R.layout.widget_weather_forecast_small)
            // This is the reverse of showRefreshButton: the spinner is shown and the button
            // hidden, so it can't be tapped again while the refresh job is pending.
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, View.GONE)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.partiallyUpdateAppWidget(widgetId, views)
        }
    }
}
