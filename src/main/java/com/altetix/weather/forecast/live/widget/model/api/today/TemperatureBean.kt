/*
 * Holds the past 6-, 12- and 24-hour temperature ranges, each a nested min and max pair of
 * UnitListModel values. Gson fills the fields from the JSON keys in the annotations, and Room
 * stores them as embedded columns. Both classes implement Parcelable: writeToParcel writes the
 * fields, and the private constructor, called through CREATOR, reads them back in the same order.
 */
package com.altetix.weather.forecast.live.widget.model.api.today

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import com.google.gson.annotations.SerializedName
import com.altetix.weather.forecast.live.widget.model.api.UnitListModel

class TemperatureBean : Parcelable {
    @SerializedName("Past6HourRange")
    @Embedded(prefix = "p6r")
    var past6HourRange: MinMaxBean? = null

    @SerializedName("Past12HourRange")
    @Embedded(prefix = "p12r")
    var past12HourRange: MinMaxBean? = null

    @SerializedName("Past24HourRange")
    @Embedded(prefix = "p24r")
    var past24HourRange: MinMaxBean? = null

    /**
     * Reads must follow writeToParcel's order of 6, 12, then 24 hours, or one range loads into
     * another's field. A range written as null reads back as null.
     */
    private constructor(source: Parcel) {
        past6HourRange = source.readParcelable(MinMaxBean::class.java.getClassLoader())
        past12HourRange = source.readParcelable(MinMaxBean::class.java.getClassLoader())
        past24HourRange = source.readParcelable(MinMaxBean::class.java.getClassLoader())
    }

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(past6HourRange, flags)
        dest.writeParcelable(past12HourRange, flags)
        dest.writeParcelable(past24HourRange, flags)
    }

    class MinMaxBean : Parcelable {
        /**
         * With no SerializedName, Gson matches the JSON key by the field name min.
         */
        @Embedded(prefix = "min")
        var min: UnitListModel? = null

        @Embedded(prefix = "max")
        var max: UnitListModel? = null

        /**
         * Order matches writeToParcel: min first, then max.
         */
        private constructor(source: Parcel) {
            min = source.readParcelable(UnitListModel::class.java.getClassLoader())
            max = source.readParcelable(UnitListModel::class.java.getClassLoader())
        }

        constructor() {}

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(min, flags)
            dest.writeParcelable(max, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MinMaxBean> = object : Parcelable.Creator<MinMaxBean> {
                override fun createFromParcel(source: Parcel): MinMaxBean {
                    return MinMaxBean(source)
                }

                override fun newArray(size: Int): kotlin.Array<MinMaxBean?> {
                    return arrayOfNulls<MinMaxBean>(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemperatureBean> = object : Parcelable.Creator<TemperatureBean> {
            override fun createFromParcel(source: Parcel): TemperatureBean {
                return TemperatureBean(source)
            }

            override fun newArray(size: Int): kotlin.Array<TemperatureBean?> {
                return arrayOfNulls<TemperatureBean>(size)
            }
        }
    }
}
