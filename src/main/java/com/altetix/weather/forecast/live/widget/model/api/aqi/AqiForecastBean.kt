/*
 * Holds an air-quality forecast response that Gson fills from the data, status, success and
 * version keys, stores it as a Room row in the aqilist table, and passes it between Android
 * components as a Parcelable. Column conversion is left to AqiForecastTypeConverters. The parcel
 * constructor and writeToParcel must handle the same fields in the same order.
 */
package com.altetix.weather.forecast.live.widget.model.api.aqi

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.TypeConverters

import com.google.gson.annotations.SerializedName

/**
 * The composite key allows one row per location and language pair, so saving the same pair again
 * collides with the existing row.
 */
@Entity(tableName = AqiForecastBean.AQIFORECAST_TABLE, primaryKeys = ["locationKey", "language"])
@TypeConverters(AqiForecastTypeConverters::class)
class AqiForecastBean() : Parcelable {
    @SerializedName("data")
    var data: List<AqiDetailBean.DataBean>? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("success")
    var isSuccess: Boolean = false

    @SerializedName("version")
    var version: Int = 0
    @NonNull
    lateinit var locationKey: String
    @NonNull
    lateinit var language: String

    // locationKey and language are not part of the parcel
    constructor(parcel: Parcel) : this() {
        // Reads fields in exactly the order writeToParcel writes them; the lateinit keys stay
        // unset, so reading them on an unparceled copy throws.
        data = parcel.createTypedArrayList(AqiDetailBean.DataBean.CREATOR)
        status = parcel.readString()
        // A byte of 0 means false and any other value means true, matching the 1 or 0 written by
        // writeToParcel.
        isSuccess = parcel.readByte() != 0.toByte()
        version = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(data)
        parcel.writeString(status)
        parcel.writeByte(if (isSuccess) 1 else 0)
        parcel.writeInt(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Ignore
        @Transient
        const val AQIFORECAST_TABLE = "aqilist"
        @JvmField
        val CREATOR: Parcelable.Creator<AqiForecastBean> = object : Parcelable.Creator<AqiForecastBean> {
            override fun createFromParcel(source: Parcel): AqiForecastBean {
                return AqiForecastBean(source)
            }

            override fun newArray(size: Int): Array<AqiForecastBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
