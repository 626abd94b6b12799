/*
 * Shows the hourly forecast for one location, passed in as a fragment argument, in a vertical list
 * (HourListAdapter) and a horizontal chart (the nested HourlyItemAdapter) with a header view drawn
 * over the chart. requestForecast asks HourListViewModel for hours, and its result LiveData goes
 * to handleResource. On empty data that method reveals the refresh button, and otherwise
 * updateHourlyItems fills both adapters and the header. Premium state from IapManager sets the
 * hour count (120 or 72), the toolbar title and whether the upgrade button shows, and turning
 * premium while the screen is open triggers a new request. The location must be read in onCreate
 * before the view code and requests use it.
 */
package com.altetix.weather.forecast.live.widget.ui.hour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.Keep
import app.common.DisplayUnits
import app.common.Fragments
import app.common.ItemDiffCallback
import app.common.TimeFormatter
import app.common.WeatherIconMapper
import app.common.ExtsKt
import app.hour.ui.HiltHourFragmentBase
import app.hour.ui.HourListAdapter
import com.altetix.weather.forecast.live.widget.ui.hour.HourListViewModel
import app.map.VipFeatureDialog
import app.prefs.AppSettings
import app.prefs.TriStateFlags
import app.ui.binding.HourHolderBinding
import app.ui.binding.HourListFragmentBinding
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.Resource
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.util.IapManager
import com.altetix.weather.forecast.live.widget.views.OnLoadMoreListener
import com.altetix.weather.forecast.live.widget.views.RecyclerViewLoadMoreScrollListener
import java.util.Locale
import java.util.TimeZone

@Keep
class HourListFragment : HiltHourFragmentBase() {
    /**
     * Inflated once with no parent and kept for the fragment's lifetime, so onCreateView hands
     * back the same root every time it runs.
     */
    private val binding by lazy { HourListFragmentBinding.inflate(layoutInflater, null, false) }
    lateinit var viewModel: HourListViewModel

    private var location: LocListBean? = null

    private lateinit var adapter: HourListAdapter
    private lateinit var houlyItemAdapter: HourlyItemAdapter
    /**
     * Assigned only in updateHourlyItems and passed whole to HourInfoActivity from both click
     * handlers, so the detail screen gets the list the adapters show.
     */
    private lateinit var hourlyItems: List<HourListBean>

