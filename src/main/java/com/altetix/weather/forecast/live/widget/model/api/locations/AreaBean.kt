package com.altetix.weather.forecast.live.widget.model.api.locations

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

/**
 * A class representing an administrative area.
 */
class AreaBean() : Parcelable {
    /**
     * Gets the ID.
     *
     * @return The ID.
     */
    @SerializedName("ID")
    var id: String? = null

    /**
     * Gets the localized name.
     *
     * @return The localized name.
     */
    @SerializedName("LocalizedName")
    var _localizedName: String? = null

    /**
     * Gets the English name.
     *
     * @return The English name.
     */
    @SerializedName("EnglishName")
    var englishName: String? = null

    /**
     * Gets the level.
     *
     * @return The level.
     */
    @SerializedName("Level")
    var level = 0

    /**
     * Gets the localized type.
     *
     * @return The localized type.
     */
    @SerializedName("LocalizedType")
    var localizedType: String? = null

    /**
     * Gets the English type.
     *
     * @return The English type.
     */
    @SerializedName("EnglishType")
    var englishType: String? = null

    /**
     * Gets the country ID.
     *
     * @return The country ID.
     */
    @SerializedName("CountryID")
    var countryID: String? = null

    /**
     * Gets the name, either local or English.
     *
     * @return The name or null.
     */
    val name: String?
        get() {
            // An empty localized name counts as missing, so a blank "LocalizedName" falls back to
            // the English name. The result is null only when that is null too.
            return if (_localizedName == null || _localizedName == "") {
                englishName
            } else {
                _localizedName
            }
        }

    override fun toString(): String {
        return "AdministrativeArea{" +
                "id='" + id + '\'' +
                ", _localizedName='" + _localizedName + '\'' +
                ", englishName='" + englishName + '\'' +
                ", level=" + level +
                ", localizedType='" + localizedType + '\'' +
                ", englishType='" + englishType + '\'' +
                ", countryID='" + countryID + '\'' +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel keeps no field names, so the private Parcel constructor must read these seven fields
     * back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(_localizedName)
        dest.writeString(englishName)
        dest.writeInt(level)
        dest.writeString(localizedType)
        dest.writeString(englishType)
        dest.writeString(countryID)
    }

    /**
     * Private, so instances are rebuilt from a Parcel only through CREATOR.
     */
    private constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        _localizedName = parcel.readString()
        englishName = parcel.readString()
        level = parcel.readInt()
        localizedType = parcel.readString()
        englishType = parcel.readString()
        countryID = parcel.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AreaBean> = object : Parcelable.Creator<AreaBean> {
            override fun createFromParcel(source: Parcel): AreaBean {
                return AreaBean(source)
            }

            override fun newArray(size: Int): Array<AreaBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
