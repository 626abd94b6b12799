/*
 * Connects the settings screen to the static AppSettings and Feedback stores. Getters and LiveData
 * observers read straight through, while setters write the store and, for some options, start or
 * stop services or ask WidgetUpdater to redraw widgets. Several setters compare with the stored
 * value first, so reselecting the current option skips the widget update. The locate path chains a
 * device location from DataLoc into a weather fetch from DataApi, then saves the returned location
 * key and list in AppSettings and CityRepo. Subscriptions go into one CompositeDisposable that
 * onCleared disposes, so work started by locate stops with the ViewModel.
 */
package com.altetix.weather.forecast.live.widget.ui.setting

import android.app.Application
import android.content.Context
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.service.NotificationCompatService
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import location.LocationService
import city.CityRepo
import settings.AppSettings
import data.DataApi
import data.DataLoc
import utils.AppFlags
import app.common.Analytics
import utils.Feedback
import utils.PrefStore
import rx.RxTransformers
import rx.ThreadSchedulers
import common.RxHelper
import common.WidgetUpdater

@HiltViewModel
class SettingsViewModel @Inject constructor(
    application: Application,
    private val dataApi: DataApi,
    private val dataLoc: DataLoc
) : AndroidViewModel(application) {

    /**
     * Collects every subscription passed to addDisposable. Once it has been disposed in onCleared,
     * any disposable added later is disposed at once.
     */
    private val disposables = CompositeDisposable()

    // ==================== LiveData for UI observation ====================

    /** Auto locate enabled */
    fun observeAutoLocate(): LiveData<Boolean> = AppSettings.locateLive().map { it == 1 }

    fun getTempUnit(): Int = AppSettings.tempUnit()

    fun observeTempUnit(): LiveData<Int> = AppSettings.tempUnitLive()

    fun getTimeFormat(): Int = AppSettings.timeFormat()

    fun observeTimeFormat(): LiveData<Int> = AppSettings.timeFormatLive()

    /** Sound enabled */
    fun observeSoundEnabled(): LiveData<Boolean> = Feedback.soundLive()

    /** Vibrate enabled */
    fun observeVibrateEnabled(): LiveData<Boolean> = Feedback.vibrateLive()

    fun observeThemeStyle(): LiveData<Int> = AppSettings.themeStyleLive()

    fun getWindUnit(): Int = AppSettings.windUnit()

    fun getPressureUnit(): Int = AppSettings.pressureUnit()

    fun observePressureUnit(): LiveData<Int> = AppSettings.pressureUnitLive()

    fun isLocateEnabled(): Boolean = AppSettings.locateEnabled()

    fun isKeepScreenOn(): Boolean = AppSettings.keepScreenOn()

    fun isOngoingNotify(): Boolean = AppSettings.ongoingNotify()

    fun observeCityList(): LiveData<List<CityBean>> = CityRepo.cityList
    fun observeLocList(): LiveData<LocListBean> = CityRepo.locList

    fun observeMapEnabled(): LiveData<Boolean> = AppSettings.mapEnabledLive()

    fun getMapMode(): Int = AppSettings.mapMode()

    fun observeMapMode(): LiveData<Int> = AppSettings.mapModeLive()

    fun getRefreshMode(): Int = AppSettings.refreshMode()

    /** Custom API Key */
    fun getApiKey(): String? = AppSettings.apiKey()

    fun observeApiKey(): LiveData<String> = AppSettings.apiKeyLive()

    /** Notifications enabled */
    fun observeNotifyEnabled(): LiveData<Boolean> = AppSettings.notifyEnabledLive()

    fun observeUpdateInterval(): LiveData<Int> = AppSettings.updateIntervalLive()

    fun getSoundMode(): Int = AppSettings.soundMode()

    fun getDisplayMode(): Int = AppSettings.displayMode()

    fun observeDisplayMode(): LiveData<Int> = AppSettings.displayModeLive()

    /**
     * The flag is stored as an Int, and only 1 counts as dark; any other value gives false.
     */
    fun isDarkTheme(): Boolean = AppSettings.darkThemeFlag() == 1

    // ==================== Setters ====================

    fun setLocateEnabled(enabled: Boolean) {
        // Enabling starts LocationService and refreshes all widgets. Disabling only stops the
        // service and leaves the widgets as they are.
        AppSettings.setLocateEnabled(enabled)
        if (enabled) {
            LocationService.start(getApplication())
            WidgetUpdater.refreshAll()
        } else {
            LocationService.stop(getApplication())
        }
    }

    fun setTempUnit(unit: Int) {
        // Without this check, choosing the unit already selected would still trigger a widget
        // update.
        if (AppSettings.tempUnit() != unit) {
            AppSettings.setTempUnit(unit)
            WidgetUpdater.update(getApplication())
        }
    }

    fun setKeepScreenOn(keep: Boolean) = AppSettings.setKeepScreenOn(keep)

    /**
     * Unlike temperature, the wind, time-format and pressure setters only store the value and
     * never update widgets.
     */
    fun setWindUnit(unit: Int) = AppSettings.setWindUnit(unit)

    fun setOngoingNotify(enabled: Boolean) {
        AppSettings.setOngoingNotify(enabled)
        // Each branch logs its own analytics event and starts or stops the ongoing notification.
        // Only enabling also updates widgets.
        if (enabled) {
            Analytics.logEvent("FE_NOTIFY_OPEN_ONGOING")
            NotificationCompatService.startOngoing(getApplication())
            WidgetUpdater.update(getApplication())
        } else {
            Analytics.logEvent("FE_NOTIFY_CLOSE_ONGOING")
            NotificationCompatService.stopOngoing(getApplication())
        }
    }

    fun setTimeFormat(format: Int) = AppSettings.setTimeFormat(format)

    fun setPressureUnit(unit: Int) = AppSettings.setPressureUnit(unit)

    fun setApiKey(key: String?) = AppSettings.setApiKey(key)

    /**
     * Vibration is stored as 1 or 0 rather than as a Boolean.
     */
    fun setVibrateEnabled(enabled: Boolean) = AppSettings.setVibrate(if (enabled) 1 else 0)

    fun setThemeStyle(style: Int) {
        // Compares against the LiveData's current value. That value is null until something has
        // been emitted, and in that case the style is always written and widgets updated.
        if (observeThemeStyle().value != style) {
            AppSettings.setThemeStyle(style)
            WidgetUpdater.update(getApplication())
        }
    }

    fun setSoundMode(mode: Int) {
        if (AppSettings.soundMode() != mode) {
            AppSettings.setSoundMode(mode)
            WidgetUpdater.update(getApplication())
        }
    }

    fun setDisplayMode(mode: Int) = AppSettings.setDisplayMode(mode)

    fun setUpdateInterval(interval: Int) = AppSettings.setUpdateInterval(interval)

    fun refreshLocation() = dataLoc.refresh()

    override fun onCleared() {
        // Cancels any locate chain still running when this ViewModel is cleared.
        disposables.dispose()
    }

    internal fun locate(context: Context) {
        // flatMap turns each location fix into a weather request for the same coordinates.
        val located = dataLoc.locate(context)
            .flatMap { loc: Location ->
                try {
                    // The map coordinates are saved as Floats. Any failure here is only printed,
                    // so the weather fetch below still runs.
                    PrefStore.context().putFloat("ForMapLatitude", loc.latitude.toFloat())
                    PrefStore.context().putFloat("ForMapLongitude", loc.longitude.toFloat())
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // refresh is true only while AppFlags reports no earlier location, so the first
                // located fetch asks for fresh data.
                val notLocated = !AppFlags.isLocated(getApplication())
                dataApi.fetchWeather(loc.latitude.toFloat(), loc.longitude.toFloat(), refresh = notLocated)
            }
            .compose(RxTransformers.schedulers())
        val disposable: Disposable = RxHelper.schedule(ThreadSchedulers, located)
            .doOnNext { location: LocListBean ->
                // Keep only the part of the key before "##"
                val locateKey = if (location.key.contains("##")) location.key.split("##")[0] else location.key
                // Example: the key "abc##1" is stored as "abc", and a key without "##" is stored
                // unchanged.
                AppSettings.setLocationKey(locateKey)
                CityRepo.saveLocation(location)
            }
            .subscribe()
        // Registered so that onCleared can dispose it.
        addDisposable(disposable)
    }
    fun toggleLocate() {
        // Each toggle reads the current value and passes the opposite to the matching setter, so
        // that setter's service and widget side effects still run.
        setLocateEnabled(!isLocateEnabled())
    }

    fun toggleKeepScreenOn() {
        setKeepScreenOn(!isKeepScreenOn())
    }

    fun toggleOngoingNotify() {
        setOngoingNotify(!isOngoingNotify())
    }

    fun toggleVibrate() {
        // A null value, meaning nothing has been emitted yet, counts as off, so the toggle then
        // turns vibration on.
        setVibrateEnabled(observeVibrateEnabled().value != true)
    }

    fun saveApiKey(apiKey: String?) {
        // Unlike setApiKey, this also updates widgets after storing the key.
        AppSettings.setApiKey(apiKey)
        WidgetUpdater.update(getApplication())
    }

    fun saveLanguage(lang: String?) {
        AppSettings.setLanguage(lang)
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}
