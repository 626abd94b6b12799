/*
 * Serves weather data for a location key (current conditions, daily and hourly forecasts, air
 * quality, alerts, minute data, locations and top cities) by combining the network services with
 * the DAO and disk and preference stores. Most public fetch methods take useCache and forceCache
 * flags. forceCache reads only the DAO. Neither flag goes straight to the network. useCache emits
 * the stored row first and, when the matching in-memory cache bus's markIfAbsent returns true,
 * follows it with a network refresh. The private request methods stamp each result with key and
 * language and write it to the DAO, so later DAO queries find it. Keys may carry a "##" suffix
 * added by fetchGeoByCoords, which the fetch methods strip before use.
 */
package app.repository

import app.common.WeatherDao
import app.prefs.AppSettings
import app.rx.schedulers.NonEmptyCollectionPredicate
import com.google.gson.Gson
import com.altetix.weather.forecast.live.widget.WidgetStateKt.getCurrentLabel
import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.AirService
import com.altetix.weather.forecast.live.widget.model.api.AlarmModel
import com.altetix.weather.forecast.live.widget.model.api.DataInfoService
import com.altetix.weather.forecast.live.widget.model.api.DataMinutes
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiDetailBean
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiForecastBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.today.AirData
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean
import com.altetix.weather.forecast.live.widget.util.DiskCache
import com.altetix.weather.forecast.live.widget.util.SpUtils
import common.RxEventBus
import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WeatherRepository @Inject constructor(
    private val dataInfoService: DataInfoService, private val airService: AirService,
    private val dataDBDao: WeatherDao
) {

    /**
     * One bus per data kind, each built with a 10-minute period (geoCache with 30). Their string
     * keys are built as language, key and flags joined by ":" and must match between the record
     * call in a request method and the markIfAbsent call in its fetch method.
     */
    private val todayCache = RxEventBus<String>(10, TimeUnit.MINUTES)
    private val dailyCache = RxEventBus<String>(10, TimeUnit.MINUTES)
    private val aqiCache = RxEventBus<String>(10, TimeUnit.MINUTES)
    private val hourlyCache = RxEventBus<String>(10, TimeUnit.MINUTES)
    private val geoCache = RxEventBus<String>(30, TimeUnit.MINUTES)


    /**
     * Returns the bare language code except for Chinese, which also gets the country, e.g. "zh"
     * with country "CN" gives "zh-CN" while "fr" stays "fr". It is called for both requests and
     * DAO queries, so stored rows and lookups use the same value.
     */
    private fun currentLanguage(): String {
        var language = Locale.getDefault().language
        if (language.startsWith("zh")) {
            language = language + "-" + Locale.getDefault().country
        }
        return language
    }

    /**
     * Any precipitationUnit value other than 2 counts as metric; the result is passed to the daily
     * and hourly forecast requests.
     */
    fun isMetric(): Boolean {
        return AppSettings.INSTANCE.precipitationUnit != 2
    }

    /**
     * Request Today Data directly
     */
    private fun requestToday(key: String, isDetails: Boolean): Observable<TodayBean> {
        // Takes the first element of the returned list, retries once in the device language, then
        // falls back to one English request.
        return dataInfoService.requestCurrentCondition(key, currentLanguage(), isDetails)
            .map { it.first() }
            .retry(1)
            .onErrorResumeNext(
                dataInfoService.requestCurrentCondition(key, "en", isDetails).map { it.first() })
            .doOnNext {
                // Records the "language:key:isDetails" entry, e.g. "en:12345:true", which is the
                // same format fetchTodayByKey passes to markIfAbsent. The stamps below let
                // observeToday find this row by key, language and isDetails.
                todayCache.record(currentLanguage() + ":" + key + ":" + isDetails)
                it.locationKey = key
                it.isDetails = isDetails
                it.language = currentLanguage()
                dataDBDao.insertToday(it)
            }
    }

    private fun requestDaily(
        num: Int, key: String, isDetails: Boolean
    ): Observable<DayDetailBean> {
        // Like requestToday: one retry in the device language, then an English fallback, with the
        // metric flag taken from isMetric().
        return dataInfoService.requestDailyForecast(
            num, key, currentLanguage(), isDetails, isMetric()
        ).retry(1).onErrorResumeNext(
            dataInfoService.requestDailyForecast(num, key, "en", isDetails, isMetric())
        ).map {
            // Drops a stale first day. If its dateTimeForZore plus one day in milliseconds is
            // already before now, the first entry is removed, e.g. a day stamped 30 hours ago ends
            // 6 hours ago and is cut. A list whose first day is still within 24 hours is left as
            // is, and an empty list is skipped by the null-safe let.
            val newList = it.dailyForecasts.toMutableList()
            val firstItem = newList.firstOrNull()
            firstItem?.let { data ->
                val date = data.dateTimeForZore
                if (date + TimeUnit.DAYS.toMillis(1) < System.currentTimeMillis()) {
                    newList.removeAt(0)
                    it.dailyForecasts = newList
                }
            }
            it
        }.doOnNext {
            // The record key adds num to the today format, matching the string fetchDailyByKey
            // builds from the stored row's fields.
            dailyCache.record(currentLanguage() + ":" + key + ":" + isDetails + ":" + num)
            it.locationKey = key
            it.isDetails = isDetails
            it.num = num
            it.language = currentLanguage()
            dataDBDao.insertDayDetails(it)
        }
    }

    private fun requestHourly(
        num: Int, key: String, isDetails: Boolean
    ): Observable<List<HourListBean>> {
        return dataInfoService.requestHourlyForecast(
            num, key, currentLanguage(), isDetails, isMetric()
        ).retry(1).onErrorResumeNext(
            dataInfoService.requestHourlyForecast(
                num, key, "en", isDetails, isMetric()
            )
        ).doOnNext {
            // Stamps every hour with key, group size, language and detail flag, and stores its
            // index in the list as hourlyPosition.
            it.forEachIndexed { index, hourListBean ->
                hourListBean.locationKey = key
                hourListBean.groupNum = num
                hourListBean.language = currentLanguage()
                hourListBean.detail = isDetails
                hourListBean.hourlyPosition = index
            }
            // Hourly entries are keyed as key followed by language with no separator, the same
            // form fetchHourlyByKeyCached builds from the first stored hour.
            hourlyCache.record(key + currentLanguage())
            dataDBDao.insertHourList(it)
        }
    }


    /**
     * Air quality requests have no retry or English fallback. Any error turns into an empty
     * stream, so callers see no item rather than an error.
     */
    private fun requestAqiDetail(cityKey: String): Observable<AqiDetailBean> = dataInfoService.requestAqiForecastsCurrentConditions(
            cityKey, true, currentLanguage()
        ).onErrorResumeNext(Observable.empty()).doOnNext {
            // Marks the entry on every successful response, which is the same string the useCache
            // branch of fetchAqiDetailByKey checks.
            aqiCache.markIfAbsent(currentLanguage() + ":" + cityKey)
            it.locationKey = cityKey
            it.language = currentLanguage()
            dataDBDao.insertAqiDetails(it)
        }

    private fun requestAqi(
        num: Int, cityKey: String
    ): Observable<AqiForecastBean> {
        return dataInfoService.requestAqiForecastsHourly(
            num, cityKey, true, currentLanguage()
        ).onErrorResumeNext(Observable.empty()).doOnNext {
            // Shares aqiCache and its "language:key" format with requestAqiDetail, so a hit from
            // either request affects both fetch methods.
            aqiCache.markIfAbsent(currentLanguage() + ":" + cityKey)
            it.locationKey = cityKey
            it.language = currentLanguage()
            dataDBDao.insertAqiForecasts(it)
        }
    }

    fun fetchAqiDetailByKey(
        keyOrin: String,
        useCache: Boolean = false,
        forceCache: Boolean = false
    ): Observable<Resource<AqiDetailBean>> {
        // Strips the nickname suffix, e.g. "12345##Home" becomes "12345". A key without "##" is
        // used unchanged.
        val key = if (keyOrin.contains("##")) {
            keyOrin.split("##")[0]
        } else {
            keyOrin
        }
        return when {
            // forceCache is checked first, so it wins even when useCache is also true. Stored data
            // is wrapped as loading, and a DAO error becomes a single error resource.
            forceCache -> dataDBDao.observeAqiDetail(key, currentLanguage())
                .map { Resource.loading(it) }.onErrorReturnItem(Resource.error())

            !useCache -> requestAqiDetail(key).map {
                Resource.success(
                    it
                )
            }

            else -> return dataDBDao.observeAqiDetail(key, currentLanguage()).flatMap {
                // When markIfAbsent returns true, the stored row is emitted first through
                // startWith, then the network result. Otherwise only the stored row is sent. If
                // the DAO stream completes without an item, switchIfEmpty goes to the network
                // instead.
                if (aqiCache.markIfAbsent(it.language + ":" + it.locationKey)) {
                    requestAqiDetail(key).startWith(it).map { data ->
                        Resource.success(
                            data
                        )
                    }
                } else {
                    Observable.just(
                        Resource.success(
                            it
                        )
                    )
                }
            }.switchIfEmpty(requestAqiDetail(key).map { Resource.success(it) })
        }
    }

    fun fetchAqiForecastByKey(
        keyOrin: String,
        num: Int, useCache: Boolean = false,
        forceCache: Boolean = false
    ): Observable<Resource<AqiForecastBean>> {
        val key = if (keyOrin.contains("##")) {
            keyOrin.split("##")[0]
        } else {
            keyOrin
        }
        return when {
            // Same three branches as fetchAqiDetailByKey, with num passed only to the network
            // request; the DAO lookup uses key and language alone.
            forceCache -> dataDBDao.observeAqiForecast(key, currentLanguage())
                .map { Resource.loading(it) }.onErrorReturnItem(Resource.error())

            !useCache -> requestAqi(num, key).map { Resource.success(it) }

            else -> dataDBDao.observeAqiForecast(key, currentLanguage()).flatMap {
                if (aqiCache.markIfAbsent(it.language + ":" + it.locationKey)) {
                    requestAqi(num, key).startWith(it).map { data ->
                        Resource.success(data)
                    }
                } else {
                    Observable.just(
                        Resource.success(
                            it
                        )
                    )
                }
            }.switchIfEmpty(requestAqi(num, key).map { Resource.success(it) })
        }
    }

    /**
     * Fetch Today Data By Key
     * 1.forceCache will query local db;
     * 2.useCache will request newest if last cache 10 mins age;
     * 3.request a new date by network
     */
    fun fetchTodayByKey(
        keyOrin: String,
        isDetails: Boolean = true,
        useCache: Boolean = false,
        forceCache: Boolean = false
    ): Observable<Resource<TodayBean>> {
        // Splitting on "##" keeps only the part before the first separator.
        val key = if (keyOrin.contains("##")) {
            keyOrin.split("##")[0]
        } else {
            keyOrin
        }
        return when {
            forceCache -> dataDBDao.observeToday(key, currentLanguage(), isDetails)
                .map { Resource.loading(it) }.onErrorReturnItem(Resource.error())

            // Errors from the direct request are turned into one error resource, so the subscriber
            // does not receive onError on this branch.
            !useCache -> requestToday(key, isDetails).map {
                Resource.success(it)
            }.doOnError {
            }.onErrorReturnItem(Resource.error())

            else -> dataDBDao.observeToday(key, currentLanguage(), isDetails).flatMap {
                // The check key is rebuilt from the stored row's own language, locationKey and
                // isDetails, in the same format requestToday records.
                if (todayCache.markIfAbsent(it.language + ":" + it.locationKey + ":" + it.isDetails)) {
                    requestToday(key, isDetails).startWith(it).map { data ->
                        Resource.success(
                            data
                        )
                    }
                } else {
                    Observable.just(Resource.success(it))
                }
            }.switchIfEmpty(requestToday(key, isDetails).map { Resource.success(it) })
        }
    }

    /**
     * HotCitySearch
     * Top city list, kept in preferences once loaded
     */
    fun fetchTopCities(topNum: Int): Observable<Resource<List<LocListBean>>> {
        // Uses the raw locale language, without the Chinese country suffix, both for the request
        // and the preference key, e.g. topNum 10 and "en" give "sp_hot_list_10en".
        val language = Locale.getDefault().language
        val hotCityKey = "sp_hot_list_$topNum$language"
        val ten = mutableListOf<LocListBean>()
        val oldCity = SpUtils.factory.default.getStringValue(hotCityKey, "")
        // A stored JSON array is decoded and returned at once. Nothing is requested while the
        // preference holds a non-empty list.
        if (oldCity.isNullOrEmpty().not()) {
            ten.addAll(Gson().fromJson(oldCity, Array<LocListBean>::class.java).toList())
        }
        return if (ten.isNotEmpty()) {
            Observable.just(Resource.success(ten))
        } else {
            // The list is only saved to preferences after passing NonEmptyCollectionPredicate. If
            // the filter drops it, defaultIfEmpty emits an error resource.
            dataInfoService.requestTopCityList(topNum, language, true)
                .retry(1)
                .onErrorResumeNext(dataInfoService.requestTopCityList(topNum, "en", true))
                .filter(NonEmptyCollectionPredicate.INSTANCE)
                .doOnNext {
                    SpUtils.factory.default.putStringValue(hotCityKey, Gson().toJson(it), false)
                }
                .map { Resource.success(it) }
                .defaultIfEmpty(Resource.error(null, null))
        }
    }

    /**
     * Request a daily weather
     * 1. whether have cache ,return the latest cache firstly
     * 2. request the new date from server
     */
    fun fetchDailyByKey(
        keyOrin: String,
        num: Int = 10,
        isDetails: Boolean = true,
        useCache: Boolean = false,
        forceCache: Boolean = false
    ): Observable<Resource<DayDetailBean>> {
        // The default of 10 days also forms part of both the DAO query and the cache key, so
        // different num values are cached separately.
        val key = if (keyOrin.contains("##")) {
            keyOrin.split("##")[0]
        } else {
            keyOrin
        }
        return when {
            forceCache -> dataDBDao.observeDayDetail(key, isDetails, num, currentLanguage())
                .map { Resource.loading(it) }.onErrorReturnItem(Resource.error())

            !useCache -> requestDaily(num, key, isDetails).map { Resource.success(it) }

            else -> dataDBDao.observeDayDetail(key, isDetails, num, currentLanguage())
                .flatMap {
                    // The four-part key matches what requestDaily records: language, locationKey,
                    // isDetails and num.
                    if (dailyCache.markIfAbsent(
                            it.language + ":" + it.locationKey + ":" + it.isDetails
                                    + ":" + it.num
                        )
                    ) {
                        requestDaily(num, key, isDetails).startWith(it).map { data ->
                            Resource.success(
                                data
                            )
                        }
                    } else {
                        Observable.just(
                            Resource.success(
                                it
                            )
                        )
                    }
                }.switchIfEmpty(requestDaily(num, key, isDetails).map { Resource.success(it) })
        }
    }

    /**
     * Request a hourly weather
     * 1. whether have cache ,return the latest cache firstly
     * 2. request the new date from server
     */
    fun fetchHourlyByKeyCached(
        keyOrin: String, num: Int = 24, isDetails: Boolean = true,
        useCache: Boolean = false, forceCache: Boolean = false
    ): Observable<Resource<List<HourListBean>>> {
        // Defaults to 24 hours. num is part of the DAO query but not of the hourlyCache key.
        val key = if (keyOrin.contains("##")) {
            keyOrin.split("##")[0]
        } else {
            keyOrin
        }
        return when {
            forceCache -> dataDBDao.observeHourList(key, num, currentLanguage(), isDetails)
                .map { Resource.loading(it) }.onErrorReturnItem(Resource.error())

            !useCache -> requestHourly(num, key, isDetails).map { Resource.success(it) }

            else -> dataDBDao.observeHourList(key, num, currentLanguage(), isDetails)
                .flatMap {
                    // Builds the check key from the first stored hour, so the list emitted by the
                    // DAO is expected to have at least one item.
                    val first = it.first()
                    if (hourlyCache.markIfAbsent(first.locationKey + first.language)) {
                        requestHourly(num, key, isDetails).startWith(it).map { data ->
                            Resource.success(
                                data
                            )
                        }
                    } else {
                        Observable.just(
                            Resource.success(
                                it
                            )
                        )
                    }
                }.switchIfEmpty(requestHourly(num, key, isDetails).map { Resource.success(it) })
        }
    }

    fun fetchLocationByKey(key: String): Observable<LocListBean> {
        // firstOrError takes one stored location. If the DAO stream completes empty, it errors,
        // and onErrorResumeNext switches to the network: one retry in the device language, then
        // English. The network result is stamped with the current language and inserted.
        return dataDBDao.observeLocation(key, currentLanguage())
            .firstOrError()
            .toObservable()
            .onErrorResumeNext(
                dataInfoService.requestLocationByLocationKey(
                    key, currentLanguage(), false
                ).retry(1).onErrorResumeNext(
                    dataInfoService.requestLocationByLocationKey(
                        key, "en", false
                    )
                ).doOnNext {
                    it.language = currentLanguage()
                    dataDBDao.insertLocations(it)
                }
            )
    }

    fun fetchGeoPosition(
        lat: Float, lon: Float, metric: Boolean = false,
        details: Boolean = false
    ): Observable<LocListBean>? {
        // The coordinates are sent as "lat,lon" text, e.g. 51.5 and -0.12 give "51.5,-0.12". The
        // metric parameter is not passed on.
        val coord = "$lat,$lon"
        val isDeleteGeo = AppSettings.INSTANCE.deleteLocate
        // Returns null rather than a stream when the deleteLocate setting is true, so callers must
        // handle a missing observable. A null setting does not count as true.
        if (true == isDeleteGeo) {
            return null
        }
        return dataInfoService.requestGeoPositionSearch(
            coord,
            currentLanguage(), details, false
        ).retry(1)
            .onErrorResumeNext(dataInfoService.requestGeoPositionSearch(coord, "en", details, false))
            .doOnNext {
                // add geo position
                it.language = currentLanguage()
                dataDBDao.insertLocations(it)
            }
    }

    fun fetchGeoByCoords(
        latitude: String, longitude: String, nickname: String,
        metric: Boolean = false, details: Boolean = false
    ): Observable<LocListBean>? {
        // Same null return and request path as fetchGeoPosition, but takes the coordinates as
        // strings.
        val coord = "$latitude,$longitude"
        val isDeleteGeo = AppSettings.INSTANCE.deleteLocate
        if (isDeleteGeo == true) {
            return null
        }
        return dataInfoService.requestGeoPositionSearch(
            coord, currentLanguage(),
            details, false
        )
            .retry(1)
            .onErrorResumeNext(
                dataInfoService.requestGeoPositionSearch(coord, "en", details, false)
            )
            .doOnNext {
                // add geo position
                it.language = currentLanguage()
                // Appends "##" and the nickname to the stored key, e.g. "12345##Home". This is the
                // suffix the fetch methods strip before querying.
                it.key = it.key + "##" + nickname
                dataDBDao.insertLocations(it)
            }
    }

    /**
     * Request air data by coordinates and store it on disk
     */
    private fun fetchAirDataByLocation(
        lat: Float,
        lng: Float,
        key: String,
        gson: Gson
    ): Observable<Resource<AirData>> {
        // getCurrentLabel() is passed as the request's label. The request is retried once before
        // mapping.
        return airService.requestAqiBy(lat, lng, getCurrentLabel())
            .retry(1)
            .map {
                // A response that is not isSuccess maps to an error resource. Any error upstream,
                // including a failure of the !! on null data, is turned into a single error
                // resource by onErrorReturnItem at the end.
                if (it.isSuccess) {
                    Resource.success(it.data!!)
                } else {
                    Resource.error()
                }
            }.doOnNext {
                // Only a successful resource has data, so geoCache is recorded and the JSON is
                // written to the disk cache under key only on success.
                if (it.data != null) {
                    geoCache.record(key)
                    DiskCache.getInstance()
                        ?.putString(key, gson.toJson(it.data))
                }
            }
            .onErrorReturnItem(Resource.error())
    }

    private fun loadAirDataFromStore(
        key: String,
        gson: Gson,
        emitter: ObservableEmitter<Resource<AirData>>
    ) {
        // Emits the decoded disk entry if there is one, then always completes. With no entry the
        // stream completes empty, which lets a caller's switchIfEmpty take over.
        val storeAir = DiskCache.getInstance()?.getString(key)
        if (storeAir != null) {
            emitter.onNext(Resource.success(gson.fromJson(storeAir, AirData::class.java)))
        }
        emitter.onComplete()
    }

    /**
     * Local Cache Stream
     */
    fun fetchAirDataStream(key: String): Observable<Resource<AirData>> = Observable.create { emitter ->
        val storeAir = DiskCache.getInstance()?.getString(key)
        if (storeAir != null) {
            emitter.onNext(Resource.success(Gson().fromJson(storeAir, AirData::class.java)))
        }
        emitter.onComplete()
    }

    fun fetchAirDataByKey(
        key: String,
        lat: Float,
        lng: Float,
        useCache: Boolean = true
    ): Observable<Resource<AirData>> {
        val gson = Gson()
        // The disk copy is tried only when useCache is set and markIfAbsent(key) returns false. If
        // the disk has nothing, switchIfEmpty falls back to the network request. Otherwise the
        // network is called directly.
        return if (useCache && geoCache.markIfAbsent(key).not()) {
            Observable.create<Resource<AirData>> { emitter ->
                loadAirDataFromStore(key, gson, emitter)
            }.switchIfEmpty(
                fetchAirDataByLocation(lat, lng, key, gson)
            )
        } else {
            fetchAirDataByLocation(lat, lng, key, gson)
        }
    }

    fun fetchMinutes(latandlng: String): Observable<Resource<DataMinutes>> {
        return try {
            // The coordinate string is passed through as given. Request errors become an empty
            // stream, which defaultIfEmpty turns into one error resource. The catch covers an
            // exception thrown while building the request, returning an empty stream.
            dataInfoService.requestMinutes(
                latandlng,
                currentLanguage(), true
            ).onErrorResumeNext(Observable.empty())
                .map {
                    Resource.success(it)
                }.defaultIfEmpty(Resource.error(null, null))
        } catch (e: Exception) {
            Observable.empty()
        }
    }


    fun fetchAlarm(keyOrin: String): Observable<Resource<AlarmModel>> {
        // Same "##" stripping as the other key-based fetches.
        val key = if (keyOrin.contains("##")) {
            keyOrin.split("##")[0]
        } else {
            keyOrin
        }
        return try {
            // Errors become an empty stream. A list that passes NonEmptyCollectionPredicate yields
            // only its first alert; otherwise defaultIfEmpty emits an error resource.
            dataInfoService.requestAlert(key, currentLanguage(), true).onErrorResumeNext(
                Observable.empty()
            ).filter(NonEmptyCollectionPredicate.INSTANCE).map {
                Resource.success(it[0])
            }.defaultIfEmpty(Resource.error(null, null))
        } catch (e: Exception) {
            Observable.empty()
        }
    }
}
