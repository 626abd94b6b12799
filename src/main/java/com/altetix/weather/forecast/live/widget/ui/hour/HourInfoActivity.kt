/*
 * Shows one swipeable detail page per forecast hour, with a time-labelled tab strip, a horizontal
 * row list and a header chart above it, all filled from the hour list in the launch intent.
 * onCreate points the pager, tabs, row list and header at that same list. Each later view model
 * result replaces all of them together. Scrolling the row list for more, or the premium state
 * turning true, calls loadHourData, which asks the view model for 120 or 72 hours depending on
 * premium state. Each page change redraws the coloured or blurred background for the selected
 * hour.
 */
package com.altetix.weather.forecast.live.widget.ui.hour

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayoutMediator
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean
import com.altetix.weather.forecast.live.widget.model.api.locations.TimeZBean
import com.altetix.weather.forecast.live.widget.util.IapManager
import com.altetix.weather.forecast.live.widget.util.SpUtils
import com.altetix.weather.forecast.live.widget.views.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import app.common.DisplayUnits
import app.common.Fragments
import app.common.ItemDiffCallback
import app.common.TimeFormatter
import app.common.WeatherIconMapper
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.HourActivityBinding
import app.ui.binding.HourHolderBinding
import app.map.VipFeatureDialog
import app.android.ext.SafeRunner
import android.os.Looper
import app.hour.ui.HourDetailFragment
import app.prefs.AppSettings
import app.prefs.TriStateFlags as TempUnit
import jp.wasabeef.glide.transformations.BlurTransformation
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class HourInfoActivity : Hilt_HourInfoActivity() {

    val binding by lazy { HourActivityBinding.inflate(layoutInflater, null, false) }

    lateinit var viewModel: HourListViewModel

    private lateinit var hourlyPagerAdapter: HourlyPagerAdapter

    /**
     * Index of the selected page, kept in step with the pager by the page callback and used to
     * pick the hour whose background is drawn.
     */
    private var currentIndex: Int = 0

    private var timeZoneBean: TimeZBean? = null

    /**
     * Read once when the activity is built and never reassigned here, so the header keeps this
     * unit for the life of the screen.
     */
    @TempUnit
    var tempUnit = AppSettings.INSTANCE.tempUnit
        private set

    private lateinit var houlyItemAdapter: HourlyItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(HourListViewModel::class.java)

        ImmersionBar.with(this)?.statusBarAlpha(0.3f)?.init()

        setSupportActionBar(binding.toolbarView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        timeZoneBean = intent.getParcelableExtra<TimeZBean>("timezone")

        hourlyPagerAdapter = HourlyPagerAdapter(this, intent.getParcelableExtra("timezone"))
        // A missing hour list throws at the !! and is caught, so the activity closes and returns
        // before any view is wired.
        val hourList = try {
            intent.getParcelableArrayListExtra<HourListBean>("argumentsKey")!!.also {
                hourlyPagerAdapter.hourList = it
            }
        } catch (error: Exception) {
            finish()
            return
        }

        val fm = supportFragmentManager
        val args = Bundle().apply {
            putParcelableArrayList(
                "hourlistbeanList",
                intent.getParcelableArrayListExtra<HourListBean>("argumentsKey")!!
            )
        }

        // 初始化 viewpage

        binding.viewPager.adapter = hourlyPagerAdapter
        // The starting page comes from the index extra, defaulting to 0, and the jump is made
        // without animation.
        currentIndex = intent.getIntExtra("index", 0)
        binding.viewPager.setCurrentItem(currentIndex, false)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentIndex = position
                updateHeaderIcon(hourlyPagerAdapter.hourList[currentIndex])
            }
        })

        // Each tab shows the hour's start time in the location's zone, or the device zone if none
        // was passed; for 15:00 the 12-hour pattern gives "3:00 PM" and the other gives "15:00".
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            val hourlyInfo = hourlyPagerAdapter.hourList[position]
            val timeZone = timeZoneBean?.timeZone ?: TimeZone.getDefault()

            if (TimeFormatter.INSTANCE.is12HourClock()) {
                tab.text = TimeFormatter.INSTANCE.formatWithPattern(hourlyInfo.epochDateMillies, "h:mm a", timeZone)
            } else {
                tab.text = TimeFormatter.INSTANCE.formatWithPattern(hourlyInfo.epochDateMillies, "HH:mm", timeZone)
            }
        }.attach()

        // The page callback was registered after the initial jump, so the first page's background
        // is drawn here explicitly.
        updateHeaderIcon(hourlyPagerAdapter.hourList[currentIndex])

        // Toggles the menu panel and swaps the button between the menu icon and the close icon to
        // match.
        binding.ivMenButton.setOnClickListener {
            if (binding.llMenuLayout.visibility == View.VISIBLE) {
                binding.llMenuLayout.visibility = View.GONE
                binding.ivMenButton.setImageDrawable(getDrawable(R.mipmap.icon_menu_type_select))
            } else {
                binding.llMenuLayout.visibility = View.VISIBLE
                binding.ivMenButton.setImageDrawable(getDrawable(R.drawable.ic_close_white))
            }
        }

        // 创建横向列表
        houlyItemAdapter = HourlyItemAdapter().apply {
            // Tapping a row closes the menu and smooth-scrolls the pager to the same position,
            // which relies on the row list and the pager holding the same list in the same order.
            onItemClick = { position, _ ->
                binding.llMenuLayout.visibility = View.GONE
                binding.ivMenButton.setImageDrawable(getDrawable(R.mipmap.icon_menu_type_select))
                binding.viewPager.setCurrentItem(position, true)
            }
        }

        binding.viewRecyclerLine.isNestedScrollingEnabled = false
        binding.viewRecyclerLine.adapter = houlyItemAdapter

        // 添加滚动加载更多监听器
        binding.viewRecyclerLine.addOnScrollListener(
            HourScrollListener(
                this,
                binding.viewRecyclerLine.layoutManager
            ).apply {
                // The load-more callback requests a fresh list from the view model through
                // loadHourData.
                setOnLoadMoreListener(object : OnLoadMoreListener {
                    override fun onLoadMore() {
                        loadHourData()
                    }
                })
            })

        // 设置Header
        binding.headerDataTop.layoutParams.apply {
            // The header width follows the hour count so that it spans the same scroll range as
            // the row list; see calculateHeaderWidth.
            width = calculateHeaderWidth(hourList.size)
            binding.headerDataTop.layoutParams = this
        }

        binding.headerDataTop.unit = tempUnit
        binding.headerDataTop.data = hourList

        val timeZone = timeZoneBean?.timeZone ?: TimeZone.getDefault()
        houlyItemAdapter.timeZone = timeZone
        houlyItemAdapter.items = hourList

        // Null or empty results are ignored, so a failed load keeps the current lists. Otherwise
        // the header, row list and pager all switch to the new list together, which keeps their
        // positions matched.
        viewModel.result.observe(this) {
            if (it.data.isNullOrEmpty().not()) {
                binding.headerDataTop.layoutParams.apply {
                    width = calculateHeaderWidth(it.data!!.size)
                    binding.headerDataTop.layoutParams = this
                }
                binding.headerDataTop.unit = tempUnit
                binding.headerDataTop.data = it.data

                val timeZone = timeZoneBean?.timeZone ?: TimeZone.getDefault()
                houlyItemAdapter.timeZone = timeZone
                houlyItemAdapter.items = it.data as ArrayList<HourListBean>
                hourlyPagerAdapter.hourList = it.data!!
            }
        }

        // 根据付费状态获取数据
        val iapManager = IapManager.instance
        // Only a user who is not premium at startup observes here; when the state turns true, the
        // longer list is loaded straight away.
        if (!iapManager.loadPremium()) {
            iapManager.getPremiumState().observe(this) {
                if (it!!) {
                    loadHourData()
                }
            }
        }

        // 解锁
        binding.mbtOk.setOnClickListener {
            Fragments.INSTANCE.showDialog(
                VipFeatureDialog::class.java, this.supportFragmentManager, null, null, null
            )
        }

        // The unlock button follows the premium state live, while a user who is premium at startup
        // never sees it.
        if (!iapManager.loadPremium()) {
            iapManager.getPremiumState().observe(this) {
                if (it!!) {
                    binding.mbtOk.visibility = View.GONE
                } else {
                    binding.mbtOk.visibility = View.VISIBLE
                }
            }
        } else {
            binding.mbtOk.visibility = View.GONE
        }

        // Counts openings that got past the list check: starting from the default of 1, the first
        // opening stores 2, the second stores 3, and so on. loadHourData reads this counter to
        // schedule the unlock dialog.
        SpUtils.factory.default.apply {
            val int = getIntValue("HourInfoShowPremNum", 1) + 1
            putIntValue("HourInfoShowPremNum", int, false)
        }
    }

    /**
     * The hour count depends on premium state: 5 * 24 = 120 hours for premium and 3 * 24 = 72
     * otherwise. A missing locationKey extra throws at the !! and is caught along with any other
     * error, so nothing is loaded.
     */
    private fun loadHourData() {
        try {
            val iapManager = IapManager.instance
            if (iapManager.loadPremium()) {
                // 已付费用户获取5天数据
                val locationKey = intent.getStringExtra("locationKey")!!
                viewModel.loadHourList(locationKey, 5 * 24)
            } else {
                // 未付费用户获取3天数据
                val locationKey = intent.getStringExtra("locationKey")!!
                viewModel.loadHourList(locationKey, 3 * 24)

                val showDialogNum =
                    SpUtils.factory.default.getIntValue("HourInfoShowPremNum", 1)
                if (!iapManager.loadPremium()) {
                    // Starting from an unset key, values 3, 5 and 8 fall on the second, fourth and
                    // seventh opening. The dialog then appears one second later on the current
                    // thread's looper.
                    if (showDialogNum == 3 || showDialogNum == 5 || showDialogNum == 8) {
                        SafeRunner.runDelayed({ // 显示解锁对话框
                            Fragments.INSTANCE.showDialog(
                                VipFeatureDialog::class.java, this.supportFragmentManager, null, null, null
                            )
                        }, 1000, Looper.myLooper())
                    }
                }
            }
        } catch (error: Throwable) {
            error.printStackTrace()
        }
    }

    /**
     * Zero items give width 0; otherwise each hour gets 58 dp. For example, 24 hours give 24 ×
     * dpToPx(58), which is 2784 px if dpToPx(58) returns 116.
     */
    private fun calculateHeaderWidth(itemCount: Int): Int {
        return if (itemCount == 0) 0 else itemCount * DisplayUnits.dpToPx(58)
    }

    /**
     * With the background setting on, a colour resource is picked from the icon and daylight flag.
     * Otherwise the themed image is loaded at a quarter of its size, blurred with radius 25, kept
     * out of the disk cache and cross-faded in. A null weatherIcon throws at the !!.
     */
    private fun updateHeaderIcon(hourInfo: HourListBean) {
        if (AppSettings.INSTANCE.isBackground) {
            binding.ivBackground.setBackgroundResource(
                WeatherIconMapper.INSTANCE.getBackgroundColorRes(
                    hourInfo.weatherIcon!!, hourInfo.isDaylight
                )
            )
        } else {
            Glide.with(this)
                .load(WeatherIconMapper.INSTANCE.getThemedWidgetBackground(hourInfo.weatherIcon!!, hourInfo.isDaylight))
                .apply(RequestOptions.sizeMultiplierOf(0.25f))
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25)).diskCacheStrategy(DiskCacheStrategy.NONE))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivBackground)
        }
    }

    companion object {
        const val KEY_INDEX = "index"
        const val KEY_TIMEZONE = "timezone"
        const val KEY_LOCATION_KEY = "locationKey"

        /**
         * Stores the list under the same "argumentsKey" literal that onCreate reads, copied into
         * an ArrayList so it can go in as an extra. Any failure to start is printed and swallowed.
         */
        fun start(
            context: Context,
            timeZoneBean: TimeZBean,
            index: Int,
            data: List<HourListBean>,
            locationKey: String?
        ) {
            try {
                val intent = Intent(context, HourInfoActivity::class.java)
                intent.putExtra("argumentsKey", ArrayList(data))
                intent.putExtra(KEY_INDEX, index)
                intent.putExtra(KEY_TIMEZONE, timeZoneBean)
                intent.putExtra(KEY_LOCATION_KEY, locationKey)
                context.startActivity(intent)
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
    }

    /**
     * Builds one HourDetailFragment per hour and passes it the time zone and that single hour;
     * replacing hourList redraws every page.
     */
    class HourlyPagerAdapter(
        activity: FragmentActivity,
        val timeZoneBean: TimeZBean?
    ) : FragmentStateAdapter(activity) {
        var hourList: List<HourListBean> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = hourList.size

        override fun createFragment(position: Int): Fragment {
            return Fragments.INSTANCE.newInstanceWithArgs(
                HourDetailFragment::class.java,
                Bundle().also { bundle ->
                    bundle.putParcelable("timezone", timeZoneBean)
                    bundle.putParcelable(
                        "argumentsKey",
                        hourList[position]
                    )
                })
        }
    }

    /**
     * Keeps its own items list and overrides getItemCount and getItem, so ListAdapter's diffed
     * list is bypassed and setting items or timeZone redraws every row.
     */
    class HourlyItemAdapter :
        ListAdapter<HourListBean, HourlyItemAdapter.ViewHolder>(
            ItemDiffCallback(0)
        ) {

        var timeZone: TimeZone? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var onItemClick: ((position: Int, data: HourListBean) -> Unit)? = null

        var items: ArrayList<HourListBean>? = ArrayList() // 数据列表
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items?.size ?: 0

        override fun getItem(position: Int): HourListBean {
            return items!![position]
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return ViewHolder(
                HourHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val info = getItem(position)
            val timeZone = timeZone ?: TimeZone.getDefault()

            // Date order comes from the updateDateFormat setting: 0 puts the day first, e.g.
            // "07/03" for 7 March, and any other value gives "03/07".
            if (AppSettings.INSTANCE.updateDateFormat == 0) {
                holder.mBinding.timeDate.text =
                    TimeFormatter.INSTANCE.formatWithPattern(info.epochDateMillies, "dd/MM", timeZone)
            } else {
                holder.mBinding.timeDate.text =
                    TimeFormatter.INSTANCE.formatWithPattern(info.epochDateMillies, "MM/dd", timeZone)
            }
            holder.mBinding.timeDate.visibility = View.VISIBLE
            holder.mBinding.time.text = TimeFormatter.INSTANCE.formatTime(info.epochDateMillies, timeZone)
            holder.mBinding.labelA.text = TimeFormatter.INSTANCE.formatAmPm(info.epochDateMillies, timeZone)

            // The AM/PM label is shown only with the 12-hour clock.
            holder.mBinding.labelA.visibility = if (!TimeFormatter.INSTANCE.is12HourClock()) View.GONE else View.VISIBLE

            holder.mBinding.resDrawableIcon.setImageResource(
                WeatherIconMapper.INSTANCE.getIconResForStyle(info.weatherIcon!!, info.isDaylight)
            )

            // A precipitation unit value of 3 selects the umbrella icon; any other value selects
            // the water icon.
            holder.mBinding.rainRateIcon.setImageResource(
                if (AppSettings.INSTANCE.getPrecipitationUnit() == 3) R.mipmap.icon_setting_umbrella
                else R.mipmap.ic_water
            )
            holder.mBinding.waterPercent.text = formatPrecipitation(info)

            // The position captured at bind time is the one passed to onItemClick.
            holder.itemView.setOnClickListener {
                onItemClick?.invoke(position, info)
            }
        }

        /**
         * Formats the probability as a whole percentage in the default locale, so 40 gives "40%";
         * the doubled sign produces the literal percent character.
         */
        private fun formatPrecipitation(info: HourListBean): String {
            val locale = Locale.getDefault()
            return String.format(
                locale,
                "%d%%",
                info.precipitationProbability
            )
        }

        class ViewHolder(val mBinding: HourHolderBinding) : RecyclerView.ViewHolder(mBinding.root)
    }
}
