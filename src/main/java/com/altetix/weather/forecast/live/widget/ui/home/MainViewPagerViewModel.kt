/*
 * Serves the home pager's weather data. It fetches it per location key through DataApiRepository,
 * wraps each request in RequestTracker.track and RxSchedulers.applySchedulers, and hands the
 * results to private MutableLiveData fields that are exposed as read-only LiveData. Locating goes
 * from the device location to a geo-position lookup, then records the located key, the cache
 * entries and the location state, and callers pass a location key to the per-feature requests.
 * Most subscriptions go into one CompositeDisposable released in onCleared. The alarm and air-data
 * requests keep their own Disposable, so each new call disposes the previous one.
 */
package com.altetix.weather.forecast.live.widget.ui.home

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.a0_2

import cache.WeatherCache

import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.AlarmModel
import com.altetix.weather.forecast.live.widget.model.api.DataMinutes
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiDetailBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.TimeZBean
import com.altetix.weather.forecast.live.widget.model.api.today.AirData
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean

import common.ContextUtils
import common.EventLogger
import common.NetworkUtils
import common.PreferenceStore

import dagger.hilt.android.lifecycle.HiltViewModel

import ext.track

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import repository.DataApiRepository
import repository.LocationRepository

import rx.LocateEvent
import rx.RequestTracker
import rx.RxBus
import rx.RxSchedulers

import settings.AppSettings

import util.DisposableUtils
import util.LiveDataUtils

