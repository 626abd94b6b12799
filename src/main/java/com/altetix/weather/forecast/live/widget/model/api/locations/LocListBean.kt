/*
 * Holds one location record: Gson fills it from the API's JSON by the @SerializedName keys, Room
 * stores it as a row of the location table with the nested region, country, administrative area,
 * time zone and geo position flattened into prefixed columns, and Parcelable lets it pass between
 * Android components. version and details are skipped by Room but still parceled. writeToParcel
 * and the private Parcel constructor must list fields in the same order, because a Parcel is read
 * back strictly in sequence, and the nested DetailsBean follows the same rule.
 */
package com.altetix.weather.forecast.live.widget.model.api.locations

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName

@Entity(tableName = LocListBean.LOC_LIST_TABLE, primaryKeys = ["locationKey", "language"])
class LocListBean() : Parcelable {

    /**
     * 版本号
     */
    @SerializedName("Version")
    @Ignore
    var version: Int = 0

    /**
     * 地区位置唯一码
     */
    @SerializedName("Key")
    @ColumnInfo(name = "locationKey")
    @NonNull
    lateinit var key: String

    /**
     * 语言
     */
    @NonNull
    lateinit var language: String

    /**
     * 地区位置类型
     */
    @SerializedName("Type")
    var type: String? = null

    /**
     * 地区位置等级
     */
    @SerializedName("Rank")
    var rank: Int = 0

    /**
     * 本地化名称
     */
    @SerializedName("LocalizedName")
    var localizedName: String? = null

    /**
     * 英文名称
     */
    @SerializedName("EnglishName")
    var englishName: String? = null

    /**
     * 主要邮政编码
     */
    @SerializedName("PrimaryPostalCode")
    var primaryPostalCode: String? = null

    /**
     * 区域
     */
    // prefix 来自定义属性之间的前缀名称
    @SerializedName("Region")
    @Embedded(prefix = "region_")
    var region: LocationRegionBean? = null

    /**
     * 国家
     */
    @SerializedName("Country")
    @Embedded(prefix = "country_")
    var country: LocationCountryBean? = null

    /**
     * 行政区
     */
    @SerializedName("AdministrativeArea")
    @Embedded(prefix = "adminis_")
    var administrativeArea: AreaBean? = null

    /**
     * 时区
     */
    @SerializedName("TimeZone")
    @Embedded(prefix = "timezone_")
    var timeZone: TimeZBean? = null

    /**
     * 地理位置
     */
    @SerializedName("GeoPosition")
    @Embedded(prefix = "geo_")
    var geoPosition: LocationPositionBean? = null

    /**
     * 是否别名
     */
    @SerializedName("IsAlias")
    var isAlias = false

    /**
     * 详情
     */
    @SerializedName("Details")
    @Ignore
    var details: DetailsBean? = null

    /**
     * 优先本地化名称，为空时用英文名称
     */
    val locationName: String
        get() = (localizedName?.takeIf { it.isNotEmpty() }?.let {
            // localizedName is chosen only when it is non-null and non-empty. An empty string
            // falls through to englishName just as null does, and when both are null the result is
            // "" rather than null.
            it

        } ?: englishName)?.run {
            // The replacement applies to whichever name was chosen and to every occurrence in it.
            // For example, localizedName "" and englishName "Dhungel" give "Dhoongel".
            this.replace("Dhung", "Dhoong")
        } ?: ""

    /**
     * Falls back to "" only when country itself is null; LocationCountryBean.name already handles
     * a missing localized name.
     */
    val countryName: String
        get() = country?.name ?: ""

    /**
     * Declared nullable, yet the elvis turns both a null administrativeArea and a null name into
     * "", so this getter returns "" rather than null.
     */
    val adminName: String?
        get() = administrativeArea?.name ?: ""

