/*
 * Refreshes home-screen weather widgets from a background Hilt worker. doWork reads the widget ids
 * and a request type from its input, looks up the city key stored for the first id, and then takes
 * one of four paths: refresh the saved key, first resolve the device position to a key, do both,
 * or choose by how fresh the last fetch is. Each path fetches today's conditions, 24 hourly
 * entries, 10 daily entries and the location record, zips them into one DataHomeList, and blocks
 * the worker thread until the stream finishes. Drawing is posted to the main thread. Fetch times
 * sit in a companion map that all worker instances share.
 */
package com.altetix.weather.forecast.live.widget.service

import android.content.Context
import androidx.collection.ArrayMap
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.prefs.AppSettings
import app.common.NetworkMonitor
import app.common.ExtsKt.hasLocationPermission
import app.rx.schedulers.OnErrorEmptyHelper
import app.repository.LocateRepository
import app.repository.WeatherRepository
import com.altetix.weather.forecast.live.widget.model.DataHomeList
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean
import com.altetix.weather.forecast.live.widget.newwidget.WidgetMaterialLarge
import com.altetix.weather.forecast.live.widget.newwidget.WidgetMaterialMedium
import com.altetix.weather.forecast.live.widget.newwidget.WidgetMaterialSmall
import com.altetix.weather.forecast.live.widget.ui.widget.ClockSenseWidget
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeEight
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeFour
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeNine
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeOne
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeSeven
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeSix
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeThree
import com.altetix.weather.forecast.live.widget.ui.widget.WidgetSizeTwo
import com.altetix.weather.forecast.live.widget.util.SpUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4

