/*
 * Holds one minute of the precipitation forecast. Gson fills it from one element of the Intervals
 * list, and it travels through a Parcel inside DataMinutes. Its five fields are written and read
 * back in one fixed order of types: long, float, string, int, string.
 */
package com.altetix.weather.forecast.live.widget.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One minute of the minute-by-minute precipitation forecast.
 */
class Interval() : Parcelable {

    @SerializedName("StartEpochDateTime")
    var startEpochDateTime: Long = 0

    /** Radar reflectivity; above 0 means precipitation in that minute. */
    @SerializedName("Dbz")
    var dbz: Float = 0f

    @SerializedName("ShortPhrase")
    var shortPhrase: String? = null

    @SerializedName("IconCode")
    var iconCode: Int = 0

    /** "rain", "snow", "ice" or another kind (mixed): the colours of the minute bar. */
    @SerializedName("PrecipitationType")
    var precipitationType: String? = null

    /**
     * Reads in writeToParcel's order. A mismatch would shift every later field, for example
     * reading the float dbz as part of the long.
     */
    private constructor(parcel: Parcel) : this() {
        startEpochDateTime = parcel.readLong()
        dbz = parcel.readFloat()
        shortPhrase = parcel.readString()
        iconCode = parcel.readInt()
        precipitationType = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(startEpochDateTime)
        dest.writeFloat(dbz)
        dest.writeString(shortPhrase)
        dest.writeInt(iconCode)
        dest.writeString(precipitationType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Interval> = object : Parcelable.Creator<Interval> {
            override fun createFromParcel(parcel: Parcel): Interval {
                return Interval(parcel)
            }

            override fun newArray(size: Int): Array<Interval?> {
                return arrayOfNulls(size)
            }
        }
    }
}
