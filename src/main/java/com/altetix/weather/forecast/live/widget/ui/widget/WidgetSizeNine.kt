/*
 * Runs a home-screen weather widget that shows current conditions, today's high and low, up to six
 * hourly rows and a chart bitmap, all built into RemoteViews. The provider callbacks draw nothing
 * themselves: onUpdate and refresh taps queue per-widget work through WidgetWorkScheduler. That
 * work is expected to come back through updateWidgetById or renderUnboundWidgets, and both of
 * those call renderWidget to push a full layout. State is shared through AppSettings: the
 * temperature unit, the isRefresh flag, and a per-widget key read by getWelcome. onDeleted clears
 * that key and cancels the matching scheduled work.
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
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean
import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity
import com.altetix.weather.forecast.live.widget.views.HourChartBitmap
import app.common.Analytics
import app.common.TimeFormatter
import app.common.WeatherIconMapper
import app.android.ext.SafeRunner
import java.util.Locale
import kotlin.math.roundToInt
import app.prefs.AppSettings

class WidgetSizeNine : AppWidgetProvider() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Broadcasts with no intent or no action are dropped entirely, including the super call,
        // so the framework's widget callbacks only run for intents that carry an action.
        if (intent != null && intent.action != null) {
            when (intent.action) {
                "com.altetix.weather.forecast.live.widget.HourlyChartWidget.REFRSH" -> {
                    // "appWidgetId" is the string value of AppWidgetManager.EXTRA_APPWIDGET_ID,
                    // which setRefreshClickIntent puts in the intent. A missing extra falls back
                    // to -1, and the check below also rejects 0, so neither starts a refresh.
                    val widgetIds1 = intent.getIntExtra("appWidgetId", -1)
                    if (widgetIds1 > 0) {
                        showProgressBar(context, widgetIds1)
                        // The refresh button comes back after a fixed 2000 ms, whether or not the
                        // queued work below has finished.
                        SafeRunner.runDelayed(Runnable {
                            showRefreshButton(context,widgetIds1)
                        },2000, null)
                        WidgetWorkScheduler.instance.updateSingleWidget(WidgetUpdateWork.Companion.typeMap,widgetIds1)
                    }
                }
            }
            // The refresh action is not one of the framework's widget broadcasts, so the super
            // call only routes the standard ones to onUpdate, onEnabled and onDeleted.
            super.onReceive(context, intent)
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // The framework calls onEnabled only when the first instance of this provider is placed,
        // so later copies of the widget log no AddWidget event.
        Analytics.INSTANCE.logEvent("AddWidget", null)
        Analytics.INSTANCE.logEventWithParam(
            "WidgetAbout",
            "AddwidgetType",
            "chart"
        )

    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        Analytics.INSTANCE.logEvent("RemoveWidget", null)
        for (i in appWidgetIds) {
            // The stored key is cleared for every deleted id, but scheduled work is cancelled only
            // when a key had been stored.
            val str = AppSettings.INSTANCE.getWelcome(i)
            AppSettings.INSTANCE.setWelcome(i,null)
            if (str != null) {
                WidgetWorkScheduler.instance.cancelWidgetUpdateForKey(str)
            }
        }
    }


    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (widgetId in appWidgetIds) {
            // Each id is queued with typeCached, whereas a refresh tap uses typeMap.
            WidgetWorkScheduler.instance.updateSingleWidget(WidgetUpdateWork.Companion.typeCached,widgetId)
        }
    }

    companion object {
        const val ACTION_REFRESH = "com.altetix.weather.forecast.live.widget.HourlyChartWidget.REFRSH"



        /**
         * Using widgetId as the request code keeps one PendingIntent per widget. With a shared
         * request code, FLAG_UPDATE_CURRENT would overwrite the extra, and every widget's button
         * would refresh the last id. FLAG_IMMUTABLE meets the platform rule that apps targeting
         * Android 12 or later must state whether a PendingIntent is mutable.
         */
        fun setRefreshClickIntent(context: Context, views: RemoteViews, widgetId: Int) {
            val ft = Intent(context, WidgetSizeNine::class.java).
            setAction(ACTION_REFRESH)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val pendingIntent = PendingIntent.getBroadcast(context, widgetId, ft, flags)
            views.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent)
        }



        /**
         * Builds a complete layout and replaces the widget's views with it. For that reason the
         * click handlers are set again on every render.
         */
        fun renderWidget(
            context: Context,
            widgetId: Int,
            current: TodayBean,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val unitTempType = AppSettings.INSTANCE.getTempUnit()
            val views = RemoteViews(context.getPackageName(), R.layout.widget_hourly_chart)
            // The ly_progress overlay is hidden while AppSettings.isRefresh is true and shown
            // otherwise.
            views.setViewVisibility(
                R.id.ly_progress,
                if (AppSettings.INSTANCE.isRefresh)
                    View.GONE
                else
                    View.VISIBLE
            )

            // Needs at least one daily forecast, because first() throws on an empty list.
            val listBytDaily = dailyDataResouce.dailyForecasts.first()

            val currentTemp: Int
            val maxTemp: Int
            val minTemp: Int
            // Unit 0 takes the Celsius fields and any other value takes Fahrenheit. The current
            // reading is rounded, so 21.5 becomes 22, while the daily bounds are used as stored.
            if (unitTempType == 0) {
                currentTemp = current.tempC.roundToInt()
                maxTemp = listBytDaily.tempMaxC
                minTemp = listBytDaily.tempMinC
            } else {
                currentTemp = current.tempF.roundToInt()
                maxTemp = listBytDaily.tempMaxF
                minTemp = listBytDaily.tempMinF
            }
            views.setTextViewText(
                R.id.tv_temp,
                String.format(Locale.getDefault(),"%d°",currentTemp)
            )

            views.setTextViewText(
                R.id.tv_max_min_temp,
                String.format(Locale.getDefault(),"%d°/%d°",maxTemp, minTemp)
            )
            views.setTextViewText(
                R.id.tv_location,
                locationModel.locationName
            )
            // A key containing "##" replaces the label with the text after the first separator, so
            // "123##Home" shows "Home". A key without the separator keeps locationName, and so
            // does a failure here, since it is only printed.
            try {
                if (locationModel.key.contains("##")){
                    val locationName = locationModel.key.split("##")
                    views.setTextViewText(
                        R.id.tv_location,
                        locationName[1]
                    )
                }
            }catch (e : Throwable){
                e.printStackTrace()
            }


            // Set description
            views.setTextViewText(R.id.tv_weather_text, current.weatherDesc)
            
            // Set weather icon adaptive to weather condition and time of day
            views.setImageViewResource(
                R.id.img_weather_icon,
                WeatherIconMapper.INSTANCE.getIconResForStyle(current.iconId,current.isDayTime)
            )
            val bgDrawableRes = WeatherIconMapper.INSTANCE.getThemedWidgetBackground(
                current.iconId,
                current.isDayTime
            )

            // getLoadAlpha is read as a fraction. For example, 0.5 gives percent 50 and an alpha
            // of 127. A value of 0.97 gives 97 and takes the opaque branch with no setAlpha call,
            // and 0.04 gives 4, which hides the background.
            val widgetBackgroundConfig = AppWidgetConfig.chartConfig()

            // Apply background transparency
            val cl = widgetBackgroundConfig.getLoadAlpha(widgetId)
            // toInt truncates, so 0.955 becomes 95 and counts as opaque.
            val percent = (cl * 100).toInt()
            if (percent >= 95) {
                views.setImageViewResource(R.id.img_bg, bgDrawableRes)
                views.setViewVisibility(R.id.img_bg, View.VISIBLE)
            } else if (percent <= 5) {
                views.setViewVisibility(R.id.img_bg, View.GONE)
            } else {
                views.setImageViewResource(R.id.img_bg, bgDrawableRes)
                views.setViewVisibility(R.id.img_bg, View.VISIBLE)
                views.setInt(
                    R.id.img_bg, "setAlpha", (widgetBackgroundConfig.getLoadAlpha(widgetId) * 255).toInt()
                )
            }

            // Keep every third hourly forecast, at most 6 items
            val everyThirdHourData = ArrayList<HourListBean>()
            // Keeps indices 0, 3, 6 and so on. With 24 hourly items that is eight entries, and the
            // cut below leaves indices 0 to 15. With 10 items only four remain, and an empty list
            // gives no rows.
            for ((index, hourListBean) in hourlyItems.withIndex()) {
                if (index % 3 == 0) everyThirdHourData.add(hourListBean)
            }

            val subList = everyThirdHourData.subList(0, 6.coerceAtMost(everyThirdHourData.size))


            // Clears the row container so the rows added below start from an empty container.
            views.removeAllViews(R.id.notification_linear)
            // The same hour is shown as "3:00 PM" on a 12-hour clock and "15:00" otherwise. It is
            // formatted in the location's time zone, which may be null.
            val formatString = if (TimeFormatter.INSTANCE.is12HourClock()) "h:mm a" else "HH:mm"
            for (hourData1 in subList) {
                val hoursItemViews =
                    RemoteViews(context.getPackageName(), R.layout.item_nociyifation2)
                hoursItemViews.setTextViewText(
                    R.id.tv_noti_hours_time,

                    TimeFormatter.INSTANCE.formatWithPattern(
                        hourData1.epochDateMillies,
                        formatString,
                        locationModel.timeZone?.timeZone
                    )
                )
                hoursItemViews.setTextViewText(
                    R.id.tv_precip,
                    hourData1.precipitationProbability.toString() + "%"
                )
                views.addView(R.id.notification_linear, hoursItemViews)
                // weatherIcon must not be null for any chosen hour, because the !! throws and
                // aborts the whole render.
                hoursItemViews.setImageViewResource(
                    R.id.img_noti_hours_icon,
                    WeatherIconMapper.INSTANCE.getIconResForStyle(
                        hourData1.weatherIcon!!,
                        hourData1.isDaylight
                    )
                )
            }
            try {
                // The chart is drawn from the same subList as the rows, so its points match them.
                // If drawing fails, img_chart gets no bitmap, but the rest of the update still
                // goes through.
                val chartBitmap = HourChartBitmap().createHourlyChartBitmap(subList)
                views.setImageViewBitmap(R.id.img_chart, chartBitmap)
            }catch (e : Throwable){
                e.printStackTrace()
            }

            // A tap anywhere on the widget opens MainActivity, through a pending intent created
            // with "HANDLER_ACTION_WIDGET".
            views.setOnClickPendingIntent(
                R.id.view_root,
                MainActivity.createPendingIntent(
                    context,
                    "HANDLER_ACTION_WIDGET"
                )
            )

            setRefreshClickIntent(context, views, widgetId)
            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views)
        }

        /**
         * Renders only when widgetId is one of this provider's currently placed instances. Ids
         * from other providers or from removed widgets are ignored.
         */
        fun updateWidgetById(
            context: Context,
            current: TodayBean,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean, widgetId: Int
        ) {
            val widgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, WidgetSizeNine::class.java))
            val idsFilterAll = widgetIds.firstOrNull { it == widgetId }
            if (idsFilterAll != null) {

                renderWidget(
                    context = context,
                    widgetId = idsFilterAll,
                    current,
                    hourlyItems,
                    dailyDataResouce,
                    locationModel
                )
            }
        }

        /**
         * Pushes the same data to every instance of this provider that has no stored key.
         * Instances that do have a key are left untouched here.
         */
        fun renderUnboundWidgets(
            context: Context,
            current: TodayBean,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val widgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, WidgetSizeNine::class.java))
            // Widgets without a bound location
            val filterAll: List<Int> = widgetIds.filter { AppSettings.INSTANCE.getWelcome(it) == null }

            for (widgetId: Int in filterAll) {
                renderWidget(
                    context = context,
                    widgetId = widgetId,
                    current,
                    hourlyItems,
                    dailyDataResouce,
                    locationModel
                )
            }
        }

        /**
         * partiallyUpdateAppWidget merges only these two visibility changes into the existing
         * views, so the rendered weather stays as it was. This function and showProgressBar are
         * exact mirror toggles.
         */
        fun showRefreshButton(context: Context, widgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_hourly_chart)
            views.setViewVisibility(R.id.progress_bar, View.GONE)
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
        }

        fun showProgressBar(context: Context, widgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_hourly_chart)
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, View.GONE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
        }
    }
}
