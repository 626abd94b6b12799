/*
 * Shows wind speed for a weather location inside a RecyclerView, either per day or per hour, as a
 * scrollable list with a chart drawn under it. Observers registered at construction fill the
 * cached hour list and day detail and change the wind unit, the display mode and the formats, then
 * call the inherited refresh. updateContent then feeds both adapters and rebuilds both charts'
 * widths and data from that cache. A popup menu stores the daily or hourly choice in SpUtils and
 * in viewModel.alarmFlagLive. The init block sits below every property so that initViews and the
 * observers find the adapters and fields already set.
 */
package ads.nativead

import android.app.Activity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.home.WeatherViewModel
import app.prefs.AppSettings
import app.common.DisplayUnits
import app.ui.binding.ItemHolderWindDetailBinding
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.ads.InterstInstance
import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.ui.day.DayInfoActivity
import com.altetix.weather.forecast.live.widget.ui.hour.HourInfoActivity
import com.altetix.weather.forecast.live.widget.util.SpUtils
import java.util.TimeZone

/**
 * source is passed unchanged to the hour and day detail activities; all LiveData callbacks route
 * to companion functions that receive this holder explicitly.
 */
class WindInfoDetailHolder(val binding: ItemHolderWindDetailBinding, viewModel: WeatherViewModel, val activity: Activity, val source: String?) :
    WeatherViewHolder(binding.root, viewModel) {
    /**
     * Observers are registered only when viewModel.lastLocationData is non-null, and it also
     * serves as their LifecycleOwner; if it is null, nothing here ever updates the holder.
     */
    private fun observeViewModel() {
        viewModel.lastLocationData?.also { owner ->
            AppSettings.INSTANCE.weedUnitLiveData.observe(owner) { onWindUnitChanged(this, it) }
            viewModel.refreshLive.observe(owner) { onViewModeChanged(this, it) }
            viewModel.hourlyLive.observe(owner) { onHourListLoaded(this, it) }
            viewModel.dayDetailLive.observe(owner) { onDayDetailLoaded(this, it) }
            AppSettings.INSTANCE.daItypeLiveData.observe(owner) { onUnitChanged(this, it) }
            AppSettings.INSTANCE.updateDateFormatLiveData.observe(owner) { onDataChanged(this, it) }
            AppSettings.INSTANCE.updateHourFormatLiveData.observe(owner) { onHourDataChanged(this, it) }
            // updateHourFormatLiveData has two observers: the one above only notifies the hour
            // adapter, while this one refreshes, and only under the daItype and change checks in
            // onSelectionChanged.
            AppSettings.INSTANCE.updateHourFormatLiveData.observe(owner) { onSelectionChanged(this, owner, it) }
            AppSettings.INSTANCE.precipitationUnitLiveData.observe(owner) { onModeChanged(this, it) }


        }
    }

    /**
     * Both adapters are created when the holder is built and live for its whole life, so they keep
     * their items across refreshes.
     */
    private var dayAdapter = WindAdapter()
    private var hourAdapter = WindDetailHourAdapter()
    private var hourList: List<HourListBean>? = null
    private var dayDetail: DayDetailBean? = null
    private var headline: DayDetailBean.Headline? = null
    /**
     * Set from AppSettings.INSTANCE.newIcon on every hour-list or day-detail load.
     */
    private var cachedMode: Int = 0

    private fun initViews() {
        // The stored flag starts the mode, with false meaning daily, to match the menu handler.
        viewModel.alarmFlagLive.value = SpUtils.factory.default.getBooleanValue("sp_winddetail_holder_type", false)
        binding.dailyRecyclerView.isNestedScrollingEnabled = false
        binding.hourlyRecyclerView.isNestedScrollingEnabled = false
        binding.hourlyRecyclerView.apply {
            // Nothing opens until both a time zone and an hour list exist; the whole list plus the
            // tapped position go to HourInfoActivity.
            hourAdapter.itemClickListener = { position, item ->
                val hours = hourList
                val timeZone = viewModel.selectedLocation?.timeZone
                if (timeZone != null && hours != null) {

                    // HourInfoActivity is started from the interstitial callback; only if
                    // showInterstcustom itself throws is it started directly, so it opens on both
                    // paths.
                    try {
                        InterstInstance.showInterstcustom(activity) {
                            HourInfoActivity.start(activity, timeZone, position, hours, source)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        HourInfoActivity.start(activity, timeZone, position, hours, source)
                    }
                }
            }
            adapter = hourAdapter
        }

        binding.dailyRecyclerView.apply {

            // The day list comes from the cached dayDetail at click time, not from the adapter.
            dayAdapter.onItemClick = { position, _ ->
                val dayList = dayDetail?.dailyForecasts
                val timeZone = viewModel.selectedLocation?.timeZone
                if (timeZone != null && dayList != null) {

                    try {
                        InterstInstance.showInterstcustom(activity) {
                            DayInfoActivity.start(activity, timeZone, position, dayList, source)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        DayInfoActivity.start(activity, timeZone, position, dayList, source)
                    }

                }
            }
            adapter = dayAdapter
        }
        binding.typePrecipitation.setOnClickListener {
            showMenu(this, it)
        }

        // Keeps the chart aligned with the list: with a scroll offset of 120 px the chart gets
        // translationX -120, so it slides left with the items.
        binding.dailyRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    binding.dailyChart.translationX = -recyclerView.computeHorizontalScrollOffset().toFloat()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        })
        binding.hourlyRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    binding.hourlyChart.translationX = -recyclerView.computeHorizontalScrollOffset().toFloat()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        })

        // Unit codes: 0 km/h, 1 mph, 2 m/s, 3 knots; any other code leaves the label text
        // unchanged, whereas the chart code below uses knots for it.
        when (AppSettings.INSTANCE.weedUnit) {
            0 -> {
                binding.windUnitDescription.text = activity.resources.getString(R.string.str_kmh)
            }
            1 -> {
                binding.windUnitDescription.text = activity.resources.getString(R.string.str_mph)
            }
            2 -> {
                binding.windUnitDescription.text = activity.resources.getString(R.string.str_ms)
            }
            3 -> {
                binding.windUnitDescription.text = activity.resources.getString(R.string.str_kt)
            }
        }

    }

    /**
     * Draws nothing until a day detail has arrived, so an hour list that loads alone is not shown
     * yet. The time zone falls back to the device default. Empty lists leave the adapters'
     * previous items in place.
     */
    override fun updateContent() {
        dayDetail?.apply {
            val timeZone = viewModel.timeZone?.timeZone ?: TimeZone.getDefault()
            hourAdapter.setTimezone(timeZone)
            if (hourList?.isNotEmpty() == true)
                hourAdapter.setHours(hourList)
            dayAdapter.setTimeZone(timeZone)
            if (dailyForecasts.isNotEmpty()) {
                dayAdapter.setItems(dailyForecasts)
            }

            binding.dailyChart.apply {
                val params1 = this.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                // The chart width is one 58 dp slot per day, so 5 days give 290 dp converted to
                // pixels. The chart then spans the full scrollable width that the scroll listener
                // translates.
                params1.width = calcChartWidth(dayDetail!!.dailyForecasts?.size!!)
                this.layoutParams = params1
                try {
                    val data = ArrayList<Int>()

                    dayDetail?.dailyForecasts?.forEach {
                        // Speeds are truncated by toInt, so 12.9 km/h plots as 12.
                        when (AppSettings.INSTANCE.weedUnit) {
                            0 -> {
                                data.add(it.day.wind.getSpeedByKmh().toInt())
                            }
                            1 -> {
                                data.add(it.day.wind.getSpeedByMph().toInt())
                            }
                            2 -> {
                                data.add(it.day.wind.getSpeedByMs().toInt())
                            }
                            else -> {
                                data.add(it.day.wind.getSpeedByKt().toInt())
                            }
                        }
                    }
                    // The assignment happens only after the loop finishes, so an exception from
                    // any day leaves the chart with its previous data.
                    this.data = data

                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            binding.hourlyChart.apply {
                // The width is recomputed only when hourList is non-null; otherwise the earlier
                // width is kept.
                val params2 = this.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                try {
                    if (hourList != null)
                        params2.width = calcChartWidth(hourList!!.size)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                this.layoutParams = params2
                try {
                    val data = ArrayList<Int>()

                    // If any hour has a null wind, the !! throws, the catch swallows it, and the
                    // hourly chart keeps its previous data.
                    hourList?.forEach {
                        when (AppSettings.INSTANCE.weedUnit) {
                            0 -> {
                                data.add(it.wind!!.getSpeedByKmh().toInt())
                            }
                            1 -> {
                                data.add(it.wind!!.getSpeedByMph().toInt())
                            }
                            2 -> {
                                data.add(it.wind!!.getSpeedByMs().toInt())
                            }
                            else -> {
                                data.add(it.wind!!.getSpeedByKt().toInt())
                            }
                        }
                    }
                    this.data = data

                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

        }
    }

    /**
     * An empty list gives width 0; otherwise the result is size times 58 dp in pixels.
     */
    private fun calcChartWidth(size: Int): Int {
        return if (size == 0) {
            0
        } else {
            return size * DisplayUnits.dpToPx(58)
        }
    }

    /**
     * The flag is only stored and reported here, through the setVisible and isVisible overrides.
     */
    private var visible: Boolean = true


    override fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    override fun isVisible(): Boolean {
        return visible
    }

    /**
     * Starts at the hour format in effect at construction, so onSelectionChanged ignores an
     * emission of that same value.
     */
    private var selectedIndex = AppSettings.INSTANCE.updateHourFormat
    /**
     * A start of -1 matches no unit, so the first precipitation-unit emission always notifies both
     * adapters.
     */
    private var modeIndex = -1


    /**
     * Holds the last wind unit that onWindUnitChanged acted on.
     */
    private var lastPosition = -1

    // Runs after all properties above are initialized
    init {
        // Any exception during setup is printed and swallowed, which can leave the holder with
        // some views or observers not wired.
        try {
            initViews()
            observeViewModel()

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {
        private fun showMenu(holder: WindInfoDetailHolder, v: View) {
            // The popup is anchored to typePrecipitation whatever view was clicked, and it lists
            // the daily and hourly choices.
            val popup = PopupMenu(holder.activity, holder.binding.typePrecipitation, 0).apply {
                menuInflater.inflate(R.menu.hour_day_menu, menu)
                setOnMenuItemClickListener { item: MenuItem? -> onMenuItemClick(holder, item) }
            }
            popup.show()
        }

        /**
         * Persists the chosen mode, mirrors it into alarmFlagLive, and refreshes. Any non-null
         * item, even one with an unmatched id, also shows an interstitial, and the click is always
         * reported as handled.
         */
        private fun onMenuItemClick(wd: WindInfoDetailHolder, item: MenuItem?): Boolean {

            if (item != null) {
                when (item.itemId) {
                    R.id.navigation_daily_forecast -> {

                        SpUtils.factory.default.putBooleanValue("sp_winddetail_holder_type", false, true)
                        wd.viewModel.alarmFlagLive.value = false
                        wd.refresh()
                    }
                    R.id.navigation_hourly_forecast -> {

                        SpUtils.factory.default.putBooleanValue("sp_winddetail_holder_type", true, true)
                        wd.viewModel.alarmFlagLive.value = true
                        wd.refresh()
                    }
                }

                try {
                    InterstInstance.showInterstcustom(wd.activity)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            return true
        }

        private fun onWindUnitChanged(wd: WindInfoDetailHolder, integer: Int) {
            // lastPosition starts at -1, so the first emission always sets the label and
            // refreshes. Repeats of the same unit are ignored. The label follows
            // AppSettings.INSTANCE.weedUnit, not the emitted value.
            if (wd.lastPosition != integer) {
                wd.lastPosition = integer
                when (AppSettings.INSTANCE.weedUnit) {
                    0 -> {
                        wd.binding.windUnitDescription.text = wd.activity.resources.getString(R.string.str_kmh)
                    }
                    1 -> {
                        wd.binding.windUnitDescription.text = wd.activity.resources.getString(R.string.str_mph)
                    }
                    2 -> {
                        wd.binding.windUnitDescription.text = wd.activity.resources.getString(R.string.str_ms)
                    }
                    3 -> {
                        wd.binding.windUnitDescription.text = wd.activity.resources.getString(R.string.str_kt)
                    }
                }

                wd.refresh()
            }
        }

        /**
         * Visibility follows refreshLive: true shows the hourly list and chart and hides the daily
         * pair, and false does the reverse; the menu label names the mode now shown.
         */
        private fun onViewModeChanged(wd: WindInfoDetailHolder, isHourly: Boolean) {
            val view = wd.itemView
            if (isHourly) {
                wd.binding.dailyRecyclerView.visibility = View.GONE
                wd.binding.hourlyRecyclerView.visibility = View.VISIBLE
                wd.binding.typePrecipitation.text = wd.activity.resources.getString(R.string.str_HourlyForecast)
                wd.binding.dailyChart.visibility = View.GONE
                wd.binding.hourlyChart.visibility = View.VISIBLE
            } else {
                wd.binding.dailyRecyclerView.visibility = View.VISIBLE
                wd.binding.hourlyRecyclerView.visibility = View.GONE
                wd.binding.typePrecipitation.text = wd.activity.resources.getString(R.string.str_daily_forecast)
                wd.binding.dailyChart.visibility = View.VISIBLE
                wd.binding.hourlyChart.visibility = View.GONE
            }
            wd.refresh()
        }

        private fun onHourListLoaded(wd: WindInfoDetailHolder, resource: Resource<*>) {
            // The cast is unchecked, and null data replaces the cached list with null. The current
            // precipitation unit is also stored, so a later emission of that same unit does not
            // renotify the adapters.
            wd.hourList = resource.data as List<HourListBean>?
            wd.cachedMode = AppSettings.INSTANCE.newIcon
            wd.modeIndex = AppSettings.INSTANCE.precipitationUnit
            wd.refresh()
        }

        /**
         * A resource with null data is ignored, keeping the previously cached detail and headline.
         */
        private fun onDayDetailLoaded(wd: WindInfoDetailHolder, resource: Resource<*>) {
            (resource.data as DayDetailBean?)?.let { detail ->
                wd.apply {
                    dayDetail = detail
                    cachedMode = AppSettings.INSTANCE.newIcon
                    headline = detail.headline
                    refresh()
                }
            }
        }

        private fun onUnitChanged(wd: WindInfoDetailHolder, unit: Int) {
            wd.refresh()
        }

        /**
         * A date-format change only rebinds the visible rows; the charts are not rebuilt.
         */
        private fun onDataChanged(wd: WindInfoDetailHolder, format: Int) {
            wd.dayAdapter.notifyDataSetChanged()
            wd.hourAdapter.notifyDataSetChanged()
        }

        private fun onHourDataChanged(wd: WindInfoDetailHolder, format: Int) {
            wd.hourAdapter.notifyDataSetChanged()
        }

        /**
         * With daItype 0 the emission is dropped and selectedIndex is not updated, so later
         * emissions are still compared with the older value.
         */
        private fun onSelectionChanged(wd: WindInfoDetailHolder, owner: LifecycleOwner, int: Int?) {
            val daItype = AppSettings.INSTANCE.daItype
            if (daItype != 0) {
                // selectedIndex starts from AppSettings.INSTANCE.updateHourFormat, so an emission of the
                // value already in use causes no refresh.
                if (wd.selectedIndex != int) {
                    wd.selectedIndex = int!!
                    try {
                        wd.refresh()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }


        /**
         * The adapters are notified only when the unit differs from modeIndex: with a stored 0, an
         * emission of 1 notifies and stores 1, and a repeated 1 is ignored.
         */
        private fun onModeChanged(wd: WindInfoDetailHolder, integer: Int?) {
            if (wd.modeIndex != integer) {
                wd.hourAdapter.notifyDataSetChanged()
                wd.dayAdapter.notifyDataSetChanged()
                wd.modeIndex = integer!!
            }
        }

    }

}
