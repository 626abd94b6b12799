/*
 * Holds the air-quality detail answer parsed from JSON by Gson, which is stored as a Room row in
 * table "aqi" and passed between Android components as a Parcelable. AqiDetailBean wraps a
 * DataBean, which holds a list of PollutantsBean, each with an optional ConcentrationBean. Each of
 * the four classes writes its fields to a Parcel in a fixed order, and its Parcel constructor
 * reads them back in that same order. Nested objects are written through their own writeToParcel,
 * so changing any field list means updating both sides of that class.
 */
package com.altetix.weather.forecast.live.widget.model.api.aqi

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

/**
 * The row is keyed by the pair of location and language, so one location can hold one row per
 * language.
 */
@Entity(
    tableName = AqiDetailBean.AQIDETAIL_TABLE,
    primaryKeys = ["locationKey", "language"]
)
/**
 * Room uses the converters named here for field types it cannot store in a column by itself, such
 * as the nested data object.
 */
@TypeConverters(AqiTypeConverters::class)
class AqiDetailBean(
    @field:SerializedName("data") var data: DataBean
) : Parcelable {
    /**
     * These two keys form the primary key and have no JSON name, so callers assign them before the
     * row is saved. writeToParcel does not write them, so an instance rebuilt from a Parcel has
     * them unset until they are assigned again.
     */
    lateinit var locationKey: String
    lateinit var language: String
    @SerializedName("status") var status: String? = null
    @SerializedName("success") var isSuccess: Boolean = false
    @SerializedName("version") var version: Int = 0


    /**
     * Reads in the order writeToParcel writes: data first, then status, success and version. The
     * "!!" turns a null data entry into an exception, since data cannot be null here.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(DataBean::class.java.classLoader)!!) {
        status = parcel.readString()
        // The flag travels as one byte: true is written as 1 and read back as true because 1 != 0.
        isSuccess = parcel.readByte() != 0.toByte()
        version = parcel.readInt()
    }

    class DataBean() : Parcelable {
        @SerializedName("category") var category: String? = null
        @SerializedName("categoryColor") var categoryColor: String? = null
        @SerializedName("date") var date: String? = null
        @SerializedName("dominantPollutant") var dominantPollutant: String? = null
        @SerializedName("epochDate") var epochDate: Int = 0
        @SerializedName("hazardStatement") var hazardStatement: String? = null
        @SerializedName("link") var link: String? = null
        @SerializedName("overallIndex") var overallIndex: Double = 0.toDouble()
        @SerializedName("overallPlumeLabsIndex") var overallPlumeLabsIndex: Double = 0.toDouble()
        @SerializedName("pollutants") var pollutants: List<PollutantsBean>? = null

        // Each of the following returns the first pollutant whose type matches, ignoring case
        val PM2_5: PollutantsBean?
            get() {
                // A null or empty list gives null. A pollutant whose type is null never matches,
                // because equals with a null argument returns false. A type of "pm2_5" still
                // matches PM2_5.
                if (pollutants != null && !pollutants!!.isEmpty()) {
                    for (bean in pollutants!!) {
                        if ("PM2_5".equals(bean.type, ignoreCase = true)) {
                            return bean
                        }
                    }
                }
                return null
            }

        val PM10: PollutantsBean?
            get() {
                if (pollutants != null && !pollutants!!.isEmpty()) {
                    for (bean in pollutants!!) {
                        if ("PM10".equals(bean.type, ignoreCase = true)) {
                            return bean
                        }
                    }
                }
                return null
            }

        val CO: PollutantsBean?
            get() {
                if (pollutants != null && !pollutants!!.isEmpty()) {
                    for (bean in pollutants!!) {
                        if ("CO".equals(bean.type, ignoreCase = true)) {
                            return bean
                        }
                    }
                }
                return null
            }

        val NO2: PollutantsBean?
            get() {
                if (pollutants != null && !pollutants!!.isEmpty()) {
                    for (bean in pollutants!!) {
                        if ("NO2".equals(bean.type, ignoreCase = true)) {
                            return bean
                        }
                    }
                }
                return null
            }

        val O3: PollutantsBean?
            get() {
                if (pollutants != null && !pollutants!!.isEmpty()) {
                    for (bean in pollutants!!) {
                        if ("O3".equals(bean.type, ignoreCase = true)) {
                            return bean
                        }
                    }
                }
                return null
            }

        val SO2: PollutantsBean?
            get() {
                if (pollutants != null && !pollutants!!.isEmpty()) {
                    for (bean in pollutants!!) {
                        if ("SO2".equals(bean.type, ignoreCase = true)) {
                            return bean
                        }
                    }
                }
                return null
            }

        /**
         * The order here must stay in step with the Parcel constructor below. writeTypedList
         * writes -1 for a null list, and createTypedArrayList turns that back into null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(category)
            parcel.writeString(categoryColor)
            parcel.writeString(date)
            parcel.writeString(dominantPollutant)
            parcel.writeInt(epochDate)
            parcel.writeString(hazardStatement)
            parcel.writeString(link)
            parcel.writeDouble(overallIndex)
            parcel.writeDouble(overallPlumeLabsIndex)
            parcel.writeTypedList(pollutants)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which is how
         * Android finds the creator when unparceling.
         */
        companion object CREATOR : Parcelable.Creator<DataBean> {
            override fun createFromParcel(parcel: Parcel): DataBean {
                return DataBean(parcel)
            }

            override fun newArray(size: Int): Array<DataBean?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Mirrors writeToParcel field by field. Reading out of order would shift every later value
         * into the wrong field.
         */
        constructor(parcel: Parcel) : this() {
            category = parcel.readString()
            categoryColor = parcel.readString()
            date = parcel.readString()
            dominantPollutant = parcel.readString()
            epochDate = parcel.readInt()
            hazardStatement = parcel.readString()
            link = parcel.readString()
            overallIndex = parcel.readDouble()
            overallPlumeLabsIndex = parcel.readDouble()
            // PollutantsBean here refers to that class's companion, which is its
            // Parcelable.Creator.
            pollutants = parcel.createTypedArrayList(PollutantsBean)
        }

        class PollutantsBean () : Parcelable{
            @SerializedName("concentration") var concentration: ConcentrationBean? = null
            @SerializedName("index") var index: Double = 0.toDouble()
            @SerializedName("name") var name: String? = null
            @SerializedName("plumeLabsIndex") var plumeLabsIndex: Double = 0.toDouble()
            @SerializedName("source") var source: String? = null
            @SerializedName("type") var type: String? = null

            /**
             * A concentration written as null by writeParcelable is read back as null. A non-null
             * one is rebuilt with the class loader of ConcentrationBean.
             */
            constructor(parcel: Parcel) : this() {
                concentration = parcel.readParcelable(ConcentrationBean::class.java.classLoader)
                index = parcel.readDouble()
                name = parcel.readString()
                plumeLabsIndex = parcel.readDouble()
                source = parcel.readString()
                type = parcel.readString()
            }

            /**
             * Keeps the same order the Parcel constructor reads: concentration, index, name,
             * plumeLabsIndex, source and type.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(concentration, flags)
                parcel.writeDouble(index)
                parcel.writeString(name)
                parcel.writeDouble(plumeLabsIndex)
                parcel.writeString(source)
                parcel.writeString(type)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<PollutantsBean> {
                override fun createFromParcel(parcel: Parcel): PollutantsBean {
                    return PollutantsBean(parcel)
                }

                override fun newArray(size: Int): Array<PollutantsBean?> {
                    return arrayOfNulls(size)
                }
            }

            class ConcentrationBean() :Parcelable{
                @SerializedName("unit")
                var unit: String? = null
                @SerializedName("unitType")
                var unitType: Int = 0
                @SerializedName("value")
                var value: Double = 0.toDouble()

                /**
                 * Reads unit, unitType and value in the order writeToParcel writes them.
                 */
                constructor(parcel: Parcel) : this() {
                    unit = parcel.readString()
                    unitType = parcel.readInt()
                    value = parcel.readDouble()
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(unit)
                    parcel.writeInt(unitType)
                    parcel.writeDouble(value)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<ConcentrationBean> {
                    override fun createFromParcel(parcel: Parcel): ConcentrationBean {
                        return ConcentrationBean(parcel)
                    }

                    override fun newArray(size: Int): Array<ConcentrationBean?> {
                        return arrayOfNulls(size)
                    }
                }

            }
        }
    }

    /**
     * Returns 0 because none of these objects holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nested data object is written through its own writeToParcel before the scalar fields,
     * matching the read order of the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
        parcel.writeString(status)
        parcel.writeByte(if (isSuccess) 1 else 0)
        parcel.writeInt(version)

    }

    companion object {
        @Ignore
        const val AQIDETAIL_TABLE = "aqi"

        @JvmField
        val CREATOR: Parcelable.Creator<AqiDetailBean> = object : Parcelable.Creator<AqiDetailBean> {
            override fun createFromParcel(source: Parcel): AqiDetailBean {
              return AqiDetailBean(source)
            }

            override fun newArray(size: Int): Array<AqiDetailBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
