/*
 * Holds one alert that Gson fills from the JSON keys AlertID, Description and Color, and that
 * moves between components as a Parcelable. The nested LocalizedText and ColorBean are Parcelable
 * too: writeToParcel writes them with writeParcelable, and the private constructor reads them back
 * in the same order with their own class loaders. descriptionString and color are worked out again
 * on each read.
 */
package com.altetix.weather.forecast.live.widget.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One weather alert of alerts/v1/{locationKey}.json.
 */
class AlarmModel() : Parcelable {

    /**
     * Stays 0 when the JSON has no AlertID, because the no-argument constructor sets the defaults.
     */
    @SerializedName("AlertID")
    var alertID: Int = 0

    @SerializedName("Description")
    var description: LocalizedText? = null

    @SerializedName("Color")
    var colorBean: ColorBean? = null

    /** The alert's title in the requested language, else in English. */
    val descriptionString: String?
        get() = description?.localized ?: description?.english

    /** The alert level's colour as Color.parseColor reads it, e.g. "red", "#FFA500" (orange), "yellow". */
    val color: String?
        get() = colorBean?.name

    /**
     * Reads the int, then description, then colour, exactly as writeToParcel writes them; changing
     * one order without the other mixes up the values.
     */
    private constructor(parcel: Parcel) : this() {
        alertID = parcel.readInt()
        // A null written by writeParcelable reads back as null.
        description = parcel.readParcelable(LocalizedText::class.java.classLoader)
        colorBean = parcel.readParcelable(ColorBean::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(alertID)
        dest.writeParcelable(description, flags)
        dest.writeParcelable(colorBean, flags)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /** A text in the requested language and in English. */
    class LocalizedText() : Parcelable {
        @SerializedName("Localized")
        var localized: String? = null

        @SerializedName("English")
        var english: String? = null

        /**
         * Strings come back in the order writeToParcel wrote them, and nulls stay null.
         */
        private constructor(parcel: Parcel) : this() {
            localized = parcel.readString()
            english = parcel.readString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(localized)
            dest.writeString(english)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * JvmField makes CREATOR a static field, which Android finds by reflection to rebuild
             * the object.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<LocalizedText> = object : Parcelable.Creator<LocalizedText> {
                override fun createFromParcel(parcel: Parcel): LocalizedText {
                    return LocalizedText(parcel)
                }

                // Every entry starts null.
                override fun newArray(size: Int): Array<LocalizedText?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds only the alert level's colour name.
     */
    class ColorBean() : Parcelable {
        @SerializedName("Name")
        var name: String? = null

        private constructor(parcel: Parcel) : this() {
            name = parcel.readString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ColorBean> = object : Parcelable.Creator<ColorBean> {
                override fun createFromParcel(parcel: Parcel): ColorBean {
                    return ColorBean(parcel)
                }

                override fun newArray(size: Int): Array<ColorBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlarmModel> = object : Parcelable.Creator<AlarmModel> {
            override fun createFromParcel(parcel: Parcel): AlarmModel {
                return AlarmModel(parcel)
            }

            override fun newArray(size: Int): Array<AlarmModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
