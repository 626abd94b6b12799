/*
 * Shows the forecast for a single day, split into a day half and a night half, using a DayListBean
 * and an optional time zone taken from the fragment arguments. onCreate unpacks those arguments,
 * onCreateView returns the lazily inflated binding, and onViewCreated fills in icons, temperatures
 * and phrases before giving two row lists to DataInfoUpdateManager adapters. Each row is a Triple
 * of label text, value text and icon resource, built by getDayDetails and getNightDetails. Those
 * builders rely on formatWindSpeed and formatUnitValue for values that depend on units. Unit
 * choices and the clock format are read from AppSettings while the view is being filled.
 */
package app.forecast.day

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.common.TimeFormatter
import app.common.WeatherIconMapper
import app.prefs.AppSettings
import app.ui.binding.DayInfoBinding

import dagger.hilt.android.AndroidEntryPoint

import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.UnitModel
import com.altetix.weather.forecast.live.widget.model.api.UnitValueModel
import com.altetix.weather.forecast.live.widget.model.api.WindUnitModel
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.TimeZBean

import java.util.Locale
import java.util.TimeZone

import kotlin.math.roundToInt

/**
 * 每天的天气详情。
 */
@AndroidEntryPoint
class DayDetailFragment : HiltBaseFragment() {

    /**
     * Inflated without a parent on first access, so every onCreateView call on this instance
     * returns the same view tree.
     */
    val binding: DayInfoBinding by lazy { DayInfoBinding.inflate(layoutInflater, null, false) }

    /**
     * Computed once per fragment instance on first use. A setting of 0 gives a 12-hour clock with
     * AM/PM, such as 6:05 PM, and any other value gives 24-hour time, such as 18:05.
     */
    private val timePattern: String by lazy {
        when (AppSettings.INSTANCE.getUpdateHourFormat()) {
            0 -> "h:mm a"
            else -> "HH:mm"
        }
    }

    /**
     * Used to turn the sunrise and sunset epoch milliseconds into local clock times, and assigned
     * in onCreate.
     */
    lateinit var timeZone: TimeZone

