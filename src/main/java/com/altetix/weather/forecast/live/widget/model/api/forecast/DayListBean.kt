/*
 * Holds one day of a daily forecast: Gson fills it from JSON keys such as "Date", "Temperature",
 * "Day" and "Night", Room stores parts of it as embedded columns, and Android passes it between
 * components as a Parcelable. The nested beans carry the temperature range, sun and moon rise and
 * set times, degree-day totals, named air and pollen readings, and the weather for each half of
 * the day. Each bean writes its fields to a Parcel and reads them back in the same order in a
 * private constructor, which its CREATOR calls. Derived getters turn epoch seconds into
 * milliseconds, round and convert temperatures, and look up air and pollen entries by name.
 */
package com.altetix.weather.forecast.live.widget.model.api.forecast

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Nullable
import androidx.room.Embedded
import androidx.room.Ignore

import com.google.gson.annotations.SerializedName
import com.altetix.weather.forecast.live.widget.model.api.UnitModel
import com.altetix.weather.forecast.live.widget.model.api.UnitValueModel
import com.altetix.weather.forecast.live.widget.model.api.WindModel
import com.altetix.weather.forecast.live.widget.model.api.WindUnitModel

import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * The only constructor is the private Parcel one. It assigns sun, moon, temperature,
 * realFeelTemperature, day and night with !!, so reading a null for any of them throws
 * NullPointerException.
 */
class DayListBean : Parcelable {

    @SerializedName("Date")
    var date: String? = null

    @SerializedName("EpochDate")
    var epochDate: Long = 0

    @SerializedName("Sun")
    var sun: RiseSetBean

    @SerializedName("Moon")
    var moon: RiseSetBean

    @SerializedName("Temperature")
    var temperature: TemperatureBean

    @SerializedName("RealFeelTemperature")
    var realFeelTemperature: TemperatureBean

    /**
     * No getter here reads this shade range. It is only parceled and printed, and it may be null.
     */
    @SerializedName("RealFeelTemperatureShade")
    var realFeelTemperatureShade: TemperatureBean? = null

    @SerializedName("HoursOfSun")
    var hoursOfSun: Float = 0F

    @SerializedName("DegreeDaySummary")
    var degreeDaySummary: DegreeDaySummaryBean? = null

    @SerializedName("Day")
    @Embedded(prefix = "day_")
    var day: DayBean

    @SerializedName("Night")
    @Embedded(prefix = "night_")
    var night: DayBean

    @SerializedName("AirAndPollen")
    @Ignore
    var airAndPollen: List<AirAndPollenBean>? = null


    /**
     * Precondition: airAndPollen must be non-null, because of the !!. Each public caller checks
     * this first. The getter returns the first entry whose name equals key exactly, or null if
     * none matches. For example, with names [Grass, UVIndex] and key "UVIndex" it returns the
     * second entry.
     */
    private fun getAirBeanByKey(key: String): AirAndPollenBean? {
        return airAndPollen!!.find {
            it.name == key
        }
    }

    /**
     * 获取真实时间
     */
    val epochDateMillis: Long
        get() = epochDate * 1000

    /**
     * Returns epochDateMillis minus the time of day found in the date text, which gives the start
     * of that local day. For example, epochDate 3600 with a time part "01:00:00" gives 3,600,000 −
     * 3,600,000 = 0. If date is null, or the time or the offset sign cannot be found, the getter
     * returns epochDateMillis unchanged.
     */
    val dateTimeForZore: Long
        get() {
            date?.apply {
                // The search ignores case, so a lowercase "t" also marks the start of the time
                // part. If no T is found the result is -1, and the range check below rejects it.
                val timeIndex =
                    this.indexOf("T", ignoreCase = true)
                // The search starts at the T, so hyphens in the date part are skipped. A "+" is
                // tried only when no "-" follows the T. A "Z" suffix leaves both searches at -1,
                // and the getter falls back to epochDateMillis.
                var zoneIndex = this.indexOf("-", timeIndex)
                if (zoneIndex == -1) {
                    zoneIndex = this.indexOf("+", timeIndex)
                }
                //校准时区
                if (1 <= timeIndex && timeIndex < zoneIndex) {
                    // Runs only when T is past index 0 and a sign follows it. For example,
                    // "07:30:15" splits into three parts and the getter subtracts 7 h, 30 min and
                    // 15 s. "07:30" gives two parts and falls through to the fallback. A part that
                    // is not digits makes toLong throw NumberFormatException.
                    this.substring(timeIndex + 1, zoneIndex).split(":")
                        .takeIf {
                            it.size == 3
                        }
                        ?.let {
                            // This return leaves the getter itself, not just the let block. The
                            // hour, minute and second terms are all subtracted.
                            return epochDateMillis - TimeUnit.HOURS.toMillis(
                                it[0].toLong()
                            ) - TimeUnit.MINUTES.toMillis(
                                it[1].toLong()
                            ) - TimeUnit.SECONDS.toMillis(
                                it[2].toLong()
                            )
                        }
                }
            }

            // Reached when date is null, when no T or sign is found, or when the time part does
            // not have exactly three fields.
            return epochDateMillis
        }


