/*
 * Pairs a metric and an imperial UnitValueModel for one reading. It serves as a Gson target, a
 * Room embedded object and a Parcelable. Both halves are never null: they start as empty
 * UnitValueModels, and the Parcel constructor substitutes a fresh one when null is read back.
 */
package com.altetix.weather.forecast.live.widget.model.api

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import com.google.gson.annotations.SerializedName

/**
 * The same reading in metric and in imperial units.
 */
class UnitListModel() : Parcelable {

    /**
     * Room prepends the prefix to each UnitValueModel column name, giving for example metricvalue
     * and imperialvalue, so the two halves do not collide.
     */
    @Embedded(prefix = "metric")
    @SerializedName("Metric")
    var metric: UnitValueModel = UnitValueModel()

    @Embedded(prefix = "imperial")
    @SerializedName("Imperial")
    var imperial: UnitValueModel = UnitValueModel()

    private constructor(parcel: Parcel) : this() {
        metric = parcel.readParcelable(UnitValueModel::class.java.classLoader) ?: UnitValueModel()
        imperial = parcel.readParcelable(UnitValueModel::class.java.classLoader) ?: UnitValueModel()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(metric, flags)
        dest.writeParcelable(imperial, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UnitListModel{metric=$metric, imperial=$imperial}"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitListModel> = object : Parcelable.Creator<UnitListModel> {
            override fun createFromParcel(parcel: Parcel): UnitListModel {
                return UnitListModel(parcel)
            }

            override fun newArray(size: Int): Array<UnitListModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
