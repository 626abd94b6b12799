/*
 * Carries an id, a preview int and a title as a Parcelable. The Parcel constructor reads id,
 * preview, title in the same order writeToParcel writes them.
 */
package com.altetix.weather.forecast.live.widget.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 存储Notify信息的实体类
 */
data class NotifyModel(
    val id: Int,
    val preview: Int,
    val title: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(preview)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readInt(), parcel.readString()!!
    )

    companion object {
        const val TYPE_WHITE: Int = 5

        @JvmField
        val CREATOR: Parcelable.Creator<NotifyModel> = object : Parcelable.Creator<NotifyModel> {
            override fun createFromParcel(parcel: Parcel): NotifyModel {
                return NotifyModel(parcel)
            }

            override fun newArray(size: Int): Array<NotifyModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
