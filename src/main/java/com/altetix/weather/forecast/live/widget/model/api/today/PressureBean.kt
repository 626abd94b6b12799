/*
 * Carries a pressure tendency as localized text plus a code, mapped by Gson from the LocalizedText
 * and Code keys and passed between Android components as a Parcelable.
 */
package com.altetix.weather.forecast.live.widget.model.api.today

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PressureBean() : Parcelable {

    // 例如:上升或下降
    @SerializedName("LocalizedText")
    var localizedText: String? = null

    @SerializedName("Code")
    var code: String? = null

    /**
     * Reads localizedText, then code, mirroring writeToParcel; swapping the order on either side
     * would put the code into the text field.
     */
    private constructor(source: Parcel) : this() {
        localizedText = source.readString()
        code = source.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(localizedText)
        dest.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PressureBean> = object : Parcelable.Creator<PressureBean> {
            override fun createFromParcel(source: Parcel): PressureBean {
                return PressureBean(source)
            }

            override fun newArray(size: Int): Array<PressureBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
