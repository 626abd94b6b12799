/*
 * Holds the minute-by-minute precipitation answer once Gson has filled it from JSON, and carries
 * it between Android components as a Parcel. The private Parcel constructor reads the summary and
 * then the interval list, in the same order writeToParcel writes them. CREATOR is the entry point
 * Android uses to rebuild an instance.
 */
package com.altetix.weather.forecast.live.widget.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The minute-by-minute precipitation forecast of forecasts/v1/minute/1minute.
 */
class DataMinutes() : Parcelable {

    @SerializedName("Summary")
    var summary: DataSummary? = null

    @SerializedName("Intervals")
    var intervals: List<Interval>? = null

    private constructor(parcel: Parcel) : this() {
        summary = parcel.readParcelable(DataSummary::class.java.classLoader)
        // Each Interval is rebuilt through Interval.CREATOR. A null list written by writeTypedList
        // comes back as null, not as an empty list.
        intervals = parcel.createTypedArrayList(Interval.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(summary, flags)
        dest.writeTypedList(intervals)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataMinutes> = object : Parcelable.Creator<DataMinutes> {
            override fun createFromParcel(parcel: Parcel): DataMinutes {
                return DataMinutes(parcel)
            }

            override fun newArray(size: Int): Array<DataMinutes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
