package com.altetix.weather.forecast.live.widget.model.api.today

import com.google.gson.annotations.SerializedName

/**
 * The answer of feed/geo:{lat};{lng}/ (AirService.requestAqiBy): status "ok" and the data, or an
 * error status.
 */
class AqiResponse {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("data")
    var data: AirData? = null

    val isSuccess: Boolean
        get() = status == "ok"
}
