/*
 * Serves the widget and notification settings screens. Each list getter builds a fixed set of
 * options and returns it in a new LiveData. The get*Setting methods read the current choice from
 * AppSettings, and the setters write a choice back and then refresh widgets or restart the
 * notification service. The view model caches nothing, so a returned list never changes after a
 * setter runs; callers must read the setting again to see the new value.
 */
package app.widget.ui;

import android.app.Application;
import android.os.Build;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.prefs.AppSettings;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.newwidget.WidgetMaterialLarge;
import com.altetix.weather.forecast.live.widget.newwidget.WidgetMaterialMedium;
import com.altetix.weather.forecast.live.widget.newwidget.WidgetMaterialSmall;
import com.altetix.weather.forecast.live.widget.service.NotificationCompatService;
import com.altetix.weather.forecast.live.widget.service.WidgetWorkScheduler;
import com.altetix.weather.forecast.live.widget.ui.theme.NotifiesBean;
import com.altetix.weather.forecast.live.widget.ui.theme.background.BGTheme;
import com.altetix.weather.forecast.live.widget.ui.theme.icon.IconTheme;
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidget21ConfigActivity;
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidget41ConfigActivity;
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidget42ConfigActivity;
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidgetChartConfigActivity;
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidgetConfigCityListActivity;
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidgetDailyConfigActivity;
import com.altetix.weather.forecast.live.widget.ui.widget.AppWidgetNormalConfigActivity;
import com.altetix.weather.forecast.live.widget.ui.widget.ClockSenseWidget;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeEight;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeFour;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeNine;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeOne;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeSeven;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeSix;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeThree;
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeTwo;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@HiltViewModel
public final class WidgetViewModel extends AndroidViewModel {

    /**
     * Hilt supplies the Application through WidgetViewModelFactory; the null check throws before
     * anything else runs.
     */
    @Inject
    public WidgetViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Returns four background options with ids 0 to 3 in list order. MutableLiveData.setValue must
     * run on the main thread, so this getter and the other list getters must be called there.
     */
    @NotNull
    public final LiveData<List<BGTheme>> getBackgroundThemes() {
        // Each call returns a new MutableLiveData, so two callers never share one instance.
        MutableLiveData<List<BGTheme>> _bgThemes = new MutableLiveData<>();

        List<BGTheme> themes = new ArrayList<>();
        themes.add(new BGTheme(0, R.mipmap.bg_sunny_day, R.string.str_notify_name_cartoons));
        themes.add(new BGTheme(1, R.mipmap.bg_real_clear_day, R.string.str_notify_name_real));
        themes.add(new BGTheme(2, R.mipmap.bg_theme_color, R.string.str_notify_name_color));
        themes.add(new BGTheme(3, R.mipmap.bg_theme_gray, R.string.str_notify_name_no_background));

        _bgThemes.setValue(themes);
        return _bgThemes;
    }

    /**
     * Returns the stored background choice that setBackgroundTheme writes.
     */
    public final int getBackgroundSetting() {
        return AppSettings.INSTANCE.getNewBg();
    }

    public final int getIconSetting() {
        return AppSettings.INSTANCE.getNewIcon();
    }

    /**
     * Icon options are listed as ids 1, 2, 0, so list position is not the id. Match on the id
     * field when marking the current choice from getIconSetting.
     */
    @NotNull
    public final LiveData<List<IconTheme>> getIconThemes() {
        MutableLiveData<List<IconTheme>> _iconThemes = new MutableLiveData<>();

        List<IconTheme> themes = new ArrayList<>();
        themes.add(new IconTheme(1, R.mipmap.drawable_widget_cartoon, R.string.str_notify_name_cartoons));
        themes.add(new IconTheme(2, R.mipmap.drawable_widget_real, R.string.str_notify_name_real));
        themes.add(new IconTheme(0, R.mipmap.drawable_widget_simple, R.string.str_notify_name_simple));

        _iconThemes.setValue(themes);
        return _iconThemes;
    }

    /**
     * Returns the stored notification layout that applyWidgetLayout writes.
     */
    public final int getNotifyStyleSetting() {
        return AppSettings.INSTANCE.getThemeSelected();
    }

    /**
     * Returns six notification layouts, listed with id 5 first and then 0 to 4, so here too
     * position and id differ.
     */
    @NotNull
    public final LiveData<List<NotifiesBean>> getNotifyThemes() {
        MutableLiveData<List<NotifiesBean>> _notifyThemes = new MutableLiveData<>();

        List<NotifiesBean> themes = new ArrayList<>();
        themes.add(new NotifiesBean(5, R.mipmap.icon_notify_white, R.string.str_notify_name_simple));
        themes.add(new NotifiesBean(0, R.mipmap.icon_notify_default, R.string.str_notify_name_simple));
        themes.add(new NotifiesBean(1, R.mipmap.icon_notify_black, R.string.str_daily_forecast));
        themes.add(new NotifiesBean(2, R.mipmap.icon_notify_chart, R.string.string_day_style_polyline));
        themes.add(new NotifiesBean(3, R.mipmap.icon_notify_color, R.string.str_notify_name_cartoons));
        themes.add(new NotifiesBean(4, R.mipmap.icon_notify_black_hour, R.string.str_notify_name_black));

        _notifyThemes.setValue(themes);
        return _notifyThemes;
    }