    /**
     * The day's icon number as decimal text, so icon 7 gives "7".
     */
    val dayIcon: String
        get() = day.iconString

    /**
     * A null phrase becomes an empty string, so callers always get a non-null value. nightDesc
     * below works the same way.
     */
    val dayDesc: String
        get() = day.iconPhrase ?: ""

    val nightIcon: String
        get() = night.iconString

    val nightDesc: String
        get() = night.iconPhrase ?: ""

    /**
     * 最高温度
     */
    val tempMaxC: Int
        get() = temperature.maxTempC.roundToInt()

    /**
     * 最低温度
     */
    val tempMinC: Int
        get() = temperature.minTempC.roundToInt()

    /**
     * 最高舒适温度
     */
    val realFeelTempMaxC: Float
        get() = realFeelTemperature.maxTempC.roundToInt().toFloat()

    /**
     * 最低舒适温度
     */
    val realFeelTempMinC: Float
        get() = realFeelTemperature.minTempC.roundToInt().toFloat()


    /**
     * 最高温度
     */
    val tempMaxF: Int
        get() = temperature.maxTempF.roundToInt()

    /**
     * 最低温度
     */
    val tempMinF: Int
        get() = temperature.minTempF.roundToInt()

    /**
     * 最高舒适温度
     */
    val realFeelTempMaxF: Float
        get() = realFeelTemperature.maxTempF.roundToInt().toFloat()

    /**
     * 最低舒适温度
     */
    val realFeelTempMinF: Float
        get() = realFeelTemperature.minTempF.roundToInt().toFloat()

    /**
     * 降水概率
     */
    val precipitationProbability: Int
        get() = day.precipitationProbability

    /**
     * 紫外线指数
     */
    val uvIndex: AirAndPollenBean?
        get() = if (airAndPollen.isNullOrEmpty()) null else getAirBeanByKey(
            AIR_AND_POLLEN_UVINDEX
        )

    /**
     * 空气质量
     */
    val airQuality: AirAndPollenBean?
        get() = if (airAndPollen.isNullOrEmpty()) null else getAirBeanByKey(
            AIR_AND_POLLEN_AQ
        )

    /**
     * 草粉
     */
    val airAndPollenGrass: AirAndPollenBean?
        get() = if (airAndPollen.isNullOrEmpty()) null else getAirBeanByKey(
            AIR_AND_POLLEN_GRASS
        )

    /**
     * 杂草粉
     */
    val airAndPollenRagweed: AirAndPollenBean?
        get() = if (airAndPollen.isNullOrEmpty()) null else getAirBeanByKey(
            AIR_AND_POLLEN_RAGWEED
        )

    /**
     * 树粉
     */
    val airAndPollenTree: AirAndPollenBean?
        get() = if (airAndPollen.isNullOrEmpty()) null else getAirBeanByKey(
            AIR_AND_POLLEN_TREE
        )

    /**
     * 霉菌
     */
    val airAndPollenMold: AirAndPollenBean?
        get() = if (airAndPollen.isNullOrEmpty()) null else getAirBeanByKey(
            AIR_AND_POLLEN_MOLD
        )

    /**
     * The outer class rounds these getters with roundToInt, which rounds halves upward: 21.5
     * becomes 22 and -2.5 becomes -2. Each getter returns 0f when its bound is null.
     */
    class TemperatureBean : Parcelable {
        @SerializedName("Minimum")
        var minimum: UnitValueModel? = null

        @SerializedName("Maximum")
        var maximum: UnitValueModel? = null

        //转换摄氏度
        val maxTempC: Float
            get() = maximum?.let {
                // This return leaves the getter. For unit type 17 the stored value is returned as
                // it is. Any other type is derived from maxTempF through fahrenheitToCelsius, and
                // the !! throws if that converter returns null.
                return if (maximum?.unitType == 17) {
                    it.value.toFloat()
                } else {
                    UnitModel.fahrenheitToCelsius(maxTempF)!!.toFloat()
                }
            } ?: 0f

