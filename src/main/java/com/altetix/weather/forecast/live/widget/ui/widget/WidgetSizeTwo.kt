/*
 * Renders and refreshes a 4x2 home-screen weather widget built from RemoteViews. The companion's
 * updateWidget fills the whole layout from a TodayBean and a LocListBean, while updateSingleWidget
 * and updateUnsetWidgets choose which of this provider's widget ids it runs for. Lifecycle
 * callbacks do not render anything themselves: onUpdate and the refresh broadcast hand work to
 * WidgetWorkScheduler, and the refresh path also shows a spinner briefly. A per-widget key kept
 * through AppSettings getWelcome/setWelcome is shared state: widgets without one count as unset,
 * and onDeleted clears it and cancels that key's scheduled work.
 */
package com.altetix.weather.forecast.live.widget.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import app.common.Analytics
import app.common.TimeFormatter
import app.common.WeatherIconMapper
import app.android.ext.SafeRunner
import app.prefs.AppSettings
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean
import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity
import widget.WidgetIds
import widget.WidgetUtil
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Classic widget size 2 (4x2)
 */
class WidgetSizeTwo : AppWidgetProvider() {

    companion object {
        /**
         * The refresh intent names this class explicitly, so the broadcast comes back to this
         * provider, where onReceive matches this action.
         */
        const val ACTION_REFRESH = "com.altetix.weather.forecast.live.widget.ClassicWeatherWidget42.REFRSH"

        private fun showLoading(context: Context, appId: Int) {
            // This is a partial update, so only the two visibility changes are merged into the
            // widget's current views. The layout has to be the one updateWidget uses, because the
            // ids are resolved against it.
            val remoteViews = RemoteViews(
                context.packageName,
                R.layout.widget_layout_4x2_transparent
            )

            remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.btn_refresh, View.GONE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appId, remoteViews)
        }

