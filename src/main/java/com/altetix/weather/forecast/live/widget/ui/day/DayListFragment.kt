/*
 * Shows the daily forecast for one location in two forms: a list and a horizontal strip whose two
 * temperature charts scroll with it. onCreate reads the location argument, onViewCreated creates
 * the view model and wires the adapters, toolbar and upgrade button, and onActivityCreated starts
 * observing the view model and requests data. That order matters: the observer uses viewModel and
 * the adapters set in onViewCreated. Each emission of the detail feeds the same day list to both
 * adapters and both charts, so their positions line up. Premium users get 45 days and others get
 * 25.
 */
package com.altetix.weather.forecast.live.widget.ui.day

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.util.IapManager
import com.altetix.weather.forecast.live.widget.views.RecyclerViewLoadMoreScrollListener
import app.common.DisplayUnits
import app.common.Fragments
import ads.nativead.DailyForecastAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LayoutDayListFragmentBinding
import app.map.VipFeatureDialog
import app.forecast.day.DayDetailViewModel
import app.forecast.day.DayForecastAdapter
import app.forecast.day.HiltDayFragment
import app.prefs.AppSettings
import app.prefs.TriStateFlags as TempUnit
import java.util.TimeZone

@AndroidEntryPoint
class DayListFragment : HiltDayFragment() {

    lateinit var location: LocListBean
    lateinit var viewModel: DayDetailViewModel
    lateinit var adapter: DayForecastAdapter
    private lateinit var adapterDaily: DailyForecastAdapter
    @TempUnit
    var tempUnit: Int = AppSettings.INSTANCE.tempUnit