    /**
     * Reads the lateinit key, so calling it before key is set throws
     * UninitializedPropertyAccessException. language is not part of the output.
     */
    override fun toString(): String {
        return "LocationModel{" +
                "version=" + version +
                ", key='" + key + '\''.toString() +
                ", type='" + type + '\''.toString() +
                ", rank=" + rank +
                ", localizedName='" + localizedName + '\''.toString() +
                ", englishName='" + englishName + '\''.toString() +
                ", primaryPostalCode='" + primaryPostalCode + '\''.toString() +
                ", region=" + region +
                ", country=" + country +
                ", administrativeArea=" + administrativeArea +
                ", timeZone=" + timeZone +
                ", geoPosition=" + geoPosition +
                ", isAlias=" + isAlias +
                ", details=" + details +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in the private constructor. Adding, removing or
     * moving a field in one without the other shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.version)
        // key is lateinit, so parceling an instance whose key was never set throws.
        dest.writeString(this.key)
        dest.writeString(this.type)
        dest.writeInt(this.rank)
        dest.writeString(this.localizedName)
        dest.writeString(this.englishName)
        dest.writeString(this.primaryPostalCode)
        // Each nested bean is written with its class name so readParcelable can find its CREATOR.
        // A null bean is written as a null marker and read back as null.
        dest.writeParcelable(this.region, flags)
        dest.writeParcelable(this.country, flags)
        dest.writeParcelable(this.administrativeArea, flags)
        dest.writeParcelable(this.timeZone, flags)
        dest.writeParcelable(this.geoPosition, flags)
        // The boolean is stored as one byte, 1 for true and 0 for false; the constructor treats
        // any nonzero byte as true.
        dest.writeByte(if (this.isAlias) 1.toByte() else 0.toByte())
        dest.writeParcelable(this.details, flags)
    }

    /**
     * Used only through CREATOR. The !! on key means a parcel carrying a null key fails here with
     * NullPointerException instead of leaving key unset.
     */
    private constructor(`in`: Parcel) : this() {
        this.version = `in`.readInt()
        this.key = `in`.readString()!!
        this.type = `in`.readString()
        this.rank = `in`.readInt()
        this.localizedName = `in`.readString()
        this.englishName = `in`.readString()
        this.primaryPostalCode = `in`.readString()
        // Each class loader is the one that loaded the expected bean type and is used to resolve
        // the class name stored with the value.
        this.region = `in`.readParcelable(LocationRegionBean::class.java.classLoader)
        this.country = `in`.readParcelable(LocationCountryBean::class.java.classLoader)
        this.administrativeArea = `in`.readParcelable(AreaBean::class.java.classLoader)
        this.timeZone = `in`.readParcelable(TimeZBean::class.java.classLoader)
        this.geoPosition = `in`.readParcelable(LocationPositionBean::class.java.classLoader)
        this.isAlias = `in`.readByte().toInt() != 0
        this.details = `in`.readParcelable(DetailsBean::class.java.classLoader)
    }

    class DetailsBean() : Parcelable {
        /**
         * 地区位置唯一码
         */
        @SerializedName("Key")
        var key: String? = null

        /**
         * 代号
         */
        @SerializedName("StationCode")
        var stationCode: String? = null

        @SerializedName("StationGmtOffset")
        var stationGmtOffset: Float = 0F

        @SerializedName("BandMap")
        var bandMap: String? = null

        @SerializedName("Climo")
        var climo: String? = null

        @SerializedName("LocalRadar")
        var localRadar: String? = null

        @SerializedName("Metar")
        var metar: String? = null

        @SerializedName("NXMetro")
        var nxMetro: String? = null

        @SerializedName("NXState")
        var nxState: String? = null

        @SerializedName("Population")
        var population: Int = 0

        @SerializedName("PrimaryWarningCountyCode")
        var primaryWarningCountyCode: String? = null

        @SerializedName("PrimaryWarningZoneCode")
        var primaryWarningZoneCode: String? = null

        @SerializedName("Satellite")
        var satellite: String? = null

        @SerializedName("Synoptic")
        var synoptic: String? = null

        @SerializedName("MarineStation")
        var marineStation: String? = null

        /**
         * Typed Any, so Gson fills it with whatever shape the JSON value has, such as a number, a
         * string or a map.
         */
        @SerializedName("MarineStationGMTOffset")
        var marineStationGMTOffset: Any? = null

        @SerializedName("VideoCode")
        var videoCode: String? = null

        override fun toString(): String {
            return "DetailsBean{" +
                    "key='" + key + '\''.toString() +
                    ", stationCode='" + stationCode + '\''.toString() +
                    ", stationGmtOffset=" + stationGmtOffset +
                    ", bandMap='" + bandMap + '\''.toString() +
                    ", climo='" + climo + '\''.toString() +
                    ", localRadar='" + localRadar + '\''.toString() +
                    ", metar='" + metar + '\''.toString() +
                    ", nXMetro='" + nxMetro + '\''.toString() +
                    ", nXState='" + nxState + '\''.toString() +
                    ", population=" + population +
                    ", primaryWarningCountyCode='" + primaryWarningCountyCode + '\''.toString() +
                    ", primaryWarningZoneCode='" + primaryWarningZoneCode + '\''.toString() +
                    ", satellite='" + satellite + '\''.toString() +
                    ", synoptic='" + synoptic + '\''.toString() +
                    ", marineStation='" + marineStation + '\''.toString() +
                    ", marineStationGMTOffset=" + marineStationGMTOffset +
                    ", videoCode='" + videoCode + '\''.toString() +
                    '}'.toString()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.key)
            dest.writeString(this.stationCode)
            dest.writeFloat(this.stationGmtOffset)
            dest.writeString(this.bandMap)
            dest.writeString(this.climo)
            dest.writeString(this.localRadar)
            dest.writeString(this.metar)
            dest.writeString(this.nxMetro)
            dest.writeString(this.nxState)
            dest.writeInt(this.population)
            dest.writeString(this.primaryWarningCountyCode)
            dest.writeString(this.primaryWarningZoneCode)
            dest.writeString(this.satellite)
            dest.writeString(this.synoptic)
            dest.writeString(this.marineStation)
            // 与读取时的 readParcelable 对应
            dest.writeParcelable(this.marineStationGMTOffset as? Parcelable, flags)
            dest.writeString(this.videoCode)
        }

        private constructor(`in`: Parcel) : this() {
            this.key = `in`.readString()
            this.stationCode = `in`.readString()
            this.stationGmtOffset = `in`.readFloat()
            this.bandMap = `in`.readString()
            this.climo = `in`.readString()
            this.localRadar = `in`.readString()
            this.metar = `in`.readString()
            this.nxMetro = `in`.readString()
            this.nxState = `in`.readString()
            this.population = `in`.readInt()
            this.primaryWarningCountyCode = `in`.readString()
            this.primaryWarningZoneCode = `in`.readString()
            this.satellite = `in`.readString()
            this.synoptic = `in`.readString()
            this.marineStation = `in`.readString()
            this.marineStationGMTOffset = `in`.readParcelable(Any::class.java.classLoader)
            this.videoCode = `in`.readString()
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<DetailsBean?> = object : Parcelable.Creator<DetailsBean?> {
                override fun createFromParcel(source: Parcel): DetailsBean {
                    return DetailsBean(source)
                }

                // Returns an array of nulls of the requested size, which the caller then fills.
                override fun newArray(size: Int): Array<DetailsBean?> {
                    return arrayOfNulls<DetailsBean?>(size)
                }
            }
        }
    }

    companion object {
        @Ignore
        @Transient
        const val LOC_LIST_TABLE = "location"

        /**
         * createFromParcel delegates to the private constructor, so the read order is defined
         * there.
         */
        @JvmField val CREATOR: Parcelable.Creator<LocListBean?> = object : Parcelable.Creator<LocListBean?> {
            override fun createFromParcel(source: Parcel): LocListBean {
                return LocListBean(source)
            }

            override fun newArray(size: Int): Array<LocListBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