import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class MainViewPagerViewModel @Inject constructor(application: Application, private val dataApiInstance: DataApiRepository, val dataLocInstance: LocationRepository) : AndroidViewModel(application) {
    private val alarmData = MutableLiveData<Resource<AlarmModel>>()
    private val aqiData = MutableLiveData<Resource<AqiDetailBean>>()
    private val locationData = MutableLiveData<LocListBean>()
    private val todayData = MutableLiveData<Resource<TodayBean>>()
    private val hourlyData = MutableLiveData<Resource<List<HourListBean>>>()
    private val dailyData = MutableLiveData<Resource<DayDetailBean>>()
    /**
     * requestToday (on completion) and both locate methods (on error) call q(true) on this field,
     * so it marks the end of a refresh attempt whether it succeeded or not.
     */
    private val refreshDone = MutableLiveData<Boolean>()
    private val airData = MutableLiveData<Resource<AirData>>()

    val alarmLiveData: LiveData<Resource<AlarmModel>>
        get() {
            return alarmData
        }

    val aqiLiveData: LiveData<Resource<AqiDetailBean>>
        get() {
            return aqiData
        }

    val locationLiveData: LiveData<LocListBean>
        get() {
            return locationData
        }

    val todayLiveData: LiveData<Resource<TodayBean>>
        get() {
            return todayData
        }

    val hourlyLiveData: LiveData<Resource<List<HourListBean>>>
        get() {
            return hourlyData
        }

    val dailyLiveData: LiveData<Resource<DayDetailBean>>
        get() {
            return dailyData
        }

    val refreshDoneLiveData: LiveData<Boolean>
        get() {
            return refreshDone
        }

    /**
     * The property is a public var, but daylightLiveData captured the instance held at
     * construction, so assigning a new MutableLiveData here would leave daylightLiveData pointing
     * at the old one; the same holds for the three pairs below.
     */
    var daylightState = MutableLiveData<Boolean>()

    val daylightLiveData: LiveData<Boolean> = daylightState

    var pollCount = MutableLiveData<Int>()

    val pollCountLiveData: LiveData<Int> = pollCount

    var refreshing = MutableLiveData<Boolean>()

    val refreshingLiveData: LiveData<Boolean> = refreshing

    var cacheCount = MutableLiveData<Int>()

    val cacheCountLiveData: LiveData<Int> = cacheCount

    val airLiveData: LiveData<Resource<AirData>>
        get() {
            return airData
        }

    // First entry of the daily forecast list, i.e. today
    val dailyDayListLazy: LiveData<DayListBean?> by lazy {
        // Yields null in three cases: the resource has no data, dailyForecasts is null, or the
        // list is empty. For a ten-entry list it yields entry 0.
        LiveDataUtils
            .map(dailyLiveData) { it ->
                it.data?.dailyForecasts?.let { dayList ->
                    return@map dayList.firstOrNull()
                }
                return@map null
            }
    }

    // True while the current time lies between today's sunrise and sunset
    val daylightLazy: LiveData<Boolean?> by lazy {

        LiveDataUtils.map(dailyDayListLazy) {

            if (it == null) {
                return@map null
            }

            val dayList: DayListBean = it
            val riseMillisecond = dayList.sun.epochRiseMillies
            val setMillisecond = dayList.sun.epochSetMillies
            val now = System.currentTimeMillis()

            // Both bounds are inclusive, so with rise at 06:00 and set at 18:00, a now of exactly
            // 18:00 still gives true. now is read each time the mapping runs, not on a timer.
            return@map (riseMillisecond <= now && now <= setMillisecond)
        }
    }



    private val minutesData = MutableLiveData<Resource<DataMinutes>>()

    val minutesLiveData: LiveData<Resource<DataMinutes>>
        get() {
            return minutesData
        }

    /**
     * Kept outside the composite so requestAlarm can dispose only the previous alarm request.
     */
    var alarmSubscription: Disposable? = null
        private set
    private var airDataSubscription: Disposable? = null
    private val disposables = CompositeDisposable()
    /**
     * Compared with AppSettings.getSelectedKey() in requestToday, requestDaily and requestHourly
     * to decide whether to save the selected-location cache. That comparison uses this field, not
     * the key passed to those methods.
     */
    var currentLocationKey: String? = null
    /**
     * Written in the doOnNext of locate3, locateMap2 and requestLocation, so it follows whichever
     * location arrived last.
     */
    var timeZone: TimeZBean? = null
        private set

    var pendingState: a0_2? = null

    /**
     * Null until locationData holds a value, which makes loadAirData return false and
     * currentAirData stay empty.
     */
    val currentLocation: LocListBean?
        get() = locationData.value

    val currentAirData: LiveData<AirData>
        @SuppressLint("CheckResult")
        get() {
            // Each read of this getter builds a new LiveData and starts a new request that joins
            // the composite, so reading it twice starts two requests.
            val record = MutableLiveData<AirData>()
            currentLocation?.let {
                addSubscription(RequestTracker.track(dataApiInstance
                .requestAirDataByKey(it.key))
                .compose(RxSchedulers.applySchedulers())
                .subscribe {
                    // Resources whose data is null are dropped, so this LiveData only ever
                    // receives actual air data.
                    it.data?.let {
                        record.q(it)
                    }
                })
            }
            return record
        }


    /**
     * These getters read through to AppSettings on every access; nothing is stored in the view
     * model.
     */
    val precipitationLiveData: LiveData<Int>
        get() = AppSettings.getPrecipitation()

    val dataFlagLiveData: LiveData<Boolean>
        get() = AppSettings.getDataFlag()

    val windLiveData: LiveData<Int>
        get() = AppSettings.getWind()

    val tempUnitLiveData: LiveData<Int>
        get() = AppSettings.getTempUnit()

    val windUnitLiveData: LiveData<Int>
        get() = AppSettings.getWindUnit()

    val pressureUnitLiveData: LiveData<Int>
        get() = AppSettings.getPressureUnit()

    val visibilityUnitLiveData: LiveData<Int>
        get() = AppSettings.getVisibilityUnit()

    val alertLiveData: LiveData<Int>
        get() = AppSettings.getAlert()

    val humidityUnitLiveData: LiveData<Int>
        get() = AppSettings.getHumidityUnit()

    val isFeatureEnabled: Boolean
        get() = AppSettings.isFeatureEnabled()

    fun addSubscription(d: Disposable) {
        disposables.b(d)
    }

    fun cancelAlarmSubscription() {
        // The field itself is not cleared, so it keeps referencing the disposed subscription until
        // requestAlarm replaces it.
        DisposableUtils.dispose(alarmSubscription)
    }

    /**
     * The air and alarm subscriptions are not in the composite, so they are disposed separately
     * here alongside it.
     */
    override fun onCleared() {
        pendingState = null
        DisposableUtils.dispose(airDataSubscription)
        disposables.dispose()
        cancelAlarmSubscription()
    }

    /**
     * Requests a fixed 10 days here and 24 hours in fetchHourly; the cache flags pass straight
     * through.
     */
    fun fetchDailyDetail(locationKey: String, noUseCache: Boolean, onlyCache: Boolean): Observable<Resource<DayDetailBean>> = dataApiInstance.requestDailyForecast(locationKey, 10, true, noUseCache, onlyCache)

    fun fetchHourly(locationKey: String, noUseCache: Boolean, onlyCache: Boolean): Observable<Resource<List<HourListBean>>> = dataApiInstance.requestHourlyForecast(locationKey, 24, true, noUseCache, onlyCache)

    fun fetchMinutes(latAndLon: String): Observable<Resource<DataMinutes>> = dataApiInstance.requestMinutes(latAndLon)

    /**
     * Each call adds another subscription to the composite; earlier ones are not cancelled until
     * onCleared.
     */
    fun requestMinutes(latAndLon: String) {
        val d = RequestTracker.track(fetchMinutes(latAndLon))
            .compose(RxSchedulers.applySchedulers()).subscribe {
                minutesData.q(it)
            }
        addSubscription(d)
    }

    /**
     * The start event is posted when this method is called, even if the returned Observable is
     * never subscribed; the lookup itself runs only once a caller subscribes.
     */
    fun locate3(context: Context): Observable<LocListBean> {
        RxBus.post(LocateEvent(LocateEvent.startState))
        return dataLocInstance.getLocation(context)
            .flatMap { location ->
                PreferenceStore.getInstance().putFloat("ForMapLatitude", location.latitude.toFloat())
                // Unlike locateMap2, this path also stores the raw device coordinates for map use.
                PreferenceStore.getInstance().putFloat("ForMapLongitude", location.longitude.toFloat())
                // onlyCache is the negation of ContextUtils.check on the application context.
                dataApiInstance.requestGeoPosition(location.latitude.toFloat(), location.longitude.toFloat(), onlyCache = !ContextUtils.check(getApplication<Application>()))
            }
            .compose(RxSchedulers.applySchedulers()).singleOrError().toObservable()
            .doOnNext { locPos ->
                timeZone = locPos.timeZone
                // Keys may carry a suffix after "##"; only the part before it is stored
                var locationKey = locPos.key
                // For a key "abc##1" the split gives ["abc", "1"] and "abc" is stored;
                // locationData and the cache still receive locPos with its full key.
                if (locPos.key.contains("##")) {
                    val lockSet = locPos.key.split("##")
                    locationKey = lockSet[0]
                }
                AppSettings.setLocatedKey(locationKey)
                locationData.q(locPos)
                WeatherCache.saveLocatedLocation(locPos)
                // The located place becomes the selected one only when no selection exists yet, so
                // a user's existing choice is kept.
                if (AppSettings.getSelectedKey() == null) {
                    WeatherCache.saveSelectedLocation(locPos)
                }
            }
            .doOnError { throwable ->
                if (!NetworkUtils.isConnected(context)) {
                    // An offline failure logs both this event and the generic one below; doOnError
                    // does not consume the error, so subscribers still receive it.
                    EventLogger.log("FE_LOC_FAIL_NET")
                }
                refreshDone.q(true)
                EventLogger.log("FE_LOC_FAIL")
            }
    }

    @SuppressLint("CheckResult")
    fun loadAirData(useCache: Boolean = true): Boolean {

        currentLocation?.let { location ->
            DisposableUtils.dispose(airDataSubscription)
            airDataSubscription = RequestTracker.track(dataApiInstance
            .requestAirData(location.key, location.geoPosition!!.latitude.toFloat(), location.geoPosition!!.longitude.toFloat(), useCache))
            .compose(RxSchedulers.applySchedulers())
            .subscribe { airResource ->
                airData.q(airResource)
            }
            return true
        }
        return false
    }

    /**
     * Same flow as locate3, except that it does not write the map coordinates to PreferenceStore.
     */
    fun locateMap2(context: Context): Observable<LocListBean> {
        RxBus.post(LocateEvent(LocateEvent.startState))
        return dataLocInstance.getLocation(context)
            .flatMap { location ->
                dataApiInstance.requestGeoPosition(location.latitude.toFloat(), location.longitude.toFloat(), onlyCache = !ContextUtils.check(getApplication<Application>()))
            }
            .compose(RxSchedulers.applySchedulers()).singleOrError().toObservable()
            .doOnNext { locPos ->
                timeZone = locPos.timeZone
                // Keys may carry a suffix after "##"; only the part before it is stored
                var locationKey = locPos.key
                if (locPos.key.contains("##")) {
                    val lockSet = locPos.key.split("##")
                    locationKey = lockSet[0]
                }
                AppSettings.setLocatedKey(locationKey)
                locationData.q(locPos)
                WeatherCache.saveLocatedLocation(locPos)
                if (AppSettings.getSelectedKey() == null) {
                    WeatherCache.saveSelectedLocation(locPos)
                }
            }
            .doOnError { throwable ->
                if (!NetworkUtils.isConnected(context)) {
                    EventLogger.log("FE_LOC_FAIL_NET")
                }
                refreshDone.q(true)
                EventLogger.log("FE_LOC_FAIL")
            }
    }

    /**
     * Disposes any earlier alarm request first, so a result for an old key cannot arrive after a
     * newer one.
     */
    fun requestAlarm(locationKey: String) {
        cancelAlarmSubscription()
        alarmSubscription = RequestTracker.track(dataApiInstance
        .requestAlarms(locationKey))
        .compose(RxSchedulers.applySchedulers())
        .subscribe { alarmModel ->
            alarmData.q(alarmModel)
        }
    }

    fun requestAqi(locationKey: String, noUseCach: Boolean, onlyCache: Boolean) {
        val d = RequestTracker.track(fetchAqi(locationKey, noUseCach, onlyCache))
            .compose(RxSchedulers.applySchedulers()).subscribe { aqiModel -> aqiData.q(aqiModel) }
        addSubscription(d)
    }

    fun fetchAqi(locationKey: String, noUseCach: Boolean, onlyCache: Boolean): Observable<Resource<AqiDetailBean>> = dataApiInstance.requestAqiForecast(locationKey, noUseCach, onlyCache)

    /**
     * fetchToday turns errors and timeouts into an empty completion, so doOnComplete fires after
     * success, failure or timeout alike. Here track wraps the stream after compose, unlike the
     * other requests.
     */
    fun requestToday(locationKey: String, noUseCache: Boolean, onlyCache: Boolean) {
        val d = RequestTracker.track(fetchToday(locationKey, noUseCache, onlyCache)
            .compose(RxSchedulers.applySchedulers()))
            .doOnComplete { refreshDone.q(true) }
            .subscribe { resource ->
                todayData.q(resource)
                // Saving the selected cache depends on currentLocationKey, while saving the
                // located cache below depends on the locationKey argument.
                if (AppSettings.getSelectedKey() == currentLocationKey) {
                    WeatherCache.saveSelectedToday(resource)
                }
                // A failure while saving the located cache is printed and swallowed, so it cannot
                // break this subscriber.
                try {
            if (locationKey == AppSettings.getLocatedKey()) {
                WeatherCache.saveLocatedToday(resource)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
            }
        addSubscription(d)
    }

    /**
     * Results reach dailyData, which in turn drives dailyDayListLazy and daylightLazy.
     */
    fun requestDaily(locationKey: String, noUseCach: Boolean, onlyCache: Boolean) {
        val d = RequestTracker.track(fetchDailyDetail(locationKey, noUseCach, onlyCache))
            .compose(RxSchedulers.applySchedulers())
            .subscribe { resource ->
                dailyData.q(resource)
                if (AppSettings.getSelectedKey() == currentLocationKey) {
                    WeatherCache.saveSelectedDaily(resource)
                }
            }
        addSubscription(d)
    }

    fun requestHourly(locationKey: String, noUseCache: Boolean, onlyCache: Boolean) {
        val d = RequestTracker.track(fetchHourly(locationKey, noUseCache, onlyCache))
            .compose(RxSchedulers.applySchedulers())
            .subscribe { resource ->
                hourlyData.q(resource)
                if (AppSettings.getSelectedKey() == currentLocationKey) {
                    WeatherCache.saveSelectedHourly(resource)
                }
            }
        addSubscription(d)
    }

    /**
     * A null key gives an Observable that completes at once with no item, leaving timeZone and
     * locationData unchanged. Unlike the locate paths, this one does not write to AppSettings or
     * WeatherCache.
     */
    fun requestLocation(key: String?): Observable<LocListBean> {
        return if (key != null) {
            RequestTracker.track(dataApiInstance
            .requestLocationByKey(key))
            .compose(RxSchedulers.applySchedulers())
            .doOnNext { locPos ->
                timeZone = locPos.timeZone
                locationData.q(locPos)
            }
        } else {
            Observable.empty<LocListBean>()
        }
    }

    // Gives up after six seconds and completes without emitting on any error
    fun fetchToday(locationKey: String, noUseCache: Boolean, onlyCache: Boolean): Observable<Resource<TodayBean>> = dataApiInstance.requestCurrentConditions(locationKey, true, noUseCache, onlyCache)
        .timeout(6, TimeUnit.SECONDS)
        .onErrorResumeNext(Observable.empty<Resource<TodayBean>>())

    /**
     * Reloads the stored located key, which the locate methods save without any "##" suffix; it
     * completes empty when no key has been stored.
     */
    fun locateFromPrefs(): Observable<LocListBean> = requestLocation(AppSettings.getLocatedKey())
}
