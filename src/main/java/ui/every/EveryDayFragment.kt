/*
 * Fills the daily briefing page from the DataHomeList argument: current conditions, today's range
 * and precipitation chance, an optional tomorrow block, and a horizontal strip of hourly items
 * bound by HourAdapter. The temperature unit is read once per view creation and handed to
 * HourAdapter together with the location's time zone, so the hourly temperatures use the same unit
 * as the header. The binding is held only between onCreateView and onDestroyView. A tap on the app
 * entry starts MainActivity and finishes the host activity.
 */
package ui.every

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.common.Fragments
import app.common.TimeFormatter
import app.common.WeatherIconMapper
import app.prefs.AppSettings
import app.ui.binding.LayoutFragmentEveryDayBinding
import app.ui.binding.LayoutItemEveryDayHourBinding
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.DataHomeList
import com.altetix.weather.forecast.live.widget.model.api.WindUnitModel
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * The daily briefing page: today's conditions and range, tomorrow, and the next 24 hours of the
 * [DataHomeList] passed as its argument.
 */
class EveryDayFragment : BaseFragment() {

    /**
     * Non-null only while the view exists; onDestroyView sets it back to null so the fragment does
     * not keep the destroyed view tree.
     */
    private var binding: LayoutFragmentEveryDayBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutFragmentEveryDayBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each early return (no view, no argument, no current conditions) happens before any view
        // is touched, so in those cases every field keeps its layout default instead of the page
        // failing.
        val binding = binding ?: return
        val data = Fragments.INSTANCE.getParcelableArg<DataHomeList>(this) ?: return
        val current = data.current ?: return
        // Only the stored unit 0 selects the C fields; any other value shows the F fields, here
        // and in the hourly strip.
        val celsius = AppSettings.INSTANCE.getTempUnit() == 0
        // Null when the location or its zone is absent; it is passed unchanged to HourAdapter for
        // formatting the hour times.
        val zone = data.locationBean?.timeZone?.timeZone

        binding.mtvLoc.text = data.locationBean?.locationName
        binding.imgIcon.setImageResource(WeatherIconMapper.INSTANCE.getIconResForStyle(current.iconId, current.isDayTime))
        binding.ivDrawableRes.setImageResource(WeatherIconMapper.INSTANCE.getThemedBackground(current.iconId, current.isDayTime))
        // The current temperature is rounded to a whole degree, e.g. 21.5 becomes 22 and 21.4
        // becomes 21; today's and tomorrow's max and min below are printed as stored, without
        // rounding.
        binding.mtvTemp.text = "${(if (celsius) current.tempC else current.tempF).roundToInt()}°"
        binding.mtvDesc.text = current.weatherDesc
        binding.mtvFeelTemp.text = getString(R.string.str_real_feel_format,
            (if (celsius) current.realFeelTempC else current.realFeelTempF).roundToInt().toString())
        binding.mtvHumidity.text = getString(R.string.str_humi_dity) + " " + current.relativeHumidity + "%"
        // Visibility is optional, and when it is null the field keeps its layout text; the metric
        // or imperial reading is chosen by the temperature unit, not by a setting of its own.
        current.visibility?.let {
            val visibility = if (celsius) it.metric else it.imperial
            binding.mtvVisibility.text = getString(R.string.str_visibility) + " " + visibility.value + " " + visibility.unit
        }
        // Wind is shown in km/h whatever unit is chosen for temperature.
        binding.mtvWindSpeed.text = current.wind.getSpeedByKmh().toString() + " " + getString(R.string.str_kmh)
        binding.mtvWindFrom.text = current.wind.getDirectionName()

        // A missing daily block becomes an empty list, so both the today values and the tomorrow
        // block are skipped.
        val days = data.daily?.dailyForecasts.orEmpty()
        days.firstOrNull()?.let { today ->
            binding.mtvMaxTemp.text = "${if (celsius) today.tempMaxC else today.tempMaxF}°"
            binding.mtvMinTemp.text = "${if (celsius) today.tempMinC else today.tempMinF}°"
            binding.mtvPrecip.text = getString(R.string.str_Precip) + ": " + today.precipitationProbability + "%"
        }
        // getOrNull(1) hides the tomorrow block whenever fewer than two days arrive, for example a
        // one-day forecast.
        val tomorrow = days.getOrNull(1)
        binding.llTommory.visibility = if (tomorrow == null) View.GONE else View.VISIBLE
        if (tomorrow != null) {
            binding.mtvTommoryTitle.text = getString(R.string.str_tomorrow)
            binding.mtvTommoryMaxTemp.text = "${if (celsius) tomorrow.tempMaxC else tomorrow.tempMaxF}°"
            binding.mtvTommoryMinTemp.text = "${if (celsius) tomorrow.tempMinC else tomorrow.tempMinF}°"
            binding.mtvTommoryMv.text = tomorrow.day.shortPhrase
            binding.mtvTommoryWind.text = windText(tomorrow.day.wind)
            binding.mtvTommoryWindFrom.text = tomorrow.day.wind.getDirectionName()
            binding.mtvTomorroyPrecip.text = getString(R.string.str_Precip) + ": " + tomorrow.precipitationProbability + "%"
        }

        binding.rvDrawerList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // A missing hourly list becomes an empty list, which leaves the strip empty rather than
        // failing.
        binding.rvDrawerList.adapter = HourAdapter(data.hourly.orEmpty(), celsius, zone)

        // Opens the app on its main screen, as the other briefing entries do.
        binding.llToApp.setOnClickListener {
            // With NEW_TASK and CLEAR_TOP, a main screen that is already running is brought
            // forward with the activities above it cleared; the host activity is then finished so
            // the briefing does not remain behind it.
            startActivity(MainActivity.createIntent(requireContext(), "HANDLER_ACTION_BRIEF")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Same km/h form as the current wind line, applied to tomorrow's daytime wind.
     */
    private fun windText(wind: WindUnitModel): String =
        wind.getSpeedByKmh().toString() + " " + getString(R.string.str_kmh)

    private class HourHolder(val binding: LayoutItemEveryDayHourBinding) : RecyclerView.ViewHolder(binding.root)

    /** One item per hour: time, icon, temperature and chance of precipitation. */
    private class HourAdapter(
        private val hours: List<HourListBean>,
        private val celsius: Boolean,
        private val zone: TimeZone?
    ) : RecyclerView.Adapter<HourHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            HourHolder(LayoutItemEveryDayHourBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = hours.size

        override fun onBindViewHolder(holder: HourHolder, position: Int) {
            val hour = hours[position]
            // The clock setting is read on every bind, so a change shows on rows bound afterwards;
            // an hour at 21:05 reads 9 PM in an English locale with the 12-hour pattern, which
            // drops minutes, or 21:05 otherwise.
            val format = if (TimeFormatter.INSTANCE.is12HourClock()) "h a" else "HH:mm"
            holder.binding.mtvTime.text = TimeFormatter.INSTANCE.formatWithPattern(hour.epochDateMillies, format, zone)
            holder.binding.ivResDrawableIcon.setImageResource(
                WeatherIconMapper.INSTANCE.getIconResForStyle(hour.weatherIcon ?: "", hour.isDaylight))
            // Rounded to a whole degree in the same way as the current temperature.
            holder.binding.tvA.text = "${(if (celsius) hour.tempC else hour.tempF).roundToInt()}°"
            holder.binding.tvWaterPercent.text = "${hour.precipitationProbability}%"
        }
    }
}
