/*
 * Holds one index reading that Gson fills from JSON keys such as "ID", "Value" and "Category", and
 * makes it Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. CREATOR is what Android uses to rebuild
 * instances and arrays from a Parcel.
 */
package com.altetix.weather.forecast.live.widget.model.api.indices

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

class IndicesBean() : Parcelable {
    @SerializedName("ID")
    var id = 0

    @SerializedName("Ascending")
    var isAscending = false

    @SerializedName("EpochDateTime")
    var epochDateTime: Long = 0L

    @SerializedName("Value")
    var value = 0f

    @SerializedName("Category")
    var category: String? = null

    @SerializedName("CategoryValue")
    var categoryValue = 0

    @SerializedName("Text")
    var text: String? = null
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // The boolean is stored as one byte, 1 for true and 0 for false; reading treats any
        // nonzero byte as true.
        dest.writeByte(if (isAscending) 1.toByte() else 0.toByte())
        dest.writeLong(epochDateTime)
        dest.writeFloat(value)
        dest.writeString(category)
        dest.writeInt(categoryValue)
        dest.writeString(text)
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; adding or reordering a field
     * in only one of the two shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        isAscending = parcel.readByte() != 0.toByte()
        epochDateTime = parcel.readLong()
        value = parcel.readFloat()
        category = parcel.readString()
        categoryValue = parcel.readInt()
        text = parcel.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IndicesBean> = object : Parcelable.Creator<IndicesBean> {
            override fun createFromParcel(source: Parcel): IndicesBean {
                return IndicesBean(source)
            }

            override fun newArray(size: Int): Array<IndicesBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
