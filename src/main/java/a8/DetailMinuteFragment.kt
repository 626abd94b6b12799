/*
 * Shows a minute-by-minute precipitation screen: a horizontal list of intervals taken from the
 * fragment arguments, a summary title and description, and three label groups (start, center, end)
 * giving the time, phrase and icon of the items at the edges and middle of the visible window.
 * onViewCreated sets up the toolbar, attaches the IntervalAdapter, registers the scroll listener,
 * and then fills the adapter and summary texts. It finally scrolls to the first interval with a
 * dbz above zero. The scroll listener reads adapter.intervals by index, so it relies on that list
 * matching what the RecyclerView is showing.
 */
package a8

import app.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import com.altetix.weather.forecast.live.widget.model.api.DataMinutes
import app.common.TimeFormatter
import app.common.WeatherIconMapper
import app.ui.binding.FragmentDetailMinuteBinding

@AndroidEntryPoint
class DetailMinuteFragment : BaseFragment() {
    var title: String? = null
    var minutes: DataMinutes? = null
    private var adapter = IntervalAdapter()

    /**
     * Inflated lazily with no parent, so onCreateView returns the same root view every time it is
     * called.
     */
    val binding by lazy { FragmentDetailMinuteBinding.inflate(layoutInflater, null, false) }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appCompatActivity()?.setSupportActionBar(binding.toolbar)
        appCompatActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Reads the parcelable stored under "argumentsKey"; it is null when no arguments or no
        // such entry exist.
        this.minutes =
            arguments?.getParcelable<DataMinutes>("argumentsKey")
        binding.rlHorizontalMinute.adapter = adapter
        // Keeps the start, center and end labels in step with the visible items
        binding.rlHorizontalMinute.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // childCount is the number of attached rows, used as the width of the visible
                // window.
                val countDisplay = binding.rlHorizontalMinute.layoutManager?.childCount
                // Despite its name, firstPosition holds the last visible position, and the end
                // label is drawn from it.
                val firstPosition =
                    (binding.rlHorizontalMinute.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val itemEnd = adapter.intervals!![firstPosition]
                // With a last visible position of 20 and 7 attached rows, center is 20 - (6 / 2) =
                // 17 and start is 20 - 6 = 14.
                val centerItemList = firstPosition.minus((countDisplay!!.minus(1)).div(2))
                val itemCenter = adapter.intervals!![centerItemList]
                val itemStart = adapter.intervals!![firstPosition - (countDisplay.minus(1))]
                val endTime = TimeFormatter.INSTANCE.format24HourClock(itemEnd.startEpochDateTime, null)
                val centerTime = TimeFormatter.INSTANCE.format24HourClock(itemCenter.startEpochDateTime, null)
                val startTime = TimeFormatter.INSTANCE.format24HourClock(itemStart.startEpochDateTime, null)
                binding.tvTimeStart.text = startTime
                binding.tvTimeCenter.text = centerTime
                binding.tvTimeEnd.text = endTime
                binding.tvMinuteDescStart.text = itemStart.shortPhrase
                binding.imgWeatherIconStart.setImageResource(
                    WeatherIconMapper.INSTANCE.getIconResForStyle(
                        itemStart.iconCode.toString(),
                        true
                    )
                )
                binding.tvMinuteDescCenter.text = itemCenter.shortPhrase
                binding.imgWeatherIconCenter.setImageResource(
                    WeatherIconMapper.INSTANCE.getIconResForStyle(
                        itemCenter.iconCode.toString(),
                        true
                    )
                )
                binding.tvMinuteDescEnd.text = itemEnd.shortPhrase
                binding.imgWeatherIconEnd.setImageResource(
                    WeatherIconMapper.INSTANCE.getIconResForStyle(
                        itemEnd.iconCode.toString(),
                        true
                    )
                )
            }
        })
        // Any throwable raised while filling the list and texts is only printed, so the screen
        // keeps whatever was set before the failure.
        try {
            adapter.intervals = minutes?.intervals
            binding.tvMinutTitle.text = minutes?.summary?.ShortPhrase
            binding.tvMinuteDesc.text = minutes?.summary?.LongPhrase

            // indexOfFirst gives -1 when no interval has a dbz above zero; the value is null only
            // when minutes or its intervals are null.
            val scrollValue = minutes?.intervals?.indexOfFirst { item -> item.dbz > 0.0f }

            if (scrollValue != null) {
                binding.rlHorizontalMinute.scrollToPosition(scrollValue)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


}
