/*
 * A ListAdapter that diffs submitted day lists and binds each row from one DayListBean. It formats
 * dates in an optional time zone and shows temperatures in the stored unit. The time zone and the
 * click callback are shared by all rows. Changing the zone rebinds the whole list, while new data
 * goes through submitItems so the diff runs.
 */
package app.forecast.day

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.ItemDiffCallback
import app.common.TimeFormatter
import app.common.WeatherIconMapper
import app.prefs.AppSettings
import app.ui.binding.DailyForecastItemBinding
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean
import java.util.Locale
import java.util.TimeZone

/**
 * The home day card's list: one row per day with weekday, date, day icon and phrase, the chance of
 * precipitation and max/min temperature in the stored unit. displayMode is the stored day item
 * type (AppSettings.getDaItype()); the card shows up to 10 days when it is 0, otherwise 6.
 */
class DayListAdapter : ListAdapter<DayListBean, DayListAdapter.ViewHolder>(ItemDiffCallback(0)) {
    var displayMode = 0
    var onItemClick: ((Int, DayListBean) -> Unit)? = null
    private var timeZone: TimeZone? = null

    fun setTimeZone(timeZone: TimeZone?) {
        this.timeZone = timeZone
        // The zone changes every row's text while the items stay equal, so the diff would find
        // nothing to update; a full rebind is needed instead.
        notifyDataSetChanged()
    }

    fun submitItems(list: List<DayListBean>) {
        // A fresh copy is submitted, so later edits to the caller's list can't change what the
        // differ holds. Submitting the same list object again still produces a diff.
        submitList(list.toMutableList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DailyForecastItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            tvSimpleWeek.text = TimeFormatter.INSTANCE.getDayOfWeekLong(item.epochDateMillis, timeZone)
            tvSimpleDate.text = TimeFormatter.INSTANCE.formatDayMonth(item.epochDateMillis, timeZone)
            ivResDrawable.setImageResource(WeatherIconMapper.INSTANCE.getIconResForStyle(item.dayIcon, true))
            tvSimpleDesc.text = item.dayDesc
            tvSimplePrecipValue.text = String.format(Locale.getDefault(), "%d%%", item.precipitationProbability)
            // 0 selects Celsius and any other stored value selects Fahrenheit; for example, max 25
            // and min 18 gives "25°/18°".
            tvSimpleTempMaxMin.text = if (AppSettings.INSTANCE.tempUnit == 0)
                "${item.tempMaxC}°/${item.tempMinC}°" else "${item.tempMaxF}°/${item.tempMinF}°"
            viewDivider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        }
        // The position and item are captured at bind time, so a click reports the row as it was
        // last bound.
        holder.itemView.setOnClickListener { onItemClick?.invoke(position, item) }
    }

    class ViewHolder(val binding: DailyForecastItemBinding) : RecyclerView.ViewHolder(binding.root)
}