    /**
     * Inflated once per fragment instance with no parent, and onCreateView returns this same root.
     */
    private val binding: LayoutDayListFragmentBinding by lazy {
        LayoutDayListFragmentBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rest of the fragment reads location, so the argument is required. Without it,
        // finishScreen() is called and location stays unset.
        Fragments.INSTANCE.getParcelableArg<LocListBean>(this)?.let {
            location = it
        } ?: finishScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(DayDetailViewModel::class.java)
        appCompatActivity()?.let {
            it.setSupportActionBar(binding.toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            if (IapManager.instance.loadPremium()) {
                binding.toolbar.title = it.getString(R.string.str_n_day_forecast45)
            } else {
                binding.toolbar.title = it.getString(R.string.more_day_forecast)
            }
        }

        adapter = DayForecastAdapter()
        // Opens DayInfoActivity with all days and the tapped index. Nothing happens until the
        // adapter has days and the location has a time zone.
        adapter.onItemClickListener = { position, bean ->
            val days = adapter.days
            val timeZone = location.timeZone
            if (timeZone != null && days != null) {
                DayInfoActivity.start(requireContext(), timeZone, position, days, location.key)
            }
        }
        // The list gets null when the location has no zone, while the strip below falls back to
        // the device zone.
        adapter.setTimeZone(location.timeZone?.timeZone)
        binding.dayListRecycler.adapter = adapter

        binding.menButton.setOnClickListener {
            if (binding.menuLayout.visibility == View.VISIBLE) {
                binding.menuLayout.visibility = View.GONE
                binding.menButton.setImageDrawable(requireActivity().getDrawable(R.mipmap.icon_menu_type_select))
            } else {
                binding.menuLayout.visibility = View.VISIBLE
                binding.menButton.setImageDrawable(requireActivity().getDrawable(R.drawable.ic_close_white))
            }
        }

        adapterDaily = DailyForecastAdapter()
        // Reads days from the list adapter, not the strip. Both receive the same dailyForecasts,
        // so the index matches.
        adapterDaily.onItemClick = { position, _ ->
            val days = adapter.days
            val timeZone = location.timeZone
            if (timeZone != null && days != null) {
                DayInfoActivity.start(requireContext(), timeZone, position, days, location.key)
            }
        }
        binding.dailyRecycler.adapter = adapterDaily
        // Requires dailyRecycler to already use a LinearLayoutManager, or this cast throws.
        val scrollListener: RecyclerViewLoadMoreScrollListener = object : RecyclerViewLoadMoreScrollListener(binding.dailyRecycler.layoutManager as LinearLayoutManager) {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Shifts both charts opposite to the strip's scroll so they stay under the items.
                // For example, an offset of 120 px sets translationX to -120.
                binding.tempMaxChart.translationX = -recyclerView.computeHorizontalScrollOffset().toFloat()
                binding.tempMinChart.translationX = -recyclerView.computeHorizontalScrollOffset().toFloat()
                super.onScrolled(recyclerView, dx, dy)
            }
        }
        scrollListener.setOnLoadMoreListener { }
        binding.dailyRecycler.addOnScrollListener(scrollListener)
        var timeZone: TimeZone = location.timeZone?.timeZone ?: TimeZone.getDefault()
        adapterDaily.timeZone = timeZone

        // Only non-premium users observe premiumState. When it turns true, the button is hidden
        // and the forecast is reloaded so the 45-day range is fetched.
        if (!IapManager.instance.loadPremium()) {
            val premiumState = IapManager.premiumState
            premiumState.observe(viewLifecycleOwner) { isPremium ->
                if (isPremium!!) {
                    binding.upgradeButton.visibility = View.GONE
                    loadForecast()
                } else {
                    binding.upgradeButton.visibility = View.VISIBLE
                }
            }
        } else {
            binding.upgradeButton.visibility = View.GONE
        }
        binding.upgradeButton.setOnClickListener {
            Fragments.INSTANCE.showDialog(VipFeatureDialog::class.java, childFragmentManager, null, null, null)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // observe detail
        viewModel.detail.observe(viewLifecycleOwner) {
            // Each emission replaces the contents of both adapters and both charts. The loading
            // view shown by loadForecast is hidden here.
            val dayDetailBean: DayDetailBean? = it.data

            adapter.submitDays(dayDetailBean?.dailyForecasts)

            binding.loadingView.visibility = View.GONE

            // Chart width follows the day count. For example, 25 days gives 25 × 58 dp.
            binding.tempMaxChart.layoutParams = binding.tempMaxChart.layoutParams.apply {
                width = chartWidth(dayDetailBean?.dailyForecasts!!.size)
            }
            binding.tempMinChart.layoutParams = binding.tempMinChart.layoutParams.apply {
                width = chartWidth(dayDetailBean?.dailyForecasts!!.size)
            }

            val tempMaxList = ArrayList<Int>()
            val tempMinList = ArrayList<Int>()
            // 0 means Celsius
            if (AppSettings.INSTANCE.tempUnit == 0) {
                dayDetailBean?.dailyForecasts?.forEach { forecast ->
                    tempMaxList.add(forecast.tempMaxC)
                    tempMinList.add(forecast.tempMinC)
                }
            } else {
                dayDetailBean?.dailyForecasts?.forEach { forecast ->
                    tempMaxList.add(forecast.tempMaxF)
                    tempMinList.add(forecast.tempMinF)
                }
            }
            // Max and min lists keep the day order, so index i in each chart is the same day as
            // item i in the strip.
            binding.tempMaxChart.data = tempMaxList
            binding.tempMinChart.data = tempMinList

            adapterDaily.submitItems(dayDetailBean?.dailyForecasts)
        }

        loadForecast()
    }

    private fun loadForecast() {
        // Shows the loading view until the next detail emission and hides the refresh button.
        binding.loadingView.visibility = View.VISIBLE
        binding.refreshButton.visibility = View.GONE
        if (IapManager.instance.loadPremium()) {
            viewModel.loadDayDetail(location.key, 45)
        } else {
            viewModel.loadDayDetail(location.key, 25)
        }
    }

    private fun chartWidth(count : Int): Int {
        // No days gives width 0. Otherwise each day takes 58 dp, so 3 days give three times
        // DisplayUnits.dp(58).
        return if (count == 0) {
            0
        } else {
            DisplayUnits.dp(58) * count
        }
    }

}