    /**
     * Builds the widget catalogue in display order. On API 30 (R) and later the list starts with
     * three material entries, giving 13 beans; below that it holds the other 10.
     */
    @NotNull
    public final LiveData<List<WidgetBean>> getWidgetTypes() {
        MutableLiveData<List<WidgetBean>> _widgetTypes = new MutableLiveData<>();

        List<WidgetBean> widgets = new ArrayList<>();

        // The material widgets are offered only from API 30 up; on older versions they are left
        // out, not replaced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            widgets.add(new WidgetBean(10, R.mipmap.icon_material_widget_preview_10, WidgetMaterialSmall.class, AppWidgetConfigCityListActivity.class, R.string.str_notify_name_today));
            widgets.add(new WidgetBean(11, R.mipmap.icon_material_widget_preview_11, WidgetMaterialMedium.class, AppWidgetConfigCityListActivity.class, R.string.str_HourlyForecast));
            widgets.add(new WidgetBean(12, R.mipmap.icon_material_widget_preview_12, WidgetMaterialLarge.class, AppWidgetConfigCityListActivity.class, R.string.str_daily_forecast));
        }

        // Ids here do not follow list order, and several entries share a configuration activity.
        // Callers should read id and configClazz from each bean rather than infer them from its
        // position.
        widgets.add(new WidgetBean(0, R.mipmap.icon_widget_one, WidgetSizeOne.class, AppWidget21ConfigActivity.class, R.string.str_notify_name_simple));
        widgets.add(new WidgetBean(1, R.mipmap.icon_widget_three, WidgetSizeThree.class, AppWidget41ConfigActivity.class, R.string.str_notify_name_h_clock));
        widgets.add(new WidgetBean(6, R.mipmap.icon_widget_two, WidgetSizeTwo.class, AppWidget42ConfigActivity.class, R.string.str_notify_name_v_clock));
        widgets.add(new WidgetBean(4, R.mipmap.widget_preview_app42, WidgetSizeSix.class, AppWidgetConfigCityListActivity.class, R.string.str_notify_name_d_clock));
        widgets.add(new WidgetBean(3, R.mipmap.widget_sense_new, ClockSenseWidget.class, AppWidgetConfigCityListActivity.class, R.string.str_notify_name_s_clock));
        widgets.add(new WidgetBean(8, R.mipmap.icon_widget_eight, WidgetSizeEight.class, AppWidgetNormalConfigActivity.class, R.string.str_notify_name_today));
        widgets.add(new WidgetBean(7, R.mipmap.icon_widget_seven, WidgetSizeSeven.class, AppWidgetDailyConfigActivity.class, R.string.str_daily_forecast));
        widgets.add(new WidgetBean(9, R.mipmap.icon_widget_nine, WidgetSizeNine.class, AppWidgetChartConfigActivity.class, R.string.str_HourlyForecast));
        widgets.add(new WidgetBean(2, R.mipmap.widget_4x2_transparent_5_new, WidgetSizeFour.class, AppWidgetConfigCityListActivity.class, R.string.str_notify_name_transparent));
        widgets.add(new WidgetBean(10, R.mipmap.icon_widget_eight, ClockSenseWidget.class, AppWidgetConfigCityListActivity.class, R.string.str_notify_name_today));

        _widgetTypes.setValue(widgets);
        return _widgetTypes;
    }

    /**
     * Writes the setting before asking for a refresh, so the redrawn widgets read the new value.
     */
    public final void setBackgroundTheme(int style) {
        AppSettings.INSTANCE.setNewBg(style);
        WidgetWorkScheduler.instance.refreshWidgets(getApplication());
    }

    /**
     * Uses the same order as setBackgroundTheme: store the icon choice first, then refresh the
     * widgets.
     */
    public final void setIconTheme(int theme) {
        AppSettings.INSTANCE.setNewIcon(theme);
        WidgetWorkScheduler.instance.refreshWidgets(getApplication());
    }

    /**
     * Saves the layout, then either turns the notification on and starts its service, or restarts
     * the service if it was already on, so that it shows the new layout.
     */
    public final void applyWidgetLayout(int layout) {
        // The layout is saved before either branch starts the service, so the service finds the
        // new value already stored.
        AppSettings settings = AppSettings.INSTANCE;
        settings.setThemeSelected(layout);

        // When the notification was off, this path enables it, starts the service and schedules
        // data updates. The else branch only restarts the service and schedules nothing.
        if(!settings.isNotification()) {
            settings.setNotification(true);
            NotificationCompatService.Companion.startService(getApplication());
            // Mask 3: both optional arguments keep their defaults.
            WidgetWorkScheduler.scheduleDataUpdate$default(WidgetWorkScheduler.instance, false, false, 3, null);
        } else {
            // Both calls pass the application context, so the restart does not depend on the
            // screen that owns this view model.
            NotificationCompatService.Companion.stopNotificationService(getApplication());
            NotificationCompatService.Companion.startService(getApplication());
        }
    }
}
