/*
 * Loads weather data for one place and passes it to the home-screen widgets as a WorkManager job.
 * doWork reads a cache flag and, when the scheduler allows updates, refreshStoredLocation picks
 * the saved default location or falls back to the device's position. Each path ends in
 * refreshWeather, which can first publish cached data and then fetch from the network when the
 * cache is off or older than ten minutes. Four streams (location, today, hourly, daily) are zipped
 * into a DataHomeList and handed through publishHomeList to an executor that refreshes the
 * widgets. Per-key fetch times live in a companion map shared by all instances in the process and
 * guarded by a class-level lock.
 */
package com.altetix.weather.forecast.live.widget.service

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.collection.ArrayMap
import com.altetix.weather.forecast.live.widget.model.DataHomeList
import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean
import com.altetix.weather.forecast.live.widget.util.SpUtils
import app.common.NetworkMonitor
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import executors.AppExecutors
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function4
import app.prefs.AppSettings
import app.repository.LocateRepository
import app.repository.WeatherRepository
import app.rx.schedulers.OnErrorEmptyHelper
import app.notify.style.ObservableComposer
import java.util.concurrent.TimeUnit

/**
 * The context and parameters are supplied by WorkManager per run, while both repositories are
 * injected by Hilt.
 */
@HiltWorker
class DataInformationUpdateWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val weatherRepository: WeatherRepository , private val locationRepository: LocateRepository

) : Worker(context, workerParams) {

    /**
     * Set to true only when a network result is emitted in refreshWeather, and it alone decides
     * between Success and Retry.
     */
    var loaded: Boolean = false
    /**
     * Overwritten in doWork from the input data; when false, the cached passes are skipped and the
     * network fetch runs even if the last one is recent.
     */
    private var useCache = true
  private var ready = true


    companion object {
        /**
         * Maps a location key to the millisecond time of its last network result; ArrayMap is not
         * thread-safe, so every read and write happens under the class lock.
         */
        private val cacheTimestamps = ArrayMap<String, Long>()
    }

    override fun doWork(): Result {
        try {
            // A missing "argumentsKey" entry means the cache is used.
            this.useCache = inputData.getBoolean("argumentsKey", true)
            // When updates are not allowed nothing loads, so loaded stays false and the run ends
            // with Retry.
            if (WidgetWorkScheduler.instance.shouldScheduleUpdates(applicationContext)) {
                refreshStoredLocation()
            }
        } catch (th: Throwable) {
            // Failures are only logged; the result still depends on loaded alone.
            th.printStackTrace()
        }

        // Runs that only published cached data, or that were offline, return Retry because loaded
        // is never set on those paths.
        return  if (this.loaded) {
            Result.Success()
        } else  {
            Result.Retry()
        }
    }


    private fun refreshStoredLocation() {
        try {
            val locKey = AppSettings.INSTANCE.defaultLocation
            // A null or empty default location falls back to locating the device; otherwise that
            // saved key is refreshed directly.
            if (locKey == null || locKey.length == 0) {
                refreshLocation()
            } else {
                refreshWeather(locKey, useCache)
            }
        } catch (exception: java.lang.Exception) {
        }
    }

    private fun refreshLocation() {
        // With the cache enabled, the last located key's cached forecast is published first, so
        // widgets get data before the location request finishes.
        if (useCache) {
            val locKey = AppSettings.INSTANCE.lastLocal
            if (locKey != null) {
                refreshForecast(locKey)
            }
        }
        // Offline, the run stops after the cached publish and loaded stays false.
        if (NetworkMonitor.isConnected(applicationContext)) {

            // A failed location request becomes an empty stream, so the chain completes without
            // geocoding or refreshing.
            val observable =
                locationRepository.requestLocation(
                    applicationContext
                )
                    .onErrorResumeNext(Observable.empty())
            observable
                .flatMap { location ->
                    try {
                        // Coordinates are saved as floats; a failure here is logged and does not
                        // stop the geocode lookup below.
                        SpUtils.factory.default.apply {
                            putFloatValue(
                                "ForMapLatitude",
                                location.latitude.toFloat(), false
                            )
                            putFloatValue(
                                "ForMapLongitude",
                                location.longitude.toFloat(), false
                            )
                        }
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                    // Errors from the reverse lookup also become an empty stream, so no key is
                    // stored and nothing is refreshed.
                    weatherRepository.fetchGeoPosition(
                        location.latitude.toFloat(), location.longitude.toFloat()
                    )?.onErrorResumeNext(Observable.empty())
                }
                .blockingSubscribe { toLoc ->
                    val key =
                        if (toLoc!!.key.contains("##")) toLoc!!.key.split("##").toTypedArray()[0] else toLoc!!.key
                    // Only the part before the first "##" is kept, e.g. "A##B" becomes "A". It is
                    // saved for the next cached pass, then refreshed with the cache off so the
                    // network is always hit.
                    AppSettings.INSTANCE.lastLocal = key
                    refreshWeather(key, false)
                }
        }
    }

    /**
     * A null key or a failed lookup yields an empty stream, which makes any zip it joins complete
     * without emitting.
     */
    private fun loadLocation(key: String?): Observable<LocListBean> {
        var observable: Observable<LocListBean>
        observable = if (key != null) {
            weatherRepository.fetchLocationByKey(key)
                .onErrorResumeNext(Observable.empty())
        } else {
            Observable.empty()
        }
        return observable
    }

    /**
     * Reads only cached data (forceCache) for today, 24 hourly and 10 daily entries plus the
     * location. Resources with null data are dropped, so a single missing piece means nothing is
     * published. It neither sets loaded nor records a timestamp.
     */
    private fun refreshForecast(key: String) {
        val observable: Observable<Resource<TodayBean>> =
            weatherRepository.fetchTodayByKey(
                key!!,
                forceCache = true
            )
        val observable2: Observable<TodayBean> = observable
            .filter { it.data != null }
            .map { it.data!! }
        val observable3: Observable<List<HourListBean>> =
            weatherRepository.fetchHourlyByKeyCached(
                key!!,
                24,
                forceCache = true
            )
                .filter { it.data != null }
                .map { it.data!! }
        val observable4: Observable<DayDetailBean> =
            weatherRepository.fetchDailyByKey(
                key!!,
                10,
                forceCache = true
            )
                .filter { it.data != null }
                .map { it.data!! }
        // Zip pairs the first item of each source, so one DataHomeList is built only after all
        // four have emitted.
        val zip: Observable<DataHomeList> = Observable.zip(
            observable2,
            observable3,
            observable4,
            this@DataInformationUpdateWorker.loadLocation(key),
            Function4<TodayBean, List<HourListBean>, DayDetailBean, LocListBean, DataHomeList> { todayBean: TodayBean, list: List<HourListBean>, dayDetailBean, locListBean: LocListBean ->
                DataHomeList(todayBean, list, dayDetailBean, locListBean)
            })
           // blockingSubscribe holds the worker thread until the stream ends, so the cached data
           // is dispatched before the network step starts.
           ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE,zip)
            .blockingSubscribe(Consumer<DataHomeList> { data: DataHomeList ->
                this@DataInformationUpdateWorker.publishHomeList(
                    data
                )
            }
            )
    }

    /**
     * Publishes the cached weather for [key] when [useCache] is set, then reloads it from the network
     * when the cache is not used or was last refreshed 10 or more minutes ago.
     */
    private fun refreshWeather(key: String?, useCache: Boolean) {
        // A null key has nothing to load, so loaded stays false.
        if (key == null) {
            return
        }

        // Once WorkManager has stopped this worker, no further loading is started.
        if (isStopped) {
            return
        }

        // Cached pass: today and daily are requested with isDetails and forceCache, and the daily
        // request asks for 24 entries.
        if (useCache) {
            val locationObs = loadLocation(key)

            // Today
            val onErrorResumeNext: Observable<Resource<TodayBean>> = weatherRepository!!.fetchTodayByKey(
                keyOrin = key,
                isDetails = true,
                forceCache = true
            )
            val filter: Observable<Resource<TodayBean>> =
                onErrorResumeNext.filter { data -> data.data != null }
            val todayObs: Observable<TodayBean> = filter.map { data -> data.data!! }

            // Hourly
            val hourlyObs: Observable<List<HourListBean>> =
                weatherRepository!!.fetchHourlyByKeyCached(
                    keyOrin = key!!,
                    num = 24,
                    forceCache = true
                )
                    .filter { data -> data.data != null }
                    .map { data: Resource<List<HourListBean>> -> data.data!! }

            // Daily
            val dailyObs: Observable<DayDetailBean> =
                weatherRepository.fetchDailyByKey(
                    keyOrin = key!!,
                    24,
                    isDetails = true,
                    forceCache = true
                )
                    .filter { data -> data.data != null }
                    .map { data: Resource<DayDetailBean> -> data.data!! }
            // Location comes first in the zip, and the lambda reorders the values into
            // DataHomeList's constructor order.
            val data: Observable<DataHomeList> = Observable.zip(
                locationObs,
                todayObs,
                hourlyObs,
                dailyObs,
                Function4<LocListBean, TodayBean, List<HourListBean>, DayDetailBean, DataHomeList>
                { locationModel: LocListBean, todayBean: TodayBean, list: List<HourListBean>, dailyForecastModel: DayDetailBean ->
                    DataHomeList(
                        todayBean,
                        list,
                        dailyForecastModel,
                        locationModel
                    )
                })

            ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE,data)
                .blockingSubscribe(Consumer { wrapData: DataHomeList ->
                    publishHomeList(
                        wrapData
                    )
                })
        }

        if (NetworkMonitor.isConnected(applicationContext)) {
            // With the cache off, the fetch always runs. Otherwise it runs only when isCacheStale
            // reports ten or more minutes since the last network result for this key.
            if (!useCache || isCacheStale(key)) {
                val locationObs = loadLocation(key)

                // Today
                val onErrorResumeNext: Observable<Resource<TodayBean>> = weatherRepository!!.fetchTodayByKey(
                    keyOrin = key
                )
                val filter: Observable<Resource<TodayBean>> =
                    onErrorResumeNext.filter { data -> data.data != null }
                val todayObs: Observable<TodayBean> = filter.map { data -> data.data!! }

                // Hourly
                val hourlyObs: Observable<List<HourListBean>> =
                    weatherRepository!!.fetchHourlyByKeyCached(
                        keyOrin = key!!,
                        num = 24
                    )
                        .filter { data -> data.data != null }
                        .map { data: Resource<List<HourListBean>> -> data.data!! }

                // Daily
                val dailyObs: Observable<DayDetailBean> =
                    weatherRepository.fetchDailyByKey(
                        keyOrin = key!!,
                        num = 10
                    )
                        .filter { data -> data.data != null }
                        .map { data: Resource<DayDetailBean> -> data.data!! }
                val data: Observable<DataHomeList> = Observable.zip(
                    locationObs,
                    todayObs,
                    hourlyObs,
                    dailyObs,
                    Function4<LocListBean, TodayBean, List<HourListBean>, DayDetailBean, DataHomeList>
                    { locationModel: LocListBean, todayBean: TodayBean, list: List<HourListBean>, dailyForecastModel: DayDetailBean ->
                        DataHomeList(
                            todayBean,
                            list,
                            dailyForecastModel,
                            locationModel
                        )
                    })
                    .doOnNext { value: DataHomeList? ->
                        synchronized(DataInformationUpdateWorker::class.java) {
                            // The time is recorded only after a full result arrives, so a failed
                            // fetch leaves the key stale and the next run tries again.
                            cacheTimestamps[key] = System.currentTimeMillis()
                        }
                        // This is the only place that makes doWork return Success.
                        this@DataInformationUpdateWorker.loaded = true
                    }
                    ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE,data)
                    .blockingSubscribe(Consumer<DataHomeList> { wrapData: DataHomeList -> this@DataInformationUpdateWorker.publishHomeList(wrapData) })
            }
        }
    }

    /**
     * The map exists only in memory, so a key never fetched in this process counts as stale.
     */
    private fun isCacheStale(key: String): Boolean {
        synchronized(DataInformationUpdateWorker::class.java) {
            val timestamp = cacheTimestamps[key]
            // Example: a stored time of 1,000,000 ms and a current time of 1,600,000 ms give a
            // 600,000 ms gap. That equals ten minutes, so the key is stale.
            return timestamp == null || System.currentTimeMillis() - timestamp >= TimeUnit.MINUTES.toMillis(10)
        }
    }

    private  fun publishHomeList(wrapData: DataHomeList) {
        // Results that arrive after the worker was stopped are dropped.
        if (isStopped) {
            return
        }
        // The widget update runs on the executor, so doWork can return before the widgets have
        // refreshed.
        AppExecutors.instance().execute(Runnable { updateWidgets(wrapData) })
    }

    private fun updateWidgets(wrapData: DataHomeList) {
        try {
            // Each of the four fields is forced non-null; if any is null, the exception is caught
            // and logged and no widget is updated for that result.
            WidgetWorkScheduler.instance.storeAndRefreshWidgets(
                applicationContext,
                wrapData.current!!,
                wrapData.hourly!!,
                wrapData.daily!!,
                wrapData.locationBean!!
            )
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }


}
