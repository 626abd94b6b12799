/*
 * Carries one icon theme as three ints (id, preview, stylename) and makes it Parcelable by writing
 * and reading those ints in a fixed order.
 */
package com.altetix.weather.forecast.live.widget.ui.theme.icon

import android.os.Parcel
import android.os.Parcelable

data class IconTheme(
    val id: Int,
    val preview: Int,
    val stylename: Int
) :Parcelable {
    /**
     * Must read the ints in exactly the order writeToParcel writes them, or id, preview and
     * stylename come back swapped.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(preview)
        writeInt(stylename)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IconTheme> = object : Parcelable.Creator<IconTheme> {
            override fun createFromParcel(source: Parcel): IconTheme = IconTheme(source)
            override fun newArray(size: Int): Array<IconTheme?> = arrayOfNulls(size)
        }
    }
}