@HiltWorker
class WidgetUpdateWork @AssistedInject constructor(@Assisted context: Context, @Assisted workerParams: WorkerParameters,
                       private val weatherRepository: WeatherRepository,
                       private val locationRepository: LocateRepository) :
    Worker(context, workerParams) {

    companion object {
        /**
         * Input-data keys and request types read by doWork; typeLocal is the default when no type
         * is given.
         */
        val requestTypeKey = "request_type"
        val widgetIdKey = "w_id"
        val typeBoth = 2
        val typeLocal = 0
        val typeMap = 1
        val typeCached = 3
        /**
         * Lives in the companion, so one map serves every worker instance; all reads and writes
         * lock on the map itself because workers can run at the same time.
         */
        private val lastUpdateTimes = ArrayMap<String, Long>() // 用于存储每个定位的上次更新时间
        /**
         * 600000 ms is ten minutes; the Int is widened to Long in the comparison in
         * isCacheExpired.
         */
        const val CACHE_TTL_MS: Int = 600000
        /**
         * Takes the location first and reorders to the DataHomeList constructor order (today,
         * hourly, daily, location), matching the zip order in refreshWeather.
         */
        private fun combineLocationModels(
            locationModel: LocListBean,
            conditionModel: TodayBean,
            hourlyModels: List<HourListBean>,
            dailyForecastModel: DayDetailBean,
        ): DataHomeList {
            return DataHomeList(conditionModel, hourlyModels, dailyForecastModel, locationModel)
        }

        /**
         * Same result as combineLocationModels but with the arguments already in constructor
         * order, matching the zip order in refreshWeatherData.
         */
        private fun combineModels(t1: TodayBean, t2: List<HourListBean>, t3: DayDetailBean, t4: LocListBean) =
            DataHomeList(t1, t2, t3, t4)

        private fun renderAllWidgets(
                widget: WidgetUpdateWork,
                context: Context,
                conditionModel: TodayBean,
                houlyModels: List<HourListBean>,
                dailyForecastModel: DayDetailBean,
                locationModel: LocListBean
        ) {
            // widgetIds is set by doWork before any refresh path runs, so null here means
            // rendering was reached without doWork.
            if (widget.widgetIds == null) return
            for (widgetId in widget.widgetIds!!) {
                // Every id goes to all twelve renderers in turn. Only the three Material sizes and
                // WidgetSizeNine receive the hourly list.
                WidgetMaterialSmall.updateWidgetById(context, conditionModel, houlyModels, dailyForecastModel, locationModel, widgetId)
                WidgetMaterialMedium.updateWidgetById(context, conditionModel, houlyModels, dailyForecastModel, locationModel, widgetId)
                WidgetMaterialLarge.updateWidget(context, conditionModel, houlyModels, dailyForecastModel, locationModel, widgetId)

                WidgetSizeOne.updateWidgetById(context, conditionModel, dailyForecastModel, locationModel, widgetId)
                WidgetSizeThree.updateWidgetIfPresent(context, conditionModel, dailyForecastModel, locationModel, widgetId)
                WidgetSizeTwo.updateSingleWidget(context, conditionModel, dailyForecastModel, locationModel, widgetId)
                WidgetSizeEight.updateWidgetIfPresent(context, conditionModel, dailyForecastModel, locationModel, widgetId)
                WidgetSizeSeven.renderMatchingWidget(context, conditionModel, dailyForecastModel, locationModel, widgetId)
                WidgetSizeFour.updateWidgetIfPresent(context, conditionModel, dailyForecastModel, locationModel, widgetId)
                ClockSenseWidget.refreshWidgetById(context, conditionModel, dailyForecastModel, locationModel, widgetId)
                WidgetSizeSix.updateWidgetById(context, conditionModel, dailyForecastModel, locationModel, widgetId)

                WidgetSizeNine.updateWidgetById(context, conditionModel, houlyModels, dailyForecastModel, locationModel, widgetId)
            }
        }
    }

    private fun fetchLocation(key: String?): Observable<LocListBean> {
        // A failed lookup becomes an empty stream. Because the result feeds a zip, an empty stream
        // means nothing is rendered for that key.
        return if (key != null) weatherRepository.fetchLocationByKey(key).onErrorResumeNext(Observable.empty())
        else Observable.empty()
    }

    /**
     * Shared with renderAllWidgets, which receives this worker and reads the ids from here.
     */
    var widgetIds: IntArray? = null

    fun isCacheExpired(key: String): Boolean {
        val lastUpdateTime = synchronized(lastUpdateTimes) { lastUpdateTimes[key] }
        // A key with no recorded time counts as not expired. Example: stamped at t, checked at t +
        // 599999 gives false, and at t + 600000 gives true.
        return lastUpdateTime != null && System.currentTimeMillis() - lastUpdateTime >= CACHE_TTL_MS
    }

    /**
     * The key must be non-null unless it is "-1". doWork only calls this with a non-null key.
     */
    fun refreshSavedLocation(locationKey: String?) {
        // "-1" stands for the device's current location
        if (locationKey == "-1") {
            // For "-1" this uses the key the current location last resolved to. If there is none
            // yet, nothing is refreshed.
            val saveKey = AppSettings.INSTANCE.lastLocal
            if (saveKey != null) {
                refreshWeatherData(saveKey)
            }
        } else {
            refreshWeatherData(locationKey!!)
        }
    }

    /**
     * For "-1" the device position is resolved to a key over the network first; any other key is
     * refreshed directly.
     */
    fun refreshCurrentLocation(locationKey: String?) {
        if (locationKey == "-1") {
            if (NetworkMonitor.isConnected(applicationContext)) {
                 // Location errors end the chain quietly, so no widget is updated on that run.
                 locationRepository.requestLocation(applicationContext).onErrorResumeNext(Observable.empty())
                    .flatMap {  location ->
                        try {
                            // Coordinates are stored even when the geoposition lookup later fails.
                            // A storage error is printed and does not stop the chain.
                            val fm = SpUtils.factory.default
                            fm.putFloatValue("ForMapLatitude", location.latitude.toFloat(), false)
                            fm.putFloatValue("ForMapLongitude", location.longitude.toFloat(), false)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        when {
                            // Both branches send the same coordinates; the repository's
                            // geoposition search takes no flag for a missing location permission.
                            hasLocationPermission(applicationContext) -> {
                                weatherRepository.fetchGeoPosition(
                                    lat = location.latitude.toFloat(),
                                    lon = location.longitude.toFloat()
                                )?.onErrorResumeNext(Observable.empty())
                            }
                            else -> {
                                weatherRepository.fetchGeoPosition(
                                    lat = location.latitude.toFloat(),
                                    lon = location.longitude.toFloat()
                                )?.onErrorResumeNext(Observable.empty())
                            }
                        }
                    }.blockingSubscribe {
                        // Keeps only the part before the first "##". For example, "abc##xyz"
                        // becomes "abc", and a key without "##" is kept as it is.
                        val locationKey = if (it.key.contains("##")) it.key.split("##")[0] else it.key
                        // Storing the key here lets later refreshSavedLocation and typeCached runs
                        // for "-1" use it.
                        AppSettings.INSTANCE.lastLocal = locationKey
                         refreshWeather(locationKey)
                    }
            }
        } else {
            refreshWeather(locationKey)
        }
    }

    /**
     * Unlike refreshWeather, this path checks neither the network nor isStopped before fetching,
     * and it records no fetch time.
     */
    fun refreshWeatherData(locationKey: String) {

        // Responses with null data are filtered out, so the zip below only emits when all three
        // forecast calls and the location return data.
        val current = weatherRepository.fetchTodayByKey(
            locationKey
        ).filter { it.data != null }.map { it.data!! }

        val houly = weatherRepository.fetchHourlyByKeyCached(
            locationKey,
            num = 24
        ).filter { it.data != null }.map { it.data!! }

        val daily = weatherRepository.fetchDailyByKey(
            locationKey, num = 10
        ).filter { it.data != null }.map { it.data!! }

        val location = fetchLocation(locationKey)

        // zip pairs the first item from each source. If any source completes empty, no
        // DataHomeList is produced and no widget is drawn.
        val wrapData = Observable.zip(
            current,
            houly,
            daily,
            location,
            Function4<TodayBean, List<HourListBean>, DayDetailBean, LocListBean, DataHomeList> { t1, t2, t3, t4 ->
                combineModels(t1, t2, t3, t4)
            }
        )
        wrapData.compose(OnErrorEmptyHelper.INSTANCE.onErrorEmptyTransformer()).blockingSubscribe {
            renderWidgets(it)
        }

    }

    /**
     * Returns early without fetching on a null key, a stopped worker or no network connection.
     */
    fun refreshWeather(locationKey: String?) {
        if (locationKey == null) return
        if (isStopped) return
        val context = applicationContext
        if (!NetworkMonitor.isConnected(context)) return
        val location = fetchLocation(locationKey)
        val current = weatherRepository
            .fetchTodayByKey(locationKey)
            .filter { it.data != null }.map { it.data!! }
        val houly = weatherRepository.fetchHourlyByKeyCached(
            locationKey,
            num = 24
        ).filter { it.data != null }.map { it.data!! }

        val daily = weatherRepository
            .fetchDailyByKey(
                locationKey, num =  10
            ).filter { it.data != null }.map { it.data!! }

        val wrapData = Observable
            .zip(
                location,
                current,
                houly,
                daily,
                Function4<LocListBean, TodayBean, List<HourListBean>, DayDetailBean, DataHomeList> { t1, t2, t3, t4 ->
                    combineLocationModels(t1, t2, t3, t4)
                }
            )
            .doOnNext { synchronized(lastUpdateTimes) { lastUpdateTimes[locationKey] = System.currentTimeMillis() } }
            .compose(OnErrorEmptyHelper.INSTANCE.onErrorEmptyTransformer())

        // blockingSubscribe holds the worker thread until the stream ends. Drawing itself is
        // queued on the main thread and may run after doWork has returned.
        wrapData.blockingSubscribe {
            renderWidgets(it)
        }
    }

    private fun renderWidgets(wrapData: DataHomeList) {
        // Checked again because the worker can be stopped while the blocking fetch runs.
        if (isStopped) return
        val context = applicationContext
        // The four parts are read on the worker thread and passed by value to the main-thread
        // task.
        val conditionModel = wrapData.current!!
        val dailyForecastModel = wrapData.daily!!
        val locationModel = wrapData.locationBean!!
        val hourlyModels = wrapData.hourly!!
        AndroidSchedulers.mainThread().scheduleDirect {
            renderAllWidgets(this, context, conditionModel, hourlyModels, dailyForecastModel, locationModel)
        }
    }

    override fun doWork(): Result {
        // Without an id array there is nothing to draw, so the work fails instead of retrying a
        // refresh.
        val widgetId = inputData.getIntArray(widgetIdKey) ?: return Result.failure()
        widgetIds = widgetId
        // The request type defaults to typeLocal. An unknown type does no refresh but still
        // returns success. The ids come grouped by their city key, so the first id's key is the
        // key of them all.
        val locationKey = AppSettings.INSTANCE.getWelcome(widgetId[0])
        val typeType = inputData.getInt(requestTypeKey, typeLocal)

        if (locationKey != null) {
            when (typeType) {
                // For typeBoth with "-1", the saved key is drawn first. The position is then
                // resolved, which may store a new key and draw again.
                typeLocal -> {
                    refreshSavedLocation(locationKey)
                }
                typeMap -> {
                    refreshCurrentLocation(locationKey)
                }
                typeBoth -> {
                    refreshSavedLocation(locationKey)
                    refreshCurrentLocation(locationKey)
                }
                // A forecast fetched within the last 10 minutes is not fetched again from the
                // current location. Instead the saved location is refreshed. For "-1" the time
                // is kept under the key that the current location last resolved to.
                typeCached -> {
                    // The time is looked up under the key refreshWeather stamped, meaning the
                    // resolved key for "-1". If no key has been resolved yet, "-1" itself has no
                    // time, so the saved path is taken.
                    if (isCacheExpired(if (locationKey == "-1") AppSettings.INSTANCE.lastLocal ?: locationKey else locationKey)) {
                        refreshCurrentLocation(locationKey)
                    } else {
                        refreshSavedLocation(locationKey)
                    }
                }
            }
        }

        // Success is returned whatever the fetches did, so a failed refresh is not retried by the
        // work manager.
        return Result.success()
    }


}
