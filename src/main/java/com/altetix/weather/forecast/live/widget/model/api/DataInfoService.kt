/*
 * Declares a Retrofit service whose methods each describe one HTTP GET: @Path arguments fill the
 * placeholders in the template, @Query arguments become the query string, and the parsed body is
 * delivered through an RxJava Observable. The endpoints cover location lookup, current and
 * historical conditions, hourly and daily forecasts, air quality, alerts, indices and minute data.
 * The nested annotation classes and companion constants describe the allowed values for day, hour,
 * city-count and indices-day arguments. Callers must build the Retrofit instance with a base URL
 * such as BASE_API_URL and an RxJava call adapter, or the Observable return types cannot be
 * created.
 */
package com.altetix.weather.forecast.live.widget.model.api

import androidx.annotation.IntDef
import androidx.annotation.StringDef

import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiDetailBean
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiForecastBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.model.api.indices.IndeiceId
import com.altetix.weather.forecast.live.widget.model.api.indices.IndicesBean
import com.altetix.weather.forecast.live.widget.model.api.locations.AreaBean
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocationCountryBean
import com.altetix.weather.forecast.live.widget.model.api.today.AqiResponse
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each endpoint's body type is the type argument of Observable. List element types are nullable, so
 * entries must be null-checked before use.
 */
interface DataInfoService {
    /**
     * countryCode is substituted into the path, and offset and language are appended as query
     * parameters; for example, countryCode "US" with offset 0 requests
     * adminareas/US?offset=0&language=….
     */
    @GET("locations/v1/adminareas/{countryCode}")
    fun requestAdministrativeAreasList(
        @Path("countryCode") countryCode: String,
        @Query("offset") offset: Int,
        @Query("language") language: String
    ): Observable<List<AreaBean>>


    @GET("locations/v1/adminareas/{countryCode}search")
    fun requestAdministrativeAreasSearch(
        @Path("countryCode") countryCode: String,
        @Query("q") q: String,
        @Query("language") language: String
    ): Observable<List<AreaBean>>


    /**
     * Retrofit converts Boolean query values with toString, so details is sent as the text "true"
     * or "false".
     */
    @GET("alerts/v1/{locationKey}.json")
    fun requestAlert(
        @Path("locationKey") locationKey: String,
        @Query("language") language: String,
        @Query("details") details: Boolean
    ): Observable<List<AlarmModel>>

    // GET airquality/v1/observations/{locationKey}
    @GET("airquality/v1/observations/{locationKey}")
    fun requestAqi(
        @Path("locationKey") locationKey: String,
        @Query("details") isDetail: Boolean
    ): Observable<AirModel>

    /**
     * lat and lng are written into the path with toString; for example, 31.2f and 121.5f give
     * feed/geo:31.2;121.5/, followed by the token query parameter.
     */
    @GET("feed/geo:{lat};{lng}/")
    fun requestAqiBy(
        @Path("lat") lat: Float,
        @Path("lng") lng: Float,
        @Query("token") token: String
    ): Observable<AqiResponse>

    /**
     * num fills the hour segment, so num 24 gives hourly/24hour/{locationKey}. Retrofit throws
     * IllegalArgumentException for a null locationKey when it builds the request, and leaves out a
     * null language.
     */
    @GET("airquality/v2/forecasts/hourly/{num}hour/{locationKey}")
    fun requestAqiForecastsHourly(
        @Path("num") num: Int, @Path("locationKey") locationKey: String?,
        @Query("pollutants") pollutants: Boolean,
        @Query("language") language: String?
    ): Observable<AqiForecastBean>

    /**
     * This method has the same null handling as the hourly variant: a null locationKey fails when
     * the request is built, and a null language is left out of the query.
     */
    @GET("airquality/v2/currentconditions/{locationKey}")
    fun requestAqiForecastsCurrentConditions(
        @Path("locationKey") locationKey: String?,
        @Query("pollutants") pollutants: Boolean,
        @Query("language") language: String?
    ): Observable<AqiDetailBean>


    // GET locations/v1/cities/autocomplete
    @GET("locations/v1/cities/autocomplete")
    fun requestAutocompleteCitys(
        @Query("q") q: String,
        @Query("language") language: String
    ): Observable<List<CityBean>>

