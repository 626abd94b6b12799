/*
 * Renders a home-screen weather widget (current conditions, today's min/max temperature, local
 * clock time zone and location label) into a RemoteViews layout, and wires its tap and refresh
 * actions. Rendering happens in updateWidgetViews, reached through updateWidgetById for one id or
 * updateAllWidgets for every id of this provider whose AppSettings.getWelcome value is null.
 * Tapping the refresh button broadcasts REFRESH_ACTION back to this provider. onReceive then swaps
 * the button for a progress bar, schedules the button's return through SafeRunner, and asks
 * WidgetWorkScheduler to update that one widget. onUpdate requests a cached update per id, and
 * onDeleted clears each widget's stored value and cancels work keyed by it.
 */
package com.altetix.weather.forecast.live.widget.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews

import app.prefs.AppSettings

import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean
import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity

import app.android.ext.SafeRunner
import app.common.Analytics
import app.common.WeatherIconMapper

import java.util.Locale

import kotlin.math.roundToInt

class WidgetSizeOne : AppWidgetProvider() {
    companion object {
        /**
         * onReceive matches the action string exactly, so bindRefreshClick and onReceive must both
         * keep using this constant.
         */
        const val REFRESH_ACTION =
            "com.altetix.weather.forecast.live.widget.ClassicWeatherWidget21.REFRSH"

        /**
         * Builds a fresh full RemoteViews on every call and pushes it with updateAppWidget, which
         * replaces the widget's previous views. Any view not set here shows its layout default.
         */
        fun updateWidgetViews(
            context: Context,
            appWidgetId: Int,
            current: TodayBean,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            //单个TodayBean 渲染到多个 view 上面
            val views = RemoteViews(context.packageName, R.layout.widget_layout_2x1_transparent)
            val appWidgetManager = AppWidgetManager.getInstance(context)


            // The progress layer is hidden while AppSettings.INSTANCE.isRefresh() is true.
            views.setViewVisibility(
                R.id.ly_progress,
                if (AppSettings.INSTANCE.isRefresh()) View.GONE else View.VISIBLE
            )

            val widgetConfig = AppWidgetConfig.classic21Config()
            // getLoadAlpha is scaled to a 0–255 alpha and truncated. For example, 0.5f gives
            // 127.5, which becomes 127, so the background is black at about half opacity.
            val alpha =
                (widgetConfig.getLoadAlpha(appWidgetId) * 255.0f).toInt()
            views.setInt(
                R.id.widget_root, "setBackgroundColor",
                Color.argb(alpha, 0, 0, 0)
            )

            // The three clock views get the location's zone through their setTimeZone setter. The
            // location label is also set only inside this block, so a null timeZone leaves
            // tv_location at its layout default.
            if (locationModel.timeZone != null) {
                val zoneName = locationModel.timeZone!!.name
                views.setString(R.id.tc_date, "setTimeZone", zoneName)
                views.setString(R.id.tc_time, "setTimeZone", zoneName)
                views.setString(R.id.tc_time_ap, "setTimeZone", zoneName)
                views.setTextViewText(R.id.tv_location, " | " + locationModel.locationName)
                try {
                    // A key holding "##" overrides the label with the text after the first "##".
                    // For example, key "x##Paris" gives " | Paris". The catch only logs, so the
                    // locationName label set just above stays on failure.
                    if (locationModel.key.contains("##")) {
                        views.setTextViewText(
                            R.id.tv_location,
                            " | " + locationModel.key.split("##")[1]
                        )
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // Only the first daily forecast is shown, min before max. For example, 12 and 20 give
            // "12° ~ 20 °". An empty list leaves tv_temp_max_min at its layout default.
            if (dailyDataResouce.dailyForecasts.isNotEmpty()) {
                val tft = dailyDataResouce.dailyForecasts[0]
                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    views.setTextViewText(
                        R.id.tv_temp_max_min,
                        String.format(Locale.getDefault(), "%d° ~ %d °", tft.tempMinC, tft.tempMaxC)
                    )
                } else {
                    views.setTextViewText(
                        R.id.tv_temp_max_min,
                        String.format(Locale.getDefault(), "%d° ~ %d °", tft.tempMinF, tft.tempMaxF)
                    )
                }
            }
            views.setImageViewResource(
                R.id.img_icon,
                WeatherIconMapper.INSTANCE.getIconResForStyle(current.iconId, current.isDayTime)
            )
            views.setTextViewText(R.id.tv_weather_desc, current.weatherDesc)
            // A unit setting of 0 selects the Celsius fields, and any other value selects
            // Fahrenheit. roundToInt rounds half up, so 21.5 shows as "22°".
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                views.setTextViewText(R.id.tv_temp, current.tempC.roundToInt().toString() + "°")
                views.setTextViewText(
                    R.id.tv_feels_like,
                    context.getString(R.string.str_real_feel_format, Math.round(current.realFeelTempC).toString())
                )
            } else {
                views.setTextViewText(R.id.tv_temp, current.tempF.roundToInt().toString() + "°")
                views.setTextViewText(
                    R.id.tv_feels_like,
                    context.getString(R.string.str_real_feel_format, Math.round(current.realFeelTempF).toString())
                )
            }

            // The whole widget opens MainActivity. The refresh button then gets its own broadcast
            // intent, which takes over taps on that button.
            val activityIntent = MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            views.setOnClickPendingIntent(R.id.widget_root, activityIntent)
            bindRefreshClick(context, views, appWidgetId)
            // Must stay last, because every RemoteViews action above is only queued until this
            // push.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        /**
         * appWidgetId is used as the request code. PendingIntent equality ignores extras, so
         * without a per-widget code FLAG_UPDATE_CURRENT would make all widgets share one intent
         * carrying the last id.
         */
        fun bindRefreshClick(context: Context, views: RemoteViews, appWidgetId: Int) {
            val refreshIntent =
                Intent(context, WidgetSizeOne::class.java)
                    .putExtra("appWidgetId", appWidgetId)
                    .setAction(REFRESH_ACTION)
            val refreshPendingIntent = PendingIntent.getBroadcast(
                context, appWidgetId, refreshIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            views.setOnClickPendingIntent(R.id.btn_refresh, refreshPendingIntent)
        }

        /**
         * Renders only if appWidgetId is currently registered to this provider. A stale or foreign
         * id does nothing.
         */
        fun updateWidgetById(
            context: Context,
            resource: TodayBean,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            appWidgetId: Int
        ) {
            val widgetManager = AppWidgetManager.getInstance(context)
            val allIds = widgetManager.getAppWidgetIds(
                ComponentName(context, WidgetSizeOne::class.java)
            )
            var widgetId: Int? = null
            val find = allIds.find { it == appWidgetId }
            if (find != null) {
                widgetId = find
                updateWidgetViews(context, widgetId, resource, dailyDataResouce, locationModel)
            }
        }

        fun updateAllWidgets(
            context: Context,
            resource: TodayBean,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val widgetManager = AppWidgetManager.getInstance(context)
            val allIds = widgetManager.getAppWidgetIds(ComponentName(context, WidgetSizeOne::class.java))
            // Ids with a non-null getWelcome value are not touched by this call.
            allIds.filter { AppSettings.INSTANCE.getWelcome(it) == null }
                .forEach { id: Int ->
                    updateWidgetViews(context, id, resource, dailyDataResouce, locationModel)
                }
        }

        /**
         * partiallyUpdateAppWidget merges just these two visibility changes into the widget's
         * current views, leaving the rendered data intact. This undoes showProgress.
         */
        fun showRefreshButton(context: Context, appWidgetId: Int) {
            val views = RemoteViews(
                context.packageName,
                R.layout.widget_layout_2x1_transparent
            ).apply {
                setViewVisibility(R.id.progress_bar, View.GONE)
                setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            }
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views)
        }

        /**
         * Partial update that hides the refresh button and shows the spinner, the inverse of
         * showRefreshButton.
         */
        fun showProgress(context: Context, appWidgetId: Int) {
            val views = RemoteViews(
                context.packageName,
                R.layout.widget_layout_2x1_transparent
            ).apply {
                setViewVisibility(R.id.progress_bar, View.VISIBLE)
                setViewVisibility(R.id.btn_refresh, View.GONE)
            }
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        Analytics.INSTANCE.logEvent("RemoveWidget", null)
        for (widgetId in appWidgetIds) {
            // The stored value is read before it is cleared, because it is the key passed to
            // cancelWidgetUpdateForKey.
            val locationUuids = AppSettings.INSTANCE.getWelcome(widgetId)
            AppSettings.INSTANCE.setWelcome(widgetId, null)

            if (locationUuids != null) {
                val locationKey = locationUuids
                WidgetWorkScheduler.instance.cancelWidgetUpdateForKey(locationKey)
            }
        }
    }

    /**
     * Android calls this only when the first instance of this provider is placed, so these events
     * are logged once per enable, not per widget.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Analytics.INSTANCE.logEvent("AddWidget", null)
        Analytics.INSTANCE.logEventWithParam(
            "WidgetAbout",
            "AddwidgetType",
            "classic_21"
        )
    }

    /**
     * A null intent or action skips everything, including super.onReceive. Otherwise
     * super.onReceive still runs for every action, since it dispatches the standard widget
     * broadcasts to onUpdate, onDeleted and onEnabled.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        intent?.action?.let { action ->
            when (action) {
                REFRESH_ACTION -> {
                    val appWidgetId = intent.getIntExtra("appWidgetId", -1)
                    // A missing extra reads as -1, and any id that is not positive is ignored.
                    if (appWidgetId > 0) {
                        showProgress(context, appWidgetId)
                        // Restore the refresh button after a short delay
                        SafeRunner.runDelayed(
                            { showRefreshButton(context, appWidgetId) },
                            2000, null
                        )
                        // This refresh requests WidgetUpdateWork.typeMap, while onUpdate requests
                        // typeCached.
                        WidgetWorkScheduler.instance.updateSingleWidget(WidgetUpdateWork.typeMap, appWidgetId)
                    }
                }
            }
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Each id gets its own typeCached request. Rendering itself happens later, outside this
        // callback.
        appWidgetIds.forEach { appWidgetId ->
            WidgetWorkScheduler.instance.updateSingleWidget(WidgetUpdateWork.typeCached, appWidgetId)
        }
    }
}
