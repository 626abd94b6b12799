package com.altetix.weather.forecast.live.widget.model.api.today

import com.google.gson.annotations.SerializedName

/**
 * The air quality at one place: the AQI and the pollutant readings shown on the home card.
 */
class AirData {
    @SerializedName("aqi")
    var aqi: Int = 0

    @SerializedName("pm10")
    var pm10: Float = 0f

    @SerializedName("pm25")
    var pm25: Float = 0f

    @SerializedName("co")
    var co: Float = 0f

    @SerializedName("no2")
    var no2: Float = 0f

    @SerializedName("so2")
    var so2: Float = 0f
}
