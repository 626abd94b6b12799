/*
 * Holds an image description and two link strings, one for portrait and one for landscape, read by
 * Gson from the Description, PortraitLink and LandscapeLink keys. The fields are private, so
 * within this class they are read only by writeToParcel and toString.
 */
package com.altetix.weather.forecast.live.widget.model.api.today

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DrawableBean() : Parcelable {

    @SerializedName("Description")
    private var desc: String? = null

    @SerializedName("PortraitLink")
    private var portraitLink: String? = null

    @SerializedName("LandscapeLink")
    private var landscapeLink: String? = null

    /**
     * Order must match writeToParcel: desc, then portraitLink, then landscapeLink; each may be
     * null and is restored as null.
     */
    private constructor(source: Parcel) : this() {
        desc = source.readString();
        portraitLink = source.readString();
        landscapeLink = source.readString();
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc);
        dest.writeString(portraitLink);
        dest.writeString(landscapeLink);
    }

    override fun toString(): String {
        return "PhotoBean{" +
                "desc='" + desc + '\'' +
                ", portraitLink='" + portraitLink + '\'' +
                ", landscapeLink='" + landscapeLink + '\'' +
                '}'
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrawableBean> = object : Parcelable.Creator<DrawableBean> {
            // Calls the private parcel constructor, which the companion object may use because it
            // is declared inside the class.
            override fun createFromParcel(source: Parcel): DrawableBean {
                return DrawableBean(source)
            }

            override fun newArray(size: Int): Array<DrawableBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
