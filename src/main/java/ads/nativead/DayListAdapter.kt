/*
 * Lists forecast days as rows showing the weekday, the date and the chance of precipitation, both
 * as a percentage label and as a bar. A caller hands in days through submitDays and sets timeZone
 * so dates are formatted for the shown location. submitDays keeps the list and lets ListAdapter
 * diff a copy of it. Taps on a row go to clickListener with the row position and its bean.
 */
package ads.nativead

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.ItemDiffCallback
import app.common.TimeFormatter
import app.ui.binding.PrecipitationItemBinding
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean
import java.util.Locale
import java.util.TimeZone

class DayListAdapter : ListAdapter<DayListBean, DayListAdapter.DayViewHolder>(ItemDiffCallback(0)) {

    /**
     * The list last passed to submitDays, kept as given; rows are bound from the adapter's own
     * copy.
     */
    var days: List<DayListBean>? = emptyList()
        private set

    var timeZone: TimeZone? = null
        set(value) {
            field = value
            if (value != null) {
                notifyDataSetChanged()
            }
        }

    var clickListener: ((Int, DayListBean) -> Unit)? = null

    fun submitDays(list: List<DayListBean>?) {
        days = list
        // A fresh copy is submitted so ListAdapter still diffs when the caller passes the same
        // list instance again after changing it.
        submitList(list?.toList())
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        with(holder.binding) {
            val item = getItem(position)
            tvWeek.text = TimeFormatter.INSTANCE.getDayOfWeekLong(item.epochDateMillis, timeZone)
            tvDate.text = TimeFormatter.INSTANCE.formatDayMonth(item.epochDateMillis, timeZone)

            // A probability of 40 shows "40%", and the bar below gets 40 / 100f = 0.4.
            tvPercent.text = String.format(Locale.getDefault(), "%d%%", item.precipitationProbability)
            progressBar.setPercentProgressValue(item.precipitationProbability / 100f)

            holder.itemView.setOnClickListener {
                dispatchClick(position, item, it)
            }
        }
    }

    private fun dispatchClick(position: Int, item: DayListBean, view: View) {
        clickListener?.invoke(position, item)
    }

    private fun animateProgress(progressBar: ProgressBar, percent: Int) {
        ValueAnimator.ofInt(0, percent).apply {
            duration = (1500 * (percent / 1000f)).toLong()
            addUpdateListener { updateProgress(progressBar, (it)) }
            start()
        }
    }

    private fun updateProgress(progressBar: ProgressBar, animator: ValueAnimator) {
        progressBar.progress = animator.animatedValue as Int
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val binding = PrecipitationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DayViewHolder(binding)
    }

    class DayViewHolder(val binding: PrecipitationItemBinding) : RecyclerView.ViewHolder(binding.root)
}
