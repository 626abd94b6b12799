/*
 * Binds Interval items into rows whose custom progress bar shows each interval's dbz and
 * precipitation type. Setting intervals copies the list and submits it, so ListAdapter diffs it
 * with ItemDiffCallback. The fragment also reads intervals back by position to fill its labels.
 */
package a8

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.altetix.weather.forecast.live.widget.model.api.Interval
import app.common.ItemDiffCallback
import java.util.TimeZone
import app.ui.binding.MinuteItemBinding

class IntervalAdapter : ListAdapter<Interval, IntervalAdapter.IntervalViewHolder>(ItemDiffCallback(0)) {

    /**
     * A non-null time zone rebinds every row; setting null only stores the value.
     */
    var timeZone: TimeZone? = null
        set(value) {
            field = value
            if (value != null) {
                notifyDataSetChanged()
            }
        }

    var onIntervalClickListener: ((Int, Interval?) -> Unit)? = null

    var intervals: List<Interval>? = emptyList()
        set(value) {
            field = value
            // toList hands ListAdapter a fresh list instance; a null value submits null, which
            // clears the rows.
            submitList(value?.let { it.toList() })
        }


    override fun onBindViewHolder(holder: IntervalViewHolder, position: Int) {
        val interval = getItem(position)
        // A null item is shown as an empty bar of type "rain".
        if (interval == null) {
            holder.binding.progressBar.progressValue = 0f
            holder.binding.progressBar.type = "rain"
        } else {
            holder.binding.progressBar.progressValue = interval.dbz
            holder.binding.progressBar.type = interval.precipitationType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntervalViewHolder {
        val binding =
            MinuteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IntervalViewHolder(binding)
    }

    // Animates the bar from 0 up to the target; the duration grows with the target
    private fun animateProgress(progressBar: ProgressBar, targetProgress: Int) {
        val animator = ValueAnimator.ofInt(0, targetProgress)

        val baseDuration = 1500L
        // A target of 500 gives 0.5 × 1500 = 750 ms, and a target of 1000 gives 1500 ms.
        animator.duration = ((targetProgress / 1000f) * baseDuration).toLong()

        animator.addUpdateListener { valueAnimator ->
            val progress = valueAnimator.animatedValue as Int
            progressBar.progress = progress
        }
        animator.start()
    }

    class IntervalViewHolder(val binding: MinuteItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

}
