/*
 * Carries one air-quality reading parsed by Gson from JSON keys such as "Index" and "Ozone": an
 * overall index, a timestamp, per-pollutant integers and a source string. Numeric fields start at
 * 0, so a key missing from the response reads as 0 rather than null. The object is flattened into
 * a Parcel field by field and rebuilt in the same order, which lets it be passed in intents or
 * bundles.
 */
package com.altetix.weather.forecast.live.widget.model.api.aqi

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AqiBean() : Parcelable {

    @SerializedName("Date")
    var date: String? = null

    @SerializedName("EpochDate")
    var epochDate: Long = 0

    @SerializedName("Index")
    var index: Int = 0

    @SerializedName("ParticulateMatter2_5")
    var particulateMatter2_5: Int = 0

    @SerializedName("ParticulateMatter10")
    var particulateMatter10: Int = 0

    @SerializedName("Ozone")
    var ozone: Int = 0

    @SerializedName("CarbonMonoxide")
    var carbonMonoxide: Int = 0

    @SerializedName("NitrogenMonoxide")
    private var nitrogenMonoxide: String? = null

    @SerializedName("NitrogenDioxide")
    var nitrogenDioxide: Int = 0

    @SerializedName("SulfurDioxide")
    var sulfurDioxide: Int = 0

    @SerializedName("Lead")
    private var lead: String? = null

    @SerializedName("Source")
    var source: String? = null

    override fun toString(): String {
        // Builds a debug string labelled AqiModel that quotes the string fields; null strings
        // print as null.
        return "AqiModel{" +
                "date='" + date + '\''.toString() +
                ", epochDate=" + epochDate +
                ", index=" + index +
                ", particulateMatter2_5=" + particulateMatter2_5 +
                ", particulateMatter10=" + particulateMatter10 +
                ", ozone=" + ozone +
                ", carbonMonoxide=" + carbonMonoxide +
                ", nitrogenMonoxide='" + nitrogenMonoxide + '\''.toString() +
                ", nitrogenDioxide=" + nitrogenDioxide +
                ", sulfurDioxide=" + sulfurDioxide +
                ", lead='" + lead + '\''.toString() +
                ", source='" + source + '\''.toString() +
                '}'.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes twelve values in a fixed order; writeString accepts null, so the nullable strings
        // need no check.
        dest.writeString(date)
        dest.writeLong(epochDate)
        dest.writeInt(index)
        dest.writeInt(particulateMatter2_5)
        dest.writeInt(particulateMatter10)
        dest.writeInt(ozone)
        dest.writeInt(carbonMonoxide)
        dest.writeString(nitrogenMonoxide)
        dest.writeInt(nitrogenDioxide)
        dest.writeInt(sulfurDioxide)
        dest.writeString(lead)
        dest.writeString(source)
    }

    private constructor(parcel: Parcel) : this() {
        // Must read exactly the types and order written in writeToParcel, because a Parcel has no
        // field names; a new field has to go at the same position in both places.
        date = parcel.readString()
        epochDate = parcel.readLong()
        index = parcel.readInt()
        particulateMatter2_5 = parcel.readInt()
        particulateMatter10 = parcel.readInt()
        ozone = parcel.readInt()
        carbonMonoxide = parcel.readInt()
        nitrogenMonoxide = parcel.readString()
        nitrogenDioxide = parcel.readInt()
        sulfurDioxide = parcel.readInt()
        lead = parcel.readString()
        source = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AqiBean> = object : Parcelable.Creator<AqiBean> {
            override fun createFromParcel(parcel: Parcel): AqiBean {
                return AqiBean(parcel)
            }

            override fun newArray(size: Int): Array<AqiBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
