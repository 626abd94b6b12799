/*
 * Describes a location's time zone as delivered in JSON: a code, a zone name, a GMT offset, a
 * daylight-saving flag and the next offset change. Gson fills the fields by key, timeZone turns
 * the name into a java.util.TimeZone on each access, and the Parcelable methods write and read the
 * five fields in one fixed order.
 */
package com.altetix.weather.forecast.live.widget.model.api.locations

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Ignore

import com.google.gson.annotations.SerializedName

import java.util.TimeZone

/**
 * TimeZone
 */
class TimeZBean() : Parcelable {
    @SerializedName("Code")
    var code: String? = null

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("GmtOffset")
    var gmtOffset = 0f

    @SerializedName("IsDaylightSaving")
    var isDaylightSaving = false

    @SerializedName("NextOffsetChange")
    var nextOffsetChange: String? = null

    /**
     * Built fresh on every read, not cached; an ID that TimeZone does not recognise yields GMT
     * rather than an error.
     */
    val timeZone: TimeZone
        get() = TimeZone.getTimeZone(name)

    private constructor(source: Parcel) : this() {
        code = source.readString()
        name = source.readString()
        gmtOffset = source.readFloat()
        // Booleans travel as one byte: writeToParcel stores true as 1 and false as 0, and any
        // nonzero byte reads back as true.
        isDaylightSaving = source.readByte().toInt() != 0
        nextOffsetChange = source.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeFloat(gmtOffset)
        dest.writeByte((if (isDaylightSaving) 1 else 0).toByte())
        dest.writeString(nextOffsetChange)
    }

    override fun toString(): String {
        return "TimeZoneBean{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", gmtOffset=" + gmtOffset +
                ", isDaylightSaving=" + isDaylightSaving +
                ", nextOffsetChange='" + nextOffsetChange + '\''.toString() +
                '}'.toString()
    }

    companion object {
        @JvmField
        @Ignore
        val CREATOR: Parcelable.Creator<TimeZBean> = object : Parcelable.Creator<TimeZBean> {
            override fun createFromParcel(source: Parcel): TimeZBean {
                return TimeZBean(source)
            }

            override fun newArray(size: Int): Array<TimeZBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
