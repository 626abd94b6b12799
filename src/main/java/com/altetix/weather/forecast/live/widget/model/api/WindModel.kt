/*
 * Holds wind data, a direction and a speed with metric and imperial values, and converts that
 * speed into the units the app shows. Room stores the nested models as prefixed embedded columns,
 * Gson fills them from JSON, and the object can be passed between Android components as a
 * Parcelable. Knots and metres per second are both derived from the metric value, so both read 0
 * whenever that value is absent.
 */
package com.altetix.weather.forecast.live.widget.model.api

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class WindModel() : Parcelable {

    // 风向
    @Embedded(prefix = "dir") @SerializedName("Direction") var direction: DirectionModel? = null

    // 风速
    @Embedded(prefix = "spreed") @SerializedName("Speed") var speed: UnitListModel? = null

    /**
     * 风向
     */
    fun getDirectionName(): String {
        return direction?.localized ?: direction?.english ?: ""
    }

    fun getDirectionValue(): Int {
        // Requires direction to be set; with a null direction this throws NullPointerException
        // rather than returning a default.
        return direction!!.degrees
    }

    /**
     * 速度
     */
    fun getSpeedByKmh(): Float {
        return speed?.metric?.value?.toFloat() ?: 0f
    }

    fun getSpeedByMph(): Float {
        return speed?.imperial?.value?.toFloat() ?: 0f
    }

    fun getSpeedByKt(): Float {
        val kt = UnitModel.km2kt(getSpeedByKmh())
        val bigDecimal = BigDecimal(kt).setScale(1, BigDecimal.ROUND_HALF_UP)
        return bigDecimal.toFloat()
    }

    fun getSpeedByMs(): Float {
        val speedByKmh = getSpeedByKmh()
        // Divides by 3.6 to turn km/h into m/s, then rounds half-up to one decimal: 20 km/h gives
        // 5.555… and returns 5.6.
        val ms = speedByKmh / 3.6
        val bigDecimal = BigDecimal(ms).setScale(1, BigDecimal.ROUND_HALF_UP)
        return bigDecimal.toFloat()
    }

    override fun toString(): String {
        return "WindBean{" +
                "direction=" + direction +
                ", speed=" + speed +
                '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(direction, flags)
        dest.writeParcelable(speed, flags)
    }

    private constructor(parcel: Parcel) : this() {
        // Reads in the order writeToParcel wrote, direction first, since a Parcel carries no field
        // names.
        direction = parcel.readParcelable(DirectionModel::class.java.classLoader)
        speed = parcel.readParcelable(UnitListModel::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WindModel> = object : Parcelable.Creator<WindModel> {
            override fun createFromParcel(parcel: Parcel): WindModel {
                return WindModel(parcel)
            }

            override fun newArray(size: Int): Array<WindModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
