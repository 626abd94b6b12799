/*
 * Binds hourly precipitation rows, each showing a time, an optional AM/PM label, a probability
 * percentage and a bar filled to that fraction. Assigning hourList submits a fresh copy for
 * ListAdapter diffing. Assigning a non-null timeZone rebinds everything, because the times are
 * formatted in that zone. It also provides a progress-bar animation helper and a formatter that
 * turns a day's rain or snow into text for the precipitation unit setting.
 */
package ads.nativead

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.ItemDiffCallback
import app.common.TimeFormatter
import app.prefs.AppSettings
import app.ui.binding.ItemPrecipitationHourlyBinding
import com.altetix.weather.forecast.live.widget.model.api.UnitModel
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import java.util.TimeZone

class PrecipHourAdapter : ListAdapter<HourListBean, PrecipHourAdapter.PrecipViewHolder>(ItemDiffCallback(0)) {
    /**
     * Called with the bound adapter position and its item.
     */
    var onItemClick: ((Int, HourListBean) -> Unit)? = null
    var hourList: List<HourListBean>? = emptyList()
        set(value) {
            field = value
            // A new list instance is submitted, because ListAdapter skips a list identical to the
            // current one. A null value clears the rows.
            submitList(value?.toMutableList())
        }
    var timeZone: TimeZone? = null
        set(value) {
            field = value
            if (value != null) {
                notifyDataSetChanged()
            }
        }

    // Animates the bar from 0 up to the given progress; larger values take proportionally longer
    fun startProgressAnimation(view: ProgressBar, progress: Int) {
        // Duration is progress/1000 × 1500 ms, so 1000 animates in 1500 ms, 400 in 600 ms and 0
        // finishes at once.
        val animator = ValueAnimator.ofInt(0, progress).setDuration((progress / 1000.0f * 1500).toLong())
        animator.addUpdateListener { valueAnimator ->
            view.progress = valueAnimator.animatedValue as Int
        }
        animator.start()
    }

    fun formatPrecipitation(dayBean: DayListBean.DayBean): String {
        val rain = dayBean.totalLiquid
        val snow = dayBean.snow
        val precipitationUnit = AppSettings.INSTANCE.precipitationUnit
        // A measurable snow amount is reported instead of the liquid total, except for the percentage unit
        val str = if (snow != null && (snow.value.toFloatOrNull() ?: 0f) * 10.0f > 0.0f) {
            // With snow present, unit 0 returns snow.value as given. Unit 2 returns snow × 10 in
            // inches to two decimals. Unit 3 uses the percentage. Any other unit returns snow × 10
            // to one decimal, so "0.5" gives "5.0".
            if (precipitationUnit != 0) {
                if (precipitationUnit != 2) {
                    if (precipitationUnit != 3) {
                        return BigDecimal((snow.value.toFloat() * 10.0f).toDouble()).setScale(1, RoundingMode.HALF_UP).toString()
                    } else {
                        String.format(Locale.getDefault(), "%d%%", dayBean.precipitationProbability)
                    }
                } else {
                    return BigDecimal(UnitModel.mm2in(snow.value.toFloat() * 10.0f).toDouble()).setScale(2, RoundingMode.HALF_UP).toString()
                }
            } else {
                return snow.value
            }
        } else {
            ""
        }
        // Rain by unit: 0 gives centimetres to two decimals, 1 gives the raw value or "0.0", 2
        // gives inches to two decimals, and 3 gives the probability. Any other unit returns str,
        // which is the empty string when there was no snow.
        return if (precipitationUnit != 0) {
            if (precipitationUnit != 1) {
                if (precipitationUnit != 2) {
                    if (precipitationUnit != 3) {
                        str
                    } else {
                        String.format(Locale.getDefault(), "%d%%", dayBean.precipitationProbability)
                    }
                } else if (rain != null) {
                    BigDecimal(UnitModel.mm2in(rain.value.toFloat()).toDouble()).setScale(2, RoundingMode.HALF_UP).toString()
                } else {
                    "0.00"
                }
            } else {
                rain?.value ?: "0.0"
            }
        } else if (rain != null) {
            BigDecimal(UnitModel.mm2cm(rain.value.toFloat()).toDouble()).setScale(2, RoundingMode.HALF_UP).toString()
        } else {
            "0.00"
        }
    }

    override fun onBindViewHolder(holder: PrecipViewHolder, i: Int) {
        val hourBean = getItem(i)
        // Time and AM/PM text use the adapter's timeZone.
        holder.mBinding.tvTime.text = TimeFormatter.INSTANCE.formatTime(hourBean.epochDateMillies, timeZone)
        holder.mBinding.tvLabel.text = TimeFormatter.INSTANCE.formatAmPm(hourBean.epochDateMillies, timeZone)
        holder.mBinding.tvLabel.isVisible = TimeFormatter.INSTANCE.is12HourClock
        holder.mBinding.tvPercent.text = String.format(Locale.getDefault(), "%d%%", hourBean.precipitationProbability)
        // 45% becomes 0.45 on the bar.
        holder.mBinding.precipLine.setPercentProgressValue(hourBean.precipitationProbability / 100f)
        holder.itemView.setOnClickListener {
            // The lambda captures the position given at bind time.
            onItemClick?.invoke(i, hourBean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PrecipViewHolder {
        return PrecipViewHolder(ItemPrecipitationHourlyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class PrecipViewHolder(val mBinding: ItemPrecipitationHourlyBinding) : RecyclerView.ViewHolder(mBinding.root)
}
