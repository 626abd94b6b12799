package com.altetix.weather.forecast.live.widget.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One reading in one unit, e.g. value "21.5", unit "C", unitType 17 (see UnitType). The value is
 * kept as the server's text; callers parse it.
 */
class UnitValueModel() : Parcelable {

    @SerializedName("Value")
    var value: String = ""

    @SerializedName("Unit")
    var unit: String = ""

    @SerializedName("UnitType")
    var unitType: Int = 0

    /** True when the value reads as a number other than 0 (text that is no number counts as 0). */
    val isNoZero: Boolean
        get() = (value.toFloatOrNull() ?: 0f) != 0f

    private constructor(parcel: Parcel) : this() {
        value = parcel.readString() ?: ""
        unit = parcel.readString() ?: ""
        unitType = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(unit)
        dest.writeInt(unitType)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UnitValueModel{value='$value', unit='$unit', unitType=$unitType}"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitValueModel> = object : Parcelable.Creator<UnitValueModel> {
            override fun createFromParcel(parcel: Parcel): UnitValueModel {
                return UnitValueModel(parcel)
            }

            override fun newArray(size: Int): Array<UnitValueModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
