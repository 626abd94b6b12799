/*
 * Describes the country part of a location: Gson fills it from JSON, LocListBean embeds it in its
 * Room row, and it is parceled together with its nested time zone and geo position beans. name
 * hides the choice between the localized and English names. writeToParcel and the private Parcel
 * constructor share one field order, which must stay in step.
 */
package com.altetix.weather.forecast.live.widget.model.api.locations

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import com.google.gson.annotations.SerializedName

class LocationCountryBean : Parcelable {
    @SerializedName("ID")
    var id: String? = null

    @SerializedName("LocalizedName")
    var _localizedName: String? = null

    @SerializedName("EnglishName")
    var englishName: String? = null

    @SerializedName("TimeZone")
    @Embedded
    var timeZone: TimeZBean? = null

    @SerializedName("GeoPosition")
    @Embedded
    var geoPosition: LocationPositionBean? = null

    // 本地化名称为空时使用英文名称
    var name: String
        get() = _localizedName?.takeIf { it.isNotEmpty() }?.let {
            it
        } ?: englishName ?: ""
        set(value) {
            // Setting name writes only _localizedName; setting it to "" makes the getter fall back
            // to englishName again.
            _localizedName = value
        }

    override fun toString(): String {
        return "CountryBean{" +
                "id='" + id + '\'' +
                ", _localizedName='" + _localizedName + '\'' +
                ", englishName='" + englishName + '\'' +
                ", timeZone=" + timeZone +
                ", geoPosition=" + geoPosition +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must match the read order in the private constructor, field for field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this._localizedName)
        dest.writeString(this.englishName)
        dest.writeParcelable(this.timeZone, flags)
        dest.writeParcelable(this.geoPosition, flags)
    }

    /**
     * The no-arg constructor lets Gson and Room create an empty instance before filling its
     * fields.
     */
    constructor() {}
    private constructor(`in`: Parcel) {
        this.id = `in`.readString()
        this._localizedName = `in`.readString()
        this.englishName = `in`.readString()
        this.timeZone = `in`.readParcelable(TimeZBean::class.java.classLoader)
        this.geoPosition = `in`.readParcelable(LocationPositionBean::class.java.classLoader)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationCountryBean?> = object : Parcelable.Creator<LocationCountryBean?> {
            override fun createFromParcel(source: Parcel): LocationCountryBean {
                return LocationCountryBean(source)
            }

            override fun newArray(size: Int): Array<LocationCountryBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
