/*
 * Holds one current-conditions record for a location and language. Gson fills it from JSON keys,
 * Room stores it as a row of the table "today", and Android components pass it around as a
 * Parcelable. Nested unit, wind, pressure, precipitation and temperature-summary objects are
 * flattened into columns through prefixed embeddings, while photos stay out of the table.
 * Convenience getters turn nested metric or imperial values into floats and fall back to 0 when a
 * part is absent. writeToParcel and the Parcel constructor walk the same field list in the same
 * order, and CREATOR ties that constructor to Android's unparceling.
 */
package com.altetix.weather.forecast.live.widget.model.api.today

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import com.altetix.weather.forecast.live.widget.model.api.UnitListModel
import com.altetix.weather.forecast.live.widget.model.api.UnitModel
import com.altetix.weather.forecast.live.widget.model.api.WindModel
import androidx.annotation.NonNull
import java.util.Arrays
import kotlin.jvm.JvmField

/**
 * Rows are keyed by location, details flag and language together, so one location may hold a row
 * per language and per details value; a second row with all three equal collides on the key.
 */
@Entity(tableName = TodayBean.TODAY_TABLE,
    primaryKeys = arrayOf("locationKey", "details",  "language"))
open class TodayBean() : Parcelable {

     /**
      * Must be assigned before the object is stored or read, since reading a lateinit before
      * assignment throws UninitializedPropertyAccessException. Neither this, language nor
      * isDetails is written to the parcel, so an unparceled copy needs them set again before it is
      * stored.
      */
     @NonNull
    lateinit var locationKey: String
     @NonNull
    lateinit var language: String

    @SerializedName("LocalObservationDateTime")
    var localObservationDataTime: String? = null

    @SerializedName("EpochTime")
    var epochTime: Long = 0

    @SerializedName("WeatherText")
    lateinit var weatherDesc: String

    @SerializedName("WeatherIcon")
    lateinit var iconId: String

    @SerializedName("IsDayTime")
    var isDayTime: Boolean = false

    /**
     * Several UnitListModel fields are embedded in one row, so each needs its own prefix to keep
     * its columns apart; a new embedded field needs a prefix not used here.
     */
    @SerializedName("Temperature")
    @Embedded(prefix = "temp")
    var temperature: UnitListModel? = null

    @SerializedName("RealFeelTemperature")
    @Embedded(prefix = "real_temp")
    var realFeelTemperature: UnitListModel? = null

    @SerializedName("RealFeelTemperatureShade")
    @Embedded(prefix = "rts_")
    var realFeelTemperatureShade: UnitListModel? = null

    @SerializedName("RelativeHumidity")
    var relativeHumidity: Int = 0

    @SerializedName("DewPoint")
    @Embedded(prefix = "dewpoint_")
    var dewPoint: UnitListModel? = null

    /**
     * Non-null lateinit, so toString and writeToParcel throw if the JSON or the parcel left it
     * unset.
     */
    @SerializedName("Wind")
    @Embedded(prefix = "wind")
    lateinit var wind: WindModel

    @SerializedName("WindGust")
    @Embedded(prefix = "windgust_")
    lateinit var windGustBean: WindModel

    @SerializedName("UVIndex")
    var uvIndex: Int = 0

    @SerializedName("UVIndexText")
    lateinit var uvIndexStr: String

    @SerializedName("Visibility")
    @Embedded(prefix = "visibility_")
    var visibility: UnitListModel? = null

    @SerializedName("CloudCover")
    var cloudCover: Int = 0

    @SerializedName("Ceiling")
    @Embedded(prefix = "ceil_")
    var ceiling: UnitListModel? = null

    @SerializedName("Pressure")
    @Embedded(prefix = "pressure_")
    var pressure: UnitListModel? = null

    @SerializedName("PressureTendency")
    @Embedded(prefix = "pt_")
    var pressureTendency: PressureBean? = null

    @SerializedName("Past24HourTemperatureDeparture")
    @Embedded(prefix = "p24htd_")
    var past24HourTemperatureDeparture: UnitListModel? = null

    @SerializedName("WindChillTemperature")
    @Embedded(prefix = "pct_")
    var windChillTemperature: UnitListModel? = null

    @SerializedName("WetBulbTemperature")
    @Embedded(prefix = "wbt_")
    var wetBulbTemperature: UnitListModel? = null

    @SerializedName("Precip1hr")
    @Embedded(prefix = "precip1hr_")
    var precip1hr: UnitListModel? = null