        /**
         * Undoes showLoading. It is public, so it can also be called outside the delayed hide in
         * onReceive.
         */
        fun hideLoading(context: Context, appId: Int) {
            val remoteViews = RemoteViews(
                context.packageName,
                R.layout.widget_layout_4x2_transparent
            )

            remoteViews.setViewVisibility(R.id.progress_bar, View.GONE)
            remoteViews.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appId, remoteViews)
        }

        private fun setRefreshClickIntent(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            // The widget id goes into the extra so onReceive knows which widget to refresh.
            val clickIntent: Intent = Intent(context, WidgetSizeTwo::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId).setAction(ACTION_REFRESH)
            // Using the widget id as the request code gives every widget its own PendingIntent.
            // With a shared code, FLAG_UPDATE_CURRENT would overwrite the extra, and every button
            // would refresh the last widget bound.
            val requestCode = widgetId
            // Apps targeting Android 12 or later must state mutability, and the intent is never
            // filled in later, so it is immutable.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val pendingIntent = PendingIntent.getBroadcast(context, requestCode, clickIntent, flags)
            remoteViews.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent)
        }

        fun updateWidget(
            context: Context,
            appWidgetId: Int,
            current: TodayBean,
            daily: DayDetailBean,
            locationModel: LocListBean
        ) {
            // Builds the widget's complete content and finishes with a full updateAppWidget, which
            // replaces any earlier partial state such as the spinner.
            val remoteViews = RemoteViews(
                context.packageName,
                R.layout.widget_layout_4x2_transparent
            )
            val appWidgetManager = AppWidgetManager.getInstance(context)

            // masked layer visibility
            remoteViews.setViewVisibility(R.id.ly_progress, if (AppSettings.INSTANCE.isRefresh()) View.GONE else View.VISIBLE)
            // background alpha
            remoteViews.setInt(R.id.widget_root, "setBackgroundColor", AppWidgetConfig.classic42Config().getLoadAlpha(appWidgetId).let {alpha ->
                Color.argb((alpha * 255).toInt(), 0, 0, 0)
            })


            // The three TextClocks follow the location's zone by name. A null name makes TextClock
            // use the device's default zone.
            remoteViews.setString(R.id.tc_date, "setTimeZone", locationModel.timeZone?.name)
            remoteViews.setString(R.id.tc_time, "setTimeZone", locationModel.timeZone?.name)
            remoteViews.setString(R.id.tc_time_ap, "setTimeZone", locationModel.timeZone?.name)
            remoteViews.setTextViewText(R.id.tv_location, locationModel.locationName)
            try {
                // The contains check guarantees split returns at least two parts, so index 1
                // exists. For example, key "x##Paris" shows "Paris" instead of locationName, and
                // "a##b##c" shows only "b".
                if (locationModel.key.contains("##")) {
                    remoteViews.setTextViewText(R.id.tv_location, locationModel.key.split("##")[1])
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // date format
            if (Locale.getDefault().language == Locale.JAPANESE.language) {
                // A setting of 0 puts the day before the month; any other value puts the month
                // first. The Japanese patterns add 日 after the day.
                if (AppSettings.INSTANCE.getUpdateDateFormat() == 0) {
                    // TextClock picks its 12-hour or 24-hour pattern from the system setting.
                    // Setting the same pattern on both keeps the date independent of that setting.
                    remoteViews.setCharSequence(
                        R.id.tc_date,
                        "setFormat12Hour",
                        "EEEE, dd日MMMM"
                    )
                    remoteViews.setCharSequence(
                        R.id.tc_date,
                        "setFormat24Hour",
                        "EEEE, dd日MMMM"
                    )
                } else {
                    remoteViews.setCharSequence(
                        R.id.tc_date,
                        "setFormat12Hour",
                        "EEEE, MMMMdd日"
                    )
                    remoteViews.setCharSequence(
                        R.id.tc_date,
                        "setFormat24Hour",
                        "EEEE, MMMMdd日"
                    )
                }
            } else {
                if (AppSettings.INSTANCE.getUpdateDateFormat() == 0) {
                    remoteViews.setCharSequence(
                        R.id.tc_date,
                        "setFormat12Hour",
                        "EEEE, dd MMMM"
                    )
                    remoteViews.setCharSequence(
                        R.id.tc_date,
                        "setFormat24Hour",
                        "EEEE, dd MMMM"
                    )
                } else {
                    remoteViews.setCharSequence(
                        R.id.tc_date,
                        "setFormat12Hour",
                        "EEEE, MMMM dd"
                    )
                    remoteViews.setCharSequence(
                        R.id.tc_date,
                        "setFormat24Hour",
                        "EEEE, MMMM dd"
                    )
                }
            }
            // Both patterns get the same value, so the app's clock choice wins over the system's.
            // In 12-hour mode the AM/PM marker goes in its own view. In 24-hour mode that view
            // gets an empty pattern.
            if (TimeFormatter.INSTANCE.is12HourClock()) {
                remoteViews.setCharSequence(R.id.tc_time, "setFormat12Hour", "h:mm")
                remoteViews.setCharSequence(R.id.tc_time, "setFormat24Hour", "h:mm")
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "aa")
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "aa")
            } else {
                remoteViews.setCharSequence(R.id.tc_time, "setFormat12Hour", "kk:mm")
                remoteViews.setCharSequence(R.id.tc_time, "setFormat24Hour", "kk:mm")
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "")
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "")
            }
            // Set current conditions
            remoteViews.setImageViewResource(R.id.img_icon, WeatherIconMapper.INSTANCE.getIconResForStyle(current.iconId, current.isDayTime))
            remoteViews.setTextViewText(R.id.tv_weather_desc, current.weatherDesc)

            // A unit of 0 uses the Celsius field, and any other value uses Fahrenheit. roundToInt
            // rounds ties upward, so 21.5 is shown as "22°".
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                remoteViews.setTextViewText(R.id.tv_temp, current.tempC.roundToInt().toString() + "°")
            } else {
                remoteViews.setTextViewText(R.id.tv_temp, current.tempF.roundToInt().toString() + "°")
            }

            // Set up intent to open app when widget is clicked
            val intent: PendingIntent = MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            // A tap anywhere on the root opens MainActivity. The refresh button gets its own click
            // intent in the next step.
            remoteViews.setOnClickPendingIntent(R.id.widget_root, intent)

            // set refresh button click handler
            setRefreshClickIntent(context, remoteViews, appWidgetId)

            // Update the widget
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }


        fun updateSingleWidget(
            context: Context, resource: TodayBean, dailyDataResouce: DayDetailBean, locationModel: LocListBean, appWidgetId: Int
        ) {
            val widgetIds = WidgetIds.getWidgetIds(context, WidgetSizeTwo::class.java, WidgetUtil.getWidgetManager(dailyDataResouce, "dailyDataResouce", locationModel, "locationModel", context))

            // Only a widget that is among this provider's ids gets updated; an unknown id does
            // nothing.
            val filteredIds = widgetIds.firstOrNull { it == appWidgetId }
            filteredIds?.let {
                updateWidget(context, it, resource, dailyDataResouce, locationModel)
            }
        }

        fun updateUnsetWidgets(
            context: Context, current: TodayBean, dailyDataResouce: DayDetailBean, locationModel: LocListBean
        ) {
            val widgetIds = WidgetIds.getWidgetIds(context, WidgetSizeTwo::class.java, WidgetUtil.getWidgetManager(dailyDataResouce, "dailyDataResouce", locationModel, "locationModel", context))

            // Only widgets that have no stored key
            val unsetWidgetIds = widgetIds.filter { AppSettings.INSTANCE.getWelcome(it) == null }

            unsetWidgetIds.forEach {
                updateWidget(context, it, current, dailyDataResouce, locationModel)
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // Use cached data to update all widgets
        for (widgetId in appWidgetIds) {
            // No views are built here. Each id is queued for a cached-data update, and the
            // scheduled work renders it later.
            WidgetWorkScheduler.instance.updateSingleWidget(WidgetUpdateWork.typeCached, widgetId)
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A missing action returns before super.onReceive, so the base provider does not dispatch
        // that broadcast either.
        if (intent == null || intent.action == null) {
            return
        }

        when(intent.action) {
            // 接收点击刷新按钮事件
            ACTION_REFRESH -> {
                // The default of -1 and the greater-than-zero check reject a missing extra as well
                // as id 0, which is AppWidgetManager's invalid id.
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                if (appWidgetId > 0) {
                    // The spinner is hidden after a fixed 2000 ms whether or not the scheduled
                    // update has finished.
                    showLoading(context, appWidgetId)

                    // Hide the loading state after 2 seconds
                    SafeRunner.runDelayed(Runnable { hideLoading(context, appWidgetId) }, 2000, null)
                    // Schedule an update for this widget
                    WidgetWorkScheduler.instance.updateSingleWidget(WidgetUpdateWork.typeMap, appWidgetId)
                }
            }
        }

        // Every action also reaches the base class, which routes the standard widget broadcasts to
        // onUpdate, onEnabled and onDeleted.
        super.onReceive(context, intent)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // onEnabled runs when the first instance of this provider is added, so this counts
        // providers being added rather than each widget.
        Analytics.INSTANCE.logEvent("AddWidget", null)
        Analytics.INSTANCE.logEventWithParam("WidgetAbout", "AddwidgetType", "classic_42")
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        Analytics.INSTANCE.logEvent("RemoveWidget", null)
        appWidgetIds.forEach { appWidgetId ->
            val widgetKey = AppSettings.INSTANCE.getWelcome(appWidgetId)
            AppSettings.INSTANCE.setWelcome(appWidgetId, null)

            widgetKey?.let {
                WidgetWorkScheduler.instance.cancelWidgetUpdateForKey(it)
            }
        }
    }
}