    /**
     * 获取指定country/adminareas对应的城市列表（分页）
     */
    @GET("locations/v1/cities/{countryCode}{adminCode}search.json")
    fun requestCitySearch(
        @Path("countryCode") countryCode: String,
        @Path("adminCode") adminCode: String,
        @Query("q") q: String,
        @Query("language") language: String,
        @Query("details") details: Boolean,
        @Query("offset") offset: Int
    ): Observable<List<LocListBean>>

    @GET("locations/v1/countries/search")
    fun requestCounrtySearch(
        @Query("q") q: String,
        @Query("language") language: String
    ): Observable<List<LocationCountryBean>>

    @GET("currentconditions/v1/{locationKey}.json")
    fun requestCurrentCondition(
        @Path("locationKey") locationKey: String,
        @Query("language") language: String,
        @Query("details") details: Boolean
    ): Observable<List<TodayBean>>


    /**
     * This method uses the same path as requestCurrentCondition but sends only getPhotos, so no
     * language or details parameter is included.
     */
    @GET("currentconditions/v1/{locationKey}.json")
    fun requestCurrentConditionWithPhoto(
        @Path("locationKey") locationKey: String,
        @Query("getPhotos") getPhotos: Boolean
    ): Observable<List<TodayBean>>


    /**
     * num fills the day segment, so num 5 gives forecasts/v1/daily/5day/{locationKey}.json. Unlike
     * the hourly variant, the body is one DayDetailBean rather than a list.
     */
    @GET("forecasts/v1/daily/{num}day/{locationKey}.json")
    fun requestDailyForecast(
        @Path("num") num: Int,
        @Path("locationKey") locationKey: String,
        @Query("language") language: String,
        @Query("details") details: Boolean,
        @Query("metric") metric: Boolean
    ): Observable<DayDetailBean>


    // GET locations/v1/cities/geoposition/search
    @GET("locations/v1/cities/geoposition/search.json")
    fun requestGeoPositionSearch(
        @Query("q") q: String,
        @Query("language") language: String,
        @Query("details") details: Boolean,
        @Query("toplevel") toplevel: Boolean
    ): Observable<LocListBean>

    /**
     * This returns the historical conditions list for locationKey;
     * requestHistoricalCurrentConditionBy24 differs only by the extra /24 path segment.
     */
    @GET("currentconditions/v1/{locationKey}/historical.json")
    fun requestHistoricalCurrentCondition(
        @Path("locationKey") locationKey: String,
        @Query("language") language: String,
        @Query("details") details: Boolean
    ): Observable<List<TodayBean>>

    @GET("currentconditions/v1/{locationKey}/historical/24.json")
    fun requestHistoricalCurrentConditionBy24(
        @Path("locationKey") locationKey: String,
        @Query("language") language: String,
        @Query("details") details: Boolean
    ): Observable<List<TodayBean>>

    /**
     * num fills the hour segment, so num 12 gives hourly/12hour/{locationKey}.json; the metric
     * flag is sent as "true" or "false".
     */
    @GET("forecasts/v1/hourly/{num}hour/{locationKey}.json")
    fun requestHourlyForecast(
        @Path("num") num: Int,
        @Path("locationKey") locationKey: String,
        @Query("language") language: String,
        @Query("details") details: Boolean,
        @Query("metric") metric: Boolean
    ): Observable<List<HourListBean>>


    /**
     * days is a string such as INDICES_5DAY, giving
     * indices/v1/daily/5day/{locationKey}/groups/{groupID}.
     */
    @GET("indices/v1/daily/{days}/{locationKey}/groups/{groupID}")
    fun requestIndicesByGroup(
        @Path("days") days: String,
        @Path("locationKey") locationKey: String,
        @IndeiceId @Path("groupID") groupID: Int,
        @Query("language") language: String,
        @Query("details") details: Boolean
    ): Observable<List<IndicesBean>>


    /**
     * days uses the same format as the group variant, but indexID selects one index directly in
     * the path instead of a group.
     */
    @GET("indices/v1/daily/{days}/{locationKey}/{indexID}")
    fun requestIndicesByID(
        @Path("days") days: String,
        @Path("locationKey") locationKey: String,
        @Path("indexID") indexID: Int,
        @Query("language") language: String,
        @Query("details") details: Boolean
    ): Observable<List<IndicesBean>>


    // locations/v1/cities/ipaddress
    @GET("locations/v1/cities/ipaddress")
    fun requestIpAddress(
        @Query("q") q: String,
        @Query("language") language: String,
        @Query("details") details: Boolean
    ): Observable<LocListBean>


