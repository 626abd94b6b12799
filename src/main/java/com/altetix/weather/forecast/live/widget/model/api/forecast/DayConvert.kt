package com.altetix.weather.forecast.live.widget.model.api.forecast

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room converters of the Day table: the daily list is stored as its JSON text.
 */
class DayConvert {

    @TypeConverter
    fun dayListToString(list: List<DayListBean>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToDayList(json: String?): List<DayListBean>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<DayListBean>>() {}.type) }

    companion object {
        /** One Gson shared by the converters and by readers of other JSON (the radar index). */
        val gson: Gson = Gson()
    }
}
