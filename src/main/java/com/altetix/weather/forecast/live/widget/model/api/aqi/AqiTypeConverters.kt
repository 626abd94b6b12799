package com.altetix.weather.forecast.live.widget.model.api.aqi

import androidx.room.TypeConverter
import com.google.gson.Gson

/**
 * Room converters of the aqi table: the current conditions are stored as their JSON text.
 */
class AqiTypeConverters {
    private val gson = Gson()

    @TypeConverter
    fun dataToString(data: AqiDetailBean.DataBean?): String? = data?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToData(json: String?): AqiDetailBean.DataBean? =
        json?.let { gson.fromJson(it, AqiDetailBean.DataBean::class.java) }
}