        //转换华氏度
        val maxTempF: Float
            get() = maximum?.let {
                // This mirrors maxTempC. For unit type 18 the raw value is returned; otherwise
                // maxTempC is converted with celsiusToFahrenheit. The two getters call each other
                // for their conversion.
                return if (maximum?.unitType == 18) {
                    it.value.toFloat()
                } else {
                    UnitModel.celsiusToFahrenheit(maxTempC)!!.toFloat()
                }
            } ?: 0f

        //转换摄氏度
        val minTempC: Float
            get() = minimum?.let {
                // Same rule as maxTempC, applied to the minimum value.
                return if (minimum?.unitType == 17) {
                    it.value.toFloat()
                } else {
                    UnitModel.fahrenheitToCelsius(minTempF)!!.toFloat()
                }
            } ?: 0f

        //转换华氏度
        val minTempF: Float
            get() = minimum?.let {
                // Same rule as maxTempF, applied to the minimum value.
                return if (minimum?.unitType == 18) {
                    it.value.toFloat()
                } else {
                    UnitModel.celsiusToFahrenheit(minTempC)!!.toFloat()
                }
            } ?: 0f


        // Reads minimum and then maximum, the order writeToParcel uses. Either one may come back
        // null.
        private constructor(parcel: Parcel) {
            minimum = parcel.readParcelable(UnitValueModel::class.java.classLoader)
            maximum = parcel.readParcelable(UnitValueModel::class.java.classLoader)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This order must match the Parcel constructor. Swapping the two lines would exchange
            // the minimum and maximum after a round trip.
            parcel.writeParcelable(minimum, flags)
            parcel.writeParcelable(maximum, flags)
        }

        override fun describeContents(): Int {
            // Zero, because no file descriptors are written.
            return 0
        }

