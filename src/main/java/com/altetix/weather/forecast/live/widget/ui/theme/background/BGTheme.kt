/*
 * Carries one background theme as three ints (id, preview, stylename) and makes it Parcelable by
 * writing and reading those ints in a fixed order.
 */
package com.altetix.weather.forecast.live.widget.ui.theme.background

import android.os.Parcel
import android.os.Parcelable

data class BGTheme(
    val id: Int,
    val preview: Int,
    val stylename: Int
) :Parcelable {
    /**
     * Reads the ints back in the same order writeToParcel writes them; changing one order without
     * the other would swap fields on unparcelling.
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
        val CREATOR: Parcelable.Creator<BGTheme> = object : Parcelable.Creator<BGTheme> {
            override fun createFromParcel(source: Parcel): BGTheme = BGTheme(source)
            override fun newArray(size: Int): Array<BGTheme?> = arrayOfNulls(size)
        }
    }
}
