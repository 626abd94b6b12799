/*
 * Supplies the widget settings screens with fixed lists of choices and forwards the user's picks
 * to WidgetSettings. The four list getters each build a fresh list on every call and return it in
 * a new MutableLiveData that already holds it. An observer therefore gets the value at once, and
 * no list is shared between calls. The three int getters read current values straight from
 * WidgetSettings. The three setters write to WidgetSettings and then push the change out through
 * WidgetUpdater or NotificationCompatService, and the view model keeps no state of its own.
 */
package com.altetix.weather.forecast.live.widget.ui.theme

import android.app.Application
import android.os.Build

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.newwidget.WidgetMaterialLarge
import com.altetix.weather.forecast.live.widget.newwidget.WidgetMaterialMedium
import com.altetix.weather.forecast.live.widget.newwidget.WidgetMaterialSmall
import com.altetix.weather.forecast.live.widget.service.NotificationCompatService
import com.altetix.weather.forecast.live.widget.ui.theme.background.BGTheme
import com.altetix.weather.forecast.live.widget.ui.theme.icon.IconTheme
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidget21ConfigActivity
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidget41ConfigActivity
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidget42ConfigActivity
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidgetChartConfigActivity
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidgetConfigCityListActivity
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidgetDailyConfigActivity
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidgetNormalConfigActivity
import com.altetix.weather.forecast.live.widget.ui.widget.ClockSenseWidget
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeEight
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeFour
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeNine
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeOne
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeSeven
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeSix
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeThree
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeTwo

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import p7.WidgetSettings

import r7.WidgetItem

import z6.WidgetUpdater

/**
 * Holds only the Application from AndroidViewModel, which the setters pass on to the updater and
 * the notification service; Hilt supplies it through the injected constructor.
 */
@HiltViewModel
class WidgetDataViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application) {

    /**
     * Returns four background themes whose ids 0 to 3 match their list positions; each pairs a
     * preview mipmap with a name string.
     */
    fun getBackgroundThemes(): LiveData<List<BGTheme>>{
        val liveData = MutableLiveData<List<BGTheme>>()
        val list = ArrayList<BGTheme>()
        list.add(BGTheme(0, R.mipmap.bg_sunny_day, R.string.str_notify_name_cartoons))
        list.add(BGTheme(1, R.mipmap.bg_real_clear_day, R.string.str_notify_name_real))
        list.add(BGTheme(2, R.mipmap.bg_theme_color, R.string.str_notify_name_color))
        list.add(BGTheme(3, R.mipmap.bg_theme_gray, R.string.str_notify_name_no_background))
        // Assigning value uses setValue, which LiveData only allows on the main thread, so this
        // getter and the other list getters must be called from it.
        liveData.value = list
        return liveData
    }


    /**
     * Pass-through read; nothing is cached here, so each call goes back to WidgetSettings.
     */
    fun getThemeMode(): Int {
       return WidgetSettings.themeMode()
    }

    fun getDisplayStyle(): Int {
        return WidgetSettings.displayStyle()
    }

    /**
     * Lists three icon themes in the display order cartoon, real, simple, while their ids are 1, 2
     * and 0. A selection must therefore be matched by id, not by position: the simple theme sits
     * at index 2 but has id 0.
     */
    fun getIconThemes(): LiveData<List<IconTheme>> {
        val liveData = MutableLiveData<List<IconTheme>>()
        val list = ArrayList<IconTheme>()
        list.add(IconTheme(1, R.mipmap.drawable_widget_cartoon, R.string.str_notify_name_cartoons))
        list.add(IconTheme(2, R.mipmap.drawable_widget_real, R.string.str_notify_name_real))
        list.add(IconTheme(0, R.mipmap.drawable_widget_simple, R.string.str_notify_name_simple))
        liveData.value = list
        return liveData
    }

    fun getLayoutStyle(): Int {
        return WidgetSettings.layoutStyle()
    }

    /**
     * Returns six notification styles, with id 5 listed first and ids 0 to 4 after it. The entries
     * with ids 5 and 0 share the same name string and differ only in id and preview, so the id is
     * what tells them apart.
     */
    fun getNotifyStyles(): LiveData<List<NotifiesBean>> {
        val liveData = MutableLiveData<List<NotifiesBean>>()
        val list = ArrayList<NotifiesBean>()
        list.add(NotifiesBean(5, R.mipmap.icon_notify_white, R.string.str_notify_name_simple))
        list.add(NotifiesBean(0, R.mipmap.icon_notify_default, R.string.str_notify_name_simple))
        list.add(NotifiesBean(1, R.mipmap.icon_notify_black, R.string.str_daily_forecast))
        list.add(NotifiesBean(2, R.mipmap.icon_notify_chart, R.string.string_day_style_polyline))
        list.add(NotifiesBean(3, R.mipmap.icon_notify_color, R.string.str_notify_name_cartoons))
        list.add(NotifiesBean(4, R.mipmap.icon_notify_black_hour, R.string.str_notify_name_black))

        liveData.value = list
        return liveData
    }

