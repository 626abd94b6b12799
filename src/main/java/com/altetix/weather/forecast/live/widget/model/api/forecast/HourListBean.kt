/*
 * Holds one hour of the hourly forecast. Gson fills the weather fields, the repository adds the
 * key columns, Room stores the row in the hour table with each nested reading flattened into
 * prefixed columns, and Parcel carries it between components. A row is keyed by location,
 * language, position and group size, so the same hour can be kept once in a 24-hour list and again
 * in a 120-hour list. The temperature getters parse the readings' text and convert by unit type,
 * so callers get °C or °F whichever unit the server sent.
 */
package com.altetix.weather.forecast.live.widget.model.api.forecast

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import com.altetix.weather.forecast.live.widget.model.api.UnitModel
import com.altetix.weather.forecast.live.widget.model.api.UnitType
import com.altetix.weather.forecast.live.widget.model.api.UnitValueModel
import com.altetix.weather.forecast.live.widget.model.api.WindUnitModel

/**
 * One hour of forecasts/v1/hourly/{num}hour/{locationKey}.json. The repository sets the key
 * columns (locationKey, language, groupNum, detail, hourlyPosition) before the rows are stored.
 */
@Entity(tableName = HourListBean.HOUR_TABLE, primaryKeys = ["locationKey", "language", "position", "groupNum"])
class HourListBean() : Parcelable {

    /**
     * This is part of the primary key together with language, position and groupNum. It starts
     * empty, so it must be set before storing, or rows from different places would share key
     * values.
     */
    var locationKey: String = ""
    var language: String = ""

    /** The hour's index in the server's answer. */
    @ColumnInfo(name = "position")
    var hourlyPosition: Int = 0

    /** The number of hours requested (24, 72, 120). */
    var groupNum: Int = 0

    /**
     * This is stored in column isDetail and is not part of the primary key, so a detailed copy and
     * a plain copy of the same hour share one key.
     */
    @ColumnInfo(name = "isDetail")
    var detail: Boolean = false

    @SerializedName("DateTime")
    var dateTime: String? = null

    /**
     * This is read as seconds, since epochDateMillies multiplies it by 1000; for example, 3600
     * becomes 3600000 ms.
     */
    @SerializedName("EpochDateTime")
    var epochDateTime: Long = 0

    @SerializedName("WeatherIcon")
    var weatherIcon: String? = null

    @SerializedName("IconPhrase")
    var iconPhrase: String? = null

    @SerializedName("IsDaylight")
    var isDaylight: Boolean = false

    @SerializedName("RelativeHumidity")
    var relativeHumidity: Int = 0

    @SerializedName("UVIndex")
    var uvIndex: Int = 0

    @SerializedName("UVIndexText")
    var uvIndexText: String? = null

    @SerializedName("PrecipitationProbability")
    var precipitationProbability: Int = 0

    @SerializedName("RainProbability")
    var rainProbability: Int = 0

    @SerializedName("SnowProbability")
    var snowProbability: Int = 0

    @SerializedName("IceProbability")
    var iceProbability: Int = 0

    @SerializedName("CloudCover")
    var cloudCover: Int = 0

    /**
     * Room flattens this into temp_value, temp_unit and temp_unitType. A null reading stores nulls
     * in all three columns, and such a row reads back as a null reading.
     */
    @Embedded(prefix = "temp_")
    @SerializedName("Temperature")
    var temperature: UnitValueModel? = null

    @Embedded(prefix = "rtemp_")
    @SerializedName("RealFeelTemperature")
    var realFeelTemperature: UnitValueModel? = null

    @Embedded(prefix = "wbt_")
    @SerializedName("WetBulbTemperature")
    var wetBulbTemperature: UnitValueModel? = null

    @Embedded(prefix = "dp_")
    @SerializedName("DewPoint")
    var dewPoint: UnitValueModel? = null

    @Embedded(prefix = "wind_")
    @SerializedName("Wind")
    var wind: WindUnitModel? = null

    /**
     * The wg_ prefix keeps the gust columns apart from the wind_ columns.
     */
    @Embedded(prefix = "wg_")
    @SerializedName("WindGust")
    var windGust: WindUnitModel? = null

    @Embedded(prefix = "visibility_")
    @SerializedName("Visibility")
    var visibility: UnitValueModel? = null

    @Embedded(prefix = "ceiling_")
    @SerializedName("Ceiling")
    var ceiling: UnitValueModel? = null

    @Embedded(prefix = "rain_")
    @SerializedName("Rain")
    var rain: UnitValueModel? = null

    @Embedded(prefix = "snow_")
    @SerializedName("Snow")
    var snow: UnitValueModel? = null

    @Embedded(prefix = "ice_")
    @SerializedName("Ice")
    var ice: UnitValueModel? = null

    @Embedded(prefix = "liquid_")
    @SerializedName("TotalLiquid")
    var totalLiquid: UnitValueModel? = null

    /**
     * This is the millisecond form of epochDateTime, and the multiplication is done in Long.
     */
    val epochDateMillies: Long
        get() = epochDateTime * 1000