    @SerializedName("PrecipitationSummary")
    @Embedded(prefix = "ps_")
    var precipitationSummary: PrecisBean? = null

    @SerializedName("TemperatureSummary")
    @Embedded(prefix = "ts_")
    var temperatureSummary: TemperatureBean? = null

    /**
     * Ignored by Room, so rows loaded from the table come back with null photos; the list still
     * travels through the parcel.
     */
    @SerializedName("Photos")
    @Ignore
    var photos: List<DrawableBean>? = null

    /**
     * The primary key above names the column "details", which this annotation supplies, so the two
     * must change together.
     */
    @ColumnInfo(name = "details")
    var isDetails: Boolean = false

    /**
     * A missing dew point or metric part yields 0f, which cannot be told apart from a real reading
     * of 0; a metric value of 12.5 gives 12.5f.
     */
    val dewpointC: kotlin.Float
        get() = dewPoint?.metric?.value?.toFloat()?:0f

    val dewpointF: kotlin.Float
        get() = dewPoint?.imperial?.value?.toFloat()?:0f

    /**
     * Every pressure conversion starts from pressureMbar, so all of them share its 0 fallback;
     * UnitModel does the unit math.
     */
    val pressureBar: kotlin.Float
        get() = UnitModel.mbar2bar(pressureMbar)

    val pressureInHg: kotlin.Float
        get() = UnitModel.mbar2inHg(pressureMbar)

    /**
     * Treats the metric pressure value as millibars. A null anywhere in the chain yields 0f, and
     * if the conversion throws NumberFormatException it is swallowed and 0f is returned; the other
     * getters in this class do not catch it.
     */
    val pressureMbar: kotlin.Float
        get() {
            var pressureVal = 0f

            try {
                pressureVal = pressure?.metric?.value?.toFloat()?: 0f
            } catch (nfe: NumberFormatException) {
            }

            return pressureVal
        }

    val pressureMmHg: kotlin.Float
        get() = UnitModel.mbar2mmHg(pressureMbar)

    val pressurePsi: kotlin.Float
        get() = UnitModel.mbar2psi(pressureMbar)

    /**
     * Joins the metric value and unit with one space, and gives an empty string rather than null
     * when pressure is absent.
     */
    val pressureString: String
        get() = if (pressure!=null)
        pressure!!.metric.value + " " + pressure!!.metric.unit
        else ""

    val realFeelTempC: kotlin.Float
        get() = realFeelTemperature?.metric?.value?.toFloat()?:0f

    val realFeelTempF: kotlin.Float
        get() = realFeelTemperature?.imperial?.value?.toFloat()?: 0f

    val tempC: kotlin.Float
        get() = temperature?.metric?.value?.toFloat()?:0f

    val tempF: kotlin.Float
        get() = temperature?.imperial?.value?.toFloat()?: 0f

    /**
     * Reads the lateinit weatherDesc, iconId, wind, windGustBean and uvIndexStr, so calling it on
     * a partly filled object throws. A null photos list prints as "null" through Arrays.toString.
     */
    override fun toString(): String {
        return "CurrentConditionModel{" +
                "localObservationDataTime='" + localObservationDataTime + '\''.toString() +
                ", epochTime=" + epochTime +
                ", weatherDesc='" + weatherDesc + '\''.toString() +
                ", iconId='" + iconId + '\''.toString() +
                ", isDayTime=" + isDayTime +
                ", temperature=" + temperature +
                ", realFeelTemperature=" + realFeelTemperature +
                ", realFeelTemperatureShade=" + realFeelTemperatureShade +
                ", relativeHumidity=" + relativeHumidity +
                ", dewPoint=" + dewPoint +
                ", wind=" + wind +
                ", windGustBean=" + windGustBean +
                ", uvIndex=" + uvIndex +
                ", uvIndexStr='" + uvIndexStr + '\''.toString() +
                ", visibility=" + visibility +
                ", cloudCover=" + cloudCover +
                ", ceiling=" + ceiling +
                ", pressure=" + pressure +
                ", pressureTendency=" + pressureTendency +
                ", past24HourTemperatureDeparture=" + past24HourTemperatureDeparture +
                ", windChillTemperature=" + windChillTemperature +
                ", wetBulbTemperature=" + wetBulbTemperature +
                ", precip1hr=" + precip1hr +
                ", precipitationSummary=" + precipitationSummary +
                ", temperatureSummary=" + temperatureSummary +
                ", photos=" + Arrays.toString(photos?.toTypedArray()) +
                '}'.toString()
    }

