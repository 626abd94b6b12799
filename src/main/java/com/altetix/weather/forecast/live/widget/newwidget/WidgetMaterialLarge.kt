/*
 * Draws a large home-screen weather widget from today's conditions, an hourly list, a daily
 * forecast and a location, and runs its lifecycle and refresh button. Data comes in through
 * updateWidget (one id) or updateAllWidgets (every id without a stored welcome key), and both hand
 * off to updateViews, which builds a new RemoteViews, fills every cell, binds the click intents
 * and pushes a full update. The refresh button sends ACTION_REFRESH back to this same provider.
 * onReceive then shows a progress bar, brings the button back after two seconds through partial
 * updates, and asks WidgetWorkScheduler for a typeMap update. onUpdate draws the bare layout and
 * asks for a typeCached update, while onDeleted clears each widget's welcome key and cancels the
 * work tied to it.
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
import java.util.Locale
import kotlin.math.roundToInt

class WidgetMaterialLarge : AppWidgetProvider() {

    companion object {
        /**
         * Set as the action of the refresh broadcast in bindRefreshIntent and matched in
         * onReceive, so both places must keep the same string.
         */
        const val ACTION_REFRESH =
            "com.altetix.weather.forecast.live.widget.WeatherForecastAppWidgetLarge.REFRSH"

        /**
         * Redraws a single widget, but only if appWidgetId is still among this provider's live
         * ids. An id that has been removed, or that belongs to another provider, is skipped, so
         * updateViews never runs for it.
         */
        fun updateWidget(context: Context, current: TodayBean, hourlyItems: List<HourListBean>,
                         dailyDataResouce: DayDetailBean, locationModel: LocListBean, appWidgetId: Int
        ) {
            val widgetManager = AppWidgetManager.getInstance(context)
            val widgetIds = widgetManager.getAppWidgetIds(ComponentName(context, WidgetMaterialLarge::class.java))

            val existingWidgetId = widgetIds.firstOrNull { it == appWidgetId }

            if (existingWidgetId != null) {
                updateViews(context,existingWidgetId,current,hourlyItems,dailyDataResouce,locationModel)
            }
        }

        /**
         * Redraws every instance of this provider with the same data.
         */
        fun updateAllWidgets(context: Context,current: TodayBean, hourlyItems: List<HourListBean>,
                             dailyDataResouce: DayDetailBean, locationModel: LocListBean
        ) {
            val widgetManager = AppWidgetManager.getInstance(context)
            val widgetIds = widgetManager.getAppWidgetIds(ComponentName(context, WidgetMaterialLarge::class.java))
            // Keeps only the ids whose getWelcome value is null. For ids 5 and 9 where only 9 has
            // a stored key, just widget 5 is redrawn here. Widgets that hold a key are left to
            // updateWidget.
            val targetIds = widgetIds.filterNot {  AppSettings.INSTANCE.getWelcome(it) != null }

            targetIds.forEach { appWidgetId ->
                updateViews(context, appWidgetId, current, hourlyItems, dailyDataResouce, locationModel)
            }
        }

        /**
         * Builds the whole widget from scratch on each call. Because it ends in updateAppWidget,
         * which replaces the host's views, every text, icon and click intent must be set here
         * again or it would be lost. Hourly and daily sections are skipped when their lists are
         * empty, which leaves the layout's defaults in those cells.
         */
        fun updateViews(
            context: Context,
            appWidgetId: Int,
            current: TodayBean,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val views = RemoteViews(
                context.packageName, R.layout.widget_weather_forecast_large
            )
            val widgetManager = AppWidgetManager.getInstance(context)

            // May be null. It is passed as is to the TimeFormatter calls below.
            val timeZoneId = locationModel.timeZone?.timeZone
            views.setTextViewText(R.id.city, locationModel.locationName)

            views.setImageViewResource(R.id.iv_res_drawable,
                WeatherIconMapper.INSTANCE.getIconResForStyle(current.iconId, current.isDayTime))
            views.setTextViewText(R.id.des, current.weatherDesc)

            // A unit setting of 0 selects the Celsius fields and any other value selects
            // Fahrenheit. The same check is repeated before every temperature cell below.
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                views.setTextViewText(
                    R.id.temp, current.tempC.roundToInt().toString()+ "°"
                )
            } else {
                views.setTextViewText(
                    R.id.temp, current.tempF.roundToInt().toString()+ "°"
                )
            }

            if (hourlyItems.isNotEmpty()) {
                // Every third hourly entry, at most six of them
                val hourlyData = hourlyItems.filterIndexed { index, _ -> index % 3 == 0 }
                    .let { it.subList(0, minOf(6, it.size)) }

                val notificationLinear = R.id.notification_linear
                // Clears any child views the host still holds in this container from an earlier
                // update before the cells are filled.
                views.removeAllViews(notificationLinear)

                // Follows the device's clock setting: 15:00 is shown as "3:00 PM" in 12-hour mode
                // and "15:00" otherwise.
                val timeFormat = if (TimeFormatter.INSTANCE.is12HourClock()) "h:mm a" else "HH:mm"

                // The four slots are filled by fixed positions 0 to 3 of hourlyData, each using
                // its own daylight flag to pick the icon style.
                views.setImageViewResource(R.id.iv_hour_four_one, WeatherIconMapper.INSTANCE.getIconResForStyle(
                    hourlyData[0].weatherIcon!!, hourlyData[0].isDaylight))
                views.setImageViewResource(R.id.iv_hour_four_two, WeatherIconMapper.INSTANCE.getIconResForStyle(
                    hourlyData[1].weatherIcon!!, hourlyData[1].isDaylight))
                views.setImageViewResource(R.id.iv_hour_four_three, WeatherIconMapper.INSTANCE.getIconResForStyle(
                    hourlyData[2].weatherIcon!!, hourlyData[2].isDaylight))
                views.setImageViewResource(R.id.iv_hour_four_four, WeatherIconMapper.INSTANCE.getIconResForStyle(
                    hourlyData[3].weatherIcon!!, hourlyData[3].isDaylight))

                // Same unit rule and rounding as the current temperature, applied to each hourly
                // slot.
                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    views.setTextViewText(R.id.tv_temp_hour_four_one,
                        hourlyData[0].tempC.roundToInt().toString() + "°")
                } else {
                    views.setTextViewText(R.id.tv_temp_hour_four_one,
                        hourlyData[0].tempF.roundToInt().toString() + "°")
                }

                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    views.setTextViewText(R.id.tv_temp_hour_four_two,
                        hourlyData[1].tempC.roundToInt().toString() + "°")
                } else {
                    views.setTextViewText(R.id.tv_temp_hour_four_two,
                        hourlyData[1].tempF.roundToInt().toString() + "°")
                }

                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    views.setTextViewText(R.id.tv_temp_hour_four_three,
                        hourlyData[2].tempC.roundToInt().toString() + "°")
                } else {
                    views.setTextViewText(R.id.tv_temp_hour_four_three,
                        hourlyData[2].tempF.roundToInt().toString() + "°")
                }

                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    views.setTextViewText(R.id.tv_temp_hour_four_four,
                        hourlyData[3].tempC.roundToInt().toString() + "°")
                } else {
                    views.setTextViewText(R.id.tv_temp_hour_four_four,
                        hourlyData[3].tempF.roundToInt().toString() + "°")
                }
                // Each hour label formats that entry's epoch milliseconds with the chosen pattern
                // in the location's time zone, not the device's.
                views.setTextViewText(R.id.tv_hour_hour_four_one,
                    hourlyData[0].epochDateMillies.let { epochMillis ->
                        TimeFormatter.INSTANCE.formatWithPattern(
                            epochMillis, timeFormat, locationModel.timeZone?.timeZone
                        )
                    })
                views.setTextViewText(R.id.tv_hour_hour_four_two,
                    hourlyData[1].epochDateMillies.let { epochMillis ->
                        TimeFormatter.INSTANCE.formatWithPattern(
                            epochMillis, timeFormat, locationModel.timeZone?.timeZone
                        )
                    })
                views.setTextViewText(R.id.tv_hour_hour_four_three,
                    hourlyData[2].epochDateMillies.let { epochMillis ->
                        TimeFormatter.INSTANCE.formatWithPattern(
                            epochMillis, timeFormat, locationModel.timeZone?.timeZone
                        )
                    })
                views.setTextViewText(R.id.tv_hour_hour_four_four,
                    hourlyData[3].epochDateMillies.let { epochMillis ->
                        TimeFormatter.INSTANCE.formatWithPattern(
                            epochMillis, timeFormat, locationModel.timeZone?.timeZone
                        )
                    })
            }

            if (dailyDataResouce.dailyForecasts.isNotEmpty()) {
                // Entry 0 is treated as today. It feeds both the headline high/low and the first
                // day column.
                val todayForecast = dailyDataResouce.dailyForecasts[0]

                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    // %d formats the daily values as whole numbers with the default locale's
                    // digits. No rounding is done here, unlike the hourly and current values.
                    views.setTextViewText(R.id.max_min_max, String.format(
                        Locale.getDefault(),
                        "%d°", todayForecast.tempMaxC))
                    views.setTextViewText(R.id.max_min_min, String.format(
                        Locale.getDefault(),"%d°", todayForecast.tempMinC))
                } else {
                    views.setTextViewText(R.id.max_min_max, String.format(
                        Locale.getDefault(),
                        "%d°", todayForecast.tempMaxF))
                    views.setTextViewText(R.id.max_min_min, String.format(
                        Locale.getDefault(),
                        "%d°", todayForecast.tempMinF))
                }

                // The four day-name cells take entries 0 to 3 in order and show each day's short
                // weekday name in the location's time zone.
                views.setTextViewText(R.id.tv_day_week,
                    dailyDataResouce.dailyForecasts[0].epochDateMillis.let {
                        TimeFormatter.INSTANCE.getDayOfWeekShort(
                            it, timeZoneId
                        )
                    })
                views.setTextViewText(R.id.tv_day_week_2,
                    dailyDataResouce.dailyForecasts[1].epochDateMillis.let {
                        TimeFormatter.INSTANCE.getDayOfWeekShort(
                            it, timeZoneId
                        )
                    })
                views.setTextViewText(R.id.tv_day_week_3,
                    dailyDataResouce.dailyForecasts[2].epochDateMillis.let {
                        TimeFormatter.INSTANCE.getDayOfWeekShort(
                            it, timeZoneId
                        )
                    })
                views.setTextViewText(R.id.tv_day_week_4,
                    dailyDataResouce.dailyForecasts[3].epochDateMillis.let {
                        TimeFormatter.INSTANCE.getDayOfWeekShort(
                            it, timeZoneId
                        )
                    })

                // Daily icons always pass true, so every day column uses the daytime icon style.
                views.setImageViewResource(R.id.iv_day_icon, WeatherIconMapper.INSTANCE.getIconResForStyle(dailyDataResouce.dailyForecasts[0].dayIcon,true))
                views.setImageViewResource(R.id.iv_day_icon_2, WeatherIconMapper.INSTANCE.getIconResForStyle(dailyDataResouce.dailyForecasts[1].dayIcon,true))
                views.setImageViewResource(R.id.iv_day_icon_3, WeatherIconMapper.INSTANCE.getIconResForStyle(dailyDataResouce.dailyForecasts[2].dayIcon,true))
                views.setImageViewResource(R.id.iv_day_icon_4, WeatherIconMapper.INSTANCE.getIconResForStyle(dailyDataResouce.dailyForecasts[3].dayIcon,true))


                // Each day column shows its own entry's high and low in the unit chosen by the
                // setting.
                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    views.setTextViewText(R.id.tv_day_temp_max, String.format(Locale.getDefault(),"%d°", dailyDataResouce.dailyForecasts[0].tempMaxC))
                    views.setTextViewText(R.id.tv_day_temp_min, String.format(Locale.getDefault(),"%d°", dailyDataResouce.dailyForecasts[0].tempMinC))
                } else {
                    views.setTextViewText(R.id.tv_day_temp_max, String.format(Locale.getDefault(),"%d°", dailyDataResouce.dailyForecasts[0].tempMaxF))
                    views.setTextViewText(R.id.tv_day_temp_min, String.format(Locale.getDefault(),"%d°", dailyDataResouce.dailyForecasts[0].tempMinF))
                }

                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    views.setTextViewText(R.id.tv_day_temp_max_2, String.format(Locale.getDefault(),"%d°", dailyDataResouce.dailyForecasts[1].tempMaxC))
                    views.setTextViewText(R.id.tv_day_temp_min_2, String.format(Locale.getDefault(),"%d°", dailyDataResouce.dailyForecasts[1].tempMinC))
                } else {
                    views.setTextViewText(R.id.tv_day_temp_max_2, String.format(Locale.getDefault(),"%d°", dailyDataResouce.dailyForecasts[1].tempMaxF))
                    views.setTextViewText(R.id.tv_day_temp_min_2, String.format(Locale.getDefault(),"%d°", dailyDataResouce.dailyForecasts[1].tempMinF))
                }

                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    views.setTextViewText(R.id.tv_day_temp_max_3, String.format(Locale.getDefault(),"%d°", dailyDataResouce.dailyForecasts[2].tempMaxC))
                    views.setTextViewText(R.id.tv_day_temp_min_3, String.format(Locale.getDefault(),"%d°", dailyDataResouce.dailyForecasts[2].tempMinC))
                } else {
                    views.setTextViewText(R.id.tv_day_temp_max_3, String.format(Locale.getDefault(),"%d°", dailyDataResouce.dailyForecasts[2].tempMaxF))
                    views.setTextViewText(R.id.tv_day_temp_min_3, String.format(Locale.getDefault(),"%d°", dailyDataResouce.dailyForecasts[2].tempMinF))
                }

                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    views.setTextViewText(R.id.tv_day_temp_max_4, String.format(Locale.getDefault(),"%d°", dailyDataResouce.dailyForecasts[3].tempMaxC))
                    views.setTextViewText(R.id.tv_day_temp_min_4, String.format(Locale.getDefault(),"%d°", dailyDataResouce.dailyForecasts[3].tempMinC))
                } else {
                    views.setTextViewText(R.id.tv_day_temp_max_4, String.format(Locale.getDefault(),"%d°", dailyDataResouce.dailyForecasts[3].tempMaxF))
                    views.setTextViewText(R.id.tv_day_temp_min_4, String.format(Locale.getDefault(),"%d°", dailyDataResouce.dailyForecasts[3].tempMinF))
                }
            }

            // Tapping anywhere on the root opens the app through MainActivity's pending intent,
            // built with the "HANDLER_ACTION_WIDGET" string.
            views.setOnClickPendingIntent(R.id.view_root, MainActivity.createPendingIntent(context,"HANDLER_ACTION_WIDGET"))
            // Runs before the final push so the refresh button's intent is part of the full update
            // and not dropped by it.
            bindRefreshIntent(context, views, appWidgetId)

            widgetManager.updateAppWidget(appWidgetId, views)
        }

        /**
         * Points the refresh button at a broadcast to this provider that carries the widget id.
         */
        fun bindRefreshIntent(
            context: Context,
            views: RemoteViews,
            appWidgetId: Int
        ) {

            // Using appWidgetId as the request code gives each widget its own PendingIntent.
            // FLAG_UPDATE_CURRENT replaces the extras of an existing one, and FLAG_IMMUTABLE stops
            // the receiving side from changing the intent.
            views.setOnClickPendingIntent(
                R.id.btn_refresh, PendingIntent.getBroadcast(
                    context, appWidgetId, Intent(
                        context, WidgetMaterialLarge::class.java
                    )
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        .setAction(ACTION_REFRESH),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

        }

        /**
         * Hides the progress bar and shows the refresh button again.
         */
        fun showRefreshButton(context: Context, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_forecast_large)
            views.setViewVisibility(R.id.progress_bar, View.GONE)
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            // A partial update merges only these two visibility changes, so the forecast already
            // on screen stays as it is.
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views)
        }

        /**
         * Reverse of showRefreshButton: the progress bar replaces the button, also as a partial
         * update so no content is wiped.
         */
        fun showProgress(context: Context, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_forecast_large)
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, View.GONE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Runs when the host asks for widgets to be drawn. Each id first gets the bare layout and then
     * a cached-data update request.
     */
    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // One size entry is passed to SizeFCompat() for each widget, together with a layout factory.
        val baseSizes = listOf(
            SizeFCompat(270f, 280f), // Large Widget
        )

        // With only one size listed, the factory returns the same large layout whatever size the
        // host gives the widget.
        for (appWidgetId in appWidgetIds) {
            appWidgetManager.updateAppWidget(
                appWidgetId, baseSizes
            ) {
                RemoteViews(context.packageName, R.layout.widget_weather_forecast_large)
            }
            // Asks for a typeCached update of this widget, as opposed to the typeMap update that
            // the refresh button asks for.
            WidgetWorkScheduler.instance.updateSingleWidget(WidgetUpdateWork.typeCached,appWidgetId)
        }

    }

    /**
     * Adds nothing to the base provider's behaviour.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    /**
     * For each removed widget, reads its welcome key, clears it, and then cancels the scheduled
     * work stored under that key.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)

        for (widgetId in appWidgetIds) {
            // The key is read before it is cleared. Reversing these two steps would leave nothing
            // to pass to cancelWidgetUpdateForKey.
            val key = AppSettings.INSTANCE.getWelcome(widgetId)
            AppSettings.INSTANCE.setWelcome(widgetId, null)
            key?.let {
                WidgetWorkScheduler.instance.cancelWidgetUpdateForKey(it)
            }
        }

    }

    /**
     * Handles ACTION_REFRESH itself and then passes every intent to the base class, which
     * dispatches the standard widget broadcasts to onUpdate, onDeleted and onEnabled.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // Intents with no action are dropped before reaching super, so the base class never sees
        // them.
        if (intent == null || intent.action == null) {
            return
        }

        when (intent.action) {
            ACTION_REFRESH -> {
                // -1 is the fallback when the extra is missing. The check below then skips the
                // refresh for it and for any id of 0 or less.
                val appWidgetId = intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, -1
                )
                if (appWidgetId > 0) {
                    // The progress bar is shown at once. After 2000 ms the button is restored
                    // whether or not the scheduled update has finished, so the spinner lasts a
                    // fixed two seconds.
                    showProgress(context, appWidgetId)
                    SafeRunner.runDelayed({
                        showRefreshButton(context, appWidgetId)
                    }, 2000, null)

                    // Asks for a typeMap update of just this widget.
                    WidgetWorkScheduler.instance.updateSingleWidget(WidgetUpdateWork.typeMap,appWidgetId)
                }


            }
        }
        // Runs after the refresh branch, so the base class also receives ACTION_REFRESH intents.
        super.onReceive(context, intent)
    }
}
