/*
 * Shows the hourly forecast section: a horizontal recycler of hourly items with a header drawing
 * above it that follows the recycler's scroll. The init block wires clicks and the scroll
 * listener, then observes the view model and settings live data. Each hourly emission stores the
 * list and calls refresh, and updateContent pushes that list and the time zone into the adapter
 * and header. hourList and timeZone are shared with the click handlers, which do nothing until a
 * time zone is known.
 */
package ads.nativead

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.common.DisplayUnits
import app.common.ExtsKt
import app.home.WeatherViewModel
import app.prefs.AppSettings
import app.ui.binding.HourViewHolderBinding
import com.altetix.weather.forecast.live.widget.ads.InterstInstance
import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.TimeZBean
import com.altetix.weather.forecast.live.widget.ui.hour.HourInfoActivity
import com.altetix.weather.forecast.live.widget.ui.hour.HourListActivity

class HourViewHolder(
    val binding: HourViewHolderBinding,
    viewModel: WeatherViewModel,
    val activity: Activity,
    val locationKey: String?
) : WeatherViewHolder(binding.root, viewModel) {
    /**
     * Used by setupViews for clicks and the recycler, and fed by updateContent.
     */
    private val adapter: HourlyItemAdapter = HourlyItemAdapter()
    /**
     * Null until the first hourly emission; updateContent does nothing while it is null.
     */
    private var hourList: List<HourListBean>? = null
    /**
     * Last precipitation unit seen. The value -1 differs from any setting read before the first
     * emission.
     */
    private var timeUnit = -1
    /**
     * Set by the first location emission or by viewModel.timeZone in updateContent. Item clicks
     * are ignored while it is null.
     */
    private var timeZone: TimeZBean? = null
    private var visible = true
    private var unitType = 0

    init {
        // setupViews runs first so the adapter is attached before an observer can deliver a cached
        // value and refresh.
        setupViews()
        observeData()
    }

    private fun observeData() {
        val viewModel: WeatherViewModel = this.viewModel
        val lastLocalLivedata = viewModel.lastLocationData
        // Observers are registered only when lastLocationData is non-null, and it is passed as the
        // owner of each one.
        if (lastLocalLivedata != null) {
            this.viewModel.hourlyLive.observe(lastLocalLivedata) { hour: Resource<List<HourListBean>> ->
                hourList = hour.data
                // Unit settings are re-read on every emission, so the change observers below
                // compare against current values.
                unitType = AppSettings.INSTANCE.newIcon
                timeUnit = AppSettings.INSTANCE.precipitationUnit
                refresh()
            }
            AppSettings.INSTANCE.precipitationUnitLiveData.observe(lastLocalLivedata) { integer: Int? ->
                if (integer == null || timeUnit != integer) {
                    // Rebinds every cell so amounts are redrawn in the new unit.
                    adapter.notifyDataSetChanged()
                    timeUnit = integer!!
                }
            }

            AppSettings.INSTANCE.updateHourFormatLiveData.observe(lastLocalLivedata) {
                // A change of hour format needs every cell rebound to redraw its time text.
                adapter.notifyDataSetChanged()
            }

            AppSettings.INSTANCE.newIconLiveData.observe(lastLocalLivedata) { integer: Int? ->
                if (unitType != integer) {
                    unitType = integer!!
                    adapter.notifyDataSetChanged()
                }
            }

            this.viewModel.locationLive.observe(lastLocalLivedata) { bean: LocListBean ->
                if (timeZone == null) {
                    timeZone = bean.timeZone
                    refresh()
                }
            }
        }
    }

    // Each hourly column is 58dp wide
    private fun calculateHeaderWidth(count: Int): Int {
        // For 24 items the header is 24 × dpToPx(58) wide, matching the recycler's content width.
        return if (count == 0) 0 else count * DisplayUnits.dpToPx(58)
    }

    private fun setupViews() {
        // Opens the detail screen at the tapped position once the interstitial callback runs. If
        // showing it throws, the screen opens directly.
        adapter.setOnItemClick { position: Int, _: HourListBean ->
            if (timeZone != null) {
                try {
                    InterstInstance.showInterstcustom(
                        activity
                    ) {
                        HourInfoActivity.start(activity, timeZone!!, position, hourList!!, locationKey)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    HourInfoActivity.start(activity, timeZone!!, position, hourList!!, locationKey)
                }
            }
        }
        binding.mtvTitle.text =
            activity.resources.getString(com.altetix.weather.forecast.live.widget.R.string.str_HourlyForecast)
        binding.llTitleMore.isFocusableInTouchMode = true
        binding.llTitleMore.requestFocus()
        // Disables nested scrolling on the recycler.
        binding.viewRecycler.isNestedScrollingEnabled = false
        binding.viewRecycler.adapter = adapter
        binding.viewRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, i: Int, i2: Int) {
                try {
                    // Shifts the header left by the scroll offset so it stays over its columns. An
                    // offset of 120px gives translationX -120.
                    binding.headerDataTop.translationX = -recyclerView.computeHorizontalScrollOffset().toFloat()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        })
        // Clicks go through a listener with a 200 ms delay argument. The full hourly list opens
        // only when a location is selected, with the same interstitial fallback.
        ExtsKt.setOnClickDelayListener(binding.tvHeaderMore, 200) {
            val locationBean = viewModel.selectedLocation
            if (locationBean != null) {
                try {
                    InterstInstance.showInterstcustom(activity) {
                        HourListActivity.start(activity, locationBean)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    HourListActivity.start(activity, locationBean)
                }
            }
        }
    }

    override fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    override fun isVisible(): Boolean {
        return visible
    }

    override fun updateContent() {
        val list = hourList
        if (list != null) {
            // viewModel.timeZone, when present, replaces the zone from the location observer and
            // reaches the adapter.
            val bean = viewModel.timeZone
            if (bean != null) {
                timeZone = bean
                adapter.setTimeZone(bean.timeZone)
            }

            adapter.setHours(list)
            binding.headerDataTop.updateLayoutParams<ViewGroup.LayoutParams> {
                width = calculateHeaderWidth(list.size)
            }
            // The header receives the temperature unit from the base class and the same list the
            // adapter shows.
            binding.headerDataTop.unit = tempUnit
            binding.headerDataTop.data = list
        }
    }
}
