/*
 * Holds a coordinate pair and an optional elevation, filled by Gson from the Latitude, Longitude
 * and Elevation keys and passed between Android components as a Parcelable. The parcel constructor
 * reads the fields in the same order that writeToParcel writes them, and CREATOR is the entry
 * point Android uses to rebuild an instance.
 */
package com.altetix.weather.forecast.live.widget.model.api.locations

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Ignore

import com.google.gson.annotations.SerializedName
import com.altetix.weather.forecast.live.widget.model.api.UnitListModel

class LocationPositionBean() : Parcelable {

    @SerializedName("Latitude")
    var latitude: Double = 0.0

    @SerializedName("Longitude")
    var longitude: Double = 0.0

    /**
     * Room ignores this field when the class is mapped, so only latitude and longitude become
     * columns; elevation still travels through Gson and the parcel.
     */
    @Ignore
    @SerializedName("Elevation")
    var elevation: UnitListModel? = null

    private constructor(source: Parcel) : this() {
        latitude = source.readDouble()
        longitude = source.readDouble()
        // Needs UnitListModel's class loader to rebuild the nested object, and an elevation
        // written as null comes back as null.
        elevation = source.readParcelable(UnitListModel::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeParcelable(elevation, flags)
    }

    override fun toString(): String {
        return "GeoPositionBean{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", elevation=" + elevation +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationPositionBean> = object : Parcelable.Creator<LocationPositionBean> {
            override fun createFromParcel(source: Parcel): LocationPositionBean {
                return LocationPositionBean(source)
            }

            override fun newArray(size: Int): Array<LocationPositionBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
