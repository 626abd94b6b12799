/*
 * Wraps a single wind speed string and a direction, and derives km/h, mph, knots and m/s from that
 * one value, treating it as km/h. Every speed getter returns 0 when the speed or its value is
 * missing or can't be parsed, so callers never see a parse error. Room stores both parts as
 * embedded columns, Gson fills them from JSON, and Parcelable lets the object travel between
 * components.
 */
package com.altetix.weather.forecast.live.widget.model.api

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 风
 */
class WindUnitModel() : Parcelable {

    // 风速
    @Embedded(prefix = "spreed") @SerializedName("Speed") var speed: UnitValueModel? = null

    // 风向
    @Embedded(prefix = "dir") @SerializedName("Direction") var direction: DirectionModel? = null

    /**
     * 风向
     */
    fun getDirectionName(): String {
        // Prefers the localized name, falls back to the English one, and gives an empty string
        // when neither is set.
        return direction?.localized ?: direction?.english ?: ""
    }

    fun getDirectionValue(): Int {
        return direction?.degrees ?: 0
    }

    /**
     * 速度
     */
    fun getSpeedByKmh(): Float {
        // toFloatOrNull turns a non-numeric string into null, which falls through to 0f.
        return speed?.value?.toFloatOrNull() ?: 0f
    }

    fun getSpeedByMph(): Float {
        return try {
            speed?.value?.let {
                // The string is parsed, passed to UnitModel.km2mph and rounded half-up to one
                // decimal; a NumberFormatException from a bad string is caught below and yields 0.
                BigDecimal(UnitModel.km2mph(it.toFloat())).setScale(1, RoundingMode.HALF_UP).toFloat()
            } ?: 0f
        } catch (e: Exception) {
            0f
        }
    }

    fun getSpeedByKt(): Float {
        return try {
            speed?.value?.let {
                BigDecimal(UnitModel.km2kt(it.toFloat())).setScale(1, RoundingMode.HALF_UP).toFloat()
            } ?: 0f
        } catch (e: Exception) {
            0f
        }
    }

    fun getSpeedByMs(): Float {
        val speedByKmh = getSpeedByKmh()
        val ms = speedByKmh / 3.6
        return BigDecimal(ms).setScale(1, RoundingMode.HALF_UP).toFloat()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(speed, flags)
        dest.writeParcelable(direction, flags)
    }

    private constructor(parcel: Parcel) : this() {
        // Reads fields in the order writeToParcel wrote them, speed first; changing one order
        // without the other swaps the values.
        speed = parcel.readParcelable(UnitValueModel::class.java.classLoader)
        direction = parcel.readParcelable(DirectionModel::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WindUnitModel> = object : Parcelable.Creator<WindUnitModel> {
            override fun createFromParcel(parcel: Parcel): WindUnitModel {
                return WindUnitModel(parcel)
            }

            override fun newArray(size: Int): Array<WindUnitModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
