/*
 * Holds the current, hourly, daily and location beans as one Parcelable value. Every field is
 * nullable. The Parcel constructor must read the fields in exactly the order writeToParcel writes
 * them (current, hourly, daily, location); reordering one side without the other corrupts
 * unparcelling.
 */
package com.altetix.weather.forecast.live.widget.model

import android.os.Parcel
import android.os.Parcelable
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean

data class DataHomeList(
     val current: TodayBean?,
     val hourly: List<HourListBean>?,
     val daily: DayDetailBean?,
     val locationBean: LocListBean?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TodayBean::class.java.classLoader),
        parcel.createTypedArrayList(HourListBean.CREATOR),
        parcel.readParcelable(DayDetailBean::class.java.classLoader),
        parcel.readParcelable(LocListBean::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nested beans are written with flags 0 instead of forwarding the incoming flags.
        parcel.writeParcelable(current, 0)
        parcel.writeTypedList(hourly)
        parcel.writeParcelable(daily, 0)
        parcel.writeParcelable(locationBean, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataHomeList> = object : Parcelable.Creator<DataHomeList> {
            override fun createFromParcel(parcel: Parcel): DataHomeList {
                return DataHomeList(parcel)
            }

            override fun newArray(size: Int): Array<DataHomeList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
