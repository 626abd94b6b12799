package com.altetix.weather.forecast.live.widget.model.api

import com.altetix.weather.forecast.live.widget.model.api.today.AqiResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The air-quality feed (WAQI): the current AQI at a position.
 */
interface AirService {

    @GET("feed/geo:{lat};{lng}/")
    fun requestAqiBy(
        @Path("lat") lat: Float,
        @Path("lng") lng: Float,
        @Query("token") token: String
    ): Observable<AqiResponse>
}
