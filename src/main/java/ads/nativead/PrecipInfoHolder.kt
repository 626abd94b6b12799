/*
 * Shows precipitation either per day or per hour by switching between two lists. Forecast data and
 * day detail arrive through view-model LiveData and are cached in fields. updateContent pushes
 * them, with the location's time zone, into the two adapters. The daily or hourly choice is stored
 * in preferences, restored into pendingFlagLive at setup and changed from a popup menu. statusLive
 * decides which list and title are visible, and a row tap opens the matching detail screen through
 * InterstInstance.showInterstcustom.
 */
package ads.nativead

import android.app.Activity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.LifecycleOwner
import app.home.WeatherViewModel
import app.prefs.AppSettings
import app.ui.binding.PrecipitationHolderBinding
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.ads.InterstInstance
import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.ui.day.DayInfoActivity
import com.altetix.weather.forecast.live.widget.ui.hour.HourInfoActivity
import com.altetix.weather.forecast.live.widget.util.SpUtils
import java.util.TimeZone

class PrecipInfoHolder(
    val binding: PrecipitationHolderBinding,
    viewModel: WeatherViewModel,
    val activity: Activity,
    val locationKey: String?,
) : WeatherViewHolder(binding.root, viewModel) {

    private var dayAdapter = DayListAdapter()
    private var hourAdapter = PrecipHourAdapter()

    private var dayDetail: DayDetailBean? = null
    private var hourList: List<HourListBean>? = null
    private var headline: DayDetailBean.Headline? = null
    private var unitType: Int = 0

    /**
     * The hour format seen last; onHourTypeChanged refreshes only when a new value differs from
     * it.
     */
    private var selectedType = AppSettings.INSTANCE.updateHourFormat
    /**
     * The precipitation unit seen last; the -1 start makes the first emitted unit count as a
     * change.
     */
    private var lastSelected = -1

    init {
        // A throw during setup or observer binding is only logged, leaving the holder with
        // whatever was wired before it.
        try {
            setupAdapters()
            bindLiveData()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun bindLiveData() {
        // Every observer is tied to this owner; when it is null nothing is observed and the holder
        // never receives data.
        val lifecycleOwner = viewModel.lastLocationData ?: return

        viewModel.statusLive.observe(lifecycleOwner) { updateTabVisibility(it) }
        viewModel.hourlyLive.observe(lifecycleOwner) { onForecastLoaded(it) }
        viewModel.dayDetailLive.observe(lifecycleOwner) { onDayDetailLoaded(it) }

        AppSettings.INSTANCE.daItypeLiveData.observe(lifecycleOwner, ::onSettingChanged)
        AppSettings.INSTANCE.updateDateFormatLiveData.observe(lifecycleOwner, ::refreshAdapters)
        // Each hour-format change reaches two observers: one rebinds the hour rows, and the other
        // may trigger a full refresh.
        AppSettings.INSTANCE.updateHourFormatLiveData.observe(lifecycleOwner, ::refreshHourAdapter)
        AppSettings.INSTANCE.updateHourFormatLiveData.observe(lifecycleOwner) { onHourTypeChanged(lifecycleOwner, it) }
        AppSettings.INSTANCE.precipitationUnitLiveData.observe(lifecycleOwner, ::onSortChanged)
    }

    private fun refreshAdapters(format: Int?) {
        dayAdapter.notifyDataSetChanged()
        hourAdapter.notifyDataSetChanged()
    }

    private fun refreshHourAdapter(v: Int?) {
        hourAdapter.notifyDataSetChanged()
    }

    private fun onHourTypeChanged(owner: LifecycleOwner, newType: Int?) {
        // Acts only when daItype is non-zero and the format actually changed, so a repeated
        // emission does nothing.
        if (AppSettings.INSTANCE.daItype != 0 && selectedType != newType) {
            selectedType = newType!!
            try { refresh() } catch (e: Throwable) { e.printStackTrace() }
        }
    }

    private fun onSortChanged(sortType: Int?) {
        // Both lists are rebound only for a new unit; for example, after onForecastLoaded stores
        // unit 1, an emission of 1 is skipped.
        if (lastSelected != sortType) {
            hourAdapter.notifyDataSetChanged()
            dayAdapter.notifyDataSetChanged()
            lastSelected = sortType!!
        }
    }

    private fun updateTabVisibility(hourlyVisible: Boolean) {
        itemView.apply {
            // When true, the hourly list and hourly title are shown and the daily list is gone;
            // when false, all three are reversed.
            if (hourlyVisible) {
                binding.recyclerViewDaily.visibility = View.GONE
                binding.recyclerViewHourly.visibility = View.VISIBLE
                binding.tvTypePrecipitation.text = activity.resources.getString(R.string.str_HourlyForecast)
            } else {
                binding.recyclerViewDaily.visibility = View.VISIBLE
                binding.recyclerViewHourly.visibility = View.GONE
                binding.tvTypePrecipitation.text = activity.resources.getString(R.string.str_daily_forecast)
            }
            refresh()
        }
    }

    private fun onForecastLoaded(resource: Resource<*>) {
        // This is an unchecked cast, and null data clears the cached hours, but updateContent
        // keeps the old rows in that case.
        hourList = resource.data as List<HourListBean>?
        unitType = AppSettings.INSTANCE.newIcon
        // Recording the current unit here keeps onSortChanged from rebinding again for the same
        // value.
        lastSelected = AppSettings.INSTANCE.precipitationUnit
        refresh()
    }

    private fun onDayDetailLoaded(resource: Resource<*>) {
        (resource.data as DayDetailBean?)?.let {
            dayDetail = it
            unitType = AppSettings.INSTANCE.newIcon
            headline = it.headline
            refresh()
        }
    }

    private fun onSettingChanged(integer: Int?) {
        refresh()
    }

    private fun setupAdapters() {
        // true shows the hourly list, false the daily list
        viewModel.pendingFlagLive.setValue(SpUtils.factory.default.getBooleanValue("sp_precipitation_holder_type", false))

        binding.recyclerViewDaily.isNestedScrollingEnabled = false
        binding.recyclerViewHourly.isNestedScrollingEnabled = false

        binding.recyclerViewHourly.adapter = hourAdapter.apply {
            // Opens the hour screen only when the location's zone and the hour list both exist;
            // otherwise the tap does nothing.
            onItemClick = { index, _ ->
                val zone = viewModel.selectedLocation?.timeZone
                val list = hourList
                if (zone != null && list != null) {
                    // The detail screen opens from the callback; if the call throws, it is opened
                    // directly so the tap still navigates.
                    try {
                        InterstInstance.showInterstcustom(activity) {
                            HourInfoActivity.start(activity, zone, index, list, locationKey)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        HourInfoActivity.start(activity, zone, index, list, locationKey)
                    }
                }
            }
        }

        binding.recyclerViewDaily.adapter = dayAdapter.apply {
            // Follows the same flow as the hourly list, using the day forecasts from the cached
            // day detail.
            clickListener = { index, _ ->
                val zone = viewModel.selectedLocation?.timeZone
                val list = dayDetail?.dailyForecasts
                if (zone != null && list != null) {
                    try {
                        InterstInstance.showInterstcustom(activity) {
                            DayInfoActivity.start(activity, zone, index, list, locationKey)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        DayInfoActivity.start(activity, zone, index, list, locationKey)
                    }
                }
            }
        }

        binding.tvTypePrecipitation.setOnClickListener { showPopupMenu(it) }
    }

    private fun showPopupMenu(view: View) {
        // The menu is anchored to the title label with gravity 0, which means no gravity.
        val popupMenu = PopupMenu(activity, binding.tvTypePrecipitation, 0)
        popupMenu.menuInflater.inflate(R.menu.hour_day_menu, popupMenu.menu)

        popupMenu.setOnMenuItemClickListener { menuItem -> onMenuItemClicked(menuItem) }
        popupMenu.show()
    }

    private fun onMenuItemClicked(menuItem: MenuItem?): Boolean {
        if (menuItem != null) {
            when (menuItem.itemId) {
                R.id.navigation_daily_forecast -> {
                    // Persists the choice for the next setup and pushes it to pendingFlagLive
                    // before refreshing.
                    SpUtils.factory.default.putBooleanValue("sp_precipitation_holder_type", false, true)
                    viewModel.pendingFlagLive.setValue(false)
                    refresh()
                }
                R.id.navigation_hourly_forecast -> {
                    SpUtils.factory.default.putBooleanValue("sp_precipitation_holder_type", true, true)
                    viewModel.pendingFlagLive.setValue(true)
                    refresh()
                }
            }
            // Runs for any non-null item, including ids not matched above; any error here is only
            // logged.
            try {
                InterstInstance.showInterstcustom(activity)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // The click is always reported as handled.
        return true
    }

    override fun updateContent() {
        // Nothing is pushed to either adapter until day detail has loaded, and that includes the
        // hours.
        val detail = dayDetail ?: return
        // Falls back to the device's zone when the view model has none.
        val timeZone = viewModel.timeZone?.timeZone ?: TimeZone.getDefault()

        hourAdapter.timeZone = timeZone
        val hours = hourList
        // A null or empty list leaves that adapter's previous rows in place, and the day list
        // below follows the same rule.
        if (hours != null && hours.isNotEmpty()) hourAdapter.hourList = hours

        dayAdapter.timeZone = timeZone
        val days = detail.dailyForecasts
        if (days.isNotEmpty()) dayAdapter.submitDays(days)
    }
}