    /**
     * Builds the placeable widgets in display order, and the ids are not list positions. Each
     * entry pairs an id, a preview mipmap, a widget class, the activity class used to configure it
     * and a title string; several widgets share AppWidgetConfigCityListActivity.
     */
    fun getWidgetList(): LiveData<List<WidgetItem>> {
        val liveData = MutableLiveData<List<WidgetItem>>()
        val list = ArrayList<WidgetItem>()
        // The three material widgets are added only on API 30 (VERSION_CODES.R) and newer, at the
        // head of the list. The list then has 13 entries there and 10 on older devices, and every
        // later entry's index shifts by three between the two.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            list.add(
                WidgetItem(
                    10,
                    R.mipmap.icon_material_widget_preview_10,
                    WidgetMaterialSmall::class.java,
                    AppWidgetConfigCityListActivity::class.java,
                    R.string.str_notify_name_today
                )
            )
            list.add(
                WidgetItem(
                    11,
                    R.mipmap.icon_material_widget_preview_11,
                    WidgetMaterialMedium::class.java,
                    AppWidgetConfigCityListActivity::class.java,
                    R.string.str_HourlyForecast
                )
            )
            list.add(
                WidgetItem(
                    12,
                    R.mipmap.icon_material_widget_preview_12,
                    WidgetMaterialLarge::class.java,
                    AppWidgetConfigCityListActivity::class.java,
                    R.string.str_daily_forecast
                )
            )
        }
        // Entries from here on are added on every API level.
        list.add(
            WidgetItem(
                0,
                R.mipmap.icon_widget_one,
                WidgetSizeOne::class.java,
                AppWidget21ConfigActivity::class.java,
                R.string.str_notify_name_simple
            )
        )
        list.add(
            WidgetItem(
                1,
                R.mipmap.icon_widget_three,
                WidgetSizeThree::class.java,
                AppWidget41ConfigActivity::class.java,
                R.string.str_notify_name_h_clock
            )
        )
        list.add(
            WidgetItem(
                6,
                R.mipmap.icon_widget_two,
                WidgetSizeTwo::class.java,
                AppWidget42ConfigActivity::class.java,
                R.string.str_notify_name_v_clock
            )
        )
        list.add(
            WidgetItem(
                4,
                R.mipmap.widget_preview_app42,
                WidgetSizeSix::class.java,
                AppWidgetConfigCityListActivity::class.java,
                R.string.str_notify_name_d_clock
            )
        )
        list.add(
            WidgetItem(
                3,
                R.mipmap.widget_sense_new,
                ClockSenseWidget::class.java,
                AppWidgetConfigCityListActivity::class.java,
                R.string.str_notify_name_s_clock
            )
        )

        list.add(
            WidgetItem(
                8,
                R.mipmap.icon_widget_eight,
                WidgetSizeEight::class.java,
                AppWidgetNormalConfigActivity::class.java,
                R.string.str_notify_name_today
            )
        )
        list.add(
            WidgetItem(
                7,
                R.mipmap.icon_widget_seven,
                WidgetSizeSeven::class.java,
                AppWidgetDailyConfigActivity::class.java,
                R.string.str_daily_forecast
            )
        )
        list.add(
            WidgetItem(
                9,
                R.mipmap.icon_widget_nine,
                WidgetSizeNine::class.java,
                AppWidgetChartConfigActivity::class.java,
                R.string.str_HourlyForecast
            )
        )


        list.add(
            WidgetItem(
                2,
                R.mipmap.widget_4x2_transparent_5_new,
                WidgetSizeFour::class.java,
                AppWidgetConfigCityListActivity::class.java,
                R.string.str_notify_name_transparent
            )
        )
        list.add(
            WidgetItem(
                10,
                R.mipmap.icon_widget_eight,
                ClockSenseWidget::class.java,
                AppWidgetConfigCityListActivity::class.java,
                R.string.str_notify_name_today
            )
        )

        liveData.value = list;
        return liveData
    }

    /**
     * Writes the style first and then asks WidgetUpdater to redraw placed widgets using the
     * application context; setDisplayStyle follows the same write-then-update order.
     */
    fun setWidgetStyle(widgetStyle: Int) {
        WidgetSettings.setWidgetStyle(widgetStyle)
        WidgetUpdater.updateWidgets(getApplication())
    }

    fun setDisplayStyle(displayStyle: Int) {
        WidgetSettings.setDisplayStyle(displayStyle)
        WidgetUpdater.updateWidgets(getApplication())
    }

    /**
     * Stores the chosen style, then makes the notification service show it.
     */
    fun setNotifyStyle(notifyStyle: Int) {
        WidgetSettings.setNotifyStyle(notifyStyle)
        // Picking a style turns the notification on if it was off
        if (!WidgetSettings.isNotifyEnabled()) {
            WidgetSettings.setNotifyEnabled(true)
            NotificationCompatService.start(getApplication())
            // The refresh runs only when the notification is being switched on here, not on a
            // plain style change.
            WidgetUpdater.refresh();
        } else {
            // Already enabled: stopping and then starting the service restarts it after the new
            // style has been stored.
            NotificationCompatService.stop(getApplication())
            NotificationCompatService.start(getApplication())
        }

    }
}
