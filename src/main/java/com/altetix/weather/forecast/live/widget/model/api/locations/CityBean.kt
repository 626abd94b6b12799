/*
 * Represents a city that Gson fills from JSON and Room stores as a row in the "Citys" table, keyed
 * by the locationKey column. Country and administrative area are flattened into columns prefixed
 * "country_" and "admin_". The class is also Parcelable, writing its nested beans as Parcelables,
 * and can be built from a LocListBean. Equality and hashing use only key, type and localizedName.
 */
package com.altetix.weather.forecast.live.widget.model.api.locations

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

/**
 * A city entity class stored in the cities table.
 */
@Entity(tableName = CityBean.CITY_TABLE)
class CityBean() : Parcelable {
    /**
     * Gets the version.
     * @return The data version.
     */
    @SerializedName("Version")
    var version = 0

    /**
     * Gets the unique key of the city.
     *
     * @return The unique key.
     */
    @SerializedName("Key")
    @ColumnInfo(name = "locationKey")
    @PrimaryKey
    var key: String = ""
        set(key) {
            field = key
        }

    /**
     * Gets the type of city.
     *
     * @return The type.
     */
    @SerializedName("Type")
    var type: String? = null

    /**
     * Gets the rank position.
     *
     * @return The rank.
     */
    @SerializedName("Rank")
    var rank = 0

    /**
     * Gets the name of the city.
     *
     * @return The name.
     */
    @SerializedName("LocalizedName")
    lateinit var localizedName: String

    /**
     * Gets the country of the city.
     *
     * @return The country.
     */
    @SerializedName("Country")
    @Embedded(prefix = "country_")
    var country: LocationCountryBean? = null

    /**
     * Gets the administrative area of the city.
     *
     * @return The administrative area.
     */
    @SerializedName("AdministrativeArea")
    @Embedded(prefix = "admin_")
    var administrativeArea: AreaBean? = null

    /**
     * Two cities are equal when key, type and localizedName match; version, rank, country and area
     * are ignored, so hashCode must use the same three fields.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CityBean) return false
        val city = o
        if (key != city.key) return false
        return if (type != city.type) false else localizedName == city.localizedName
    }

    /**
     * Returns the area's name (localized, else English), or an empty string when the area or its
     * name is null, so callers never receive null.
     */
    val administrativeName: String
        get() = if (administrativeArea?.name != null) administrativeArea!!.name
            ?: "" else ""

    val timeZone: TimeZBean?
        get() = if (country != null) country!!.timeZone else null

    override fun hashCode(): Int {
        var result = key.hashCode()
        // type is nullable, so a null type contributes 0, which stays consistent with equals
        // treating two null types as equal.
        result = 31 * result + if (type != null) type.hashCode() else 0
        result = 31 * result + localizedName.hashCode()
        return result
    }

    override fun toString(): String {
        return "CityModel{" +
                "version=" + version +
                ", key='" + key + '\'' +
                ", type='" + type + '\'' +
                ", rank=" + rank +
                ", localizedName='" + localizedName + '\'' +
                ", country=" + country +
                ", administrativeArea=" + administrativeArea +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(version)
        dest.writeString(key)
        dest.writeString(type)
        dest.writeInt(rank)
        dest.writeString(localizedName)
        // Nested beans are written with writeParcelable; a null country or area is allowed and is
        // read back as null.
        dest.writeParcelable(country, flags)
        dest.writeParcelable(administrativeArea, flags)
    }

    /**
     * Copies only key, name, country and area; version, rank and type keep their defaults of 0, 0
     * and null.
     */
    constructor(locationModel: LocListBean) : this() {
        key = locationModel.key
        localizedName = locationModel.locationName
        country = locationModel.country
        administrativeArea = locationModel.administrativeArea
    }

    private constructor(parcel: Parcel) : this() {
        version = parcel.readInt()
        // The !! throws if the parcel held a null string; key and localizedName are non-null
        // properties, so writeToParcel writes them as non-null strings.
        key = parcel.readString()!!
        type = parcel.readString()
        rank = parcel.readInt()
        localizedName = parcel.readString()!!
        // The nested classes' class loaders let readParcelable locate their CREATORs.
        country = parcel.readParcelable(LocationCountryBean::class.java.classLoader)
        administrativeArea = parcel.readParcelable(AreaBean::class.java.classLoader)
    }

    companion object {
        @Ignore
        @Transient
        const val CITY_TABLE = "Citys"

        @JvmField
        val CREATOR: Parcelable.Creator<CityBean> = object : Parcelable.Creator<CityBean> {
            override fun createFromParcel(source: Parcel): CityBean {
                return CityBean(source)
            }

            override fun newArray(size: Int): Array<CityBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