    companion object {

        @Ignore
        @Transient
        const val TODAY_TABLE = "today"

        /**
         * Android looks up a static field named CREATOR to rebuild the object, which JvmField
         * provides. newArray returns an array of the requested size filled with nulls.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TodayBean> = object : Parcelable.Creator<TodayBean> {
            override fun createFromParcel(source: Parcel): TodayBean {
                return TodayBean(source)
            }

            override fun newArray(size: Int): Array<TodayBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The write order is the wire format: each write here must match the read at the same position
     * in the Parcel constructor, so adding, removing or reordering a field means changing both
     * together. Nullable parcelables may be written as null and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.apply {
            writeString(localObservationDataTime)
            writeLong(epochTime)
            writeString(weatherDesc)
            writeString(iconId)
            // The boolean goes out as one byte, 1 or 0; the constructor treats any non-zero byte
            // as true.
            writeByte(if (isDayTime) 1.toByte() else 0.toByte())
            writeParcelable(temperature, flags)
            writeParcelable(realFeelTemperature, flags)
            writeParcelable(realFeelTemperatureShade, flags)
            writeInt(relativeHumidity)
            writeParcelable(dewPoint, flags)
            writeParcelable(wind, flags)
            writeParcelable(windGustBean, flags)
            writeInt(uvIndex)
            writeString(uvIndexStr)
            writeParcelable(visibility, flags)
            writeInt(cloudCover)
            writeParcelable(ceiling, flags)
            writeParcelable(pressure, flags)
            writeParcelable(pressureTendency, flags)
            writeParcelable(past24HourTemperatureDeparture, flags)
            writeParcelable(windChillTemperature, flags)
            writeParcelable(wetBulbTemperature, flags)
            writeParcelable(precip1hr, flags)
            writeParcelable(precipitationSummary, flags)
            writeParcelable(temperatureSummary, flags)
            // Paired with createTypedArrayList(DrawableBean.CREATOR) on the read side; a null list
            // writes a marker that is read back as null.
            writeTypedList(photos)
        }
    }

    /**
     * Starts from the no-arg constructor, then reads fields back in writeToParcel's order. The !!
     * reads throw NullPointerException if the parcel holds null for weatherDesc, iconId, wind,
     * windGustBean or uvIndexStr. Each readParcelable gets the concrete class's loader so the
     * nested type can be resolved.
     */
    constructor(`in`: Parcel) : this() {
        localObservationDataTime = `in`.readString()
        epochTime = `in`.readLong()
        weatherDesc = `in`.readString()!!
        iconId = `in`.readString()!!
        isDayTime = `in`.readByte().toInt() != 0
        temperature = `in`.readParcelable(UnitListModel::class.java.classLoader)
        realFeelTemperature = `in`.readParcelable(UnitListModel::class.java.classLoader)
        realFeelTemperatureShade = `in`.readParcelable(UnitListModel::class.java.classLoader)
        relativeHumidity = `in`.readInt()
        dewPoint = `in`.readParcelable(UnitListModel::class.java.classLoader)
        wind = `in`.readParcelable<WindModel>(WindModel::class.java.classLoader)!!
        windGustBean = `in`.readParcelable<WindModel>(WindModel::class.java.classLoader)!!
        uvIndex = `in`.readInt()
        uvIndexStr = `in`.readString()!!
        visibility = `in`.readParcelable(UnitListModel::class.java.classLoader)
        cloudCover = `in`.readInt()
        ceiling = `in`.readParcelable(UnitListModel::class.java.classLoader)
        pressure = `in`.readParcelable(UnitListModel::class.java.classLoader)
        pressureTendency = `in`.readParcelable(PressureBean::class.java.classLoader)
        past24HourTemperatureDeparture = `in`.readParcelable(UnitListModel::class.java.classLoader)
        windChillTemperature = `in`.readParcelable(UnitListModel::class.java.classLoader)
        wetBulbTemperature = `in`.readParcelable(UnitListModel::class.java.classLoader)
        precip1hr = `in`.readParcelable(UnitListModel::class.java.classLoader)
        precipitationSummary = `in`.readParcelable(PrecisBean::class.java.classLoader)
        temperatureSummary = `in`.readParcelable(TemperatureBean::class.java.classLoader)
        photos = `in`.createTypedArrayList(DrawableBean.CREATOR)
    }

    /**
     * Returns 0 because no field written to the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
