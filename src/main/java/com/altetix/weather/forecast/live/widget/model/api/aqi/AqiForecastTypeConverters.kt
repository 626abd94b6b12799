package com.altetix.weather.forecast.live.widget.model.api.aqi

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room converters of the aqilist table: the hourly forecast list is stored as its JSON text.
 */
class AqiForecastTypeConverters {
    private val gson = Gson()

    @TypeConverter
    fun listToString(list: List<AqiDetailBean.DataBean>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToList(json: String?): List<AqiDetailBean.DataBean>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<AqiDetailBean.DataBean>>() {}.type) }
}
