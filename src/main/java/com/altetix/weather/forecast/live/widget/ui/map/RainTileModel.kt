/*
 * Holds tile forecast data as a tree of Parcelable beans so it can be passed through an Intent or
 * Bundle. RainTileModel wraps one SeriesInfoBean, which holds six FcstBean entries. Each FcstBean
 * holds a BbBean with a BrBean and a TlBean, plus a list of SeriesBean. Every bean's writeToParcel
 * writes its fields in a fixed order, and its Parcel constructor reads them back in that same
 * order. Each CREATOR companion sends unparcelling to those constructors. A field added, removed
 * or moved in one of the pair but not the other shifts every later read onto the wrong bytes.
 */
package com.altetix.weather.forecast.live.widget.ui.map

import android.os.Parcel
import android.os.Parcelable

class RainTileModel() : Parcelable {
    var seriesInfo: SeriesInfoBean? = null

    constructor(parcel: Parcel) : this() {
        // readParcelable needs the nested class's loader to find its CREATOR. A null written by
        // writeParcelable reads back as null.
        seriesInfo = parcel.readParcelable(SeriesInfoBean::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.seriesInfo, flags)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Groups six optional forecasts; any of them may be null after parsing or unparcelling.
     */
    class SeriesInfoBean() : Parcelable {
        var cloudsFcst: FcstBean? = null
        var dewpointFcst: FcstBean? = null
        var radarFcst: FcstBean? = null
        var tempFcst: FcstBean? = null
        var uvFcst: FcstBean? = null
        var windSpeedFcst: FcstBean? = null

        constructor(parcel: Parcel) : this() {
            // These six reads follow writeToParcel's order exactly: clouds, dewpoint, radar, temp,
            // uv, wind speed. Swapping two lines here or there would swap those forecasts.
            cloudsFcst = parcel.readParcelable(FcstBean::class.java.classLoader)
            dewpointFcst = parcel.readParcelable(FcstBean::class.java.classLoader)
            radarFcst = parcel.readParcelable(FcstBean::class.java.classLoader)
            tempFcst = parcel.readParcelable(FcstBean::class.java.classLoader)
            uvFcst = parcel.readParcelable(FcstBean::class.java.classLoader)
            windSpeedFcst = parcel.readParcelable(FcstBean::class.java.classLoader)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(this.cloudsFcst, flags)
            parcel.writeParcelable(this.dewpointFcst, flags)
            parcel.writeParcelable(this.radarFcst, flags)
            parcel.writeParcelable(this.tempFcst, flags)
            parcel.writeParcelable(this.uvFcst, flags)
            parcel.writeParcelable(this.windSpeedFcst, flags)
        }

        override fun describeContents() = 0

        /**
         * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
         * it rebuilds a SeriesInfoBean.
         */
        companion object CREATOR : Parcelable.Creator<SeriesInfoBean> {
            override fun createFromParcel(parcel: Parcel): SeriesInfoBean {
                return SeriesInfoBean(parcel)
            }

            override fun newArray(size: Int) = arrayOfNulls<SeriesInfoBean>(size)
        }

        class FcstBean() : Parcelable {
            var bb: BbBean? = null
            /**
             * Both zoom values default to 0 when the source data leaves them unset, and they
             * round-trip as plain ints.
             */
            var maxZoom: Int = 0
            var nativeZoom: Int = 0
            var series: List<SeriesBean>? = null

            constructor(parcel: Parcel) : this() {
                bb = parcel.readParcelable(BbBean::class.java.classLoader)
                maxZoom = parcel.readInt()
                nativeZoom = parcel.readInt()
                // createTypedArrayList pairs with writeTypedList. A null list is written as length
                // -1 and reads back as null, while an empty list reads back as empty.
                series = parcel.createTypedArrayList(SeriesBean.CREATOR)
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(this.bb, flags)
                parcel.writeInt(this.maxZoom)
                parcel.writeInt(this.nativeZoom)
                // Each SeriesBean is written through its own writeToParcel, so the list carries
                // only what that method writes per entry.
                parcel.writeTypedList(this.series)
            }

            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<FcstBean> {
                override fun createFromParcel(parcel: Parcel): FcstBean {
                    return FcstBean(parcel)
                }

                override fun newArray(size: Int) = arrayOfNulls<FcstBean>(size)
            }

            class BbBean() : Parcelable {
                var br: BrBean? = null
                var tl: TlBean? = null

                constructor(parcel: Parcel) : this() {
                    // The br value is read before tl, matching the write order below.
                    br = parcel.readParcelable(BrBean::class.java.classLoader)
                    tl = parcel.readParcelable(TlBean::class.java.classLoader)
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(this.br, flags)
                    parcel.writeParcelable(this.tl, flags)
                }

                override fun describeContents() = 0

                companion object CREATOR : Parcelable.Creator<BbBean> {
                    override fun createFromParcel(parcel: Parcel): BbBean {
                        return BbBean(parcel)
                    }

                    override fun newArray(size: Int) = arrayOfNulls<BbBean>(size)
                }

                class BrBean() : Parcelable {
                    /**
                     * Coordinates are kept as strings, and writeString and readString carry null
                     * through unchanged.
                     */
                    var lat: String? = null
                    var lng: String? = null

                    constructor(parcel: Parcel) : this() {
                        lat = parcel.readString()
                        lng = parcel.readString()
                    }

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(this.lat)
                        parcel.writeString(this.lng)
                    }

                    override fun describeContents() = 0

                    companion object CREATOR : Parcelable.Creator<BrBean> {
                        override fun createFromParcel(parcel: Parcel): BrBean {
                            return BrBean(parcel)
                        }

                        override fun newArray(size: Int) = arrayOfNulls<BrBean>(size)
                    }
                }

                class TlBean() : Parcelable {
                    var lat: String? = null
                    var lng: String? = null

                    constructor(parcel: Parcel) : this() {
                        lat = parcel.readString()
                        lng = parcel.readString()
                    }

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(this.lat)
                        parcel.writeString(this.lng)
                    }

                    override fun describeContents() = 0

                    companion object CREATOR : Parcelable.Creator<TlBean> {
                        override fun createFromParcel(parcel: Parcel): TlBean {
                            return TlBean(parcel)
                        }

                        override fun newArray(size: Int) = arrayOfNulls<TlBean>(size)
                    }
                }
            }

            class SeriesBean() : Parcelable {
                /**
                 * fts holds a list of ints that stays null after unparcelling.
                 */
                var fts: List<Int>? = null
                var ts: Int = 0

                // Only ts is written to and read from the parcel
                constructor(parcel: Parcel) : this() {
                    ts = parcel.readInt()
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(this.ts)
                }

                override fun describeContents() = 0

                companion object CREATOR : Parcelable.Creator<SeriesBean> {
                    override fun createFromParcel(parcel: Parcel): SeriesBean {
                        return SeriesBean(parcel)
                    }

                    override fun newArray(size: Int) = arrayOfNulls<SeriesBean>(size)
                }
            }
        }
    }

    /**
     * The outer CREATOR lets RainTileModel.CREATOR, and so Intent and Bundle readers, rebuild the
     * whole tree, starting from the seriesInfo read in the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<RainTileModel> {
        override fun createFromParcel(parcel: Parcel): RainTileModel {
            return RainTileModel(parcel)
        }

        override fun newArray(size: Int) = arrayOfNulls<RainTileModel>(size)
    }
}
