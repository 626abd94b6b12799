/*
 * Carries a region's identifier with its localized and English names, filled by Gson from the ID,
 * LocalizedName and EnglishName keys and passed between Android components as a Parcelable.
 */
package com.altetix.weather.forecast.live.widget.model.api.locations

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Region
 */
class LocationRegionBean() : Parcelable {

    @SerializedName("ID")
    var id: String? = null

    @SerializedName("LocalizedName")
    var localizedName: String? = null

    @SerializedName("EnglishName")
    var englishName: String? = null

    /**
     * Reads the three strings in exactly the order writeToParcel writes them (id, localizedName,
     * englishName), so reordering either side shifts values into the wrong fields; a null string
     * survives the round trip as null.
     */
    private constructor(source: Parcel) : this() {
        id = source.readString()
        localizedName = source.readString()
        englishName = source.readString()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(localizedName)
        dest.writeString(englishName)
    }

    override fun toString(): String {
        return "RegionBean{" +
                "id='" + id + '\'' +
                ", localizedName='" + localizedName + '\'' +
                ", englishName='" + englishName + '\'' +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationRegionBean> = object : Parcelable.Creator<LocationRegionBean> {
            override fun createFromParcel(source: Parcel): LocationRegionBean {
                return LocationRegionBean(source)
            }

            override fun newArray(size: Int): Array<LocationRegionBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
