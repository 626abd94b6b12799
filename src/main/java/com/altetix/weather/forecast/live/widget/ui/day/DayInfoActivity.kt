/*
 * Shows one detail page per day for a day list passed in through the launch intent, with a date
 * tab for each page, a menu that opens a horizontal day list with max/min temperature charts, and
 * a premium button. start puts the list, the start index, the time zone and the location key into
 * the intent, and onCreate reads them back and gives the same list to the pager, the list adapter
 * and both charts. When the list's listener asks for more, or premium becomes active, loadData
 * asks the view model for a longer forecast. The detail observer then replaces the chart data, the
 * list items and the pager pages. Each page change swaps the background to match that day's icon.
 * A counter in preferences goes up on every onCreate, and loadData uses it to decide when to show
 * the VIP dialog.
 */
package com.altetix.weather.forecast.live.widget.ui.day

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.common.DisplayUnits
import app.common.Fragments
import app.common.TimeFormatter
import app.common.WeatherIconMapper
import app.forecast.day.DayDetailFragment
import app.forecast.day.DayDetailViewModel
import app.map.VipFeatureDialog
import app.prefs.AppSettings
import app.android.ext.SafeRunner
import android.os.Looper
import app.ui.binding.LayoutDayInfoActivityBinding
import ads.nativead.ForecastAdapter
import jp.wasabeef.glide.transformations.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.TimeZBean
import com.altetix.weather.forecast.live.widget.util.IapManager
import com.altetix.weather.forecast.live.widget.util.SpUtils
import com.altetix.weather.forecast.live.widget.views.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DayInfoActivity : Hilt_DayInfoActivity() {
    /**
     * Inflated on first use, which is setContentView in onCreate; it is internal so
     * ChartScrollListener can move the chart views.
     */
    internal val binding: LayoutDayInfoActivityBinding by lazy {
        LayoutDayInfoActivityBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Index of the selected page, first taken from the intent and then kept current by the page
     * callback.
     */
    private var currentIndex = 0
    lateinit var viewModel: DayDetailViewModel

    private lateinit var timeZoneBean: TimeZBean

    private lateinit var dailyPagerAdapter: DailyPagerAdapter

    private lateinit var adapterDaily: ForecastAdapter

    /**
     * Holds the list from the intent; later lists from the view model go to the adapters, not to
     * this field.
     */
    private var dayList: List<DayListBean>? = arrayListOf()

    companion object {
        const val TIMEZONE_KEY: String = "timezone"

        const val INDEX_KEY: String = "index"

        const val LOCATION_KEY: String = "locationKey"

        // The keys here must match the ones onCreate reads. The list is wrapped in an ArrayList
        // because a parcelable array-list extra needs one, and a failure to start is printed and
        // ignored.
        fun start(context: Context, timeZoneBean: TimeZBean, index: Int, data: List<DayListBean>, locationKey: String?) {
            try {
                val intent = Intent(context, DayInfoActivity::class.java)
                intent.putParcelableArrayListExtra("argumentsKey", ArrayList(data))
                intent.putExtra(INDEX_KEY, index)
                intent.putExtra(TIMEZONE_KEY, timeZoneBean)
                intent.putExtra(LOCATION_KEY, locationKey)
                context.startActivity(intent)
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
            }
        }
    }

    private fun openVipDialog() {
        Fragments.INSTANCE.showDialog(VipFeatureDialog::class.java, supportFragmentManager, null, null, null)
    }

    /**
     * Each day gets a 58 dp column, so 7 days give 7 × dpToPx(58) pixels.
     */
    private fun chartWidth(count: Int): Int {
        return if (count == 0) 0 else count * DisplayUnits.dpToPx(58)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[DayDetailViewModel::class.java]
        ImmersionBar.with(this)
            ?.statusBarAlpha(0.3f)
            ?.init()

        setSupportActionBar(binding.toolbarView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        currentIndex = intent.getIntExtra(INDEX_KEY, 0)
        // Both extras are required, and !! throws if the activity was started without them.
        timeZoneBean = intent.getParcelableExtra<TimeZBean>(TIMEZONE_KEY)!!
        dayList = intent.getParcelableArrayListExtra<DayListBean>("argumentsKey")!!
        // Each assignment to dayList goes through the adapter's setter, which refreshes all pages.
        dailyPagerAdapter = DailyPagerAdapter(this, timeZoneBean).apply {
            this.dayList = this@DayInfoActivity.dayList
        }
        dailyPagerAdapter.dayList = this.dayList

        supportFragmentManager.let {
            Bundle().apply {
                putLong("minDate", dayList!![0].epochDateMillis)
                putLong("maxDate", dayList!!.last().epochDateMillis)
            }
        }

        // The adapter has to be in place before setCurrentItem, or ViewPager2 cannot move to the
        // requested page.
        binding.viewPager.adapter = dailyPagerAdapter
        currentIndex = intent.getIntExtra(INDEX_KEY, 0)
        binding.viewPager.setCurrentItem(currentIndex, false)
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentIndex = position
                    updateBackground(dailyPagerAdapter.dayList?.get(currentIndex))
                }
            }
        )

        // The mediator calls configureTab once for each page to set its date label.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, index ->
            configureTab(tab, index)
        }.attach()

        // Sets the background for the first page shown, because onPageSelected has not fired yet;
        // an index past the end of the list throws here.
        updateBackground(dailyPagerAdapter.dayList?.get(currentIndex))


        binding.ivMenButton.setOnClickListener { view ->
            toggleMenu(view)
        }

        adapterDaily = ForecastAdapter().apply {
            timeZone = timeZoneBean.timeZone
            @Suppress("UNCHECKED_CAST")
            setItems(this@DayInfoActivity.dayList!! as ArrayList<DayListBean>)
            // Picking a day closes the menu, resets its icon and scrolls the pager to that day.
            onItemClick = { pos, _ ->
                binding.llMenuLayout.visibility = View.GONE
                binding.ivMenButton.setImageDrawable(getDrawable(R.mipmap.icon_menu_type_select))
                binding.viewPager.setCurrentItem(pos, true)
            }
        }
        binding.recyclerViewDaily.adapter = adapterDaily
        // The chart widths follow the day count, so the translation in ChartScrollListener keeps
        // the columns lined up.
        binding.viewDailyChartTempMax.apply {
            layoutParams = layoutParams.apply {
                width = chartWidth(dayList!!.size)
            }
        }
        binding.viewDailyChartTempMin.apply {
            layoutParams = layoutParams.apply {
                width = chartWidth(dayList!!.size)
            }
        }

        val chartMaxDataList = mutableListOf<Int>()
        val chartMinDataList = mutableListOf<Int>()
        // Unit 0 selects the Celsius fields and any other value the Fahrenheit ones; the max and
        // min lists stay parallel, one entry per day.
        if (AppSettings.INSTANCE.getTempUnit() == 0) {
            dayList!!.forEach {
                chartMaxDataList.add(it.tempMaxC)
                chartMinDataList.add(it.tempMinC)
            }
        } else {
            dayList!!.forEach {
                chartMaxDataList.add(it.tempMaxF)
                chartMinDataList.add(it.tempMinF)
            }
        }

        binding.viewDailyChartTempMax.data = chartMaxDataList
        binding.viewDailyChartTempMin.data = chartMinDataList


        //列表滑动时会通知charts同步滑动
        binding.recyclerViewDaily.addOnScrollListener(
            ChartScrollListener(
                this,
                binding.recyclerViewDaily.layoutManager
            )
                .apply {
                    setOnLoadMoreListener(object : OnLoadMoreListener {
                        override fun onLoadMore() {
                            this@DayInfoActivity.loadData()
                        }
                    })
                }
        )

        // The observer applies the same width and unit rules to the new forecast, then replaces
        // the list items and the pager list, whose setter refreshes the pages. A null
        // dailyForecasts makes the width step throw.
        viewModel.detail.observe(this) {
            binding.viewDailyChartTempMax.apply {
                layoutParams = layoutParams.apply {
                    width = chartWidth(it.data?.dailyForecasts!!.size)
                }
            }
            binding.viewDailyChartTempMin.apply {
                layoutParams = layoutParams.apply {
                    width = chartWidth(it.data?.dailyForecasts!!.size)
                }
            }

            val chartMaxDataList = mutableListOf<Int>()
            val chartMinDataList = mutableListOf<Int>()
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                it.data?.dailyForecasts?.forEach {
                    chartMaxDataList.add(it.tempMaxC)
                    chartMinDataList.add(it.tempMinC)
                }
            } else {
                it.data?.dailyForecasts?.forEach {
                    chartMaxDataList.add(it.tempMaxF)
                    chartMinDataList.add(it.tempMinF)
                }
            }

            binding.viewDailyChartTempMax.data = chartMaxDataList
            binding.viewDailyChartTempMin.data = chartMinDataList
            @Suppress("UNCHECKED_CAST")
            adapterDaily.setItems(it.data?.dailyForecasts as ArrayList<DayListBean>?)
            dailyPagerAdapter.dayList = it.data?.dailyForecasts
        }

        // Only for users who are not premium: when premium later becomes true, the data is
        // reloaded with the longer request.
        if (!IapManager.instance.loadPremium()) {
            IapManager.instance.getPremiumState().observe(this) {
                if (it!!) {
                    loadData()
                }
            }
        }

        binding.mbtOk.setOnClickListener {
            openVipDialog()
        }

        // The button is shown only while the user is not premium, and it updates live when that
        // state changes.
        if (!IapManager.instance.loadPremium()) {
            IapManager.instance.getPremiumState().observe(this) {
                if (it!!) {
                    binding.mbtOk.visibility = View.GONE
                } else {
                    binding.mbtOk.visibility = View.VISIBLE
                }
            }
        } else {
            binding.mbtOk.visibility = View.GONE
        }

        // Starting from a default of 1, the first opening stores 2, the second 3, and so on;
        // loadData compares this stored value.
        var currentNum = SpUtils.factory.default.getIntValue("DayInfoShowPremNum", 1)
        currentNum++
        SpUtils.factory.default.putIntValue("DayInfoShowPremNum", currentNum, false)
    }

    /**
     * Builds one DayDetailFragment per day and passes it the time zone and that day's bean.
     */
    class DailyPagerAdapter(activity: FragmentActivity, val timeZoneBean: TimeZBean?) :
        FragmentStateAdapter(activity) {

        /**
         * Every assignment refreshes the whole pager; null gives zero pages.
         */
        var dayList: List<DayListBean>? = emptyList()
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int {
            return dayList?.size ?: 0
        }

        /**
         * The bean is read at creation time, so pages built after an update show the new list.
         */
        override fun createFragment(position: Int): Fragment {
            return Fragments.INSTANCE.newInstanceWithArgs(DayDetailFragment::class.java, Bundle().apply {
                putParcelable(TIMEZONE_KEY, timeZoneBean)
                putParcelable("argumentsKey", dayList!![position])
            })
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val timeZone = timeZoneBean.timeZone
        val bean = dailyPagerAdapter.dayList!![position]
        // Date format 0 puts the day first and other values put the month first; both are
        // formatted in the location's time zone.
        tab.text = if (AppSettings.INSTANCE.getUpdateDateFormat() == 0) {
            TimeFormatter.INSTANCE.formatWithPattern(bean.epochDateMillis, "dd/MM  EE", timeZone)
        } else {
            TimeFormatter.INSTANCE.formatWithPattern(bean.epochDateMillis, "MM/dd  EE", timeZone)
        }
    }

    /**
     * The menu's visibility and the button icon always switch together, closed with the menu icon
     * and open with the close icon.
     */
    private fun toggleMenu(view: View) {
        if (binding.llMenuLayout.visibility == View.VISIBLE) {
            binding.llMenuLayout.visibility = View.GONE
            binding.ivMenButton.setImageDrawable(getDrawable(R.mipmap.icon_menu_type_select))
        } else {
            binding.llMenuLayout.visibility = View.VISIBLE
            binding.ivMenButton.setImageDrawable(getDrawable(R.drawable.ic_close_white))
        }
    }

    /**
     * Premium users request 45 and others 25. For users who are not premium, the VIP dialog opens
     * 1 s later on this looper when the stored counter is 4, 6 or 9, which is the 3rd, 5th or 8th
     * opening. Any failure, including a missing location key, is printed and ignored.
     */
    private fun loadData() {
        try {
            if (IapManager.instance.loadPremium()) {
                viewModel.loadDayDetail(intent.getStringExtra(LOCATION_KEY)!!, 45)
            } else {
                viewModel.loadDayDetail(intent.getStringExtra(LOCATION_KEY)!!, 25)

                val currentNum = SpUtils.factory.default.getIntValue("DayInfoShowPremNum", 1)

                if (!IapManager.instance.loadPremium() && (currentNum == 4 || currentNum == 6 || currentNum == 9)) {
                    SafeRunner.runDelayed(Runnable {
                        openVipDialog()
                    }, 1000L, Looper.myLooper())
                }
            }

        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }
    }

    private fun updateBackground(model: DayListBean?) {
        if (model == null) return

        // When the background setting is on, a plain colour resource for the icon is used and no
        // image or blur is loaded.
        if (AppSettings.INSTANCE.isBackground()) {

            binding.ivBackground.setBackgroundResource(
                WeatherIconMapper.INSTANCE.getBackgroundColorRes(
                    model.dayIcon,
                    true
                )
            )
        } else {
            // The tag keeps the last background resource id; if swiping to a day needs the same
            // image, the method returns and skips the reload and the blur.
            var target = binding.ivBackground.getTag(R.id.list_adapter_id)
            if (target is Int && WeatherIconMapper.INSTANCE.getThemedWidgetBackground(
                    model.dayIcon,
                    true
                ) == target
            ) {
                return
            }
            try {
                binding.ivBackground.setTag(
                    R.id.list_adapter_id,
                    WeatherIconMapper.INSTANCE.getThemedWidgetBackground(model.dayIcon, true)
                )
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
            }
            binding.ivBackground.setImageResource(
                WeatherIconMapper.INSTANCE.getThemedWidgetBackground(
                    model.dayIcon,
                    true
                )
            )
            // Loads a blurred copy at a quarter size into the blur view with a cross-fade and no
            // disk cache.
            Glide
                .with(this)
                .load(WeatherIconMapper.INSTANCE.getThemedWidgetBackground(model.dayIcon, true))
                .apply(RequestOptions.sizeMultiplierOf(0.25f).diskCacheStrategy(DiskCacheStrategy.NONE))
                .apply(RequestOptions.bitmapTransform(BlurTransformation()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.IivResDrawableBgBlur)
        }
    }

}