    /**
     * Read once when the fragment is constructed, so a unit change in settings shows here only
     * after the fragment is recreated.
     */
    @TriStateFlags
    val unit: Int = AppSettings.INSTANCE.tempUnit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        location = Fragments.INSTANCE.getParcelableArg(this)
        // A missing location argument closes the screen; onActivityCreated also checks for null
        // before it observes or requests anything.
        if (location == null) {
            finishScreen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the ViewModel and its result LiveData belong to this screen
        // only.
        viewModel = ViewModelProvider(this).get(HourListViewModel::class.java)

        appCompatActivity()?.apply {
            setSupportActionBar(binding.toolbarView)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // Premium users get the 120-hour title, matching the 120 hours that requestForecast
            // asks for.
            if (IapManager.instance.loadPremium()) {
                binding.toolbarView.title = getString(R.string.str_n_forecast120)
            } else {
                binding.toolbarView.title = getString(R.string.str_n_forecast)
            }
        }

        // Refresh runs requestForecast again, which hides this button until a later load comes
        // back empty.
        ExtsKt.setOnClickDelayListener(binding.btnRefresh, 200) {
            requestForecast()
        }
        adapter = HourListAdapter().apply {
            // Opens the detail screen only when the location has a time zone and the list adapter
            // holds hours; the position indexes into hourlyItems.
            onItemClickListener = { position, bean ->
                val items = adapter.hours
                if (location?.timeZone != null && items != null) {
                    HourInfoActivity.start(
                        requireContext(),
                        location!!.timeZone!!, position, hourlyItems, location!!.key
                    )
                }
            }
        }

        // The list adapter may get a null zone here, while the chart adapter below falls back to
        // the device default.
        adapter.timeZone = location?.timeZone?.timeZone

        binding.viewRecyclerHourList.adapter = adapter

        binding.ivMenButton.setOnClickListener {
            toggleMenuPanel(it)
        }

        houlyItemAdapter = HourlyItemAdapter().apply {
            // Inside apply, adapter still means the fragment's list adapter, so both views open
            // the detail screen under the same condition.
            itemClickListener = { position, _ ->
                val items = adapter.hours
                if (location?.timeZone != null && items != null) {
                    HourInfoActivity.start(
                        requireContext(),
                        location!!.timeZone!!, position, hourlyItems, location!!.key
                    )
                }
            }
        }
        // Nested scrolling is off so the chart does not pass its scroll on to an enclosing
        // scrolling parent.
        binding.viewRecyclerLine.isNestedScrollingEnabled = false
        binding.viewRecyclerLine.adapter = houlyItemAdapter
        val listener = object :
            RecyclerViewLoadMoreScrollListener(
                binding.viewRecyclerLine.layoutManager as LinearLayoutManager
            ) {
            // For example, after 300px of scrolling the header moves to translationX -300; super
            // still runs so the load-more tracking sees every scroll.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Keep the header aligned with the horizontally scrolled chart
                binding.headerDataTop.translationX =
                    -recyclerView.computeHorizontalScrollOffset().toFloat()
                super.onScrolled(recyclerView, dx, dy)
            }
        }
        listener.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
            }
        })
        binding.viewRecyclerLine.addOnScrollListener(listener)


        binding.headerDataTop.unit = unit
        houlyItemAdapter.timeZone = location?.timeZone?.timeZone ?: TimeZone.getDefault()

        // Non-premium users observe the premium state: when it turns true the upgrade button hides
        // and a new request fetches the longer range. Users who are already premium skip the
        // observer.
        if (!IapManager.instance.loadPremium()) {
            IapManager.instance.getPremiumState().observe(viewLifecycleOwner) {
                if (it) {
                    binding.btnUpgradeToVip.visibility = View.GONE
                    requestForecast()
                } else {
                    binding.btnUpgradeToVip.visibility = View.VISIBLE
                }
            }
        } else {
            binding.btnUpgradeToVip.visibility = View.GONE
        }

        binding.btnUpgradeToVip.setOnClickListener {
            showChildFragment(it)
        }
    }


    private fun handleResource(resource: Resource<*>) {
        // Null and empty data both count as a failed load and show the refresh button; only a
        // non-empty result is cast to a list and shown.
        val data = resource.data as Collection<*>?
        if (data.isNullOrEmpty()) {
            binding.btnRefresh.isVisible = true
        } else {
            val list = resource.data as List<HourListBean>
            updateHourlyItems(list)
        }
        // The loading indicator is hidden in both branches, so every result clears the indicator
        // that requestForecast turned on.
        binding.skvLoadingView.isVisible = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (location != null) {
            // Registered only when a location exists, because requestForecast dereferences
            // location with !!.
            viewModel.result.observe(viewLifecycleOwner) { resource ->
                handleResource(resource)
            }
            requestForecast()
        }
    }

    private fun toggleMenuPanel(view: View?) {
        // Toggles the menu panel, and the button icon shows a close mark while the panel is open
        // and the menu icon while it is closed.
        if (binding.llMenuLayout.visibility == View.VISIBLE) {
            binding.llMenuLayout.visibility = View.GONE
            binding.ivMenButton.setImageDrawable(
                requireActivity().getDrawable(
                    R.mipmap.icon_menu_type_select
                )
            )
        } else {
            binding.llMenuLayout.visibility = View.VISIBLE
            binding.ivMenButton.setImageDrawable(
                requireActivity().getDrawable(
                    R.drawable.ic_close_white
                )
            )
        }
    }

    private fun showChildFragment(view: View?) {
        Fragments.INSTANCE.showDialog(VipFeatureDialog::class.java, childFragmentManager, null, null, null)
    }

    private fun requestForecast() {
        // The loading indicator shows and refresh hides until handleResource gets the result.
        binding.skvLoadingView.isVisible = true
        binding.btnRefresh.isVisible = false
        // The hour count depends on premium state at call time: 120 for premium, 72 otherwise.
        if (IapManager.instance.loadPremium()) {
            viewModel.loadHourList(location!!.key, 120)
        } else {
            viewModel.loadHourList(location!!.key, 72)
        }
    }

    private fun updateHourlyItems(list: List<HourListBean>) {
        // Stored before the location check so click handlers always see the latest list.
        hourlyItems = list
        location?.let {
            adapter.hours = list
            val header = binding.headerDataTop
            val layoutParams = header.layoutParams
            // The header spans every hour column, for example 72 hours gives 72 × 58dp, so it
            // lines up with the chart as it translates.
            layoutParams.width = calculateHeaderWidth(list.size)
            header.layoutParams = layoutParams
            binding.headerDataTop.data = list
            // The list must be an ArrayList at runtime for this cast to succeed; the setter
            // redraws the whole chart.
            houlyItemAdapter.items = list as ArrayList<HourListBean>
        }
    }

    // Each hour column is 58dp wide
    private fun calculateHeaderWidth(size: Int): Int {
        if (size == 0) {
            return 0
        }
        return DisplayUnits.toPx(dp = 58) * size
    }


    /**
     * Extends ListAdapter but serves data from its own items property through overridden getItem
     * and getItemCount. Changes to items or timeZone redraw everything through
     * notifyDataSetChanged rather than through list diffing.
     */
    class HourlyItemAdapter :
        ListAdapter<HourListBean, HourlyItemAdapter.HourlyItemViewHolder>(ItemDiffCallback(0)) {
        var items: ArrayList<HourListBean>? = ArrayList()
            set(items) {
                field = items
                notifyDataSetChanged()
            }
        var itemClickListener: ((position: Int, item: HourListBean) -> Unit)? = null
        var timeZone: TimeZone? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        public override fun getItem(position: Int): HourListBean {
            // Relies on items being non-null whenever getItemCount is above zero; a null list
            // reports zero rows.
            return items!![position]
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourlyItemViewHolder {
            val binding = HourHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HourlyItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: HourlyItemViewHolder, position: Int) {
            val item: HourListBean = getItem(position)
            // With no zone set, the hours are formatted in the device's default time zone.
            val timeZone = timeZone ?: TimeZone.getDefault()
            // A setting of 0 shows dates as day/month, for example 05/03, and any other value
            // shows month/day.
            val dateTxt = if (AppSettings.INSTANCE.updateDateFormat == 0) {
                TimeFormatter.INSTANCE.formatWithPattern(item.epochDateMillies, "dd/MM", timeZone)
            } else {
                TimeFormatter.INSTANCE.formatWithPattern(item.epochDateMillies, "MM/dd", timeZone)
            }
            holder.binding.timeDate.text = dateTxt
            holder.binding.timeDate.visibility = View.VISIBLE
            val timeTxt = TimeFormatter.INSTANCE.formatTime(item.epochDateMillies, timeZone)
            holder.binding.time.text = timeTxt
            holder.binding.labelA.text = TimeFormatter.INSTANCE.formatAmPm(item.epochDateMillies, timeZone)
            // The AM/PM label shows only when the clock format is 12-hour.
            holder.binding.labelA.isVisible = TimeFormatter.INSTANCE.is12HourClock()

            holder.binding.resDrawableIcon.setImageResource(
                WeatherIconMapper.INSTANCE.getIconResForStyle(
                    item.weatherIcon!!,
                    item.isDaylight
                )
            )
            holder.binding.rainRateIcon.setImageResource(
                if (AppSettings.INSTANCE.precipitationUnit == 3) R.mipmap.icon_setting_umbrella else R.mipmap.ic_water
            )
            holder.binding.waterPercent.text = formatPrecipitation(item)
            // The bind-time position and item are captured in the listener, so the click reports
            // the row as it was bound.
            holder.itemView.setOnClickListener { v: View? ->
                invokeItemClick(position, item, v)
            }
        }

        private fun invokeItemClick(position: Int, item: HourListBean, v: View?) {
            itemClickListener?.invoke(position, item)
        }

        private fun formatPrecipitation(item: HourListBean): String {
            // For example, a probability of 40 becomes "40%"; %% writes a literal percent sign.
            return String.format(Locale.getDefault(), "%d%%", item.precipitationProbability)
        }

        class HourlyItemViewHolder(mBinding: HourHolderBinding) :
            RecyclerView.ViewHolder(mBinding.root) {
            val binding: HourHolderBinding = mBinding
        }
    }

}
