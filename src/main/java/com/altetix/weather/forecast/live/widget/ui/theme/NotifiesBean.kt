/*
 * Holds one notification style entry made of three Ints and makes it Parcelable by writing and
 * reading them in the same order. The companion object lists the style type constants and the
 * CREATOR that Android uses to rebuild instances and arrays.
 */
package com.altetix.weather.forecast.live.widget.ui.theme

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class NotifiesBean(
    val id: Int,
    val preview: Int,
    val stylename: Int
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    /**
     * The write order must match the Parcel constructor's read order, or values land in the wrong
     * fields when read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(preview)
        dest.writeInt(stylename)
    }

    companion object {
        const val TYPE_STYLE_TWO = 0
        const val TYPE_BLACK = 1
        const val TYPE_CHART = 2
        const val TYPE_COLORFUL = 3
        const val TYPE_BLACK_HOURLY = 4
        const val TYPE_STYLE_ONE = 5
        @JvmField
        val CREATOR: Parcelable.Creator<NotifiesBean> = object : Parcelable.Creator<NotifiesBean> {
            override fun createFromParcel(source: Parcel): NotifiesBean = NotifiesBean(source)
            override fun newArray(size: Int): Array<NotifiesBean?> = arrayOfNulls(size)
        }
    }
}
