/*
 * Carries a pending widget's settings from the moment a pin is requested until the new widget id
 * arrives. getPendingIntent stores the city key, alpha and config in companion fields and returns
 * a broadcast aimed at this receiver. onReceive then applies those values to the delivered id and
 * asks the scheduler to draw that widget. Only the latest call's values are held, so a second
 * request before delivery replaces the first.
 */
package com.altetix.weather.forecast.live.widget.ui.widget

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.prefs.AppSettings
import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler

class WidgetPinnedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // "appWidgetId" is the AppWidgetManager.EXTRA_APPWIDGET_ID key. A value of 0 means no id
        // arrived, and nothing is saved.
        val widgetId: Int = intent.getIntExtra("appWidgetId", 0)
        if (widgetId != 0) {
            config?.saveAlpha(widgetId, alpha)

            // No city chosen (Done): no key, so the widget follows the current location.
            AppSettings.INSTANCE.setWelcome(widgetId, key.ifEmpty { null })
            WidgetWorkScheduler.instance
                .updateSingleWidget(WidgetUpdateWork.typeBoth, widgetId)
        }
    }

    companion object {
        const val PENDING_REQUEST_CODE = 357

        // Remembered when a pin is requested and applied once the new widget id arrives
        var key: String = ""
        var alpha = 0f
        var config: AppWidgetConfig.ClassicWidgetConfig? = null
        fun getPendingIntent(
            context: Context,
            alpha: Float,
            config: AppWidgetConfig.ClassicWidgetConfig?,
            key_: String
        ): PendingIntent {
            this.key = key_
            this.alpha = alpha
            this.config = config
            val intent = Intent(context, WidgetPinnedReceiver::class.java)
            intent.putExtras(Bundle())
            // The fixed request code with FLAG_UPDATE_CURRENT reuses a single PendingIntent.
            // FLAG_MUTABLE lets the sender fill in the widget id extra.
            return PendingIntent.getBroadcast(
                context,
                PENDING_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        }
    }
}
