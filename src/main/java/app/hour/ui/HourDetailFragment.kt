/*
 * Shows the details of one forecast hour. It takes an hour record and an optional time zone from
 * the fragment arguments in onCreate. In onActivityCreated it fills an icon, a time and date line,
 * the temperature, the RealFeel temperature and a phrase, then hands a fixed list of detail rows
 * to HourAdapter. The row list is built by buildDetailItems. That method relies on the formatter
 * and unit-label helpers, which read unit choices from AppSettings, so a value and its unit label
 * come from the same setting.
 */
package app.hour.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import app.common.TimeFormatter
import app.common.WeatherIconMapper
import app.prefs.AppSettings
import app.ui.binding.LayoutHourInfoFragmentBinding
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.UnitModel
import com.altetix.weather.forecast.live.widget.model.api.UnitValueModel
import com.altetix.weather.forecast.live.widget.model.api.WindUnitModel
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.TimeZBean
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class HourDetailFragment : HiltFragmentBase() {
    /**
     * Created once per fragment instance on first access, without a parent. onCreateView returns
     * this same root each time, so every later view reuses the one inflated layout.
     */
    val binding by lazy { LayoutHourInfoFragmentBinding.inflate(layoutInflater, null, false) }
    private lateinit var adapter: HourAdapter

    /**
     * Filled only from the arguments in onCreate. While it is null, buildDetailItems returns an
     * empty list and the header views are left unset.
     */
    private var hourBean: HourListBean? = null
    /**
     * Optional. When it or its zone is missing, time formatting falls back to the device's default
     * time zone.
     */
    private var timeZoneBean: TimeZBean? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter is filled before the header is bound, so the detail rows appear even when
        // hourBean is null; in that case they are just an empty list.
        adapter = HourAdapter()
        adapter.setHours(buildDetailItems())
        binding.recycler.adapter = adapter

        val hourInfoBean = hourBean
        if (hourInfoBean != null) {
        binding.resDrawable.setImageResource(WeatherIconMapper.INSTANCE.getIconResForStyle(hourInfoBean.weatherIcon!!, hourInfoBean.isDaylight))
            try {
                // All times are formatted in the location's zone, not the device's, so the hour
                // shown matches the forecast place.
                val timeZone = timeZoneBean?.timeZone ?: TimeZone.getDefault()

                // A setting of 0 puts the day first, for example "09/03  Tue". Any other value
                // puts the month first, giving "03/09  Tue" for the same day.
                val dateStr = if (AppSettings.INSTANCE.updateDateFormat == 0) {
                    TimeFormatter.INSTANCE.formatWithPattern(hourInfoBean.epochDateMillies, "dd/MM  EE", timeZone)
                } else {
                    TimeFormatter.INSTANCE.formatWithPattern(hourInfoBean.epochDateMillies, "MM/dd  EE", timeZone)
                }
                // The clock part is chosen from the 12- or 24-hour preference and placed before
                // the date. For example, 14:05 gives "2:05 PM 09/03  Tue" or "14:05 09/03  Tue".
                if (TimeFormatter.INSTANCE.is12HourClock()) {
                    binding.date.text = TimeFormatter.INSTANCE.formatWithPattern(
                        hourInfoBean.epochDateMillies,
                        "h:mm a",
                        timeZone
                    ) + " " + dateStr
                } else {
                    binding.date.text = TimeFormatter.INSTANCE.formatWithPattern(
                        hourInfoBean.epochDateMillies,
                        "HH:mm",
                        timeZone
                    ) + " " + dateStr
                }
            } catch (e: Throwable) {
                // A formatting failure is only logged. The date view keeps whatever it had, while
                // the rest of the screen still binds.
                e.printStackTrace()
            }
        }

        // A setting of 0 selects the Celsius fields and any other value selects the Fahrenheit
        // fields. Both are rounded to whole degrees, so 21.6 is shown as "22°".
        if (AppSettings.INSTANCE.tempUnit == 0) {
            hourInfoBean?.also {
                binding.temp.text = String.format(Locale.getDefault(), "%d°", Math.round(it.tempC))
                binding.feelTemp.text = String.format(
                    Locale.getDefault(),
                    "%s %d°",
                    getString(R.string.str_RealFeel), Math.round(it.realFeelTempC)
                )
            }
        } else {
            hourInfoBean?.also {
                binding.temp.text = String.format(Locale.getDefault(), "%d°", Math.round(it.tempF))
                binding.feelTemp.text = String.format(
                    Locale.getDefault(),
                    "%s %d°",
                    getString(R.string.str_RealFeel), Math.round(it.realFeelTempF)
                )
            }
        }


        hourInfoBean?.also {
            binding.dataInfoDes.text = it.iconPhrase
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = this.arguments
        if (arguments != null) {
            // Both records are parcelables read by fixed keys. The caller must store them under
            // "argumentsKey" and "timezone".
            hourBean = arguments.getParcelable("argumentsKey")
            timeZoneBean = arguments.getParcelable("timezone")
        } else {
            // With no arguments at all the screen is closed, and hourBean stays null.
            finishScreen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    /**
     * Builds the 12 rows in a fixed display order: precipitation chance, rain, snow, ice, wind
     * direction, wind speed, gusts, visibility, dew point, humidity, UV and cloud cover. Each row
     * holds an icon, a title, a value and an optional unit label. The two unit settings are read
     * once here, so every row uses the same choice.
     */
    fun buildDetailItems(): List<HourInfoData> {
        val model = hourBean ?: return emptyList()
        val distanceUnit = AppSettings.INSTANCE.visibilityUnit
        val speedUnit = AppSettings.INSTANCE.weedUnit
        
        val items = mutableListOf<HourInfoData>()

        model.also {
            // Precipitation %
            val precip = getString(R.string.str_Precip)
            val precipValue = it.precipitationProbability.toString()
            val precipUnit = getString(R.string.str_precip_percent)
            items += HourInfoData(
                R.mipmap.icon_detail_precipitation,
                precip,
                precipValue,
                precipUnit
            )
            
            // Rain
            val rainTitle = getString(R.string.str_Rain)
            val rainInfo = formatValue(it.rain!!, it.precipitationProbability)
            items += HourInfoData(
                R.mipmap.icon_detail_rain,
                rainTitle,
                rainInfo,
                null
            )
            
            // Snow
            val snowTitle = getString(R.string.str_Snow)
            val snowInfo = formatValue(it.snow!!, it.precipitationProbability)
            items += HourInfoData(
                R.mipmap.icon_detail_snow,
                snowTitle,
                snowInfo,
                null
            )
            
            // Ice
            val iceTitle = getString(R.string.str_Ice)
            val iceInfo = formatValue(it.ice!!, it.precipitationProbability)
            items += HourInfoData(
                R.mipmap.icon_detail_ice,
                iceTitle,
                iceInfo,
                null
            )
            
            // Winds From (direction)
            val windDirTitle = getString(R.string.str_WindsFromThe)
            val windDirValue = it.wind!!.getDirectionName()
            items += HourInfoData(
                R.mipmap.icon_wind_from,
                windDirTitle,
                windDirValue,
                null
            )
            
            // Wind Speed
            val windTitle = getString(R.string.str_WindSpeed)
            // The same speedUnit goes to both the formatter and the label helper, which keeps the
            // number and its unit in step. Gusts below follow the same pattern.
            val windVal = formatWindSpeed(speedUnit, it.wind!!)
            val windUnit = getSpeedUnit(speedUnit)
            items += HourInfoData(
                R.mipmap.icon_windunit,
                windTitle,
                windVal,
                windUnit
            )
            
            // Wind Gusts
            val gustsTitle = getString(R.string.str_WindGusts)
            val gustsVal = formatWindSpeed(speedUnit, it.windGust!!)
            val gustsUnit = getSpeedUnit(speedUnit)
            items += HourInfoData(
                R.mipmap.icon_detail_gusts,
                gustsTitle,
                gustsVal,
                gustsUnit
            )
            
            // Visibility
            val visTitle = getString(R.string.str_visibility)
            val visVal = formatDistance(distanceUnit, it.visibility!!)
            val visUnit = getDistanceUnit(distanceUnit)
            items += HourInfoData(
                R.mipmap.icon_visibility_unit,
                visTitle,
                visVal,
                visUnit
            )
            
            // Dew Point
            val dewTitle = getString(R.string.str_DewPoint)
            val dewVal = formatTemperature(it.dewPoint!!)
            items += HourInfoData(
                R.mipmap.icon_dew_point,
                dewTitle,
                dewVal,
                null
            )
            
            // Relative Humidity
            val humTitle = getString(R.string.str_humi_dity)
            val humVal = it.relativeHumidity.toString()
            val humUnit = "%"
            items += HourInfoData(
                R.mipmap.icon_humidity_n,
                humTitle,
                humVal,
                humUnit
            )
            
            // UV Index
            val uvTitle = getString(R.string.str_uv_index)
            // When the hour has no UV text, the row shows "0".
            val uvVal = it.uvIndexText ?: "0"
            items += HourInfoData(
                R.mipmap.icon_uvindex,
                uvTitle,
                uvVal,
                null
            )
            
            // Cloud Cover %
            val cloudTitle = getString(R.string.str_CloudCover)
            val cloudVal = it.cloudCover.toString()
            val cloudUnit = getString(R.string.str_precip_percent)
            items += HourInfoData(
                R.mipmap.icon_detail_cloudcover,
                cloudTitle,
                cloudVal,
                cloudUnit
            )
        }
        
        return items
    }

/**
 * Treats the stored value as Fahrenheit. A setting of 1 prints it unchanged; any other value
 * converts it to Celsius and rounds it, so 68 becomes "20°".
 */
fun formatTemperature(valueBean: UnitValueModel) = if (AppSettings.INSTANCE.tempUnit == 1) {
    "${valueBean.value}°"
} else {
    "${Math.round(UnitModel.fahrenheitToCelsius(valueBean.value.toFloat()))}°"
}

/**
 * Type 0 returns the stored kilometre text unchanged. Type 1 converts to miles with one decimal,
 * and any other type converts to metres as a whole number.
 */
fun formatDistance(type: Int, unitValueBean: UnitValueModel): String {
    when (type) {
        0 -> {
            return unitValueBean.value
        }
        1 -> {
            val mi = UnitModel.km2mi(unitValueBean.value.toFloat())
            return String.format(Locale.getDefault(), "%.1f", mi)
        }
        else -> {
            val m = UnitModel.km2m(unitValueBean.value.toFloat())
            return String.format(Locale.getDefault(), "%d", m)
        }
    }
}

/**
 * Uses the same type mapping as formatDistance: 0 is km, 1 is mile, anything else is m.
 */
fun getDistanceUnit(type: Int): String {
    return when (type) {
        0 -> {
            getString(R.string.str_km)
        }

        1 -> {
            getString(R.string.str_mile)
        }

        else -> {
            getString(R.string.str_m)
        }
    }
}

/**
 * Uses the same mapping as formatWindSpeed: 0, 1 and 3 have their own labels, and every other
 * value, including 2, falls back to m/s.
 */
fun getSpeedUnit(type: Int): String {
    return when (type) {
        0 -> {
            getString(R.string.str_kmh)
        }

        1 -> {
            getString(R.string.str_mph)
        }

        3 -> {
            getString(R.string.str_kt)
        }

        else -> {
            getString(R.string.str_ms)
        }
    }
}

// Converts the amount to millimetres, then formats it in the configured precipitation unit
private fun formatValue(
    value: UnitValueModel,
    precipitationProbability: Int
): String {
    // Each reading is first brought to millimetres. Inches are multiplied by 25.4, so 0.1 in
    // becomes 2.54 mm, and all other units are multiplied by 10. Text that does not parse counts
    // as 0.
    var f = when (value.unit) {
        "mm" -> value.value.toFloatOrNull() ?: 0f
        "in" -> (value.value.toFloatOrNull() ?: 0f) * 10 * 2.54f
        "cm" -> (value.value.toFloatOrNull() ?: 0f) * 10
        "%" -> (value.value.toFloatOrNull() ?: 0f) * 10

        else -> (value.value.toFloatOrNull() ?: 0f) * 10
    }
    // The millimetre amount is then converted for display. Setting 0 shows centimetres and 1 shows
    // millimetres, both with one decimal. Any other setting shows inches with three decimals to
    // keep small amounts visible.
    return when (AppSettings.INSTANCE.precipitationUnit) {
        0 -> {
            f = UnitModel.mm2cm(f)
            String.format(Locale.getDefault(), "%1\$.1f %2\$s", f, "cm")
        }

        1 -> {
            String.format(Locale.getDefault(), "%1\$.1f %2\$s", f, "mm")
        }

        else -> {
            f = UnitModel.mm2in(f)
            String.format(Locale.getDefault(), "%1\$.3f %2\$s", f, "in")
        }
    }
}

/**
 * The speed is taken from the wind model's own per-unit getter and printed with toString, with no
 * extra rounding applied here.
 */
fun formatWindSpeed(type: Int, windBean: WindUnitModel): String {
    return when (type) {
        0 -> {
            windBean.getSpeedByKmh().toString()
        }

        1 -> {
            windBean.getSpeedByMph().toString()
        }

        3 -> {
            windBean.getSpeedByKt().toString()
        }

        else -> {
            windBean.getSpeedByMs().toString()
        }
    }
}
}
