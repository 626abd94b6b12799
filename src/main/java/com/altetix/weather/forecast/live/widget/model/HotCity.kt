/*
 * Wraps a nullable CityBean as a FloatingSearchView suggestion whose body text is built from the
 * city, region and country names. Parcelling writes and reads only the single nested CityBean.
 */
package com.altetix.weather.forecast.live.widget.model

import android.os.Parcel
import android.os.Parcelable
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean

class HotCity : SearchSuggestion, Parcelable {
    val cityModel: CityBean?

    constructor(cityModel: CityBean?) {
        this.cityModel = cityModel
    }

    override fun getBody(): String {
        // A null model gives an empty body instead of throwing.
        if (cityModel == null) return ""
        // For example, "Paris" with area "Ile-de-France" and country "France" gives "Paris -
        // Ile-de-France/France". With no area it gives "Paris/France".
        val result = StringBuilder(cityModel.localizedName)
        // Any exception while reading the area is swallowed, so the body still carries the city
        // and country.
        try {
            val area = cityModel.administrativeArea
            if (area != null) {
                val name = area.name
                if (name != null) result.append(" - ").append(name)
            }
        } catch (ignored: Exception) {
        }
        val country = cityModel.country
        if (country != null) result.append("/").append(country.name)
        return result.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.cityModel, 0)
    }

    constructor(`in`: Parcel) {
        cityModel = `in`.readParcelable(CityBean::class.java.classLoader)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotCity> = object : Parcelable.Creator<HotCity> {
            override fun createFromParcel(source: Parcel): HotCity {
                return HotCity(source)
            }

            override fun newArray(size: Int): Array<HotCity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