    /**
     * Must be assigned in onCreate before onViewCreated reads it, because reading an unassigned
     * lateinit property throws.
     */
    lateinit var item: DayListBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! makes a missing "argumentsKey" entry throw at once.
            item = it.getParcelable("argumentsKey")!!
            // If the timezone entry is missing, or is a Parcelable of another type, the device's
            // default zone is used.
            timeZone = (it.getParcelable<Parcelable>("timezone") as? TimeZBean)?.timeZone ?: TimeZone.getDefault()
        } ?: run {
            // Runs only when the fragment was created with no arguments bundle at all.
            finishScreen()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the root that was already inflated, so neither inflater nor container is used
        // here.
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dayIcon.setImageResource(WeatherIconMapper.INSTANCE.getIconResForStyle(item.dayIcon, true))
        binding.nightIcon.setImageResource(WeatherIconMapper.INSTANCE.getIconResForStyle(item.nightIcon, false))

        // Temperature unit 0 selects the Celsius fields and any other value selects Fahrenheit.
        // The day half shows the maximum and the night half the minimum. Real-feel values are
        // rounded to whole degrees, so 23.5 becomes 24 and is shown as the RealFeel label followed
        // by ":24°".
        if (AppSettings.INSTANCE.getTempUnit() == 0) {
            binding.dayTemperature.text = String.format(Locale.getDefault(), "%d°", item.tempMaxC)
            binding.nightTemperature.text = String.format(Locale.getDefault(), "%d°", item.tempMinC)

            binding.dayFeelTemp.text = String.format(
                Locale.getDefault(),
                "%s:%d°",
                getString(R.string.str_RealFeel),
                item.realFeelTempMaxC.roundToInt()
            )
            binding.nightFeelTemp.text = String.format(
                Locale.getDefault(),
                "%s:%d°",
                getString(R.string.str_RealFeel),
                item.realFeelTempMinC.roundToInt()
            )
        } else {
            binding.dayTemperature.text = String.format(Locale.getDefault(), "%d°", item.tempMaxF)
            binding.nightTemperature.text = String.format(Locale.getDefault(), "%d°", item.tempMinF)

            binding.dayFeelTemp.text = String.format(
                Locale.getDefault(),
                "%s:%d°",
                getString(R.string.str_RealFeel),
                item.realFeelTempMaxF.roundToInt()
            )
            binding.nightFeelTemp.text = String.format(
                Locale.getDefault(),
                "%s:%d°",
                getString(R.string.str_RealFeel),
                item.realFeelTempMinF.roundToInt()
            )
        }

        binding.dayWeatherDesc.text = item.day.longPhrase
        binding.nightWeatherDesc.text = item.night.longPhrase

        // 每日详情信息列表
        binding.dayRecyclerView.adapter = DataInfoUpdateManager(getDayDetails())
        // Nested scrolling is turned off so this list moves with its scrolling parent instead of
        // scrolling on its own.
        binding.dayRecyclerView.isNestedScrollingEnabled = false

        binding.nightRecyclerView.adapter = DataInfoUpdateManager(getNightDetails())
        binding.nightRecyclerView.isNestedScrollingEnabled = false

    }

    /**
     * 构造每天的天气详情信息列表
     */
    fun getDayDetails(): List<Triple<String, String, Int>> {
        val dayModel = item.day

        // The order of the add calls fixes the order on screen: precipitation, then thunderstorm
        // if any, rain, snow, ice, UV index, wind direction, wind speed, gusts, and sunrise last.
        val holder = mutableListOf<Triple<String, String, Int>>()
        holder.add(
            Triple(
                getString(R.string.str_preci_pitation),
                String.format(Locale.getDefault(), "%d%%", dayModel.precipitationProbability),
                R.mipmap.icon_detail_precipitation
            )
        )
        // The thunderstorm row appears only when the probability is above zero, and a value of 40
        // is shown as "40%".
        if (dayModel.thunderstormProbability > 0) holder.add(
            Triple(
                getString(R.string.str_Thunderstorm),
                String.format(Locale.getDefault(), "%d%%", dayModel.thunderstormProbability),
                R.mipmap.icon_detail_thunderstorm
            )
        )
        // Rain gets a row whenever it is present, even for a zero amount. Snow and ice below also
        // need isNoZero to be true.
        dayModel.rain?.let {
            holder.add(
                Triple(
                    getString(R.string.str_Rain),
                    formatUnitValue(it, dayModel.precipitationProbability),
                    R.mipmap.icon_detail_rain
                )
            )
        }
        dayModel.snow?.let {
            if (it.isNoZero) holder.add(
                Triple(
                    getString(R.string.str_Snow),
                    formatUnitValue(it, dayModel.precipitationProbability),
                    R.mipmap.icon_detail_snow
                )
            )
        }
        dayModel.ice?.let {
            if (it.isNoZero) holder.add(
                Triple(
                    getString(R.string.str_Ice),
                    formatUnitValue(it, dayModel.precipitationProbability),
                    R.mipmap.icon_detail_ice
                )
            )
        }
        // Only the day list has a UV index row, and it is shown as the value followed by the name
        // in parentheses.
        item.uvIndex?.let { uvIndex ->
            holder.add(
                Triple(
                    getString(R.string.str_uv_index),
                    "${uvIndex.value}(${uvIndex.name!!})",
                    R.mipmap.icon_uvindex
                )
            )
        }
        holder.add(
            Triple(
                getString(R.string.str_WindsFromThe),
                dayModel.wind.getDirectionName(),
                R.mipmap.icon_wind_from
            )
        )
        holder.add(
            Triple(
                getString(R.string.str_WindSpeed),
                formatWindSpeed(dayModel.wind),
                R.mipmap.icon_windunit
            )
        )
        holder.add(
            Triple(
                getString(R.string.str_WindGusts),
                formatWindSpeed(dayModel.windGust),
                R.mipmap.icon_detail_gusts
            )
        )

        // The sunrise time is formatted in the forecast's time zone unless onCreate fell back to
        // the device default.
        val sunrise = TimeFormatter.INSTANCE.formatWithPattern(item.sun.epochRiseMillies, timePattern, timeZone)
        holder.add(
            Triple(
                getString(R.string.str_sunrise),
                sunrise,
                R.mipmap.icon_detail_sunrise
            )
        )
        return holder
    }

    /**
     * 构造每天的天气详情信息列表
     */
    fun getNightDetails(): List<Triple<String, String, Int>> {
        val nightModel = item.night

        // Rows follow the same order as the day list, except there is no UV index row and sunset
        // replaces sunrise.
        val holder = mutableListOf<Triple<String, String, Int>>()
        holder.add(
            Triple(
                getString(R.string.str_preci_pitation),
                String.format(Locale.getDefault(), "%d%%", nightModel.precipitationProbability),
                R.mipmap.icon_detail_precipitation
            )
        )
        // As in the day list, the thunderstorm row is skipped when the probability is zero or
        // below.
        if (nightModel.thunderstormProbability > 0) holder.add(
            Triple(
                getString(R.string.str_Thunderstorm),
                String.format(Locale.getDefault(), "%d%%", nightModel.thunderstormProbability),
                R.mipmap.icon_detail_thunderstorm
            )
        )
        // Rain is listed whenever present, while snow and ice also need isNoZero.
        nightModel.rain?.let {
            holder.add(
                Triple(
                    getString(R.string.str_Rain),
                    formatUnitValue(it, nightModel.precipitationProbability),
                    R.mipmap.icon_detail_rain
                )
            )
        }
        nightModel.snow?.let {
            if (it.isNoZero) holder.add(
                Triple(
                    getString(R.string.str_Snow),
                    formatUnitValue(it, nightModel.precipitationProbability),
                    R.mipmap.icon_detail_snow
                )
            )
        }
        nightModel.ice?.let {
            if (it.isNoZero) holder.add(
                Triple(
                    getString(R.string.str_Ice),
                    formatUnitValue(it, nightModel.precipitationProbability),
                    R.mipmap.icon_detail_ice
                )
            )
        }
        holder.add(
            Triple(
                getString(R.string.str_WindsFromThe),
                nightModel.wind.getDirectionName(),
                R.mipmap.icon_wind_from
            )
        )
        holder.add(
            Triple(
                getString(R.string.str_WindSpeed),
                formatWindSpeed(nightModel.wind),
                R.mipmap.icon_windunit
            )
        )
        holder.add(
            Triple(
                getString(R.string.str_WindGusts),
                formatWindSpeed(nightModel.windGust),
                R.mipmap.icon_detail_gusts
            )
        )

        // The sunset time uses the same clock pattern and time zone as sunrise.
        val sunset = TimeFormatter.INSTANCE.formatWithPattern(item.sun.epochSetMillies, timePattern, timeZone)
        holder.add(
            Triple(
                getString(R.string.str_sunset),
                sunset,
                R.mipmap.icon_detail_sunset
            )
        )
        return holder
    }

    /**
     * 格式化风速数据
     */
    fun formatWindSpeed(windBean: WindUnitModel): String {
        // Wind unit 0 is km/h, 1 is mph, 2 is m/s and 3 is knots, and each speed is rounded to a
        // whole number before it goes into its format string. Any other setting yields an empty
        // string.
        return when (AppSettings.INSTANCE.getWeedUnit()) {
            0 -> getString(R.string.str_wind_speed_unit_kmh_format, windBean.getSpeedByKmh().roundToInt())
            1 -> getString(R.string.str_wind_speed_unit_mph_format, windBean.getSpeedByMph().roundToInt())
            2 -> getString(R.string.str_wind_speed_unit_ms_format, Math.round(windBean.getSpeedByMs()))
            3 -> getString(R.string.str_wind_speed_unit_kt_format, Math.round(windBean.getSpeedByKt()))
            else -> ""
        }
    }

    /**
     * 将降水量换算为毫米后，按用户设置的降水单位格式化
     */
    fun formatUnitValue(model: UnitValueModel, precipitationProbability: Int): String {
        val unit = model.unit
        // A value that cannot be parsed as a number is treated as 0.
        var value = model.value.toFloatOrNull() ?: 0.0f
        // Converts the amount to millimetres. Inches are multiplied by 25.4, and any unit other
        // than "mm" or "in" is treated as centimetres and multiplied by 10. For example, "0.2" in
        // "in" becomes 5.08 mm.
        val params = when (unit) {
            "mm" -> {
                value
            }
            "in" -> {
                value * 10 * 2.54f
            }
            else -> {
                value * 10
            }
        }
        // Precipitation unit 0 shows centimetres and 1 shows millimetres, both with one decimal
        // place, and any other value shows inches with three decimal places. Continuing the
        // example, setting 1 gives "5.1 mm". The default locale decides the decimal separator, so
        // some locales show "5,1 mm".
        val format = when (AppSettings.INSTANCE.getPrecipitationUnit()) {
            0 -> {
                String.format(Locale.getDefault(), "%1\$.1f %2\$s", UnitModel.mm2cm(params), "cm")
            }
            1 -> {
                String.format(Locale.getDefault(), "%1\$.1f %2\$s", params, "mm")
            }
            else -> {
                String.format(Locale.getDefault(), "%1\$.3f %2\$s", UnitModel.mm2in(params), "in")
            }
        }
        return format
    }


}
