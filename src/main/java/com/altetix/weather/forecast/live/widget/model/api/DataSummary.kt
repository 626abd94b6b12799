/*
 * Holds the phrase texts and icon code of a summary, which Gson reads through the SerializedName
 * keys. It implements Parcelable so it can travel in Bundles or Intents. writeToParcel writes the
 * six strings and then the int in a fixed order, and the Parcel constructor reads them back in
 * exactly that order, so the two must change together. CREATOR is the object Android looks up to
 * rebuild instances.
 */
package com.altetix.weather.forecast.live.widget.model.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DataSummary : Parcelable {
    @SerializedName("Phrase")
    var Phrase: String? = null

    @SerializedName("Phrase_60")
    var Phrase_60: String? = null

    @SerializedName("WidgetPhrase")
    var WidgetPhrase: String? = null

    @SerializedName("ShortPhrase")
    var ShortPhrase: String? = null

    @SerializedName("BriefPhrase")
    var BriefPhrase: String? = null

    @SerializedName("LongPhrase")
    var LongPhrase: String? = null

    /**
     * When the IconCode key is absent, Gson keeps the value 0 set by the no-argument constructor.
     */
    @SerializedName("IconCode")
    var IconCode = 0

    constructor() {}
    /**
     * readString returns null for a string that was written as null, so each nullable phrase
     * round-trips unchanged.
     */
    constructor(parcel: Parcel) : this() {
        Phrase = parcel.readString()
        Phrase_60 = parcel.readString()
        WidgetPhrase = parcel.readString()
        ShortPhrase = parcel.readString()
        BriefPhrase = parcel.readString()
        LongPhrase = parcel.readString()
        IconCode = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Phrase)
        parcel.writeString(Phrase_60)
        parcel.writeString(WidgetPhrase)
        parcel.writeString(ShortPhrase)
        parcel.writeString(BriefPhrase)
        parcel.writeString(LongPhrase)
        parcel.writeInt(IconCode)
    }

    companion object CREATOR : Parcelable.Creator<DataSummary> {
        override fun createFromParcel(parcel: Parcel): DataSummary {
            return DataSummary(parcel)
        }

        override fun newArray(size: Int): Array<DataSummary?> {
            return arrayOfNulls(size)
        }
    }
}