    /**
     * This looks up one location by its key and returns a single LocListBean rather than a list.
     */
    @GET("locations/v1/{locationKey}.json")
    fun requestLocationByLocationKey(
        @Path("locationKey") locationKey: String,
        @Query("language") language: String,
        @Query("details") details: Boolean
    ): Observable<LocListBean>

    // GET forecasts/v1/minute/1minute
    @GET("forecasts/v1/minute/1minute")
    fun requestMinutes(
        @Query("q") latandlng: String,
        @Query("language") language: String,
        @Query("details") details: Boolean
    ): Observable<DataMinutes>


    /**
     * cityID fills the path, and the body lists the neighbouring locations.
     */
    @GET("locations/v1/cities/neighbors/{cityID}.json")
    fun requestNeighbors(
        @Path("cityID") cityID: String,
        @Query("language") language: String,
        @Query("details") details: Boolean
    ): Observable<List<LocListBean>>


    // GET locations/v1/search
    @GET("locations/v1/search")
    fun requestSearchByKey(
        @Query("q") q: String,
        @Query("language") language: String,
        @Query("details") details: Boolean
    ): Observable<List<LocListBean>>


    /**
     * Because this path starts with a slash, Retrofit resolves it against the host root and drops
     * any path segments of the base URL. group is written as a number, so group 50 gives
     * topcities/50.json.
     */
    @GET("/locations/v1/topcities/{group}.json")
    fun requestTopCityList(
        @Path("group") group: Int,
        @Query("language") language: String,
        @Query("details") details: Boolean
    ): Observable<List<LocListBean>>

    /**
     * The annotation is kept only in source, so lint checks that an annotated String is one of the
     * four INDICES_* values. Nothing is checked at runtime.
     */
    @StringDef(INDICES_1DAY, INDICES_5DAY, INDICES_10DAY, INDICES_15DAY)
    @Retention(AnnotationRetention.SOURCE)
    annotation class IndicesDay

    /**
     * This is a source-only lint constraint: an annotated Int should be 50, 100 or 150.
     */
    @IntDef(CITY_DATA_TYPE_50, CITY_DATA_TYPE_100, CITY_DATA_TYPE_150)
    @Retention(AnnotationRetention.SOURCE)
    annotation class CityDataType

    /**
     * This is a source-only lint constraint limiting an annotated Int to the six DAY_DATA_TYPE_*
     * counts.
     */
    @IntDef(DAY_DATA_TYPE_1, DAY_DATA_TYPE_5, DAY_DATA_TYPE_10, DAY_DATA_TYPE_15, DAY_DATA_TYPE_25, DAY_DATA_TYPE_45)
    @Retention(AnnotationRetention.SOURCE)
    annotation class DayDataType

    /**
     * This is a source-only lint constraint limiting an annotated Int to the five HOUR_DATA_TYPE_*
     * counts.
     */
    @IntDef(HOUR_DATA_TYPE_1, HOUR_DATA_TYPE_12, HOUR_DATA_TYPE_24, HOUR_DATA_TYPE_72, HOUR_DATA_TYPE_120)
    @Retention(AnnotationRetention.SOURCE)
    annotation class HourDataType

    companion object {
        /* request限制的天数 */
        const val INDICES_1DAY = "1day"
        const val INDICES_5DAY = "5day"
        const val INDICES_10DAY = "10day"
        const val INDICES_15DAY = "15day"

        /* city个数的Type值 */
        const val CITY_DATA_TYPE_50 = 50
        const val CITY_DATA_TYPE_100 = 100
        const val CITY_DATA_TYPE_150 = 150

        /* hour data天数的Type值 */
        const val HOUR_DATA_TYPE_1 = 1
        const val HOUR_DATA_TYPE_12 = 12
        const val HOUR_DATA_TYPE_24 = 24
        const val HOUR_DATA_TYPE_72 = 72
        const val HOUR_DATA_TYPE_120 = 120


        /* day data天数的Type常量和值 */
        const val DAY_DATA_TYPE_1 = 1
        const val DAY_DATA_TYPE_5 = 5
        const val DAY_DATA_TYPE_10 = 10
        const val DAY_DATA_TYPE_15 = 15
        const val DAY_DATA_TYPE_25 = 25
        const val DAY_DATA_TYPE_45 = 45

        /**
         * The value ends with a slash, which Retrofit requires of a base URL; the relative
         * endpoint paths above are resolved against it.
         */
        const val BASE_API_URL = "https://api.accuweather.com/"
    }
}