        override fun toString(): String {
            return "TemperatureBean{" +
                    "minimum=" + minimum +
                    ", maximum=" + maximum +
                    '}'
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TemperatureBean> = object : Parcelable.Creator<TemperatureBean> {
                override fun createFromParcel(parcel: Parcel): TemperatureBean {
                    return TemperatureBean(parcel)
                }

                override fun newArray(size: Int): Array<TemperatureBean?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * The outer class uses this type for both sun and moon. Gson fills the private epoch fields by
     * reflection through their annotations.
     */
    class RiseSetBean : Parcelable {

        @SerializedName("Rise")
        var rise: String? = null

        /**
         * Held in seconds. getEpochRise returns it unchanged, and epochRiseMillies returns it
         * times 1000.
         */
        @SerializedName("EpochRise")
        private var epochRise: Long = 0

        @SerializedName("Set")
        var set: String? = null

        @SerializedName("EpochSet")
        private var epochSet: Long = 0

        @SerializedName("Phase")
        var moonPhase: String? = null

        @SerializedName("Age")
        var moonAge = 0

        /**
         * Reads six values in the order writeToParcel writes them: rise, epochRise, set, epochSet,
         * moonPhase, moonAge.
         */
        private constructor(parcel: Parcel) {
            rise = parcel.readString()
            epochRise = parcel.readLong()
            set = parcel.readString()
            epochSet = parcel.readLong()
            moonPhase = parcel.readString()
            moonAge = parcel.readInt()
        }

        /**
         * 获取月升日升 真实时间
         */
        val epochRiseMillies: Long
            get() = epochRise * 1000

        /**
         * 月落日落 真实时间
         */
        val epochSetMillies: Long
            get() = epochSet * 1000

        /**
         * Returns raw seconds, unlike getEpochSet. For example, with epochRise 3600, getEpochRise
         * gives 3600 and epochRiseMillies gives 3,600,000.
         */
        fun getEpochRise(): Long {
            return epochRise
        }

        /**
         * The Int is widened to Long and stored without scaling.
         */
        fun setEpochRise(epochRise: Int) {
            this.epochRise = epochRise.toLong()
        }

        // returns milliseconds, while the setter takes the raw value
        fun getEpochSet(): Long {
            return epochSet * 1000
        }

        fun setEpochSet(epochSet: Int) {
            this.epochSet = epochSet.toLong()
        }

        /**
         * moonPhase and moonAge are not printed.
         */
        override fun toString(): String {
            return "RiseSetBean{" +
                    "rise='" + rise + '\'' +
                    ", epochRise=" + epochRise +
                    ", set='" + set + '\'' +
                    ", epochSet=" + epochSet + "}"
        }

        /**
         * Any field added to this class must be written here and read in the constructor at the
         * same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rise)
            parcel.writeLong(epochRise)
            parcel.writeString(set)
            parcel.writeLong(epochSet)
            parcel.writeString(moonPhase)
            parcel.writeInt(moonAge)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RiseSetBean> = object : Parcelable.Creator<RiseSetBean> {
                override fun createFromParcel(parcel: Parcel): RiseSetBean {
                    return RiseSetBean(parcel)
                }

                override fun newArray(size: Int): Array<RiseSetBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds heating and cooling totals as nullable unit values. This type has no derived getters.
     * The two fields are parceled heating first, then cooling.
     */
    class DegreeDaySummaryBean : Parcelable {
        @SerializedName("Heating")
        var heating: UnitValueModel? = null

        @SerializedName("Cooling")
        var cooling: UnitValueModel? = null


        private constructor(parcel: Parcel) {
            heating = parcel.readParcelable(UnitValueModel::class.java.classLoader)
            cooling = parcel.readParcelable(UnitValueModel::class.java.classLoader)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(heating, flags)
            parcel.writeParcelable(cooling, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "DegreeDaySummaryBean{" +
                    "heating=" + heating +
                    ", cooling=" + cooling +
                    '}'
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DegreeDaySummaryBean> = object : Parcelable.Creator<DegreeDaySummaryBean> {
                override fun createFromParcel(parcel: Parcel): DegreeDaySummaryBean {
                    return DegreeDaySummaryBean(parcel)
                }

                override fun newArray(size: Int): Array<DegreeDaySummaryBean?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * One named reading, such as a pollen type or the UV index. The outer class picks entries by
     * matching name against its AIR_AND_POLLEN constants.
     */
    class AirAndPollenBean : Parcelable {

        /**
         * Compared with == in getAirBeanByKey, so case must match exactly. A null name never
         * matches any key.
         */
        @SerializedName("Name")
        var name: String? = null

        @SerializedName("Value")
        var value //指数
                = 0

        @SerializedName("Category")
        var category //描述
                : String? = null

        @SerializedName("CategoryValue")
        var categoryValue = 0

        /**
         * May be null. writeString and readString carry a null through the round trip.
         */
        @SerializedName("Type")
        @Nullable
        var type: String? = null

        /**
         * Reads five values in write order. Two ints and three strings alternate, so a shift in
         * order would misread them.
         */
        private constructor(parcel: Parcel) {
            name = parcel.readString()
            value = parcel.readInt()
            category = parcel.readString()
            categoryValue = parcel.readInt()
            type = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(value)
            parcel.writeString(category)
            parcel.writeInt(categoryValue)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "AirAndPollenBean{" +
                    "name='" + name + '\'' +
                    ", value=" + value +
                    ", category='" + category + '\'' +
                    ", categoryValue=" + categoryValue +
                    ", type='" + type + '\'' +
                    '}'
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AirAndPollenBean> = object : Parcelable.Creator<AirAndPollenBean> {
                override fun createFromParcel(parcel: Parcel): AirAndPollenBean {
                    return AirAndPollenBean(parcel)
                }

                override fun newArray(size: Int): Array<AirAndPollenBean?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }


    class DayBean : Parcelable {

        /**
         * If wind is read before it is assigned, Kotlin throws
         * UninitializedPropertyAccessException. This applies to writeToParcel and toString as
         * well. The Parcel constructor assigns it with !!.
         */
        @SerializedName("Wind")
        @Embedded(prefix = "wind_")
        lateinit var wind: WindUnitModel

        @SerializedName("WindGust")
        @Embedded(prefix = "wg_")
        lateinit var windGust: WindUnitModel

        @SerializedName("Icon")
        var icon = 0

        @SerializedName("IconPhrase")
        var iconPhrase: String? = null

        @SerializedName("ShortPhrase")
        var shortPhrase: String? = null

        @SerializedName("LongPhrase")
        var longPhrase: String? = null

        @SerializedName("PrecipitationProbability")
        var precipitationProbability: Int = 0

        @SerializedName("ThunderstormProbability")
        var thunderstormProbability // 雷雨的可能性百分比
                = 0

        @SerializedName("RainProbability")
        var rainProbability // 下雨的可能性百分比
                = 0

        @SerializedName("SnowProbability")
        var snowProbability // 下雪的可能性百分比
                = 0

        @SerializedName("IceProbability")
        var iceProbability // 结冰的可能性百分比
                = 0

        /**
         * Each amount gets its own prefix, such as "tl_" or "rain_", because all four use the same
         * UnitValueModel fields.
         */
        @SerializedName("TotalLiquid")
        @Embedded(prefix = "tl_")
        var totalLiquid: UnitValueModel? = null

        @SerializedName("Rain")
        @Embedded(prefix = "rain_")
        var rain: UnitValueModel? = null

        @SerializedName("Snow")
        @Embedded(prefix = "snow_")
        var snow: UnitValueModel? = null

        @SerializedName("Ice")
        @Embedded(prefix = "ice_")
        var ice: UnitValueModel? = null

        @SerializedName("HoursOfPrecipitation")
        var hoursOfPrecipitation // 降水时间
                = 0f

        @SerializedName("HoursOfRain")
        var hoursOfRain // 降雨时间
                = 0f

        @SerializedName("HoursOfSnow")
        var hoursOfSnow // 降雪时间
                = 0f

        @SerializedName("HoursOfIce")
        var hoursOfIce // 结冰时间
                = 0f

        @SerializedName("CloudCover")
        var cloudCover // 云层覆盖率
                = 0

        /**
         * Reads in this order: icon, the three phrases, five probabilities, wind and windGust (!!
         * throws if null), four nullable amounts, four hour counts, then cloudCover. This must
         * match writeToParcel exactly.
         */
        private constructor(parcel: Parcel) {
            icon = parcel.readInt()
            iconPhrase = parcel.readString()
            shortPhrase = parcel.readString()
            longPhrase = parcel.readString()
            precipitationProbability = parcel.readInt()
            thunderstormProbability = parcel.readInt()
            rainProbability = parcel.readInt()
            snowProbability = parcel.readInt()
            iceProbability = parcel.readInt()
            wind = parcel.readParcelable(WindModel::class.java.classLoader)!!
            windGust = parcel.readParcelable(WindModel::class.java.classLoader)!!
            totalLiquid = parcel.readParcelable(UnitValueModel::class.java.classLoader)
            rain = parcel.readParcelable(UnitValueModel::class.java.classLoader)
            snow = parcel.readParcelable(UnitValueModel::class.java.classLoader)
            ice = parcel.readParcelable(UnitValueModel::class.java.classLoader)
            hoursOfPrecipitation = parcel.readFloat()
            hoursOfRain = parcel.readFloat()
            hoursOfSnow = parcel.readFloat()
            hoursOfIce = parcel.readFloat()
            cloudCover = parcel.readInt()
        }


        /**
         * Writes in the order the Parcel constructor reads. Any new field must go in the same
         * position in both.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(icon)
            parcel.writeString(iconPhrase)
            parcel.writeString(shortPhrase)
            parcel.writeString(longPhrase)
            parcel.writeInt(precipitationProbability)
            parcel.writeInt(thunderstormProbability)
            parcel.writeInt(rainProbability)
            parcel.writeInt(snowProbability)
            parcel.writeInt(iceProbability)
            parcel.writeParcelable(wind, flags)
            parcel.writeParcelable(windGust, flags)
            parcel.writeParcelable(totalLiquid, flags)
            parcel.writeParcelable(rain, flags)
            parcel.writeParcelable(snow, flags)
            parcel.writeParcelable(ice, flags)
            parcel.writeFloat(hoursOfPrecipitation)
            parcel.writeFloat(hoursOfRain)
            parcel.writeFloat(hoursOfSnow)
            parcel.writeFloat(hoursOfIce)
            parcel.writeInt(cloudCover)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This text is what dayIcon and nightIcon return in the outer class.
         */
        val iconString: String
            get() = icon.toString()

        /**
         * Reading wind and windGust here throws if they were never assigned.
         */
        override fun toString(): String {
            return "DayBean{" +
                    "icon=" + icon +
                    ", iconPhrase='" + iconPhrase + '\'' +
                    ", shortPhrase='" + shortPhrase + '\'' +
                    ", longPhrase='" + longPhrase + '\'' +
                    ", precipitationProbability=" + precipitationProbability +
                    ", thunderstormProbability=" + thunderstormProbability +
                    ", rainProbability=" + rainProbability +
                    ", snowProbability=" + snowProbability +
                    ", iceProbability=" + iceProbability +
                    ", Wind=" + wind +
                    ", WindGust=" + windGust +
                    ", totalLiquid=" + totalLiquid +
                    ", rain=" + rain +
                    ", snow=" + snow +
                    ", ice=" + ice +
                    ", hoursOfPrecipitation=" + hoursOfPrecipitation +
                    ", hoursOfRain=" + hoursOfRain +
                    ", hoursOfSnow=" + hoursOfSnow +
                    ", hoursOfIce=" + hoursOfIce +
                    ", cloudCover=" + cloudCover +
                    '}'
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DayBean> = object : Parcelable.Creator<DayBean> {
                // This runs the private constructor, which reads the fields in the order
                // writeToParcel wrote them.
                override fun createFromParcel(parcel: Parcel): DayBean {
                    return DayBean(parcel)
                }

                override fun newArray(size: Int): Array<DayBean?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Nested beans go in through writeParcelable, which also records their class. The constructor
     * reads the fields back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeLong(epochDate)
        parcel.writeParcelable(sun, flags)
        parcel.writeParcelable(moon, flags)
        parcel.writeParcelable(temperature, flags)
        parcel.writeParcelable(realFeelTemperature, flags)
        parcel.writeParcelable(realFeelTemperatureShade, flags)
        parcel.writeFloat(hoursOfSun)
        parcel.writeParcelable(degreeDaySummary, flags)
        parcel.writeParcelable(day, flags)
        parcel.writeParcelable(night, flags)
        // For a null list, writeTypedList writes a -1 length marker, so null stays distinct from
        // an empty list.
        parcel.writeTypedList(airAndPollen)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The six non-null properties are read with !!, so a Parcel holding null for any of them
     * throws NullPointerException here.
     */
    private constructor(parcel: Parcel) {
        date = parcel.readString()
        epochDate = parcel.readLong()
        sun = parcel.readParcelable(RiseSetBean::class.java.classLoader)!!
        moon = parcel.readParcelable(RiseSetBean::class.java.classLoader)!!
        temperature = parcel.readParcelable(TemperatureBean::class.java.classLoader)!!
        realFeelTemperature = parcel.readParcelable(TemperatureBean::class.java.classLoader)!!
        realFeelTemperatureShade =
            parcel.readParcelable(TemperatureBean::class.java.classLoader)
        hoursOfSun = parcel.readFloat()
        degreeDaySummary =
            parcel.readParcelable(DegreeDaySummaryBean::class.java.classLoader)
        day = parcel.readParcelable(DayBean::class.java.classLoader)!!
        night = parcel.readParcelable(DayBean::class.java.classLoader)!!
        // When the length marker is -1, createTypedArrayList returns null, so a null airAndPollen
        // survives the round trip.
        airAndPollen = parcel.createTypedArrayList(AirAndPollenBean.CREATOR)
    }

    /**
     * airAndPollen is printed through contentToString, and a null list prints as "null".
     */
    override fun toString(): String {
        return "DailyForecastBean{" +
                "date='" + date + '\'' +
                ", epochDate=" + epochDate +
                ", sun=" + sun +
                ", moon=" + moon +
                ", temperature=" + temperature +
                ", realFeelTemperature=" + realFeelTemperature +
                ", realFeelTemperatureShade=" + realFeelTemperatureShade +
                ", hoursOfSun=" + hoursOfSun +
                ", degreeDaySummary=" + degreeDaySummary +
                ", dayWeather=" + day +
                ", nightWeather=" + night +
                ", airAndPollen=" + airAndPollen?.toTypedArray()?.contentToString() +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayListBean> = object : Parcelable.Creator<DayListBean> {
            // This is the only way outside code can create a DayListBean, since the constructor is
            // private.
            override fun createFromParcel(parcel: Parcel): DayListBean {
                return DayListBean(parcel)
            }

            override fun newArray(size: Int): Array<DayListBean?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Each value must equal an entry's Name exactly, because getAirBeanByKey compares with ==.
         */
        const val AIR_AND_POLLEN_GRASS = "Grass"
        const val AIR_AND_POLLEN_RAGWEED = "Ragweed"
        const val AIR_AND_POLLEN_UVINDEX = "UVIndex"
        const val AIR_AND_POLLEN_AQ = "AirQuality"
        const val AIR_AND_POLLEN_TREE = "Tree"
        const val AIR_AND_POLLEN_MOLD = "Mold"
    }
}
