/*
 * Draws a current-conditions and short daily forecast layout for each placed widget, and handles
 * taps on its refresh button. Data comes in through renderNewWidgets or renderMatchingWidget. Each
 * looks up this provider's widget ids and passes the chosen ids to renderWidget, which builds the
 * whole RemoteViews and pushes it with a full update. A refresh tap arrives back here as an
 * ACTION_REFRESH broadcast, built by bindRefreshClick. onReceive then swaps the button for a
 * progress bar through partial updates, asks WidgetWorkScheduler to update that one widget, and
 * restores the button after delays. Settings shared across calls come from AppSettings
 * (temperature unit, date order, refresh flag, per-widget welcome value) and from the per-widget
 * alpha in AppWidgetConfig.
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
import kotlin.math.min
import kotlin.math.roundToInt

class WidgetSizeSeven : AppWidgetProvider() {
    companion object {
        /**
         * Action of the refresh broadcast: bindRefreshClick puts it on the button's intent and
         * onReceive matches on it.
         */
        const val ACTION_REFRESH = "com.altetix.weather.forecast.live.widget.WeatherDailyWidget.REFRSH"
        /**
         * Hands restoreRefreshButton to SafeRunner.runDelayed with 2000 ms; together with the 2000
         * ms wait in onReceive, the button returns about 4000 ms after a tap.
         */
        fun scheduleRestoreButton(context: Context, appWidgetId: Int) {
            SafeRunner.runDelayed(
                { restoreRefreshButton(context, appWidgetId) },
                2000L, null
            )
        }
        fun restoreRefreshButton(context: Context, appWidgetId: Int) {
            showRefreshButton(context, appWidgetId)
        }
        fun renderNewWidgets(
            context: Context,
            current: TodayBean,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            // Every widget of this provider whose AppSettings welcome value is null gets the same
            // data; widgets that have a welcome value are skipped here.
            AppWidgetManager.getInstance(context).getAppWidgetIds(
                ComponentName(context, WidgetSizeSeven::class.java)
            ).let { appWidgetIds ->
                appWidgetIds.filter { AppSettings.INSTANCE.getWelcome(it) == null }
                    .forEach { appWidgetId ->
                        renderWidget(
                            context = context,
                            appWidgetId = appWidgetId,
                            current = current,
                            dailyDataResouce = dailyDataResouce,
                            locationModel = locationModel,
                        )
                    }
            }
        }
        fun renderMatchingWidget(
            context: Context,
            resource: TodayBean,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            appWidgetId: Int
        ) {
            // Renders only when appWidgetId is still among this provider's ids; an id that is gone
            // or belongs to another provider is ignored without error.
            AppWidgetManager.getInstance(context).getAppWidgetIds(
                ComponentName(context, WidgetSizeSeven::class.java)).find { it == appWidgetId }?.let {
                renderWidget(
                    context = context,
                    appWidgetId = it,
                    current = resource,
                    dailyDataResouce = dailyDataResouce,
                    locationModel = locationModel,
                )
            }
        }
        fun renderWidget(
            context: Context,
            appWidgetId: Int, current: TodayBean,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
        ) {
            // A fresh RemoteViews sent through updateAppWidget replaces the widget's previous
            // views, so progress_bar and btn_refresh, which are not set here, fall back to what
            // the layout declares.
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_weather_daily)
            // The progress layer is hidden while AppSettings.INSTANCE.isRefresh is true and shown
            // otherwise.
            remoteViews.setViewVisibility(R.id.ly_progress, if (AppSettings.INSTANCE.isRefresh) View.GONE else View.VISIBLE)
            // Null when the location carries no time zone; datZone below then falls back to the
            // device zone.
            val tz = locationModel.timeZone?.timeZone
            // Passes the zone name to widget_date's setTimeZone, so the shown date follows the
            // location rather than the device; with no name the view keeps its own zone.
            locationModel.timeZone?.name?.let { timeZoneName ->
                remoteViews.setString(R.id.widget_date, "setTimeZone", timeZoneName)
            }
            remoteViews.setTextViewText(R.id.tv_city, locationModel.locationName)
            // A key containing "##" overrides locationName with the text after the first "##",
            // e.g. "123##Paris##x" shows "Paris".
            try {
                if (locationModel.key.contains("##")) {
                    remoteViews.setTextViewText(R.id.tv_city, locationModel.key.split("##")[1])
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            val datZone: TimeZone = tz ?: TimeZone.getDefault()
            // A value of 0 gives day-first dates and any other value gives month-first. Both clock
            // modes get the same pattern, so 12h/24h device setting never changes the text.
            if (AppSettings.INSTANCE.updateDateFormat == 0) {
                remoteViews.setCharSequence(R.id.widget_date, "setFormat12Hour", "dd/MM   EE")
                remoteViews.setCharSequence(R.id.widget_date, "setFormat24Hour", "dd/MM   EE")
            } else {
                remoteViews.setCharSequence(R.id.widget_date, "setFormat12Hour", "MM/dd   EE")
                remoteViews.setCharSequence(R.id.widget_date, "setFormat24Hour", "MM/dd   EE")
            }
            // With an empty list the grid is not cleared and tv_temp_max_min is not set, so both
            // keep the layout's defaults.
            if (dailyDataResouce.dailyForecasts.isNotEmpty()) {
                remoteViews.removeAllViews(R.id.grid_daily_weather)
                // Index 0 only fills the min/max header, so the grid gets at most 4 rows: 7
                // forecasts give 4 rows, 1 forecast gives none.
                val itemCount = min(5, dailyDataResouce.dailyForecasts.size)
                repeat(itemCount) {
                    dailyDataResouce.dailyForecasts[it].let { item ->
                        if (it == 0) {
                            // tempUnit 0 selects the Celsius fields and any other value
                            // Fahrenheit. The header is formatted min first, in the device locale.
                            if (AppSettings.INSTANCE.tempUnit == 0) {
                                remoteViews.setTextViewText(
                                    R.id.tv_temp_max_min,
                                    String.format(
                                        Locale.getDefault(), "%d° ~ %d °", item.tempMinC, item.tempMaxC
                                    )
                                )
                            } else {
                                remoteViews.setTextViewText(
                                    R.id.tv_temp_max_min,
                                    String.format(
                                        Locale.getDefault(), "%d° ~ %d °", item.tempMinF, item.tempMaxF
                                    )
                                )
                            }
                        } else {
                            val itemRv =
                                RemoteViews(context.packageName, R.layout.widget_item_daily)
                            itemRv.setTextViewText(
                                R.id.tv_week_day,
                                TimeFormatter.INSTANCE.getDayOfWeekLong(item.epochDateMillis, datZone)
                            )
                            // Rows use Locale.ENGLISH, unlike the header, so their digits do not
                            // vary with the device locale.
                            if (AppSettings.INSTANCE.tempUnit == 0) {
                                itemRv.setTextViewText(
                                    R.id.tv_item_temp,
                                    String.format(
                                        Locale.ENGLISH, "%d°/%d°", item.tempMinC, item.tempMaxC
                                    )
                                )
                            } else {
                                itemRv.setTextViewText(
                                    R.id.tv_item_temp,
                                    String.format(
                                        Locale.ENGLISH, "%d°/%d°", item.tempMinF, item.tempMaxF
                                    )
                                )
                            }
                            itemRv.setImageViewResource(
                                R.id.img_weather_item_icon,
                                WeatherIconMapper.INSTANCE.getIconResForStyle(item.dayIcon, true)
                            )
                            remoteViews.addView(
                                R.id.grid_daily_weather, itemRv
                            )
                        }
                    }
                }
            }
            remoteViews.setTextViewText(R.id.tv_weather_desc, current.weatherDesc)
            if (AppSettings.INSTANCE.tempUnit == 0) {
                // roundToInt rounds halves upward, e.g. 21.5 shows "22°" and -0.5 shows "0°".
                remoteViews.setTextViewText(
                    R.id.tv_temp_value, current.tempC.roundToInt().toString() + "°"
                )
            } else {
                remoteViews.setTextViewText(
                    R.id.tv_temp_value, current.tempF.roundToInt().toString() + "°"
                )
            }
            remoteViews.setImageViewResource(
                R.id.img_weather_icon, WeatherIconMapper.INSTANCE.getIconResForStyle(
                    current.iconId, current.isDayTime
                )
            )
            val config = AppWidgetConfig.dailyConfig()
            // The stored fraction is scaled to 0..100 and truncated, e.g. 0.949 gives 94. At 95
            // and above the background shows with no alpha call, at 5 and below it is hidden, and
            // in between the stored fraction is passed to setAlpha scaled to 0..255.
            val widgetAlpha = config.getLoadAlpha(appWidgetId).times(100F).toInt()
            if (widgetAlpha >= 95) {
                remoteViews.setViewVisibility(R.id.img_weather_bg, View.VISIBLE)
                remoteViews.setImageViewResource(
                    R.id.img_weather_bg,
                    WeatherIconMapper.INSTANCE.getThemedWidgetBackground(current.iconId, current.isDayTime)
                )
            } else if (widgetAlpha <= 5) {
                remoteViews.setViewVisibility(R.id.img_weather_bg, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.img_weather_bg, View.VISIBLE)
                remoteViews.setImageViewResource(
                    R.id.img_weather_bg,
                    WeatherIconMapper.INSTANCE.getThemedWidgetBackground(current.iconId, current.isDayTime)
                )
                // A stored 0.5 gives widgetAlpha 50, so this branch runs and passes 127 (0.5 × 255
                // = 127.5, truncated).
                remoteViews.setInt(
                    R.id.img_weather_bg,
                    "setAlpha",
                    config.getLoadAlpha(appWidgetId).times(255F).toInt()
                )
            }
            // A tap anywhere on the root opens MainActivity through its pending intent tagged
            // "HANDLER_ACTION_WIDGET"; the refresh button gets its own intent next.
            remoteViews.setOnClickPendingIntent(
                R.id.view_widget_root, MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            )
            // Bound before the single updateAppWidget call so the button's intent goes out in the
            // same push as the rest of the views.
            bindRefreshClick(context, remoteViews, appWidgetId)
            AppWidgetManager.getInstance(context).updateAppWidget(
                appWidgetId, remoteViews
            )
        }
        /**
         * A partial update changes only progress_bar and btn_refresh and leaves the rest of the
         * last full render in place.
         */
        fun showLoading(context: Context, appWidgetId: Int) {
            val rv = RemoteViews(context.packageName, R.layout.widget_weather_daily)
            rv.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            rv.setViewVisibility(R.id.btn_refresh, View.GONE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, rv)
        }
        /**
         * Mirror of showLoading: a partial update that hides the progress bar and shows the button
         * again.
         */
        fun showRefreshButton(context: Context, appWidgetId: Int) {
            val rv = RemoteViews(context.packageName, R.layout.widget_weather_daily)
            rv.setViewVisibility(R.id.progress_bar, View.GONE)
            rv.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, rv)
        }
        fun bindRefreshClick(
            context: Context,
            remoteViews: RemoteViews, appWidgetId: Int
        ) {
            // The widget id doubles as request code. Extras do not make PendingIntents distinct,
            // so with one shared code FLAG_UPDATE_CURRENT would let the last widget's id overwrite
            // every earlier button's extra.
            remoteViews.setOnClickPendingIntent(
                R.id.btn_refresh, PendingIntent.getBroadcast(
                    context,
                    appWidgetId,
                    Intent(context, WidgetSizeSeven::class.java)
                        .setAction(ACTION_REFRESH)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
    }
    /**
     * For each removed id the welcome value is read before it is cleared. Scheduled work keyed by
     * that value is cancelled only when one existed; otherwise just the null is stored.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        Analytics.INSTANCE.logEvent("RemoveWidget", null)
        appWidgetIds.forEach {
            val welcome = AppSettings.INSTANCE.getWelcome(it)
            AppSettings.INSTANCE.setWelcome(it, null)
            if (welcome != null) {
                WidgetWorkScheduler.instance.cancelWidgetUpdateForKey(welcome)
            }
        }
    }
    /**
     * Android calls this when the first instance of this provider is placed, so these events are
     * logged once per first placement, not per widget.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Analytics.INSTANCE.logEvent("AddWidget", null)
        Analytics.INSTANCE.logEventWithParam("WidgetAbout", "AddwidgetType", "widget_daily")
    }
    override fun onReceive(context: Context, intent: Intent?) {
        // Broadcasts with no action return early, and super never sees them.
        if (intent == null || intent.action == null) return
        when (intent.action) {
            ACTION_REFRESH -> {
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                // getIntExtra falls back to -1, so a missing id, or any id of 0 or below, does
                // nothing.
                if (appWidgetId > 0) {
                    showLoading(context, appWidgetId)
                    // The refresh button comes back after two chained delays
                    SafeRunner.runDelayed(
                        { scheduleRestoreButton(context, appWidgetId) },
                        2000L, null
                    )
                    // This tap-driven update uses WidgetUpdateWork.typeMap, while the
                    // system-driven onUpdate below uses typeCached.
                    WidgetWorkScheduler.instance.updateSingleWidget(WidgetUpdateWork.typeMap, appWidgetId)
                }
            }
        }
        // Runs after the custom action, so super still dispatches the standard widget broadcasts
        // to onUpdate, onDeleted and onEnabled.
        super.onReceive(context, intent)
    }
    /**
     * Draws nothing itself: each id only gets a typeCached update request through
     * WidgetWorkScheduler.
     */
    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach {
            WidgetWorkScheduler.instance.updateSingleWidget(WidgetUpdateWork.typeCached, it)
        }
    }
}
