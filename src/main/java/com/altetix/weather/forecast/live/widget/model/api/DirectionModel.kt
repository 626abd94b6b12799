/*
 * Holds one wind direction parsed by Gson and carries it through a Parcel. The Parcel constructor
 * must read degrees, localized and english in exactly the order writeToParcel writes them.
 * Swapping the two strings would silently exchange the names.
 */
package com.altetix.weather.forecast.live.widget.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A wind direction: degrees clockwise from north and its name, e.g. 225, "SW".
 */
class DirectionModel() : Parcelable {

    /**
     * This stays at 0 when the JSON has no Degrees entry, which is the same value as north.
     */
    @SerializedName("Degrees")
    var degrees: Int = 0

    @SerializedName("Localized")
    var localized: String? = null

    @SerializedName("English")
    var english: String? = null

    private constructor(parcel: Parcel) : this() {
        degrees = parcel.readInt()
        localized = parcel.readString()
        english = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(degrees)
        dest.writeString(localized)
        dest.writeString(english)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "DirectionModel{degrees=$degrees, localized=$localized, english=$english}"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DirectionModel> = object : Parcelable.Creator<DirectionModel> {
            override fun createFromParcel(parcel: Parcel): DirectionModel {
                return DirectionModel(parcel)
            }

            override fun newArray(size: Int): Array<DirectionModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
