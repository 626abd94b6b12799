/*
 * Renders and refreshes a home-screen weather clock widget from today's conditions, daily
 * forecasts and a location, and handles its refresh button. The platform's update broadcasts only
 * schedule cached refresh work per widget; the scheduled work is then expected to call back into
 * the companion's render methods with data. A widget's stored location key, read through
 * AppSettings.getWelcome, ties widgets to locations: deletion clears it and cancels that key's
 * update work, and widgets without a key take the shared data in updateUnboundWidgets. A tap on
 * refresh shows a spinner, schedules a network-type update, and restores the button two seconds
 * later.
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
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt

class ClockSenseWidget : AppWidgetProvider() {

    /**
     * The key is read before it is cleared, so the cancel still gets the removed widget's location
     * key; widgets with no stored key have no work to cancel.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        Analytics.INSTANCE.logEvent("RemoveWidget", null)
        for (id in appWidgetIds) {
            val welcomeKey = AppSettings.INSTANCE.getWelcome(id)
            AppSettings.INSTANCE.setWelcome(id, null)
            if (welcomeKey != null) {
                WidgetWorkScheduler.instance.cancelWidgetUpdateForKey(welcomeKey)
            }
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Analytics.INSTANCE.logEvent("AddWidget", null)
        Analytics.INSTANCE.logEventWithParam("WidgetAbout", "AddwidgetType", "clock_42")
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null || intent.action == null) return

        if (intent.action == REFRESH_ACTION) {
            // The -1 default, and any id of 0 or below, skips the refresh entirely.
            val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
            if (widgetId > 0) {
                showProgressBar(context, widgetId)
                // Bring the refresh button back after the spinner has been shown for a moment
                SafeRunner.runDelayed({ showRefreshButton(context, widgetId) }, 2000, null)

                // 触发单个小组件刷新
                WidgetWorkScheduler.instance.updateSingleWidget(WidgetUpdateWork.typeMap, widgetId)
            }
        }
        // Runs for every action, so the standard update and delete broadcasts still reach onUpdate
        // and onDeleted; the custom refresh action has no handler in the base class.
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (widgetId in appWidgetIds) {
            // Uses the cached update type, unlike the refresh tap, which requests the typeMap
            // update.
            WidgetWorkScheduler.instance.updateSingleWidget(WidgetUpdateWork.typeCached, widgetId)
        }
    }

    companion object {
        const val REFRESH_ACTION = "com.altetix.weather.forecast.live.widget.ClockSenseWidget.REFRSH"

        fun setRefreshClickIntent(context: Context, views: RemoteViews, widgetId: Int) {
            val intent = Intent(context, ClockSenseWidget::class.java)
                .setAction(REFRESH_ACTION)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            // The widget id is the request code so each widget gets its own PendingIntent; with a
            // shared code, FLAG_UPDATE_CURRENT would overwrite the extra and every button would
            // refresh the last widget.
            val pendingIntent = PendingIntent.getBroadcast(
                context, widgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent)
        }

        fun updateWidget(
            context: Context,
            widgetId: Int,
            current: TodayBean,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_sense)
            val appWidgetManager = AppWidgetManager.getInstance(context)

            val isRefresh = AppSettings.INSTANCE.isRefresh()
            // 8 and 0 are View.GONE and View.VISIBLE, so the progress area is hidden when the
            // refresh setting is on and shown otherwise.
            views.setViewVisibility(R.id.ly_progress, if (isRefresh) 8 else 0)

            val tz = locationModel.timeZone
            if (tz != null && tz.name != null) {
                val timeZoneName = tz.name
                // RemoteViews invokes the named method on each view, making the clocks tick in the
                // location's time zone; without one they follow the device zone.
                views.setString(R.id.tc_week, "setTimeZone", timeZoneName)
                views.setString(R.id.tv_hour, "setTimeZone", timeZoneName)
                views.setString(R.id.tc_munite, "setTimeZone", timeZoneName)
                views.setString(R.id.tc_time_ap, "setTimeZone", timeZoneName)
            }

            views.setTextViewText(R.id.tv_city_sense, locationModel.locationName)
            try {
                // A key such as "loc##Paris" displays "Paris" in place of locationName; any
                // failure keeps locationName.
                if (locationModel.key.contains("##")) {
                    views.setTextViewText(R.id.tv_city_sense, locationModel.key.split("##")[1])
                }
            } catch (th: Throwable) {
                th.printStackTrace()
            }

            // Both 12- and 24-hour formats get the same pattern so the date line does not change
            // with the device clock setting; 0 puts the day before the month.
            if (AppSettings.INSTANCE.getUpdateDateFormat() == 0) {
                views.setCharSequence(R.id.tc_week, "setFormat12Hour", "dd/MM   EE")
                views.setCharSequence(R.id.tc_week, "setFormat24Hour", "dd/MM   EE")
            } else {
                views.setCharSequence(R.id.tc_week, "setFormat12Hour", "MM/dd   EE")
                views.setCharSequence(R.id.tc_week, "setFormat24Hour", "MM/dd   EE")
            }

            // In 12-hour mode the hour uses "hh" with an "aa" marker; otherwise "kk" gives 1–24
            // and the marker pattern is empty so that view shows nothing.
            if (TimeFormatter.INSTANCE.is12HourClock()) {
                views.setCharSequence(R.id.tv_hour, "setFormat12Hour", "hh")
                views.setCharSequence(R.id.tv_hour, "setFormat24Hour", "hh")
                views.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "aa")
                views.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "aa")
            } else {
                views.setCharSequence(R.id.tv_hour, "setFormat12Hour", "kk")
                views.setCharSequence(R.id.tv_hour, "setFormat24Hour", "kk")
                views.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "")
                views.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "")
            }

            // Tapping the time opens the intent built by createShowAlarmsIntent rather than the
            // app.
            val mainPendingIntent = PendingIntent.getActivity(
                context, 0, IntentUtils.Companion().createShowAlarmsIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.widget_time, mainPendingIntent)

            // Only the first daily forecast is used, printed minimum first; with an empty list the
            // range text is left as the layout supplies it.
            if (dailyDataResouce.dailyForecasts.isNotEmpty()) {
                val forecast = dailyDataResouce.dailyForecasts[0]
                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    views.setTextViewText(
                        R.id.tv_temp_max_min_sense,
                        String.format(Locale.getDefault(), "%d° / %d °", forecast.tempMinC, forecast.tempMaxC)
                    )
                } else {
                    views.setTextViewText(
                        R.id.tv_temp_max_min_sense,
                        String.format(Locale.getDefault(), "%d° / %d °", forecast.tempMinF, forecast.tempMaxF)
                    )
                }
            }

            // Weather Icon
            views.setImageViewResource(R.id.img_weather_icon_sense, WeatherIconMapper.INSTANCE.getIconResForStyle(current.iconId, current.isDayTime))

            // Weather Desc
            views.setTextViewText(R.id.widget_sense_tem_value, current.weatherDesc)

            // Current Temperature
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                // Rounded to the nearest degree, so 21.6 shows as "22°".
                views.setTextViewText(R.id.tv_temp_value_sense, current.tempC.roundToInt().toString() + "°")
            } else {
                views.setTextViewText(R.id.tv_temp_value_sense, current.tempF.roundToInt().toString() + "°")
            }

            // Root click pending intent
            val rootPendingIntent = MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            // The refresh button's own intent is set afterwards, so taps on it do not fall through
            // to this root intent.
            views.setOnClickPendingIntent(R.id.view_widget_root_sense, rootPendingIntent)

            // Refresh click intent
            setRefreshClickIntent(context, views, widgetId)

            // Replaces the whole widget view, unlike the two helpers below, which patch only
            // visibilities.
            appWidgetManager.updateAppWidget(widgetId, views)
        }

        /**
         * Partial update changes only these two views and keeps the rest of the last full render.
         */
        fun showRefreshButton(context: Context, widgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_sense)
            views.setViewVisibility(R.id.progress_bar, View.GONE)
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
        }

        fun showProgressBar(context: Context, widgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_sense)
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, View.GONE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
        }

        /**
         * Renders only if the id is still registered to this provider, so a widget removed while
         * work was pending is skipped.
         */
        fun refreshWidgetById(
            context: Context,
            resource: TodayBean,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            widgetId: Int
        ) {
            val widgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, ClockSenseWidget::class.java))
            val validId = widgetIds.firstOrNull { it == widgetId }
            if (validId != null) {
                updateWidget(context, validId, resource, dailyDataResouce, locationModel)
            }
        }

        /**
         * Gives every widget with no stored location key the same shared data; widgets with a key
         * are left to refreshWidgetById.
         */
        fun updateUnboundWidgets(
            context: Context,
            current: TodayBean,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val widgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, ClockSenseWidget::class.java))
            val unboundWidgetIds = ArrayList<Int>()
            for (id in widgetIds) {
                if (AppSettings.INSTANCE.getWelcome(id) == null) {
                    unboundWidgetIds.add(id)
                }
            }
            for (id in unboundWidgetIds) {
                updateWidget(context, id, current, dailyDataResouce, locationModel)
            }
        }
    }
}
