/*
 * Models a daily forecast response: a headline plus a list of day entries that Gson fills from the
 * Headline and DailyForecasts keys. Room stores it in the Day table, flattening the headline into
 * columns prefixed head_ and leaving other conversions to DayConvert. As a Parcelable, the outer
 * bean and Headline each have their own CREATOR, and each pair of parcel constructor and
 * writeToParcel must keep matching field order.
 */
package com.altetix.weather.forecast.live.widget.model.api.forecast

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.TypeConverters

import com.google.gson.annotations.SerializedName

/**
 * Because details and num are part of the key, one location and language can hold several rows
 * that differ only in the details flag or in num.
 */
@Entity(tableName = DayDetailBean.DAILY_TABLE, primaryKeys = ["locationKey", "details", "num", "language"])
@TypeConverters(DayConvert::class)
class DayDetailBean : Parcelable {
    @NonNull
    lateinit var locationKey: String
    @NonNull
    lateinit var language: String
    var num = 0

    /**
     * Stored under the column name details, which is the name the primary key refers to, so
     * renaming one without the other breaks the entity.
     */
    @ColumnInfo(name = "details")
    var isDetails = false

    @SerializedName("Headline")
    @Embedded(prefix = "head_")
    lateinit var headline: Headline

    @SerializedName("DailyForecasts")
    lateinit var dailyForecasts: List<DayListBean>

    /**
     * Leaves locationKey and language unset, so reading them before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    constructor(
        headline: Headline,
        dailyForecasts: List<DayListBean>
    ) {
        this.headline = headline
        this.dailyForecasts = dailyForecasts
    }


    override fun toString(): String {
        return "DailyForecastModel{" +
                "headline=" + headline +
                ", dailyForecasts=" + dailyForecasts +
                '}'
    }

    // Only headline and dailyForecasts are parceled
    constructor(source: Parcel) {
        // The !! makes a parcel that holds a null headline or list fail here with a
        // NullPointerException instead of producing a half-built bean.
        headline = source.readParcelable(Headline::class.java.classLoader)!!
        dailyForecasts = source.createTypedArrayList(DayListBean.CREATOR)!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the class name so that readParcelable can find Headline.CREATOR,
        // while writeTypedList writes no per-item class, which is why the reader passes
        // DayListBean.CREATOR explicitly.
        dest.writeParcelable(headline, 0)
        dest.writeTypedList(dailyForecasts)
    }

    class Headline : Parcelable {
        @SerializedName("EffectiveDate")
        var effectiveDate: String? = null

        @SerializedName("EffectiveEpochDate")
        var effectiveEpochDate = 0

        @SerializedName("Severity")
        var severity = 0

        @SerializedName("Text")
        var text: String? = null

        @SerializedName("Category")
        var category: String? = null

        @SerializedName("EndDate")
        var endDate: String? = null

        @SerializedName("EndEpochDate")
        var endEpochDate = 0

        constructor()

        override fun toString(): String {
            return "Headline{" +
                    "effectiveDate='" + effectiveDate + '\'' +
                    ", effectiveEpochDate=" + effectiveEpochDate +
                    ", severity=" + severity +
                    ", text='" + text + '\'' +
                    ", category='" + category + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", endEpochDate=" + endEpochDate +
                    '}'
        }

        /**
         * Reads strings and ints interleaved in the same sequence writeToParcel uses, so
         * reordering either side shifts every later value into the wrong field.
         */
        private constructor(`in`: Parcel) {
            effectiveDate = `in`.readString()
            effectiveEpochDate = `in`.readInt()
            severity = `in`.readInt()
            text = `in`.readString()
            category = `in`.readString()
            endDate = `in`.readString()
            endEpochDate = `in`.readInt()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(effectiveDate)
            dest.writeInt(effectiveEpochDate)
            dest.writeInt(severity)
            dest.writeString(text)
            dest.writeString(category)
            dest.writeString(endDate)
            dest.writeInt(endEpochDate)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Headline> = object : Parcelable.Creator<Headline> {
                override fun createFromParcel(source: Parcel): Headline {
                    return Headline(source)
                }

                override fun newArray(size: Int): Array<Headline?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @Ignore
        @Transient
        const val DAILY_TABLE = "Day"

        @JvmField
        val CREATOR: Parcelable.Creator<DayDetailBean> = object : Parcelable.Creator<DayDetailBean> {
            override fun createFromParcel(source: Parcel): DayDetailBean {
                return DayDetailBean(source)
            }

            override fun newArray(size: Int): Array<DayDetailBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