    /**
     * The temperature text is parsed on every read. For example, "68" with unitType FAHRENHEIT
     * gives (68 - 32) * 5 / 9 = 20.
     */
    val tempC: Float
        get() = celsius(temperature)

    /**
     * For example, "20" with unitType CELSIUS gives 20 * 9 / 5 + 32 = 68.
     */
    val tempF: Float
        get() = fahrenheit(temperature)

    /**
     * Applies the same conversion as tempC to the real-feel reading.
     */
    val realFeelTempC: Float
        get() = celsius(realFeelTemperature)

    val realFeelTempF: Float
        get() = fahrenheit(realFeelTemperature)

    /** A reading in °F is converted; any other is taken as °C. A missing reading gives 0. */
    private fun celsius(reading: UnitValueModel?): Float {
        // Returns 0 both when the reading is null and when its text does not parse as a number,
        // such as "N/A".
        val value = reading?.value?.toFloatOrNull() ?: return 0f
        // reading is smart-cast to non-null here, because the line above has already returned on
        // null.
        return if (reading.unitType == UnitType.FAHRENHEIT) UnitModel.fahrenheitToCelsius(value) else value
    }

    /** A reading in °C is converted; any other is taken as °F. A missing reading gives 0. */
    private fun fahrenheit(reading: UnitValueModel?): Float {
        val value = reading?.value?.toFloatOrNull() ?: return 0f
        return if (reading.unitType == UnitType.CELSIUS) UnitModel.celsiusToFahrenheit(value) else value
    }

    /** Fields are read back in the order writeToParcel writes them. */
    private constructor(parcel: Parcel) : this() {
        locationKey = parcel.readString() ?: ""
        language = parcel.readString() ?: ""
        hourlyPosition = parcel.readInt()
        groupNum = parcel.readInt()
        // A boolean travels as one byte. writeToParcel writes 1 or 0, and any non-zero byte reads
        // back as true.
        detail = parcel.readByte().toInt() != 0
        dateTime = parcel.readString()
        epochDateTime = parcel.readLong()
        weatherIcon = parcel.readString()
        iconPhrase = parcel.readString()
        isDaylight = parcel.readByte().toInt() != 0
        relativeHumidity = parcel.readInt()
        uvIndex = parcel.readInt()
        uvIndexText = parcel.readString()
        precipitationProbability = parcel.readInt()
        rainProbability = parcel.readInt()
        snowProbability = parcel.readInt()
        iceProbability = parcel.readInt()
        cloudCover = parcel.readInt()
        val loader = UnitValueModel::class.java.classLoader
        // readParcelable gives null for a field that was written as null, so absent readings stay
        // null after the round trip.
        temperature = parcel.readParcelable(loader)
        realFeelTemperature = parcel.readParcelable(loader)
        wetBulbTemperature = parcel.readParcelable(loader)
        dewPoint = parcel.readParcelable(loader)
        wind = parcel.readParcelable(WindUnitModel::class.java.classLoader)
        windGust = parcel.readParcelable(WindUnitModel::class.java.classLoader)
        visibility = parcel.readParcelable(loader)
        ceiling = parcel.readParcelable(loader)
        rain = parcel.readParcelable(loader)
        snow = parcel.readParcelable(loader)
        ice = parcel.readParcelable(loader)
        totalLiquid = parcel.readParcelable(loader)
    }

    /**
     * This must keep the same order and types as the Parcel constructor. A new field has to go in
     * at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(locationKey)
        dest.writeString(language)
        dest.writeInt(hourlyPosition)
        dest.writeInt(groupNum)
        dest.writeByte(if (detail) 1 else 0)
        dest.writeString(dateTime)
        dest.writeLong(epochDateTime)
        dest.writeString(weatherIcon)
        dest.writeString(iconPhrase)
        dest.writeByte(if (isDaylight) 1 else 0)
        dest.writeInt(relativeHumidity)
        dest.writeInt(uvIndex)
        dest.writeString(uvIndexText)
        dest.writeInt(precipitationProbability)
        dest.writeInt(rainProbability)
        dest.writeInt(snowProbability)
        dest.writeInt(iceProbability)
        dest.writeInt(cloudCover)
        // writeParcelable accepts null and writes a marker that readParcelable turns back into
        // null.
        dest.writeParcelable(temperature, flags)
        dest.writeParcelable(realFeelTemperature, flags)
        dest.writeParcelable(wetBulbTemperature, flags)
        dest.writeParcelable(dewPoint, flags)
        dest.writeParcelable(wind, flags)
        dest.writeParcelable(windGust, flags)
        dest.writeParcelable(visibility, flags)
        dest.writeParcelable(ceiling, flags)
        dest.writeParcelable(rain, flags)
        dest.writeParcelable(snow, flags)
        dest.writeParcelable(ice, flags)
        dest.writeParcelable(totalLiquid, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val HOUR_TABLE = "hour"

        @JvmField
        val CREATOR: Parcelable.Creator<HourListBean> = object : Parcelable.Creator<HourListBean> {
            override fun createFromParcel(parcel: Parcel): HourListBean {
                return HourListBean(parcel)
            }

            override fun newArray(size: Int): Array<HourListBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
