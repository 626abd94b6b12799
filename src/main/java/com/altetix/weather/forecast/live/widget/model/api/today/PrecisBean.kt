/*
 * Groups precipitation figures: a current amount plus accumulations over the past 1, 3, 6, 9, 12,
 * 18 and 24 hours, each a UnitListModel parsed by Gson from the matching key. Room flattens each
 * one into the owning table under its own column prefix, and the Parcelable methods write and read
 * the eight values in one fixed sequence.
 */
package com.altetix.weather.forecast.live.widget.model.api.today

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Embedded

import com.google.gson.annotations.SerializedName
import com.altetix.weather.forecast.live.widget.model.api.UnitListModel

class PrecisBean() : Parcelable {

    /**
     * Every embedded field needs a distinct prefix: because all eight share the UnitListModel
     * type, equal prefixes would produce clashing column names. For example, pastHour's columns
     * start with 1_ and past3Hours' columns with 3_.
     */
    @Embedded(prefix = "p_")
    @SerializedName("Precipitation")
    var precipitation: UnitListModel? = null

    @Embedded(prefix = "1_")
    @SerializedName("PastHour")
    var pastHour: UnitListModel? = null

    @Embedded(prefix = "3_")
    @SerializedName("Past3Hours")
    var past3Hours: UnitListModel? = null

    @Embedded(prefix = "6_")
    @SerializedName("Past6Hours")
    var past6Hours: UnitListModel? = null

    @Embedded(prefix = "9_")
    @SerializedName("Past9Hours")
    var past9Hours: UnitListModel? = null

    @Embedded(prefix = "12_")
    @SerializedName("Past12Hours")
    var past12Hours: UnitListModel? = null

    @Embedded(prefix = "18_")
    @SerializedName("Past18Hours")
    var past18Hours: UnitListModel? = null

    @Embedded(prefix = "24_")
    @SerializedName("Past24Hours")
    var past24Hours: UnitListModel? = null

    /**
     * Reads eight nullable UnitListModel values in the order writeToParcel writes them; adding a
     * new period on one side only would shift every later value by one slot.
     */
    private constructor(source: Parcel) : this() {
        precipitation = source.readParcelable(UnitListModel::class.java.classLoader);
        pastHour = source.readParcelable(UnitListModel::class.java.classLoader);
        past3Hours = source.readParcelable(UnitListModel::class.java.classLoader);
        past6Hours = source.readParcelable(UnitListModel::class.java.classLoader);
        past9Hours = source.readParcelable(UnitListModel::class.java.classLoader);
        past12Hours = source.readParcelable(UnitListModel::class.java.classLoader);
        past18Hours = source.readParcelable(UnitListModel::class.java.classLoader);
        past24Hours = source.readParcelable(UnitListModel::class.java.classLoader);
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags value is passed unchanged to each nested write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(precipitation, flags);
        dest.writeParcelable(pastHour, flags);
        dest.writeParcelable(past3Hours, flags);
        dest.writeParcelable(past6Hours, flags);
        dest.writeParcelable(past9Hours, flags);
        dest.writeParcelable(past12Hours, flags);
        dest.writeParcelable(past18Hours, flags);
        dest.writeParcelable(past24Hours, flags);
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrecisBean> = object : Parcelable.Creator<PrecisBean> {
            override fun createFromParcel(source: Parcel): PrecisBean {
                return PrecisBean(source)
            }

            override fun newArray(size: Int): Array<PrecisBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
